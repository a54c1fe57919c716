/*
 * Shared base of fragments without a presenter. onCreateView inflates getLayoutId only the first
 * time, whitens the rl_title bar if openWhiteTitle says so, and runs initData and initListener;
 * later calls return the same root. The fragment also owns its own waiting dialog, which is shown
 * on the host activity and closed when the view is destroyed.
 */
package com.telredex.linker.ui.base.fragment;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import com.telredex.linker.R;

/**
 * Base of the presenter-less layout-id fragments: inflates getLayoutId into mRootView, then runs
 * initData and initListener.
 */
public abstract class BaseFragment_ extends Fragment {

    protected Activity mContext;
    /**
     * Kept after onDestroyView, which lets onCreateView hand back the same view.
     */
    protected View mRootView;
    private Dialog mDialogWaiting;

    protected abstract int getLayoutId();

    protected abstract void initData();

    protected abstract void initListener();

    /** true: the title bar (rl_title) of the layout is white */
    protected boolean openWhiteTitle() {
        return false;
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        if (context instanceof Activity) {
            mContext = (Activity) context;
        }
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // One root view for the fragment's life: the subclasses look their views up once (by lazy).
        if (mRootView != null) {
            // A view can belong to only one parent, so it is taken out of the old container before
            // the fragment manager adds it again.
            if (mRootView.getParent() instanceof ViewGroup) ((ViewGroup) mRootView.getParent()).removeView(mRootView);
            // initData and initListener are not run again for a reused root.
            return mRootView;
        }
        mRootView = inflater.inflate(getLayoutId(), container, false);
        View title = mRootView.findViewById(R.id.rl_title);
        // Only the background is changed here; the status bar flags stay as the host activity set
        // them.
        if (title != null && openWhiteTitle()) {
            title.setBackgroundColor(Color.WHITE);
        }
        initData();
        initListener();
        return mRootView;
    }

    public void jumpToActivity(Class<?> activity) {
        startActivity(new Intent(getActivity(), activity));
    }

    public void showWaitingDialog() {
        hideWaitingDialog();
        Activity activity = getActivity();
        // No dialog is shown when the fragment is detached (getActivity is null) or the host is
        // closing.
        if (activity == null || activity.isFinishing()) {
            return;
        }
        // Unlike the BaseActivity dialog, no tip text is set, so the layout's own text shows.
        mDialogWaiting = new Dialog(activity, R.style.new_circle_progress);
        View v = LayoutInflater.from(activity).inflate(R.layout.dialog_waiting, null);
        v.setBackgroundColor(Color.TRANSPARENT);
        mDialogWaiting.setContentView(v);
        mDialogWaiting.setCancelable(false);
        mDialogWaiting.show();
        
    }

    public void hideWaitingDialog() {
        if (mDialogWaiting != null) {
            if (mDialogWaiting.isShowing()) {
                mDialogWaiting.dismiss();
            }
            mDialogWaiting = null;
        }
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
        // The dialog is closed before super so it does not outlive the view.
        hideWaitingDialog();
        super.onDestroyView();
    }
}
