/*
 * Holds one response: a meta success flag and a data part in which products sit several levels
 * down, inside groups of buckets that each carry a document count and a list of hits. Every level
 * is a plain holder with getters and setters and no logic; values are stored as given and getters
 * return the same references. Reaching a product name takes
 * getData().getAggregations().getOne_group().getBuckets().get(i).getTop_team_hits().getHits().getHits().get(j).get_source().getProductName();
 * any step can return null, and get on an empty list throws IndexOutOfBoundsException.
 */
package com.telredex.linker.ui.activity_.online.gson;

import java.util.List;

public class AboutProductListBean {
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
        /**
         * Only field of DataBean; null until set, which cuts off every lookup below it.
         */
        private AggregationsBean aggregations;

        public AggregationsBean getAggregations() {
            return aggregations;
        }

        public void setAggregations(AggregationsBean aggregations) {
            this.aggregations = aggregations;
        }

        public static class AggregationsBean {
            /**
             * one_group is the single grouping level; its name keeps the underscore, and so do its
             * accessors.
             */
            private OneGroupBean one_group;

            public OneGroupBean getOne_group() {
                return one_group;
            }

            public void setOne_group(OneGroupBean one_group) {
                this.one_group = one_group;
            }

            public static class OneGroupBean {
                /**
                 * Each element is one group; the list is returned as held, so changes made by a
                 * caller show up in this object.
                 */
                private List<BucketsBean> buckets;

                public List<BucketsBean> getBuckets() {
                    return buckets;
                }

                public void setBuckets(List<BucketsBean> buckets) {
                    this.buckets = buckets;
                }

                public static class BucketsBean {
                    private TopTeamHitsBean top_team_hits;
                    /**
                     * doc_count is a String, not a number, so counting or sorting by it needs
                     * parsing first; it stays null when unset.
                     */
                    private String doc_count;

                    public TopTeamHitsBean getTop_team_hits() {
                        return top_team_hits;
                    }

                    public void setTop_team_hits(TopTeamHitsBean top_team_hits) {
                        this.top_team_hits = top_team_hits;
                    }

                    public String getDoc_count() {
                        return doc_count;
                    }

                    public void setDoc_count(String doc_count) {
                        this.doc_count = doc_count;
                    }

                    public static class TopTeamHitsBean {
                        /**
                         * top_team_hits wraps an object whose own field is also named hits;
                         * HitsBeanXX is that wrapper and HitsBeanX the list element.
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
                             * The hits of one group; it can hold several products, and an empty
                             * list gives the group no product at all.
                             */
                            private List<HitsBeanX> hits;

                            public List<HitsBeanX> getHits() {
                                return hits;
                            }

                            public void setHits(List<HitsBeanX> hits) {
                                this.hits = hits;
                            }

                            public static class HitsBeanX {
                                /**
                                 * _source holds the product fields; get_source returns null when
                                 * unset.
                                 */
                                private SourceBean _source;

                                public SourceBean get_source() {
                                    return _source;
                                }

                                public void set_source(SourceBean _source) {
                                    this._source = _source;
                                }

                                public static class SourceBean {
                                    /**
                                     * Four product strings, all kept as text and null until set;
                                     * productId is also a String, so compare ids with equals.
                                     */
                                    private String productName;
                                    private String productFactory;
                                    private String productGuige;
                                    private String productId;

                                    public String getProductName() {
                                        return productName;
                                    }

                                    public void setProductName(String productName) {
                                        this.productName = productName;
                                    }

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

                                    public String getProductId() {
                                        return productId;
                                    }

                                    public void setProductId(String productId) {
                                        this.productId = productId;
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Same success-flag shape as the other responses; false by default, so an unset meta reads as
     * failure.
     */
    public static class MetaBean {
        private boolean success;

        public boolean isSuccess() {
            return success;
        }

        public void setSuccess(boolean success) {
            this.success = success;
        }
    }
}
