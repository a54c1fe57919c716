/*
 * Wraps one numeric aggregation result, stored as a double with plain accessors.
 */
package com.telredex.linker.functional.common.ES;

/**
 * A count aggregation: its value.
 */
public class EsCountBean {
    private double value;

    public double getValue() {
        return value;
    }

    public void setValue(double value) {
        this.value = value;
    }
}
