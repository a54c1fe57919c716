package com.telredex.linker.ui.view;

import com.telredex.linker.model.response.MyNoticeListResponse;

/**
 * Notice lists: the user's own notices, all notices, and the empty state.
 */
public interface NotifyView {
    void getMyNoticeList(MyNoticeListResponse.Data data, boolean hasNext);

    void getNoticeList(MyNoticeListResponse.Data data, boolean hasNext);

    void setEmpty();
}
