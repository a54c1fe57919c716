/*
 * Holds a MetaBean with a success string and a Data object whose only field is an int count.
 */
package com.telredex.linker.model.response;

public class MyNoticeListResponse {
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
        /**
         * As a primitive int, count reads 0 when never set, so 0 cannot tell an unset count from a
         * real zero.
         */
        private int count;

        public int getCount() {
            return count;
        }

        public void setCount(int count) {
            this.count = count;
        }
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
