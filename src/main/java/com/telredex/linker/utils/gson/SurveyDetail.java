package com.telredex.linker.utils.gson;

import com.telredex.linker.utils.bean.survey.Survey;
import com.telredex.linker.utils.bean.survey.SurveyItem;
import java.util.List;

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
        private Survey surSurvey;
        private List<SurveyItem> questions;

        public Survey getSurSurvey() {
            return surSurvey;
        }

        public void setSurSurvey(Survey surSurvey) {
            this.surSurvey = surSurvey;
        }

        public List<SurveyItem> getQuestions() {
            return questions;
        }

        public void setQuestions(List<SurveyItem> questions) {
            this.questions = questions;
        }
    }
}
