package com.telredex.linker.ui.activity_.knowledge;

import com.bumptech.glide.Glide;
import com.telredex.linker.art.base.BaseActivity;
import com.telredex.linker.art.mvp.BasePresenter;
import com.telredex.linker.databinding.ActivitySeePicBinding;
import com.telredex.linker.utils.bean.File;
import com.telredex.linker.utils.utils.ImageUtils;

/**
 * Shows the picture of the File passed as "file": its accessUrl if it has one; else its storePath,
 * used as it is with "realPath" true (a local path), otherwise completed into a server address.
 * A tap closes the viewer.
 */
public class SeePicActivitry extends BaseActivity<ActivitySeePicBinding, BasePresenter> {

    @Override
    protected void initAny() {
        File file = (File) getIntent().getSerializableExtra("file");
        boolean realPath = getIntent().getBooleanExtra("realPath", false);
        if (file != null) {
            String path = file.accessUrl != null ? file.accessUrl
                    : realPath ? file.storePath : ImageUtils.getUrl(file.storePath);
            Glide.with(this).load(path).into(vb.iv);
        }
        vb.iv.setOnClickListener(view -> finish());
    }

    @Override
    protected BasePresenter getPresenter() {
        return new BasePresenter();
    }
}
