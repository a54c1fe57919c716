/*
 * Same shape as GsonResultDataString, a Meta header plus string data, but without Serializable.
 */
package com.telredex.linker.utils.gson;

/**
 * 返回的json data为字符串类型
 * 
 */

public class MeteString  {

	public Meta meta;
	public String data;
	
}
