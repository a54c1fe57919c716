/*
 * Paged response holder: data carries page number, page size, total count and that page's TeamUser
 * records.
 */
package com.telredex.linker.ui.activity_.online.gson;

import com.telredex.linker.utils.bean.TeamUser;
import com.telredex.linker.utils.gson.Meta;

import java.util.List;

public class CustomeSelectDetail {

	public Data data;
	public Meta meta;
	public class Data {

		public Integer pageNo;
		public Integer pageSize;
		public Integer count;
		public List<TeamUser> list;

	}
}
