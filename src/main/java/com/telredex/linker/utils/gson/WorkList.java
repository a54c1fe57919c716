/*
 * Holds a response whose data is a list of WorkItem entries.
 */
package com.telredex.linker.utils.gson;

import com.telredex.linker.utils.bean.WorkItem;

import java.util.List;

/**
 * 解析工作类实体
 * 
 */

public class WorkList {

	public Meta meta;

	// 工作内容
	public List<WorkItem> data;
}
