/*
 * One person's row in the visit summary that Main2Presenter.getTaskSummaryList pages and delivers
 * under code 131.
 */
package com.telredex.linker.functional.main.bean;

public class TaskUserSummaryBean {
    private String userId;
    private String userName;
    /**
     * duration, orgNum and signInNum are all text, so sorting or adding them needs parsing first;
     * compared as text, "10" sorts before "9".
     */
    private String duration;
    private String orgNum;
    private String signInNum;

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getDuration() {
        return duration;
    }

    public void setDuration(String duration) {
        this.duration = duration;
    }

    public String getOrgNum() {
        return orgNum;
    }

    public void setOrgNum(String orgNum) {
        this.orgNum = orgNum;
    }

    public String getSignInNum() {
        return signInNum;
    }

    public void setSignInNum(String signInNum) {
        this.signInNum = signInNum;
    }
}
