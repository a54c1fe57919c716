/*
 * A serializable sales record for the final-payment screens, with a getter and setter per field
 * and no logic of its own. The class can also act as a reply envelope: meta carries a success flag
 * and message, and data holds another instance of the same class as the record itself. One object
 * can therefore be read either as a record or as an envelope around one. Every nested type it
 * holds, MetaBean and the nested record, is Serializable too. That is what lets a whole instance,
 * data chain included, go into an Intent or Bundle as a Serializable extra.
 */
package com.telredex.linker.ui.activity_.FinalPayment.bean;

import java.io.Serializable;

public class FinalPaySalesDetailBean implements Serializable {
    private String shipmentId;
    private String id;
    /**
     * Year and month are plain ints that default to 0 until set, so 0 here means no value was
     * filled in rather than a real year or month.
     */
    private int uploadYear;
    private int uploadMonth;
    /**
     * An int, so only whole amounts fit here; LiuxiangDetail holds the same kind of figures as
     * strings instead.
     */
    private int salesAmount;
    /**
     * Kept as text with no parsing, so any date comparison or formatting happens wherever the
     * string is used.
     */
    private String inComeDate;
    /**
     * Like salesAmount, an int that stays 0 when never set, so a zero count and a missing count
     * look the same.
     */
    private int salesCount;
    private String business;
    private String productName;
    private String productUnit;
    private String productFactory;
    private String orgName;
    private String orgLevel;
    private String orgArea;
    private String place;
    private String userName;
    private String developer;
    private String userBelong;
    private String superiorName;
    private String distributionGroup;
    private String distributionLeader;
    private String remarks;
    private String lotNumber;
    private int ifPrinciple;
    /**
     * Status of a reply; it is only meaningful when this instance is used as the envelope around a
     * record.
     */
    private MetaBean meta;
    /**
     * A record of the same type nested inside this one; Java serialization writes it along with
     * its parent, so the record travels with its envelope.
     */
    private FinalPaySalesDetailBean data;
    private String nextUserName;
    /**
     * status and operaType are plain ints with no meaning applied in this class; both read as 0
     * until set.
     */
    private int status;
    private int operaType;

    public String getShipmentId() {
        return shipmentId;
    }

    public void setShipmentId(String shipmentId) {
        this.shipmentId = shipmentId;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public int getUploadYear() {
        return uploadYear;
    }

    public void setUploadYear(int uploadYear) {
        this.uploadYear = uploadYear;
    }

    public int getUploadMonth() {
        return uploadMonth;
    }

    public void setUploadMonth(int uploadMonth) {
        this.uploadMonth = uploadMonth;
    }

    public int getSalesAmount() {
        return salesAmount;
    }

    public void setSalesAmount(int salesAmount) {
        this.salesAmount = salesAmount;
    }

    public String getInComeDate() {
        return inComeDate;
    }

    public void setInComeDate(String inComeDate) {
        this.inComeDate = inComeDate;
    }

    public int getSalesCount() {
        return salesCount;
    }

    public void setSalesCount(int salesCount) {
        this.salesCount = salesCount;
    }

    public String getBusiness() {
        return business;
    }

    public void setBusiness(String business) {
        this.business = business;
    }

    public String getProductName() {
        return productName;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }

    public String getProductUnit() {
        return productUnit;
    }

    public void setProductUnit(String productUnit) {
        this.productUnit = productUnit;
    }

    public String getProductFactory() {
        return productFactory;
    }

    public void setProductFactory(String productFactory) {
        this.productFactory = productFactory;
    }

    public String getOrgName() {
        return orgName;
    }

    public void setOrgName(String orgName) {
        this.orgName = orgName;
    }

    public String getOrgLevel() {
        return orgLevel;
    }

    public void setOrgLevel(String orgLevel) {
        this.orgLevel = orgLevel;
    }

    public String getOrgArea() {
        return orgArea;
    }

    public void setOrgArea(String orgArea) {
        this.orgArea = orgArea;
    }

    public String getPlace() {
        return place;
    }

    public void setPlace(String place) {
        this.place = place;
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

    public String getUserBelong() {
        return userBelong;
    }

    public void setUserBelong(String userBelong) {
        this.userBelong = userBelong;
    }

    public String getSuperiorName() {
        return superiorName;
    }

    public void setSuperiorName(String superiorName) {
        this.superiorName = superiorName;
    }

    public String getDistributionGroup() {
        return distributionGroup;
    }

    public void setDistributionGroup(String distributionGroup) {
        this.distributionGroup = distributionGroup;
    }

    public String getDistributionLeader() {
        return distributionLeader;
    }

    public void setDistributionLeader(String distributionLeader) {
        this.distributionLeader = distributionLeader;
    }

    public String getRemarks() {
        return remarks;
    }

    public void setRemarks(String remarks) {
        this.remarks = remarks;
    }

    public String getLotNumber() {
        return lotNumber;
    }

    public void setLotNumber(String lotNumber) {
        this.lotNumber = lotNumber;
    }

    public int getIfPrinciple() {
        return ifPrinciple;
    }

    public void setIfPrinciple(int ifPrinciple) {
        this.ifPrinciple = ifPrinciple;
    }

    public MetaBean getMeta() {
        return meta;
    }

    public void setMeta(MetaBean meta) {
        this.meta = meta;
    }

    /**
     * Returns the nested record, which is null whenever setData was never called.
     */
    public FinalPaySalesDetailBean getData() {
        return data;
    }

    public void setData(FinalPaySalesDetailBean data) {
        this.data = data;
    }

    public String getNextUserName() {
        return nextUserName;
    }

    public void setNextUserName(String nextUserName) {
        this.nextUserName = nextUserName;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public int getOperaType() {
        return operaType;
    }

    public void setOperaType(int operaType) {
        this.operaType = operaType;
    }

    /**
     * Must stay Serializable: serializing a parent whose meta is non-null would otherwise throw
     * NotSerializableException.
     */
    public static class MetaBean implements Serializable {
        private boolean success;
        private String message;

        public boolean isSuccess() {
            return success;
        }

        public void setSuccess(boolean success) {
            this.success = success;
        }

        public String getMessage() {
            return message;
        }

        public void setMessage(String message) {
            this.message = message;
        }
    }
}
