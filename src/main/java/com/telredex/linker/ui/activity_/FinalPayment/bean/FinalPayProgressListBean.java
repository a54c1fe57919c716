/*
 * Holds the progress list response: a meta part with a boolean success flag and a data part with a
 * count and a list of FinalPayProgressItemBean. count arrives alongside the list rather than being
 * computed from it, so it need not equal list.size().
 */
package com.telredex.linker.ui.activity_.FinalPayment.bean;

import java.util.List;

public class FinalPayProgressListBean {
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
        private int count;
        /**
         * Null until set, unlike PageList, which starts with an empty list.
         */
        private List<FinalPayProgressItemBean> list;

        public int getCount() {
            return count;
        }

        public void setCount(int count) {
            this.count = count;
        }

        public List<FinalPayProgressItemBean> getList() {
            return list;
        }

        public void setList(List<FinalPayProgressItemBean> list) {
            this.list = list;
        }
    }

    public static class MetaBean {
        /**
         * A boolean here, whereas UserDataResponse and VisitTypeResponse keep success as a String.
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
