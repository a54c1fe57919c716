/*
 * Carries only a MetaBean whose single field is a success string, so the whole result is that one
 * string.
 */
package com.telredex.linker.model.response;

public class UdNoticeStatusRespone {
    private MetaBean meta;

    public MetaBean getMeta() {
        return meta;
    }

    public void setMeta(MetaBean meta) {
        this.meta = meta;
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
