/*
 * Holds summary values for one exam: names, counts, flags and two time values that are kept as raw
 * Strings with no parsing. It only stores and returns values, so an unset count reads as 0 and an
 * unset flag as false, and a real 0 cannot be told apart from a missing value.
 */
package com.telredex.linker.functional.exam.bean;

public class ExamInfoBean {
    private String userName;
    private String id;
    private boolean isNewRecord;
    private String updateDate;
    private String examName;
    /**
     * examNum, deliverNum, commitNum and notAnswerUserNum are independent ints, and nothing here
     * checks that they agree with each other.
     */
    private int examNum;
    private int deliverNum;
    private int commitNum;
    private String createByName;
    private String delMark;
    private int notAnswerUserNum;
    /**
     * mobilePreview uses isMobilePreview/setMobilePreview, while isNewRecord uses the doubled
     * isIsNewRecord/setIsNewRecord naming.
     */
    private boolean mobilePreview;
    private String releaseTime;

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public boolean isIsNewRecord() {
        return isNewRecord;
    }

    public void setIsNewRecord(boolean isNewRecord) {
        this.isNewRecord = isNewRecord;
    }

    public String getUpdateDate() {
        return updateDate;
    }

    public void setUpdateDate(String updateDate) {
        this.updateDate = updateDate;
    }

    public String getExamName() {
        return examName;
    }

    public void setExamName(String examName) {
        this.examName = examName;
    }

    public int getExamNum() {
        return examNum;
    }

    public void setExamNum(int examNum) {
        this.examNum = examNum;
    }

    public int getDeliverNum() {
        return deliverNum;
    }

    public void setDeliverNum(int deliverNum) {
        this.deliverNum = deliverNum;
    }

    public int getCommitNum() {
        return commitNum;
    }

    public void setCommitNum(int commitNum) {
        this.commitNum = commitNum;
    }

    public String getCreateByName() {
        return createByName;
    }

    public void setCreateByName(String createByName) {
        this.createByName = createByName;
    }

    public String getDelMark() {
        return delMark;
    }

    public void setDelMark(String delMark) {
        this.delMark = delMark;
    }

    public int getNotAnswerUserNum() {
        return notAnswerUserNum;
    }

    public void setNotAnswerUserNum(int notAnswerUserNum) {
        this.notAnswerUserNum = notAnswerUserNum;
    }

    public boolean isMobilePreview() {
        return mobilePreview;
    }

    public void setMobilePreview(boolean mobilePreview) {
        this.mobilePreview = mobilePreview;
    }

    public String getReleaseTime() {
        return releaseTime;
    }

    public void setReleaseTime(String releaseTime) {
        this.releaseTime = releaseTime;
    }
}
