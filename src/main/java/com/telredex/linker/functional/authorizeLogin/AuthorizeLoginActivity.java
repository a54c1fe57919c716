/*
 * Asks the signed-in user to approve a login request, showing their company, name and avatar from
 * the shared AppConst.USER. initAny wires the buttons first and then fills in the data. Agreeing
 * sends a broadcast limited to one receiving package, carrying the token, an app identifier and
 * whichever of user id, login name and phone are non-empty, then closes the screen. Closing or
 * refusing only finishes the activity and sends nothing.
 */
package com.telredex.linker.functional.authorizeLogin;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.telredex.linker.art.base.BaseActivity;
import com.telredex.linker.art.mvp.BasePresenter;
import com.telredex.linker.config.AppConst;
import com.telredex.linker.databinding.ActivityAuthorizeLoginBinding;
import com.telredex.linker.utils.LinkerHelper;

public class AuthorizeLoginActivity extends BaseActivity<ActivityAuthorizeLoginBinding, BasePresenter> {

    @Override
    protected void initAny() {

        initListener();
        initData();
    }

    private void initData() {
        if (AppConst.USER != null) {
            String avatarUrl = AppConst.USER.getAvatarUrl();
            String name = AppConst.USER.getName();
            String officeName = AppConst.USER.getOfficeName();
            if (!TextUtils.isEmpty(officeName)) {
                vb.tvCompany.setText(officeName);
            }
            if (!TextUtils.isEmpty(name)) {
                vb.tvName.setText(name);
                // With a name, the text avatar shows the name's head text in place of the image.
                vb.ivHead.setVisibility(View.GONE);
                vb.tvHead.setVisibility(View.VISIBLE);
                LinkerHelper.setHeadText(vb.tvHead, name);
            }
            // This runs after the name block, so when both are present the image avatar wins over
            // the text avatar.
            if (!TextUtils.isEmpty(avatarUrl)) {
                vb.ivHead.setVisibility(View.VISIBLE);
                vb.tvHead.setVisibility(View.GONE);
                Glide.with(mContext).load(AppConst.USER.getAvatarUrl())
                        .apply(RequestOptions.bitmapTransform(new CircleCrop()))
                        .into(vb.ivHead);
            }
        }
    }

    private void initListener() {
        // 同意登录
        vb.tvAgree.setOnClickListener(v -> {
            Intent intent = new Intent();
            intent.setAction("com.telredex.linkerPlus.loginLinkerAuthorizeAction");
            // setPackage makes the broadcast explicit, so only receivers in that package get it.
            intent.setPackage("com.telredex.linkerPlus");
            intent.putExtra("token", AppConst.TOKEN);
            // Each field falls back to null when no user is loaded, and the checks below then
            // leave that extra out.
            String id = AppConst.USER != null ? AppConst.USER.getId() : null;
            String loginName = AppConst.USER != null ? AppConst.USER.getLoginName() : null;
            String phone = AppConst.USER != null ? AppConst.USER.getPhone() : null;
            if (!TextUtils.isEmpty(id)) {
                intent.putExtra("userId", id);
            }
            if (!TextUtils.isEmpty(loginName)) {
                intent.putExtra("loginName", loginName);
            }
            if (!TextUtils.isEmpty(phone)) {
                intent.putExtra("phone", phone);
            }
            if (!TextUtils.isEmpty(AppConst.TOKEN)) {
                intent.putExtra("token", AppConst.TOKEN);
            }
            // Tells the receiver which caller sent the approval.
            intent.putExtra("appPkg", "com.telredex.linker.functional.authorizeLogin");
            sendBroadcast(intent);
            finish();
        });
        // 关闭页面
        vb.ivClose.setOnClickListener(v -> finish());
        // 拒绝登录
        vb.tvRefuse.setOnClickListener(v -> finish());
    }


    @Override
    protected BasePresenter getPresenter() {
        return new BasePresenter();
    }


    private void request5037() {
        vb.tvAgree.setEnabled(true);
    }

}
