/*
 * Models a grouped reply in which user names arrive as bucket keys under
 * data.aggregations.userName_group.buckets, next to a meta success flag. To read the names, call
 * getData(), getAggregations(), getUserName_group() and getBuckets() in that order, then getKey()
 * on each bucket. Any link in that chain may be null, and an empty bucket list means there are no
 * names.
 */
package com.telredex.linker.ui.activity_.sell.gson;

import java.util.List;

public class UserNameGson {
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
             * Duplicate keys are not merged here, so a name that arrives in two buckets shows
             * twice in any list built from getKey().
             */
            private UserNameGroupBean userName_group;

            public UserNameGroupBean getUserName_group() {
                return userName_group;
            }

            public void setUserName_group(UserNameGroupBean userName_group) {
                this.userName_group = userName_group;
            }

            public static class UserNameGroupBean {
                private List<BucketsBean> buckets;

                public List<BucketsBean> getBuckets() {
                    return buckets;
                }

                public void setBuckets(List<BucketsBean> buckets) {
                    this.buckets = buckets;
                }

                public static class BucketsBean {
                    /**
                     * key is the only value a bucket holds, so names come out in the order of the
                     * bucket list.
                     */
                    private String key;

                    public String getKey() {
                        return key;
                    }

                    public void setKey(String key) {
                        this.key = key;
                    }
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
