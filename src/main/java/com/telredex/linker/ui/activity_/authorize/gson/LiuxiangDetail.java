package com.telredex.linker.ui.activity_.authorize.gson;

import java.io.Serializable;
import java.util.List;

public class LiuxiangDetail implements Serializable {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean implements Serializable {
        private HitsBeanX hits;

        public HitsBeanX getHits() {
            return hits;
        }

        public void setHits(HitsBeanX hits) {
            this.hits = hits;
        }

        public static class HitsBeanX implements Serializable {
            private List<HitsBean> hits;

            public List<HitsBean> getHits() {
                return hits;
            }

            public void setHits(List<HitsBean> hits) {
                this.hits = hits;
            }

            public static class HitsBean implements Serializable {
                private SourceBean _source;

                public SourceBean get_source() {
                    return _source;
                }

                public void set_source(SourceBean _source) {
                    this._source = _source;
                }

                public static class SourceBean implements Serializable {
                    private String incomedate;
                    private String salesCount;
                    private String salesAmount;

                    public String getIncomedate() {
                        return incomedate;
                    }

                    public void setIncomedate(String incomedate) {
                        this.incomedate = incomedate;
                    }

                    public String getSalesCount() {
                        return salesCount;
                    }

                    public void setSalesCount(String salesCount) {
                        this.salesCount = salesCount;
                    }

                    public String getSalesAmount() {
                        return salesAmount;
                    }

                    public void setSalesAmount(String salesAmount) {
                        this.salesAmount = salesAmount;
                    }
                }
            }
        }
    }
}
