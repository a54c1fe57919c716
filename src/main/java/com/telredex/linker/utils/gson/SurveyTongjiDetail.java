package com.telredex.linker.utils.gson;

import java.util.List;

public class SurveyTongjiDetail {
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
        private int count;
        private int pageSize;
        private List<SurveyList> list;

        public int getCount() {
            return count;
        }

        public void setCount(int count) {
            this.count = count;
        }

        public int getPageSize() {
            return pageSize;
        }

        public void setPageSize(int pageSize) {
            this.pageSize = pageSize;
        }

        public List<SurveyList> getList() {
            return list;
        }

        public void setList(List<SurveyList> list) {
            this.list = list;
        }

        public static class SurveyList {
            private String id;
            private String submitTime;

            public String getSubmitTime() {
                return submitTime;
            }

            public void setSubmitTime(String submitTime) {
                this.submitTime = submitTime;
            }

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }
        }
    }

    public static class MetaBean {
        private boolean success;

        public boolean getSuccess() {
            return success;
        }

        public void setSuccess(boolean success) {
            this.success = success;
        }
    }
}
