/*
 * Plain holder of one competitor entry, with a nested JingPic type for each picture; getters
 * return the stored values as they are, and setters replace them without checks.
 */
package com.telredex.linker.functional.main.bean;

import java.util.List;

/**
 * A competitor entry of a task (jingpinList): name, price, remarks and its pictures.
 */
public class JingPinBean {
    private String name;
    /**
     * A double that is 0.0 until set; as a binary fraction, a value like 0.1 is stored only
     * approximately.
     */
    private double price;
    private String remarks;
    private List<JingPic> jingPic;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public double getPrice() {
        return price;
    }

    public void setPrice(double price) {
        this.price = price;
    }

    public String getRemarks() {
        return remarks;
    }

    public void setRemarks(String remarks) {
        this.remarks = remarks;
    }

    public List<JingPic> getJingPic() {
        return jingPic;
    }

    public void setJingPic(List<JingPic> jingPic) {
        this.jingPic = jingPic;
    }

    /**
     * One picture of the entry, with two text fields, accessUrl and fbTitle, kept as received.
     */
    public static class JingPic {
        private String accessUrl;
        private String fbTitle;

        public String getAccessUrl() {
            return accessUrl;
        }

        public void setAccessUrl(String accessUrl) {
            this.accessUrl = accessUrl;
        }

        public String getFbTitle() {
            return fbTitle;
        }

        public void setFbTitle(String fbTitle) {
            this.fbTitle = fbTitle;
        }
    }
}
