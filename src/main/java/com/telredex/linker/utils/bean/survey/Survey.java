/*
 * Carries one survey: its id, name, end time, description, state, an app QR-code address, a user
 * reference holding only an id, and its list of SurveyItem questions. It only stores values; end
 * time and state stay raw Strings, so any date or state handling happens elsewhere.
 */
package com.telredex.linker.utils.bean.survey;

import java.io.Serializable;
import java.util.List;

public class Survey implements Serializable {
    public String id;
    public String surName;
    public String endTime;
    /**
     * Unlike most other fields it is private, so it is reached only through getSurveyItemList and
     * setSurveyItemList; null until set.
     */
    private List<SurveyItem> surveyItemList;
    public String description;
    public String surState;
    public String qrcodeAddrApp;
    public UserBean user;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getSurName() {
        return surName;
    }

    public void setSurName(String surName) {
        this.surName = surName;
    }

    public String getEndTime() {
        return endTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public List<SurveyItem> getSurveyItemList() {
        return surveyItemList;
    }

    public void setSurveyItemList(List<SurveyItem> surveyItemList) {
        this.surveyItemList = surveyItemList;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getSurState() {
        return surState;
    }

    public void setSurState(String surState) {
        this.surState = surState;
    }

    public String getQrcodeAddrApp() {
        return qrcodeAddrApp;
    }

    public void setQrcodeAddrApp(String qrcodeAddrApp) {
        this.qrcodeAddrApp = qrcodeAddrApp;
    }

    public UserBean getUser() {
        return user;
    }

    public void setUser(UserBean user) {
        this.user = user;
    }

    /**
     * Only the user's id is kept. Like SurveyItem it is Serializable, which Java serialization of
     * a whole Survey needs for every non-null object it refers to.
     */
    public static class UserBean implements Serializable {
        private String id;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }
    }
}
