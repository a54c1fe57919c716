package com.telredex.linker.ui.activity_.customer.bean;

public class FxsPhoneBean {
    private String meta;
    private String data;

    public String getMeta() {
        return meta;
    }

    public void setMeta(String meta) {
        this.meta = meta;
    }

    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }
}
