package com.telredex.linker.ui.activity_.sell2.bean;

import java.util.List;

public class SellFxsBucketsBean {
    private TopTeamHitsBean top_team_hits;
    private TotalQuotaBean total_quota;
    private TotalSalesBean total_sales;

    public TopTeamHitsBean getTop_team_hits() {
        return top_team_hits;
    }

    public void setTop_team_hits(TopTeamHitsBean top_team_hits) {
        this.top_team_hits = top_team_hits;
    }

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

    public static class TopTeamHitsBean {
        private HitsBean hits;

        public HitsBean getHits() {
            return hits;
        }

        public void setHits(HitsBean hits) {
            this.hits = hits;
        }

        public static class HitsBean {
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

                public static class SourceBean {
                    private String productId;
                    private String productName;
                    private String productFactory;
                    private String productGuige;
                    private String orgId;
                    private String orgName;
                    private String orgArea;
                    private String userName;
                    private String belongId;

                    public String getProductId() {
                        return productId;
                    }

                    public void setProductId(String productId) {
                        this.productId = productId;
                    }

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

                    public String getOrgId() {
                        return orgId;
                    }

                    public void setOrgId(String orgId) {
                        this.orgId = orgId;
                    }

                    public String getOrgName() {
                        return orgName;
                    }

                    public void setOrgName(String orgName) {
                        this.orgName = orgName;
                    }

                    public String getOrgArea() {
                        return orgArea;
                    }

                    public void setOrgArea(String orgArea) {
                        this.orgArea = orgArea;
                    }

                    public String getUserName() {
                        return userName;
                    }

                    public void setUserName(String userName) {
                        this.userName = userName;
                    }

                    public String getBelongId() {
                        return belongId;
                    }

                    public void setBelongId(String belongId) {
                        this.belongId = belongId;
                    }
                }
            }
        }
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
}
