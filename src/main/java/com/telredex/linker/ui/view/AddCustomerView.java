/*
 * Same callbacks as AddCustomerOTCView without the duties list: a createCustomer notice and
 * dictionary and title lists.
 */
package com.telredex.linker.ui.view;

import com.telredex.linker.model.response.DictByKeyResponse;
import com.telredex.linker.model.response.TitleDictResopnse;

import java.util.List;

public interface AddCustomerView {
    void createCustomer();

    void setPickViewData(List<DictByKeyResponse.Data> dictList, List<TitleDictResopnse.Data> titleList);
}
