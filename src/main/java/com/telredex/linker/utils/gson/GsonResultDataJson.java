/*
 * Holds a response whose data is an object of the nested Data class, which declares no fields.
 */
package com.telredex.linker.utils.gson;

import java.io.Serializable;

/**
 * 返回的json data为对象类型
 *
 */

public class GsonResultDataJson implements Serializable {

	public Meta meta;
	public Data data;

	public class Data {
	}

}
