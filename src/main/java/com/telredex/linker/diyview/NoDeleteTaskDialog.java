/*
 * Shows a centred modal dialog built from a fixed layout, with a single close button. A caller
 * creates it through newInstance, optionally supplies a click listener for that button, and shows
 * it. The listener is attached only when onCreateDialog builds the dialog.
 */
package com.telredex.linker.diyview;

import android.app.Dialog;
import android.app.DialogFragment;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.LinearLayout;

import com.telredex.linker.R;

public class NoDeleteTaskDialog extends DialogFragment {

    private View.OnClickListener close_listener;

    //提供一个创建当前Dialog的实例的方法
    public static NoDeleteTaskDialog newInstance(){
        return new NoDeleteTaskDialog();
    }

    /**
     * The listener must be set before the dialog is built, because it is read only inside
     * onCreateDialog. Setting it later has no effect on a dialog that is already shown.
     */
    public void setCloseButtonListener(View.OnClickListener l){
        close_listener = l;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        LayoutInflater inflater = LayoutInflater.from(getActivity());
        LinearLayout layout = (LinearLayout) inflater.inflate(R.layout.nodelete_task_dialog, null);

        Dialog dialog = new Dialog(getActivity(), R.style.common_dialog_style);
        dialog.setContentView(layout);
        Window model_window = dialog.getWindow();
        WindowManager.LayoutParams lp = model_window.getAttributes();
        WindowManager m = dialog.getWindow().getWindowManager();
        model_window.setGravity(Gravity.CENTER);
        lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        // The dialog is 80% of the display width, truncated to int, so a 1080-pixel display gives
        // 864. The height follows the content.
        lp.width = (int) (m.getDefaultDisplay().getWidth() * 0.8);
        model_window.setAttributes(lp);

        Button btn_close = layout.findViewById(R.id.btn_close);
        // With no listener supplied, the close button gets no click handler from this class.
        if (close_listener != null) {
            btn_close.setOnClickListener(close_listener);
        }
        return dialog;
    }
}
