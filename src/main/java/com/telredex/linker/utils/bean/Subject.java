/*
 * Serializable question record holding an id, text, an int type and a deletion mark.
 * SelectSubjectAdapter matches items by id and shows subjectContent with a row number.
 */
package com.telredex.linker.utils.bean;

import java.io.Serializable;

public class Subject implements Serializable {

    /**
     * SelectSubjectAdapter treats subjects with equal ids as the same item and calls equals on
     * this value, so it should not be null there.
     */
    public String id;
    public String subjectContent;
    /**
     * An int code; the values it can take are not defined here.
     */
    public int subjectType;
    /**
     * Stored as a string; nothing here reads it.
     */
    public String delMark;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getSubjectContent() {
        return subjectContent;
    }

    public void setSubjectContent(String subjectContent) {
        this.subjectContent = subjectContent;
    }

    public int getSubjectType() {
        return subjectType;
    }

    public void setSubjectType(int subjectType) {
        this.subjectType = subjectType;
    }


    public String getDelMark() {
        return delMark;
    }

    public void setDelMark(String delMark) {
        this.delMark = delMark;
    }


}
