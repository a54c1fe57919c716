/*
 * Two no-argument callbacks, setCode and regist, for a registration screen.
 */
package com.telredex.linker.ui.view;

public interface IRegistView {

    void setCode();

    void regist();

}
