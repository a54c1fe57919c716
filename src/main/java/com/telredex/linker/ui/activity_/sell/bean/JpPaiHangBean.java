/*
 * Holds one ranking row: a product's name, spec and maker, its share as a float, and its rank in
 * paiming. It implements Serializable, so instances can be written with Java serialization along
 * with their fields.
 */
package com.telredex.linker.ui.activity_.sell.bean;

import java.io.Serializable;

public class JpPaiHangBean implements Serializable {
    private String productName;//产品名称
    private String productOption;//产品规格
    private String productCompany;//生产公司
    /**
     * Kept exactly as given, with no range check, so the scale (fraction or percent) is up to
     * whoever fills it.
     */
    private float productBaiFen;//占比
    private int paiming;

    /**
     * Leaves the three strings null and share and rank at 0 until the setters run.
     */
    public JpPaiHangBean() {
        super();
    }

    /**
     * Arguments run name, spec, company, share, rank, and swapping any of the three String
     * arguments still compiles.
     */
    public JpPaiHangBean(String jpName, String jpOption, String jpCompany, float jpBaiFen,int paiming) {
        this.productName = jpName;
        this.productOption = jpOption;
        this.productCompany = jpCompany;
        this.productBaiFen = jpBaiFen;
        this.paiming=paiming;
    }

    public String getProductName() {
        return productName;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }

    public String getProductOption() {
        return productOption;
    }

    public void setProductOption(String productOption) {
        this.productOption = productOption;
    }

    public String getProductCompany() {
        return productCompany;
    }

    public void setProductCompany(String productCompany) {
        this.productCompany = productCompany;
    }

    public float getProductBaiFen() {
        return productBaiFen;
    }

    public void setProductBaiFen(float productBaiFen) {
        this.productBaiFen = productBaiFen;
    }

    public int getPaiming() {
        return paiming;
    }

    public void setPaiming(int paiming) {
        this.paiming = paiming;
    }
}
