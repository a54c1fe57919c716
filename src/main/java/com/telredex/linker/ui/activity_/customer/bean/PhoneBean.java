package com.telredex.linker.ui.activity_.customer.bean;

import java.io.Serializable;

public class PhoneBean implements Serializable {
    public TelPhoneBean telPhone;
    public String name;

    public TelPhoneBean getTelPhone() {
        return telPhone;
    }

    public void setTelPhone(TelPhoneBean telPhone) {
        this.telPhone = telPhone;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public static class TelPhoneBean implements Serializable {
    }
}
