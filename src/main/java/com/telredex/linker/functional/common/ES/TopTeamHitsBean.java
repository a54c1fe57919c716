/*
 * Wraps a single HitsBean behind a getter and setter; it is null until set.
 */
package com.telredex.linker.functional.common.ES;

public class TopTeamHitsBean {
    private HitsBean hits;

    public HitsBean getHits() {
        return hits;
    }

    public void setHits(HitsBean hits) {
        this.hits = hits;
    }
}
