/*
 * Shows a draft activity's details before it is started. On startup the Task in the "task" intent
 * extra supplies a group id, and the detail JSON fetched for that id is handed to a one-page
 * fragment, while its qrstr and transferActivity values are kept for the top-right menu. That menu
 * opens a popup over a dimmed window with QR code, transfer, invitation, sign form, revoke and
 * attachment items; transfer and revoke are refused when transferActivity is "1". The start button
 * publishes the draft and replaces this screen with ShowAcademicActivity. Attachment edits come
 * back through onActivityResult, and a separate path compresses a picture and uploads it as a
 * multipart form.
 */
package com.telredex.linker.ui.activity;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.AlphaAnimation;
import android.view.animation.AnimationSet;
import android.view.animation.Interpolator;
import android.view.animation.ScaleAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.alibaba.fastjson.JSONObject;
import com.rxjava.rxlife.RxLife;
import com.telredex.linker.R;
import com.telredex.linker.config.AppConst;
import com.telredex.linker.functional.common.FileDBean;
import com.telredex.linker.rxhttpCusAbout.error.OnError;
import com.telredex.linker.ui.base.activity.BaseActivity;
import com.telredex.linker.ui.base.adapter.CommonFragmentPagerAdapter;
import com.telredex.linker.ui.fragment.Academic_detailFragment;
import com.telredex.linker.ui.presenter.CustomerPresenter;
import com.telredex.linker.ui.view.CustomerView;
import com.telredex.linker.utils.JsonUtils;
import com.telredex.linker.utils.LogUtils;
import com.telredex.linker.utils.OkHttpUtils;
import com.telredex.linker.utils.SharedPreferencesUtil;
import com.telredex.linker.utils.ShowZhuanbanDialog;
import com.telredex.linker.utils.Tip;
import com.telredex.linker.utils.UIUtils;
import com.telredex.linker.utils.bean.Album;
import com.telredex.linker.utils.bean.Task;
import com.telredex.linker.utils.dialog.ShowCodeDialog;
import com.telredex.linker.utils.utils.FileUtils;
import com.telredex.linker.utils.utils.ImageUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.io.File;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.simple.eventbus.EventBus;

import rxhttp.RxHttp;

import top.zibin.luban.CompressionPredicate;
import top.zibin.luban.Luban;
import top.zibin.luban.OnCompressListener;

public class ShowAcademic_prepareActivity extends BaseActivity<CustomerView, CustomerPresenter> {

    TextView tv_title;
    ImageView iv_back;
    ImageView iv_right;
    /**
     * Read from the "task" intent extra in initData, which dereferences it at once, so the
     * launching intent must carry one; every server call sends its getTaskGroupid as "id", and its
     * transferActivity is overwritten once the detail loads.
     */
    private Task task;
    /**
     * Stays null until the detail request succeeds with a "data" object; the QR item then shows
     * "--" instead.
     */
    private String qrstr;
    private ViewPager vp_custom_content;
    /**
     * The only page of the pager: it receives the detail JSON and returned albums, and supplies
     * the file and album lists sent to the attachment screen.
     */
    private Academic_detailFragment academic_detailFragment;
    private ShowCodeDialog showCodeDialog;
    /**
     * Passed to the fragment under the "activity" argument key.
     */
    public String activity = "ShowAcademic_prepareActivity";
    /**
     * Recreated on every showPopWindow call, so each item handler dismisses the popup it was
     * attached to.
     */
    private PopupWindow mPopupWindow;
    private ShowZhuanbanDialog showZhuanbanDialog;
    private List<Album> albumList;
    /**
     * Anchor view whose window location is read each time the popup opens.
     */
    private View view;
    private TextView tv_start;

    @Override
    protected void initView() {
        tv_title = findViewById(R.id.tv_title);
        iv_back = findViewById(R.id.iv_back);
        iv_right = findViewById(R.id.iv_right);
        vp_custom_content = findViewById(R.id.vp_custom_content);
        view = findViewById(R.id.view);
        tv_start = findViewById(R.id.tv_start);
    }

