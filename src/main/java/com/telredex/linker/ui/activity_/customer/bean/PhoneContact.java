package com.telredex.linker.ui.activity_.customer.bean;

import com.telredex.linker.utils.bean.TeamUser;

import java.util.List;

/**
 * One index-letter group of the address book: its key and the contacts (or users) under it.
 */
public class PhoneContact {
    public String key;
    public List<PhoneBean> phoneBeanList;
    public List<TeamUser> teamUserList;

    public PhoneContact(String key, List<PhoneBean> phoneBeanList) {
        this.key = key;
        this.phoneBeanList = phoneBeanList;
    }

    public PhoneContact(String key, List<PhoneBean> phoneBeanList, List<TeamUser> teamUserList) {
        this.key = key;
        this.phoneBeanList = phoneBeanList;
        this.teamUserList = teamUserList;
    }
}
