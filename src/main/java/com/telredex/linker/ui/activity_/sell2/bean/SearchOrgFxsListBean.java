package com.telredex.linker.ui.activity_.sell2.bean;

import java.util.List;

public class SearchOrgFxsListBean {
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
            private ListGroupBean list_group;

            public ListGroupBean getList_group() {
                return list_group;
            }

            public void setList_group(ListGroupBean list_group) {
                this.list_group = list_group;
            }

            public static class ListGroupBean {
                private List<String> buckets;

                public List<String> getBuckets() {
                    return buckets;
                }

                public void setBuckets(List<String> buckets) {
                    this.buckets = buckets;
                }
            }
        }
    }
}
