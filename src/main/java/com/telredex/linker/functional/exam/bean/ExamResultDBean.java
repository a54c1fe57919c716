package com.telredex.linker.functional.exam.bean;

public class ExamResultDBean {
    private String userId;
    private String id;
    private int ranking;
    private String rankingLabel;
    private String userName;
    private int userWrong;
    private String endTime;
    private int userScore;
    private int userTime;
    private String correctRate;

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public int getRanking() {
        return ranking;
    }

    public void setRanking(int ranking) {
        this.ranking = ranking;
    }

    public String getRankingLabel() {
        return rankingLabel;
    }

    public void setRankingLabel(String rankingLabel) {
        this.rankingLabel = rankingLabel;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public int getUserWrong() {
        return userWrong;
    }

    public void setUserWrong(int userWrong) {
        this.userWrong = userWrong;
    }

    public String getEndTime() {
        return endTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public int getUserScore() {
        return userScore;
    }

    public void setUserScore(int userScore) {
        this.userScore = userScore;
    }

    public int getUserTime() {
        return userTime;
    }

    public void setUserTime(int userTime) {
        this.userTime = userTime;
    }

    public String getCorrectRate() {
        return correctRate;
    }

    public void setCorrectRate(String correctRate) {
        this.correctRate = correctRate;
    }
}
