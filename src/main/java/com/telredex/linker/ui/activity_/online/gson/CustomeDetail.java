/*
 * Plain holder for a response pairing one TeamUser record with a meta block.
 */
package com.telredex.linker.ui.activity_.online.gson;

import com.telredex.linker.utils.bean.TeamUser;
import com.telredex.linker.utils.gson.Meta;

public class CustomeDetail {

	public TeamUser data;
	public Meta meta;

}
