package com.telredex.linker.ui.activity_.task.gson;

public class BoyaTaskCheckBean {
}
