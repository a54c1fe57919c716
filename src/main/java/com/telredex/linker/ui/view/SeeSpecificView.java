/*
 * Callback for a customer detail screen: one call delivers a customer record, another the
 * dictionary entries and title choices together for a picker.
 */
package com.telredex.linker.ui.view;

import com.telredex.linker.model.response.CustomerByIdResponse;
import com.telredex.linker.model.response.DictByKeyResponse;
import com.telredex.linker.model.response.TitleDictResopnse;

import java.util.List;

/**
 * A customer's details, with the department and title choices.
 */
public interface SeeSpecificView {
    void getCustomerById(CustomerByIdResponse.Data data);

    void setPickViewData(List<DictByKeyResponse.Data> dictList, List<TitleDictResopnse.Data> titleList);
}
