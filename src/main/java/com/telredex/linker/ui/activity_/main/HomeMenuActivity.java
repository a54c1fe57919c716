/*
 * Shows a full-screen grid menu of the work items held in the shared static list
 * AppConst.menuList, four per row. On creation the grid plays a bouncing layout animation and the
 * close icon rotates. Tapping an item hands it to MenuJump.menuGoTo and closes the menu. The close
 * icon and the title close it without navigating. The bottom slide animations are applied both
 * when the screen opens and in the overridden finish.
 */
package com.telredex.linker.ui.activity_.main;

import android.animation.ObjectAnimator;
import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.BounceInterpolator;
import android.view.animation.LayoutAnimationController;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.telredex.linker.R;
import com.telredex.linker.config.AppConst;
import com.telredex.linker.utils.MenuJump;
import com.telredex.linker.utils.StatusBarUtils;
import com.telredex.linker.utils.bean.WorkItem;
import com.telredex.linker.utils.utils.ImageUtils;

import java.util.List;

public class HomeMenuActivity extends Activity {


    /**
     * These three views are only bound in onCreate after setContentView, so they are null before
     * that point.
     */
    RecyclerView rv;
    ImageView ivClose;
    TextView tvTitle;
    private MyAdapter myAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        // Sets the transition for this activity's arrival; it runs before super.onCreate, and the
        // same bottom-in/bottom-out pair is applied again in finish.
        overridePendingTransition(R.anim.bottom_in, R.anim.bottom_out);

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home_menu);


        StatusBarUtils.setTransparent(this);

        rv = (RecyclerView) findViewById(R.id.rv);
        ivClose = (ImageView) findViewById(R.id.iv_close);
        tvTitle = (TextView) findViewById(R.id.tv_title);

        // Both handlers call the overridden finish below, so every way of leaving the menu gets
        // the same exit transition.
        ivClose.setOnClickListener(v -> finish());
        tvTitle.setOnClickListener(v -> finish());
        initAdapter();
        initCloseAnim();
    }

    private void initCloseAnim() {

       // Rotates the close icon from 0 to 135 degrees once, over 500 ms, when the screen is
       // created; nothing rotates it back on close.
       ObjectAnimator animator= ObjectAnimator.ofFloat(ivClose,"rotation",0,135);
        animator.setDuration(500);
       animator.start();
    }

    @Override
    public void finish() {
        super.finish();
        // This has to come after super.finish for the animation pair to apply to this screen's
        // exit.
        overridePendingTransition(R.anim.bottom_in, R.anim.bottom_out);
    }

    private void initAdapter() {

        // The title is hidden once the list passes four full rows of four: 17 items hide it, while
        // 16 or fewer keep it visible.
        if (AppConst.menuList.size()>16){
            tvTitle.setVisibility(View.GONE);
        }

        myAdapter = new MyAdapter(AppConst.menuList);
        GridLayoutManager layoutManager = new GridLayoutManager(this, 4);
        rv.setLayoutManager(layoutManager);

        // The layout animation is attached before the adapter, so the first layout of the items
        // already plays it.
        initAnim();

        rv.setAdapter(myAdapter);
    }

    private void initAnim() {
        Animation animation = AnimationUtils.loadAnimation(this, R.anim.anim_menu_open);
        animation.setInterpolator(new BounceInterpolator());
        LayoutAnimationController lac = new LayoutAnimationController(animation);
        lac.setOrder(LayoutAnimationController.ORDER_NORMAL);
        // Children start in list order, each delayed by 1% of the animation's duration after the
        // previous one.
        lac.setDelay(0.01f);

        rv.setLayoutAnimation(lac);


    }

    /**
     * Binds each WorkItem to one item_menu cell and wires that cell's tap to navigation.
     */
    private class MyAdapter extends BaseQuickAdapter<WorkItem, BaseViewHolder> {
        public MyAdapter(List<WorkItem> workItemList) {
            super(R.layout.item_menu, workItemList);
        }

        @Override
        protected void convert(BaseViewHolder helper, WorkItem workItem) {
            // Appending "" turns a null name into the text "null" rather than passing null to
            // setText.
            helper.setText(R.id.tv_name, workItem.getName() + "");
            ImageView ivIcon = (ImageView) helper.getView(R.id.iv_icon);
            LinearLayout llItem = (LinearLayout) helper.getView(R.id.ll_item);


            // Loads the icon from the address ImageUtils.getUrl builds, with the request options
            // ImageUtils builds around the default drawable.
            Glide.with(getContext()).load(ImageUtils.getUrl(workItem.getIcon()))
                    .apply(ImageUtils.getErrorOptions(R.drawable.morentouxiang))
                    .into(ivIcon);


            // Navigates first and then finishes, so the menu is not left underneath the opened
            // screen.
            llItem.setOnClickListener((v) -> {
                MenuJump.menuGoTo(HomeMenuActivity.this, workItem);
                finish();
            });
        }
    }
}
