/*
 * Login screen callbacks: login with no arguments, and fail taking an integer code.
 */
package com.telredex.linker.ui.view;

public interface ILoginAtView {

    void login();

    void fail(int code);
}
