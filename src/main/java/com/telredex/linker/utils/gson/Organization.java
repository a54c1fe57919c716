/*
 * Holds a department tree response: data lists the top-level departments, and each SubDeptList
 * nests its child departments and its TeamUser members, to any depth.
 */
package com.telredex.linker.utils.gson;

import com.telredex.linker.utils.bean.TeamUser;

import java.io.Serializable;
import java.util.List;

/**
 * 组织实体类
 *
 */

public class Organization implements Serializable {

	public Meta meta;
	public List<SubDeptList> data;

	/**
	 * Static, so instances can be created without an enclosing Organization.
	 */
	public static class SubDeptList implements Serializable{

		public List<SubDeptList> subDeptList;
		public List<TeamUser> deptUserList;
		public String id;
		public String name;

		public List<SubDeptList> getSubDeptList() {
			return subDeptList;
		}

		public void setSubDeptList(List<SubDeptList> subDeptList) {
			this.subDeptList = subDeptList;
		}

	}
}
