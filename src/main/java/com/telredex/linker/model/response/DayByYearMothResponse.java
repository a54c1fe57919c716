/*
 * Pairs a MetaBean carrying a success string with a plain list of strings as its data, with no
 * nested item type.
 */
package com.telredex.linker.model.response;

import java.util.List;

public class DayByYearMothResponse {
    private MetaBean meta;
    /**
     * Stored and returned as the same list reference; null until setData runs.
     */
    private List<String> data;

    public MetaBean getMeta() {
        return meta;
    }

    public void setMeta(MetaBean meta) {
        this.meta = meta;
    }

    public List<String> getData() {
        return data;
    }

    public void setData(List<String> data) {
        this.data = data;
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
