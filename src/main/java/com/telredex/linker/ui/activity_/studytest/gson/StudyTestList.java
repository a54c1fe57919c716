/*
 * Pairs a type string with a list of Subject items, set in the constructor and replaceable through
 * the setters.
 */
package com.telredex.linker.ui.activity_.studytest.gson;

import com.telredex.linker.utils.bean.Subject;

import java.util.List;

public class StudyTestList {
    public String type;
    /**
     * The list is stored as given, not copied, so later changes to the caller's list show here.
     */
    public List<Subject> studyTestList;

    public StudyTestList(String type, List<Subject> StudyTestList) {
        this.type = type;
        this.studyTestList = StudyTestList;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public List<Subject> getStudyTestList() {
        return studyTestList;
    }

    public void setStudyTestList(List<Subject> StudyTestList) {
        this.studyTestList = StudyTestList;
    }
}
