/*
 * Holds one task entry as plain mutable properties: ids, organization and customer names, planned
 * and actual times, sign-in state, feedback and follow flags, coordinates and the ids of following
 * users. Each property has a bare getter and setter with no validation, conversion or defaults
 * beyond Java's own. Unset strings and the list stay null and unset booleans stay false. Times,
 * coordinates, counts and state codes are all kept as strings exactly as given. toString renders
 * every field on one line.
 */
package com.telredex.linker.httpservice.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Being Serializable means an instance can only be written out if every non-null field value is
 * serializable too, including the UserBean and the runtime List type. With no explicit
 * serialVersionUID, the JVM derives one from the class shape, so adding, removing or retyping a
 * field makes earlier serialized copies unreadable.
 */
public class HomeTaskBean implements Serializable {
    private String id;
    /**
     * The accessors isNewRecord() and setNewRecord follow the JavaBean boolean pattern, so
     * bean-introspecting tools see a property named newRecord, while field-based tools see the
     * field name isNewRecord.
     */
    private boolean isNewRecord;
    /**
     * If user is non-null, serializing this bean throws NotSerializableException unless UserBean
     * is itself serializable.
     */
    private UserBean user;
    private String visitUserName;
    private String mainTaskId;
    private String taskType;
    private String orgId;
    private String orgName;
    /**
     * startTime and endTime are opaque strings that nothing here parses or compares, so
     * overStartTime and overEndTime are independent flags that callers must keep consistent with
     * them.
     */
    private String startTime;
    private String endTime;
    private boolean overStartTime;
    private boolean overEndTime;
    private String cusName;
    private String visitType;
    private String fileNumber;
    private String timeKey;
    private String finishFlag;
    private String productName;
    private String noteTask;
    private String status;
    private boolean creatUserTask;
    private boolean overFeek;
    private String signState;//"0"表示未签到"1"表示已签到
    /**
     * signInDate and signOutDate are not linked to signState here; setting one never updates the
     * others.
     */
    private String signInDate;
    private String signOutDate;//"签退日期"
    private String actTimeUse;//"历时"
    private boolean chaoChe;//"是否超车"
    private String productNum;//"产品个数"
    private boolean feekFlage;//反馈表状态"true":填写;"false":未填写
    /**
     * Coordinates stay as unparsed strings; a caller needing numbers must parse them and handle
     * null or malformed values.
     */
    private String lon;
    private String lat;
    private boolean fllowTask;//关注任务状态
    private String createById;//创建任务人员Id

    /**
     * The getter returns the stored list reference itself, and the setter keeps the caller's list,
     * so mutating either one changes this bean's followUserId.
     */
    public List<String> getFollowUserId() {
        return followUserId;
    }

    public void setFollowUserId(List<String> followUserId) {
        this.followUserId = followUserId;
    }

    /**
     * Remains null until setFollowUserId is called, so getFollowUserId can return null. Java lets
     * the field be declared after its accessors.
     */
    private List<String> followUserId;//关注任务作者列表

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public boolean isNewRecord() {
        return isNewRecord;
    }

    public void setNewRecord(boolean newRecord) {
        isNewRecord = newRecord;
    }

    public UserBean getUser() {
        return user;
    }

    public void setUser(UserBean user) {
        this.user = user;
    }

    public String getVisitUserName() {
        return visitUserName;
    }

    public void setVisitUserName(String visitUserName) {
        this.visitUserName = visitUserName;
    }

    public String getMainTaskId() {
        return mainTaskId;
    }

    public void setMainTaskId(String mainTaskId) {
        this.mainTaskId = mainTaskId;
    }

    public String getTaskType() {
        return taskType;
    }

    public void setTaskType(String taskType) {
        this.taskType = taskType;
    }

    public String getOrgId() {
        return orgId;
    }

    public void setOrgId(String orgId) {
        this.orgId = orgId;
    }

    public String getOrgName() {
        return orgName;
    }

