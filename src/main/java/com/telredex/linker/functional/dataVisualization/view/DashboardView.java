/*
 * Draws a semicircular percentage gauge whose centre is the bottom-middle point of the view, so
 * the arc, ticks and labels all rise above the bottom edge. Each frame paints a pale full track, a
 * blue-to-green gradient arc whose sweep is currentDegree, 100 graded tick marks, percentage
 * labels and the value text. udDataSpeed sets the value text and starts a ValueAnimator that moves
 * currentDegree from 0 to the target angle, redrawing on each update. drawDegree computes
 * scaleRadius, which drawDegreeText reads later in the same onDraw, so that order must be kept.
 */
package com.telredex.linker.functional.dataVisualization.view;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.SweepGradient;
import android.os.Build;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;

import com.telredex.linker.utils.UIUtils;

public class DashboardView extends View {

    private static final String TAG = "DashboardView";

    private int viewW, viewH;
    private Paint mTextPaint;
    private Paint mPaint;

    private Paint mPaint0;
    private int scaleRadius;

    private ValueAnimator mAnim;
    private Paint pointerPaint;
    /**
     * Sweep of the whole gauge in degrees; with 180 the start angle is (360 - 180) / 2 + 90 = 180,
     * the left end, and the arc runs clockwise over the top to 360.
     */
    private int SWEEPANGLE = 180;
    int minScalew = 3;
    int maxScalew = 3;
    int maxScaleLength = 25;
    int minScaleLength = 20;
    /**
     * Sweep in degrees of the coloured arc, from 0 to 180; only the animator listener changes it.
     */
    private float currentDegree = 0;
    private int startAngele = (360 - SWEEPANGLE) / 2 + 90;
    private String speed = "0";
    int clockPointNum = 100;
    int count = 0;

    public DashboardView(Context context) {
        super(context);
        init(context);
    }

    public DashboardView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    private void init(Context context) {
        setLayerType(View.LAYER_TYPE_SOFTWARE, null);

        mPaint0 = new Paint();
        mPaint0.setStyle(Paint.Style.STROKE);
        mPaint0.setColor(Color.parseColor("#F5F7FA"));
        mPaint0.setAntiAlias(true);

        mPaint = new Paint();
        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setAntiAlias(true);


        pointerPaint = new Paint();
        pointerPaint.setAntiAlias(true);
        pointerPaint.setColor(Color.parseColor("#26396F"));
        pointerPaint.setTextSize(40);
        pointerPaint.setTextAlign(Paint.Align.RIGHT);

        mTextPaint = new Paint();
        mTextPaint.setAntiAlias(true);
        mTextPaint.setColor(Color.WHITE);
        mTextPaint.setTextAlign(Paint.Align.CENTER);
        mTextPaint.setTextSize(UIUtils.dip2Px(9));



    }

