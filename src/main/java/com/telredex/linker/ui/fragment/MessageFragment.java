/*
 * Shows the signed-in user's profile summary and links to four other screens. initData keeps the
 * host MainActivity and asks the presenter for the user's data. The presenter answers through
 * getUserData, which fills the name, department, usage days, sign rate and the two counters, then
 * loads the avatar with Glide. Each of the four text rows opens its activity through
 * MainActivity.jumpToActivity.
 */
package com.telredex.linker.ui.fragment;

import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.telredex.linker.R;
import com.telredex.linker.config.AppConst;
import com.telredex.linker.diyview.CircleImageView;
import com.telredex.linker.model.response.UserDataResponse;
import com.telredex.linker.ui.activity.NotifyActivity;
import com.telredex.linker.ui.activity.SeeProductInforActivity;
import com.telredex.linker.ui.activity.SettingActivity;
import com.telredex.linker.ui.activity.xCustomerActivity;
import com.telredex.linker.ui.activity_.main.MainActivity;
import com.telredex.linker.ui.base.activity.BaseActivity;
import com.telredex.linker.ui.base.fragment.BaseFragment;
import com.telredex.linker.ui.presenter.UserDataPresenter;
import com.telredex.linker.ui.view.UserDataView;

/**
 * Description ：我的
 */

public class MessageFragment extends BaseFragment<UserDataView, UserDataPresenter> implements UserDataView {
    private static final String TAG = "MessageFragment-";
    private TextView tv_mynotify;
    private TextView tv_customer;
    private TextView tv_product;
    private TextView tv_setting;
    private TextView tv_user_name;
    private TextView tv_use_daynum;
    private TextView tv_visit_num;
    private TextView tv_sign_num;
    private TextView tv_learning_num;
    private TextView tv_departname;
    private CircleImageView img_head;
    /**
     * Prefix for the avatar path. The server's photo value is appended to it as is, so a photo of
     * "/a.jpg" loads from BASE_URL + "/a.jpg".
     */
    private String imgbaseurl = AppConst.BASE_URL;
    private MainActivity mMainActivity;

    @Override
    protected void initView() {
        tv_customer = (TextView) mRootView.findViewById(R.id.tv_customer);
        tv_product = (TextView) mRootView.findViewById(R.id.tv_product);
        tv_setting = (TextView) mRootView.findViewById(R.id.tv_setting);
        tv_mynotify = (TextView) mRootView.findViewById(R.id.tv_mynotify);
        tv_user_name = (TextView) mRootView.findViewById(R.id.tv_user_name);
        tv_departname = (TextView) mRootView.findViewById(R.id.tv_departname);
        tv_use_daynum = (TextView) mRootView.findViewById(R.id.tv_use_daynum);
        tv_visit_num = (TextView) mRootView.findViewById(R.id.tv_visit_num);
        tv_sign_num = (TextView) mRootView.findViewById(R.id.tv_sign_num);
        tv_learning_num = (TextView) mRootView.findViewById(R.id.tv_learning_num);
        img_head = (CircleImageView) mRootView.findViewById(R.id.img_head);
    }

    @Override
    public void initListener() {
        // These click handlers read mMainActivity only when a row is tapped. They rely on initData
        // having already assigned it from getActivity().
        tv_mynotify.setOnClickListener(view -> mMainActivity.jumpToActivity(NotifyActivity.class));
        tv_customer.setOnClickListener(view -> mMainActivity.jumpToActivity(xCustomerActivity.class));
        tv_product.setOnClickListener(view -> mMainActivity.jumpToActivity(SeeProductInforActivity.class));
        tv_setting.setOnClickListener(view -> mMainActivity.jumpToActivity(SettingActivity.class));
    }

    @Override
    protected void initData() {
        // The cast requires this fragment to be hosted by MainActivity. That activity is kept for
        // the navigation clicks set up in initListener.
        mMainActivity = (MainActivity) getActivity();
        mPresenter.getUserData();
    }

    @Override
    protected UserDataPresenter createPresenter() {
        return new UserDataPresenter((BaseActivity) getActivity());
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_message;
    }

    @Override
    public void getUserData(UserDataResponse.Data data) {
        tv_user_name.setText(data.getName());
        tv_departname.setText(data.getOfficeName());
        // The day count is wrapped in fixed text. For example, 12 days renders as "已使用系统12天".
        tv_use_daynum.setText("已使用系统"+data.getLiningDays()+"天");
        // The sign value is shown with a percent sign appended, so 85 renders as "85%".
        tv_sign_num.setText(data.getSignLv()+"%");
        tv_visit_num.setText(data.getActivityNum());
        tv_learning_num.setText(data.getTaskNum());
        RequestOptions requestOptions = new RequestOptions()
                .placeholder(getResources().getDrawable(R.drawable.ic_lanch));
        // The launcher drawable is shown while the image loads. Glide binds the request to
        // mContext and draws the result into the circular head view.
        Glide.with(mContext).load(imgbaseurl + data.getPhoto()).apply(requestOptions).into(img_head);
    }
}
