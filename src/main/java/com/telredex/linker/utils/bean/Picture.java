/*
 * Holds one entry linking an id, dates, an organisation id and name, a sort value and an address,
 * all as Strings behind plain getters and setters.
 */
package com.telredex.linker.utils.bean;

public class Picture {
    private String id;
    private String createDate;
    private String updateDate;
    private String orgId;
    private String orgName;
    /**
     * sort is text, so if it holds numerals a text sort places "10" before "2". When unset it is
     * null, not 0.
     */
    private String sort;
    /**
     * address is stored as given with no format check.
     */
    private String address;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getCreateDate() {
        return createDate;
    }

    public void setCreateDate(String createDate) {
        this.createDate = createDate;
    }

    public String getUpdateDate() {
        return updateDate;
    }

    public void setUpdateDate(String updateDate) {
        this.updateDate = updateDate;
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

    public String getSort() {
        return sort;
    }

    public void setSort(String sort) {
        this.sort = sort;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }
}
