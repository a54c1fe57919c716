// Stand-in for EasyFloat (com.lzf.easyfloat), not served by any registry here: written from the app's callers.
package com.lzf.easyfloat.interfaces;

import android.view.View;

public interface OnInvokeView {
    void invoke(View view);
}
