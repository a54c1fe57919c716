/*
 * Holds one page of a response: Data lists Item entries, each with two int ordering values and a
 * list of Option entries that hold one string each.
 */
package com.telredex.linker.utils.gson;

import java.io.Serializable;
import java.util.List;

/**
 * 调查问卷查看详情
 * 
 * 
 */
public class SurveySeeDetail implements Serializable {

	public Meta meta;
	public Data data;

	public class Data {

		public int pageNo;
		public int pageSize;
		public int count;
		public List<Item> list;

		public class Item {

			public String id;
			public String content;
			public int order;
			public int answerOrder;
			public List<Option> options;

			public class Option {

				public String address;
			}
		}
	}
}
