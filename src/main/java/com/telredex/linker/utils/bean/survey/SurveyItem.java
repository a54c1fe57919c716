/*
 * Holds one survey question: its subject name, content, type and format, whether it is required,
 * its answer options and score figures, and ids tying it to a survey. Getters and setters read and
 * write the private fields directly, with no conversion or checking. The nested Option class
 * describes one answer choice with its text, an address, a proportion and a count of users who
 * picked it. It is a separate type from the Option imported by WorkItem.
 */
package com.telredex.linker.utils.bean.survey;

import java.io.Serializable;
import java.util.List;

public class SurveyItem implements Serializable {
    private String subjectType;
    private String subjectContent;
    /**
     * An int rather than a boolean, so it reads 0 when never set; this class does not fix the
     * meaning of its values.
     */
    private int required;
    /**
     * Null until setOptions is called; callers that loop over it must allow for that.
     */
    private List<Option> options;
    /**
     * The score figures are kept as Strings, so comparing or averaging them needs parsing first,
     * and text that isn't a number will fail to parse.
     */
    private String maxScore;
    private String minScore;
    private String average;
    private String subjectName;
    private String message;
    private String type;
    private String format;
    /**
     * A plain String with no link to a Survey object; matching it against Survey.id is left to
     * callers.
     */
    private String surId;
    private String id;
    private String surNo;
    private String layoutMark;
    private String subjectFormat;

    public String getSubjectType() {
        return subjectType;
    }

    public void setSubjectType(String subjectType) {
        this.subjectType = subjectType;
    }

    public String getSubjectContent() {
        return subjectContent;
    }

    public void setSubjectContent(String subjectContent) {
        this.subjectContent = subjectContent;
    }

    public int getRequired() {
        return required;
    }

    public void setRequired(int required) {
        this.required = required;
    }

    public List<Option> getOptions() {
        return options;
    }

    public void setOptions(List<Option> options) {
        this.options = options;
    }

    public String getMaxScore() {
        return maxScore;
    }

    public void setMaxScore(String maxScore) {
        this.maxScore = maxScore;
    }

    public String getMinScore() {
        return minScore;
    }

    public void setMinScore(String minScore) {
        this.minScore = minScore;
    }

    public String getAverage() {
        return average;
    }

    public void setAverage(String average) {
        this.average = average;
    }

    public String getSubjectName() {
        return subjectName;
    }

    public void setSubjectName(String subjectName) {
        this.subjectName = subjectName;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getFormat() {
        return format;
    }

    public void setFormat(String format) {
        this.format = format;
    }

    public String getSurId() {
        return surId;
    }

    public void setSurId(String surId) {
        this.surId = surId;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getSurNo() {
        return surNo;
    }

    public void setSurNo(String surNo) {
        this.surNo = surNo;
    }

    public String getLayoutMark() {
        return layoutMark;
    }

    public void setLayoutMark(String layoutMark) {
        this.layoutMark = layoutMark;
    }

    public String getSubjectFormat() {
        return subjectFormat;
    }

    public void setSubjectFormat(String subjectFormat) {
        this.subjectFormat = subjectFormat;
    }

    public static class Option implements Serializable {
        private String address;
        private String optionContent;
        /**
         * Both counts are ints that read 0 until set; nothing here keeps proportion consistent
         * with selectUserNum.
         */
        private int proportion;
        private int selectUserNum;

        public String getOptionContent() {
            return optionContent;
        }

        public void setOptionContent(String optionContent) {
            this.optionContent = optionContent;
        }

        public int getProportion() {
            return proportion;
        }

        public void setProportion(int proportion) {
            this.proportion = proportion;
        }

        public int getSelectUserNum() {
            return selectUserNum;
        }

        public void setSelectUserNum(int selectUserNum) {
            this.selectUserNum = selectUserNum;
        }

        public String getAddress() {
            return address;
        }

        public void setAddress(String address) {
            this.address = address;
        }
    }
}
