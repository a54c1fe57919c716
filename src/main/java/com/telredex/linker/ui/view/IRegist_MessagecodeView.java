/*
 * Declares only regist, a no-argument callback, for this registration screen.
 */
package com.telredex.linker.ui.view;

public interface IRegist_MessagecodeView {


    void regist();
}
