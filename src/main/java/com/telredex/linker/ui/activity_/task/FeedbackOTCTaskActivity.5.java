package com.telredex.linker.ui.activity_.task;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;
import com.google.gson.Gson;
import com.suke.widget.SwitchButton;
import com.telredex.linker.R;
import com.telredex.linker.config.AppConst;
import com.telredex.linker.ui.activity.SeeSelectFileActivity;
import com.telredex.linker.ui.activity.ShowTaskProductsActivity;
import com.telredex.linker.ui.base.activity.BaseActivity;
import com.telredex.linker.utils.JsonUtils;
import com.telredex.linker.utils.LinkerHelper;
import com.telredex.linker.utils.LogJ;
import com.telredex.linker.utils.MapUtils;
import com.telredex.linker.utils.MyDialogView;
import com.telredex.linker.utils.PingPaiUtil;
import com.telredex.linker.utils.SharedPreferencesUtil;
import com.telredex.linker.utils.UIUtils;
import com.telredex.linker.utils.bean.OrgSignTimeBean;
import com.telredex.linker.utils.bean.Task;
import com.telredex.linker.utils.utils.KeyboardChangeListener;
import com.telredex.linker.utils.utils.OkHttpUtils_;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * @description: OTC 任务反馈
 */
public class FeedbackOTCTaskActivity extends BaseActivity {

    /**
     * Indicates the selection count on the "确定" button; it is reset to 0 whenever the bottom
     * picker closes.
     */
    private TextView tv_sure;
    private ImageView iv_paimian_close, iv_pop_close, iv_beizhu_close, iv_jingpin_close;
    private RelativeLayout rl_select_product, rl_select_file, rl_paimian_plus, rl_pop_plus, rl_beizhu_plus, rl_jingpin_plus, rl_paimian, rl_pop, rl_beizhu, rl_jingpin;
    private int position;
    private Task task;
    private SwitchButton switchButton;
    private String deviceLat, deviceLon;
    private ImageView iv_address;
    private ImageView iv_bottom;
    private EditText et_task_describle;
    private ScrollView scrollView;
    private LinearLayout ll_scroll;
    private View v_dark;
    private RelativeLayout rl_bottom2;
    private MybeizhuAdapter beizhuAdapter;
    private MyjingpinAdapter jingpinAdapter;
    private MyAdapter paimianAdapter;
    private MyPOPAdapter popAdapter;
    List<String> paimianPicList = new ArrayList<>();
    List<String> popPicList = new ArrayList<>();
    List<String> beizhuPicList = new ArrayList<>();
    List<String> jingpinPicList = new ArrayList<>();
    List<String> paimianPicAddressList = new ArrayList<>();
    List<String> paimianFileNameList = new ArrayList<>();
    List<String> popPicAddressList = new ArrayList<>();
    List<String> popFileNameList = new ArrayList<>();
    List<String> beizhuPicAddressList = new ArrayList<>();
    List<String> beizhuFileNameList = new ArrayList<>();
    List<String> jingpinPicAddressList = new ArrayList<>();
    List<String> jingpinFileNameList = new ArrayList<>();
    List<String> bottomNameList = new ArrayList<>();
    List<Integer> bottomPicList = new ArrayList<>();
    private int companyType = 0;
    List<String> tempList = new ArrayList<>();
    int isMedical = 0;

