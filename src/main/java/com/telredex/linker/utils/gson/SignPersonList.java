/*
 * Holds a response whose Data nests a Page of SignList records beside a separate int count; Page
 * and SignList are inner classes, so each instance needs an enclosing Data.
 */
package com.telredex.linker.utils.gson;

import java.util.List;

public class SignPersonList {

	public Meta meta;
	public Data data;

	public class Data {

		public Page page;
		public int todaySignNum;

		public class Page {

			public int pageNo;
			public int pageSize;
			public int count;
			public List<SignList> list;
		}

		public class SignList {

			public String id;
			public String orgName;
			public String userId;
			public String actLat;
			public String actLon;
			public String address;
			public String createDate;
			public String remarks;
			public int trajectoryFlag;
		}
	}
}
