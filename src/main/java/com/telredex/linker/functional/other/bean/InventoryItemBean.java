/*
 * Plain holder of one stock row: product, spec, organization, a count and a warning count. All are
 * Strings with getters and setters.
 */
package com.telredex.linker.functional.other.bean;

public class InventoryItemBean {
    private String productName;
    private String spec;
    private String orgName;
    /**
     * number and warnNumber are text, so comparing them as amounts needs parsing; as strings, "9"
     * sorts after "10".
     */
    private String number;
    private String warnNumber;

    public String getProductName() {
        return productName;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }

    public String getSpec() {
        return spec;
    }

    public void setSpec(String spec) {
        this.spec = spec;
    }

    public String getOrgName() {
        return orgName;
    }

    public void setOrgName(String orgName) {
        this.orgName = orgName;
    }

    public String getNumber() {
        return number;
    }

    public void setNumber(String number) {
        this.number = number;
    }

    public String getWarnNumber() {
        return warnNumber;
    }

    public void setWarnNumber(String warnNumber) {
        this.warnNumber = warnNumber;
    }
}
