/*
 * Holds two TeamUser lists, one nested inside cusList and one directly in newlyCusList.
 */
package com.telredex.linker.ui.activity_.online.gson;

import com.telredex.linker.utils.bean.TeamUser;

import java.util.List;

public class CustomerNewlyAndAllList {

	public CusList cusList;
	public List<TeamUser> newlyCusList;


	public class CusList {
		public List<TeamUser> list;
	}

}
