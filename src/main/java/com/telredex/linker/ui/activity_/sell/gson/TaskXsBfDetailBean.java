/*
 * Models a detail reply as nested lists. data holds a count and a list of entries, each with a
 * product, user, organisation and start date. Each entry also carries a list of visit statistics,
 * and each of those holds a customer name, a duration and a list of tag items with an access
 * string. meta adds a message to the success flag. The classes only store values, and every field
 * stays null, zero or false until set. Walking data, list, visitAnalysisStatisticsList and
 * cusTagList therefore needs a null check at each level.
 */
package com.telredex.linker.ui.activity_.sell.gson;

import java.util.List;

public class TaskXsBfDetailBean {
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
        /**
         * count is kept apart from list, and nothing here keeps it equal to list.size(). It can be
         * non-zero while list is null or empty.
         */
        private int count;
        private List<ListBean> list;

        public int getCount() {
            return count;
        }

        public void setCount(int count) {
            this.count = count;
        }

        public List<ListBean> getList() {
            return list;
        }

        public void setList(List<ListBean> list) {
            this.list = list;
        }

        public static class ListBean {
            private String productName;
            private String userName;
            /**
             * startDate is plain text with no format enforced here, so comparing or ordering dates
             * needs parsing by the caller.
             */
            private String startDate;
            private String orgName;
            private List<VisitAnalysisStatisticsListBean> visitAnalysisStatisticsList;

            public String getProductName() {
                return productName;
            }

            public void setProductName(String productName) {
                this.productName = productName;
            }

            public String getUserName() {
                return userName;
            }

            public void setUserName(String userName) {
                this.userName = userName;
            }

            public String getStartDate() {
                return startDate;
            }

            public void setStartDate(String startDate) {
                this.startDate = startDate;
            }

            public String getOrgName() {
                return orgName;
            }

            public void setOrgName(String orgName) {
                this.orgName = orgName;
            }

            public List<VisitAnalysisStatisticsListBean> getVisitAnalysisStatisticsList() {
                return visitAnalysisStatisticsList;
            }

            public void setVisitAnalysisStatisticsList(List<VisitAnalysisStatisticsListBean> visitAnalysisStatisticsList) {
                this.visitAnalysisStatisticsList = visitAnalysisStatisticsList;
            }

            public static class VisitAnalysisStatisticsListBean {
                /**
                 * duration is a string, not a number, so adding durations together needs a parse
                 * per entry.
                 */
                private String duration;
                private List<CusTagListBean> cusTagList;
                private String cusName;

                public String getDuration() {
                    return duration;
                }

                public void setDuration(String duration) {
                    this.duration = duration;
                }

                public List<CusTagListBean> getCusTagList() {
                    return cusTagList;
                }

                public void setCusTagList(List<CusTagListBean> cusTagList) {
                    this.cusTagList = cusTagList;
                }

                public String getCusName() {
                    return cusName;
                }

                public void setCusName(String cusName) {
                    this.cusName = cusName;
                }

                /**
                 * Each tag holds only an access string. A null cusTagList differs from an empty
                 * one in that iterating it throws a NullPointerException.
                 */
                public static class CusTagListBean {
                    private String accessUrl;

                    public String getAccessUrl() {
                        return accessUrl;
                    }

                    public void setAccessUrl(String accessUrl) {
                        this.accessUrl = accessUrl;
                    }
                }
            }
        }
    }

    public static class MetaBean {
        private boolean success;
        /**
         * message may be null however success is set; nothing here ties the two fields together.
         */
        private String message;

        public boolean isSuccess() {
            return success;
        }

        public void setSuccess(boolean success) {
            this.success = success;
        }

        public String getMessage() {
            return message;
        }

        public void setMessage(String message) {
            this.message = message;
        }
    }
}
