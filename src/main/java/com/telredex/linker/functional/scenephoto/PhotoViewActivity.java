/*
 * Shows the shared photo list AppConst.scenePhotoBeans in a full-screen pager that opens at a
 * chosen position. When selection is enabled, the user can tick or untick each photo. jumpActivity
 * writes extras that initAny reads back under the same keys, so the two must stay in step.
 * Selection state lives outside the activity: each bean's isCheck flag and the
 * AppConst.scenePhotoSelected list change together, so the calling screen sees the result after
 * this one finishes.
 */
package com.telredex.linker.functional.scenephoto;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.viewpager.widget.ViewPager;

import com.telredex.linker.R;
import com.telredex.linker.art.base.BaseActivity;
import com.telredex.linker.art.mvp.BasePresenter;
import com.telredex.linker.config.AppConst;
import com.telredex.linker.databinding.ActivityPhotoViewBinding;
import com.telredex.linker.utils.StatusBarUtils;
import com.telredex.linker.utils.UIUtils;

public class PhotoViewActivity extends BaseActivity<ActivityPhotoViewBinding, BasePresenter> {

    public static final String TAG = "PhotoViewActivity";
    private ViewPager mViewPager;
    private TextView mTvImageCount;
    private CheckBox checkbox;
    private MyImageAdapter adapter;
    private int currentPosition;
    private boolean managerFlag;
    private int maxNum;
    private int picLimit;
    private ImageView ivBack;
    private String from;
    private FrameLayout fl_checkbox;

    /**
     * @param requestCode 初始显示的图片位置
     * @param managerFlag true 可以勾选图片
     * @param maxNum      可勾选的最大数量，0 表示不限制
     * @param picLimit    超出数量时提示中显示的张数
     * @param from        来源标识
     */
    public static void jumpActivity(Activity act, int requestCode, boolean managerFlag, int maxNum, int picLimit, String from) {
        // requestCode is only the starting page index, not a result code, because the screen is
        // opened with startActivity.
        Intent intent = new Intent(act, PhotoViewActivity.class);
        intent.putExtra("currentPosition", requestCode);
        intent.putExtra("managerFlag", managerFlag);
        intent.putExtra("maxNum", maxNum);
        intent.putExtra("picLimit", picLimit);
        intent.putExtra("from", from);
        act.startActivity(intent);
    }

    @Override
    protected void initAny() {
        StatusBarUtils.setStatusBarTransparent(this);
        StatusBarUtils.setTextDark(this, false);
        mViewPager = findViewById(R.id.view_pager_photo);
        mTvImageCount = findViewById(R.id.tv_image_count);
        checkbox = findViewById(R.id.checkbox);
        ivBack = findViewById(R.id.iv_back);
        fl_checkbox = findViewById(R.id.fl_checkbox);
        Intent intent = getIntent();
        // Missing extras fall back to 0 or false, so a bare start opens page 0 with selection
        // hidden and no selection limit.
        currentPosition = intent.getIntExtra("currentPosition", 0);
        maxNum = intent.getIntExtra("maxNum", 0);
        picLimit = intent.getIntExtra("picLimit", 0);
        managerFlag = intent.getBooleanExtra("managerFlag", false);
        from = intent.getStringExtra("from");
        if (managerFlag) {
            fl_checkbox.setVisibility(View.VISIBLE);
        } else {
            // INVISIBLE rather than GONE keeps the checkbox area's layout space.
            fl_checkbox.setVisibility(View.INVISIBLE);
        }
        adapter = new MyImageAdapter(AppConst.scenePhotoBeans, this);
        mViewPager.setAdapter(adapter);
        mViewPager.setCurrentItem(currentPosition, false); //禁用切换动画
        // The counter is 1-based: currentPosition 2 with 10 beans shows "3/10".
        mTvImageCount.setText(currentPosition + 1 + "/" + AppConst.scenePhotoBeans.size());
        // The checkbox state, page listener and selection click handler are installed only when
        // currentPosition indexes an existing bean; otherwise the pager shows without selection
        // handling.
        if (AppConst.scenePhotoBeans.size() > currentPosition) {
            checkbox.setChecked(AppConst.scenePhotoBeans.get(currentPosition).isCheck);
            mViewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
                @Override
                public void onPageSelected(int position) {
                    super.onPageSelected(position);
                    // Tracking the selected page here is what lets the click handler below act on
                    // the visible bean.
                    currentPosition = position;
                    mTvImageCount.setText(currentPosition + 1 + "/" + AppConst.scenePhotoBeans.size());
                    checkbox.setChecked(AppConst.scenePhotoBeans.get(currentPosition).isCheck);
                }
            });
            fl_checkbox.setOnClickListener(v -> {
                // Photos opened from "feedBackTask" with a usable state of 0 cannot be toggled
                // either way; only a toast is shown.
                if ("feedBackTask".equals(from) && AppConst.scenePhotoBeans.get(currentPosition).getUsableState() == 0) {
                    UIUtils.showToast("超出距离，不可选择");
                } else {
                    if (!AppConst.scenePhotoBeans.get(currentPosition).isCheck) {
                        //已选数量达到上限时不可再勾选
                        if (maxNum != 0 && AppConst.scenePhotoSelected.size() >= maxNum) {
                            UIUtils.showToast("最多只能选择上传" + picLimit + "张照片", Toast.LENGTH_SHORT);
                        } else {
                            // The flag and the shared selected list are updated together so that
                            // other screens reading either one see the same selection.
                            AppConst.scenePhotoBeans.get(currentPosition).isCheck = true;
                            AppConst.scenePhotoSelected.add(AppConst.scenePhotoBeans.get(currentPosition));
                            checkbox.setChecked(true);
                        }
                    } else {
                        AppConst.scenePhotoBeans.get(currentPosition).isCheck = false;
                        // List.remove(Object) drops the entry matching this bean, undoing the add
                        // above.
                        AppConst.scenePhotoSelected.remove(AppConst.scenePhotoBeans.get(currentPosition));
                        checkbox.setChecked(false);
                    }
                }

            });
        }
        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

    }

    @Override
    protected BasePresenter getPresenter() {
        // This screen makes no server calls, so a plain base presenter is enough.
        return new BasePresenter();
    }

}
