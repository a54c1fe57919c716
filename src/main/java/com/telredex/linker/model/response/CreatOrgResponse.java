/*
 * Wraps a single MetaBean holding success and message as strings; because success is text rather
 * than a boolean, callers compare its string value instead of testing it.
 */
package com.telredex.linker.model.response;

public class CreatOrgResponse {
    private MetaBean meta;

    public MetaBean getMeta() {
        return meta;
    }

    public void setMeta(MetaBean meta) {
        this.meta = meta;
    }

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
