package com.telredex.linker.functional.common.ES;

public class EsGroupBean {
}
