/*
 * Builds its whole layout in code when first shown: a white vertical column with a WebView at 70%
 * of the screen height and a close button under it. The URL is fixed at construction and loaded in
 * onCreate.
 */
package com.telredex.linker.utils.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.LinearLayout;

/**
 * Shows a web page (a link from a live-stream description) in a dialog with a close button.
 */
public class WebViewDiolog extends Dialog {
    public interface onCancelClickListener {
        void onCancelClick();
    }

    private final String url;
    /**
     * Optional. When set, it replaces the default dismiss on close, so the listener must dismiss
     * the dialog itself if the dialog should go away.
     */
    private onCancelClickListener cancelClickListener;

    public WebViewDiolog(Context context, int theme, String url) {
        super(context, theme);
        this.url = url;
    }

    public void setCancelClickListener(onCancelClickListener listener) {
        cancelClickListener = listener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Context context = getContext();
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.WHITE);
        WebView webView = new WebView(context);
        webView.getSettings().setJavaScriptEnabled(true);
        // Without a WebViewClient, link taps would be handed to an outside browser; with one, they
        // load inside the dialog.
        webView.setWebViewClient(new WebViewClient());
        webView.loadUrl(url);
        // Screen height times 0.7, cut to an int: a 2340-pixel-tall display gives 1638 pixels.
        int height = (int) (context.getResources().getDisplayMetrics().heightPixels * 0.7f);
        root.addView(webView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height));
        Button close = new Button(context);
        close.setText("关闭");
        close.setOnClickListener(v -> {
            if (cancelClickListener != null) cancelClickListener.onCancelClick();
            else dismiss();
        });
        root.addView(close);
        setContentView(root);
    }
}
