// Stand-in for Android-PickerView (com.bigkoo.pickerview), not served by any registry here: a picker is
// a dimmed layer on the decor view (the activity's, or the one given) with its content at the bottom.
package com.bigkoo.pickerview.view;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bigkoo.pickerview.configure.PickerOptions;

public class BasePickerView {
    protected final PickerOptions options;
    protected final FrameLayout overlay;

    protected BasePickerView(PickerOptions options) {
        this.options = options;
        overlay = new FrameLayout(options.context);
        overlay.setBackgroundColor(0x60000000);
        overlay.setOnClickListener(v -> {
            if (options.outSideCancelable) dismiss();
        });
    }

    protected void setContent(View content) {
        content.setClickable(true);
        FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        lp.gravity = Gravity.BOTTOM;
        overlay.addView(content, lp);
    }

    /** The default top bar: cancel, title, submit; submit runs onSubmit then dismisses. */
    protected View topBar(Runnable onSubmit) {
        Context c = options.context;
        LinearLayout bar = new LinearLayout(c);
        bar.setBackgroundColor(0xFFF5F5F5);
        int p = (int) (12 * c.getResources().getDisplayMetrics().density);
        TextView cancel = new TextView(c), title = new TextView(c), submit = new TextView(c);
        cancel.setText("取消");
        cancel.setTextColor(options.cancelColor);
        title.setText(options.titleText);
        title.setTextColor(options.titleColor);
        title.setGravity(Gravity.CENTER);
        submit.setText("确定");
        submit.setTextColor(options.submitColor);
        for (TextView tv : new TextView[]{cancel, title, submit}) tv.setPadding(p, p, p, p);
        bar.addView(cancel);
        bar.addView(title, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        bar.addView(submit);
        cancel.setOnClickListener(v -> dismiss());
        submit.setOnClickListener(v -> {
            submitView = v;
            onSubmit.run();
            dismiss();
        });
        return bar;
    }

    protected View submitView;

    protected static LinearLayout column(Context c, View top, View wheels) {
        LinearLayout col = new LinearLayout(c);
        col.setOrientation(LinearLayout.VERTICAL);
        col.setBackgroundColor(Color.WHITE);
        col.addView(top);
        col.addView(wheels);
        return col;
    }

    public void show() {
        if (isShowing()) return;
        ViewGroup decor = options.decorView;
        if (decor == null) {
            Context c = options.context;
            while (c instanceof ContextWrapper && !(c instanceof Activity)) c = ((ContextWrapper) c).getBaseContext();
            decor = (ViewGroup) ((Activity) c).getWindow().getDecorView();
        }
        decor.addView(overlay, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    /**
     * In this stub the overlay is removed at once, unlike Android-PickerView, which by default
     * plays an exit animation on the content and removes it only when that ends.
     */
    public void dismiss() {
        if (overlay.getParent() != null) ((ViewGroup) overlay.getParent()).removeView(overlay);
    }

    public boolean isShowing() {
        return overlay.getParent() != null;
    }
}