    @Override
    protected void initListener() {
        iv_address.setOnClickListener((v1) -> showOrgMap());
        iv_bottom.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Closing by this icon throws away the picked phrases without writing them into
                // the description.
                tempList.clear();
                tv_sure.setText("确定(" + tempList.size() + ")");
                rl_bottom2.setVisibility(View.GONE);

                // The overlay is hidden about 10 ms after the panel, posted back to the UI thread
                // because view changes must run there. If the sleep is interrupted, the overlay
                // stays visible.
                new Thread() {
                    @Override
                    public void run() {
                        super.run();
                        try {
                            Thread.sleep(10L);
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    v_dark.setVisibility(View.GONE);
                                }
                            });
                        } catch (InterruptedException e) {
                            e.printStackTrace();
                        }
                    }
                }.start();
            }
        });

        tv_sure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With nothing picked, the description is left as it is, but the picker still
                // closes below.
                if (tempList.size() != 0) {
                    // For companyType 1 the picks replace the existing text instead of being
                    // appended to it.
                    if (companyType == 1) {
                        et_task_describle.setText("");
                    }
                    String origin = "" + et_task_describle.getText().toString().trim();
                    if (!TextUtils.isEmpty(origin)) {
                        // A line break is added only between existing text and the picks. For
                        // example, "a" plus picks ["x","y"] gives "a\r\nx\r\ny\r\n".
                        origin += "\r\n";
                    }

                    StringBuilder sb = new StringBuilder();
                    for (int i = 0; i < tempList.size(); i++) {
                        sb.append(tempList.get(i) + "\r\n");
                    }
                    et_task_describle.setText(origin + sb.toString());
                }

                tempList.clear();
                tv_sure.setText("确定(" + tempList.size() + ")");
                rl_bottom2.setVisibility(View.GONE);

                new Thread() {
                    @Override
                    public void run() {
                        super.run();
                        try {
                            Thread.sleep(10L);
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    v_dark.setVisibility(View.GONE);
                                }
                            });
                        } catch (InterruptedException e) {
                            e.printStackTrace();
                        }
                    }
                }.start();
            }
        });

        editTextListener();

        // isMedical is kept as 1 or 0 to mirror the switch state.
        switchButton.setOnCheckedChangeListener((view, b) -> {
            if (b) {
                isMedical = 1;
            } else {
                isMedical = 0;
            }
        });
        new KeyboardChangeListener(this)
                .setKeyBoardListener(new KeyboardChangeListener.KeyBoardListener() {
                    @Override
                    public void onKeyboardChange(boolean isShow, int keyboardHeight) {
                        if (isShow) {
                            // Scrolls to the bottom of the content when the keyboard opens. The
                            // offset is content height minus viewport height, and it is applied
                            // only when the content overflows.
                            int height = ll_scroll.getMeasuredHeight() - scrollView.getHeight();
                            if (height > 0) {
                                scrollView.scrollTo(0, height);
                            }
                        }
                    }
                });

        rl_select_product.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(FeedbackOTCTaskActivity.this, ShowTaskProductsActivity.class);
                // The main task id is used when it is non-empty; otherwise the task's own id is
                // used. The file picker below uses the same rule.
                String postParam = "id=" + ((task.getMainTaskId() != null && !TextUtils.isEmpty(task.getMainTaskId())) ? task.getMainTaskId() : task.getId());
                intent.putExtra("postParam", postParam);
                startActivity(intent);
            }
        });

        rl_select_file.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(FeedbackOTCTaskActivity.this, SeeSelectFileActivity.class);
                String postParam = "id=" + ((task.getMainTaskId() != null && !TextUtils.isEmpty(task.getMainTaskId())) ? task.getMainTaskId() : task.getId());
                intent.putExtra("postParam", postParam);
                startActivity(intent);
            }
        });

        iv_paimian_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                rl_paimian.setVisibility(View.GONE);

                // Restores the closed category to the bottom bar. bottomPicList must get the same
                // index as bottomNameList so names and icons stay paired. 排面 always goes first.
                bottomNameList.add(0, "排面");
                bottomPicList.add(0, R.drawable.paimian);
                paimianPicList.clear();
                paimianFileNameList.clear();
                paimianPicAddressList.clear();
                if (paimianAdapter != null) {
                    paimianAdapter.notifyDataSetChanged();
                }
                updataBottom();

            }
        });
        iv_pop_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                rl_pop.setVisibility(View.GONE);

                popPicList.clear();
                popFileNameList.clear();
                popPicAddressList.clear();
                if (popAdapter != null) {
                    popAdapter.notifyDataSetChanged();
                }
                // POP goes right after 排面 when 排面 is present, otherwise first. This keeps the
                // order 排面, POP, 培训, 竞品.
                if (bottomNameList.size() > 0) {
                    String str = bottomNameList.get(0);

                    if (str.equals("排面")) {
                        bottomNameList.add(1, "POP");
                        bottomPicList.add(1, R.drawable.pop);
                    } else {
                        bottomNameList.add(0, "POP");
                        bottomPicList.add(0, R.drawable.pop);
                    }
                } else {
                    bottomNameList.add(0, "POP");
                    bottomPicList.add(0, R.drawable.pop);
                }

                updataBottom();
            }
        });
        iv_beizhu_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                rl_beizhu.setVisibility(View.GONE);

                beizhuPicList.clear();
                beizhuFileNameList.clear();
                beizhuPicAddressList.clear();
                if (beizhuAdapter != null) {
                    beizhuAdapter.notifyDataSetChanged();
                }

                // 培训 goes at the end, or just before 竞品 when 竞品 is last. The else branch covers an
                // empty bar.
                if (bottomNameList.size() >= 1) {
                    int size = bottomNameList.size();
                    String beizhu_str = bottomNameList.get(bottomNameList.size() - 1);

                    // 末项为竞品时，培训插在竞品之前
                    if (beizhu_str.equals("竞品")) {
                        bottomNameList.add(bottomNameList.size() - 1, "培训");
                        bottomPicList.add(size - 1, R.drawable.beizhu);
                    } else {
                        bottomNameList.add(size, "培训");
                        bottomPicList.add(size, R.drawable.beizhu);
                    }
                } else {
                    int size = bottomNameList.size();
                    bottomNameList.add(size, "培训");
                    bottomPicList.add(size, R.drawable.beizhu);
                }

                updataBottom();
            }
        });
        iv_jingpin_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                rl_jingpin.setVisibility(View.GONE);

                jingpinPicList.clear();
                jingpinFileNameList.clear();
                jingpinPicAddressList.clear();
                if (jingpinAdapter != null) {
                    jingpinAdapter.notifyDataSetChanged();
                }
                // 竞品 is always appended, so it stays last.
                bottomNameList.add("竞品");
                bottomPicList.add(R.drawable.jingpin);
                updataBottom();
            }
        });
        rl_paimian_plus.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Each category holds at most 3 photos. At the limit, the plus button is hidden
                // instead of opening the picker. The argument 2 to 5 selects the category the shot
                // belongs to.
                if (paimianPicList.size() >= 3) {
                    rl_paimian_plus.setVisibility(View.GONE);
                } else {
                    addBitmapShoots(2, true);
                }

            }
        });
        rl_pop_plus.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (popPicList.size() >= 3) {
                    rl_pop_plus.setVisibility(View.GONE);
                } else {
                    addBitmapShoots(3, true);
                }

            }
        });
        rl_beizhu_plus.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (beizhuPicList.size() >= 3) {
                    rl_beizhu_plus.setVisibility(View.GONE);
                } else {
                    addBitmapShoots(4, true);
                }

            }
        });
        rl_jingpin_plus.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (jingpinPicList.size() >= 3) {
                    rl_jingpin_plus.setVisibility(View.GONE);
                } else {
                    addBitmapShoots(5, true);
                }

            }
        });
    }

    /**
     * Set once the user confirms a forced sign-out. It adds firstOrE=1 to the request and skips
     * saving the local sign-out time.
     */
    private boolean qiangzhiFlag = false;

    /**
     * 保存签出时间、终端id 和终端类型
     */
    private void saveSignOutTime() {


        long currenttime = System.currentTimeMillis();
        OrgSignTimeBean orgSignTimeBean = new OrgSignTimeBean();
        orgSignTimeBean.setOrgId(task.getOrgId());
        orgSignTimeBean.setOrgType(task.getOrgType());
        orgSignTimeBean.setUserId(AppConst.USER.getId());
        orgSignTimeBean.setSignTime(currenttime);
        // Brand tasks are stored with org type "brand" instead of the task's own org type.
        if (PingPaiUtil.isPingPaiTask(task.getTaskType())) {
            orgSignTimeBean.setOrgType("brand");
        }

        String orgSignTimeBeanString = new Gson().toJson(orgSignTimeBean);
        // Kept under a single key, so each sign-out overwrites the previous record.
        SharedPreferencesUtil.saveStringData(mContext, "orgSignTimeBean", orgSignTimeBeanString);

        LogJ.w("签出成功保存 签入的时间 终端id  终端类型: " + orgSignTimeBeanString);
    }

    /**
     * 有未完成通话时的强制提交弹框
     */
    private void showCallQiangzhiDialog() {
        // Re-enabled before any early return, so the right button stays usable whichever dialog
        // choice is made or when the activity is gone.
        tv_right.setClickable(true);
        if (LinkerHelper.isDestroy(this)) return;

        AlertDialog dialog = new AlertDialog.Builder(mContext)
                .setMessage("您有未完成通话，是否强制提交")
                .setNegativeButton("强制提交", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        feedBackAndSignOut(true, true);
                    }
                })
                .setPositiveButton("暂不提交", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                }).create();
        // Only the two buttons can close the dialog; touching outside does nothing.
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
    }


    /**
     * 仅签出
     */
    private void signOutonly() {
        Map<String, String> map = new HashMap<>();
        map.put("signOutLat", String.valueOf(AppConst.LATITUDE));
        map.put("signOutLon", String.valueOf(AppConst.LONGITUDE));
        map.put("operaId", task.getOrgId());
        map.put("id", task.getId());


        // Runs only when the device position is known. If the device is outside the range of the
        // first sign-in point but inside the second one, the second point's coordinates are
        // reported instead.
        if (deviceLat != null && deviceLon != null && !MapUtils.contains(AppConst.LATITUDE, AppConst.LONGITUDE, Double.parseDouble(deviceLat), Double.parseDouble(deviceLon), task.getOrgType())) {//不再范围内
            if (MapUtils.contains(AppConst.LATITUDE2, AppConst.LONGITUDE2, Double.parseDouble(deviceLat), Double.parseDouble(deviceLon), task.getOrgType())) {//在第二个位置签到范围内
                //这种情况 需要修改传参
                map.put("signOutLat", String.valueOf(AppConst.LATITUDE2));
                map.put("signOutLon", String.valueOf(AppConst.LONGITUDE2));
            }
        }


        if (qiangzhiFlag) {
            map.put("firstOrE", "1");
        }


        OkHttpUtils_.getInstance(this).doPost("api/SignInOrOut/otcSignOut", map, true, new OkHttpUtils_.OkHttpCallBackLinener() {

            @Override
            public void failure(String result) {
                tv_right.setClickable(true);
            }

            @Override
            public void success(String result) {
                JsonUtils instance = JsonUtils.getInstance();
                boolean feedBackStatus = instance.getFeedBackStatus(result);
                // A refresh is flagged after any reply that reaches success, whether or not the
                // sign-out was accepted.
                AppConst.NEEDFRESH = true;
                if (!feedBackStatus) {
                    tv_right.setClickable(true);
                    JsonUtils jsonUtils = JsonUtils.getInstance();
                    int code = jsonUtils.getFeedBackCode(result);
                    String message = jsonUtils.getFeedBackMessage(result);

                    // These two codes offer a forced sign-out instead of a plain toast. Code
                    // 2005005 also gets a button to open the org map.
                    if (2005001 == code || 2005005 == code) {//强制签拜访
                        showQiangzhiDialog(result);
                    } else {
                        UIUtils.showToast(message);
                    }

                    // The task is reloaded after a rejected sign-out.
                    getTask();

                } else {
                    if (!qiangzhiFlag) {
                        saveSignOutTime();
                    }

                    Toast.makeText(FeedbackOTCTaskActivity.this, "签出成功", Toast.LENGTH_LONG).show();
                    // Stored before finish so the previous screen can tell which task position was
                    // signed out.
                    AppConst.TASKPOSITION = position;
                    finish();
                }
            }
        });
    }


    /**
     * 提交弹框
     *
     * @param result
     */
    private void showQiangzhiDialog(String result) {

        if (LinkerHelper.isDestroy(this)) return;

        JsonUtils jsonUtils = JsonUtils.getInstance();
        int code = jsonUtils.getFeedBackCode(result);
        JsonUtils instance1 = JsonUtils.getInstance();
        String feedBackMessage = instance1.getFeedBackMessage(result);

        if (mContext == null) {
            return;
        }

        // Confirming sets the force flag and resends the sign-out with it. The map action is
        // passed only for code 2005005; otherwise it is null.
        MyDialogView.getInstance().showCheckDialog(this, "" + feedBackMessage, false, isTongzhanGo -> {
                    qiangzhiFlag = true;
                    signOutonly();
                }, 2005005 == code ? this::showOrgMap : null
        );
    }

}
