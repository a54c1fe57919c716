/*
 * Builds, in code, a bar holding one row: an EditText that takes the spare width, followed by a
 * send label. The bar starts hidden. showPanel makes it visible, focuses the input and asks for
 * the keyboard; closePanel hides the keyboard, drops focus and hides the bar. The input and the
 * send label are public fields, so callers read the text and attach the send click themselves.
 */
package com.telredex.linker.ui.activity_.workreport.widgets;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * The comment bar of the work reports: an input line with a send button, hidden until
 * showPanel and hidden again by closePanel.
 */
public class EmojiPanelView extends LinearLayout {

    public EditText mEditText;
    public LinearLayout layout_input_panel;
    public TextView tv_submit;

    public EmojiPanelView(Context context) {
        super(context);
        init(context);
    }

    public EmojiPanelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public EmojiPanelView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        setOrientation(VERTICAL);
        // 8 dp converted to pixels and truncated: density 2 gives 16 and density 1.5 gives 12. It
        // pads every side of the row and of the send label.
        int pad = (int) (8 * getResources().getDisplayMetrics().density);
        layout_input_panel = new LinearLayout(context);
        layout_input_panel.setOrientation(HORIZONTAL);
        layout_input_panel.setGravity(Gravity.CENTER_VERTICAL);
        layout_input_panel.setBackgroundColor(Color.WHITE);
        layout_input_panel.setPadding(pad, pad, pad, pad);
        mEditText = new EditText(context);
        // Width 0 with weight 1 lets the input fill whatever width the send label leaves.
        layout_input_panel.addView(mEditText, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
        tv_submit = new TextView(context);
        tv_submit.setText("发送");
        tv_submit.setTextColor(Color.parseColor("#20B488"));
        tv_submit.setPadding(pad, pad, pad, pad);
        layout_input_panel.addView(tv_submit, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        addView(layout_input_panel, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        // Hidden only after the views are added, and all three constructors run this, so every new
        // bar starts hidden.
        setVisibility(GONE);
    }

    /** Shows the bar and opens the keyboard on its input line. */
    public void showPanel(Context context) {
        // Made visible before focus is requested, because a view that is GONE cannot take focus.
        setVisibility(VISIBLE);
        mEditText.requestFocus();
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.showSoftInput(mEditText, InputMethodManager.SHOW_IMPLICIT);
        }
    }

    /** Closes the keyboard and hides the bar. */
    public void closePanel() {
        InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            // Uses the input's window token, and the keyboard is hidden while the input still has
            // focus, before focus is cleared.
            imm.hideSoftInputFromWindow(mEditText.getWindowToken(), 0);
        }
        mEditText.clearFocus();
        setVisibility(GONE);
    }
}
