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
        private String targets;
        private String unVisitOrgNum;
        private String notCompletions;
        private List<ListBeanX> list;

        public String getTargets() {
            return targets;
        }

        public void setTargets(String targets) {
            this.targets = targets;
        }

        public String getUnVisitOrgNum() {
            return unVisitOrgNum;
        }

        public void setUnVisitOrgNum(String unVisitOrgNum) {
            this.unVisitOrgNum = unVisitOrgNum;
        }

        public String getNotCompletions() {
            return notCompletions;
        }

        public void setNotCompletions(String notCompletions) {
            this.notCompletions = notCompletions;
        }

        public List<ListBeanX> getList() {
            return list;
        }

        public void setList(List<ListBeanX> list) {
            this.list = list;
        }

        public static class ListBeanX {
            private List<ListBean> list;

            public List<ListBean> getList() {
                return list;
            }

            public void setList(List<ListBean> list) {
                this.list = list;
            }

            public static class ListBean {
                private String userId;
                private String userName;
                private String comRateStr;
                private String cycleStr;
                private double targets;
                private double completions;
                private int reminderNum;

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
