/*
 * Holds a response with a Meta header and a single TeamUser as its data.
 */
package com.telredex.linker.utils.gson;

import com.telredex.linker.utils.bean.TeamUser;

/**
 * 添加客户实体类
 *
 */

public class AddCustomer {

	public Meta meta;
	public TeamUser data;

}
