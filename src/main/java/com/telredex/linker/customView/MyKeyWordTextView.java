package com.telredex.linker.customView;

import android.content.Context;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/** A TextView that can show every occurrence of a key word in its own colour. */
public class MyKeyWordTextView extends AppCompatTextView {

    public MyKeyWordTextView(Context context) {
        super(context);
    }

    public MyKeyWordTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MyKeyWordTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /** Shows text with each occurrence of keyWord in color; an empty key word colours nothing. */
    public void setSpecifiedTextsColor(String text, String keyWord, int color) {
        if (text == null) {
            text = "";
        }
        SpannableString span = new SpannableString(text);
        if (!TextUtils.isEmpty(keyWord)) {
            int from = text.indexOf(keyWord);
            while (from >= 0) {
                span.setSpan(new ForegroundColorSpan(color), from, from + keyWord.length(),
                        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                from = text.indexOf(keyWord, from + keyWord.length());
            }
        }
        setText(span);
    }
}
