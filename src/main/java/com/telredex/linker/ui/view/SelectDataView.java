/*
 * Callback for a selection screen: selectable data, tab details and tab products arrive in
 * separate calls, and setEmpty signals that there is no content.
 */
package com.telredex.linker.ui.view;

import com.telredex.linker.httpservice.bean.SelectDataBean;
import com.telredex.linker.httpservice.bean.TabDetailBean;
import com.telredex.linker.httpservice.bean.TabProductBean;

import java.util.List;

/**
 * Knowledge files to select, with their tabs.
 */
public interface SelectDataView {
    void setEmpty();

    void setData(List<SelectDataBean> data);

    void setTabDetail(List<TabDetailBean> detailList);

    void setTabProduct(List<TabProductBean> productList);
}
