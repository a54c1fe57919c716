/*
 * Pairs a month number with a sales amount, and both are 0 after the no-arg constructor.
 */
package com.telredex.linker.ui.activity_.sell.gson;

public class MouthSalesBean {
    private int Mouth;
    private float sales;

    public MouthSalesBean() {
    }

    public MouthSalesBean(int mouth, float sales) {
        Mouth = mouth;
        this.sales = sales;
    }

    public int getMouth() {
        return Mouth;
    }

    public void setMouth(int mouth) {
        Mouth = mouth;
    }

    public float getSales() {
        return sales;
    }

    public void setSales(float sales) {
        this.sales = sales;
    }
}
