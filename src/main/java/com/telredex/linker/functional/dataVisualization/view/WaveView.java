/*
 * Draws a circular gauge: a circle outline, a percentage label from textNum and, when showWave is
 * set, a sine-wave water fill clipped to the circle. Each setter stores its value and calls
 * invalidate, so several changes in a row lead to a single redraw. onDraw rebuilds both paths from
 * the current width and height on every frame. The water ratio is clamped to 0..1, but shift and
 * amplitude are stored as given.
 */
package com.telredex.linker.functional.dataVisualization.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

/**
 * A round gauge filled with water up to the completion ratio, with a moving wave on top and the
 * percentage in the middle. WaveHelper animates waterLevelRatio, waveShiftRatio and
 * amplitudeRatio through their setters.
 */
public class WaveView extends View {

    /**
     * By default the water sits at half height, with no wave shift and an amplitude of 5% of the
     * view height.
     */
    private float waterLevelRatio = 0.5f;
    private float waveShiftRatio = 0f;
    private float amplitudeRatio = 0.05f;
    private boolean showWave;
    private int textNum;

    private final Paint wavePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint borderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path wave = new Path();
    private final Path circle = new Path();

    public WaveView(Context context) {
        super(context);
        init();
    }

    public WaveView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public WaveView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        wavePaint.setColor(Color.parseColor("#8020B488"));
        borderPaint.setColor(Color.parseColor("#20B488"));
        borderPaint.setStyle(Paint.Style.STROKE);
        // Both sizes are in pixels, scaled from 2 and 20 by display density; at density 3 they
        // become 6 px and 60 px.
        borderPaint.setStrokeWidth(2 * getResources().getDisplayMetrics().density);
        textPaint.setColor(Color.parseColor("#333333"));
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setTextSize(20 * getResources().getDisplayMetrics().density);
    }

    public float getWaterLevelRatio() {
        return waterLevelRatio;
    }

    public void setWaterLevelRatio(float waterLevelRatio) {
        this.waterLevelRatio = Math.max(0f, Math.min(1f, waterLevelRatio));
        invalidate();
    }

    public void setWaveShiftRatio(float waveShiftRatio) {
        this.waveShiftRatio = waveShiftRatio;
        invalidate();
    }

    public void setAmplitudeRatio(float amplitudeRatio) {
        this.amplitudeRatio = amplitudeRatio;
        invalidate();
    }

    public void setShowWave(boolean showWave) {
        this.showWave = showWave;
        invalidate();
    }

    public void setTextNum(int textNum) {
        this.textNum = textNum;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float w = getWidth(), h = getHeight();
        // The radius is half the shorter side, so a zero-sized view has r 0 and draws nothing.
        float r = Math.min(w, h) / 2f;
        if (r <= 0) {
            return;
        }
        circle.reset();
        circle.addCircle(w / 2f, h / 2f, r, Path.Direction.CW);
        if (showWave) {
            canvas.save();
            canvas.clipPath(circle);
            // The level is measured from the top: a ratio of 0.75 in a 200 px tall view puts the
            // water line at y 50.
            float level = h * (1f - waterLevelRatio);
            float amp = h * amplitudeRatio;
            wave.reset();
            wave.moveTo(0, h);
            for (int x = 0; x <= (int) w; x += 4) {
                // One full sine period spans the width, and a shift of 0.25 moves it by a quarter
                // period. Points are sampled every 4 px, and the shape is closed along the bottom
                // edge.
                double angle = 2 * Math.PI * (x / w + waveShiftRatio);
                wave.lineTo(x, (float) (level + amp * Math.sin(angle)));
            }
            wave.lineTo(w, h);
            wave.close();
            canvas.drawPath(wave, wavePaint);
            canvas.restore();
        }
        canvas.drawPath(circle, borderPaint);
        // Adding a third of the text size to the baseline roughly centres the digits vertically.
        canvas.drawText(textNum + "%", w / 2f, h / 2f + textPaint.getTextSize() / 3f, textPaint);
    }
}
