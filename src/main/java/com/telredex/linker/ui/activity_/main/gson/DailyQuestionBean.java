/*
 * Response holder for the daily question. meta says whether the call worked, and data gives the
 * question text, its type, two ids and the answer options. Each level implements Serializable so
 * the whole bean can go through Java serialization. That also needs each BankOptionsBean in the
 * list to be serializable.
 */
package com.telredex.linker.ui.activity_.main.gson;

import com.telredex.linker.functional.exam.bean.BankOptionsBean;

import java.io.Serializable;
import java.util.List;

public class DailyQuestionBean implements Serializable {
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

    public static class DataBean implements Serializable {
        /**
         * bankOptions is null when absent, not an empty list, so loops over it need a null check.
         */
        private List<BankOptionsBean> bankOptions;
        private String subjectContent;
        /**
         * subjectType is an int code whose values are not defined here. It is 0 when absent.
         */
        private int subjectType;
        /**
         * id and everydayId are both kept as received, as strings.
         */
        private String id;
        private String everydayId;

        public List<BankOptionsBean> getBankOptions() {
            return bankOptions;
        }

        public void setBankOptions(List<BankOptionsBean> bankOptions) {
            this.bankOptions = bankOptions;
        }

        public String getSubjectContent() {
            return subjectContent;
        }

        public void setSubjectContent(String subjectContent) {
            this.subjectContent = subjectContent;
        }

        public int getSubjectType() {
            return subjectType;
        }

        public void setSubjectType(int subjectType) {
            this.subjectType = subjectType;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getEverydayId() {
            return everydayId;
        }

        public void setEverydayId(String everydayId) {
            this.everydayId = everydayId;
        }

    }

    /**
     * success defaults to false, so a meta without it reads as a failed call.
     */
    public static class MetaBean implements Serializable {
        private boolean success;

        public boolean isSuccess() {
            return success;
        }

        public void setSuccess(boolean success) {
            this.success = success;
        }
    }
}
