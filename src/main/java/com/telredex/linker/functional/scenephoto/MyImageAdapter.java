/*
 * Pages through a list of photos full screen, one PhotoView per page, loaded with Glide from the
 * access URL of each item. Pages are built on demand in instantiateItem, and the view itself is
 * the page key, which isViewFromObject checks by identity and destroyItem removes. A tap closes
 * the hosting activity, and a long press opens a bottom menu with a single save entry that saves
 * the image from its URL.
 */
package com.telredex.linker.functional.scenephoto;

import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.AppCompatActivity;
import androidx.viewpager.widget.PagerAdapter;

import com.bumptech.glide.Glide;
import com.github.chrisbanes.photoview.PhotoView;
import com.kongzue.dialog.interfaces.OnMenuItemClickListener;
import com.kongzue.dialog.v3.BottomMenu;
import com.telredex.linker.functional.scenephoto.bean.PhotoBean;
import com.telredex.linker.utils.BitmapUtils;

import java.util.List;

public class MyImageAdapter extends PagerAdapter {
    public final static String TAG = "MyImageAdapter";
    private List<PhotoBean> imageUrls;
    private AppCompatActivity activity;

    public MyImageAdapter(List<PhotoBean> imageUrls, AppCompatActivity context) {
        this.imageUrls = imageUrls;
        activity = context;
    }

    @Override
    public int getCount() {
        // A null list yields zero pages, so the pager shows nothing instead of failing.
        return imageUrls == null ? 0 : imageUrls.size();
    }

    @Override
    public boolean isViewFromObject(View arg0, Object arg1) {
        return arg0 == arg1;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        PhotoBean photoBean = imageUrls.get(position);
        PhotoView mImageView = new PhotoView(activity);
        // The URL is used as given; Glide loads it into this page's view without waiting, so the
        // page is returned before the image arrives.
        Glide.with(activity).load(photoBean.getAccessUrl()).into(mImageView);
        container.addView(mImageView);
        mImageView.setOnClickListener((v)->{ activity.finish();});
        mImageView.setOnLongClickListener((v)-> {
            BottomMenu.show(activity, new String[]{"保存图片"}, new OnMenuItemClickListener(){
                @Override
                public void onClick(String text, int index) {
                    BitmapUtils.INSTANCE.savePicUrlToFile(activity,photoBean.getAccessUrl());
                }
            });
            return false;
        });
        return mImageView;
    }

    @Override
    public int getItemPosition(Object object) {
        // POSITION_NONE reports no page as unchanged, so notifyDataSetChanged makes the pager
        // rebuild every page.
        return POSITION_NONE;
    }
}
