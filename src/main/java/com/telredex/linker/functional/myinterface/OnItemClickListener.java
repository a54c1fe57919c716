/*
 * One-method callback given the tapped view and its position; Kotlin callers can pass a lambda.
 */
package com.telredex.linker.functional.myinterface;

import android.view.View;

public interface OnItemClickListener {
    void onItemClick(View view, int position);
}
