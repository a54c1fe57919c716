/*
 * Holds one bucket: a String key, an int doc_count, and nested EsCountBean, EsGroupBean and
 * TopTeamHitsBean values. The accessors keep the underscore field names, as in getDoc_count and
 * getTop_team_hits.
 */
package com.telredex.linker.functional.common.ES;

public class BucketsBean {
    private String key;

    /**
     * doc_count is a primitive, so an unset count reads as 0, while the three object fields stay
     * null.
     */
    private int doc_count;
    private EsCountBean esCount;
    private EsGroupBean es_group;
    private TopTeamHitsBean top_team_hits;

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public int getDoc_count() {
        return doc_count;
    }

    public void setDoc_count(int doc_count) {
        this.doc_count = doc_count;
    }

    public EsCountBean getEsCount() {
        return esCount;
    }

    public void setEsCount(EsCountBean esCount) {
        this.esCount = esCount;
    }

    public EsGroupBean getEs_group() {
        return es_group;
    }

    public void setEs_group(EsGroupBean es_group) {
        this.es_group = es_group;
    }

    public TopTeamHitsBean getTop_team_hits() {
        return top_team_hits;
    }

    public void setTop_team_hits(TopTeamHitsBean top_team_hits) {
        this.top_team_hits = top_team_hits;
    }
}
