/*
 * Draws a bar in which a coloured fill covers a share of a solid background. The fill grows from
 * the left, or from the bottom when the view is vertical. The fill share can be changed only
 * through setProgress1, which animates it from 0 to the target. Each animation frame invalidates
 * the view, so onDraw repaints using the size that onMeasure cached.
 */
package com.telredex.linker.functional.dataVisualization.view

import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View
import com.telredex.linker.R

/**
 * 自定义进度条
 */
class MyProgressView : View {
    //背景色和进度条颜色
    private lateinit var bgPaint: Paint
    /**
     * Fallback fill colour, used as is by the single-argument constructor, which reads no
     * attributes.
     */
    private var coverColor = resources.getColor(R.color.sell_progress_view_max_start)
    private lateinit var coverPaint: Paint

    /**
     * The fill is a fraction of the view size (0.5 covers half), so a thin sliver shows before any
     * animation runs.
     */
    private var progress = 0.01F        //默认值不为 0
    private var viewWidth: Float = 0f
    private var viewHeight: Float = 0f
    /**
     * This stays 0 in the shown code, so both drawRoundRect calls paint square corners.
     */
    private var bgRadius = 0f
    private var isVertical = false


    private var anim: ValueAnimator? = null


    constructor(context: Context) : super(context) {
        init()
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        init(attrs)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        init(attrs)
    }

    private fun init() {
        bgPaint = Paint().apply {
            color = Color.parseColor("#FFF5F5F5")
            style = Paint.Style.FILL
            isAntiAlias = true
        }

        coverPaint = Paint().apply {
            color = coverColor
            style = Paint.Style.FILL
            isAntiAlias = true
        }
    }

    /**
     * The styled attributes are read before init() builds the paints, because coverPaint copies
     * coverColor only at creation.
     */
    private fun init(attrs: AttributeSet?) {
        val typeArray = context.obtainStyledAttributes(attrs, R.styleable.MyProgressView)

        coverColor = typeArray.getColor(R.styleable.MyProgressView_coverColor, resources.getColor(R.color.sell_progress_view_max_start))
        isVertical = typeArray.getBoolean(R.styleable.MyProgressView_isVertical, false)

        typeArray.recycle()

        init()
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)

        viewWidth = measuredWidth.toFloat()
        viewHeight = measuredHeight.toFloat()
    }

    override fun onDraw(canvas: Canvas?) {
        super.onDraw(canvas)

        //绘制背景
        canvas?.drawRoundRect(RectF(0f, 0f, viewWidth, viewHeight), bgRadius, bgRadius, bgPaint)

        //绘制进度条
        val coverRectF = if (isVertical) {
            // The vertical fill is anchored at the bottom, e.g. height 100 with progress 0.3 gives
            // top 70, filling the lowest 30 pixels.
            RectF(0f, viewHeight * (1 - progress), viewWidth, viewHeight)
        } else {
            // The horizontal fill extends right from the left edge to width times progress.
            RectF(0f, 0f, viewWidth * progress, viewHeight)
        }
        canvas?.drawRoundRect(coverRectF, bgRadius, bgRadius, coverPaint)
    }


    fun setProgress1(p: Float) {
        startAnimation(p)
    }


    /**
     * 开启动画
     */
    private fun startAnimation(coverValue: Float) {
        // The previous animator is stopped and detached, so it cannot keep writing progress
        // alongside the new one.
        if (anim != null && (anim!!.isRunning || anim!!.isStarted)) {
            anim!!.cancel()
            anim!!.removeAllUpdateListeners()
        }

        // Each call restarts from 0 rather than from the current progress, so the fill always
        // replays from empty over one second.
        anim = ValueAnimator.ofFloat(0f, coverValue)
        anim?.duration = 1000
        anim?.addUpdateListener {
            progress = it.animatedValue as Float

            invalidate()
        }
        anim?.start()
    }

    /**
     * 取消动画
     */
    fun closeAnimation() {
        // Cancelling leaves progress at the last animated value, so the bar stays frozen mid-fill.
        if (anim != null) {
            anim!!.cancel()
            anim!!.removeAllUpdateListeners()
        }
    }
}
