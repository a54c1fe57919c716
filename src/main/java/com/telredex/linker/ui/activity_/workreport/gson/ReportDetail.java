/*
 * Wraps the reply for a single report: meta holds a success flag that reads false when never set,
 * and data is one WorkReport carrying its pictures and comments.
 */
package com.telredex.linker.ui.activity_.workreport.gson;

import com.telredex.linker.ui.activity_.workreport.beans.WorkReport;

public class ReportDetail {
    private MetaBean meta;
    /**
     * Null unless set.
     */
    private WorkReport data;

    public MetaBean getMeta() {
        return meta;
    }

    public void setMeta(MetaBean meta) {
        this.meta = meta;
    }

    public WorkReport getData() {
        return data;
    }

    public void setData(WorkReport data) {
        this.data = data;
    }

    public static class MetaBean {
        private boolean success;

        public boolean getSuccess() {
            return success;
        }

        public void setSuccess(boolean success) {
            this.success = success;
        }
    }
}
