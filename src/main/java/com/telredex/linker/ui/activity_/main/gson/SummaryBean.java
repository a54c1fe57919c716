package com.telredex.linker.ui.activity_.main.gson;

public class SummaryBean {
    private String visit;
    private String stay;

    public String getVisit() {
        return visit;
    }

    public void setVisit(String visit) {
        this.visit = visit;
    }

    public String getStay() {
        return stay;
    }

    public void setStay(String stay) {
        this.stay = stay;
    }
}
