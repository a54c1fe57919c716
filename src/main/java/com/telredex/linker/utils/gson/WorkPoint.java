/*
 * Holds a response whose Data has four Integer counters; being boxed, they stay null unless set,
 * rather than defaulting to zero.
 */
package com.telredex.linker.utils.gson;

import java.io.Serializable;

/**
 * 解析工作类实体
 * 
 * 
 */

public class WorkPoint  implements Serializable {

	public Meta meta;
	public Data data;

	public class Data {

		public Integer unWatchArticleNum;
		public Integer unWatchUserNum;
		public Integer unAnswerDaily;
		public Integer unAnswerExam;
	}
}
