package com.telredex.linker.ui.activity_.online.gson;

/**
 * Offline visit totals: summed visit time, visit count and product count.
 */
public class XxTaskLsBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private AggregationsBean aggregations;

        public AggregationsBean getAggregations() {
            return aggregations;
        }

        public static class AggregationsBean {
            private ValueBean actTimeUse_sum;
            private ValueBean id_count;
            private ValueBean product_count;

            public ValueBean getActTimeUse_sum() {
                return actTimeUse_sum;
            }

            public ValueBean getId_count() {
                return id_count;
            }

            public ValueBean getProduct_count() {
                return product_count;
            }

            public static class ValueBean {
                private double value;

                public double getValue() {
                    return value;
                }
            }
        }
    }
}
