/*
 * Response wrapper: meta plus the root departments, each a SubDept tree.
 */
package com.telredex.linker.ui.activity_.sell.gson;

import com.telredex.linker.utils.gson.Meta;

import java.util.List;

public class DeptTree {
    public Meta meta;

    public List<SubDept> data;
}
