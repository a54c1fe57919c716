/*
 * Holds one product's sales target figures: productName, productGuige and productFactory, target
 * and sales amounts, and rate, difference and period values. All values are stored exactly as set
 * and none are derived from the others.
 */
package com.telredex.linker.functional.dataVisualization.bean;

/**
 * 销售目标：产品数量bean
 */

public class VTargetProductBean {

    private String productName ;
    private String productGuige ;
    private String productFactory ;
    private double targets ;
    private int sales ;
    /**
     * completeRate and difference are not computed from targets and sales here; whatever was set
     * is returned.
     */
    private double completeRate ;
    private double difference ;
    private double periodDiff ; //周期数
    private int money;//任务产品金额
    /**
     * taskProduct is an int id, unlike the string office ids in the other beans.
     */
    private int taskProduct ;   //任务产品id

    public String getProductName() {
        return productName;
    }

    public void setProductName(String productName) {
        this.productName = productName;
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

    public double getTargets() {
        return targets;
    }

    /**
     * The setter takes an int and widens it into the double field. So setTargets(150) makes
     * getTargets return 150.0, and a fractional target cannot be set through it.
     */
    public void setTargets(int targets) {
        this.targets = targets;
    }

    public int getSales() {
        return sales;
    }

    public void setSales(int sales) {
        this.sales = sales;
    }

    public double getCompleteRate() {
        return completeRate;
    }

    public void setCompleteRate(double completeRate) {
        this.completeRate = completeRate;
    }

    public double getDifference() {
        return difference;
    }

    public void setDifference(double difference) {
        this.difference = difference;
    }

    public double getPeriodDiff() {
        return periodDiff;
    }

    public void setPeriodDiff(double periodDiff) {
        this.periodDiff = periodDiff;
    }

    public int getMoney() {
        return money;
    }

    public void setMoney(int money) {
        this.money = money;
    }

    public int getTaskProduct() {
        return taskProduct;
    }

    public void setTaskProduct(int taskProduct) {
        this.taskProduct = taskProduct;
    }
}