    /**
     * The track and coloured arc are painted first so the ticks and text land on top of them.
     */
    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        canvas.drawColor(Color.WHITE);
        drawDynamicArcs(canvas);
        drawDegree(canvas);
        drawDegreeText(canvas);
        drawCenterText(canvas);
    }


    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        viewH = h;
        viewW = w;
    }

    /**
     * Places the five labels on a circle 30 px outside the tick radius at 180, 225, 270, 315 and
     * 360 degrees, one per 25%, with small pixel nudges at the ends and top. With viewW 400,
     * scaleRadius is 140, so labels sit at radius 170 and "25%" lands near (80, viewH - 120).
     */
    private void drawDegreeText(Canvas canvas) {
        int tempRadius = scaleRadius + 30;
        mTextPaint.reset();
        mTextPaint.setColor(Color.parseColor("#707070"));
        mTextPaint.setTextAlign(Paint.Align.CENTER);
        mTextPaint.setTextSize(UIUtils.dip2Px(9));
        mTextPaint.setAntiAlias(true);


        canvas.drawText("0%", (float) pointWithAngleX(tempRadius, 180), (float) pointWithAngleY(tempRadius, 180)-5 , mTextPaint);
        canvas.drawText("25%", (float) pointWithAngleX(tempRadius, 225), (float) pointWithAngleY(tempRadius, 225), mTextPaint);
        canvas.drawText("50%", (float) pointWithAngleX(tempRadius, 270), (float) pointWithAngleY(tempRadius, 270) + 10, mTextPaint);
        canvas.drawText("75%", (float) pointWithAngleX(tempRadius, 315), (float) pointWithAngleY(tempRadius, 315), mTextPaint);
        canvas.drawText("100%", (float) pointWithAngleX(tempRadius, 360) + 10, (float) pointWithAngleY(tempRadius, 360)-5, mTextPaint);
    }


    /**
     * Moves the origin to the bottom centre, rotates to the 180-degree start, then for each of the
     * 100 ticks draws a short radial line inward from scaleRadius and rotates 1.8 degrees. With
     * viewW 400, scaleRadius is (int)(200 * 0.7) = 140, so ticks span 140 down to 120, or 115 for
     * long ones.
     */
    private void drawDegree(Canvas canvas) {
        scaleRadius = (int) ((viewW / 2) * 0.7);
        float scaleXpos = viewW / 2;
        float scaleYpos = viewH;
        pointerPaint.setColor(Color.parseColor("#45D4A8"));
        pointerPaint.setTextSize(40);
        pointerPaint.clearShadowLayer();
        pointerPaint.setTextAlign(Paint.Align.RIGHT);
        canvas.save();
        canvas.translate(scaleXpos, scaleYpos);
        canvas.rotate((360 - SWEEPANGLE) / 2 + 90);


        mTextPaint.reset();
        mTextPaint.setColor(Color.parseColor("#26396F"));
        mTextPaint.setTextSize(UIUtils.dip2Px(9));
        mTextPaint.clearShadowLayer();
        mTextPaint.setTextAlign(Paint.Align.RIGHT);
        mTextPaint.setAntiAlias(true);
        float r=60;
        float g=139;
        float b=250;
        // Each step shifts the RGB channels by (0.09, 0.73, -0.82), so over 100 steps the colour
        // moves from 60,139,250 to 69,212,168, the same two colours the arc gradient uses.
        for (int i = 0; i < clockPointNum; i++) {
            r+=0.09;
            g+=0.73;
            b-=0.82;
            // From API 26 the float overload of Color.rgb takes channels in 0..1, hence the
            // division by 255; older versions get truncated int channels.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                pointerPaint.setColor(android.graphics.Color.rgb(r / 255, g / 255, b / 255));
            } else {
                pointerPaint.setColor(Color.rgb((int) r, (int) g, (int) b));
            }
            pointerPaint.setStrokeWidth(minScalew);
            // Every 25th tick (0, 25, 50, 75) is the longer one, lining up with the 0% to 75%
            // labels.
            if (i % 25 == 0) {
                canvas.drawLine(scaleRadius, maxScalew/2, scaleRadius - maxScaleLength, maxScalew/2, pointerPaint);
                if (i!=0){
                    count+=25;
                }
            } else {
                canvas.drawLine(scaleRadius, maxScalew/2, scaleRadius - minScaleLength, maxScalew/2, pointerPaint);
            }
            canvas.rotate(SWEEPANGLE / (float) clockPointNum);
        }
        // The loop never reaches 360 degrees, so the long 100% tick is drawn here after the last
        // rotation.
        canvas.drawLine(scaleRadius, -maxScalew/2, scaleRadius - maxScaleLength, -maxScalew/2, pointerPaint);
        // Undoes the translate and all rotations so later drawing uses view coordinates again.
        canvas.restore();
        count=0;
    }

    /**
     * Track and coloured arc share one square centred on the bottom middle with radius innerRadius
     * - 25; the 50 px stroke makes the band run from innerRadius - 50 to innerRadius. With viewW
     * 400, innerRadius is 116, giving a band from 66 to 116 px, ending near the inner ends of the
     * ticks.
     */
    private void drawDynamicArcs(Canvas canvas) {
        int innerRadius = (int) ((viewW / 2) * 0.58);
        RectF mRectf = new RectF();
        mRectf.left = (viewW / 2) - (innerRadius - 25);
        mRectf.top = viewH - (innerRadius - 25);
        mRectf.right = (viewW / 2) + (innerRadius - 25);
        mRectf.bottom = viewH + (innerRadius - 25);
        mPaint0.setStrokeWidth(50);

        canvas.drawArc(mRectf, (360 - SWEEPANGLE) / 2 + 90, SWEEPANGLE, false, mPaint0);


        int[] colors = {Color.parseColor("#3C8BFA"), Color.parseColor("#45D4A8"),};

        // Positions 0 and 0.5 take the gradient from blue to green over 180 degrees; rotating it
        // by startAngele about the bottom centre lines that half up with the gauge's 180-to-360
        // arc.
        SweepGradient sweepGradient = new SweepGradient(viewW / 2, viewH, colors, new float[]{0f, 0.5f});
        Matrix matrix = new Matrix();
        matrix.setRotate(startAngele, canvas.getWidth() / 2, canvas.getHeight());
        sweepGradient.setLocalMatrix(matrix);
        mPaint.setShader(sweepGradient);
        mPaint.setStrokeWidth(50);

        canvas.drawArc(mRectf, (360 - SWEEPANGLE) / 2 + 90, currentDegree, false, mPaint);


    }

    /**
     * The fixed caption sits 10 px above the bottom edge and the larger value, speed plus "%", 45
     * px above it, both centred.
     */
    private void drawCenterText(Canvas canvas) {
        mTextPaint.reset();
        mTextPaint.setColor(Color.parseColor("#707070"));
        mTextPaint.setTextAlign(Paint.Align.CENTER);
        mTextPaint.setTextSize(UIUtils.dip2Px(9));
        mTextPaint.setAntiAlias(true);
        canvas.drawText("\u76ee\u6807\u8fbe\u6210", viewW / 2, viewH-10, mTextPaint);
        mTextPaint.reset();
        mTextPaint.setColor(Color.parseColor("#404040"));
        mTextPaint.setTextAlign(Paint.Align.CENTER);
        mTextPaint.setTextSize(UIUtils.dip2Px(17));
        mTextPaint.setAntiAlias(true);
        canvas.drawText(speed + "%", viewW / 2, viewH-45, mTextPaint);
    }

    /**
     * Converts a percentage to an angle at 1.8 degrees per point and animates from 0; negative
     * values fill nothing, though the text still shows the raw number. s = 40 gives 72 degrees; s
     * = 150 gives 270, which startAnimation caps at 180.
     */
    public void udDataSpeed(int s) {
        float onePointAngle = SWEEPANGLE / 100f;
        speed = String.valueOf(s);
        startAnimation(0, ((s < 0 ? 0 : s) * onePointAngle));
    }

    /**
     * A running animation is cancelled and its listeners dropped first so it stops writing
     * currentDegree before the new one starts.
     */
    private void startAnimation(float fromD, float toD) {
        float d = toD > 180 ? 180 : toD;
        if (mAnim != null) {
            if (mAnim.isRunning() || mAnim.isStarted()) {
                mAnim.cancel();
                mAnim.removeAllUpdateListeners();
            }
            Log.i(TAG, "startAnimation: running:" + mAnim.isRunning() + "--started" + mAnim.isStarted());
        }
        mAnim = ValueAnimator.ofFloat(fromD, d);
        mAnim.setDuration(1000);
        mAnim.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                float animatedValue = (float) mAnim.getAnimatedValue();
                Log.i(TAG, "onAnimationUpdate: " + animatedValue);
                currentDegree = animatedValue;
                invalidate();
            }
        });
        mAnim.start();

    }

    /**
     * Stops the animation where it is and removes its listener, leaving currentDegree at its last
     * value.
     */
    public void closeAnimation() {
        if (mAnim != null) {
            mAnim.cancel();
            mAnim.removeAllUpdateListeners();
        }
    }

    public double pointWithAngleX(int r, double angle) {
        return Math.cos(Math.toRadians(angle)) * r + viewW / 2;
    }

    /**
     * View y grows downward and the centre is at viewH, so angles between 180 and 360 have
     * negative sines and give points above the bottom edge; 270 degrees gives viewH - r.
     */
    public double pointWithAngleY(int r, double angle) {
        return Math.sin(Math.toRadians(angle)) * r + viewH;
    }

}
