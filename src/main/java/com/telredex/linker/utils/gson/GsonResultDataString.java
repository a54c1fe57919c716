/*
 * Holds a response whose data field is read as a plain string.
 */
package com.telredex.linker.utils.gson;

import java.io.Serializable;

/**
 * 返回的json data为字符串类型
 * 
 */

public class GsonResultDataString implements Serializable {

	
	public Meta meta;
	public String data;

}
