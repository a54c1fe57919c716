/*
 * Wraps a success flag and one grouped result: data holds aggregations, which holds
 * whichMonth_group, whose buckets each pair an int key with a salesCount value. A reader checks
 * getMeta().isSuccess(), then walks getData().getAggregations().getWhichMonth_group().getBuckets()
 * and reads getKey() and getSalesCount().getValue() for each bucket.
 */
package com.telredex.linker.ui.activity_.sell.gson;

import java.util.List;

public class DpSumEveryMBean {
    private MetaBean meta;
    private DataBean data;

    public MetaBean getMeta() {
        return meta;
    }

    public void setMeta(MetaBean meta) {
        this.meta = meta;
    }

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

        public static class AggregationsBean {
            private WhichMonthGroupBean whichMonth_group;

            public WhichMonthGroupBean getWhichMonth_group() {
                return whichMonth_group;
            }

            public void setWhichMonth_group(WhichMonthGroupBean whichMonth_group) {
                this.whichMonth_group = whichMonth_group;
            }

            public static class WhichMonthGroupBean {
                /**
                 * May be null or empty; iterating it when null throws NullPointerException, and
                 * get(0) on an empty list throws IndexOutOfBoundsException.
                 */
                private List<BucketsBean> buckets;

                public List<BucketsBean> getBuckets() {
                    return buckets;
                }

                public void setBuckets(List<BucketsBean> buckets) {
                    this.buckets = buckets;
                }

                public static class BucketsBean {
                    /**
                     * Primitive int, so an unset key reads 0 and cannot be told apart from a real
                     * key of 0.
                     */
                    private int key;
                    private SalesCountBean salesCount;

                    public int getKey() {
                        return key;
                    }

                    public void setKey(int key) {
                        this.key = key;
                    }

                    public SalesCountBean getSalesCount() {
                        return salesCount;
                    }

                    public void setSalesCount(SalesCountBean salesCount) {
                        this.salesCount = salesCount;
                    }

                    public static class SalesCountBean {
                        /**
                         * Primitive double that reads 0.0 when unset, unlike a boxed value, which
                         * could be null.
                         */
                        private double value;

                        public double getValue() {
                            return value;
                        }

                        public void setValue(double value) {
                            this.value = value;
                        }
                    }
                }
            }
        }
    }

    public static class MetaBean {
        /**
         * A primitive boolean, so when never set it reads false, the same as an explicit failure.
         */
        private boolean success;

        public boolean isSuccess() {
            return success;
        }

        public void setSuccess(boolean success) {
            this.success = success;
        }
    }
}
