/*
 * Callbacks with separate success and failure notices for createOrg, three DictionaryResponse
 * lists for the picker, and POI results with district and adcode tips.
 */
package com.telredex.linker.ui.view;

import com.telredex.linker.httpservice.bean.PoiBean;
import com.telredex.linker.model.response.DictionaryResponse;

import java.util.List;

public interface AddDevicesView {
    void createOrgSuc();
    void createOrgFail();
    void setPickViewData(List<DictionaryResponse.Data> firstList, List<DictionaryResponse.Data> secondList, List<DictionaryResponse.Data>thridList);

    void setLocation(List<PoiBean> poiList, String tipsDistrict, String tipsAdcode);
}
