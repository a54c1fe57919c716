/*
 * Gives subclasses helpers that skip null views when setting visibility, show toasts from any
 * thread, hide or show the action bar, start activities and run fragment transactions. Every
 * fragment transaction here is committed with commitAllowingStateLoss. It can therefore run after
 * state is saved, but its change may be lost if the activity is later restored. The downloader is
 * created on first request and reused afterwards.
 */
package com.telredex.linker.network.core;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

/**
 * Base activity of the network framework: view visibility, toasts, intents and fragment
 * transactions in one place, used by its fragments (ZBaseFragment).
 */
public class ZBaseActivity extends AppCompatActivity {

    /**
     * Null until getDownloader is first called.
     */
    private IDownload mDownloader;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * Null entries are skipped, so optional views can be passed as they are.
     */
    public void showView(View... views) {
        for (View v : views) {
            if (v != null) {
                v.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * INVISIBLE keeps the view's space in the layout, unlike hideGone.
     */
    public void hideInVisiable(View... views) {
        for (View v : views) {
            if (v != null) {
                v.setVisibility(View.INVISIBLE);
            }
        }
    }

    /**
     * GONE removes the view from layout, so neighbouring views move into its space.
     */
    public void hideGone(View... views) {
        for (View v : views) {
            if (v != null) {
                v.setVisibility(View.GONE);
            }
        }
    }

    public void showToast(String msg) {
        // Posting to the UI thread lets background callbacks call this; the toast uses the
        // activity as its context.
        runOnUiThread(() -> Toast.makeText(this, msg, Toast.LENGTH_SHORT).show());
    }

    public void hideTitle() {
        // getSupportActionBar returns null when the theme has no action bar; then nothing happens.
        ActionBar bar = getSupportActionBar();
        if (bar != null) {
            bar.hide();
        }
    }

    public void showTitle() {
        ActionBar bar = getSupportActionBar();
        if (bar != null) {
            bar.show();
        }
    }

    public ZBaseFragment findFragmentByTag(String tag) {
        Fragment fragment = getSupportFragmentManager().findFragmentByTag(tag);
        // A fragment under the tag that is not a ZBaseFragment is reported as null, the same as no
        // fragment.
        return fragment instanceof ZBaseFragment ? (ZBaseFragment) fragment : null;
    }

    public void goIntent(Class<?> cla) {
        startActivity(new Intent(this, cla));
    }

    public void goIntent(Class<?> cla, Bundle bundle) {
        Intent intent = new Intent(this, cla);
        // A null bundle starts the activity with no extras instead of failing.
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        startActivity(intent);
    }

    public void goIntent(Intent[] intents) {
        startActivities(intents);
    }

    public void goIntent(Intent intent) {
        startActivity(intent);
    }

    /**
     * Adds the fragment under the tag name; id -1 adds it without a container. add puts the
     * transaction on the back stack.
     */
    public void addFragment(int id, Fragment fragment, String name, boolean add) {
        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
        // With -1 the fragment is added with no container view; any other value must be the id of
        // a container in this activity's layout.
        if (id == -1) {
            ft.add(fragment, name);
        } else {
            ft.add(id, fragment, name);
        }
        if (add) {
            // The tag also names the back-stack entry, so popping by that name can target this
            // transaction.
            ft.addToBackStack(name);
        }
        ft.commitAllowingStateLoss();
    }

    public void replaceFragment(int id, Fragment fragment, String name, boolean add) {
        // replace removes the fragments already in that container before adding this one.
        FragmentTransaction ft = getSupportFragmentManager().beginTransaction().replace(id, fragment, name);
        if (add) {
            ft.addToBackStack(name);
        }
        ft.commitAllowingStateLoss();
    }

    public void removeFragment(Fragment fragment) {
        getSupportFragmentManager().beginTransaction().remove(fragment).commitAllowingStateLoss();
    }

    /** Hides one fragment and shows another. */
    public void showFragment(Fragment remove, Fragment show) {
        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
        // Either side may be null, for example when nothing is shown yet or nothing new should
        // appear.
        if (remove != null) {
            ft.hide(remove);
        }
        if (show != null) {
            ft.show(show);
        }
        ft.commitAllowingStateLoss();
    }

    public IDownload getDownloader() {
        // The first call creates a DefaultDownloadImpl, and later calls return that same instance.
        if (mDownloader == null) {
            mDownloader = new DefaultDownloadImpl();
        }
        return mDownloader;
    }
}
