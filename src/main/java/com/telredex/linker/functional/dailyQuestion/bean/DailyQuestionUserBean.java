/*
 * Holds one user's entry: userId, name, times and correctRate. Every field is a String, the count
 * and the rate included. Any arithmetic or formatting therefore needs parsing by the caller, and a
 * missing value reads null rather than 0.
 */
package com.telredex.linker.functional.dailyQuestion.bean;

public class DailyQuestionUserBean {
    private String userId;
    private String name;
    private String times;
    private String correctRate;

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getTimes() {
        return times;
    }

    public void setTimes(String times) {
        this.times = times;
    }

    public String getCorrectRate() {
        return correctRate;
    }

    public void setCorrectRate(String correctRate) {
        this.correctRate = correctRate;
    }
}
