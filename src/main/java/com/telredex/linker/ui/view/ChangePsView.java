/*
 * Single no-argument callback, modifyPassWord, that a password-change screen implements.
 */
package com.telredex.linker.ui.view;

public interface ChangePsView {

    void modifyPassWord();
}
