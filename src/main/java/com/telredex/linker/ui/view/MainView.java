/*
 * Empty view interface declaring no callbacks for its implementers.
 */
package com.telredex.linker.ui.view;

public interface MainView {

}
