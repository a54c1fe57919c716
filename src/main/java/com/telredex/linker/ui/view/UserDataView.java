package com.telredex.linker.ui.view;

import com.telredex.linker.model.response.UserDataResponse;

/**
 * The user's profile data.
 */
public interface UserDataView {
    void getUserData(UserDataResponse.Data data);
}
