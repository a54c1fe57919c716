/*
 * Holds a success flag and a productName_group aggregation whose buckets each combine four things.
 * They are a String key, a float baifenbi, a whichMonth_group list of int-keyed buckets with a
 * salesCount value, and a top_team_hits branch ending in SourceBean records with two String
 * fields. A caller checks getMeta().isSuccess(), loops over
 * getData().getAggregations().getProductName_group().getBuckets(), and in each bucket reads the
 * month list and the hit records separately. The two branches share only their enclosing bucket,
 * and every class here only stores and returns values.
 */
package com.telredex.linker.ui.activity_.sell.gson;

import java.util.List;

public class SelectedProductSalesEveryMBean {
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
            private ProductNameGroupBean productName_group;

            public ProductNameGroupBean getProductName_group() {
                return productName_group;
            }

            public void setProductName_group(ProductNameGroupBean productName_group) {
                this.productName_group = productName_group;
            }

            public static class ProductNameGroupBean {
                /**
                 * Outer list of buckets, typed BucketsBeanX, while the month level uses
                 * BucketsBean; it may be null or empty.
                 */
                private List<BucketsBeanX> buckets;

                public List<BucketsBeanX> getBuckets() {
                    return buckets;
                }

                public void setBuckets(List<BucketsBeanX> buckets) {
                    this.buckets = buckets;
                }

                public static class BucketsBeanX {
                    private String key;
                    /**
                     * A primitive float, the only float in these beans. When unset it reads 0.0f,
                     * and it keeps about seven significant digits, so a value such as 33.333333
                     * reads back as 33.333332.
                     */
                    private float baifenbi;
                    /**
                     * This month branch and top_team_hits below hang off the same bucket but are
                     * independent; either may be null while the other is set.
                     */
                    private WhichMonthGroupBean whichMonth_group;
                    private TopTeamHitsBean top_team_hits;

                    public String getKey() {
                        return key;
                    }

                    public void setKey(String key) {
                        this.key = key;
                    }

                    public float getBaifenbi() {
                        return baifenbi;
                    }

                    public void setBaifenbi(float baifenbi) {
                        this.baifenbi = baifenbi;
                    }

                    public WhichMonthGroupBean getWhichMonth_group() {
                        return whichMonth_group;
                    }

                    public void setWhichMonth_group(WhichMonthGroupBean whichMonth_group) {
                        this.whichMonth_group = whichMonth_group;
                    }

                    public TopTeamHitsBean getTop_team_hits() {
                        return top_team_hits;
                    }

                    public void setTop_team_hits(TopTeamHitsBean top_team_hits) {
                        this.top_team_hits = top_team_hits;
                    }

                    public static class WhichMonthGroupBean {
                        /**
                         * Month buckets within one outer bucket; nothing here orders them or fills
                         * gaps, so a missing key simply has no element.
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
                             * The wrapper may be null, and getSalesCount().getValue() then throws
                             * NullPointerException; a present wrapper without a value gives 0.0.
                             */
                            private SalesCountBean salesCount;
                            /**
                             * Primitive int that reads 0 when unset, the same as a real key of 0.
                             */
                            private int key;

                            public SalesCountBean getSalesCount() {
                                return salesCount;
                            }

                            public void setSalesCount(SalesCountBean salesCount) {
                                this.salesCount = salesCount;
                            }

                            public int getKey() {
                                return key;
                            }

                            public void setKey(int key) {
                                this.key = key;
                            }

                            public static class SalesCountBean {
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

                    public static class TopTeamHitsBean {
                        /**
                         * Returns a HitsBeanXX wrapper; the record list is one more getHits()
                         * below.
                         */
                        private HitsBeanXX hits;

                        public HitsBeanXX getHits() {
                            return hits;
                        }

                        public void setHits(HitsBeanXX hits) {
                            this.hits = hits;
                        }

                        public static class HitsBeanXX {
                            /**
                             * Example path to the first record's second String:
                             * getTop_team_hits().getHits().getHits().get(0).get_source().getProductGuige().
                             * An empty list makes get(0) throw IndexOutOfBoundsException.
                             */
                            private List<HitsBeanX> hits;

                            public List<HitsBeanX> getHits() {
                                return hits;
                            }

                            public void setHits(List<HitsBeanX> hits) {
                                this.hits = hits;
                            }

                            public static class HitsBeanX {
                                private SourceBean _source;

                                public SourceBean get_source() {
                                    return _source;
                                }

                                public void set_source(SourceBean _source) {
                                    this._source = _source;
                                }

                                /**
                                 * Has setters for both fields, so records can be built in code as
                                 * well as read.
                                 */
                                public static class SourceBean {
                                    private String productFactory;
                                    private String productGuige;

                                    public String getProductFactory() {
                                        return productFactory;
                                    }

                                    public void setProductFactory(String productFactory) {
                                        this.productFactory = productFactory;
                                    }

                                    public String getProductGuige() {
                                        return productGuige;
                                    }

                                    public void setProductGuige(String productGuige) {
                                        this.productGuige = productGuige;
                                    }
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
         * False by default, so an unset flag reads as failure.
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
