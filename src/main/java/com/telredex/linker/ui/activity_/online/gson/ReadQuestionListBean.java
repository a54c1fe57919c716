/*
 * Holds one response: a meta success flag and a data part with a count and a list of rows, each
 * row a titled item for one customer with its submit state, read count and update date. Every
 * class only stores values as given; getters return the same references and nothing is checked or
 * computed.
 */
package com.telredex.linker.ui.activity_.online.gson;

import java.util.List;

public class ReadQuestionListBean {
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
         * count is stored on its own and never compared with list.size(); the two need not match,
         * and count reads 0 when unset.
         */
        private int count;
        /**
         * Null until set; BaseRecyclerAdapter.addDatas treats a null list as empty, but other
         * callers must check.
         */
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
            /**
             * isSubmit is an int, not a boolean, so a caller compares it with a number; it reads 0
             * when unset.
             */
            private int isSubmit;
            private String id;
            /**
             * updateDate is kept as text and not parsed here.
             */
            private String updateDate;
            private int readTimes;
            private String cusName;
            private String title;

            public int getIsSubmit() {
                return isSubmit;
            }

            public void setIsSubmit(int isSubmit) {
                this.isSubmit = isSubmit;
            }

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public String getUpdateDate() {
                return updateDate;
            }

            public void setUpdateDate(String updateDate) {
                this.updateDate = updateDate;
            }

            public int getReadTimes() {
                return readTimes;
            }

            public void setReadTimes(int readTimes) {
                this.readTimes = readTimes;
            }

            public String getCusName() {
                return cusName;
            }

            public void setCusName(String cusName) {
                this.cusName = cusName;
            }

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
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
