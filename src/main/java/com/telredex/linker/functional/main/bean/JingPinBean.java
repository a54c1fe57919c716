package com.telredex.linker.functional.main.bean;

public class JingPinBean {
}
