/*
 * Holds a two-level grouped result. whichYear_group buckets each carry an int key and a nested
 * whichMonth_group, whose own buckets carry an int key and three single-value wrappers:
 * total_sales, total_quota and total_amount. A caller checks getMeta().isSuccess(), then loops
 * over getData().getAggregations().getWhichYear_group().getBuckets(). Inside each outer bucket it
 * loops over getWhichMonth_group().getBuckets() and reads each wrapper's getValue(). Nothing here
 * sums, sorts or validates.
 */
package com.telredex.linker.ui.activity_.sell.gson;

import java.util.List;

public class Product_org_detail {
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
            private WhichYearGroupBean whichYear_group;

            public WhichYearGroupBean getWhichYear_group() {
                return whichYear_group;
            }

            public void setWhichYear_group(WhichYearGroupBean whichYear_group) {
                this.whichYear_group = whichYear_group;
            }

            public static class WhichYearGroupBean {
                /**
                 * The outer list is typed BucketsBeanX, while the inner list uses BucketsBean; the
                 * two types are distinct and not interchangeable.
                 */
                private List<BucketsBeanX> buckets;

                public List<BucketsBeanX> getBuckets() {
                    return buckets;
                }

                public void setBuckets(List<BucketsBeanX> buckets) {
                    this.buckets = buckets;
                }

                public static class BucketsBeanX {
                    /**
                     * No setter exists for this key, so the shown code never assigns it; it reads
                     * 0 unless written directly to the field.
                     */
                    private int key;
                    private WhichMonthGroupBean whichMonth_group;

                    public int getKey() {
                        return key;
                    }

                    public WhichMonthGroupBean getWhichMonth_group() {
                        return whichMonth_group;
                    }

                    public void setWhichMonth_group(WhichMonthGroupBean whichMonth_group) {
                        this.whichMonth_group = whichMonth_group;
                    }

                    public static class WhichMonthGroupBean {
                        /**
                         * Scoped to one outer bucket, and nothing here keeps inner keys unique
                         * across outer buckets, so identify a row by the pair of outer and inner
                         * keys, for example outer 3 with inner 7.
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
                             * Primitive int that reads 0 when unset.
                             */
                            private int key;
                            /**
                             * Each of the three wrappers may be null independently;
                             * getTotal_sales().getValue() throws NullPointerException when that
                             * wrapper is missing.
                             */
                            private TotalSalesBean total_sales;
                            private TotalQuotaBean total_quota;
                            private TotalAmountBean total_amount;

                            public int getKey() {
                                return key;
                            }

                            public void setKey(int key) {
                                this.key = key;
                            }

                            public TotalSalesBean getTotal_sales() {
                                return total_sales;
                            }

                            public void setTotal_sales(TotalSalesBean total_sales) {
                                this.total_sales = total_sales;
                            }

                            public TotalQuotaBean getTotal_quota() {
                                return total_quota;
                            }

                            public void setTotal_quota(TotalQuotaBean total_quota) {
                                this.total_quota = total_quota;
                            }

                            public TotalAmountBean getTotal_amount() {
                                return total_amount;
                            }

                            public void setTotal_amount(TotalAmountBean total_amount) {
                                this.total_amount = total_amount;
                            }

                            public static class TotalSalesBean {
                                /**
                                 * Primitive double, so a present wrapper with no value reads 0.0;
                                 * the quota and amount wrappers below behave the same.
                                 */
                                private double value;

                                public double getValue() {
                                    return value;
                                }

                                public void setValue(double value) {
                                    this.value = value;
                                }
                            }

                            public static class TotalQuotaBean {
                                /**
                                 * Because an unset quota reads 0.0, dividing by it under double
                                 * arithmetic gives Infinity, as in 50.0 / 0.0, or NaN, as in 0.0 /
                                 * 0.0, rather than throwing.
                                 */
                                private double value;

                                public double getValue() {
                                    return value;
                                }

                                public void setValue(double value) {
                                    this.value = value;
                                }
                            }

                            public static class TotalAmountBean {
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
        }
    }

    public static class MetaBean {
        /**
         * Defaults to false when never set.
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
