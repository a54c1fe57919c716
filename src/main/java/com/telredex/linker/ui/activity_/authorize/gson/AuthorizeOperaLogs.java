/*
 * Holds one log entry for an authorisation: when, by whom, a status label, free text and a delay
 * statement. All five are strings with plain getters and setters. It has the same fields as
 * AuthorizeDetail.DataBean.LogsBean, but the two are separate types. So a list of one cannot be
 * assigned to a list of the other.
 */
package com.telredex.linker.ui.activity_.authorize.gson;

public class AuthorizeOperaLogs {
    /**
     * Kept as text, so sorting entries by time needs parsing first.
     */
    private String createDate;
    private String userName;
    private String tuneupStatusLable;
    private String tuneupText;
    /**
     * May be null on entries with no delay statement.
     */
    private String delayStatement;

    public String getCreateDate() {
        return createDate;
    }

    public void setCreateDate(String createDate) {
        this.createDate = createDate;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getTuneupStatusLable() {
        return tuneupStatusLable;
    }

    public void setTuneupStatusLable(String tuneupStatusLable) {
        this.tuneupStatusLable = tuneupStatusLable;
    }

    public String getTuneupText() {
        return tuneupText;
    }

    public void setTuneupText(String tuneupText) {
        this.tuneupText = tuneupText;
    }

    public String getDelayStatement() {
        return delayStatement;
    }

    public void setDelayStatement(String delayStatement) {
        this.delayStatement = delayStatement;
    }
}
