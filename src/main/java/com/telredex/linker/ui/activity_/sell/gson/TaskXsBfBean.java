/*
 * Holds a two-part reply. meta carries only a success flag, and data carries three counts kept as
 * strings. Nothing is parsed here, so each count is the text as sent and may be null. Callers must
 * check meta and data for null and then convert the counts themselves.
 */
package com.telredex.linker.ui.activity_.sell.gson;

public class TaskXsBfBean {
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
         * These counts are strings, not numbers, so any sum or numeric sort needs a parse first,
         * and that parse can fail on text that is not a number.
         */
        private String shareNum;
        private String openNum;
        private String openUserNum;

        public String getShareNum() {
            return shareNum;
        }

        public void setShareNum(String shareNum) {
            this.shareNum = shareNum;
        }

        public String getOpenNum() {
            return openNum;
        }

        public void setOpenNum(String openNum) {
            this.openNum = openNum;
        }

        public String getOpenUserNum() {
            return openUserNum;
        }

        public void setOpenUserNum(String openUserNum) {
            this.openUserNum = openUserNum;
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
