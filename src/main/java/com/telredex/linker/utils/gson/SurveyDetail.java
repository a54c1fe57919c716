package com.telredex.linker.utils.gson;

public class SurveyDetail {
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
        private boolean success;

        public boolean getSuccess() {
            return success;
        }

        public void setSuccess(boolean success) {
            this.success = success;
        }
    }

    public static class DataBean {
        private String surSurvey;
        private String questions;

        public String getSurSurvey() {
            return surSurvey;
        }

        public void setSurSurvey(String surSurvey) {
            this.surSurvey = surSurvey;
        }

        public String getQuestions() {
            return questions;
        }

        public void setQuestions(String questions) {
            this.questions = questions;
        }
    }
}
