/*
 * Finds the clickable span under a touch in a TextView and clicks it on release. A touch with no
 * span under it, or any action other than down and up, returns false, so the event is not consumed
 * here.
 */
package com.telredex.linker.ui.activity_.workreport.span;

import android.text.Layout;
import android.text.Spannable;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.MotionEvent;
import android.widget.TextView;

/**
 * Clicks on the names (clickable spans) in a text; touches elsewhere go to the text's parent.
 */
public class TextMovementMethod extends LinkMovementMethod {
    @Override
    public boolean onTouchEvent(TextView widget, Spannable buffer, MotionEvent event) {
        int action = event.getAction();
        // Down returns true over a span without clicking, and the click fires only on up, so one
        // tap makes one click.
        if (action != MotionEvent.ACTION_UP && action != MotionEvent.ACTION_DOWN) return false;
        // Moves the touch into layout coordinates: a touch at x = 50 with 10 px of total left
        // padding and no scroll becomes x = 40.
        int x = (int) event.getX() - widget.getTotalPaddingLeft() + widget.getScrollX();
        int y = (int) event.getY() - widget.getTotalPaddingTop() + widget.getScrollY();
        Layout layout = widget.getLayout();
        if (layout == null) return false;
        int line = layout.getLineForVertical(y);
        int offset = layout.getOffsetForHorizontal(line, x);
        ClickableSpan[] spans = buffer.getSpans(offset, offset, ClickableSpan.class);
        if (spans.length == 0) return false;
        if (action == MotionEvent.ACTION_UP) spans[0].onClick(widget);
        return true;
    }
}
