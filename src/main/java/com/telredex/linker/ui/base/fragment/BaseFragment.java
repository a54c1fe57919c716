/*
 * Shared base of fragments driven by a layout id and a BasePresenter. onCreateView inflates a new
 * root each time, creates and attaches a presenter, and runs initView, initData and initListener.
 * onDestroyView detaches that presenter. The waiting dialog helpers pass through to the host only
 * when it is a BaseActivity.
 */
package com.telredex.linker.ui.base.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import com.telredex.linker.ui.base.Presenter.BasePresenter;
import com.telredex.linker.ui.base.activity.BaseActivity;

/**
 * Base of the older layout-id fragments: inflates getLayoutId into mRootView, attaches the
 * presenter from createPresenter, then runs initView, initData and initListener.
 */
public abstract class BaseFragment<V, T extends BasePresenter<V>> extends Fragment {

    /**
     * Set in onAttach, and stays null until the fragment is attached to an activity.
     */
    protected Activity mContext;
    protected View mRootView;
    protected T mPresenter;

    protected abstract T createPresenter();

    protected abstract int getLayoutId();

    protected abstract void initView();

    protected abstract void initData();

    /**
     * Optional: empty unless overridden, unlike initView and initData.
     */
    public void initListener() {
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        if (context instanceof Activity) {
            mContext = (Activity) context;
        }
    }

    @SuppressWarnings("unchecked")
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Each view creation, such as a return from the back stack, inflates a fresh root and
        // makes a fresh presenter, so the init code runs again.
        mRootView = inflater.inflate(getLayoutId(), container, false);
        mPresenter = createPresenter();
        if (mPresenter != null) {
            mPresenter.attachView((V) this);
        }
        initView();
        initData();
        initListener();
        return mRootView;
    }

    /** Shows the hosting screen's waiting dialog. */
    public void showWaitingDialog(String tip) {
        // With any other host nothing is shown.
        if (getActivity() instanceof BaseActivity) {
            ((BaseActivity<?, ?>) getActivity()).showWaitingDialog(tip);
        }
    }

    public void hideWaitingDialog() {
        if (getActivity() instanceof BaseActivity) {
            ((BaseActivity<?, ?>) getActivity()).hideWaitingDialog();
        }
    }

    /** Opens the given screen from the hosting activity. */
    public void goToActivity(Class<?> activity) {
        startActivity(new Intent(mContext, activity));
    }

    public static void hideKeyboard(View v) {
        try {
            InputMethodManager imm = (InputMethodManager) v.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The presenter's view reference is cleared along with the view, while the fragment object
        // may live on.
        if (mPresenter != null) {
            mPresenter.detachView();
        }
    }
}
