package com.telredex.linker.ui.activity_.sell2.bean;

public class FxsShenYuBean {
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

    public static class MetaBean {
        private boolean success;

        public boolean isSuccess() {
            return success;
        }

        public void setSuccess(boolean success) {
            this.success = success;
        }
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
    }
}
