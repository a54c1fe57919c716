package com.telredex.linker.ui.base.fragment;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.telredex.linker.utils.bean.File;

/**
 * A pager fragment that loads only once it is shown: lazyLoad runs the first time the page is
 * both created and visible, with the File given in the "file" argument (null without one);
 * stopLoad runs when a loaded page is swiped away.
 */
public abstract class LazyLoadFragment extends Fragment {

    protected Activity mActivity;
    private View mRootView;
    private boolean isInit = false;
    private boolean isLoaded = false;

    /** the layout of the page */
    protected abstract int setContentView();

    protected abstract void lazyLoad(File file);

    protected void stopLoad() {
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        if (context instanceof Activity) {
            mActivity = (Activity) context;
        }
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mRootView = inflater.inflate(setContentView(), container, false);
        return mRootView;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        isInit = true;
        isLoaded = false;
        tryLoad();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            tryLoad();
        } else if (isLoaded) {
            stopLoad();
        }
    }

    private void tryLoad() {
        if (isInit && !isLoaded && getUserVisibleHint()) {
            isLoaded = true;
            Bundle args = getArguments();
            Object file = args != null ? args.getSerializable("file") : null;
            lazyLoad(file instanceof File ? (File) file : null);
        }
    }

    protected View findViewById(int id) {
        return mRootView != null ? mRootView.findViewById(id) : null;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        isInit = false;
        isLoaded = false;
    }
}
