/*
 * Stores a nested value tree: data holds aggregations, which holds three single-value wrappers,
 * each exposing a boxed number through getValue. No class here computes or checks anything.
 * Callers walk getData().getAggregations() and then one of getActTimeUse_sum, getId_count or
 * getProduct_count, and any link in that chain can be null.
 */
package com.telredex.linker.ui.activity_.online.gson;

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
        /**
         * The three wrapper fields stay null until set, so a missing entry leaves its getter
         * returning null rather than a zero-valued wrapper.
         */
        private ActTimeUseSumBean actTimeUse_sum;
        private IdCountBean id_count;
        private ProductCountBean product_count;

        public ActTimeUseSumBean getActTimeUse_sum() {
            return actTimeUse_sum;
        }

        public void setActTimeUse_sum(ActTimeUseSumBean actTimeUse_sum) {
            this.actTimeUse_sum = actTimeUse_sum;
        }

        public IdCountBean getId_count() {
            return id_count;
        }

        public void setId_count(IdCountBean id_count) {
            this.id_count = id_count;
        }

        public ProductCountBean getProduct_count() {
            return product_count;
        }

        public void setProduct_count(ProductCountBean product_count) {
            this.product_count = product_count;
        }

        public static class ActTimeUseSumBean {
            /**
             * Boxed Double, so an absent value is null; assigning getValue() to a primitive double
             * unboxes it and throws NullPointerException in that case.
             */
            private Double value;

            public Double getValue() {
                return value;
            }

            public void setValue(Double value) {
                this.value = value;
            }
        }

        public static class IdCountBean {
            /**
             * Boxed like the sum above, so the same null check is needed before unboxing;
             * ProductCountBean below behaves the same way.
             */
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