    @Override
    protected void initData() {
        iv_right.setImageResource(R.mipmap.gengduo);
        iv_right.setVisibility(View.VISIBLE);
        task = (Task) getIntent().getSerializableExtra("task");
        // The query string is built as "id=" plus the group id, e.g. group id 42 gives "id=42".
        getTask("id=" + task.getTaskGroupid());
        tv_title.setText("活动详情");

        task = (Task) getIntent().getSerializableExtra("task");
        academic_detailFragment = new Academic_detailFragment();
        Bundle bundle = new Bundle();
        bundle.putString("activity", activity);
        academic_detailFragment.setArguments(bundle);

        ArrayList<Fragment> mFragmentList = new ArrayList<>();
        mFragmentList.add(academic_detailFragment);

        // The adapter holds a one-element list, so the pager shows only the detail fragment.
        CommonFragmentPagerAdapter commonFragmentPagerAdapter = new CommonFragmentPagerAdapter(getSupportFragmentManager(), mFragmentList);

        vp_custom_content.setAdapter(commonFragmentPagerAdapter);

    }

    private void getTask(String str) {

        OkHttpUtils.getInstance(ShowAcademic_prepareActivity.this).doGet("api/activity/getAPPActivityByID", str, new OkHttpUtils.OkHttpCallBackLinener() {
            @Override
            public void success(String message) {
                // A false status or a response without "data" changes nothing: qrstr stays null
                // and the fragment gets no data; the failure callback does nothing either.
                if (JsonUtils.getInstance().getFeedBackStatus(message)) {
                    JSONObject dataJson = JSONObject.parseObject(message).getJSONObject("data");
                    if (dataJson != null) {
                        qrstr = dataJson.getString("qrstr");
                        String transferActivity = dataJson.getString("transferActivity");
                        // Copying the server value into the Task lets the transfer and revoke
                        // checks, and every screen the Task is forwarded to, see the current
                        // transfer state.
                        task.setTransferActivity(transferActivity);
                        academic_detailFragment.setData(dataJson);
                    }

                }

            }

            @Override
            public void failure(Exception e) {

            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only result code 2005 is handled, the same number the attachment item sends as its
        // "code" extra; the returned "albumList" replaces the fragment's albums.
        if (resultCode == 2005) {
            albumList = (List<Album>) data.getSerializableExtra("albumList");
            academic_detailFragment.updata(albumList);
        }
    }

    private void yashuoPicAndUp(String photoPath) {
        // Uses the position field, which starts at 0.
        upLoadFile(photoPath, position);
    }

    @Override
    protected void initListener() {
        iv_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        iv_right.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The popup opens first, then the window is dimmed to alpha 0.6; the popup's
                // dismiss listener restores alpha 1.
                showPopWindow();
                darkenBackground(0.6f);
            }
        });

        tv_start.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Publishing needs an explicit confirmation; cancelling just closes the dialog.
                new AlertDialog.Builder(ShowAcademic_prepareActivity.this).setMessage("是否开始活动，开始后可以反馈活动").setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                }).setPositiveButton("是", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        Map<String, String> paramas = new HashMap<>();
                        paramas.put("id", task.getTaskGroupid());
                        // The waiting dialog is hidden in both the success and failure callbacks,
                        // so it cannot stay on screen after the request ends.
                        showWaitingDialog("");
                        OkHttpUtils.getInstance(ShowAcademic_prepareActivity.this).doPost("api/activity/publishDraft", paramas, new OkHttpUtils.OkHttpCallBackLinener() {
                            @Override
                            public void success(String message) {
                                hideWaitingDialog();
                                if (JsonUtils.getInstance().getFeedBackStatus(message)) {
                                    // Posts an empty event under the "eventbusUpdateHomeList" tag
                                    // so subscribers on that tag reload the home list.
                                    EventBus.getDefault().post("", "eventbusUpdateHomeList");
                                    // On success the started activity opens with the same Task and
                                    // this screen finishes, so back does not return to the draft
                                    // view.
                                    Intent intent = new Intent(ShowAcademic_prepareActivity.this, ShowAcademicActivity.class);
                                    intent.putExtra("task", task);
                                    startActivity(intent);
                                    finish();
                                } else {
                                    UIUtils.showToast(JsonUtils.getInstance().getFeedBackMessage(message));
                                }

                            }

                            @Override
                            public void failure(Exception e) {
                                hideWaitingDialog();
                                LogUtils.e(e.toString());
                            }
                        });
                    }
                }).create().show();
            }
        });
    }

    private void showPopWindow() {
        View conentView = LayoutInflater.from(this).inflate(R.layout.popwindow_topright, null);
        // A zero-size UNSPECIFIED spec lets the popup root measure at its natural size.
        int w = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        int h = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);

        LinearLayout ll_root = conentView.findViewById(R.id.ll_root);
        ll_root.measure(w, h);
        mPopupWindow = new PopupWindow(conentView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);

        // Focusable plus outside-touchable means a tap outside or the back key dismisses the
        // popup, which fires the listener that undims the window.
        mPopupWindow.setFocusable(true);
        mPopupWindow.setOutsideTouchable(true);
        int[] location = new int[2];
        view.getLocationInWindow(location);
        // Placed at the top-end corner of the decor view, offset 20 px horizontally and 200 px
        // down.
        mPopupWindow.showAtLocation(getWindow().getDecorView(), Gravity.TOP | Gravity.END, 20, 200);

        mPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                darkenBackground(1f);
            }
        });

        LinearLayout ll_code = conentView.findViewById(R.id.ll_code);
        LinearLayout ll_zhuanban = conentView.findViewById(R.id.ll_zhuanban);
        LinearLayout ll_sign = conentView.findViewById(R.id.ll_sign);
        LinearLayout ll_yaoqing = conentView.findViewById(R.id.ll_yaoqing);
        LinearLayout ll_chehui = conentView.findViewById(R.id.ll_chehui);
        LinearLayout ll_fujian = conentView.findViewById(R.id.ll_fujian);

        ll_code.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPopupWindow.dismiss();
                showCodeDialog = new ShowCodeDialog(ShowAcademic_prepareActivity.this, R.style.new_circle_progress);
                String url = qrstr;
                LogUtils.e("url" + url);
                // A null qrstr, i.e. the detail has not loaded, gives the placeholder "--".
                if (url != null) {
                    showCodeDialog.setUrl(url);
                } else {
                    showCodeDialog.setUrl("--");
                }
                showCodeDialog.setImageOnLongClickListener(new ShowCodeDialog.onImageLongclickListener() {
                    @Override
                    public void onImageLongclick(Bitmap bitmap) {
                        // Long-pressing the code image saves its bitmap to the gallery through the
                        // dialog.
                        ImageUtils.saveImageToGallery2(mContext, bitmap, showCodeDialog);
                    }
                });
                showCodeDialog.setImageClickListener(new ShowCodeDialog.onImageClickListener() {
                    @Override
                    public void onImageclick() {
                        showCodeDialog.dismiss();
                    }
                });
                showCodeDialog.show();
            }
        });
        ll_zhuanban.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPopupWindow.dismiss();
                // Transfer is blocked only when transferActivity equals "1"; null or any other
                // value lets the transfer dialog open.
                if (task.getTransferActivity() != null && task.getTransferActivity().equals("1")) {
                    UIUtils.showToast("不能转办了");
                } else {
                    //转办
                    showZhuanbanDialog = new ShowZhuanbanDialog(ShowAcademic_prepareActivity.this, R.style.new_circle_progress);
                    showZhuanbanDialog.setCancelClickListener(new ShowZhuanbanDialog.onCancelClickListener() {
                        @Override
                        public void onCancelClick() {
                            showZhuanbanDialog.dismiss();
                        }
                    });
                    showZhuanbanDialog.setSureClickListener(new ShowZhuanbanDialog.onSureClickListener() {
                        @Override
                        public void onSureClick() {
                            Map<String, String> sureMap = new HashMap<>();
                            sureMap.put("id", task.getTaskGroupid());
                            String userId = showZhuanbanDialog.getUserId();

                            // With an empty user id nothing is sent and the dialog stays open.
                            if (!TextUtils.isEmpty(userId)) {
                                sureMap.put("userId", userId);

                                OkHttpUtils.getInstance(ShowAcademic_prepareActivity.this).doPost("api/activity/transerActivity", sureMap, new OkHttpUtils.OkHttpCallBackLinener() {
                                    @Override
                                    public void success(String message) {

                                        // A successful transfer closes the dialog, refreshes the
                                        // home list and finishes this screen; otherwise the server
                                        // message is shown and the dialog stays.
                                        if (JsonUtils.getInstance().getFeedBackStatus(message)) {
                                            UIUtils.showToast("学术转办成功");
                                            showZhuanbanDialog.dismiss();
                                            EventBus.getDefault().post("", "eventbusUpdateHomeList");
                                            finish();
                                        } else {
                                            UIUtils.showToast(JsonUtils.getInstance().getFeedBackMessage(message));

                                        }

                                    }

                                    @Override
                                    public void failure(Exception e) {
                                        LogUtils.e(e.toString());
                                    }
                                });
                            }
                        }
                    });
                    showZhuanbanDialog.show();
                }
            }
        });

        ll_yaoqing.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPopupWindow.dismiss();
                Intent intent = new Intent(ShowAcademic_prepareActivity.this, InvitationActivity.class);
                intent.putExtra("task", task);
                startActivity(intent);
            }
        });

        ll_sign.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPopupWindow.dismiss();
                Intent intent = new Intent(ShowAcademic_prepareActivity.this, SignFormActivity.class);
                intent.putExtra("task", task);
                startActivity(intent);
            }
        });

        ll_chehui.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPopupWindow.dismiss();
                // Uses the same rule as transfer: revoke is refused only when transferActivity is
                // "1".
                if (task.getTransferActivity() != null && task.getTransferActivity().equals("1")) {
                    UIUtils.showToast("不能撤回此活动");
                } else {
                    new AlertDialog.Builder(ShowAcademic_prepareActivity.this).setMessage("确定撤回该活动？").setNegativeButton("取消", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    }).setPositiveButton("确定", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                            Map<String, String> map = new HashMap<>();
                            map.put("id", task.getTaskGroupid());
                            // Revoke sends the group id together with a fixed submitStatus of "2".
                            map.put("submitStatus", "2");
                            OkHttpUtils.getInstance(ShowAcademic_prepareActivity.this).doPost("api/activity/revokeActivity", map, new OkHttpUtils.OkHttpCallBackLinener() {
                                @Override
                                public void success(String message) {
                                    if (JsonUtils.getInstance().getFeedBackStatus(message)) {
                                        UIUtils.showToast("学术撤回成功");
                                        EventBus.getDefault().post("", "eventbusUpdateHomeList");
                                        finish();
                                    } else {
                                        UIUtils.showToast(JsonUtils.getInstance().getFeedBackMessage(message));
                                    }

                                }

                                @Override
                                public void failure(Exception e) {

                                }
                            });
                        }
                    }).create().show();
                }
            }
        });

        ll_fujian.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPopupWindow.dismiss();
                Intent intent = new Intent(ShowAcademic_prepareActivity.this, MeetingDataActivity.class);
                // The lists are read from the fragment at click time and cast to Serializable so
                // they can travel as extras.
                intent.putExtra("fileList", (Serializable) academic_detailFragment.getFileList());
                intent.putExtra("albumList", (Serializable) academic_detailFragment.getAlbumList());
                intent.putExtra("code", 2005);
                // The "activity" extra names ShowAcademicActivity, not the value of this class's
                // activity field.
                intent.putExtra("activity", "ShowAcademicActivity");
                intent.putExtra("title", "附件上传");

                intent.putExtra("id", task.getTaskGroupid());
                // The returned albums are picked up in onActivityResult, which checks resultCode
                // 2005 rather than this request code.
                startActivityForResult(intent, 2005);
            }
        });

    }

    /**
     * Changes the alpha of the whole activity window: 0.6 dims it and 1 restores it.
     * FLAG_DIM_BEHIND is added on every call and never cleared. The boxed Float is unboxed, so a
     * null argument would throw.
     */
    private void darkenBackground(Float bgcolor) {

        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = bgcolor;
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        getWindow().setAttributes(lp);
    }

    /**
     * Grows from zero to full size around the horizontal centre of the top edge over 500 ms while
     * fading in over 800 ms. The set is built with shareInterpolator true.
     */
    private void setPopupAnimation(View conentView) {
        AlphaAnimation alp = new AlphaAnimation(0.0f, 1.0f);
        alp.setInterpolator(new Interpolator() {
            @Override
            public float getInterpolation(float v) {
                return v * 10;
            }
        });
        alp.setDuration(800);


        ScaleAnimation sa = new ScaleAnimation(0.0f, 1.0f, 0.0f, 1.0f,
                ScaleAnimation.RELATIVE_TO_SELF, 0.5f,
                ScaleAnimation.RELATIVE_TO_SELF, 0.0f);
        sa.setDuration(500);

        AnimationSet as = new AnimationSet(true); //动画集合
        as.addAnimation(sa); //添加缩放动画
        as.addAnimation(alp);//添加透明度动画

        conentView.startAnimation(as);//开启动画
    }

    /**
     * Upload state shared with the helpers below; position defaults to 0.
     */
    public String filepath;
    public String fileName = "";
    public int position = 0;


    /*上传图片*/
    public void upLoadFile(String str, int position) {

        // The dialog is hidden only in the upload callbacks, so the compression step must always
        // lead to an upload attempt.
        showWaitingDialog("图片压缩上传中...");

        File file = new File(str);
        final String filePath2 = file.getPath();
        // Luban leaves files under 100 KB uncompressed and writes compressed output to the app
        // cache directory.
        Luban.with(this).load(filePath2).ignoreBy(100) // 设置压缩忽略大小单位是KB
                .setTargetDir(getCacheDir().getAbsolutePath()) // 设置压缩过后目标文件的存放地址
                .filter(new CompressionPredicate() {
                    @Override
                    public boolean apply(String path) {
                        // Empty paths and GIFs, matched case-insensitively on the extension, skip
                        // compression; for example "a.GIF" returns false.
                        return !(TextUtils.isEmpty(path) || path.toLowerCase().endsWith(".gif"));
                    }
                }).setCompressListener(new OnCompressListener() { // 压缩监听
                    @Override
                    public void onStart() {
                    }

                    @Override
                    public void onSuccess(final File file) {

                        upLoadFileToNet(position, file);

                    }

                    @Override
                    public void onError(Throwable e) {
                        // If compression fails, the original file is uploaded instead, so the
                        // waiting dialog still reaches a callback that hides it.
                        upLoadFileToNet(position, new File(filePath2));
                    }
                }).launch(); // 启动压缩
    }

    private void upLoadFileToNet(int position, File file) {

        // The 30 * 1000 ms timeouts apply only to this request; the bearer token goes in the
        // Authorization header and the file goes in form field "img".
        RxHttp.postForm(AppConst.BASE_URL + "api/utils/uploadEnclosure")
                .writeTimeout(30 * 1000)//这个请求，通用配置全部失效，超时全部以这里配置为准=>当前30秒
                .readTimeout(30 * 1000)//这个请求，通用配置全部失效，超时全部以这里配置为准=>当前30秒
                .addHeader("Authorization", "Bearer " + AppConst.TOKEN)
                .addFile("img", file)
                .asBaseBean(FileDBean.class)
                .observeOn(AndroidSchedulers.mainThread())
                .as(RxLife.as(ShowAcademic_prepareActivity.this)) //感知生命周期，并在主线程回调
                .subscribe(s -> {
                    hideWaitingDialog();
                    String domain = s.getDomain();
                    String filePath = s.getFilePath();
                    s.getAccessUrl();
                    String fileName = s.getFileName();
                    // A non-empty domain replaces AppConst.picBaseUrl and is also persisted under
                    // "domain"; a failed save is only printed and does not stop the success path.
                    if (!TextUtils.isEmpty(domain)) {
                        AppConst.picBaseUrl = domain;

                        try {
                            SharedPreferencesUtil.saveStringData(mContext, "domain", domain);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    Album album = new Album();
                    album.setAdress(filePath);
                    album.setName(fileName);

                    // Once the upload succeeds, the photo-taking temp files are deleted.
                    FileUtils.deleteTakePhotoAboutFile();


                }, (OnError) onError -> {
                    // The error message from the parsed failure is appended to the toast text.
                    hideWaitingDialog();
                    Tip.show("图片上传失败：" + onError.getErrorMsg());
                });
    }

    @Override
    protected CustomerPresenter createPresenter() {
        return new CustomerPresenter(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_show_academic_prepare;
    }
}
