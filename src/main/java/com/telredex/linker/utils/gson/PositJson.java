/*
 * Holds a response whose data is a list of Posit records made only of string fields.
 */
package com.telredex.linker.utils.gson;

import java.io.Serializable;
import java.util.List;

/**
 * 职务类型列表
 * 
 *
 */

public class PositJson implements Serializable {

	

	public Meta meta;

	public List<Posit> data;

	public class Posit {
		public String id;
		public String tagName;
		public String label;
		public String value;
		public String accessUrl;
	}

}
