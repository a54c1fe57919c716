/*
 * Base fragment that hands view visibility, toasts, title bar, navigation, fragment transactions
 * and downloader access to its host ZBaseActivity. The host is captured in onActivityCreated, so
 * the forwarding methods rely on that callback having run. Overloads fill in defaults before
 * delegating: a fragment's tag is its class simple name, and the add flag is false unless given.
 */
package com.telredex.linker.network.core;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;

public class ZBaseFragment extends Fragment {
    protected ZBaseActivity mActivity;

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The cast requires the host activity to be a ZBaseActivity.
        mActivity = (ZBaseActivity) getActivity();
    }

    public void showView(View... views) {
        mActivity.showView(views);
    }

    public void hideInVisiable(View... views) {
        mActivity.hideInVisiable(views);
    }

    public void hideGone(View... views) {
        mActivity.hideGone(views);
    }

    public void showToast(String msg) {
        mActivity.showToast(msg);
    }

    public void showToast(int res) {
        showToast(getString(res));
    }

    public void hideTitle() {
        mActivity.hideTitle();
    }

    public void showTitle() {
        mActivity.showTitle();
    }

    public ZBaseFragment findFragmentByTag(String tag) {
        return mActivity.findFragmentByTag(tag);
    }

    public void goIntent(Class<?> cla) {
        mActivity.goIntent(cla);
    }

    public void goIntent(Class<?> cla, Bundle bundle) {
        mActivity.goIntent(cla, bundle);
    }

    public void goIntent(Intent[] intents) {
        mActivity.goIntent(intents);
    }

    public void goIntent(Intent intent) {
        mActivity.goIntent(intent);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    public void addFragment(Fragment fragment) {
        // The container id -1 and the add flag false are passed on unchanged, and ZBaseActivity
        // decides what they mean.
        addFragment(-1, fragment, false);
    }

    public void addFragment(int id, Fragment fragment, boolean add) {
        addFragment(id, fragment, fragment.getClass().getSimpleName(), add);
    }

    public void addFragment(int id, Fragment fragment, String name, boolean add) {
        mActivity.addFragment(id, fragment, name, add);
    }

    public void replaceFragment(int id, Fragment fragment) {
        // The tag is the fragment's class simple name, so two fragments of the same class get the
        // same tag.
        replaceFragment(id, fragment, fragment.getClass().getSimpleName(), false);
    }

    public void replaceFragment(int id, Fragment fragment, String name, boolean add) {
        mActivity.replaceFragment(id, fragment, name, add);
    }

    public void removeFragment(Fragment fragment) {
        mActivity.removeFragment(fragment);
    }

    public void showFragment(Fragment remove, Fragment show) {
        mActivity.showFragment(remove, show);
    }

    public IDownload getDownloader() {
        return mActivity.getDownloader();
    }
}
