/*
 * Reply wrapper whose data is a list of PCAChildrenBean trees rather than a single object, with
 * meta holding the success flag. It and its MetaBean are Serializable, so the whole reply can go
 * through Java serialization, since the node type is Serializable too.
 */
package com.telredex.linker.functional.taskVisualization.bean;

import java.io.Serializable;
import java.util.List;

public class PCABean implements Serializable {
    private MetaBean meta;
    private List<PCAChildrenBean> data;

    public MetaBean getMeta() {
        return meta;
    }

    public void setMeta(MetaBean meta) {
        this.meta = meta;
    }

    public List<PCAChildrenBean> getData() {
        return data;
    }

    public void setData(List<PCAChildrenBean> data) {
        this.data = data;
    }

    /**
     * Must stay Serializable, because PCABean holds it as a field and serializing PCABean writes
     * it along.
     */
    public static class MetaBean implements Serializable {
        private boolean success;

        public boolean isSuccess() {
            return success;
        }

        public void setSuccess(boolean success) {
            this.success = success;
        }
    }
}
