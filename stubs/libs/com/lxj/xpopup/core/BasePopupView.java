// Stand-in for XPopup (com.lxj.xpopup), not served by any registry here: written from the app's callers.
// A popup is shown in a full-screen translucent Dialog (public field dialog); getImplLayoutId() is
// inflated into a content frame placed at the centre, the bottom or next to the atView, by subclass.
package com.lxj.xpopup.core;

import android.app.Dialog;
import android.content.Context;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;

import com.lxj.xpopup.animator.PopupAnimator;
import com.lxj.xpopup.util.KeyboardUtils;

public abstract class BasePopupView extends FrameLayout {
    public PopupInfo popupInfo = new PopupInfo();
    protected final FrameLayout contentFrame;
    private View implView;
    private boolean created;
    private boolean showing;
    public Dialog dialog;

    public BasePopupView(Context context) {
        super(context);
        contentFrame = new FrameLayout(context) {
            @Override
            protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
                int pw = View.MeasureSpec.getSize(widthMeasureSpec), ph = View.MeasureSpec.getSize(heightMeasureSpec);
                int w = getPopupWidth(), h = getPopupHeight();
                int maxW = getMaxWidth() > 0 ? getMaxWidth() : (BasePopupView.this instanceof BottomPopupView ? pw : (int) (pw * 0.85f));
                int maxH = getMaxHeight() > 0 ? getMaxHeight() : ph;
                int ws = w > 0 ? MeasureSpec.makeMeasureSpec(Math.min(w, pw), MeasureSpec.EXACTLY)
                        : MeasureSpec.makeMeasureSpec(Math.min(maxW, pw), BasePopupView.this instanceof BottomPopupView ? MeasureSpec.EXACTLY : MeasureSpec.AT_MOST);
                int hs = h > 0 ? MeasureSpec.makeMeasureSpec(Math.min(h, ph), MeasureSpec.EXACTLY)
                        : MeasureSpec.makeMeasureSpec(Math.min(maxH, ph), MeasureSpec.AT_MOST);
                super.onMeasure(ws, hs);
                int minH = Math.min(BasePopupView.this.getMinimumHeight(), Math.min(maxH, ph));
                if (h <= 0 && getMeasuredHeight() < minH) {
                    super.onMeasure(MeasureSpec.makeMeasureSpec(getMeasuredWidth(), MeasureSpec.EXACTLY),
                            MeasureSpec.makeMeasureSpec(minH, MeasureSpec.EXACTLY));
                }
            }
        };
        contentFrame.setClickable(true);
        LayoutParams lp = new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        lp.gravity = this instanceof BottomPopupView ? android.view.Gravity.BOTTOM | android.view.Gravity.CENTER_HORIZONTAL
                : this instanceof AttachPopupView ? android.view.Gravity.TOP | android.view.Gravity.START : android.view.Gravity.CENTER;
        addView(contentFrame, lp);
        setOnClickListener(v -> {
            if (popupInfo.dismissOnTouchOutside) dismiss();
        });
    }

    protected int getImplLayoutId() {
        return 0;
    }

    protected int getMaxWidth() {
        return 0;
    }

    protected int getMaxHeight() {
        return 0;
    }

    protected int getPopupWidth() {
        return 0;
    }

    protected int getPopupHeight() {
        return 0;
    }

    /**
     * Never called in this stub, where nothing animates, unlike XPopup, which plays this animator
     * when the popup shows and dismisses.
     */
    protected PopupAnimator getPopupAnimator() {
        return null;
    }

    /** Inflates getImplLayoutId() into the content frame once; show() calls it too. */
    protected void initPopupContent() {
        if (implView == null && getImplLayoutId() != 0) {
            implView = LayoutInflater.from(getContext()).inflate(getImplLayoutId(), contentFrame, false);
            contentFrame.addView(implView);
        }
    }

    public View getPopupImplView() {
        return implView;
    }

    protected void onCreate() {
    }

    protected void onDismiss() {
    }

    protected void doAfterDismiss() {
    }

    public BasePopupView show() {
        if (showing) return this;
        initPopupContent();
        setBackgroundColor(popupInfo.hasShadowBg ? 0x7F000000 : 0);
        if (getParent() != null) ((ViewGroup) getParent()).removeView(this);
        dialog = new Dialog(getContext(), android.R.style.Theme_Translucent_NoTitleBar);
        dialog.setContentView(this, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        dialog.setCancelable(false);
        dialog.setOnKeyListener((d, keyCode, event) -> {
            if (keyCode != KeyEvent.KEYCODE_BACK) return false;
            if (event.getAction() == KeyEvent.ACTION_UP && popupInfo.dismissOnBackPressed) dismiss();
            return true;
        });
        dialog.setOnDismissListener(d -> afterDismiss());
        dialog.show();
        showing = true;
        if (!created) {
            created = true;
            onCreate();
        }
        // Only focuses the first EditText in this stub and never opens the soft keyboard, since
        // autoOpenSoftInput is not read, unlike XPopup.
        if (popupInfo.autoFocusEditText) {
            EditText et = firstEditText(contentFrame);
            if (et != null) et.requestFocus();
        }
        return this;
    }

    public void dismiss() {
        if (!showing) return;
        // The popup closes at once in this stub, unlike XPopup, which plays its dismiss animation
        // before doAfterDismiss and onDismiss run.
        KeyboardUtils.hideSoftInput(this);
        afterDismiss();
    }

    private void afterDismiss() {
        if (!showing) return;
        showing = false;
        detach();
        doAfterDismiss();
        onDismiss();
        if (popupInfo.isDestroyOnDismiss) onDestroy();
    }

    public boolean isShow() {
        return showing;
    }

    public void onDestroy() {
        showing = false;
        detach();
    }

    private void detach() {
        if (dialog != null && dialog.isShowing()) dialog.dismiss();
        if (getParent() != null) ((ViewGroup) getParent()).removeView(this);
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        View at = popupInfo.atView;
        if (!(this instanceof AttachPopupView) || at == null) return;
        int[] a = new int[2], me = new int[2];
        at.getLocationOnScreen(a);
        getLocationOnScreen(me);
        int cw = contentFrame.getMeasuredWidth(), ch = contentFrame.getMeasuredHeight();
        int ax = a[0] - me[0], ay = a[1] - me[1];
        int x = popupInfo.isCenterHorizontal ? ax + (at.getWidth() - cw) / 2 : ax + popupInfo.offsetX;
        x = Math.max(0, Math.min(x, getWidth() - cw));
        int y = ay + at.getHeight();
        if (y + ch > getHeight() && ay - ch >= 0) y = ay - ch;
        contentFrame.layout(x, y, x + cw, y + ch);
    }

    private static EditText firstEditText(View v) {
        if (v instanceof EditText) return (EditText) v;
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) {
                EditText et = firstEditText(g.getChildAt(i));
                if (et != null) return et;
            }
        }
        return null;
    }
}
