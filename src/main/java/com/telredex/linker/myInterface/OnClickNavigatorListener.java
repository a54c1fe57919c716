/*
 * Callback that passes a clicked View together with its integer index.
 */
package com.telredex.linker.myInterface;

import android.view.View;

public interface OnClickNavigatorListener {
    void onClick(View v, int index);
}
