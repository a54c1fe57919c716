/*
 * Single no-argument callback, getLoginResult, that carries no result data.
 */
package com.telredex.linker.ui.view;

public interface GuideLoginView {
    /**
     * 登录一次成功的回调
     */
    void getLoginResult();

}
