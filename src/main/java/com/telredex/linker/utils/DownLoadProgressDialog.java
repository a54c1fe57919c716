/*
 * Dialog showing download progress; the back key can close it but outside taps cannot. setProgress
 * writes straight to the bar looked up in onCreate, so it can only be called once the dialog has
 * been created. Before that, progressbar is still null.
 */
package com.telredex.linker.utils;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.widget.ProgressBar;

import com.telredex.linker.R;

public class DownLoadProgressDialog extends Dialog {

    private ProgressBar progressbar;

    private String messageStr;

    public DownLoadProgressDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.download_progress_dialog);
        setCanceledOnTouchOutside(false);
        initView();
        initData();
    }

    private void initView() {
        progressbar = findViewById(R.id.progressbar);
    }

    public void setProgress(int progress){
        progressbar.setProgress(progress);
    }

    private void initData(){


    }
}
