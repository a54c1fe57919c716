/*
 * Request hooks, each given an Activity: a boolean pre-fetch check and a list of cookie pairs.
 */
package com.telredex.linker.network.bean;

import android.app.Activity;

import java.util.List;

/**
 * <pre>
 *     desc   : 请求过程中的一些方法
 * </pre>
 */
public interface ByToken {

    boolean onBeforeFetch(Activity mActivity);

    List<HttpCookieBean> getInterfaceToken(Activity mActivity);
}
