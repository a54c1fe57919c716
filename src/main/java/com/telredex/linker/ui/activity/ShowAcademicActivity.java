/*
 * Shows one academic activity in two swipeable tabs, details and feedback, and offers a top-right
 * menu of actions on it. It reads a Task from the launching intent, fetches the activity by its
 * group id, and hands the JSON "data" object to both fragments. The same response sets the QR
 * string, shows the menu button when a creator id is present, and sets showAll from the submit
 * status. Each menu action either opens another screen with the task, shows a dialog, or posts to
 * the server and on success broadcasts a home-list refresh and closes this screen.
 */
package com.telredex.linker.ui.activity;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.alibaba.fastjson.JSONObject;
import com.flyco.tablayout.SlidingTabLayout;
import com.telredex.linker.R;
import com.telredex.linker.config.AppConst;
import com.telredex.linker.config.LinkerApplication;
import com.telredex.linker.ui.base.activity.BaseActivity;
import com.telredex.linker.ui.base.adapter.CommonFragmentPagerAdapter;
import com.telredex.linker.ui.fragment.Academic_detailFragment;
import com.telredex.linker.ui.fragment.Academic_feedbackFragment3;
import com.telredex.linker.ui.presenter.CustomerPresenter;
import com.telredex.linker.ui.view.CustomerView;
import com.telredex.linker.utils.JsonUtils;
import com.telredex.linker.utils.LogUtils;
import com.telredex.linker.utils.OkHttpUtils;
import com.telredex.linker.utils.ShowZhuanbanDialog;
import com.telredex.linker.utils.UIUtils;
import com.telredex.linker.utils.bean.Album;
import com.telredex.linker.utils.bean.Task;
import com.telredex.linker.utils.dialog.ShowCodeDialog;
import com.telredex.linker.utils.utils.ImageUtils;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.simple.eventbus.EventBus;

/**
 * Presenter and view types come from the base class generics; createPresenter supplies the
 * instance.
 */
public class ShowAcademicActivity extends BaseActivity<CustomerView, CustomerPresenter> {

    private SlidingTabLayout tab_customer_label;
    private ViewPager vp_custom_content;
    private Academic_detailFragment academic_detailFragment;
    private Academic_feedbackFragment3 academic_feedbackFragment;
    private View v_back;
    private ImageView iv_right;
    private PopupWindow mPopupWindow;
    /**
     * view is the anchor whose window location is read before the popup is shown; v_right is the
     * tap area that opens the menu.
     */
    private View view, v_right;
    /**
     * Passed as the "activity" argument to the detail fragment so it can tell which screen hosts
     * it.
     */
    public String activity = "ShowAcademicActivity";
    /**
     * Filled from the result of the attachment screen (result code 2005) and pushed into the
     * detail fragment.
     */
    private List<Album> albumList;
    private Task task;
    private Album album;
    private double selectLatitude;
    private double selectLongitude;
    private ShowCodeDialog showCodeDialog;
    /**
     * Set to true once the activity response carries a non-empty creatId.
     */
    private boolean isSelf = false;
    /**
     * Controls how many menu items the popup shows; true shows all, false hides the QR, transfer,
     * sign, invite and cancel rows. It is set from submitStatus in the response and forced false
     * on menu tap when actStatus2 is above 1.
     */
    private boolean showAll = true;
    private ShowZhuanbanDialog showZhuanbanDialog;
    /**
     * Placeholder text kept when initMapAddress finds no province.
     */
    private String mapAddress = "暂无位置";
    /**
     * QR content from the activity response; null until the request succeeds, in which case the QR
     * dialog shows "--".
     */
    private String qrstr;

