package com.telredex.linker.ui.activity_.online.gson;

public class XxTaskLsBean {
    private String data;
    private AggregationsBean aggregations;

    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }

    public AggregationsBean getAggregations() {
        return aggregations;
    }

    public void setAggregations(AggregationsBean aggregations) {
        this.aggregations = aggregations;
    }

    public static class AggregationsBean {
        private ActTimeUseSumBean actTimeUse_sum;

        public ActTimeUseSumBean getActTimeUse_sum() {
            return actTimeUse_sum;
        }

        public void setActTimeUse_sum(ActTimeUseSumBean actTimeUse_sum) {
            this.actTimeUse_sum = actTimeUse_sum;
        }

        public static class ActTimeUseSumBean {
            private String value;

            public String getValue() {
                return value;
            }

            public void setValue(String value) {
                this.value = value;
            }
        }
    }
}
