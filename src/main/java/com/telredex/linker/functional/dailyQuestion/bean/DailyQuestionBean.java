/*
 * Holds one answer option of a daily question as plain fields, with a getter and setter for each
 * field. It does no validation and computes nothing. QuestionDetailBean keeps a list of these as
 * the options of one question.
 */
package com.telredex.linker.functional.dailyQuestion.bean;

public class DailyQuestionBean {
    /**
     * Times and dates are kept as strings exactly as they were set. No format is parsed or checked
     * here.
     */
    private String createTime;         //         时间
    private String optionContent;        //        答案选项内容
    /**
     * All identifiers are strings, and nothing here checks that they are present or unique.
     */
    private String id;            // 主键
    private boolean isNewRecord;    //		是否是新记录
    private String createDate;        //      创建日期
    private String updateDate;		//更新日期
    private String everydayId;        //        一问一答模拟id
    private String userId;            //        用户id
    private String bankId;            //        考题库id
    private String examContent;        //        考试内容
    private String userOption;        //        用户选择的选项
    /**
     * int flags start at 0 when never set. By the meanings given alongside, an untouched bean
     * therefore reads as incorrect, single choice and not selected.
     */
    private int isCorrect;        //        是否是正确的 	0：错误	1：正确
    private String optionNo;        //        选项号
    private String subjectType;        //        题目类型
    private int isAnswer;        //        是否是单选   	0:是 		1:否
    private int userSelect;        //        该选项是否被选中   	0:未选择 		1:已选择



    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getOptionContent() {
        return optionContent;
    }

    public void setOptionContent(String optionContent) {
        this.optionContent = optionContent;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    /**
     * The accessor takes an extra is prefix on top of the boolean field isNewRecord, so bean-style
     * introspection sees the property as isNewRecord.
     */
    public boolean isIsNewRecord() {
        return isNewRecord;
    }

    public void setIsNewRecord(boolean isNewRecord) {
        this.isNewRecord = isNewRecord;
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

    public String getEverydayId() {
        return everydayId;
    }

    public void setEverydayId(String everydayId) {
        this.everydayId = everydayId;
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

    public String getUserOption() {
        return userOption;
    }

    public void setUserOption(String userOption) {
        this.userOption = userOption;
    }

    public int getIsCorrect() {
        return isCorrect;
    }

    /**
     * No range check is made, so any int passed in is kept, not only 0 or 1.
     */
    public void setIsCorrect(int isCorrect) {
        this.isCorrect = isCorrect;
    }

    public String getOptionNo() {
        return optionNo;
    }

    public void setOptionNo(String optionNo) {
        this.optionNo = optionNo;
    }

    public String getSubjectType() {
        return subjectType;
    }

    public void setSubjectType(String subjectType) {
        this.subjectType = subjectType;
    }

    public int getIsAnswer() {
        return isAnswer;
    }

    public void setIsAnswer(int isAnswer) {
        this.isAnswer = isAnswer;
    }

    public int getUserSelect() {
        return userSelect;
    }

    public void setUserSelect(int userSelect) {
        this.userSelect = userSelect;
    }
}
