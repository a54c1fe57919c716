// Stand-in for EasyPhotos (com.huantansheng.easyphotos), not served by any registry here: starts the
// stand-in EasyPhotosActivity for a result, delivered to the app's onActivityResult (start(int)) or
// to the SelectCallback through a headless fragment (start(SelectCallback)).
package com.huantansheng.easyphotos.Builder;

import android.app.Activity;
import android.content.Intent;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.huantansheng.easyphotos.callback.SelectCallback;
import com.huantansheng.easyphotos.models.album.entity.Photo;
import com.huantansheng.easyphotos.ui.EasyPhotosActivity;

import java.util.ArrayList;

public class AlbumBuilder {
    private final Activity activity;
    private final Fragment fragment;
    private final boolean camera;
    private int count = 1;
    private String authority;

    public AlbumBuilder(Activity activity, Fragment fragment, boolean camera) {
        this.activity = activity != null ? activity : fragment.requireActivity();
        this.fragment = fragment;
        this.camera = camera;
    }

    public AlbumBuilder setFileProviderAuthority(String authority) {
        this.authority = authority;
        return this;
    }

    public AlbumBuilder setCount(int count) {
        this.count = count;
        return this;
    }

    private Intent intent() {
        return new Intent(activity, EasyPhotosActivity.class).putExtra(EasyPhotosActivity.EXTRA_CAMERA, camera)
                .putExtra(EasyPhotosActivity.EXTRA_COUNT, count).putExtra(EasyPhotosActivity.EXTRA_AUTHORITY, authority);
    }

    public void start(int requestCode) {
        if (fragment != null) fragment.startActivityForResult(intent(), requestCode);
        else activity.startActivityForResult(intent(), requestCode);
    }

    public void start(SelectCallback callback) {
        FragmentManager fm = fragment != null ? fragment.getChildFragmentManager() : ((FragmentActivity) activity).getSupportFragmentManager();
        ResultFragment f = new ResultFragment();
        f.callback = callback;
        f.request = intent();
        fm.beginTransaction().add(f, "EasyPhotosResult").commitNow();
    }

    public static class ResultFragment extends Fragment {
        SelectCallback callback;
        Intent request;

        @Override
        public void onCreate(android.os.Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            if (request != null) startActivityForResult(request, 0x0E05);
        }

        @Override
        public void onActivityResult(int requestCode, int resultCode, Intent data) {
            super.onActivityResult(requestCode, resultCode, data);
            ArrayList<Photo> photos = data == null ? null : data.getParcelableArrayListExtra("keyOfEasyPhotosResult");
            if (callback != null) {
                // isOriginal is always false here; EasyPhotos passes the original-photo choice
                // made in its album.
                if (resultCode == Activity.RESULT_OK && photos != null) callback.onResult(photos, false);
                else callback.onCancel();
            }
            getParentFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
        }
    }
}
