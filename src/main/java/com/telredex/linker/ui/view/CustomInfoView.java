/*
 * Callbacks that deliver a CustomInfoBean, a type with its description, and a list of LevelBean
 * entries to a screen.
 */
package com.telredex.linker.ui.view;

import com.telredex.linker.httpservice.bean.CustomInfoBean;
import com.telredex.linker.httpservice.bean.LevelBean;

import java.util.List;

public interface CustomInfoView {
    void setCustomInfo(CustomInfoBean customInfoBean);

    void setType(String type, String typeDesc);

    void setLevel(List<LevelBean> list);
}
