/*
 * Top-level holder of a search reply: a MetaBean carrying only a success flag, and an EsDataBean
 * with the aggregations. Both references start null, and an unset success reads false.
 */
package com.telredex.linker.functional.common;

import com.telredex.linker.functional.common.ES.EsDataBean;

/**
 * A search reply: meta and the aggregation data.
 */
public class EsBean {
    private MetaBean meta;
    private EsDataBean data;

    public MetaBean getMeta() {
        return meta;
    }

    public void setMeta(MetaBean meta) {
        this.meta = meta;
    }

    public EsDataBean getData() {
        return data;
    }

    public void setData(EsDataBean data) {
        this.data = data;
    }

    /**
     * Being static, it can be built without an enclosing EsBean instance.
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
