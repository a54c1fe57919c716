/*
 * Response holder for the scrolling notices. meta says whether the call worked; data is the list
 * of ScrollNoticeBean entries and is null when missing.
 */
package com.telredex.linker.ui.activity_.main.gson;

import java.util.List;

public class SummaryNotice {
    private MetaBean meta;
    private List<ScrollNoticeBean> data;

    public MetaBean getMeta() {
        return meta;
    }

    public void setMeta(MetaBean meta) {
        this.meta = meta;
    }

    public List<ScrollNoticeBean> getData() {
        return data;
    }

    public void setData(List<ScrollNoticeBean> data) {
        this.data = data;
    }

    public static class MetaBean {
        /**
         * success defaults to false, so a response without it counts as failed.
         */
        private boolean success;

        public boolean isSuccess() {
            return success;
        }

        public void setSuccess(boolean success) {
            this.success = success;
        }
    }
}
