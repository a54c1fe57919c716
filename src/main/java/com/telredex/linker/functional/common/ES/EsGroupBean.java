/*
 * Holds a grouping aggregation's bucket list, which is null until set and stored without copying.
 */
package com.telredex.linker.functional.common.ES;

import java.util.List;

/**
 * A terms aggregation: its buckets.
 */
public class EsGroupBean {
    private List<BucketsBean> buckets;

    public List<BucketsBean> getBuckets() {
        return buckets;
    }

    public void setBuckets(List<BucketsBean> buckets) {
        this.buckets = buckets;
    }
}
