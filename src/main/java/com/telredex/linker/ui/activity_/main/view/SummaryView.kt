/*
 * Custom view that holds a text paint built from a color resource and a fixed text size, and
 * records its measured width and height on each measure pass. The attribute constructors read the
 * SellProgressView styleable and call setData before init. This means attribute handling runs
 * before init copies textColor and textSize into textPaint.
 */
package com.telredex.linker.ui.activity_.main.view

import android.content.Context
import android.content.res.TypedArray
import android.graphics.Canvas
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View
import com.telredex.linker.R

class SummaryView : View {
    internal lateinit var textPaint: Paint
    var viewWidth = 0f//view宽度
    var viewHeight = 0f//view高度
    internal var textColor = resources.getColor(R.color.sell_progress_view_text_color)
    /**
     * Paint.textSize is in pixels, so this value is used as raw pixels and is not scaled for
     * density.
     */
    var textSize = 28f


    constructor(context: Context) : super(context) {

    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        val array = context.obtainStyledAttributes(attrs, R.styleable.SellProgressView)
        setData(array)
        init()
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        val array = context.obtainStyledAttributes(attrs, R.styleable.SellProgressView)
        setData(array)
        init()
    }

    /**
     * init copies textColor and textSize at call time, so later changes to those fields reach
     * textPaint only if init runs again.
     */
    fun init() {
        textPaint = Paint()
        textPaint.color = textColor
        textPaint.style = Paint.Style.FILL
        textPaint.isAntiAlias = true
        textPaint.textSize = textSize
    }


    /**
     * super.onMeasure sets measuredWidth and measuredHeight, so reading them before this call
     * would return the previous pass's values.
     */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        viewWidth = measuredWidth.toFloat()
        viewHeight = measuredHeight.toFloat()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)

    }


    private fun setData(typedArray: TypedArray) {

    }

}