    @Override
    protected void initView() {
        tab_customer_label = (SlidingTabLayout) findViewById(R.id.tab_customer_label);
        vp_custom_content = (ViewPager) findViewById(R.id.vp_custom_content);
        v_back = findViewById(R.id.v_back);
        v_right = findViewById(R.id.v_right);
        iv_right = (ImageView) findViewById(R.id.iv_right);
        view = findViewById(R.id.view);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Set before super.onCreate so the window already has the pan mode while the base class
        // builds the screen.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initData() {
        // The caller must put a Task under "task"; its group id is read a few lines later to build
        // the request, so a missing extra stops initData there.
        task = (Task) getIntent().getSerializableExtra("task");
        academic_detailFragment = new Academic_detailFragment();
        academic_feedbackFragment = new Academic_feedbackFragment3();
        Bundle bundle = new Bundle();
        // Only the detail fragment receives this argument bundle; the feedback fragment is created
        // without one.
        bundle.putString("activity", activity);
        academic_detailFragment.setArguments(bundle);

        ArrayList<Fragment> mFragments = new ArrayList<>();

        // Fragment order must match mTitles below: index 0 is details, index 1 is feedback.
        mFragments.add(academic_detailFragment);
        mFragments.add(academic_feedbackFragment);
        CommonFragmentPagerAdapter mAdapter = new CommonFragmentPagerAdapter(getSupportFragmentManager(), mFragments);
        vp_custom_content.setAdapter(mAdapter);
        String[] mTitles = {"活动详情", "活动反馈"};
        tab_customer_label.setViewPager(vp_custom_content, mTitles);
        //添加分割线
        LinearLayout mTabsContainer = (LinearLayout) tab_customer_label.getChildAt(0);
        mTabsContainer.setShowDividers(LinearLayout.SHOW_DIVIDER_MIDDLE);
        mTabsContainer.setDividerPadding(62);
        // The id goes in as a query string, so a group id of 42 produces "id=42".
        getTask("id=" + task.getTaskGroupid());
        // Opens on the feedback tab (index 1) rather than the details tab.
        vp_custom_content.setCurrentItem(1);
        initMapAddress();
    }

    /**
     * Coordinates always come from the fixed AppConst values; only the address text depends on the
     * application's location fields. With province P, city C, district D and place name N, the
     * result is C+D+N when P equals C and P+C+D+N otherwise; with no name it uses the raw address
     * or an empty string; with no province it keeps the placeholder.
     */
    private void initMapAddress() {
        selectLatitude = AppConst.LATITUDE;
        selectLongitude = AppConst.LONGITUDE;

        if (!TextUtils.isEmpty(LinkerApplication.province)) {
            if (TextUtils.isEmpty(LinkerApplication.name)) {
                mapAddress = LinkerApplication.address == null ? "" : LinkerApplication.address;
            } else {
                mapAddress = LinkerApplication.city + LinkerApplication.district + LinkerApplication.name;
                if (!LinkerApplication.province.equals(LinkerApplication.city)) {
                    mapAddress = LinkerApplication.province + LinkerApplication.city + LinkerApplication.district + LinkerApplication.name;
                }
            }
        }
    }

    private void getTask(String id) {
        LogUtils.e(id);
        OkHttpUtils.getInstance(this).doGet("api/activity/getAPPActivityByID", id, new OkHttpUtils.OkHttpCallBackLinener() {
            @Override
            public void success(String result) {

                // getInstance is called for its side effect only; the status and message checks
                // are static calls.
                JsonUtils.getInstance();
                // Responses whose status check fails are ignored, leaving both fragments without
                // data.
                if (JsonUtils.getFeedBackStatus(result)) {
                    JSONObject jsonRoot = JSONObject.parseObject(result);
                    JSONObject jsonData = jsonRoot.getJSONObject("data");
                    if (jsonData != null) {
                        // Kept so the QR menu item can show it later; getString returns null when
                        // the key is absent.
                        qrstr = jsonData.getString("qrstr");
                        // The null checks cover the response arriving for fragments that were
                        // never created; both are created in initData before this request starts.
                        if (academic_detailFragment != null) {
                            academic_detailFragment.setData(jsonData);
                        }
                        if (academic_feedbackFragment != null) {
                            academic_feedbackFragment.setData(jsonData);
                        }

                        // A non-empty creator id reveals the menu icon and its tap area; an absent
                        // or empty one leaves their visibility as the layout defines it.
                        String creatId = jsonData.getString("creatId");
                        if (creatId != null && !TextUtils.isEmpty(creatId)) {
                            isSelf = true;
                            iv_right.setVisibility(View.VISIBLE);
                            v_right.setVisibility(View.VISIBLE);
                        }
                        // "3" restricts the menu; any other non-empty value restores the full
                        // menu; an absent or empty value leaves showAll unchanged.
                        String submitStatus = jsonData.getString("submitStatus");
                        if (submitStatus != null && !TextUtils.isEmpty(submitStatus)) {
                            if ("3".equals(submitStatus)) {
                                showAll = false;
                            } else {
                                showAll = true;
                            }
                        }
                    }
                }
            }

            // Network failures are dropped silently; the tabs simply stay empty.
            @Override
            public void failure(Exception error) {
            }
        });
    }

