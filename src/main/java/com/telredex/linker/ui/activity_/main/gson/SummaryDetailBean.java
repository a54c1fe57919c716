/*
 * Holds summary figures as paired fields, each current value beside a preWeek or pre counterpart,
 * plus a list of per-user duration entries. Every accessor is a plain get or set except the two
 * duration getters, which pass the stored value through MyMathUtils before returning it.
 */
package com.telredex.linker.ui.activity_.main.gson;

import com.telredex.linker.functional.utils.MyMathUtils;

import java.util.List;

public class SummaryDetailBean {

    private int orgs;
    private int preWeekOrgs;
    /**
     * duration and preWeekDuration are the only doubles, and their getters do not return the raw
     * value given to the setter.
     */
    private double duration;
    private double preWeekDuration;
    private int onlineTimes;
    private int preOnlineTimes;
    private int order;
    private int preWeekOrder;
    private List<SummaryUserDurationsBean> userDurations;

    public int getOrgs() {
        return orgs;
    }

    public void setOrgs(int orgs) {
        this.orgs = orgs;
    }

    public int getPreWeekOrgs() {
        return preWeekOrgs;
    }

    public void setPreWeekOrgs(int preWeekOrgs) {
        this.preWeekOrgs = preWeekOrgs;
    }

    public double getDuration() {
        // Assigns the doubleRounding result back to the field before returning it, so a getter
        // call changes stored state and a later direct field read sees the processed value, not
        // the one passed to setDuration.
        return duration = MyMathUtils.INSTANCE.doubleRounding(duration,2);
    }

    public void setDuration(double duration) {
        this.duration = duration;
    }

    public double getPreWeekDuration() {
        return preWeekDuration = MyMathUtils.INSTANCE.doubleRounding(preWeekDuration,2);
    }

    public void setPreWeekDuration(double preWeekDuration) {
        this.preWeekDuration = preWeekDuration;
    }

    public int getOnlineTimes() {
        return onlineTimes;
    }

    public void setOnlineTimes(int onlineTimes) {
        this.onlineTimes = onlineTimes;
    }

    public int getPreOnlineTimes() {
        return preOnlineTimes;
    }

    public void setPreOnlineTimes(int preOnlineTimes) {
        this.preOnlineTimes = preOnlineTimes;
    }

    public int getOrder() {
        return order;
    }

    public void setOrder(int order) {
        this.order = order;
    }

    public int getPreWeekOrder() {
        return preWeekOrder;
    }

    public void setPreWeekOrder(int preWeekOrder) {
        this.preWeekOrder = preWeekOrder;
    }

    public List<SummaryUserDurationsBean> getUserDurations() {
        return userDurations;
    }

    public void setUserDurations(List<SummaryUserDurationsBean> userDurations) {
        this.userDurations = userDurations;
    }
}
