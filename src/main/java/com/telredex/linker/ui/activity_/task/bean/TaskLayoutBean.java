package com.telredex.linker.ui.activity_.task.bean;

import java.util.List;

public class TaskLayoutBean {
    private MetaBean meta;
    private List<LayoutItemBean> data;

    public MetaBean getMeta() {
        return meta;
    }

    public void setMeta(MetaBean meta) {
        this.meta = meta;
    }

    public List<LayoutItemBean> getData() {
        return data;
    }

    public void setData(List<LayoutItemBean> data) {
        this.data = data;
    }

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
