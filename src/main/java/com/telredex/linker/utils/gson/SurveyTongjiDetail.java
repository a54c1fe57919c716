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
        private double pageSize;
        private String list;
        private List<SurveyList> surveyList;

        public double getPageSize() {
            return pageSize;
        }

        public void setPageSize(double pageSize) {
            this.pageSize = pageSize;
        }

        public String getList() {
            return list;
        }

        public void setList(String list) {
            this.list = list;
        }

        public List<SurveyList> getSurveyList() {
            return surveyList;
        }

        public void setSurveyList(List<SurveyList> surveyList) {
            this.surveyList = surveyList;
        }

        public static class SurveyList {
            private String id;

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

        public boolean isSuccess() {
            return success;
        }

        public void setSuccess(boolean success) {
            this.success = success;
        }
    }
}
