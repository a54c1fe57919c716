/*
 * Draws a rounded progress bar in the bottom quarter of the view, with an integer percentage label
 * above it. onMeasure caches the size and derives progressHeight. onDraw then paints the
 * background gradient, the label and the cover, whose width is progress/maxProgress of the view.
 * It reads the SellProgressView styleable plus a text colour and a text size. init copies these
 * into textPaint, so init must run after setData. At or above maxProgress, the label is
 * right-aligned at the view's edge and the cover uses the max colour pair at full width.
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
 * 支持顶部索引的 进度条
 */
class SellProgressViewTopIndex : View {
    internal var coverMaxColorStart: Int = resources.getColor(R.color.sell_progress_view_max_start)
    internal var coverColorStart: Int = resources.getColor(R.color.sell_progress_view_start)
    internal var bgColorStart: Int = resources.getColor(R.color.sell_progress_view_bg)
    internal var coverMaxColorEnd: Int = resources.getColor(R.color.sell_progress_view_max_end)
    internal var coverColorEnd: Int = resources.getColor(R.color.sell_progress_view_end)
    internal var bgColorEnd: Int = resources.getColor(R.color.sell_progress_view_bg)
    /**
     * init copies this into textPaint; later changes to this field or to textSize do not reach the
     * paint.
     */
    internal var textColor: Int = resources.getColor(R.color.sell_progress_view_text_color)
    var progress: Int = 60
    var bgRadius: Float = 15f
    /**
     * Only the one-argument constructor keeps 28; the attribute constructors replace it in
     * setData.
     */
    var textSize: Float = 28f
    var viewWidth: Float = 0f
    var viewHeight: Float = 0f
    /**
     * This must not be zero, because the label computes progress * 100 / maxProgress in Int
     * arithmetic, which throws on division by zero.
     */
    var maxProgress: Int = 100
    /**
     * Set to a quarter of the measured height, so a 92 px view gives 23 px and the bar spans 69 to
     * 92.
     */
    var progressHeight: Float = 0f

    internal lateinit var bgPaint: Paint
    internal lateinit var coverPaint: Paint
    internal lateinit var textPaint: Paint

    constructor(context: Context) : super(context) {
        init()
    }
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
        textColor = typedArray.getColor(7, resources.getColor(R.color.sell_progress_view_text_color))
        bgRadius = typedArray.getFloat(2, 15f)
        // getDimension returns pixels. The fallback is 10 scaled by display density, for example
        // 30 px at density 3.
        textSize = typedArray.getDimension(
            8,
            10 * context.resources.displayMetrics.density
        )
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
        textPaint = Paint().apply {
            color = textColor
            style = Paint.Style.FILL
            isAntiAlias = true
            textSize = this@SellProgressViewTopIndex.textSize
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        viewWidth = measuredWidth.toFloat()
        viewHeight = measuredHeight.toFloat()
        progressHeight = (viewHeight / 4.0).toFloat()
    }

    override fun onDraw(canvas: Canvas?) {
        super.onDraw(canvas)
        // Both gradient points share one y value, so the gradient is purely horizontal and that y
        // does not change the colours.
        bgPaint.shader = LinearGradient(
            0f,
            progressHeight,
            viewWidth,
            progressHeight,
            bgColorStart,
            bgColorEnd,
            Shader.TileMode.CLAMP
        )
        canvas?.drawRoundRect(
            RectF(0f, viewHeight - progressHeight, viewWidth, viewHeight),
            bgRadius,
            bgRadius,
            bgPaint
        )
        // Values above maxProgress also land here, so the cover never grows wider than the view.
        // The label still prints the real percentage, for example 120% for progress 120 of 100.
        if (progress >= maxProgress) {
            // 右对齐，使百分比文字的右边缘落在视图右边缘
            textPaint.textAlign = Paint.Align.RIGHT
            // The baseline sits at viewHeight / 2.3, for example 40 px in a 92 px view, which
            // keeps the text above the bar's top at 69 px.
            canvas?.drawText(
                "${progress * 100 / maxProgress}%",
                viewWidth,
                (viewHeight / 2.3).toFloat(),
                textPaint
            )
            coverPaint.shader = LinearGradient(
                0f,
                progressHeight,
                viewWidth,
                progressHeight,
                coverMaxColorStart,
                coverMaxColorEnd,
                Shader.TileMode.CLAMP
            )
            canvas?.drawRoundRect(
                RectF(0f, viewHeight - progressHeight, viewWidth, viewHeight),
                bgRadius,
                bgRadius,
                coverPaint
            )
        } else {
            textPaint.textAlign = Paint.Align.LEFT
            // Branches on the truncated percentage. Progress 3 of 100 puts the label's left edge
            // at the bar's end. Progress 50 of 100 on a 300 px view puts it 26 px left of the 150
            // px end, at 124 px.
            if (progress * 100 / maxProgress in 0..4) {
                canvas?.drawText(
                    "${progress * 100 / maxProgress}%",
                    viewWidth * progress / maxProgress,
                    (viewHeight / 2.3).toFloat(),
                    textPaint
                )
            } else if (progress * 100 / maxProgress in 5..95) {
                canvas?.drawText(
                    "${progress * 100 / maxProgress}%",
                    viewWidth * progress / maxProgress - 26,
                    (viewHeight / 2.3).toFloat(),
                    textPaint
                )
            } else if (progress * 100 / maxProgress < 0) {
                // Reached only for a negative percentage; the label is pinned to x 0 instead of
                // following the bar's end.
                canvas?.drawText(
                    "${progress * 100 / maxProgress}%",
                    0f,
                    (viewHeight / 2.3).toFloat(),
                    textPaint
                )
            } else {
                // The remaining case is 96 to 99 percent, where the label starts 46 px left of the
                // bar's end.
                canvas?.drawText(
                    "${progress * 100 / maxProgress}%",
                    viewWidth * progress / maxProgress - 46,
                    (viewHeight / 2.3).toFloat(),
                    textPaint
                )
            }
            // As with the background, the gradient spans only the filled width, so even a short
            // bar shows the whole start-to-end colour range.
            coverPaint.shader = LinearGradient(
                0f,
                progressHeight,
                viewWidth * progress / maxProgress,
                progressHeight,
                coverColorStart,
                coverColorEnd,
                Shader.TileMode.CLAMP
            )
            canvas?.drawRoundRect(
                RectF(
                    0f,
                    viewHeight - progressHeight,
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
     * Truncates the Float toward zero and then invalidates; assigning progress directly does not
     * redraw.
     */
    fun setProgress(i: Float) {
        progress = i.toInt()
        invalidate()
    }

}
