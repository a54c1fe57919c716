/*
 * Holds a response whose data is a list of TeamUser entries.
 */
package com.telredex.linker.utils.gson;

import com.telredex.linker.utils.bean.TeamUser;

import java.util.List;

/**
 * TeamUser 列表解析
 * 
 */

public class NewlyUser {

	public List<TeamUser> data;
	public Meta meta;

}
