/*
 * Dialog that shows one user's avatar and nickname beside another user's customer name, avatar,
 * organisation and department. initView must find the views in onCreate before initEvent wires the
 * cancel and sure buttons to caller-supplied listeners. setBind writes into those views, so it
 * works only after onCreate has run, such as after show(). Neither button dismisses the dialog;
 * the listeners must do that if it should close.
 */
package com.telredex.linker.ui.activity_.online.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.telredex.linker.R;
import com.telredex.linker.utils.bean.TeamUser;
import com.telredex.linker.utils.utils.ImageUtils;

public class BindWXDialog extends Dialog {
    private Context mContext;

    private TextView tv_name;
    private TextView tv_big_name;
    private TextView tv_bind_name;
    private ImageView iv_;
    private ImageView iv;
    private TextView tv_department;
    private TextView tv_device_name;

    private TextView tv_cancel;
    private TextView tv_sure;

    public BindWXDialog(Context context, int themeResId) {
        super(context, themeResId);
        this.mContext = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_online_bindwx);
        // A tap outside closes the dialog without calling either of the listeners below.
        setCanceledOnTouchOutside(true);

        // initView runs first because initEvent and setBind use the views it looks up.
        initView();
        initData();
        initEvent();
    }

    private void initView() {
        iv_ = findViewById(R.id.iv_);
        iv = findViewById(R.id.iv);
        tv_name = findViewById(R.id.tv_name);
        tv_big_name = findViewById(R.id.tv_big_name);
        tv_bind_name = findViewById(R.id.tv_bind_name);
        tv_department = findViewById(R.id.tv_department);
        tv_device_name = findViewById(R.id.tv_device_name);

        tv_cancel = findViewById(R.id.tv_cancel);
        tv_sure = findViewById(R.id.tv_sure);
    }

    private void initData() {


    }

    private void initEvent() {
        tv_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The dialog stays open after this call unless the listener dismisses it.
                if (cancelListener != null) {
                    cancelListener.onCancelClick();
                }
            }
        });
        tv_sure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (onSureClickListener != null) {
                    onSureClickListener.onSureclick();
                }
            }
        });
    }

    /**
     * Both arguments must be non-null, and the dialog's views must already exist from onCreate.
     */
    public void setBind(TeamUser teamUser, TeamUser bindTeamUser) {

        // The first user's avatar uses the customer request options, while the bound user's avatar
        // further down uses the round ones.
        Glide.with(mContext).load(teamUser.getAvatarUrl()).apply(ImageUtils.getCustomerRequestOptions()).into(iv_);
        tv_name.setText(teamUser.getNickName());

        String customerName = bindTeamUser.getCusName();
        if (customerName != null) {
            // Names of two or fewer characters are shown whole, and longer ones show only their
            // last two, so "abcd" becomes "cd" in the large label.
            if (customerName.length() <= 2) {
                tv_big_name.setText(customerName);
            } else {
                tv_big_name.setText(customerName.substring(customerName.length() - 2));
            }
            // The full name goes to the second label; a null name leaves both labels as they were.
            tv_bind_name.setText(customerName);
        }

        String headUrl = bindTeamUser.getAvatarUrl();
        // A null or empty URL skips loading and leaves iv showing its previous image or layout
        // default.
        if (headUrl != null && !TextUtils.isEmpty(headUrl)) {
            Glide.with(mContext).load(headUrl).apply(ImageUtils.getRoundRequestOptions()).into(iv);
        }

        String orgName = bindTeamUser.getOrgName();
        String departmentName = bindTeamUser.getDepartmentName();
        // A null organisation keeps the earlier text, unlike the department, which is cleared to
        // "" when null.
        if (orgName != null) {
            tv_device_name.setText(orgName);
        }
        if (departmentName != null) {
            tv_department.setText(departmentName);
        } else {
            tv_department.setText("");
        }

    }

    /**
     * Both listener fields are read at click time, so they can be set before or after the dialog
     * is shown.
     */
    private cancelListener cancelListener;

    public void setCancelClickListener(cancelListener cancelListener_) {
        this.cancelListener = cancelListener_;
    }

    public interface cancelListener {
        void onCancelClick();
    }

    private onSureClickListener onSureClickListener;

    public void setSureClickListener(onSureClickListener onSureClickListener_) {
        this.onSureClickListener = onSureClickListener_;
    }

    public interface onSureClickListener {
        void onSureclick();
    }
}
