/*
 * Callback for product pickers, which receive recently used product data and pages of product
 * details.
 */
package com.telredex.linker.ui.view;

import com.telredex.linker.model.response.LatelyDataResponse;
import com.telredex.linker.model.response.ProductInforListReponse;

import java.util.ArrayList;
import java.util.List;

/**
 * Product pickers: recently used products and the product list.
 */
public interface ProduceInfoView {
    void setLatelyData(List<LatelyDataResponse.Data> data);

    /**
     * The flags come as isSearch then hasMore, the reverse of the order in ProduceInfoView1.
     */
    void setProductInfoCustomeData(ArrayList<ProductInforListReponse.ProductDetailInfoList> list, boolean isSearch, boolean hasMore);
}
