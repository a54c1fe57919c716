/*
 * Groups the data for one exam detail: two ExamInfoBean slots, exam and examInfo, two BankBean
 * lists, details and replyDetails, and an ExamResultDBean record. Each getter returns exactly the
 * reference its setter stored, and any part that was never set stays null.
 */
package com.telredex.linker.functional.exam.bean;

import java.util.List;

public class ExamDetailDBean {
    private ExamInfoBean examInfo;
    private ExamInfoBean exam;
    private List<BankBean> details;
    private List<BankBean> replyDetails;
    private ExamResultDBean examRecord;

    public ExamInfoBean getExamInfo() {
        return examInfo;
    }

    public void setExamInfo(ExamInfoBean examInfo) {
        this.examInfo = examInfo;
    }

    public List<BankBean> getDetails() {
        return details;
    }

    public void setDetails(List<BankBean> details) {
        this.details = details;
    }

    public ExamInfoBean getExam() {
        return exam;
    }

    public ExamResultDBean getExamRecord() {
        return examRecord;
    }

    public void setExamRecord(ExamResultDBean examRecord) {
        this.examRecord = examRecord;
    }

    public void setExam(ExamInfoBean exam) {
        this.exam = exam;
    }

    public List<BankBean> getReplyDetails() {
        return replyDetails;
    }

    public void setReplyDetails(List<BankBean> replyDetails) {
        this.replyDetails = replyDetails;
    }
}
