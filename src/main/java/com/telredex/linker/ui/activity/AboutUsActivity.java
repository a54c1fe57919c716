/*
 * Shows an about screen whose layout and content depend on the running package name. One package
 * gets its own layout and a rounded square logo, a second gets its own logo and app name, and all
 * others get a default logo. initData reads currentPkgName, which getLayoutId sets, so it relies
 * on getLayoutId running first. Four rows open the store listing or in-app web pages, and each
 * logs an analytics event first.
 */
package com.telredex.linker.ui.activity;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.telredex.linker.R;
import com.telredex.linker.config.AppConst;
import com.telredex.linker.functional.WebViewSystemActivity;
import com.telredex.linker.ui.base.Presenter.BasePresenter;
import com.telredex.linker.ui.base.activity.BaseActivity;
import com.telredex.linker.utils.AndroidUtils;
import com.telredex.linker.utils.SharedPreferencesUtil;
import com.telredex.linker.utils.view.PackageUtils;
import com.umeng.analytics.MobclickAgent;

/**
 * 关于我们
 */
public class AboutUsActivity extends BaseActivity implements View.OnClickListener {

    private ImageView iv_back;
    private TextView tv_title;
    private TextView tv_version;
    private ImageView iv;
    /**
     * Assigned only in initData's second and third branches; it stays null for the first package.
     */
    private ImageView iv_logo;
    private TextView tv_logo;
    /**
     * Set in getLayoutId and compared again in initData to pick that package's content.
     */
    private String currentPkgName;


    @Override
    protected int getLayoutId() {
        // The second and default branches return the same layout and differ only in what initData
        // fills in.
        currentPkgName = PackageUtils.getCurrentPkgName(this);
        if ("com.telredex.huluwaotcms".equals(currentPkgName)) {
            return R.layout.activity_aboutus_huluwa;
        } else if ("com.tjgypjgs.chenkang".equals(currentPkgName)) {
            return R.layout.activity_aboutus;
        } else {
            return R.layout.activity_aboutus;
        }
    }

    @Override
    protected void initView() {
        tv_title = ((TextView) findViewById(R.id.tv_title));
        iv_back = ((ImageView) findViewById(R.id.iv_back));
        tv_version = ((TextView) findViewById(R.id.tv_version));
        iv = ((ImageView) findViewById(R.id.iv));
        // tv_right comes from the base activity; its click listener below does nothing.
        tv_right.setTextColor(getResources().getColor(R.color.defult_color));
        findViewById(R.id.rl_praise).setOnClickListener(this);
        findViewById(R.id.rl_server).setOnClickListener(this);
        findViewById(R.id.rl_policy).setOnClickListener(this);
        findViewById(R.id.rl_aboutus).setOnClickListener(this);
        tv_right.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

            }
        });

        initTitle();
    }

    private void initTitle() {
        tv_title.setText("关于我们");
    }

    @Override
    protected void initData() {
        String version = AndroidUtils.getVersion(this);
        if ("com.telredex.huluwaotcms".equals(currentPkgName)) {
            tv_version.setText("版本号 " + version);
            // RoundedCorners takes its radius in pixels, so the logo corners are 20px whatever the
            // screen density.
            RequestOptions mOptions = RequestOptions.bitmapTransform(new RoundedCorners(20));
            Glide.with(this)
                    .load(R.mipmap.logo_square)
                    .apply(mOptions)
                    .into(iv);
        } else if ("com.tjgypjgs.chenkang".equals(currentPkgName)) {
            iv_logo = ((ImageView) findViewById(R.id.iv_logo));
            tv_logo = ((TextView) findViewById(R.id.tv_logo));
            tv_version.setText("版本号 " + version);
            tv_logo.setText(getResources().getString(R.string.app_name_chenkang));
            iv_logo.setImageResource(R.mipmap.about_chenkang);
        } else {
            String target = (String) SharedPreferencesUtil.getStringData(this, "target", "saas");
            tv_version.setText("版本号 " + version);
            iv_logo = ((ImageView) findViewById(R.id.iv_logo));
            iv_logo.setImageResource(R.drawable.about_us);
        }
    }

    @Override
    protected void initListener() {
        iv_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rl_praise://给个好评
                MobclickAgent.onEvent(this, "about_review");
                try {
                    // The market: URI needs an app that handles it; if none does, startActivity
                    // throws, the catch shows a toast and the screen stays open.
                    Uri uri = Uri.parse("market://details?id=" + getPackageName());
                    Intent goToMarket = new Intent(Intent.ACTION_VIEW, uri);
                    // NEW_TASK starts the store page in its own task instead of on top of this
                    // one.
                    goToMarket.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    startActivity(goToMarket);
                } catch (Exception e) {
                    Toast.makeText(this, "您的手机没有安装Android应用市场", Toast.LENGTH_SHORT).show();
                    e.printStackTrace();
                }
                break;
            case R.id.rl_server://服务协议
                MobclickAgent.onEvent(this, "about_service", "服务协议");
                // WebViewSystemActivity gets the page through the "url" and "title" extras; the
                // three web rows differ only in the configKey query value and the title.
                Intent intent0 = new Intent(this, WebViewSystemActivity.class);
                intent0.putExtra("url", AppConst.DOMAIN_URL + "/share/appRichText.html?configKey=protocol&type=0");
                intent0.putExtra("title", "服务协议");
                startActivity(intent0);
                break;
            case R.id.rl_policy://隐私政策
                MobclickAgent.onEvent(this, "about_privacy", "隐私政策");

                Intent intent1 = new Intent(this, WebViewSystemActivity.class);
                intent1.putExtra("url", AppConst.DOMAIN_URL + "/share/appRichText.html?configKey=nigger&type=0");
                intent1.putExtra("title", "隐私政策");
                startActivity(intent1);
                break;
            case R.id.rl_aboutus://联系我们
                MobclickAgent.onEvent(this, "about_contact");

                Intent intent2 = new Intent(this, WebViewSystemActivity.class);
                intent2.putExtra("url", AppConst.DOMAIN_URL + "/share/appRichText.html?configKey=contact&type=0");
                intent2.putExtra("title", "联系我们");
                startActivity(intent2);
                break;
            default:
                break;
        }
    }

    @Override
    protected BasePresenter createPresenter() {
        // Returns no presenter.
        return null;
    }
}
