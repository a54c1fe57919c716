package com.telredex.linker.ui.activity_.sell2.bean;

import com.telredex.linker.ui.activity_.sell.gson.SellProduct;
import java.util.List;

public class FxsProductDetailBean {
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
            private TotalQuotaBean total_quota;
            private TotalSalesBean total_sales;
            private OrgAreaGroupBean orgArea_group;
            private UserNameGroupBean userName_group;
            private OrgIdGroupBean orgId_group;
            private PartnerGroupBean partner_group;

            public TotalQuotaBean getTotal_quota() {
                return total_quota;
            }

            public void setTotal_quota(TotalQuotaBean total_quota) {
                this.total_quota = total_quota;
            }

            public TotalSalesBean getTotal_sales() {
                return total_sales;
            }

            public void setTotal_sales(TotalSalesBean total_sales) {
                this.total_sales = total_sales;
            }

            public OrgAreaGroupBean getOrgArea_group() {
                return orgArea_group;
            }

            public void setOrgArea_group(OrgAreaGroupBean orgArea_group) {
                this.orgArea_group = orgArea_group;
            }

            public UserNameGroupBean getUserName_group() {
                return userName_group;
            }

            public void setUserName_group(UserNameGroupBean userName_group) {
                this.userName_group = userName_group;
            }

            public OrgIdGroupBean getOrgId_group() {
                return orgId_group;
            }

            public void setOrgId_group(OrgIdGroupBean orgId_group) {
                this.orgId_group = orgId_group;
            }

            public PartnerGroupBean getPartner_group() {
                return partner_group;
            }

            public void setPartner_group(PartnerGroupBean partner_group) {
                this.partner_group = partner_group;
            }

            public static class TotalQuotaBean {
                private double value;

                public double getValue() {
                    return value;
                }

                public void setValue(double value) {
                    this.value = value;
                }
            }

            public static class TotalSalesBean {
                private double value;

                public double getValue() {
                    return value;
                }

                public void setValue(double value) {
                    this.value = value;
                }
            }

            public static class OrgAreaGroupBean {
                private List<SellProduct> buckets;

                public List<SellProduct> getBuckets() {
                    return buckets;
                }

                public void setBuckets(List<SellProduct> buckets) {
                    this.buckets = buckets;
                }
            }

            public static class UserNameGroupBean {
                private List<SellProduct> buckets;

                public List<SellProduct> getBuckets() {
                    return buckets;
                }

                public void setBuckets(List<SellProduct> buckets) {
                    this.buckets = buckets;
                }
            }

            public static class OrgIdGroupBean {
                private List<SellProduct> buckets;

                public List<SellProduct> getBuckets() {
                    return buckets;
                }

                public void setBuckets(List<SellProduct> buckets) {
                    this.buckets = buckets;
                }
            }

            public static class PartnerGroupBean {
                private List<SellProduct> buckets;

                public List<SellProduct> getBuckets() {
                    return buckets;
                }

                public void setBuckets(List<SellProduct> buckets) {
                    this.buckets = buckets;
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
