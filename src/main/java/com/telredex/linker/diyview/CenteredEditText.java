/*
 * Keeps a single-line edit field's horizontal gravity in step with its content: centred while the
 * field is empty, start-aligned once it holds text, and vertically centred either way. Each
 * constructor runs the same setup. That setup installs a text watcher whose afterTextChanged hook
 * recomputes gravity, then applies gravity once for the text present at that moment.
 */
package com.telredex.linker.diyview;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.Gravity;

import androidx.appcompat.widget.AppCompatEditText;

/** A search field whose hint sits in the middle while it is empty; typed text starts at the left. */
public class CenteredEditText extends AppCompatEditText {

    public CenteredEditText(Context context) {
        super(context);
        init();
    }

    public CenteredEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public CenteredEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        setSingleLine(true);
        addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                updateGravity();
            }
        });
        // The watcher fires only on later edits, so this call handles text set through XML or by
        // the superclass constructor.
        updateGravity();
    }

    private void updateGravity() {
        // A null text counts as empty, so gravity stays centred.
        boolean empty = getText() == null || getText().length() == 0;
        setGravity((empty ? Gravity.CENTER_HORIZONTAL : Gravity.START) | Gravity.CENTER_VERTICAL);
    }
}
