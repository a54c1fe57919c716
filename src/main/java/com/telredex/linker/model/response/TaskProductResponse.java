/*
 * Combines a MetaBean carrying a success string with a list of field-less Data items, read and
 * written through accessors.
 */
package com.telredex.linker.model.response;

import java.util.List;

public class TaskProductResponse {
    private MetaBean meta;
    /**
     * The same list reference is stored and returned; it is null until setData is called.
     */
    private List<Data> data;

    public MetaBean getMeta() {
        return meta;
    }

    public void setMeta(MetaBean meta) {
        this.meta = meta;
    }

    public List<Data> getData() {
        return data;
    }

    public void setData(List<Data> data) {
        this.data = data;
    }

    public static class Data {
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
