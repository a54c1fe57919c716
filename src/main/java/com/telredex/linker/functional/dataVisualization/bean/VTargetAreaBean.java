/*
 * Holds one area's target figures: areaCode, areaName, an integer areaType, targets as a double,
 * sales as an int, and maxOf as text. In Java, dividing sales by targets already gives a double:
 * 45 / 60.0 = 0.75. A targets of 0.0 gives Infinity, or NaN when sales is also 0.
 */
package com.telredex.linker.functional.dataVisualization.bean;

public class VTargetAreaBean {
    private String maxOf;
    private String areaCode;
    private String areaName;
    private int areaType;
    private double targets;
    private int sales;

    public String getMaxOf() {
        return maxOf;
    }

    public void setMaxOf(String maxOf) {
        this.maxOf = maxOf;
    }

    public String getAreaCode() {
        return areaCode;
    }

    public void setAreaCode(String areaCode) {
        this.areaCode = areaCode;
    }

    public String getAreaName() {
        return areaName;
    }

    public void setAreaName(String areaName) {
        this.areaName = areaName;
    }

    public int getAreaType() {
        return areaType;
    }

    public void setAreaType(int areaType) {
        this.areaType = areaType;
    }

    public double getTargets() {
        return targets;
    }

    public void setTargets(double targets) {
        this.targets = targets;
    }

    public int getSales() {
        return sales;
    }

    public void setSales(int sales) {
        this.sales = sales;
    }
}
