/*
 * Holds one page of a response: Data carries the paging numbers and the total count, plus a list
 * of Menber records mixing string fields with int flags and counts.
 */
package com.telredex.linker.utils.gson;

import java.util.List;

public class SignGroupMenber {

	public Meta meta;
	public Data data;

	public class Data {

		public int pageNo;
		public int pageSize;
		public int count;
		public List<Menber> list;

		public class Menber {

			public String id;
			public int trajectoryFlag;
			public String userName;
			public String orgName;
			public String avatarUrl;
			public String userId;
			public String actLat;
			public String actLon;
			public int todaySignNum;
			public String address;
			public String createDate;
		}
	}
}
