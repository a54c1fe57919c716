package com.telredex.linker.functional.quota.bean;

public class OrgSchedulesProductListDBean {
}
