package com.telredex.linker.ui.activity_.knowledge;

import com.bumptech.glide.Glide;
import com.telredex.linker.art.base.BaseActivity;
import com.telredex.linker.art.mvp.BasePresenter;
import com.telredex.linker.databinding.ActivitySeePicBinding;

/**
 * Shows the picture at the address passed as "picUrl". A tap closes the viewer.
 */
public class SeePicActivity2 extends BaseActivity<ActivitySeePicBinding, BasePresenter> {

    @Override
    protected void initAny() {
        String picUrl = getIntent().getStringExtra("picUrl");
        Glide.with(this).load(picUrl).into(vb.iv);
        vb.iv.setOnClickListener(view -> finish());
    }

    @Override
    protected BasePresenter getPresenter() {
        return new BasePresenter();
    }
}
