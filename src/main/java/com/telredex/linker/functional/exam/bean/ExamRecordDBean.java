/*
 * Bundles three paged lists of ExamRecordBean, stored under onceExamList, personRoundExamList and
 * teamRoundExamList, alongside an ExamInfoBean. It holds references only: each getter returns the
 * stored PageList object itself, and a list that was never set stays null, so callers must check
 * each one separately.
 */
package com.telredex.linker.functional.exam.bean;

import com.telredex.linker.rxhttpCusAbout.PageList;

public class ExamRecordDBean {

    private PageList<ExamRecordBean> onceExamList;
    private PageList<ExamRecordBean> personRoundExamList;
    private PageList<ExamRecordBean> teamRoundExamList;
    private ExamInfoBean examInfo;

    public PageList<ExamRecordBean> getOnceExamList() {
        return onceExamList;
    }

    public void setOnceExamList(PageList<ExamRecordBean> onceExamList) {
        this.onceExamList = onceExamList;
    }

    public PageList<ExamRecordBean> getPersonRoundExamList() {
        return personRoundExamList;
    }

    public void setPersonRoundExamList(PageList<ExamRecordBean> personRoundExamList) {
        this.personRoundExamList = personRoundExamList;
    }

    public ExamInfoBean getExamInfo() {
        return examInfo;
    }

    public void setExamInfo(ExamInfoBean examInfo) {
        this.examInfo = examInfo;
    }

    public PageList<ExamRecordBean> getTeamRoundExamList() {
        return teamRoundExamList;
    }

    public void setTeamRoundExamList(PageList<ExamRecordBean> teamRoundExamList) {
        this.teamRoundExamList = teamRoundExamList;
    }
}
