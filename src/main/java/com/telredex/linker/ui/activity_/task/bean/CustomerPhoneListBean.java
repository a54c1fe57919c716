/*
 * Response wrapper pairing a list of TelNumberBean entries in data with a Meta status in meta; it
 * is Serializable for Java serialization.
 */
package com.telredex.linker.ui.activity_.task.bean;

import com.telredex.linker.ui.activity_.customer.bean.TelNumberBean;
import com.telredex.linker.utils.gson.Meta;

import java.io.Serializable;
import java.util.List;

/**
 * 类描述: 任务含有的电话对象集合
 */

public class CustomerPhoneListBean implements Serializable {

    public List<TelNumberBean> data;
    public Meta meta;


}
