/*
 * Pairs a MetaBean holding a success string with a list of SameDepartList items, which declare no
 * fields of their own.
 */
package com.telredex.linker.model.response;

import java.util.List;

public class FollowUserByOfficeResponse {
    private MetaBean meta;
    /**
     * Kept by reference and null until setData runs, so check it before iterating.
     */
    private List<SameDepartList> data;

    public MetaBean getMeta() {
        return meta;
    }

    public void setMeta(MetaBean meta) {
        this.meta = meta;
    }

    public List<SameDepartList> getData() {
        return data;
    }

    public void setData(List<SameDepartList> data) {
        this.data = data;
    }

    public static class SameDepartList {
    }

    public static class MetaBean {
        private String success;

        public String getSuccess() {
            return success;
        }

        public void setSuccess(String success) {
            this.success = success;
        }
    }
}
