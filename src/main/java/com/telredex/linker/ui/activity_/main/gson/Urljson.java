/*
 * Response holder for a company's server address. meta gives success and a message; data gives
 * serverDomain with the record id and companyId. The accessors only pass fields through.
 */
package com.telredex.linker.ui.activity_.main.gson;

public class Urljson {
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

    public static class MetaBean {
        private String message;
        /**
         * success defaults to false when missing, and message may then be null.
         */
        private boolean success;

        public String getMessage() {
            return message;
        }

        public void setMessage(String message) {
            this.message = message;
        }

        public boolean isSuccess() {
            return success;
        }

        public void setSuccess(boolean success) {
            this.success = success;
        }
    }

    public static class DataBean {
        /**
         * serverDomain is kept exactly as received, so any scheme or trailing slash is left to the
         * caller.
         */
        private String serverDomain;
        private String id;
        private String companyId;

        public String getServerDomain() {
            return serverDomain;
        }

        public void setServerDomain(String serverDomain) {
            this.serverDomain = serverDomain;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getCompanyId() {
            return companyId;
        }

        public void setCompanyId(String companyId) {
            this.companyId = companyId;
        }
    }
}
