/*
 * Holds one response: a meta success flag and a data part in which task records sit under three
 * levels of buckets. The outer one_group buckets each hold a userName_group, whose buckets each
 * carry a key and an id_group, whose buckets each hold top_team_hits with a list of hits, each
 * hit's _source being one task record. Every class is a plain holder with no logic: values are
 * stored as given, getters return the same references, and objects and lists start null. Records
 * multiply through the levels: 2 outer buckets, each with 3 user buckets, each with 4 id buckets
 * of 1 hit, give 2 × 3 × 4 × 1 = 24 records.
 */
package com.telredex.linker.ui.activity_.online.gson;

import java.util.List;

public class BfActivityListBean {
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
         * Only field of data; null until set, which cuts off every lookup below it.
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
             * one_group is the outer grouping; its accessors keep the underscore in their names.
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
                 * Outer buckets use BucketsBeanXX; each of the three bucket levels has its own
                 * class because each holds a different child.
                 */
                private List<BucketsBeanXX> buckets;

                public List<BucketsBeanXX> getBuckets() {
                    return buckets;
                }

                public void setBuckets(List<BucketsBeanXX> buckets) {
                    this.buckets = buckets;
                }

                public static class BucketsBeanXX {
                    /**
                     * The only content of an outer bucket; unlike the middle level it carries no
                     * key of its own.
                     */
                    private UserNameGroupBean userName_group;

                    public UserNameGroupBean getUserName_group() {
                        return userName_group;
                    }

                    public void setUserName_group(UserNameGroupBean userName_group) {
                        this.userName_group = userName_group;
                    }

                    public static class UserNameGroupBean {
                        /**
                         * Middle buckets; a caller visiting every record needs one loop here
                         * nested inside the loop over the outer buckets.
                         */
                        private List<BucketsBeanX> buckets;

                        public List<BucketsBeanX> getBuckets() {
                            return buckets;
                        }

                        public void setBuckets(List<BucketsBeanX> buckets) {
                            this.buckets = buckets;
                        }

                        public static class BucketsBeanX {
                            /**
                             * id_group is null until set; a loop must check it before reading its
                             * buckets.
                             */
                            private IdGroupBean id_group;
                            /**
                             * key is the only label among the three bucket levels; it is a String
                             * and null when unset.
                             */
                            private String key;

                            public IdGroupBean getId_group() {
                                return id_group;
                            }

                            public void setId_group(IdGroupBean id_group) {
                                this.id_group = id_group;
                            }

                            public String getKey() {
                                return key;
                            }

                            public void setKey(String key) {
                                this.key = key;
                            }

                            public static class IdGroupBean {
                                /**
                                 * Innermost buckets; an empty list here gives the middle bucket no
                                 * records even when its key is set.
                                 */
                                private List<BucketsBean> buckets;

                                public List<BucketsBean> getBuckets() {
                                    return buckets;
                                }

                                public void setBuckets(List<BucketsBean> buckets) {
                                    this.buckets = buckets;
                                }

                                public static class BucketsBean {
                                    /**
                                     * Each inner bucket reaches its records only through
                                     * top_team_hits, then hits, then hits again.
                                     */
                                    private TopTeamHitsBean top_team_hits;

                                    public TopTeamHitsBean getTop_team_hits() {
                                        return top_team_hits;
                                    }

                                    public void setTop_team_hits(TopTeamHitsBean top_team_hits) {
                                        this.top_team_hits = top_team_hits;
                                    }

                                    public static class TopTeamHitsBean {
                                        /**
                                         * HitsBeanXX is the wrapper object and HitsBeanX the list
                                         * element; the suffixes only keep the nested class names
                                         * apart.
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
                                             * Same field name as the wrapper above: getHits() on
                                             * TopTeamHitsBean returns HitsBeanXX, and getHits() on
                                             * that returns this list.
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
                                                 * _source holds the record itself; get_source
                                                 * returns null when unset.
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
                                                     * taskType, finishFlag and actTimeUse are ints, so
                                                     * they read 0 when absent, and 0 cannot tell a
                                                     * missing value from a real zero.
                                                     */
                                                    private int taskType;
                                                    /**
                                                     * taskId is a String; compare ids with equals, not
                                                     * ==.
                                                     */
                                                    private String taskId;
                                                    /**
                                                     * startTime is kept as text and not parsed here;
                                                     * ordering by it compares strings, which sorts by
                                                     * time only when every value has the same
                                                     * fixed-width format.
                                                     */
                                                    private String startTime;
                                                    private int finishFlag;
                                                    private int actTimeUse;
                                                    /**
                                                     * userName and orgName sit in each record as plain
                                                     * strings, separate from any bucket key; nothing
                                                     * here ties the two together.
                                                     */
                                                    private String userName;
                                                    private String orgName;

                                                    public int getTaskType() {
                                                        return taskType;
                                                    }

                                                    public void setTaskType(int taskType) {
                                                        this.taskType = taskType;
                                                    }

                                                    public String getTaskId() {
                                                        return taskId;
                                                    }

                                                    public void setTaskId(String taskId) {
                                                        this.taskId = taskId;
                                                    }

                                                    public String getStartTime() {
                                                        return startTime;
                                                    }

                                                    public void setStartTime(String startTime) {
                                                        this.startTime = startTime;
                                                    }

                                                    public int getFinishFlag() {
                                                        return finishFlag;
                                                    }

                                                    public void setFinishFlag(int finishFlag) {
                                                        this.finishFlag = finishFlag;
                                                    }

                                                    public int getActTimeUse() {
                                                        return actTimeUse;
                                                    }

                                                    public void setActTimeUse(int actTimeUse) {
                                                        this.actTimeUse = actTimeUse;
                                                    }

                                                    public String getUserName() {
                                                        return userName;
                                                    }

                                                    public void setUserName(String userName) {
                                                        this.userName = userName;
                                                    }

                                                    public String getOrgName() {
                                                        return orgName;
                                                    }

                                                    public void setOrgName(String orgName) {
                                                        this.orgName = orgName;
                                                    }
                                                }
                                            }
                                        }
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
     * false by default, so a meta whose success was never set reads as failure.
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
