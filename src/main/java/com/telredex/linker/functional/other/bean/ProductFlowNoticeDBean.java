/*
 * Plain holder of one product-flow notice: product and organization ids and names, people, a
 * creation time, a type code and its label. It is Serializable, so it can travel in an Intent
 * extra or Bundle. All fields are Strings except type.
 */
package com.telredex.linker.functional.other.bean;

import java.io.Serializable;
import java.util.List;

/**
 * No serialVersionUID is declared, so Java derives one from the class's shape; adding or changing
 * fields makes earlier serialized copies fail to deserialize.
 */
public class ProductFlowNoticeDBean implements Serializable {
    private String productId;
    private String productName;
    private String orgId;
    private String orgName;
    private String bizUserName;
    private String productGuige;
    private String productFactory;
    /**
     * createTime is raw text; nothing here parses it.
     */
    private String createTime;
    private String userName;
    private String typeLable;
    /**
     * type is a primitive int, so an unset value reads 0. typeLable is stored separately, and
     * nothing here keeps the two in step.
     */
    private int type;

    public String getProductId() {
        return productId;
    }

    public void setProductId(String productId) {
        this.productId = productId;
    }

    public String getProductName() {
        return productName;
    }

    public void setProductName(String productName) {
        this.productName = productName;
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

    public String getBizUserName() {
        return bizUserName;
    }

    public void setBizUserName(String bizUserName) {
        this.bizUserName = bizUserName;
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

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getTypeLable() {
        return typeLable;
    }

    public void setTypeLable(String typeLable) {
        this.typeLable = typeLable;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }
}
