package com.telredex.linker.functional.common;

import com.telredex.linker.functional.common.ES.BucketsBean;
import java.util.List;

public class EsBean {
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
            private EsGroupBean es_group;

            public EsGroupBean getEs_group() {
                return es_group;
            }

            public void setEs_group(EsGroupBean es_group) {
                this.es_group = es_group;
            }

            public static class EsGroupBean {
                private List<BucketsBean> buckets;

                public List<BucketsBean> getBuckets() {
                    return buckets;
                }

                public void setBuckets(List<BucketsBean> buckets) {
                    this.buckets = buckets;
                }
            }
        }
    }
}
