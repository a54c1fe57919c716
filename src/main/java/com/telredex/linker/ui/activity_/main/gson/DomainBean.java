package com.telredex.linker.ui.activity_.main.gson;

public class DomainBean {
}
