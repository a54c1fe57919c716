/*
 * Carries one question record: its content, type, option list and answer strings, plus correctness
 * and exam-number fields, and it only stores and returns values. Because it implements
 * Serializable, it can be written with Java serialization, which also requires the stored List and
 * every BankOptionsBean in it to be serializable. It appears nested in ExamDBean and as list
 * elements in ExamDetailDBean.
 */
package com.telredex.linker.functional.exam.bean;

import java.io.Serializable;
import java.util.List;

public class BankBean implements Serializable {
    private String id;
    /**
     * The accessors here are named isNewRecord/setNewRecord, while ExamDBean and ExamInfoBean use
     * isIsNewRecord/setIsNewRecord for a field of the same name.
     */
    private boolean isNewRecord;
    private String delMark;
    private String optionNoString;
    private String answerNoString;
    /**
     * examNo is a String here but an int in ExamDBean, and myExamNo below is also an int.
     */
    private String examNo;
    private String subjectContent;
    private int subjectType;
    private List<BankOptionsBean> bankOptions;
    private int isCorrect;
    private int myExamNo;

    public int getMyExamNo() {
        return myExamNo;
    }

    public void setMyExamNo(int myExamNo) {
        this.myExamNo = myExamNo;
    }

    public int getIsCorrect() {
        return isCorrect;
    }

    public void setIsCorrect(int isCorrect) {
        this.isCorrect = isCorrect;
    }

    public String getExamNo() {
        return examNo;
    }

    public void setExamNo(String examNo) {
        this.examNo = examNo;
    }

    public String getAnswerNoString() {
        return answerNoString;
    }

    public void setAnswerNoString(String answerNoString) {
        this.answerNoString = answerNoString;
    }

    public String getOptionNoString() {
        return optionNoString;
    }

    public void setOptionNoString(String optionNoString) {
        this.optionNoString = optionNoString;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public boolean isNewRecord() {
        return isNewRecord;
    }

    public void setNewRecord(boolean newRecord) {
        isNewRecord = newRecord;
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

    /**
     * Returns the stored list itself, so changes made through the returned list change this bean.
     */
    public List<BankOptionsBean> getBankOptions() {
        return bankOptions;
    }

    public void setBankOptions(List<BankOptionsBean> bankOptions) {
        this.bankOptions = bankOptions;
    }

    public String getDelMark() {
        return delMark;
    }

    public void setDelMark(String delMark) {
        this.delMark = delMark;
    }
}
