/*
 * Models a reply whose data holds a product list and a list of area strings, next to a meta
 * success flag. Both lists have getters but no setters, so they stay null unless filled
 * reflectively, and callers must null-check them. Each product carries only its name.
 */
package com.telredex.linker.ui.activity_.sell2.bean;

import java.util.List;

public class DirectorBean {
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

    public static class DataBean {
        private List<ProductBean> productList;
        private List<String> areaList;

        public List<ProductBean> getProductList() {
            return productList;
        }

        public List<String> getAreaList() {
            return areaList;
        }

        public static class ProductBean {
            private String productName;

            public String getProductName() {
                return productName;
            }
        }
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
