/*
 * Carries a success flag and a single date_group aggregation whose buckets each hold a
 * key_as_string label and a top_team_hits branch. Reaching a record goes through
 * getData().getAggregations().getDate_group().getBuckets(), then, for each bucket,
 * getTop_team_hits().getHits().getHits() for the HitsBeanX list, and get_source() on each element.
 * The SourceBean at the bottom has an orgName, price, sales count and amount, plus twelve further
 * String fields. Those fields can only be read, and no class in the file holds any logic.
 */
package com.telredex.linker.ui.activity_.sell.gson;

import java.util.List;

public class ProductDirectionGson {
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
            /**
             * The only aggregation in this bean; null here means no bucket list at all, which
             * callers must tell apart from an empty list.
             */
            private DateGroupBean date_group;

            public DateGroupBean getDate_group() {
                return date_group;
            }

            public void setDate_group(DateGroupBean date_group) {
                this.date_group = date_group;
            }

            public static class DateGroupBean {
                /**
                 * Each element is one bucket; the list may be null or empty and keeps the order it
                 * was given.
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
                     * The bucket label is held only as a String, with no numeric key beside it.
                     */
                    private String key_as_string;

                    public TopTeamHitsBean getTop_team_hits() {
                        return top_team_hits;
                    }

                    public void setTop_team_hits(TopTeamHitsBean top_team_hits) {
                        this.top_team_hits = top_team_hits;
                    }

                    public String getKey_as_string() {
                        return key_as_string;
                    }

                    public void setKey_as_string(String key_as_string) {
                        this.key_as_string = key_as_string;
                    }

                    public static class TopTeamHitsBean {
                        /**
                         * getHits() here returns the HitsBeanXX wrapper, not a list; the list is
                         * one more getHits() down.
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
                             * Example path to the second record of the first bucket:
                             * getBuckets().get(0).getTop_team_hits().getHits().getHits().get(1).get_source().
                             * If there is only one record, get(1) throws
                             * IndexOutOfBoundsException, so check size() first.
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
                                 * Getters only: the shown code never assigns these fields, so they
                                 * hold null or 0.0 unless written directly, for instance by
                                 * reflection.
                                 */
                                public static class SourceBean {
                                    /**
                                     * Sits where Org_Product_detail's SourceBean has productName;
                                     * the other fifteen fields match that class in name and type.
                                     */
                                    private String orgName;
                                    /**
                                     * Primitive double, so an absent price reads 0.0 and cannot be
                                     * told apart from a real zero price.
                                     */
                                    private double productPrice;
                                    private String business;
                                    private String batchnumber;
                                    private String orgArea;
                                    private String orgLevel;
                                    private String orgType;
                                    private String hospitaltype;
                                    private String userName;
                                    private String devBy;
                                    private String userBelong;
                                    private String manager;
                                    private String partnerGroup;
                                    private String partner;
                                    /**
                                     * Numeric here while salesAmount is text, so the two need
                                     * different handling when totalled.
                                     */
                                    private double salesCount;
                                    /**
                                     * A String, so arithmetic needs parsing first;
                                     * Double.parseDouble throws NumberFormatException on
                                     * non-numeric text and NullPointerException on null.
                                     */
                                    private String salesAmount;

                                    public String getOrgName() {
                                        return orgName;
                                    }

                                    public double getProductPrice() {
                                        return productPrice;
                                    }

                                    public String getBusiness() {
                                        return business;
                                    }

                                    public String getBatchnumber() {
                                        return batchnumber;
                                    }

                                    public String getOrgArea() {
                                        return orgArea;
                                    }

                                    public String getOrgLevel() {
                                        return orgLevel;
                                    }

                                    public String getOrgType() {
                                        return orgType;
                                    }

                                    public String getHospitaltype() {
                                        return hospitaltype;
                                    }

                                    public String getUserName() {
                                        return userName;
                                    }

                                    public String getDevBy() {
                                        return devBy;
                                    }

                                    public String getUserBelong() {
                                        return userBelong;
                                    }

                                    public String getManager() {
                                        return manager;
                                    }

                                    public String getPartnerGroup() {
                                        return partnerGroup;
                                    }

                                    public String getPartner() {
                                        return partner;
                                    }

                                    public double getSalesCount() {
                                        return salesCount;
                                    }

                                    public String getSalesAmount() {
                                        return salesAmount;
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
         * Primitive boolean, false by default, so a missing flag reads as failure.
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
