package com.telredex.linker.ui.activity_.main.gson;

import java.util.List;

/**
 * Weekly summary: the same figures for visits (visit) and for time on site (stay), each with last
 * week's value beside it and one row per user, office or day.
 */
public class SummaryBean {
    private DataBean visit;
    private DataBean stay;

    public DataBean getVisit() {
        return visit;
    }

    public void setVisit(DataBean visit) {
        this.visit = visit;
    }

    public DataBean getStay() {
        return stay;
    }

    public void setStay(DataBean stay) {
        this.stay = stay;
    }

    public static class DataBean {
        public double duration;
        public double preWeekDuration;
        public int order;
        public int preWeekOrder;
        public int onlineTimes;
        public int preOnlineTimes;
        public int orgs;
        public int preWeekOrgs;
        public List<SummaryUserDurationsBean> userDurations;
    }
}
