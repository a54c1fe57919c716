/*
 * Pairs a MetaBean of success and message strings with a Data object that has no fields of its
 * own; both stay null until their setters run.
 */
package com.telredex.linker.model.response;

public class CreateDocCustomerResponse {
    private MetaBean meta;
    private Data data;

    public MetaBean getMeta() {
        return meta;
    }

    public void setMeta(MetaBean meta) {
        this.meta = meta;
    }

    public Data getData() {
        return data;
    }

    public void setData(Data data) {
        this.data = data;
    }

    public static class Data {
    }

    /**
     * A separate nested type from CreatOrgResponse.MetaBean, so the two cannot be swapped even
     * though their fields match.
     */
    public static class MetaBean {
        private String success;
        private String message;

        public String getSuccess() {
            return success;
        }

        public void setSuccess(String success) {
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
