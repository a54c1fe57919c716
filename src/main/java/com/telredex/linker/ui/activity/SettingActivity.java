/*
 * Builds the settings screen through view binding. It links to preferences, account cancellation,
 * password change and phone info, and it shows and clears the internal cache. initAny sets up the
 * title, then the listeners, then shows the size of getCacheDir(). A long press on the title
 * toggles AppConst.IS_PRINT_TEST and shows its new state in a toast. Clearing removes the PDF
 * folder first, and the internal cache, task ids and drafts are removed only when the reported
 * size does not start with "0".
 */
package com.telredex.linker.ui.activity;

import android.content.Intent;

import com.telredex.linker.art.base.BaseActivity;
import com.telredex.linker.art.mvp.BasePresenter;
import com.telredex.linker.config.AppConst;
import com.telredex.linker.databinding.ActivitySettingBinding;
import com.telredex.linker.databinding.IncludeTitleNewBinding;
import com.telredex.linker.functional.cancellation.CancellationActivity;
import com.telredex.linker.functional.setting.PhoneInfoActivity;
import com.telredex.linker.functional.utils.DraftUtils;
import com.telredex.linker.functional.utils.RecordTaskUtils2;
import com.telredex.linker.utils.FileCacheUtils;
import com.telredex.linker.utils.UIUtils;
import com.telredex.linker.utils.utils.PdfUtils;
import com.telredex.linker.utils.view.PackageUtils;
import com.umeng.analytics.MobclickAgent;

import java.io.File;

/** @Description: 设置页面 */
public class SettingActivity extends BaseActivity<ActivitySettingBinding, BasePresenter> {

  @Override
  protected BasePresenter getPresenter() {
    return new BasePresenter();
  }

  @Override
  protected void initAny() {
    IncludeTitleNewBinding includeTitle = vb.includeTitle;
    includeTitle.tvTitle.setText("设置");
    includeTitle.ivBack.setOnClickListener(v -> finish());

    includeTitle.tvTitle.setOnLongClickListener(
        v -> {
          AppConst.IS_PRINT_TEST = !AppConst.IS_PRINT_TEST;
          UIUtils.showToast("测试开关状态：" + (AppConst.IS_PRINT_TEST ? "开" : "关"));
          // Returning false leaves the long press unconsumed.
          return false;
        });

    initListener();

    initData();
  }
  /** 初始化数据 */
  private void initData() {
    File file = getCacheDir();
    try {
      // If computing the size throws, the stack trace is printed and the label keeps its previous
      // text.
      String cacheSize = FileCacheUtils.getCacheSize(file);
      vb.tvCacheSize.setText(cacheSize);
    } catch (Exception e) {
      e.printStackTrace();
    }
  }
  private void initListener() {
    vb.tvPf.setOnClickListener(
        v -> {
          startActivity(new Intent(mContext, PreferenceActivity.class));
        });
    // 注销账户
    vb.tvCancellation.setOnClickListener(
        v -> {
          MobclickAgent.onEvent(this, "set_cancellation");
          startActivity(new Intent(mContext, CancellationActivity.class));
        });
    // 重置密码
    vb.tvChangePw.setOnClickListener(
        v -> {
          MobclickAgent.onEvent(this, "set_password");
          startActivity(new Intent(mContext, ChangepsActivity.class));
        });
    vb.llCache.setOnClickListener(
        v -> {
          File file = getCacheDir();
          MobclickAgent.onEvent(this, "set_caching");
          // 清除PDF缓存文件
          try {
            // The PDF folder has its own try block, so a failure there does not stop the internal
            // cache cleanup below.
            FileCacheUtils.deleteFolderFile(PdfUtils.deleteBasePDFPath, true);
          } catch (Exception e) {
            e.printStackTrace();
          }
          // 清除内部缓存文件
          try {
            String cacheSize = FileCacheUtils.getCacheSize(file);
            // A size text beginning with "0" counts as nothing to clear, and only a toast is
            // shown. The PDF deletion above has already run in either case.
            if (cacheSize.startsWith("0")) {
              UIUtils.showToast("没有缓存可清理");
            } else {
              FileCacheUtils.deleteFolderFile(file.getPath(), false);
              // Recorded task ids and drafts are wiped along with the cache files, but only when
              // something was cleared.
              RecordTaskUtils2.INSTANCE.delAllTaskIdSet();
              DraftUtils.INSTANCE.delKeyAndData(null);
              UIUtils.showToast("已清除缓存" + cacheSize);
              // The size is computed again so the label shows what is left after deletion.
              initData(); // 刷新数据
            }
          } catch (Exception e) {
            e.printStackTrace();
          }
        });
    vb.tvAboutPhone.setOnClickListener(
        v -> {
          startActivity(new Intent(mContext, PhoneInfoActivity.class));
        });
  }
}
