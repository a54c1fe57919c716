/*
 * Holds one exam entry, with its score, way and time strings and the question it refers to as a
 * nested BankBean, and has no logic beyond getters and setters. Object fields that were never set
 * stay null and numbers stay 0, so callers reading getBank() must handle null.
 */
package com.telredex.linker.functional.exam.bean;

public class ExamDBean {

    private String id;
    private boolean isNewRecord;
    private String examId;
    private int examNo;
    private int bankScore;
    private String times;
    private String examWay;
    /**
     * subjectType exists both here and inside bank, and nothing in either class keeps the two
     * values in step.
     */
    private BankBean bank;
    private int subjectType;
    private String examName;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public boolean isIsNewRecord() {
        return isNewRecord;
    }

    public void setIsNewRecord(boolean isNewRecord) {
        this.isNewRecord = isNewRecord;
    }

    public String getExamId() {
        return examId;
    }

    public void setExamId(String examId) {
        this.examId = examId;
    }

    public int getExamNo() {
        return examNo;
    }

    public void setExamNo(int examNo) {
        this.examNo = examNo;
    }


    public int getBankScore() {
        return bankScore;
    }

    public void setBankScore(int bankScore) {
        this.bankScore = bankScore;
    }

    public String getTimes() {
        return times;
    }

    public void setTimes(String times) {
        this.times = times;
    }

    public String getExamWay() {
        return examWay;
    }

    public void setExamWay(String examWay) {
        this.examWay = examWay;
    }

    public BankBean getBank() {
        return bank;
    }

    public void setBank(BankBean bank) {
        this.bank = bank;
    }

    public int getSubjectType() {
        return subjectType;
    }

    public void setSubjectType(int subjectType) {
        this.subjectType = subjectType;
    }

    public String getExamName() {
        return examName;
    }

    public void setExamName(String examName) {
        this.examName = examName;
    }
}
