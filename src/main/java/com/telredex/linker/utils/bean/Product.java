/*
 * Product record that builds on BaseProduct, adding flags for authorization, newness, collection
 * and core status, sales and target figures, tag data, file count and completion percentage. The
 * id, name, factory and specification accessors here read fields that are not declared in this
 * class and so come from BaseProduct. Flags are int or String codes, as noted on each field.
 */
package com.telredex.linker.utils.bean;

import com.telredex.linker.functional.common.BaseProduct;

import java.io.Serializable;

public class Product extends BaseProduct implements Serializable{

    public String authFlag;//0-已授权（所有该权限可见）1,2授权任务，代表该产品已经授权给任务了。只有该任务的设置可见
    public int flagxin;//新品标记1 新品，0正常
    public int isCollect;//是否收藏产品：1., 收藏，0.未收藏
    private double saleCount;
    /**
     * Boxed, so it can be null, while saleCount is a primitive that defaults to 0.
     */
    private Double target;
    public int isCore;//是否是核心产品 1. 代表是。 0．代表不是
    public boolean isChecked;
    public String tagName;//标签名称
    public String tagId;
    public String fileNum;//资料数量
    /**
     * Float percentage; the value range is not checked here.
     */
    public float baifenbi;//完成百分比
    public int extendFlag;//1 展示，0不展示
    public String master;

    /**
     * May return null; unboxing the result into a double throws NullPointerException.
     */
    public Double getTarget() {
        return target;
    }

    public void setTarget(Double target) {
        this.target = target;
    }

    public double getSaleCount() {
        return saleCount;
    }

    public void setSaleCount(double saleCount) {
        this.saleCount = saleCount;
    }

    public int getIsCollect() {
        return isCollect;
    }

    public void setIsCollect(int isCollect) {
        this.isCollect = isCollect;
    }

    public int getFlagxin() {
        return flagxin;
    }

    public void setFlagxin(int flagxin) {
        this.flagxin = flagxin;
    }

    public boolean isChecked() {
        return isChecked;
    }

    public void setChecked(boolean checked) {
        isChecked = checked;
    }

    /**
     * productGuige is inherited, so this pair reads and writes a BaseProduct field.
     */
    public String getProductGuige() {
        return productGuige;
    }

    public void setProductGuige(String productGuige) {
        this.productGuige = productGuige;
    }

    public String getFileNum() {
        return fileNum;
    }

    public void setFileNum(String fileNum) {
        this.fileNum = fileNum;
    }

    public String getId() {
        return this.id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getProductName() {
        return this.productName;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }

    public String getProductFactory() {
        return this.productFactory;
    }

    public void setProductFactory(String productFactory) {
        this.productFactory = productFactory;
    }

    public String getAuthFlag() {
        return this.authFlag;
    }

    public void setAuthFlag(String authFlag) {
        this.authFlag = authFlag;
    }
}
