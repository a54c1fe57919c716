package com.telredex.linker.ui.activity_.sell.gson;

import java.util.List;

public class Org_Product_detail {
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
            private ClassificationCountBean classification_count;
            private DateGroupBean date_group;

            public ClassificationCountBean getClassification_count() {
                return classification_count;
            }

            public void setClassification_count(ClassificationCountBean classification_count) {
                this.classification_count = classification_count;
            }

            public DateGroupBean getDate_group() {
                return date_group;
            }

            public void setDate_group(DateGroupBean date_group) {
                this.date_group = date_group;
            }

            public static class DateGroupBean {
                private List<BucketsBean> buckets;

                public List<BucketsBean> getBuckets() {
                    return buckets;
                }

                public void setBuckets(List<BucketsBean> buckets) {
                    this.buckets = buckets;
                }

                public static class BucketsBean {
                    private TopTeamHitsBean top_team_hits;
                    private String productName;
                    private String productPrice;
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
                    private String key_as_string;

                    public TopTeamHitsBean getTop_team_hits() {
                        return top_team_hits;
                    }

                    public void setTop_team_hits(TopTeamHitsBean top_team_hits) {
                        this.top_team_hits = top_team_hits;
                    }

                    public String getProductName() {
                        return productName;
                    }

                    public void setProductName(String productName) {
                        this.productName = productName;
                    }

                    public String getProductPrice() {
                        return productPrice;
                    }

                    public void setProductPrice(String productPrice) {
                        this.productPrice = productPrice;
                    }

                    public String getBusiness() {
                        return business;
                    }

                    public void setBusiness(String business) {
                        this.business = business;
                    }

                    public String getBatchnumber() {
                        return batchnumber;
                    }

                    public void setBatchnumber(String batchnumber) {
                        this.batchnumber = batchnumber;
                    }

                    public String getOrgArea() {
                        return orgArea;
                    }

                    public void setOrgArea(String orgArea) {
                        this.orgArea = orgArea;
                    }

                    public String getOrgLevel() {
                        return orgLevel;
                    }

                    public void setOrgLevel(String orgLevel) {
                        this.orgLevel = orgLevel;
                    }

                    public String getOrgType() {
                        return orgType;
                    }

                    public void setOrgType(String orgType) {
                        this.orgType = orgType;
                    }

                    public String getHospitaltype() {
                        return hospitaltype;
                    }

                    public void setHospitaltype(String hospitaltype) {
                        this.hospitaltype = hospitaltype;
                    }

                    public String getUserName() {
                        return userName;
                    }

                    public void setUserName(String userName) {
                        this.userName = userName;
                    }

                    public String getDevBy() {
                        return devBy;
                    }

                    public void setDevBy(String devBy) {
                        this.devBy = devBy;
                    }

                    public String getUserBelong() {
                        return userBelong;
                    }

                    public void setUserBelong(String userBelong) {
                        this.userBelong = userBelong;
                    }

                    public String getManager() {
                        return manager;
                    }

                    public void setManager(String manager) {
                        this.manager = manager;
                    }

                    public String getPartnerGroup() {
                        return partnerGroup;
                    }

                    public void setPartnerGroup(String partnerGroup) {
                        this.partnerGroup = partnerGroup;
                    }

                    public String getPartner() {
                        return partner;
                    }

                    public void setPartner(String partner) {
                        this.partner = partner;
                    }

                    public String getKey_as_string() {
                        return key_as_string;
                    }

                    public void setKey_as_string(String key_as_string) {
                        this.key_as_string = key_as_string;
                    }

                    public static class TopTeamHitsBean {
                        private HitsBeanXX hits;

                        public HitsBeanXX getHits() {
                            return hits;
                        }

                        public void setHits(HitsBeanXX hits) {
                            this.hits = hits;
                        }

                        public static class HitsBeanXX {
                            private List<HitsBeanX> hits;

                            public List<HitsBeanX> getHits() {
                                return hits;
                            }

                            public void setHits(List<HitsBeanX> hits) {
                                this.hits = hits;
                            }

                            public static class HitsBeanX {
                                private String _source;

                                public String get_source() {
                                    return _source;
                                }

                                public void set_source(String _source) {
                                    this._source = _source;
                                }
                            }
                        }
                    }
                }
            }

            public static class ClassificationCountBean {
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