    public void setOrgName(String orgName) {
        this.orgName = orgName;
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

    public boolean isOverStartTime() {
        return overStartTime;
    }

    public void setOverStartTime(boolean overStartTime) {
        this.overStartTime = overStartTime;
    }

    public boolean isOverEndTime() {
        return overEndTime;
    }

    public void setOverEndTime(boolean overEndTime) {
        this.overEndTime = overEndTime;
    }

    public String getCusName() {
        return cusName;
    }

    public void setCusName(String cusName) {
        this.cusName = cusName;
    }

    public String getVisitType() {
        return visitType;
    }

    public void setVisitType(String visitType) {
        this.visitType = visitType;
    }

    public String getFileNumber() {
        return fileNumber;
    }

    public void setFileNumber(String fileNumber) {
        this.fileNumber = fileNumber;
    }

    public String getTimeKey() {
        return timeKey;
    }

    public void setTimeKey(String timeKey) {
        this.timeKey = timeKey;
    }

    public String getFinishFlag() {
        return finishFlag;
    }

    public void setFinishFlag(String finishFlag) {
        this.finishFlag = finishFlag;
    }

    public String getProductName() {
        return productName;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }

    public String getNoteTask() {
        return noteTask;
    }

    public void setNoteTask(String noteTask) {
        this.noteTask = noteTask;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public boolean isCreatUserTask() {
        return creatUserTask;
    }

    public void setCreatUserTask(boolean creatUserTask) {
        this.creatUserTask = creatUserTask;
    }

    public boolean isOverFeek() {
        return overFeek;
    }

    public void setOverFeek(boolean overFeek) {
        this.overFeek = overFeek;
    }

    public String getSignState() {
        return signState;
    }

    public void setSignState(String signState) {
        this.signState = signState;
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

    public boolean isChaoChe() {
        return chaoChe;
    }

    public void setChaoChe(boolean chaoChe) {
        this.chaoChe = chaoChe;
    }

    public String getProductNum() {
        return productNum;
    }

    public void setProductNum(String productNum) {
        this.productNum = productNum;
    }

    public boolean isFeekFlage() {
        return feekFlage;
    }

    public void setFeekFlage(boolean feekFlage) {
        this.feekFlage = feekFlage;
    }

    public String getLon() {
        return lon;
    }

    public void setLon(String lon) {
        this.lon = lon;
    }

    public String getLat() {
        return lat;
    }

    public void setLat(String lat) {
        this.lat = lat;
    }

    public boolean isFllowTask() {
        return fllowTask;
    }

    public void setFllowTask(boolean fllowTask) {
        this.fllowTask = fllowTask;
    }

    public String getCreateById() {
        return createById;
    }

    public void setCreateById(String createById) {
        this.createById = createById;
    }

    /**
     * Concatenates every field in declaration order, with followUserId last. String fields are
     * wrapped in single quotes, while booleans, user and the list are printed unquoted. A null
     * string prints as 'null' inside quotes. For example, id "7" with signState "1" gives
     * HomeTaskBean{id='7', ..., signState='1', ...}. A new field shows up here only if it is added
     * by hand.
     */
    @Override
    public String toString() {
        return "HomeTaskBean{" +
                "id='" + id + '\'' +
                ", isNewRecord=" + isNewRecord +
                ", user=" + user +
                ", visitUserName='" + visitUserName + '\'' +
                ", mainTaskId='" + mainTaskId + '\'' +
                ", taskType='" + taskType + '\'' +
                ", orgId='" + orgId + '\'' +
                ", orgName='" + orgName + '\'' +
                ", startTime='" + startTime + '\'' +
                ", endTime='" + endTime + '\'' +
                ", overStartTime=" + overStartTime +
                ", overEndTime=" + overEndTime +
                ", cusName='" + cusName + '\'' +
                ", visitType='" + visitType + '\'' +
                ", fileNumber='" + fileNumber + '\'' +
                ", timeKey='" + timeKey + '\'' +
                ", finishFlag='" + finishFlag + '\'' +
                ", productName='" + productName + '\'' +
                ", noteTask='" + noteTask + '\'' +
                ", status='" + status + '\'' +
                ", creatUserTask=" + creatUserTask +
                ", overFeek=" + overFeek +
                ", signState='" + signState + '\'' +
                ", signInDate='" + signInDate + '\'' +
                ", signOutDate='" + signOutDate + '\'' +
                ", actTimeUse='" + actTimeUse + '\'' +
                ", chaoChe=" + chaoChe +
                ", productNum='" + productNum + '\'' +
                ", feekFlage=" + feekFlage +
                ", lon='" + lon + '\'' +
                ", lat='" + lat + '\'' +
                ", fllowTask=" + fllowTask +
                ", createById='" + createById + '\'' +
                ", followUserId=" + followUserId +
                '}';
    }
}
