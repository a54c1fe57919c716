/*
 * A Serializable holder for the selected departments, keyed by String. LinkedHashMap keeps entries
 * in insertion order, so iteration follows the order in which selections were added.
 */
package com.telredex.linker.model;

import com.telredex.linker.model.levelitem.DepartmentGroupBo;

import java.io.Serializable;
import java.util.LinkedHashMap;

/**
 * 已经选择人员
 */

public class SelectTeamBean implements Serializable {

    LinkedHashMap<String ,DepartmentGroupBo> selectedDepartLinkHashList;

    public LinkedHashMap<String, DepartmentGroupBo> getSelectedDepartLinkHashList() {
        return selectedDepartLinkHashList;
    }

    public void setSelectedDepartLinkHashList(LinkedHashMap<String, DepartmentGroupBo> selectedDepartLinkHashList) {
        this.selectedDepartLinkHashList = selectedDepartLinkHashList;
    }
}
