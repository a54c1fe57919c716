package com.telredex.linker.functional.common.ES;

import java.util.List;

public class HitsBean {
    private List<HitsChildBean> hits;

    public List<HitsChildBean> getHits() {
        return hits;
    }

    public void setHits(List<HitsChildBean> hits) {
        this.hits = hits;
    }
}
