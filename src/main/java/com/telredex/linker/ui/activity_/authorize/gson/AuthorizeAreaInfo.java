/*
 * Holds one authorization's area record as private fields behind plain getters and setters, with
 * no checks or conversions between them. Times, the time limit and the state stay as strings
 * exactly as set, and numeric values are primitives.
 */
package com.telredex.linker.ui.activity_.authorize.gson;

public class AuthorizeAreaInfo {
    private String area;
    private String devId;
    private String id;
    private String orgId;
    private String productId;
    private String userId;
    private String tempDeveloper;
    private String developer;
    private String drugsName;
    private String productGuige;
    private String productFactory;
    private String hosName;
    private String startTime;
    private String endTime;
    private String userName;
    private String recommender;
    private String authFlag;
    private String orgType;

    /**
     * Primitive ints default to 0, so an unset updateType, status or franStatus cannot be told
     * apart from an explicit 0.
     */
    private int updateType;

    private boolean isNewRecord;

    /**
     * remainDays, isPrinciple and isShipment are int here, while Authorize holds the same names as
     * nullable Integer. Passing a null Integer from there into these setters would throw
     * NullPointerException on unboxing.
     */
    private int remainDays;
    /**
     * timeLimit is a String and is not derived from startTime, endTime or remainDays; each is
     * stored as set.
     */
    private String timeLimit;
    private int isPrinciple;
    private int isShipment;
    /**
     * franStatus (int) and franState (String) are separate fields, and nothing here keeps them
     * consistent.
     */
    private int franStatus;
    private int status;

    private String franState;


    public String getArea() {
        return area;
    }

    public void setArea(String area) {
        this.area = area;
    }

    public String getDevId() {
        return devId;
    }

    public void setDevId(String devId) {
        this.devId = devId;
    }

    public String getRecommender() {
        return recommender;
    }

    public void setRecommender(String recommender) {
        this.recommender = recommender;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    /**
     * The getter name has a doubled "is" prefix built from the field name isNewRecord. Renaming it
     * changes the public method that other code calls.
     */
    public boolean isIsNewRecord() {
        return isNewRecord;
    }

    /**
     * The parameter is named newRecord, but the value is stored in isNewRecord.
     */
    public void setIsNewRecord(boolean newRecord) {
        this.isNewRecord = newRecord;
    }

    public String getOrgId() {
        return orgId;
    }

    public void setOrgId(String orgId) {
        this.orgId = orgId;
    }

    public String getProductId() {
        return productId;
    }

    public void setProductId(String productId) {
        this.productId = productId;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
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

    public String getHosName() {
        return hosName;
    }

    public void setHosName(String hosName) {
        this.hosName = hosName;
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

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getDeveloper() {
        return developer;
    }

    public void setDeveloper(String developer) {
        this.developer = developer;
    }

    /**
     * Accepts any int; no range is checked.
     */
    public int getUpdateType() {
        return updateType;
    }

    public void setUpdateType(int updateType) {
        this.updateType = updateType;
    }

    public String getAuthFlag() {
        return authFlag;
    }

    public void setAuthFlag(String authFlag) {
        this.authFlag = authFlag;
    }

    public String getFranState() {
        return franState;
    }

    public void setFranState(String franState) {
        this.franState = franState;
    }

    /**
     * Returns 0 when remainDays was never set.
     */
    public int getRemainDays() {
        return remainDays;
    }

    public void setRemainDays(int remainDays) {
        this.remainDays = remainDays;
    }

    public String getTimeLimit() {
        return timeLimit;
    }

    public void setTimeLimit(String timeLimit) {
        this.timeLimit = timeLimit;
    }

    public int getIsPrinciple() {
        return isPrinciple;
    }

    public void setIsPrinciple(int isPrinciple) {
        this.isPrinciple = isPrinciple;
    }

    /**
     * tempDeveloper is stored apart from developer; setting one leaves the other unchanged.
     */
    public String getTempDeveloper() {
        return tempDeveloper;
    }

    public void setTempDeveloper(String tempDeveloper) {
        this.tempDeveloper = tempDeveloper;
    }

    public int getIsShipment() {
        return isShipment;
    }

    public void setIsShipment(int isShipment) {
        this.isShipment = isShipment;
    }

    public String getOrgType() {
        return orgType;
    }

    public void setOrgType(String orgType) {
        this.orgType = orgType;
    }

    public int getFranStatus() {
        return franStatus;
    }

    public void setFranStatus(int franStatus) {
        this.franStatus = franStatus;
    }

    public int getStatus() {
        return status;
    }

    /**
     * status is a separate int from franStatus; setting one does not touch the other.
     */
    public void setStatus(int status) {
        this.status = status;
    }
}
