package com.telredex.linker.ui.activity_.task.bean;

public class BrandFeedTaskBean {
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
        private int isMedical;
        private UserBean user;
        private String startTime;
        private String endTime;
        private String signInDate;
        private String signOutDate;
        private String actTimeUse;
        private String followUserName;
        private String visitUserName;

        public int getIsMedical() {
            return isMedical;
        }

        public void setIsMedical(int isMedical) {
            this.isMedical = isMedical;
        }

        public UserBean getUser() {
            return user;
        }

        public void setUser(UserBean user) {
            this.user = user;
        }

        public String getStartTime() {
            return startTime;
        }

        public void setStartTime(String startTime) {
            this.startTime = startTime;
        }

        public String getEndTime() {
            return endTime;
        }

        public void setEndTime(String endTime) {
            this.endTime = endTime;
        }

        public String getSignInDate() {
            return signInDate;
        }

        public void setSignInDate(String signInDate) {
            this.signInDate = signInDate;
        }

        public String getSignOutDate() {
            return signOutDate;
        }

        public void setSignOutDate(String signOutDate) {
            this.signOutDate = signOutDate;
        }

        public String getActTimeUse() {
            return actTimeUse;
        }

        public void setActTimeUse(String actTimeUse) {
            this.actTimeUse = actTimeUse;
        }

        public String getFollowUserName() {
            return followUserName;
        }

        public void setFollowUserName(String followUserName) {
            this.followUserName = followUserName;
        }

        public String getVisitUserName() {
            return visitUserName;
        }

        public void setVisitUserName(String visitUserName) {
            this.visitUserName = visitUserName;
        }

        public static class UserBean {
            private String id;
            private String name;

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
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
