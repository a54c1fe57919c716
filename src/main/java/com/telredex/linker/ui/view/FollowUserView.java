/*
 * Callbacks delivering colleagues: lists grouped by same department from
 * FollowUserByOfficeResponse, and a flat list of TeamUser entries.
 */
package com.telredex.linker.ui.view;

import com.telredex.linker.model.response.FollowUserByOfficeResponse;
import com.telredex.linker.utils.bean.TeamUser;

import java.util.List;

public interface FollowUserView {
    /**
     * 获取同办公室人员列表的回调
     *
     * @param departments
     */
    void getFollowUserByOffice(List<FollowUserByOfficeResponse.SameDepartList> departments);

    /**
     * 获取办公室人员列表的回调
     *
     * @param follows
     */
    void getFollowUser(List<TeamUser> follows);
}
