/*
 * Serializable record of one exam and one user's attempt at it. It holds the exam's ids, schedule,
 * state and type (each paired with a label field), the user's answer times, score, counters,
 * creator name and QR addresses. Most values are strings, including times and yes/no flags.
 * userScore, fieldNum and quizNum are primitives that default to 0. isHistory and examLabel are
 * boxed Integers that may be null. Accessors only store and return values; isHistory has no
 * accessor.
 */
package com.telredex.linker.utils.bean;

import java.io.Serializable;

public class StudyTest implements Serializable {

    public String id;
    public String createDate;
    public String updateDate;
    public String examId;
    public String startTime;
    public String endTime;
    /**
     * Each state or type code has a matching ...Label string; nothing here keeps the pair
     * consistent.
     */
    public String examState;
    public String examStateLabel;
    public String examType;
    public String examTypeLabel;
    public String userId;
    /**
     * isCreateUser, isTerminate and isProgress are strings, so checks on them must compare text,
     * not booleans.
     */
    public String isCreateUser;
    public String userRecordId;
    /**
     * Answer times are stored apart from startTime and endTime, so the exam window and the user's
     * own attempt can differ.
     */
    public String startAnswerTime;
    public String endAnswerTime;
    public String isTerminate;
    /**
     * An unset score reads as 0, the same as a real zero.
     */
    public int userScore;
    public String isProgress;
    public int fieldNum;
    public int quizNum;
    public String createByName;
    public String examName;
    /**
     * Two QR address fields are kept side by side; each has its own accessor pair.
     */
    public String examQrcodeAddr;
    public String examQrcodeAddrAPP;
    /**
     * Public only, with no getter or setter; boxed, so null when unset.
     */
    public Integer isHistory;
    public Integer examLabel;//0：自考；1：分配

    /**
     * Returns the boxed value; comparing it with an int literal unboxes it and throws if it is
     * null.
     */
    public Integer getExamLabel() {
        return examLabel;
    }

    public void setExamLabel(Integer examLabel) {
        this.examLabel = examLabel;
    }

    /**
     * Primitive, so no null case; see the field note on 0.
     */
    public int getUserScore() {
        return userScore;
    }

    public void setUserScore(int userScore) {
        this.userScore = userScore;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getCreateDate() {
        return createDate;
    }

    public void setCreateDate(String createDate) {
        this.createDate = createDate;
    }

    public String getUpdateDate() {
        return updateDate;
    }

    public void setUpdateDate(String updateDate) {
        this.updateDate = updateDate;
    }

    public String getExamId() {
        return examId;
    }

    public void setExamId(String examId) {
        this.examId = examId;
    }

    public String getStartTime() {
        return startTime;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public String getEndTime() {
        return endTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public String getExamState() {
        return examState;
    }

    public void setExamState(String examState) {
        this.examState = examState;
    }

    public String getExamStateLabel() {
        return examStateLabel;
    }

    public void setExamStateLabel(String examStateLabel) {
        this.examStateLabel = examStateLabel;
    }

    public String getExamType() {
        return examType;
    }

    public void setExamType(String examType) {
        this.examType = examType;
    }

    public String getExamTypeLabel() {
        return examTypeLabel;
    }

    public void setExamTypeLabel(String examTypeLabel) {
        this.examTypeLabel = examTypeLabel;
    }

    public String getEndAnswerTime() {
        return endAnswerTime;
    }

    public void setEndAnswerTime(String endAnswerTime) {
        this.endAnswerTime = endAnswerTime;
    }

    public String getStartAnswerTime() {
        return startAnswerTime;
    }

    public void setStartAnswerTime(String startAnswerTime) {
        this.startAnswerTime = startAnswerTime;
    }

    public int getFieldNum() {
        return fieldNum;
    }

    public void setFieldNum(int fieldNum) {
        this.fieldNum = fieldNum;
    }

    public int getQuizNum() {
        return quizNum;
    }

    public void setQuizNum(int quizNum) {
        this.quizNum = quizNum;
    }

    public String getCreateByName() {
        return createByName;
    }

    public void setCreateByName(String createByName) {
        this.createByName = createByName;
    }

    public String getExamName() {
        return examName;
    }

    public void setExamName(String examName) {
        this.examName = examName;
    }

    public String getExamQrcodeAddr() {
        return examQrcodeAddr;
    }

    public void setExamQrcodeAddr(String examQrcodeAddr) {
        this.examQrcodeAddr = examQrcodeAddr;
    }

    public String getExamQrcodeAddrAPP() {
        return examQrcodeAddrAPP;
    }

    public void setExamQrcodeAddrAPP(String examQrcodeAddrAPP) {
        this.examQrcodeAddrAPP = examQrcodeAddrAPP;
    }

    public String getUserRecordId() {
        return userRecordId;
    }

    public void setUserRecordId(String userRecordId) {
        this.userRecordId = userRecordId;
    }

    public String getIsCreateUser() {
        return isCreateUser;
    }

    public void setIsCreateUser(String isCreateUser) {
        this.isCreateUser = isCreateUser;
    }

    public String getIsTerminate() {
        return isTerminate;
    }

    public void setIsTerminate(String isTerminate) {
        this.isTerminate = isTerminate;
    }

    public String getIsProgress() {
        return isProgress;
    }

    public void setIsProgress(String isProgress) {
        this.isProgress = isProgress;
    }
}
