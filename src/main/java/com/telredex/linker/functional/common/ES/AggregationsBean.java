/*
 * Holds two nested results, an EsCountBean and an EsGroupBean, behind plain getters and setters;
 * both stay null until set.
 */
package com.telredex.linker.functional.common.ES;

public class AggregationsBean {
    private EsCountBean esCount;
    private EsGroupBean es_group;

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
}
