package com.telredex.linker.ui.activity_.customer.bean;

import java.io.Serializable;

/**
 * One phone-book contact: name, number and the index letter it is grouped under.
 */
public class PhoneBean implements Serializable {
    public String name;
    public String telPhone;
    public String index;

    public PhoneBean(String name, String telPhone, String index) {
        this.name = name;
        this.telPhone = telPhone;
        this.index = index;
    }

}
