// Stand-in for XPopup (com.lxj.xpopup), not served by any registry here: written from the app's callers.
// With a bindLayoutId its views tv_title, tv_content, tv_cancel and tv_confirm (looked up by name) get
// the texts and listeners; a layout without the two buttons, or no layout, gets them built in code.
package com.lxj.xpopup.impl;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lxj.xpopup.core.CenterPopupView;
import com.lxj.xpopup.interfaces.OnCancelListener;
import com.lxj.xpopup.interfaces.OnConfirmListener;

public class ConfirmPopupView extends CenterPopupView {
    private final int bindLayoutId;

    public ConfirmPopupView(Context context, int bindLayoutId, CharSequence title, CharSequence content,
                            CharSequence cancelText, CharSequence confirmText, OnConfirmListener confirmListener,
                            OnCancelListener cancelListener, boolean isHideCancel) {
        super(context);
        this.bindLayoutId = bindLayoutId;
        initPopupContent();
        LinearLayout built = null;
        // When no layout is bound, XPopup inflates its own confirm layout; this stub instead
        // builds a white rounded column in code, holding title and content texts that are tagged
        // rather than given ids.
        if (bindLayoutId == 0) {
            built = new LinearLayout(context);
            built.setOrientation(LinearLayout.VERTICAL);
            GradientDrawable bg = new GradientDrawable();
            bg.setColor(Color.WHITE);
            bg.setCornerRadius(dp(10));
            built.setBackground(bg);
            built.addView(text("tv_title", 18, Color.BLACK));
            built.addView(text("tv_content", 15, Color.DKGRAY));
            contentFrame.addView(built);
        }
        // XPopup finds these views by its own resource ids; this stub looks each up by id name in
        // the app's package, then by tag, and gets null when neither gives a TextView.
        TextView tvTitle = find("tv_title"), tvContent = find("tv_content");
        TextView tvCancel = find("tv_cancel"), tvConfirm = find("tv_confirm");
        if (tvCancel == null && tvConfirm == null) {
            LinearLayout row = new LinearLayout(context);
            tvCancel = text("tv_cancel", 16, Color.GRAY);
            tvConfirm = text("tv_confirm", 16, Color.parseColor("#1890FF"));
            row.addView(tvCancel, new LinearLayout.LayoutParams(0, -2, 1));
            row.addView(tvConfirm, new LinearLayout.LayoutParams(0, -2, 1));
            if (built != null) {
                built.addView(row);
            } else {
                View impl = getPopupImplView();
                LinearLayout col = new LinearLayout(context);
                col.setOrientation(LinearLayout.VERTICAL);
                col.setBackgroundColor(Color.WHITE);
                contentFrame.removeView(impl);
                col.addView(impl);
                col.addView(row);
                contentFrame.addView(col);
            }
        }
        if (tvTitle != null) {
            if (TextUtils.isEmpty(title)) tvTitle.setVisibility(GONE);
            else tvTitle.setText(title);
        }
        if (tvContent != null) {
            if (TextUtils.isEmpty(content)) tvContent.setVisibility(GONE);
            else tvContent.setText(content);
        }
        if (tvCancel != null) {
            tvCancel.setText(TextUtils.isEmpty(cancelText) ? "取消" : cancelText);
            if (isHideCancel) tvCancel.setVisibility(GONE);
            tvCancel.setOnClickListener(v -> {
                if (cancelListener != null) cancelListener.onCancel();
                dismiss();
            });
        }
        if (tvConfirm != null) {
            tvConfirm.setText(TextUtils.isEmpty(confirmText) ? "确定" : confirmText);
            tvConfirm.setOnClickListener(v -> {
                if (confirmListener != null) confirmListener.onConfirm();
                dismiss();
            });
        }
    }

    @Override
    protected int getImplLayoutId() {
        return bindLayoutId;
    }

    private TextView find(String name) {
        int id = getResources().getIdentifier(name, "id", getContext().getPackageName());
        View v = id == 0 ? null : contentFrame.findViewById(id);
        if (v == null) v = contentFrame.findViewWithTag(name);
        return v instanceof TextView ? (TextView) v : null;
    }

    private TextView text(String tag, int sp, int color) {
        TextView tv = new TextView(getContext());
        tv.setTag(tag);
        tv.setTextSize(sp);
        tv.setTextColor(color);
        tv.setGravity(Gravity.CENTER);
        int p = dp(14);
        tv.setPadding(p, p, p, p);
        return tv;
    }

    private int dp(int v) {
        return (int) (v * getResources().getDisplayMetrics().density);
    }
}
