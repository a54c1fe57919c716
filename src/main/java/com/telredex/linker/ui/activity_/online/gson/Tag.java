/*
 * Plain holder of a tag's display name and its id.
 */
package com.telredex.linker.ui.activity_.online.gson;

public class Tag {

	public String tagName;
	public String id;

}
