/*
 * Registers itself on the content view's tree when constructed. On each layout pass it takes the
 * keyboard height as the root view's height minus the bottom of the visible frame. The listener is
 * told only when the shown or hidden state flips, so repeated passes don't repeat events.
 */
package com.telredex.linker.utils.utils;

import android.app.Activity;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;

/**
 * Reports the soft keyboard opening and closing on an activity, from the change of the window's
 * visible height.
 */
public class KeyboardChangeListener implements ViewTreeObserver.OnGlobalLayoutListener {
    public interface KeyBoardListener {
        void onKeyboardChange(boolean isShow, int keyboardHeight);
    }

    private final View contentView;
    private KeyBoardListener listener;
    private boolean showing;

    public KeyboardChangeListener(Activity activity) {
        contentView = activity.findViewById(android.R.id.content);
        contentView.getViewTreeObserver().addOnGlobalLayoutListener(this);
    }

    public void setKeyBoardListener(KeyBoardListener listener) {
        this.listener = listener;
    }

    @Override
    public void onGlobalLayout() {
        Rect visible = new Rect();
        contentView.getWindowVisibleDisplayFrame(visible);
        int screenHeight = contentView.getRootView().getHeight();
        int keyboardHeight = screenHeight - visible.bottom;
        // Example: a root height of 2000 with a visible bottom of 1200 gives 800, which is above
        // 500, so the keyboard counts as shown. A 100 px gap falls below a quarter of the height
        // and counts as hidden.
        boolean show = keyboardHeight > screenHeight / 4;
        if (show != showing) {
            showing = show;
            if (listener != null) listener.onKeyboardChange(show, show ? keyboardHeight : 0);
        }
    }
}
