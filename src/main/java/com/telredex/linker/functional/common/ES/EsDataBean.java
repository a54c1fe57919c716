package com.telredex.linker.functional.common.ES;

public class EsDataBean {
    private AggregationsBean aggregations;

    public AggregationsBean getAggregations() {
        return aggregations;
    }

    public void setAggregations(AggregationsBean aggregations) {
        this.aggregations = aggregations;
    }
}
