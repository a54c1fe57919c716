package com.telredex.linker.ui.activity_.online.gson;

/**
 * Offline visit totals: summed visit time, visit count and product count.
 */
public class XxTaskLsBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        private AggregationsBean aggregations;

        public AggregationsBean getAggregations() {
            return aggregations;
        }

        public void setAggregations(AggregationsBean aggregations) {
            this.aggregations = aggregations;
        }
    }

    public static class AggregationsBean {
        private ValueBean<Double> actTimeUse_sum;
        private ValueBean<Integer> id_count;
        private ValueBean<Integer> product_count;

        public ValueBean<Double> getActTimeUse_sum() {
            return actTimeUse_sum;
        }

        public void setActTimeUse_sum(ValueBean<Double> actTimeUse_sum) {
            this.actTimeUse_sum = actTimeUse_sum;
        }

        public ValueBean<Integer> getId_count() {
            return id_count;
        }

        public void setId_count(ValueBean<Integer> id_count) {
            this.id_count = id_count;
        }

        public ValueBean<Integer> getProduct_count() {
            return product_count;
        }

        public void setProduct_count(ValueBean<Integer> product_count) {
            this.product_count = product_count;
        }
    }

        public static class ActTimeUseSumBean {
            private Double value;

            public Double getValue() {
                return value;
            }

            public void setValue(Double value) {
                this.value = value;
            }
        }

        public static class IdCountBean {
            private Integer value;

            public Integer getValue() {
                return value;
            }

            public void setValue(Integer value) {
                this.value = value;
            }
        }

        public static class ProductCountBean {
            private Integer value;

            public Integer getValue() {
                return value;
            }

            public void setValue(Integer value) {
                this.value = value;
            }
        }
    }
}
