/*
 * Callbacks a feedback screen implements: feedback labels, a no-argument notice for quick
 * sign-out, and task detail data.
 */
package com.telredex.linker.ui.view;

import com.telredex.linker.model.response.FeekbackReponse;
import com.telredex.linker.model.response.TaskResponse;

import java.util.List;

public interface FeekbackView {
    /**
     * 拿到反馈标签的回调
     *
     * @param label
     */
    void getFeekbackLable(List<FeekbackReponse.FeekbackData> label);

    /**
     * 快速签退成功的回调
     *
     */
    void miniSignOut();

    /**
     * 拿到详情数据
     *
     * @param data
     */
    void getTask(TaskResponse.Data data);
}
