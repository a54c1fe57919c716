/*
 * A NestedScrollView that finds its child list with id rv once inflation finishes, then on each
 * measure pass sets that list's height from this view's height spec before measuring normally.
 * onFinishInflate must run before onMeasure, because onMeasure reads the lateinit recyclerView
 * field.
 */
package com.telredex.linker.ui.activity_.sell2

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.RecyclerView
import com.telredex.linker.R

class MyScrollView:NestedScrollView {

    lateinit var mContext:Context
    lateinit var recyclerView:RecyclerView

    constructor(cn:Context):super(cn){
        mContext = cn
    }

    constructor(cn:Context,attrs:AttributeSet):super(cn,attrs){
        mContext = cn
    }

    constructor(cn:Context,attrs:AttributeSet,defStyleAttr:Int):super(cn,attrs,defStyleAttr){
        mContext = cn
    }

    override fun onFinishInflate() {
        super.onFinishInflate()
        recyclerView = findViewById(R.id.rv)
    }

    /**
     * The cast needs the list's layout params to be LinearLayout.LayoutParams. For example, a
     * height spec of 600px makes the list 600px tall.
     */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // Give the list the full measured height of this scroll view
        (recyclerView.layoutParams as LinearLayout.LayoutParams).height = View.MeasureSpec.getSize(heightMeasureSpec)
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
    }


}
