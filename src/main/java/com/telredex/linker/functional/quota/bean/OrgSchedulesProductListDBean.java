/*
 * Holds a list of ProductGroupDBean together with a separate product count.
 */
package com.telredex.linker.functional.quota.bean;

import java.util.List;

public class OrgSchedulesProductListDBean {
    private List<ProductGroupDBean> productList;
    /**
     * productCount is stored apart from productList; nothing here keeps it equal to the list's
     * size.
     */
    private int productCount;

    public List<ProductGroupDBean> getProductList() {
        return productList;
    }

    public void setProductList(List<ProductGroupDBean> productList) {
        this.productList = productList;
    }

    public int getProductCount() {
        return productCount;
    }

    public void setProductCount(int productCount) {
        this.productCount = productCount;
    }
}
