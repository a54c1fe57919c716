package com.telredex.linker.ui.activity_.main.home.gson;

import java.util.List;

public class OtcSignGroup {
    private MetaBean meta;
    private DataBean data;

    public MetaBean getMeta() {
        return meta;
    }

    public void setMeta(MetaBean meta) {
        this.meta = meta;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        public int targets;
        public int unVisitOrgNum;
        public int notCompletions;
        public String cycleStr;
        private ListBeanX list;

        public ListBeanX getList() {
            return list;
        }

        public void setList(ListBeanX list) {
            this.list = list;
        }

        /** One page of rows: count is the total, pageNo and pageSize the page returned. */
        public static class ListBeanX {
            public int count;
            public int pageNo;
            public int pageSize;
            private List<ListBean> list;

            public List<ListBean> getList() {
                return list;
            }

            public void setList(List<ListBean> list) {
                this.list = list;
            }

            public static class ListBean {
                public String comRateStr;
                public String cycleStr;
                public int targets;
                public int completions;
                public int reminderNum;
                private String userId;
                private String userName;

                public String getUserId() {
                    return userId;
                }

                public void setUserId(String userId) {
                    this.userId = userId;
                }

                public String getUserName() {
                    return userName;
                }

                public void setUserName(String userName) {
                    this.userName = userName;
                }

                public String getComRateStr() {
                    return comRateStr;
                }

                public void setComRateStr(String comRateStr) {
                    this.comRateStr = comRateStr;
                }

                public String getCycleStr() {
                    return cycleStr;
                }

                public void setCycleStr(String cycleStr) {
                    this.cycleStr = cycleStr;
                }

                public double getTargets() {
                    return targets;
                }

                public void setTargets(double targets) {
                    this.targets = targets;
                }

                public double getCompletions() {
                    return completions;
                }

                public void setCompletions(double completions) {
                    this.completions = completions;
                }

                public int getReminderNum() {
                    return reminderNum;
                }

                public void setReminderNum(int reminderNum) {
                    this.reminderNum = reminderNum;
                }
            }
        }
    }

    public static class MetaBean {
        private boolean success;

        public boolean isSuccess() {
            return success;
        }

        public void setSuccess(boolean success) {
            this.success = success;
        }
    }
}
