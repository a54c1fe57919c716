/*
 * Paged response holder whose list carries one detail row per entry: title, nickname, avatar, read
 * and use times, submission flag and time, score, share count and source. Detail's Integer fields
 * stay null when left unset, while the int page counters default to 0.
 */
package com.telredex.linker.ui.activity_.online.gson;

import com.telredex.linker.utils.gson.Meta;

import java.util.List;

public class OnlineAnalysisStatictisDetail {

	public Data data;
	public Meta meta;


	public class Data {

		public int pageNo;
		public int pageSize;
		public int count;
		public List<Detail> list;


		public class Detail{

			public String id;
			public String updateDate;
			public String readTimesFormat;
			public  String title;
			public  String nickName;
			public  String avatarUrl;
			public  Integer cusType;
			public  Integer touchs;
			public  Integer isSubmit;
			public  String submitTime;
			public Integer readTimes;
			public Integer userTime;
			public Integer userScore;
			public String shareNum;
			public Integer source;
			public String cusName;
		}
	}
}
