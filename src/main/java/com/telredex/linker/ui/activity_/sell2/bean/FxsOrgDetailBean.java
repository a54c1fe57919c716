package com.telredex.linker.ui.activity_.sell2.bean;

public class FxsOrgDetailBean {
}
