package com.telredex.linker.functional.common.ES;

/**
 * The data part of a search reply: its aggregations.
 */
public class EsDataBean {
    private AggregationsBean aggregations;

    public AggregationsBean getAggregations() {
        return aggregations;
    }

    public void setAggregations(AggregationsBean aggregations) {
        this.aggregations = aggregations;
    }
}
