package com.telredex.linker.ui.activity_.authorize.gson;

public class AuthorizeEveryDetail {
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

    /** One authorisation application: status (0 passed, 1 rejected, 2 pending) and its details. */
    public static class DataBean {
        public String franId;
        public int franStatus;
        public String franStatusLabel;
        public int isPrinciple;
        public String hosName;
        public String drugsName;
        public String productGuige;
        public String productFactory;
        public String userName;
        public String timeLimit;
        public String applyUserName;
        public String applyDate;
        public String checkUserName;
        public String recommender;
        public String developer;
        public String checkDate;
        public String checkInfo;
    }

    public static class MetaBean {
        private int code;
        private String message;
        private boolean success;

        public int getCode() {
            return code;
        }

        public void setCode(int code) {
            this.code = code;
        }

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
        private String franId;
        private int franStatus;
        private int isPrinciple;
        private String franStatusLabel;
        private String hosName;
        private String drugsName;
        private String productGuige;
        private String productFactory;
        private String userName;
        private String timeLimit;
        private String applyUserName;
        private String applyDate;
        private String checkUserName;
        private String recommender;
        private String developer;
        private String checkDate;
        private String checkInfo;

        public String getFranId() {
            return franId;
        }

        public void setFranId(String franId) {
            this.franId = franId;
        }

        public int getFranStatus() {
            return franStatus;
        }

        public void setFranStatus(int franStatus) {
            this.franStatus = franStatus;
        }

        public int getIsPrinciple() {
            return isPrinciple;
        }

        public void setIsPrinciple(int isPrinciple) {
            this.isPrinciple = isPrinciple;
        }

        public String getFranStatusLabel() {
            return franStatusLabel;
        }

        public void setFranStatusLabel(String franStatusLabel) {
            this.franStatusLabel = franStatusLabel;
        }

        public String getHosName() {
            return hosName;
        }

        public void setHosName(String hosName) {
            this.hosName = hosName;
        }

        public String getDrugsName() {
            return drugsName;
        }

        public void setDrugsName(String drugsName) {
            this.drugsName = drugsName;
        }

        public String getProductGuige() {
            return productGuige;
        }

        public void setProductGuige(String productGuige) {
            this.productGuige = productGuige;
        }

        public String getProductFactory() {
            return productFactory;
        }

        public void setProductFactory(String productFactory) {
            this.productFactory = productFactory;
        }

        public String getUserName() {
            return userName;
        }

        public void setUserName(String userName) {
            this.userName = userName;
        }

        public String getTimeLimit() {
            return timeLimit;
        }

        public void setTimeLimit(String timeLimit) {
            this.timeLimit = timeLimit;
        }

        public String getApplyUserName() {
            return applyUserName;
        }

        public void setApplyUserName(String applyUserName) {
            this.applyUserName = applyUserName;
        }

        public String getApplyDate() {
            return applyDate;
        }

        public void setApplyDate(String applyDate) {
            this.applyDate = applyDate;
        }

        public String getCheckUserName() {
            return checkUserName;
        }

        public void setCheckUserName(String checkUserName) {
            this.checkUserName = checkUserName;
        }

        public String getRecommender() {
            return recommender;
        }

        public void setRecommender(String recommender) {
            this.recommender = recommender;
        }

        public String getDeveloper() {
            return developer;
        }

        public void setDeveloper(String developer) {
            this.developer = developer;
        }

        public String getCheckDate() {
            return checkDate;
        }

        public void setCheckDate(String checkDate) {
            this.checkDate = checkDate;
        }

        public String getCheckInfo() {
            return checkInfo;
        }

        public void setCheckInfo(String checkInfo) {
            this.checkInfo = checkInfo;
        }
    }
}
