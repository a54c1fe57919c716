package com.telredex.linker.ui.view;

import com.telredex.linker.model.response.VisitTypeResponse;

import java.util.List;

/**
 * Creation success carries the visit id and an integer status, and failure carries a message.
 */
public interface CreateTaskView {
    /**
     *  获取拜访内容
     * @param visitTypeList
     */
    void getVisitType(List<VisitTypeResponse.Data> visitTypeList);

    /**
     * 创建计划成功
     * @param visitId
     * @param visitStatus
     */
    void createTaskSuccess(String visitId,int visitStatus);

    /**
     * 创建计划失败
     * @param msg
     */
    void createTaskFail(String msg);
}
