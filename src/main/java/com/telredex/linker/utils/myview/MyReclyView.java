/*
 * Adds no behaviour of its own. Each constructor passes straight to RecyclerView, so the class can
 * be named as its own type while acting exactly like the base list.
 */
package com.telredex.linker.utils.myview;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

/** The RecyclerView of the study-test pages. */
public class MyReclyView extends RecyclerView {

    public MyReclyView(@NonNull Context context) {
        super(context);
    }

    public MyReclyView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public MyReclyView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
