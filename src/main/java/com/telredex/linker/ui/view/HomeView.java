/*
 * Home screen callbacks: team and personal task lists, each with refresh and load-more flags for
 * how the list is applied, plus daily percentage strings and a team-user notice.
 */
package com.telredex.linker.ui.view;

import com.telredex.linker.utils.bean.Task;

import java.util.List;

public interface HomeView {
    /**
     * 获取团队计划列表数据
     *
     * @param todayTaskList
     */
    void getTeamHomeList(List<Task> todayTaskList, boolean isRefresh, boolean loadMore);

    /**
     * 获取个人计划列表数据
     *
     * @param todayTaskList
     */
    void getHomeList(List<Task> todayTaskList, boolean isRefresh, boolean loadMore);

    /**
     * 获取每日计划百分比
     *
     * @param list
     */
    void getDayByYeahMonth(List<String> list);

    /**
     * 设置团队成员的数据
     */
    void getTeamUserList();
}
