/*
 * Callbacks a screen implements: a no-argument createCustomer notice, dictionary and title lists
 * for setPickViewData, and a list of DutiesBean entries.
 */
package com.telredex.linker.ui.view;

import com.telredex.linker.httpservice.bean.DutiesBean;
import com.telredex.linker.model.response.DictByKeyResponse;
import com.telredex.linker.model.response.TitleDictResopnse;

import java.util.List;

public interface AddCustomerOTCView {
    void createCustomer();

    void setPickViewData(List<DictByKeyResponse.Data> dictList, List<TitleDictResopnse.Data> titleList);

    void setDuties(List<DutiesBean> dates);
}
