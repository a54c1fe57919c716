/*
 * Models a reply whose buckets sit at data.aggregations.product_group.buckets as FxsOrgBucketsBean
 * items, beside a meta success flag. There are only getters, so fields stay null unless filled
 * reflectively. Check meta, data, aggregations and product_group before reading the list.
 */
package com.telredex.linker.ui.activity_.sell2.bean;

import java.util.List;

public class FxsOrgDetailBean {
    private MetaBean meta;
    private DataBean data;

    public MetaBean getMeta() {
        return meta;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private AggregationsBean aggregations;

        public AggregationsBean getAggregations() {
            return aggregations;
        }

        public static class AggregationsBean {
            private ProductGroupBean product_group;

            public ProductGroupBean getProduct_group() {
                return product_group;
            }

            public static class ProductGroupBean {
                private List<FxsOrgBucketsBean> buckets;

                public List<FxsOrgBucketsBean> getBuckets() {
                    return buckets;
                }
            }
        }
    }

    public static class MetaBean {
        private boolean success;

        public boolean isSuccess() {
            return success;
        }
    }
}
