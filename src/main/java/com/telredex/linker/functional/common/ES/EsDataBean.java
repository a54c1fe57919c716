package com.telredex.linker.functional.common.ES;

public class EsDataBean {
    private AggregationsBean aggregations;

    public AggregationsBean getAggregations() {
        return aggregations;
    }

    public void setAggregations(AggregationsBean aggregations) {
        this.aggregations = aggregations;
    }

    public static class AggregationsBean {
        private EsGroupBean es_group;

        public EsGroupBean getEs_group() {
            return es_group;
        }

        public void setEs_group(EsGroupBean es_group) {
            this.es_group = es_group;
        }
    }
}
