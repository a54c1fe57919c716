package com.telredex.linker.ui.view;

import com.telredex.linker.model.response.LatelyDataResponse;
import com.telredex.linker.model.response.ProductInforListReponse;

import java.util.ArrayList;
import java.util.List;

/**
 * The product information screen: recently used products and the product list.
 */
public interface ProduceInfoView1 {
    void setLatelyData(List<LatelyDataResponse.Data> data);

    void setProductInfoCustomeData(ArrayList<ProductInforListReponse.ProductDetailInfoList> list, boolean hasMore, boolean isSearch);
}
