/*
 * Draws 27 index labels, A to Z and then #, in equal bands down the view, and maps the y of a
 * touch to a band. Each down or move event reports that band's index and label to the registered
 * callback. This repeats for every move event, even inside the same band.
 */
package com.telredex.linker.customView;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/** A vertical A-Z index; touching a letter reports its position and the letter. */
public class SideBar extends View {

    public interface ISideBarSelectCallBack {
        void onSelectStr(int index, String selectStr);
    }

    private static final String[] LETTERS = {"A", "B", "C", "D", "E", "F", "G", "H", "I", "J", "K", "L",
            "M", "N", "O", "P", "Q", "R", "S", "T", "U", "V", "W", "X", "Y", "Z", "#"};

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private ISideBarSelectCallBack callBack;

    public SideBar(Context context) {
        super(context);
        init();
    }

    public SideBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public SideBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        paint.setColor(Color.parseColor("#666666"));
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setTextSize(12 * getResources().getDisplayMetrics().density);
    }

    public void setOnStrSelectCallBack(ISideBarSelectCallBack callBack) {
        this.callBack = callBack;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Each label's baseline sits three quarters of the way down its band. At height 540 the
        // bands are 20 px, so A is drawn at y 15 and B at y 35.
        float h = getHeight() / (float) LETTERS.length;
        for (int i = 0; i < LETTERS.length; i++) {
            canvas.drawText(LETTERS[i], getWidth() / 2f, h * i + h * 0.75f, paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        int action = event.getAction();
        if (action == MotionEvent.ACTION_DOWN || action == MotionEvent.ACTION_MOVE) {
            // At height 540 a touch at y 100 gives 100 / 540 × 27 = 5, which is F. A y at or below
            // the bottom edge gives 27 or more, and the bounds check ignores it.
            int index = (int) (event.getY() / getHeight() * LETTERS.length);
            if (index >= 0 && index < LETTERS.length && callBack != null) {
                callBack.onSelectStr(index, LETTERS[index]);
            }
            // Consuming ACTION_DOWN is what keeps the following move events coming to this view.
            return true;
        }
        return super.onTouchEvent(event);
    }
}
