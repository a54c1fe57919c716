/*
 * A TextSwitcher over two TextViews made by makeView, swapped with the translate animations from
 * setAnimTime. A Runnable on a main-thread Handler advances currentId round-robin through textList
 * and calls setText to animate the change. It then reposts itself every textStillTime milliseconds
 * until stopAutoScroll or detachment removes it. setTextList jumps back to the first text without
 * animation, and clicks report currentId.
 */
package com.telredex.linker.utils;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.TextSwitcher;
import android.widget.TextView;
import android.widget.ViewSwitcher;

import java.util.ArrayList;
import java.util.List;

/**
 * A one-line notice ticker: shows the texts of setTextList one after the other, each scrolling
 * up into view, and reports the position of the text that is clicked.
 */
public class VerticalTextview extends TextSwitcher implements ViewSwitcher.ViewFactory {

    public interface OnItemClickListener {
        void onItemClick(int position);
    }

    private final List<String> textList = new ArrayList<>();
    private final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * Index of the text on screen. It is -1 while the list is empty, which blocks click reports.
     */
    private int currentId = -1;
    /**
     * Milliseconds each text stays on screen. It is read at each repost, so a new value applies
     * from the next cycle.
     */
    private long textStillTime = 3000;
    private OnItemClickListener itemClickListener;

    private final Runnable next = new Runnable() {
        @Override
        public void run() {
            if (textList.size() > 0) {
                // Wraps around: with 3 texts, ids run 0, 1, 2, 0.
                currentId = (currentId + 1) % textList.size();
                setText(textList.get(currentId));
            }
            // Reposts even when the list is empty, so the ticker starts moving by itself once
            // texts are set.
            handler.postDelayed(this, textStillTime);
        }
    };

    public VerticalTextview(Context context) {
        this(context, null);
    }

    public VerticalTextview(Context context, AttributeSet attrs) {
        super(context, attrs);
        setFactory(this);
    }

    /**
     * Until this is called the switcher has no animations, and texts change instantly.
     */
    public void setAnimTime(long animDuration) {
        // The incoming text starts one own height below and slides up to rest. The outgoing text
        // slides from rest to one height above, which gives the upward scroll.
        Animation in = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, 0,
                Animation.RELATIVE_TO_SELF, 1f, Animation.RELATIVE_TO_SELF, 0);
        in.setDuration(animDuration);
        Animation out = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, 0,
                Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, -1f);
        out.setDuration(animDuration);
        setInAnimation(in);
        setOutAnimation(out);
    }

    public void setTextStillTime(long time) {
        textStillTime = time;
    }

    /** Replaces the texts and shows the first one at once. */
    public void setTextList(ArrayList<String> titles) {
        textList.clear();
        if (titles != null) {
            textList.addAll(titles);
        }
        currentId = textList.isEmpty() ? -1 : 0;
        // setCurrentText changes the shown view without running the in and out animations.
        setCurrentText(textList.isEmpty() ? "" : textList.get(0));
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        itemClickListener = listener;
    }

    public void startAutoScroll() {
        // Removing first keeps a single pending Runnable, so repeated starts don't add extra,
        // faster cycles.
        handler.removeCallbacks(next);
        handler.postDelayed(next, textStillTime);
    }

    public void stopAutoScroll() {
        handler.removeCallbacks(next);
    }

    /** Builds one of the two text lines the switcher alternates between. */
    @Override
    public View makeView() {
        TextView t = new TextView(getContext());
        t.setGravity(Gravity.CENTER_VERTICAL | Gravity.START);
        t.setMaxLines(1);
        t.setEllipsize(TextUtils.TruncateAt.END);
        t.setTextColor(Color.parseColor("#333333"));
        t.setOnClickListener(v -> {
            // The bounds check covers a list that shrank before the click. The listener gets an
            // index into the list last set.
            if (itemClickListener != null && currentId >= 0 && currentId < textList.size()) {
                itemClickListener.onItemClick(currentId);
            }
        });
        return t;
    }

    @Override
    protected void onDetachedFromWindow() {
        // Stops the Handler from reposting once the view leaves the window. Scrolling stays off
        // until startAutoScroll is called again.
        stopAutoScroll();
        super.onDetachedFromWindow();
    }
}
