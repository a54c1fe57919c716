/*
 * A screen bound to the authorize-login layout with no presenter (getPresenter returns null) and
 * an empty initAny hook, so it adds no listeners or data of its own.
 */
package com.telredex.linker.functional.authorizeLogin;

import com.telredex.linker.art.base.BaseActivity;
import com.telredex.linker.art.mvp.BasePresenter;
import com.telredex.linker.databinding.ActivityAuthorizeLoginBinding;

public class AuthorizeLogin2Activity extends BaseActivity<ActivityAuthorizeLoginBinding, BasePresenter> {

    @Override
    protected BasePresenter getPresenter() {
        return null;
    }

    @Override
    protected void initAny() {

    }
}
