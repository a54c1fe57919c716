/*
 * Holds one response: a meta success flag and a data part with a count and a list of rows, each
 * row an activity with id, creator name, title, type and start date. Every class only stores
 * values as given; getters return the same references and nothing is checked or computed.
 */
package com.telredex.linker.ui.activity_.online.gson;

import java.util.List;

public class XueshuListBean {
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
         * count is separate from list and never compared with list.size(); it reads 0 when unset.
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
            private String id;
            private String creatName;
            private String title;
            /**
             * activityType is a String, so a caller matches it with equals rather than as a
             * number.
             */
            private String activityType;
            /**
             * startDate is kept as text; sorting by it compares strings, which orders dates only
             * when every value has the same fixed-width format.
             */
            private String startDate;

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public String getCreatName() {
                return creatName;
            }

            public void setCreatName(String creatName) {
                this.creatName = creatName;
            }

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public String getActivityType() {
                return activityType;
            }

            public void setActivityType(String activityType) {
                this.activityType = activityType;
            }

            public String getStartDate() {
                return startDate;
            }

            public void setStartDate(String startDate) {
                this.startDate = startDate;
            }
        }
    }

    public static class MetaBean {
        /**
         * false by default, so a meta whose success was never set reads as failure.
         */
        private boolean success;

        public boolean isSuccess() {
            return success;
        }

        public void setSuccess(boolean success) {
            this.success = success;
        }
    }
}
