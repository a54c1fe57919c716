/*
 * Models one paged reply of authorisations. meta gives success and a message. data gives the page
 * number and page size asked for, the total count, and the Authorize items for that page. The data
 * bean has only getters, so its fields come from parsing alone and cannot be changed afterwards
 * through the class.
 */
package com.telredex.linker.ui.activity_.authorize.gson;

import java.util.List;

public class AuthorizeTipBean {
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

    /** One page of authorisations: list, with the page asked for and the total count. */
    public static class DataBean {
        /**
         * Page number, page size and total count are ints that default to 0. Nothing here works
         * out how many pages remain, so callers compute that from count and pageSize.
         */
        private int pageNo;
        private int pageSize;
        private int count;
        /**
         * Null when the reply has no list, so check it before iterating.
         */
        private List<Authorize> list;

        public int getPageNo() {
            return pageNo;
        }

        public int getPageSize() {
            return pageSize;
        }

        public int getCount() {
            return count;
        }

        public List<Authorize> getList() {
            return list;
        }
    }

    public static class MetaBean {
        private boolean success;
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
