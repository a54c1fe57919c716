/*
 * Department tree node: each SubDept lists child SubDepts and TeamUser members, so the tree nests
 * to any depth.
 */
package com.telredex.linker.ui.activity_.sell.gson;

import com.telredex.linker.utils.bean.TeamUser;

import java.io.Serializable;
import java.util.List;

public class SubDept implements Serializable{
    public String id;
    public String name;
    public List<SubDept> subDeptList;
    public List<TeamUser> deptUserList;
}
