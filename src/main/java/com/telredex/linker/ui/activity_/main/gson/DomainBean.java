package com.telredex.linker.ui.activity_.main.gson;

public class DomainBean {
    private String domain;

    public String getDomain() {
        return domain;
    }

    public void setDomain(String domain) {
        this.domain = domain;
    }
}
