/*
 * Holds a list of hit entries, which is null until set; the setter keeps the caller's list without
 * copying.
 */
package com.telredex.linker.functional.common.ES;

import java.util.List;

/**
 * The hits of a top-hits aggregation.
 */
public class HitsBean {
    private List<HitsChildBean> hits;

    public List<HitsChildBean> getHits() {
        return hits;
    }

    public void setHits(List<HitsChildBean> hits) {
        this.hits = hits;
    }
}