    /**
     * Only the result code is checked, not the request code; 2005 is the code the attachment
     * screen is launched with below, and it must return the updated list under "albumList".
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == 2005) {
            albumList = (List<Album>) data.getSerializableExtra("albumList");
            academic_detailFragment.updata(albumList);
        }
    }

    @Override
    protected void initListener() {
        v_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // Once actStatus2 is above 1 this forces the restricted menu; nothing on this click path
        // sets showAll back to true.
        v_right.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (task.getActStatus2() > 1) {
                    showAll = false;
                }
                showPopWindow();
                // Dims the activity window while the popup is open; the popup's dismiss listener
                // restores full opacity.
                darkenBackground(0.6f);
            }
        });
    }

    /**
     * Builds a new popup on every tap, so listeners and visibility are recomputed from the current
     * showAll, qrstr and task each time.
     */
    private void showPopWindow() {
        View contentView = LayoutInflater.from(this).inflate(R.layout.popwindow_topright_academic, null);
        // UNSPECIFIED specs let the root layout measure its natural wrap-content size.
        int heightSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        int widthSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        LinearLayout ll_root = (LinearLayout) contentView.findViewById(R.id.ll_root);
        ll_root.measure(widthSpec, heightSpec);

        mPopupWindow = new PopupWindow(contentView,
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);

        // Focusable plus outside-touchable lets a tap outside close the popup, which also fires
        // the dismiss listener that undoes the dimming.
        mPopupWindow.setFocusable(true);
        mPopupWindow.setOutsideTouchable(true);

        int[] location = new int[2];
        view.getLocationInWindow(location);
        // Placed against the top-end corner of the decor view, 20 px in from the edge and 200 px
        // down, independent of the anchor location read above.
        mPopupWindow.showAtLocation(getWindow().getDecorView(),
                Gravity.END | Gravity.TOP, 20, 200);
        mPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                darkenBackground(1f);
            }
        });


        LinearLayout ll_code = (LinearLayout) contentView.findViewById(R.id.ll_code);
        LinearLayout ll_zhuanban = (LinearLayout) contentView.findViewById(R.id.ll_zhuanban);
        LinearLayout ll_sign = (LinearLayout) contentView.findViewById(R.id.ll_sign);
        LinearLayout ll_yaoqing = (LinearLayout) contentView.findViewById(R.id.ll_yaoqing);
        LinearLayout ll_zuofei = (LinearLayout) contentView.findViewById(R.id.ll_zuofei);
        LinearLayout ll_fujian = (LinearLayout) contentView.findViewById(R.id.ll_fujian);

        // In restricted mode five action rows and five text views are hidden; the attachment row
        // is the one action that stays visible.
        if (!showAll) {
            TextView tv_1 = (TextView) contentView.findViewById(R.id.tv_1);
            TextView tv_2 = (TextView) contentView.findViewById(R.id.tv_2);
            TextView tv_3 = (TextView) contentView.findViewById(R.id.tv_3);
            TextView tv_4 = (TextView) contentView.findViewById(R.id.tv_4);
            TextView tv_5 = (TextView) contentView.findViewById(R.id.tv_5);

            ll_code.setVisibility(View.GONE);
            ll_zhuanban.setVisibility(View.GONE);
            ll_sign.setVisibility(View.GONE);
            ll_yaoqing.setVisibility(View.GONE);
            ll_zuofei.setVisibility(View.GONE);
            tv_1.setVisibility(View.GONE);
            tv_2.setVisibility(View.GONE);
            tv_3.setVisibility(View.GONE);
            tv_4.setVisibility(View.GONE);
            tv_5.setVisibility(View.GONE);
        }
        //二维码
        ll_code.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Every handler dismisses the popup first, which also restores the background
                // opacity.
                mPopupWindow.dismiss();
                showCodeDialog = new ShowCodeDialog(ShowAcademicActivity.this, R.style.new_circle_progress);
                String url;

                if (qrstr != null) {
                    url = qrstr;
                    showCodeDialog.setUrl(url);
                } else {
                    showCodeDialog.setUrl("--");
                }
                showCodeDialog.setImageOnLongClickListener(new ShowCodeDialog.onImageLongclickListener() {
                    @Override
                    public void onImageLongclick(Bitmap bitmap) {
                        // Long-pressing the code hands the bitmap to the image helper to save,
                        // together with the dialog.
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
        //转办
        ll_zhuanban.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPopupWindow.dismiss();
                // A transfer flag of "1" means the activity has already been transferred, so only
                // a toast is shown and no dialog opens.
                if (task.getTransferActivity() != null && task.getTransferActivity().equals("1")) {
                    UIUtils.showToast("不能转办了");
                } else {
                    showZhuanbanDialog = new ShowZhuanbanDialog(ShowAcademicActivity.this, R.style.new_circle_progress);
                    showZhuanbanDialog.setCancelClickListener(new ShowZhuanbanDialog.onCancelClickListener() {
                        @Override
                        public void onCancelClick() {
                            showZhuanbanDialog.dismiss();
                        }
                    });
                    showZhuanbanDialog.setSureClickListener(new ShowZhuanbanDialog.onSureClickListener() {
                        @Override
                        public void onSureClick() {
                            Map<String, String> map = new HashMap<>();
                            map.put("id", task.getTaskGroupid());
                            // With no user picked in the dialog nothing is sent and the dialog
                            // stays open.
                            String userId = showZhuanbanDialog.getUserId();
                            if (!TextUtils.isEmpty(userId)) {
                                map.put("userId", userId);
                                OkHttpUtils.getInstance(ShowAcademicActivity.this).doPost("api/activity/transerActivity", map, new OkHttpUtils.OkHttpCallBackLinener() {
                                    @Override
                                    public void success(String result) {
                                        JsonUtils.getInstance();
                                        if (JsonUtils.getFeedBackStatus(result)) {
                                            UIUtils.showToast("学术转办成功");
                                            showZhuanbanDialog.dismiss();
                                            // The empty payload is posted under the
                                            // "eventbusUpdateHomeList" tag so subscribers reload
                                            // the home list before this screen closes.
                                            EventBus.getDefault().post("", "eventbusUpdateHomeList");
                                            finish();
                                        } else {
                                            JsonUtils.getInstance();
                                            UIUtils.showToast(JsonUtils.getFeedBackMessage(result));
                                        }
                                    }

                                    // A network failure is only logged; the dialog stays open so
                                    // the user can retry.
                                    @Override
                                    public void failure(Exception error) {
                                        LogUtils.e(error.toString());
                                    }
                                });
                            }
                        }
                    });
                    showZhuanbanDialog.show();
                }
            }

        });
        //邀请
        ll_yaoqing.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPopupWindow.dismiss();
                // The invitation screen gets the same Task object that was passed to this screen.
                Intent intent = new Intent(ShowAcademicActivity.this, InvitationActivity.class);
                intent.putExtra("task", task);
                startActivity(intent);
            }
        });
        //签到表单
        ll_sign.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPopupWindow.dismiss();
                Intent intent = new Intent(ShowAcademicActivity.this, SignFormActivity.class);
                intent.putExtra("task", task);
                startActivity(intent);
            }
        });
        //作废
        ll_zuofei.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPopupWindow.dismiss();
                // Cancelling the activity needs explicit confirmation; only the positive button
                // sends the request.
                AlertDialog.Builder builder = new AlertDialog.Builder(ShowAcademicActivity.this);
                builder.setMessage("确定作废该活动？")
                        .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                            }
                        })
                        .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                                Map<String, String> params = new HashMap<String, String>();
                                params.put("id", task.getTaskGroupid());
                                OkHttpUtils.getInstance(ShowAcademicActivity.this).doPost("api/activity/cancelActivity", params, new OkHttpUtils.OkHttpCallBackLinener() {
                                    @Override
                                    public void success(String result) {
                                        JsonUtils.getInstance();
                                        if (JsonUtils.getFeedBackStatus(result)) {
                                            UIUtils.showToast("作废成功");
                                            EventBus.getDefault().post("", "eventbusUpdateHomeList");
                                            finish();
                                        } else {
                                            JsonUtils.getInstance();
                                            UIUtils.showToast(JsonUtils.getFeedBackMessage(result));
                                        }
                                    }

                                    // Failure is ignored; the screen stays open with the activity
                                    // unchanged.
                                    @Override
                                    public void failure(Exception error) {

                                    }
                                });

                            }
                        }).create().show();

            }
        });
        //附件
        ll_fujian.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPopupWindow.dismiss();
                // Both lists from the detail fragment are cast to Serializable, so their runtime
                // types must be serializable; the screen opens with request code 2005 and its
                // result returns through onActivityResult.
                Intent intent = new Intent(ShowAcademicActivity.this, MeetingDataActivity.class);
                intent.putExtra("fileList", (Serializable) academic_detailFragment.getFileList());
                intent.putExtra("albumList", (Serializable) academic_detailFragment.getAlbumList());
                intent.putExtra("code", 2005);
                intent.putExtra("activity", "ShowAcademicActivity");
                intent.putExtra("title", "附件上传");
                intent.putExtra("id", task.getTaskGroupid());
                startActivityForResult(intent, 2005);

            }
        });
    }


    /**
     * Writes the bitmap as a JPEG at quality 100 to a "linker" folder in external storage, named
     * by the current millisecond time (for example 123456 gives "123456.jpg"), then registers it
     * with the gallery and requests a media scan. showCodeDialog must already be set, because a
     * successful gallery insert dismisses it.
     */
    public void saveImageToGallery(Context context, Bitmap bmp) {
        File appDir = new File(Environment.getExternalStorageDirectory(), "linker");
        if (!appDir.exists()) {
            // mkdir creates only this one folder level, since the external storage root already
            // exists.
            appDir.mkdir();
        }
        String fileName = System.currentTimeMillis() + ".jpg";
        File file = new File(appDir, fileName);
        try {
            FileOutputStream fos = new FileOutputStream(file);
            bmp.compress(Bitmap.CompressFormat.JPEG, 100, fos);
            fos.flush();
            fos.close();

        } catch (FileNotFoundException e) {
            UIUtils.showToast("保存失败");
            e.printStackTrace();
        } catch (IOException e) {
            UIUtils.showToast("保存失败");
            e.printStackTrace();
        }
        // 把文件插入到系统图库
        try {
            // insertImage copies the saved file into the system image store with the file name as
            // its title.
            MediaStore.Images.Media.insertImage(context.getContentResolver(), file.getAbsolutePath(), fileName, null);
            UIUtils.showToast("保存成功");
            showCodeDialog.dismiss();
        } catch (FileNotFoundException e) {
            UIUtils.showToast("保存失败");
            e.printStackTrace();
        }

        // 通知图库更新
        context.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE,
                Uri.fromFile(new File(file.getPath()))));
    }


    /**
     * Sets the whole window's alpha: 0.6 while the popup is open and 1 to restore. FLAG_DIM_BEHIND
     * is added on each call and not cleared here.
     */
    private void darkenBackground(Float bgcolor) {//弹窗时背景变暗
        WindowManager.LayoutParams lp = this.getWindow()
                .getAttributes();
        lp.alpha = bgcolor;
        this.getWindow().addFlags(
                WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        this.getWindow().setAttributes(lp);

    }

    @Override
    protected CustomerPresenter createPresenter() {
        // Supplies the presenter instance required by the base class.
        return new CustomerPresenter(this);
    }

    @Override
    protected int getLayoutId() {
        // Layout that must contain the tab strip, pager, back, menu and anchor views looked up in
        // initView.
        return R.layout.activity_show_academic;
    }
}
