/*
 * Builder collects the options, and create lays out the panel in code and returns a new dialog set
 * up with them, so each create call yields a separate dialog. By default the message is empty but
 * shown, back cancels the dialog, and a touch outside does not.
 */
package com.telredex.linker.functional.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.telredex.linker.R;

/**
 * A loading dialog: a spinner with an optional message on a dark rounded panel.
 */
public class MMLoading extends Dialog {
    /**
     * Private, so Builder is the only way to get an instance, always with the MyDialog theme.
     */
    private MMLoading(Context context) {
        super(context, R.style.MyDialog);
    }

    public static class Builder {
        private final Context context;
        private String message = "";
        private boolean showMessage = true;
        private boolean cancelable = true;
        private boolean cancelOutside = false;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setMessage(String message) {
            this.message = message;
            return this;
        }

        public Builder setShowMessage(boolean showMessage) {
            this.showMessage = showMessage;
            return this;
        }

        public Builder setCancelable(boolean cancelable) {
            this.cancelable = cancelable;
            return this;
        }

        public Builder setCancelOutside(boolean cancelOutside) {
            this.cancelOutside = cancelOutside;
            return this;
        }

        public MMLoading create() {
            // Sizes are dp scaled by screen density: at density 3, pad is 60 px and the corner
            // radius 24 px.
            float density = context.getResources().getDisplayMetrics().density;
            int pad = (int) (20 * density);
            LinearLayout panel = new LinearLayout(context);
            panel.setOrientation(LinearLayout.VERTICAL);
            panel.setGravity(Gravity.CENTER);
            panel.setPadding(pad, pad, pad, pad);
            GradientDrawable bg = new GradientDrawable();
            // Alpha 0xCC makes the black panel about 80 percent opaque.
            bg.setColor(0xCC000000);
            bg.setCornerRadius(8 * density);
            panel.setBackground(bg);
            panel.addView(new ProgressBar(context));
            TextView text = new TextView(context);
            text.setText(message);
            text.setTextColor(Color.WHITE);
            // Half the panel padding above the text separates it from the spinner.
            text.setPadding(0, pad / 2, 0, 0);
            // GONE takes no space, so without a message the panel shrinks to the spinner alone.
            text.setVisibility(showMessage ? View.VISIBLE : View.GONE);
            panel.addView(text);
            MMLoading dialog = new MMLoading(context);
            dialog.setContentView(panel);
            dialog.setCancelable(cancelable);
            dialog.setCanceledOnTouchOutside(cancelOutside);
            return dialog;
        }
    }
}
