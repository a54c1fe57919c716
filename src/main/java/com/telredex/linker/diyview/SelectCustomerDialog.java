/*
 * Shows a centred dialog that lists customer names as selectable tags. newInstance packs the name
 * list into the fragment arguments, and onCreateDialog reads it back, inflates the layout, sizes
 * the window and binds the names to a tag flow layout through an adapter. A selection listener, if
 * one was set before the dialog is built, is forwarded to that layout so the caller learns which
 * tags are picked.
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
import android.widget.LinearLayout;

import com.telredex.linker.R;
import com.telredex.linker.ui.adapter.FlowdepTagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.ArrayList;

public class SelectCustomerDialog extends DialogFragment {

    private static final String TAG = "SelectCustomerDialog:";
    private View.OnClickListener cancle_listener;
    private View.OnClickListener sure_listener;

    private TagFlowLayout.OnSelectListener select_listener;

    /**
     * This must be called before onCreateDialog runs, because the listener is only handed to the
     * tag layout while the dialog is being built.
     */
    public void setOnSelectListener(TagFlowLayout.OnSelectListener listener){
        select_listener = listener;
    }

    public SelectCustomerDialog()
    {}

    //提供一个创建当前Dialog的实例的方法
    public static SelectCustomerDialog newInstance(ArrayList<String> params){
        SelectCustomerDialog copytaoDialog = new SelectCustomerDialog();
        //用Bundle封装传值
        Bundle args = new Bundle();
        args.putStringArrayList("msg", params);
        copytaoDialog.setArguments(args);
        return copytaoDialog;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        //获得传递过来的值
        ArrayList<String> mCustomer = getArguments().getStringArrayList("msg");

        LayoutInflater inflater = LayoutInflater.from(getActivity());
        LinearLayout layout = (LinearLayout) inflater.inflate(R.layout.dialog_select_sustomer, null);

        Dialog dialog = new Dialog(getActivity(), R.style.common_dialog_style);
        //设置要显示的视图
        dialog.setContentView(layout);
        //获得当前窗口，目的是修改弹出显示的大小
        Window model_window = dialog.getWindow();
        WindowManager.LayoutParams lp = model_window.getAttributes();
        WindowManager m = dialog.getWindow().getWindowManager();
        //设置位置
        model_window.setGravity(Gravity.CENTER);
        lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        //设置宽度
        lp.width = (int) (m.getDefaultDisplay().getWidth() * 0.8);
        model_window.setAttributes(lp);

        //获得dialog标签布局
        TagFlowLayout mTagFlowLayout = layout.findViewById(R.id.ll_select_cusomer);
        FlowdepTagAdapter mTagAdapter = new FlowdepTagAdapter(getActivity(), mTagFlowLayout, mCustomer);
        mTagFlowLayout.setAdapter(mTagAdapter);
        // Without a listener the tags still render, but selections are not reported back to the
        // caller.
        if (select_listener != null){
            mTagFlowLayout.setOnSelectListener(select_listener);
        }

        return dialog;
    }
}
