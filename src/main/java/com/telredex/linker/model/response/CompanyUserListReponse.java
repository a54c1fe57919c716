/*
 * Groups two empty nested static classes, DeptUserList and SubDeptList, under one outer class.
 */
package com.telredex.linker.model.response;

public class CompanyUserListReponse {

    public static class DeptUserList {
    }

    public static class SubDeptList {
    }
}
