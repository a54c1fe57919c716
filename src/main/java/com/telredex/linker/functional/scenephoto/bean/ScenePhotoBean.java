/*
 * Wraps a page of scene photos: meta carries a success flag, and data carries a list of PhotoBean
 * entries with a count. Callers reach the photos through getData().getList(), and each link in
 * that chain is null while unset.
 */
package com.telredex.linker.functional.scenephoto.bean;

import java.util.List;

public class ScenePhotoBean {
    private MetaBean meta;
    private DataBean data;

    public MetaBean getMeta() {
        return meta;
    }

    public void setMeta(MetaBean meta) {
        this.meta = meta;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Holds only a success flag, which is false until set.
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

    public static class DataBean {
        /**
         * Null until set; count is a separate int, and nothing here derives it from the list size.
         */
        private List<PhotoBean> list;
        private int count;

        public List<PhotoBean> getList() {
            return list;
        }

        public void setList(List<PhotoBean> list) {
            this.list = list;
        }

        public int getCount() {
            return count;
        }

        public void setCount(int count) {
            this.count = count;
        }
    }
}
