/*
 * Groups one question of a daily question set with its answer options, held as DailyQuestionBean
 * objects. It also keeps the correct answer and whether the user got it right. It only stores and
 * returns values and checks nothing.
 */
package com.telredex.linker.functional.dailyQuestion.bean;

import java.util.List;

public class QuestionDetailBean {
    private String createDate;        //      时间
    private String bankId;        //      题库id
    private String examContent;        //        考试内容
    /**
     * correctAnswer and optionNoString are independent strings. Nothing here compares them or sets
     * isCorrect from them.
     */
    private String correctAnswer;	//正确答案
    private String optionNoString;        //        回答正确答案
    private String userId;        //     用户id
    /**
     * Defaults to 0 when never set, which reads as answered wrongly.
     */
    private int isCorrect;        //     是否答错  0:错了     1:对了
    private String subjectType;        //   题目类型
    private List<DailyQuestionBean> bankOptions;       //    答案选项内容

    public String getSubjectType() {
        return subjectType;
    }

    public void setSubjectType(String subjectType) {
        this.subjectType = subjectType;
    }

    /**
     * Returns the very list object the setter stored, or null if none was set, so changes made to
     * that list show through here.
     */
    public List<DailyQuestionBean> getBankOptions() {
        return bankOptions;
    }

    public void setBankOptions(List<DailyQuestionBean> bankOptions) {
        this.bankOptions = bankOptions;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getBankId() {
        return bankId;
    }

    public void setBankId(String bankId) {
        this.bankId = bankId;
    }

    public String getExamContent() {
        return examContent;
    }

    public void setExamContent(String examContent) {
        this.examContent = examContent;
    }

    public int getIsCorrect() {
        return isCorrect;
    }

    public void setIsCorrect(int isCorrect) {
        this.isCorrect = isCorrect;
    }

    public String getCreateDate() {
        return createDate;
    }

    public void setCreateDate(String createDate) {
        this.createDate = createDate;
    }

    public String getCorrectAnswer() {
        return correctAnswer;
    }

    public void setCorrectAnswer(String correctAnswer) {
        this.correctAnswer = correctAnswer;
    }

    public String getOptionNoString() {
        return optionNoString;
    }

    public void setOptionNoString(String optionNoString) {
        this.optionNoString = optionNoString;
    }
}
