// Stand-in for Kongzue DialogV3 (com.kongzue.dialog), not served by any registry here: inflates the
// app's layout, hands dialog and view to onBind, and shows it at the centre.
package com.kongzue.dialog.v3;

import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.kongzue.dialog.util.BaseDialog;

public class CustomDialog extends BaseDialog {
    public interface OnBindView {
        void onBind(CustomDialog dialog, View v);
    }

    private CustomDialog(AppCompatActivity activity) {
        super(activity);
    }

    public static CustomDialog show(AppCompatActivity activity, int layoutId, OnBindView onBindView) {
        CustomDialog dialog = new CustomDialog(activity);
        View v = LayoutInflater.from(activity).inflate(layoutId, dialog.layer, false);
        if (onBindView != null) onBindView.onBind(dialog, v);
        int width = (int) (activity.getResources().getDisplayMetrics().widthPixels * 0.85f);
        dialog.showContent(v, Gravity.CENTER, width);
        return dialog;
    }

    public CustomDialog setCancelable(boolean cancelable) {
        setCancelableFlag(cancelable);
        return this;
    }
}
