/*
 * Draws a ring chart. A wedge of circleAngle degrees in colorB starts at the top, and the
 * remaining sweep is drawn in colorS. White shapes painted over them leave only the outer bands
 * visible. Sizes and colors come from XML attributes when those are given. onMeasure builds the
 * three rectangles from the ringS and ringB insets, and onDraw paints in a fixed order that those
 * rectangles rely on. setCircle changes the angle and requests a redraw.
 */
package com.telredex.linker.ui.activity_.sell.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View

import com.telredex.linker.R

/**
 * 环形比例图：circleAngle 部分用 colorB，其余部分用 colorS
 */
class SellCircleView : View {
    constructor(context: Context) : super(context) {
        init()
    }
    /**
     * These assignments run after the property initializers, so the attribute values win. The
     * defaults repeat the initializer values.
     */
    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        val a = context.obtainStyledAttributes(attrs, R.styleable.SellCircleView)

        // ringB is the inset of the white centre disc, which makes it the pixel thickness of the
        // colorB band.
        ringB = a.getFloat(R.styleable.SellCircleView_ring_bName, 60f)
        ringS = a.getFloat(R.styleable.SellCircleView_ring_sName, 35f)
        circleAngle = a.getFloat(R.styleable.SellCircleView_circle_angle, 210f)

        colorB = a.getColor(R.styleable.SellCircleView_color_b, Color.parseColor("#20B488"))
        colorS = a.getColor(R.styleable.SellCircleView_color_s, Color.parseColor("#FF8148"))

        // init() must run after the colors are read; otherwise the paints keep the default colors.
        init()
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        val a = context.obtainStyledAttributes(attrs, R.styleable.SellCircleView)

        ringB = a.getFloat(R.styleable.SellCircleView_ring_bName, 60f)
        ringS = a.getFloat(R.styleable.SellCircleView_ring_sName, 35f)
        circleAngle = a.getFloat(R.styleable.SellCircleView_circle_angle, 210f)

        colorB = a.getColor(R.styleable.SellCircleView_color_b, Color.parseColor("#20B488"))
        colorS = a.getColor(R.styleable.SellCircleView_color_s, Color.parseColor("#FF8148"))

        init()
    }

    var viewWidth: Float = 0F
    var viewHeight: Float = 0F
    var mViewCenterX: Float = 0F
    var mViewCenterY: Float = 0F

    var paint = Paint()
    var paint_ = Paint()
    var paint_bg = Paint()

    var mRectF = RectF()
    var mRectF_ = RectF()
    var mRectF_bg = RectF()

    var ringB = 60F
    var ringS = 35F

    var colorB = Color.parseColor("#20B488")
    var colorS = Color.parseColor("#FF8148")


    var startAngle = - 90F
    var circleAngle = 210F


    private fun init() {
        paint.isAntiAlias = true
        paint.color = colorB

        paint_.isAntiAlias = true
        paint_.color = colorS

        paint_bg.isAntiAlias = true
        paint_bg.color = Color.WHITE

    }


    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        viewWidth = measuredWidth.toFloat()
        mViewCenterX = (measuredWidth / 2).toFloat()
        viewHeight = measuredHeight.toFloat()
        mViewCenterY = (measuredHeight / 2).toFloat()

        mRectF = RectF(0F, 0F, viewWidth, viewHeight)

        // For a 300×300 view with the defaults, mRectF_ spans 35 to 265 and mRectF_bg spans 60 to
        // 240.
        mRectF_ = RectF(ringS, ringS, viewWidth -ringS , viewHeight -ringS )
        mRectF_bg = RectF(ringB, ringB, viewWidth -ringB , viewHeight -ringB )
    }

    override fun onDraw(canvas: Canvas?) {
        super.onDraw(canvas)
        // An angle of -90 is twelve o'clock and arcs sweep clockwise. With 210, colorB covers 210°
        // and colorS the remaining 150°.
        canvas?.drawArc(mRectF,startAngle,circleAngle,true,paint)
        canvas?.drawArc(mRectF,startAngle+circleAngle,360F -circleAngle,true,paint_)
        // The white wedge is inset by ringS, which leaves a colorS band ringS thick.
        canvas?.drawArc(mRectF_,startAngle+circleAngle,360F -circleAngle,true,paint_bg)

        // The white full disc is drawn last so it covers the centres of both wedges. It is inset
        // by ringB, leaving the colorB band ringB thick.
        canvas?.drawArc(mRectF_bg,-90f,360f,true,paint_bg)
    }

    /**
     * Values above 360 are clamped, so setCircle(400f) fills the whole ring with colorB.
     * invalidate makes onDraw run again with the new angle.
     */
    fun setCircle(i: Float) {
        //角度最大为360
        circleAngle = if (i>360F) 360F else i
        invalidate()
    }
}
