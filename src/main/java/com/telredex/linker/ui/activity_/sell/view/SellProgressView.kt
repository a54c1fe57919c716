/*
 * Draws a horizontal rounded bar in two layers: a full-width background gradient, then a cover
 * gradient whose width is progress/maxProgress of the view. Colours and the corner radius start
 * from resource defaults. When the view is inflated with attributes, setData overwrites them from
 * the SellProgressView styleable, and then init builds the two paints. onMeasure caches the size
 * that onDraw reads. When progress equals maxProgress, the cover switches to the separate max
 * colour pair.
 */
package com.telredex.linker.ui.activity_.sell.view

import android.content.Context
import android.content.res.TypedArray
import android.graphics.Canvas
import android.graphics.LinearGradient
import android.graphics.Paint
import android.graphics.RectF
import android.graphics.Shader
import android.util.AttributeSet
import android.view.View
import com.telredex.linker.R

/**
 * 活动单品 销量进度条视图
 */
class SellProgressView : View {
    /**
     * These defaults are resolved from colour resources when the instance is created. The
     * attribute constructors overwrite them in setData, and the one-argument constructor keeps
     * them.
     */
    internal var coverMaxColorStart: Int = resources.getColor(R.color.sell_progress_view_max_start)
    internal var coverColorStart: Int = resources.getColor(R.color.sell_progress_view_start)
    internal var bgColorStart: Int = resources.getColor(R.color.sell_progress_view_bg)
    internal var coverMaxColorEnd: Int = resources.getColor(R.color.sell_progress_view_max_end)
    internal var coverColorEnd: Int = resources.getColor(R.color.sell_progress_view_end)
    internal var bgColorEnd: Int = resources.getColor(R.color.sell_progress_view_bg)
    /**
     * Assigning this property directly does not redraw; setProgress(Float) assigns it and calls
     * invalidate.
     */
    var progress: Int = 60
    var bgRadius: Float = 15f
    /**
     * Cached by onMeasure and 0 until the first measure, so any draw before layout uses a
     * zero-size rectangle.
     */
    var viewWidth: Float = 0f
    var viewHeight: Float = 0f
    var maxProgress: Int = 100

    /**
     * Created in init. onDraw sets a new gradient shader on every frame, so the gradient decides
     * the drawn colours.
     */
    internal lateinit var bgPaint: Paint
    internal lateinit var coverPaint: Paint

    constructor(context: Context) : super(context) {
        init()
    }
    /**
     * Reads the styleable before init so that the paints are built after the attribute colours are
     * in place.
     */
    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        val obtainStyledAttributes = context.obtainStyledAttributes(attrs,
            R.styleable.SellProgressView
        )
        setData(obtainStyledAttributes)
        init()
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        val obtainStyledAttributes = context.obtainStyledAttributes(attrs, R.styleable.SellProgressView)
        setData(obtainStyledAttributes)
        init()
    }

    /**
     * The indices are positions in the SellProgressView styleable. Each getColor falls back to its
     * colour resource when the attribute is absent, and the radius falls back to 15.
     */
    private fun setData(typedArray: TypedArray) {
        bgColorStart = typedArray.getColor(1, resources.getColor(R.color.sell_progress_view_bg))
        bgColorEnd = typedArray.getColor(0, resources.getColor(R.color.sell_progress_view_bg))
        coverColorStart =
            typedArray.getColor(4, resources.getColor(R.color.sell_progress_view_start))
        coverMaxColorStart =
            typedArray.getColor(6, resources.getColor(R.color.sell_progress_view_max_start))
        coverColorEnd = typedArray.getColor(3, resources.getColor(R.color.sell_progress_view_end))
        coverMaxColorEnd =
            typedArray.getColor(5, resources.getColor(R.color.sell_progress_view_max_end))
        bgRadius = typedArray.getFloat(2, 15f)
    }

    fun init() {
        bgPaint = Paint().apply {
            color = bgColorStart
            style = Paint.Style.FILL
            isAntiAlias = true
        }
        coverPaint = Paint().apply {
            color = coverColorStart
            style = Paint.Style.FILL
            isAntiAlias = true
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        viewWidth = measuredWidth.toFloat()
        viewHeight = measuredHeight.toFloat()
    }

    override fun onDraw(canvas: Canvas?) {
        super.onDraw(canvas)
        bgPaint.shader = LinearGradient(
            0f,
            viewHeight / 2,
            viewWidth,
            viewHeight / 2,
            bgColorStart,
            bgColorEnd,
            Shader.TileMode.CLAMP
        )
        canvas?.drawRoundRect(RectF(0f, 0f, viewWidth, viewHeight), bgRadius, bgRadius, bgPaint)
        // Only an exact match uses the max colours and the full width. Any other value, including
        // one above maxProgress, uses the normal pair scaled by progress/maxProgress.
        if (progress == maxProgress) {
            coverPaint.shader = LinearGradient(
                0f,
                viewHeight / 2,
                viewWidth,
                viewHeight / 2,
                coverMaxColorStart,
                coverMaxColorEnd,
                Shader.TileMode.CLAMP
            )
            canvas?.drawRoundRect(
                RectF(0f, 0f, viewWidth, viewHeight),
                bgRadius,
                bgRadius,
                coverPaint
            )
        } else {
            // The gradient ends at the cover's right edge, so the whole start-to-end colour range
            // spans only the filled part. For example, width 300, progress 60 and maxProgress 100
            // end it at 180 px.
            coverPaint.shader = LinearGradient(
                0f,
                viewHeight / 2,
                viewWidth * progress / maxProgress,
                viewHeight / 2,
                coverColorStart,
                coverColorEnd,
                Shader.TileMode.CLAMP
            )
            canvas?.drawRoundRect(
                RectF(
                    0f,
                    0f,
                    viewWidth * progress / maxProgress,
                    viewHeight
                ),
                bgRadius,
                bgRadius,
                coverPaint
            )
        }
    }

    /**
     * Truncates toward zero before storing, so 59.9 becomes 59, then requests a redraw.
     */
    fun setProgress(i: Float) {
        progress = i.toInt()
        invalidate()
    }
}
