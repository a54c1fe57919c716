/*
 * Supplies article cover pages to a ViewPager. It reports Integer.MAX_VALUE pages so swiping seems
 * endless, and maps each page position onto the list by remainder. instantiateItem inflates a
 * page, loads the cover with Glide, adds the page to the container and returns the view itself as
 * the page key. isViewFromObject matches that key by identity, and destroyItem removes the view.
 * Tapping a cover sets AppConst.NEEDFRESH, then shows a toast or opens the article address in
 * WebViewSystemActivity.
 */
package com.telredex.linker.ui.activity_.studytest.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import com.bumptech.glide.Glide;
import com.telredex.linker.R;
import com.telredex.linker.config.AppConst;
import com.telredex.linker.functional.WebViewSystemActivity;
import com.telredex.linker.ui.activity_.studytest.gson.CloudArticleList;
import com.telredex.linker.utils.UIUtils;
import com.telredex.linker.utils.utils.ImageUtils;

import java.util.List;

public class PicViewPageAdapter extends PagerAdapter {
    private Context mContext;
    private LayoutInflater inflater;
    private List<CloudArticleList.Data.Article> lists;

    public PicViewPageAdapter(Context context, List<CloudArticleList.Data.Article> lists){
        mContext = context;
        this.lists = lists;
        inflater = LayoutInflater.from(mContext);
    }

    @Override
    public int getCount() {
        // The count is far larger than the list so the pager can keep scrolling; the real list
        // size is only used in instantiateItem.
        return Integer.MAX_VALUE;
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object o) {
        return view == o;
    }


    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, final int position) {
        View view = inflater.inflate(R.layout.vp_pic_article, null);
        ImageView imageView = view.findViewById(R.id.iv);
        // With 3 articles, position 7 gives 7 % 3 = 1, the second article. An empty list makes the
        // remainder throw ArithmeticException.
        final CloudArticleList.Data.Article article = lists.get(position % lists.size());
        Glide.with(mContext)
                .load(ImageUtils.get167Url(article.coverAddress))
                .apply(ImageUtils.getCustomerRequestOptions())
                .into(imageView);

        // The page must be added to the container here, because PagerAdapter leaves adding the
        // view to instantiateItem.
        container.addView(view);
        imageView.setOnClickListener(v -> {
            // Set on every tap, before either branch runs.
            AppConst.NEEDFRESH = true;
            if (article.openAddress == null) {
                UIUtils.showToast("暂无详情");
            } else {
                Intent intent = new Intent(mContext, WebViewSystemActivity.class);
                intent.putExtra("url", ImageUtils.getShareUrl(article.openAddress));
                mContext.startActivity(intent);
            }
        });
        return view;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        container.removeView((View) object);
    }

    public interface OnItemClicklistener{
        public void onItemClick(CloudArticleList.Data.Article article);
    }

    private OnItemClicklistener onItemClicklistener;

    public void setOnItemClickListener(OnItemClicklistener listener){
        onItemClicklistener = listener;
    }
}
