/*
 * Callback for a screen that receives a page of customer organization entries, a next-page value
 * and a refresh flag.
 */
package com.telredex.linker.ui.view;

import com.telredex.linker.model.response.OrganizationResopnse;

import java.util.ArrayList;

/**
 * My customers list screens.
 */
public interface MyCustomerView {
    void setCustomeData(ArrayList<OrganizationResopnse.DocDetailInfoList> docDetailInfoList, String nextPage, boolean isRefresh);
}
