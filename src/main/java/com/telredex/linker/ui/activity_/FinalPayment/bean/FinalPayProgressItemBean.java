/*
 * Holds one entry of the progress list: an id, a product name with a sales count, a creation date
 * as text, organisation and user names, and two integer flags. The defaults are null for the text
 * fields, 0.0 for salesCount, and 0 for submitFlag and status. An absent field therefore reads the
 * same as a zero value.
 */
package com.telredex.linker.ui.activity_.FinalPayment.bean;

public class FinalPayProgressItemBean {
    private String id;
    private String banglileixing;
    private String productName;
    /**
     * A double, so a whole count such as 3 is stored as 3.0 and needs formatting before display.
     */
    private double salesCount;
    /**
     * Kept as text; no date parsing happens here.
     */
    private String createDate;
    private String orgName;
    private String userName;
    /**
     * submitFlag and status are plain ints with no range check; any value received is stored as it
     * is.
     */
    private int submitFlag;
    private int status;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getBanglileixing() {
        return banglileixing;
    }

    public void setBanglileixing(String banglileixing) {
        this.banglileixing = banglileixing;
    }

    public String getProductName() {
        return productName;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }

    public double getSalesCount() {
        return salesCount;
    }

    public void setSalesCount(double salesCount) {
        this.salesCount = salesCount;
    }

    public String getCreateDate() {
        return createDate;
    }

    public void setCreateDate(String createDate) {
        this.createDate = createDate;
    }

    public String getOrgName() {
        return orgName;
    }

    public void setOrgName(String orgName) {
        this.orgName = orgName;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public int getSubmitFlag() {
        return submitFlag;
    }

    public void setSubmitFlag(int submitFlag) {
        this.submitFlag = submitFlag;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }
}
