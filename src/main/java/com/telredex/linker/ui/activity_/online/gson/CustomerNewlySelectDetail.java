/*
 * Response holder wrapping a CustomerNewlyAndAllList payload with a meta block.
 */
package com.telredex.linker.ui.activity_.online.gson;

import com.telredex.linker.utils.gson.Meta;

public class CustomerNewlySelectDetail {

	public CustomerNewlyAndAllList data;
	public Meta meta;

}
