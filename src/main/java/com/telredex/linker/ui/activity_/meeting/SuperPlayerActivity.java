/*
 * Plays a live or recorded broadcast for one task, and hosts its tabs, comments, sharing and
 * tipping around the player. onCreate binds the views and reads the task from the intent, then
 * getData fetches the full record. setViewPager builds the tabs from whether videos or materials
 * exist, and setStatus picks a countdown, the live pull stream or the replay list according to
 * meetStatus. Every play path writes the shared url field, which getGSYVideoOptionBuilder reads,
 * so url is assigned before initVideoBuilderMode and startPlayLogic run. Replay progress is kept
 * in SharedPreferences under keys made of the user id plus a video address or the task id, and
 * tipping runs from checkFirst through dashang, the tv_sure checks, pay and showPay.
 */
package com.telredex.linker.ui.activity_.meeting;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.bumptech.glide.Glide;
import com.flyco.tablayout.SlidingTabLayout;
import com.google.gson.Gson;
import com.shuyu.gsyvideoplayer.GSYBaseActivityDetail;
import com.shuyu.gsyvideoplayer.builder.GSYVideoOptionBuilder;
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.telredex.linker.R;
import com.telredex.linker.config.AppConst;
import com.telredex.linker.ui.activity_.meeting.adapter.StringCommenAdapter;
import com.telredex.linker.ui.activity_.meeting.fragment.ZhiBoMuLuFragment;
import com.telredex.linker.ui.activity_.meeting.fragment.ZhiboDataFragment;
import com.telredex.linker.ui.activity_.meeting.fragment.ZhiboDetailFragment_new;
import com.telredex.linker.ui.activity_.meeting.fragment.ZhiboExchangeFragment;
import com.telredex.linker.ui.activity_.meeting.gson.TaskDetail;
import com.telredex.linker.ui.activity_.meeting.gson.WXInfo;
import com.telredex.linker.ui.activity_.task.utils.ContactsMsgUtils;
import com.telredex.linker.ui.base.fragment.BaseFragment_;
import com.telredex.linker.utils.CreateTimeUtils;
import com.telredex.linker.utils.DensityUtil;
import com.telredex.linker.utils.JsonUtils;
import com.telredex.linker.utils.LinkerHelper;
import com.telredex.linker.utils.LogJ;
import com.telredex.linker.utils.LogUtils;
import com.telredex.linker.utils.OkHttpUtils;
import com.telredex.linker.utils.PopwindowUtil;
import com.telredex.linker.utils.SharedPreferencesUtil;
import com.telredex.linker.utils.UIUtils;
import com.telredex.linker.utils.ViewUtil;
import com.telredex.linker.utils.bean.Task;
import com.telredex.linker.utils.bean.VideoItem;
import com.telredex.linker.utils.dialog.ShowCode_shareWX_zhibo_Dialog;
import com.telredex.linker.utils.gson.MeteString;
import com.telredex.linker.utils.listener.SoftKeyBoardListener;
import com.telredex.linker.utils.utils.ImageUtils;
import com.telredex.linker.utils.utils.MathHelper;
import com.telredex.linker.utils.utils.OkHttpUtils_;
import com.telredex.linker.utils.utils.ThreadPoolManager;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

public class SuperPlayerActivity extends GSYBaseActivityDetail<StandardGSYVideoPlayer> {
    /**
     * True while the device is in landscape. onConfigurationChanged sets it, and it decides
     * whether the full-screen button and back() rotate to portrait or to landscape, and whether
     * taps on the overlay view toggle the top bar.
     */
    boolean isFull = false;
    /**
     * Selected tip amount. A preset keeps its label with the unit suffix, such as "6.66元", and
     * tv_sure strips the suffix before parsing; in custom mode tv_sure overwrites it with the
     * typed text.
     */
    String money = "1元";


    /**
     * Read from SharedPreferences in onCreate and appended to every share URL built in
     * showPopWindow.
     */
    private String companyId = "";
    /**
     * Starts as an empty Task, is replaced by the intent extra in initdata, and is replaced again
     * by the server copy in getData. Fields such as videoList, startDate and pullAddr are only
     * complete after getData succeeds.
     */
    public Task task = new Task();
    private StandardGSYVideoPlayer detailPlayer;
    View viewBase;
    TextView tvCountDown;
    TextView tvRepeat;
    TextView tvUnderRepeat;
    ImageView ivError;
    TextView tvError1;
    TextView tvError2;
    ImageView ivShare;
    ImageView ivBack;
    TextView tvZhiboName;
    TextView tvNumMax;
    ImageView ivFresh;
    RelativeLayout layoutPlayer;
    ImageView ivGuankan;
    TextView tvGuankan;
    SlidingTabLayout tab;


    MyAdapter adapter;

    ViewPager vp;
    View rlTab;
    public EditText editText;
    RelativeLayout layoutEdit;
    TextView tvSubmit;
    ImageView ivHongbao;
    RelativeLayout rlRight;
    RelativeLayout rlPinglun;

    private View rl_error;
    ImageView ivClose;
    RecyclerView rvPop;
    EditText editText_;
    TextView tvSure;
    LinearLayout rlBottom;
    RelativeLayout rlEmpty;
    View viewTabLine;
    ImageView ivNumMax;
    ImageView ivBg;
    ImageView ivQuanping;
    RelativeLayout rlBg;
    ImageView ivFreshTab;
    RelativeLayout rlLeft;
    View vDark;
    ImageView ivX;
    TextView tvTime;
    TextView tvToStart;
    LinearLayout llTime;
    RelativeLayout rlTop;
    View view;

    ImageView ivCall;
    TextView tvCallTime;
    int callType = 0;

    String threadName = "";

    /**
     * Id returned by joinLivingVideo and sent back by leaveLivingVideo in onDestroy; it stays
     * empty if the join call did not succeed.
     */
    String recordId = "";
    /**
     * Copied from task.meetStatus. 0 selects the countdown, 1 the live stream, and any other value
     * the ended or replay branch in setStatus.
     */
    private Integer status = 0;
    long roomID = 0;//聊天室id

    String imageUrl = "";

    /**
     * Stays -1 unless the server reports a positive meetingRoomNo while status is 1.
     */
    long meetingRoomNo = -1;//连麦id  如果不为0且status为1   则展示连麦按钮
    boolean showCall = false;//是否显示
    boolean enterChatRoom = false;//是否进入聊天室
    /**
     * Tab titles handed to SlidingTabLayout. They must line up one to one with fragmentList, so
     * setViewPager always fills both together.
     */
    String[] tabArray = new String[0];

    /**
     * Backing list for MyAdapter, so tab position i shows fragmentList.get(i). The order is
     * rebuilt in setViewPager.
     */
    ArrayList<BaseFragment_> fragmentList = new ArrayList<>();
    ZhiboDetailFragment_new zhiboDetailFragment;
    ZhiBoMuLuFragment zhiBoMuLuFragment;
    ZhiboDataFragment zhiboDataFragment;

    TimerTask mTask1;
    Timer mTimer1;
    TimerTask mTask2;
    Timer mTimer2;

    PopupWindow createPopWindow;
    View createPopWindowView;

    /**
     * Index of the selected tab, kept so tv_submit can check that the comment box belongs to the
     * detail fragment before it posts.
     */
    int currentPosition = 0;

    /**
     * Index into task.videoList of the replay item that is loaded now. It is saved per task in
     * onPause and restored and clamped in setStatus.
     */
    public int videoListItem = 0;//   播放第几集
    /**
     * Set in setStatus for ended broadcasts, and read in onPageSelected to disable comment input.
     */
    public boolean unInput = false;//在直播期限之外  无法输入信息


    /**
     * Stream or file address read by getGSYVideoOptionBuilder. startPlayLive relies on it being
     * set beforehand: to pullAddr in setStatus and initTimer, or to a video address in
     * startPlayVideo.
     */
    private String url = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_superplayer);

        detailPlayer = findViewById(R.id.detail_player);
        detailPlayer.getBackButton().setVisibility(View.GONE);
        viewBase = findViewById(R.id.view_base);
        tvCountDown = findViewById(R.id.tv_count_down);
        tvRepeat = findViewById(R.id.tv_repeat);
        tvUnderRepeat = findViewById(R.id.tv_under_repeat);
        ivError = findViewById(R.id.iv_error);
        tvError1 = findViewById(R.id.tv_error_1);
        tvError2 = findViewById(R.id.tv_error_2);
        ivShare = findViewById(R.id.iv_share);
        ivBack = findViewById(R.id.iv_back);
        tvZhiboName = findViewById(R.id.tv_zhibo_name);
        tvNumMax = findViewById(R.id.tv_num_max);
        ivFresh = findViewById(R.id.iv_fresh);
        layoutPlayer = findViewById(R.id.layout_player);
        ivGuankan = findViewById(R.id.iv_guankan);
        tvGuankan = findViewById(R.id.tv_guankan);
        tab = findViewById(R.id.tab);
        rlTab = findViewById(R.id.rl_tab);
        viewTabLine = findViewById(R.id.view_tab_line);
        vp = findViewById(R.id.vp);
        editText = findViewById(R.id.edit_text);
        layoutEdit = findViewById(R.id.layout_edit);
        tvSubmit = findViewById(R.id.tv_submit);
        ivHongbao = findViewById(R.id.iv_hongbao);
        rlRight = findViewById(R.id.rl_right);
        rlPinglun = findViewById(R.id.rl_pinglun);
        ivClose = findViewById(R.id.iv_close);
        rvPop = findViewById(R.id.rv_pop);
        editText_ = findViewById(R.id.edit_text_);
        tvSure = findViewById(R.id.tv_sure);
        rlBottom = findViewById(R.id.rl_bottom);
        rlEmpty = findViewById(R.id.rl_empty);
        ivNumMax = findViewById(R.id.iv_num_max);
        ivBg = findViewById(R.id.iv_bg);
        ivQuanping = findViewById(R.id.iv_quanping);
        rlBg = findViewById(R.id.rl_bg);
        ivFreshTab = findViewById(R.id.iv_fresh_tab);
        rlLeft = findViewById(R.id.rl_left);
        vDark = findViewById(R.id.v_dark);
        ivX = findViewById(R.id.iv_x);
        tvTime = findViewById(R.id.tv_time);
        tvToStart = findViewById(R.id.tv_to_start);
        llTime = findViewById(R.id.ll_time);
        rlTop = findViewById(R.id.rl_top);
        view = findViewById(R.id.view);
        ivCall = findViewById(R.id.iv_call);
        tvCallTime = findViewById(R.id.tv_call_time);
        rl_error = findViewById(R.id.rl_error);


        // Every bound view forwards its click to onViewClicked. Ids that have no case in that
        // switch, such as the tab strip or counters, do nothing when clicked.
        findViewById(R.id.rl_empty).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onViewClicked(v);
            }
        });
        findViewById(R.id.rl_bottom).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onViewClicked(v);
            }
        });
        findViewById(R.id.tv_sure).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onViewClicked(v);
            }
        });
        findViewById(R.id.edit_text_).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onViewClicked(v);
            }
        });
        findViewById(R.id.rv_pop).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onViewClicked(v);
            }
        });
        findViewById(R.id.iv_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onViewClicked(v);
            }
        });
        findViewById(R.id.rl_pinglun).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onViewClicked(v);
            }
        });
        findViewById(R.id.rl_right).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onViewClicked(v);
            }
        });
        findViewById(R.id.iv_hongbao).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onViewClicked(v);
            }
        });
        findViewById(R.id.tv_submit).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onViewClicked(v);
            }
        });
        findViewById(R.id.layout_edit).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onViewClicked(v);
            }
        });
        findViewById(R.id.edit_text).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onViewClicked(v);
            }
        });
        findViewById(R.id.vp).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onViewClicked(v);
            }
        });
        findViewById(R.id.view_tab_line).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onViewClicked(v);
            }
        });
        findViewById(R.id.rl_tab).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onViewClicked(v);
            }
        });
        findViewById(R.id.tab).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onViewClicked(v);
            }
        });
        findViewById(R.id.tv_guankan).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onViewClicked(v);
            }
        });
        findViewById(R.id.iv_guankan).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onViewClicked(v);
            }
        });
        findViewById(R.id.layout_player).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onViewClicked(v);
            }
        });
        findViewById(R.id.rl_zhibo_progress).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onViewClicked(v);
            }
        });
        findViewById(R.id.iv_quanping).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onViewClicked(v);
            }
        });
        findViewById(R.id.iv_fresh).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onViewClicked(v);
            }
        });
        findViewById(R.id.iv_num_max).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onViewClicked(v);
            }
        });
        findViewById(R.id.tv_num_max).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onViewClicked(v);
            }
        });
        findViewById(R.id.tv_zhibo_name).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onViewClicked(v);
            }
        });
        findViewById(R.id.iv_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onViewClicked(v);
            }
        });
        findViewById(R.id.iv_share).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onViewClicked(v);
            }
        });
        findViewById(R.id.tv_error_2).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onViewClicked(v);
            }
        });
        findViewById(R.id.tv_error_1).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onViewClicked(v);
            }
        });
        findViewById(R.id.iv_error).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onViewClicked(v);
            }
        });
        findViewById(R.id.tv_under_repeat).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onViewClicked(v);
            }
        });
        findViewById(R.id.tv_repeat).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onViewClicked(v);
            }
        });
        findViewById(R.id.tv_count_down).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onViewClicked(v);
            }
        });
        findViewById(R.id.iv_fresh_tab).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onViewClicked(v);
            }
        });
        findViewById(R.id.v_dark).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onViewClicked(v);
            }
        });
        findViewById(R.id.iv_x).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onViewClicked(v);
            }
        });
        findViewById(R.id.view).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onViewClicked(v);
            }
        });
        findViewById(R.id.iv_call).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onViewClicked(v);
            }
        });

        // The empty string default means the share URL simply carries an empty companyId
        // parameter.
        companyId = SharedPreferencesUtil.getStringData(SuperPlayerActivity.this, "companyId", "");


        // initdata can finish the activity when no task is supplied. setAdapter must run before
        // any tip panel opens, because dashang calls stringCommenAdapter.setSelect.
        initdata();
        setAdapter();
        initListener();
    }

    /**
     * Hides the call countdown now, then after about one second on a pool thread switches back to
     * the UI thread to reset its text to 60s and clear mHandler2.
     */
    private void clearTimer2(){
        tvCallTime.setVisibility(View.GONE);
        ThreadPoolManager.INSTANCE.getPriorityThreadPool().execute(new ThreadPoolManager.PriorityRunnable(5) {
            @Override
            public void priorityRun() {
                try {
                    Thread.sleep(1001);
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            tvCallTime.setText("60s");
                            mHandler2.removeCallbacksAndMessages(true);
                        }
                    });
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Two ways in: a push extra supplies only an id, which getData uses to load everything else,
     * while a normal launch carries a serialized Task. A missing Task finishes the activity before
     * any request is sent.
     */
    private void initdata() {
        String jpushId = getIntent().getStringExtra("jpushId");
        if (jpushId != null) {
            task.setId(jpushId);
        } else {
            task = (Task) getIntent().getSerializableExtra("task");
            if (task == null) {
                finish();
                return;
            }
            // Shows the cached viewer count at once; getData overwrites it with the server value.
            if (task.actualInternalTotal != null) {
                tvGuankan.setText("" + task.actualInternalTotal);
            }
        }

        // Starts in portrait, non-full-screen mode, and sizes the player box to the screen width
        // by 200 dp, the same values the portrait branch of onConfigurationChanged restores.
        WindowManager.LayoutParams attrs = getWindow().getAttributes();
        attrs.flags &= ~WindowManager.LayoutParams.FLAG_FULLSCREEN;
        getWindow().setAttributes(attrs);
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);

        float width = DensityUtil.getWidthInPx(this);
        float height = DensityUtil.dip2px(200);
        layoutPlayer.getLayoutParams().height = (int) height;
        layoutPlayer.getLayoutParams().width = (int) width;

        getData();
    }


    /**
     * Central click dispatcher for the views wired in onCreate.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // Closing the tip panel, like tapping the dim layer below, hides both keyboards and
            // brings back the comment bar.
            case R.id.iv_close:
                ViewUtil.INSTANCE.hideSoftInput(editText, SuperPlayerActivity.this);
                ViewUtil.INSTANCE.hideSoftInput(editText_, SuperPlayerActivity.this);
                vDark.setVisibility(View.GONE);
                rlBottom.setVisibility(View.GONE);
                rlPinglun.setVisibility(View.VISIBLE);
                break;
            case R.id.iv_hongbao:   //打赏点击事件
                checkFirst();
                break;
            // Only requests the new orientation; the layout change itself happens in
            // onConfigurationChanged when the rotation arrives.
            case R.id.iv_quanping:
                if (isFull) {
                    setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                } else {
                    setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
                }
                break;
            case R.id.iv_share:
                if (task != null) {
                    showPopWindow();
                }
                break;
            // The overlay view is only visible in full screen, and each tap there shows or hides
            // the top bar.
            case R.id.view:
                LogUtils.e("" + isFull);
                if (isFull) {
                    if (rlTop.getVisibility() == View.VISIBLE) {
                        rlTop.setVisibility(View.GONE);
                    } else {
                        rlTop.setVisibility(View.VISIBLE);
                        disappear();
                    }
                }
                break;
            case R.id.v_dark:
                ViewUtil.INSTANCE.hideSoftInput(editText, SuperPlayerActivity.this);
                ViewUtil.INSTANCE.hideSoftInput(editText_, SuperPlayerActivity.this);
                vDark.setVisibility(View.GONE);
                rlBottom.setVisibility(View.GONE);
                rlPinglun.setVisibility(View.VISIBLE);
                break;
            case R.id.iv_x:
                llTime.setVisibility(View.GONE);
                break;
            case R.id.iv_back:
                back();
                break;
            // Refresh restarts playback from whatever url holds and re-fetches the viewer count;
            // both replay labels are hidden first.
            case R.id.iv_fresh:
            case R.id.iv_fresh_tab:
            case R.id.tv_repeat:
                tvRepeat.setVisibility(View.GONE);
                tvUnderRepeat.setVisibility(View.GONE);
                startPlayLive();
                freshNum();
                break;

            // Turns the chosen amount into a two-decimal price. For a preset, "6.66元" becomes
            // "6.66" and is sent as "6.66"; for a custom "5" it is sent as "5.00". Empty or
            // non-numeric text, values at or below 0 and values above 999 each stop with a toast
            // before any request is made.
            case R.id.tv_sure:
                if (type == 0) {
                    money = money.replace("元", "");
                } else {
                    money = editText_.getText().toString().trim();
                }
                if (TextUtils.isEmpty(money)) {
                    UIUtils.showToast("请输入金额");
                    return;
                }
                try {
                    Float.parseFloat(money);
                } catch (NumberFormatException e) {
                    UIUtils.showToast("请输入金额");
                    return;
                }
                if (Float.parseFloat(money) <= 0) {
                    UIUtils.showToast("打赏金额必须大于0");
                    return;
                }
                if (Float.parseFloat(money) > 999) {
                    UIUtils.showToast("打赏金额不能超过999");
                    return;
                }
                ViewUtil.INSTANCE.hideSoftInput(editText_, this);
                // The ".00" pattern always prints two fraction digits, so 1 becomes "1.00" and
                // 8.88 stays "8.88".
                DecimalFormat df = new DecimalFormat(".00");//格式化小数,不足的补0
                pay(df.format(Float.parseFloat(money)));
                break;
            // Empty trimmed input is ignored. Text is only posted when the selected tab holds
            // ZhiboDetailFragment_new, and the field is cleared before addData receives the saved
            // string.
            case R.id.tv_submit:
                String commentContent = editText.getText().toString().trim();
                if (TextUtils.isEmpty(commentContent)) {
                    break;
                }

                // The bounds check guards against currentPosition pointing past a fragmentList
                // that was rebuilt with fewer tabs.
                if (currentPosition < fragmentList.size() && fragmentList.get(currentPosition).getClass().getName().equals(ZhiboDetailFragment_new.class.getName())) {
                    editText.setText("");
                    editText.setHint("发表你的评论");
                    ViewUtil.INSTANCE.hideSoftInput(editText, SuperPlayerActivity.this);
                    zhiboDetailFragment.addData(commentContent);
                }
                break;
        }
    }

    /**
     * Opens the tip panel reset to the default: the 1元 preset selected, preset mode (type 0), the
     * custom field hidden and empty, the dim layer shown and the comment bar hidden.
     */
    private void dashang() {
        editText_.setVisibility(View.GONE);
        editText_.setText("");
        editText_.setHint("其他金额");
        money = "1元";
        type = 0;
        stringCommenAdapter.setSelect("1元");
        rlBottom.setVisibility(View.VISIBLE);
        vDark.setVisibility(View.VISIBLE);
        rlPinglun.setVisibility(View.GONE);
    }

    /**
     * The key combines the user id with a fixed suffix, so the intro popup shows once per user on
     * this device; after that the tip panel opens directly.
     */
    private void checkFirst() {
        boolean first = SharedPreferencesUtil.getBooleanData(SuperPlayerActivity.this, AppConst.USER.getId() + "dashang", true);
        if (first) {
            showFirstPopWindow();
        } else {
            dashang();
        }
    }

    /**
     * The stored flag is only cleared through this popup's confirm button. Dismissing it any other
     * way restores the window brightness but leaves the flag set, so the intro appears again next
     * time.
     */
    private void showFirstPopWindow() {
        View view = PopwindowUtil.INSTANCE.createPopWindowView(R.layout.dashangfirst, SuperPlayerActivity.this);
        TextView tvSure = view.findViewById(R.id.tv_sure);
        PopupWindow popWindow = PopwindowUtil.INSTANCE.createPopWindow__(view, SuperPlayerActivity.this);
        popWindow.showAtLocation(getWindow().getDecorView(), Gravity.BOTTOM | Gravity.END, 0, 0);
        PopwindowUtil.INSTANCE.darkenBackground(0.6f, SuperPlayerActivity.this);

        tvSure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SharedPreferencesUtil.saveBooleanData(SuperPlayerActivity.this, AppConst.USER.getId() + "dashang", false);
                dashang();
                popWindow.dismiss();
            }
        });
        popWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                PopwindowUtil.INSTANCE.darkenBackground(1f, SuperPlayerActivity.this);
            }
        });
    }

    /**
     * Recomputes isFull from the new orientation and applies the visibility set through
     * changeData, then resizes the player box: the full screen in landscape, screen width by 200
     * dp in portrait.
     */
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);

        isFull = getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE;
        changeData();
        if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
            // Hides the dim layer and comment bar a second time about 50 ms later, on the UI
            // thread. The sleep runs on a pool thread so the UI thread is never blocked.
            ThreadPoolManager.INSTANCE.getPriorityThreadPool().execute(new ThreadPoolManager.PriorityRunnable(10) {
                @Override
                public void priorityRun() {
                    try {
                        Thread.sleep(50);
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                vDark.setVisibility(View.GONE);
                                rlPinglun.setVisibility(View.GONE);
                            }
                        });
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                }
            });

            // Landscape sets FLAG_FULLSCREEN and portrait clears it again, so the status bar only
            // disappears while isFull is true.
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                    WindowManager.LayoutParams.FLAG_FULLSCREEN);
            getWindow().getDecorView().invalidate();
            float width = DensityUtil.getWidthInPx(SuperPlayerActivity.this);
            float height = DensityUtil.getHeightInPx(SuperPlayerActivity.this);
            layoutPlayer.getLayoutParams().height = (int) height;
            layoutPlayer.getLayoutParams().width = (int) width;
        } else {
            WindowManager.LayoutParams attrs = getWindow().getAttributes();
            attrs.flags &= ~WindowManager.LayoutParams.FLAG_FULLSCREEN;
            getWindow().setAttributes(attrs);
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);

            float width = DensityUtil.getWidthInPx(SuperPlayerActivity.this);
            float height = DensityUtil.dip2px(200);
            layoutPlayer.getLayoutParams().height = (int) height;
            layoutPlayer.getLayoutParams().width = (int) width;
        }
    }

    /**
     * Switches the chrome between the two modes. Full screen hides comments, the tip panel and
     * share, and shows the title and viewer count over a translucent top bar; the refresh button
     * and tap overlay only appear for upcoming or live status (0 or 1).
     */
    private void changeData() {
        if (isFull) {
            hideToolBar();
            rlPinglun.setVisibility(View.GONE);
            rlBottom.setVisibility(View.GONE);
            ivShare.setVisibility(View.GONE);
            tvZhiboName.setVisibility(View.VISIBLE);
            tvNumMax.setVisibility(View.VISIBLE);
            ivNumMax.setVisibility(View.VISIBLE);
            rlTop.setBackgroundColor(Color.parseColor("#50000000"));
            if (status != null && (status == 0 || status == 1)) {
                view.setVisibility(View.VISIBLE);
                ivFresh.setVisibility(View.VISIBLE);
                disappear();
            }
        } else {

            threadName = "";
            showToolBar();
            rlPinglun.setVisibility(View.VISIBLE);
            ivShare.setVisibility(View.VISIBLE);
            tvZhiboName.setVisibility(View.GONE);
            ivFresh.setVisibility(View.GONE);
            tvNumMax.setVisibility(View.GONE);
            ivNumMax.setVisibility(View.GONE);
            rlTop.setBackgroundColor(Color.parseColor("#00000000"));
            rlTop.setVisibility(View.VISIBLE);
            view.setVisibility(View.GONE);
        }
    }

    /**
     * Loads the full task and drives the rest of setup from it. On success it registers the
     * viewer, swaps in the server task, updates the background image, title and counts, parses the
     * chat room id, decides on the call button, builds the tabs, and only then calls setStatus,
     * which needs the fresh status and videoList. Of the failure codes, only 1003001 switches to
     * the empty layout with a dark back icon; other failures leave the screen as it is.
     */
    private void getData() {
        OkHttpUtils_.getInstance(SuperPlayerActivity.this).doGet("api/living/getLivingVideo", "id=" + task.id, true, new OkHttpUtils_.OkHttpCallBackLinener() {
            @Override
            public void success(String s) {
                TaskDetail finalTaskDetail = new Gson().fromJson(s, TaskDetail.class);
                if (finalTaskDetail.meta.success) {
                    joinLivingVideo();
                    task = finalTaskDetail.data;
                    imageUrl = task.accessUrl;
                    try {
                        Glide.with(SuperPlayerActivity.this)
                                .load(imageUrl)
                                .into(ivBg);
                    } catch (Exception e) {
                        // Any exception from the Glide call is rethrown unchecked, so it is not
                        // swallowed.
                        throw new RuntimeException(e);
                    }

                    tvGuankan.setText("" + task.actualInternalTotal);
                    status = task.meetStatus;
                    tvZhiboName.setText(task.title);
                    tvNumMax.setText("" + task.actualInternalTotal);

                    // A chatRoomId that is not numeric is logged, and roomID keeps its previous
                    // value.
                    if (task.chatRoomId != null && !TextUtils.isEmpty(task.chatRoomId)) {
                        try {
                            roomID = Long.parseLong(task.chatRoomId);
                        } catch (NumberFormatException e) {
                            e.printStackTrace();
                        }
                    }
                    // The call button needs a positive room number, live status 1, and
                    // enterChatRoom as well as showCall before it becomes visible.
                    if (task.meetingRoomNo != null && task.meetingRoomNo > 0 && status != null && status == 1) {
                        meetingRoomNo = task.meetingRoomNo;
                        showCall = true;

                        if (showCall && enterChatRoom) {
                            ivCall.setVisibility(View.VISIBLE);
                        }
                    }

                    boolean hasVideo = task.videoList != null && task.videoList.size() > 0;
                    boolean hasMaterial = task.enclsourceList != null && task.enclsourceList.size() > 0;

                    setViewPager(hasVideo, hasMaterial);

                    if (status != null) {
                        setStatus();
                    }
                } else {
                    if (finalTaskDetail.meta.code == 1003001) {
                        rlEmpty.setVisibility(View.VISIBLE);
                        ivBack.setImageResource(R.mipmap.icon_back_black);
                    }
                }
            }

            @Override
            public void failure(String s) {

            }
        });
    }


    /**
     * Rebuilds the tabs for the four combinations. Both videos and materials give directory,
     * detail and material tabs; videos alone give directory and detail; materials alone give
     * detail and material; neither gives detail only. The detail fragment is always created anew.
     * The adapter is created and attached once, and later calls only refill fragmentList and
     * retitle the tab strip.
     */
    private void setViewPager(boolean hasVideo, boolean hasMaterial) {
        fragmentList.clear();
        zhiboDetailFragment = new ZhiboDetailFragment_new(task);


        if (hasVideo && hasMaterial) {
            tabArray = new String[]{"目录", "详情", "资料"};
            zhiboDataFragment = new ZhiboDataFragment(task);
            zhiBoMuLuFragment = new ZhiBoMuLuFragment(task);
            fragmentList.add(zhiBoMuLuFragment);
            fragmentList.add(zhiboDetailFragment);
            fragmentList.add(zhiboDataFragment);
        } else if (hasVideo) {
            tabArray = new String[]{"目录", "详情"};
            zhiboDataFragment = new ZhiboDataFragment(task);
            zhiBoMuLuFragment = new ZhiBoMuLuFragment(task);
            fragmentList.add(zhiBoMuLuFragment);
            fragmentList.add(zhiboDetailFragment);
        } else if (hasMaterial) {
            tabArray = new String[]{"详情", "资料"};
            zhiboDataFragment = new ZhiboDataFragment(task);
            fragmentList.add(zhiboDetailFragment);
            fragmentList.add(zhiboDataFragment);
        } else {
            tabArray = new String[]{"详情"};
            fragmentList.add(zhiboDetailFragment);
        }

        if (adapter == null) {
            adapter = new MyAdapter(getSupportFragmentManager());
            vp.setAdapter(adapter);
        }

        tab.setViewPager(vp, tabArray);

        // Page changes are matched by fragment class name. The detail page enables comments, the
        // directory page scrolls its list to the playing item and hides the comment bar, and any
        // other page hides the comment bar.
        vp.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                currentPosition = position;
                String className = fragmentList.get(position).getClass().getName();
                if (className.equals(ZhiboDetailFragment_new.class.getName())) {
                    rlPinglun.setVisibility(View.VISIBLE);
                    editText.setEnabled(true);
                    editText.setHint("发表你的评论");
                } else if (className.equals(ZhiboExchangeFragment.class.getName())) {//群聊
                    rlPinglun.setVisibility(View.VISIBLE);
                    // Once unInput is set, the field stays disabled until another branch
                    // re-enables it.
                    if (!unInput) {
                        editText.setHint("有疑问就提出来吧");
                    } else {
                        editText.setHint("直播结束 交流关闭");
                        editText.setEnabled(false);
                    }
                } else if (className.equals(ZhiBoMuLuFragment.class.getName())) {
                    if (zhiBoMuLuFragment != null && videoListItem >= 0) {
                        zhiBoMuLuFragment.rvScrollToPosition(videoListItem);
                    }
                    rlPinglun.setVisibility(View.GONE);
                } else {
                    rlPinglun.setVisibility(View.GONE);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    /**
     * Fetches the live viewer count and writes the same integer to both counters. Parse errors are
     * logged and the old numbers stay.
     */
    private void freshNum() {
        OkHttpUtils.getInstance(SuperPlayerActivity.this).doGet("living/comment/getWatchingNums", "id=" + task.id, new OkHttpUtils.OkHttpCallBackLinener() {
            @Override
            public void success(String s) {
                try {
                    int data = JsonUtils.getFeedBackDataInteger(s);
                    tvNumMax.setText("" + data);
                    tvGuankan.setText("" + data);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void failure(Exception e) {
            }
        });
    }

    /**
     * The default start button is hidden first, and each branch shows it again when play begins.
     * Status 0 shows the background and starts the countdown, status 1 plays pullAddr at once, and
     * anything else treats the broadcast as ended.
     */
    private void setStatus() {
        detailPlayer.getStartButton().setVisibility(View.GONE);
        if (status == 0) {
            rlBg.setVisibility(View.VISIBLE);
            ivFreshTab.setVisibility(View.VISIBLE);
            initTimer();
        } else if (status == 1) {
            ivFreshTab.setVisibility(View.VISIBLE);
            detailPlayer.getTitleTextView().setVisibility(View.GONE);
            detailPlayer.getFullscreenButton().setVisibility(View.GONE);
            url = task.pullAddr;
            startPlayLive();
        } else {//已结束
            // Input is locked for every ended status except 2 on the day it started: the first 10
            // characters of startDate must equal CreateTimeUtils.getToday_day().
            if (status != 2 || !task.startDate.substring(0, 10).equals(CreateTimeUtils.getToday_day())) {
                unInput = true;
            }
            if (task.videoList != null && task.videoList.size() > 0) {
                rl_error.setVisibility(View.GONE);
                tvError1.setVisibility(View.GONE);
                tvError2.setVisibility(View.GONE);
                ivError.setVisibility(View.GONE);

                // The last watched index is restored per user and task. A stale value such as 5
                // for a 3-item list is reset to 0 so the get call cannot go out of range.
                videoListItem = SharedPreferencesUtil.getIntData(this, AppConst.USER.getId() + task.id, 0);
                if (videoListItem < 0 || videoListItem >= task.videoList.size()) {
                    videoListItem = 0;
                }
                if (zhiboDetailFragment != null) {
                    zhiboDetailFragment.freshVideoData(videoListItem);
                }
                startPlayVideo(task.videoList.get(videoListItem), videoListItem);
            } else {
                rlBg.setVisibility(View.VISIBLE);
                rl_error.setVisibility(View.VISIBLE);
                tvError1.setVisibility(View.VISIBLE);
                tvError2.setVisibility(View.VISIBLE);
                ivError.setVisibility(View.VISIBLE);
            }
        }
    }


    /**
     * Runs each time the player has prepared a source; it offers to resume the current replay item
     * from its stored position.
     */
    @Override
    public void onPrepared(String url, Object... objects) {
        super.onPrepared(url, objects);
        LogJ.w("onPrepared");

        showLastPlayTimeAbout();
    }

    @Override
    public void onAutoComplete(String url, Object... objects) {
        super.onAutoComplete(url, objects);
        LogJ.w("onAutoComplete");
        autoPlayNext();
    }

    /**
     * Clears the finished item's stored position so it will not offer a resume later, then
     * advances to the next item and refreshes both fragments. On the last item nothing further
     * plays.
     */
    private void autoPlayNext() {
        if (task.videoList == null || task.videoList.size() == 0) {
            return;
        }
        //播放完成  则删除播放历史记录
        SharedPreferencesUtil.saveIntData(this, AppConst.USER.getId() + task.videoList.get(videoListItem).adress, 0);
        if (videoListItem != task.videoList.size() - 1) {
            videoListItem++;
            startPlayVideo(task.videoList.get(videoListItem), videoListItem);
            if (zhiboDetailFragment != null) {
                zhiboDetailFragment.freshVideoData(videoListItem);
            }
            if (zhiBoMuLuFragment != null) {
                zhiBoMuLuFragment.freshVideoData(videoListItem);
            }
        }
    }

    /**
     * Stored positions are in milliseconds, and only values above 10000 produce the resume bar, so
     * short watches do not keep triggering it. For 125000 the key is removed at once so the bar
     * shows only once, the player gets setSeekOnStart(125000), and the label receives 125 seconds.
     * The bar hides itself after 5 seconds; tapping tvToStart rebuilds the options and restarts
     * playback.
     */
    private void showLastPlayTimeAbout() {
        if (task.videoList == null || task.videoList.size() == 0) {
            return;
        }
        int currentPosition = SharedPreferencesUtil.getIntData(SuperPlayerActivity.this, AppConst.USER.getId() + task.videoList.get(videoListItem).adress, 0);

        if (currentPosition > 10000) {//大于10秒  再展示浮层  避免小于10秒的反复弹出浮层
            SharedPreferencesUtil.remove(SuperPlayerActivity.this, AppConst.USER.getId() + task.videoList.get(videoListItem).adress);
            detailPlayer.setSeekOnStart(currentPosition);
            llTime.setVisibility(View.VISIBLE);
            ThreadPoolManager.INSTANCE.getPriorityThreadPool().execute(new ThreadPoolManager.PriorityRunnable(5) {
                @Override
                public void priorityRun() {
                    try {
                        Thread.sleep(5000);
                        runOnUiThread(() -> llTime.setVisibility(View.GONE));
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                }
            });

            tvTime.setText(MathHelper.getTimeFromInteger__(currentPosition / 1000));
            tvToStart.setOnClickListener(view -> {
                        initVideoBuilderMode();
                        detailPlayer.startPlayLogic();
                        llTime.setVisibility(View.GONE);
                    }
            );
        }
    }

    /**
     * Switches the replay to another item. The old item's position is saved under its own address
     * key before this.videoListItem is overwritten; reversing those steps would store the position
     * under the new item's key. Re-selecting the same index skips the save. accessUrl is
     * preferred, with ImageUtils.getUrl(adress) as the fallback when it is null.
     */
    public void startPlayVideo(VideoItem videoItem, int videoListItem) {
        detailPlayer.getStartButton().setVisibility(View.VISIBLE);
        rlBg.setVisibility(View.GONE);
        if (zhiBoMuLuFragment != null) {
            zhiBoMuLuFragment.freshVideoData(videoListItem);
        }
        int currentPosition = (int) detailPlayer.getCurrentPositionWhenPlaying();
        if (videoListItem != this.videoListItem) {
            SharedPreferencesUtil.saveIntData(this, AppConst.USER.getId() + task.videoList.get(this.videoListItem).adress, currentPosition);
        }
        this.videoListItem = videoListItem;

        url = videoItem.accessUrl;

        if (url == null) {
            url = ImageUtils.getUrl(videoItem.adress);
        }
        tvZhiboName.setText(videoItem.name);
        initVideoBuilderMode();
        detailPlayer.startPlayLogic();
    }

    /**
     * Plays whatever url already holds, so callers assign pullAddr or keep the last value before
     * calling.
     */
    private void startPlayLive() {
        detailPlayer.getStartButton().setVisibility(View.VISIBLE);
        rlBg.setVisibility(View.GONE);
        initVideoBuilderMode();
        detailPlayer.startPlayLogic();
    }

    /**
     * Saves the current item's play position and its index whenever the screen is left, which lets
     * setStatus and showLastPlayTimeAbout restore both later. Live or upcoming tasks with no
     * videoList save nothing.
     */
    @Override
    protected void onPause() {
        super.onPause();
        if (task == null || task.videoList == null || task.videoList.size() <= 0) {
            return;
        }
        int currentPosition = (int) detailPlayer.getCurrentPositionWhenPlaying();
        LogJ.w("currentPosition:" + currentPosition);
        SharedPreferencesUtil.saveIntData(this, AppConst.USER.getId() + task.videoList.get(videoListItem).adress, currentPosition);
        SharedPreferencesUtil.saveIntData(this, AppConst.USER.getId() + task.id, videoListItem);
    }

    /**
     * Sends the leave record, stops the countdown timer and drops pending countdown messages, so
     * no tick reaches tvCountDown after destroy.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        leaveLivingVideo();
        if (mTimer1 != null) {
            mTimer1.cancel();
            mTimer1 = null;
        }
        mHandler.removeCallbacksAndMessages(null);
    }

    /**
     * Created on the main thread, so the Timer thread's once-per-second messages end up updating
     * views on the UI thread. Each message shows the remaining seconds and decrements time. With
     * time = 90061, which is above dayTime (86400), it shows 1 day and passes the remainder 3661
     * to the formatter. When time reaches 0 it cancels the timer and task and shows a zero
     * countdown.
     */
    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (time > 0) {
                if (time > dayTime) {
                    tvCountDown.setText("还有" + time / dayTime + "天 " + MathHelper.getTimeFromInteger_(time % dayTime) + " 开始");
                } else {
                    tvCountDown.setText("还有 " + MathHelper.getTimeFromInteger_(time) + " 开始");
                }
                time--;
            } else {
                if (mTimer1 != null) {
                    mTimer1.cancel();
                    mTimer1 = null;
                }

                if (mTask1 != null) {
                    mTask1.cancel();
                    mTask1 = null;
                }

                tvCountDown.setText("还有 00:00:00 开始");
            }
        }
    };


    /**
     * Ticks down time2 in tvCallTime only while callType is 1. Any other state stops the timer,
     * hides the label and resets the call icon and callType to 0, except when callType is 2, which
     * keeps its icon.
     */
    @SuppressLint("HandlerLeak")
    private Handler mHandler2 = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (time2 > 0 && callType == 1) {
                tvCallTime.setVisibility(View.VISIBLE);
                tvCallTime.setText(time2 + "s");
                time2--;
            } else {
                if (mTimer2 != null) {
                    mTimer2.cancel();
                    mTimer2 = null;
                }

                if (mTask2 != null) {
                    mTask2.cancel();
                    mTask2 = null;
                }
                tvCallTime.setVisibility(View.GONE);
                if (callType != 2) {
                    ivCall.setImageResource(R.drawable.lianmaianniu);
                    callType = 0;
                }

            }
        }
    };

    /**
     * Set by the pop-back button in showPay so that closing the payment popup returns to the tip
     * panel rather than closing it; reset after every dismiss.
     */
    boolean back = false;

    /**
     * Reads fragmentList live, so its count and items always follow the latest setViewPager call.
     */
    class MyAdapter extends FragmentPagerAdapter {


        public MyAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            return fragmentList.get(position);
        }

        @Override
        public int getCount() {
            return fragmentList.size();
        }
    }

    /**
     * Seconds left before the broadcast starts; set by initTimer and counted down by mHandler.
     */
    int time;
    /**
     * Seconds in one day (86400), used by mHandler to split time into days and a remainder.
     */
    int dayTime = 1 * 24 * 60 * 60;

    /**
     * Computes the seconds until startDate. A future start schedules a tick right away and then
     * every 1000 ms, and the null checks keep a second call from stacking another timer. A start
     * already past plays pullAddr immediately.
     */
    private void initTimer() {
        rl_error.setVisibility(View.VISIBLE);
        tvCountDown.setVisibility(View.VISIBLE);
        time = (int) ((ContactsMsgUtils.dateToStamp(task.startDate) - System.currentTimeMillis()) / 1000);
        if (time > 0) {
            if (mTimer1 == null && mTask1 == null) {
                mTimer1 = new Timer();

                mTask1 = new TimerTask() {
                    @Override
                    public void run() {
                        Message msg = Message.obtain();
                        msg.what = 1;
                        mHandler.sendMessage(msg);
                    }
                };
                mTimer1.schedule(mTask1, 0, 1000);
            }
        } else {
            tvCountDown.setText("还有 00:00:00 开始");
            url = task.pullAddr;
            startPlayLive();
        }
    }

    /**
     * Call countdown in seconds, starting at 60 and decremented by mHandler2.
     */
    int time2 = 60;

    /**
     * Starts the once-per-second call countdown only when seconds remain and no timer is running
     * yet.
     */
    private void initTimer2() {
        if (time2 > 0) {
            if (mTimer2 == null && mTask2 == null) {
                mTimer2 = new Timer();

                mTask2 = new TimerTask() {
                    @Override
                    public void run() {
                        Message msg = Message.obtain();
                        msg.what = 1;
                        mHandler2.sendMessage(msg);
                    }
                };
                mTimer2.schedule(mTask2, 0, 1000);
            }
        }
    }

    private void showToolBar() {
        getWindow().getDecorView().setSystemUiVisibility(View.VISIBLE);
    }

    private void hideToolBar() {
        getWindow().getDecorView().setSystemUiVisibility(View.INVISIBLE);
    }

    /**
     * Sends the task id and the current location, and keeps the returned record id so
     * leaveLivingVideo can close the same visit.
     */
    private void joinLivingVideo() {//加入活动体统计
        Map<String, String> paramsMap = new HashMap<>();
        paramsMap.put("id", task.id);
        paramsMap.put("lat", AppConst.LATITUDE + "");
        paramsMap.put("lon", AppConst.LONGITUDE + "");
        OkHttpUtils.getInstance(SuperPlayerActivity.this).doPost("api/living/joinLivingVideo", paramsMap, new OkHttpUtils.OkHttpCallBackLinener() {
            @Override
            public void success(String s) {
                MeteString live = new Gson().fromJson(s, MeteString.class);
                if (live.meta.success) {
                    recordId = live.data;
                }
            }

            @Override
            public void failure(Exception e) {
            }
        });
    }


    private void leaveLivingVideo() {//退出活动统计 根据上一步获取的id
        Map<String, String> paramsMap = new HashMap<>();
        paramsMap.put("id", recordId);
        OkHttpUtils.getInstance(SuperPlayerActivity.this).doPost("api/living/leaveLivingVideo", paramsMap, new OkHttpUtils.OkHttpCallBackLinener() {
            @Override
            public void success(String s) {

            }

            @Override
            public void failure(Exception e) {
            }
        });
    }


    /**
     * Submits the tip for this task with the two-decimal price from tv_sure. On success the
     * returned payment fields go to showPay; on failure nothing happens.
     */
    private void pay(String orderPrice) {
        Map<String, String> paramsMap = new HashMap<>();
        paramsMap.put("activityId", task.id);
        paramsMap.put("orderPrice", orderPrice);
        OkHttpUtils_.getInstance(SuperPlayerActivity.this).doPost("api/reward/submitLivingReward", paramsMap, true, new OkHttpUtils_.OkHttpCallBackLinener() {
            @Override
            public void success(String s) {
                WXInfo wxInfo = new Gson().fromJson(s, WXInfo.class);
                if (wxInfo.meta.success) {
                    WXInfo.Data data = wxInfo.data;
                    showPay(data);
                }
            }

            @Override
            public void failure(String s) {

            }
        });
    }


    /**
     * Shows the payment confirmation. The pay button closes the popup, registers the app id
     * through LinkerHelper.regToWX and sends a PayReq filled from the server data field by field.
     * The close and pay buttons leave back false so the dismiss listener also closes the tip
     * panel; the pop-back button sets it true so the panel stays open.
     */
    private void showPay(WXInfo.Data data) {
        createPopWindowView = PopwindowUtil.INSTANCE.createPopWindowView(R.layout.wx_pay, SuperPlayerActivity.this);
        createPopWindow = PopwindowUtil.INSTANCE.createPopWindow(createPopWindowView, SuperPlayerActivity.this);
        TextView tvPay = createPopWindowView.findViewById(R.id.tv_pay);
        TextView tvMoney = createPopWindowView.findViewById(R.id.tv_money);
        ImageView ivClose = createPopWindowView.findViewById(R.id.iv_close);
        ImageView ivPopBack = createPopWindowView.findViewById(R.id.iv_pop_back);
        createPopWindow.showAtLocation(getWindow().getDecorView(), Gravity.BOTTOM | Gravity.END, 0, 0);
        createPopWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                if (!back) {
                    rlBottom.setVisibility(View.GONE);
                    vDark.setVisibility(View.GONE);
                    rlPinglun.setVisibility(View.VISIBLE);
                }
                back = false;
            }
        });
        // money still holds the unit-free amount from tv_sure, so a preset "1元" displays as "1元"
        // again here.
        tvMoney.setText(money+"元");
        tvPay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                back = false;
                createPopWindow.dismiss();
                IWXAPI api =  LinkerHelper.regToWX(SuperPlayerActivity.this, data.appId);


                PayReq request = new PayReq();
                request.appId = data.appId;
                request.partnerId = data.partnerId;
                request.prepayId = data.prepayId;
                request.packageValue = data.packageValue;
                request.nonceStr = data.nonceStr;
                request.timeStamp = data.timeStamp;
                request.sign = data.sign;
                api.sendReq(request);
            }
        });
        ivClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                back = false;
                createPopWindow.dismiss();
            }
        });
        ivPopBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                back = true;
                createPopWindow.dismiss();
            }
        });
    }


    private PopupWindow mPopupWindow;

    /**
     * Opens the share sheet over a window dimmed to 0.6 alpha, restored to 1 on dismiss. The popup
     * is 650 px tall and focusable, so an outside touch closes it. The two chat share options
     * build the same link and title and differ only in the last argument to shareUrlToWx, 0 or 1.
     */
    private void showPopWindow() {
        darkenBackground(0.6f);
        View view = LayoutInflater.from(SuperPlayerActivity.this).inflate(R.layout.share, null);
        TextView tvCancel = view.findViewById(R.id.tv_cancel);
        LinearLayout llWeixin = view.findViewById(R.id.ll_weixin);
        LinearLayout llPengyouquan = view.findViewById(R.id.ll_pengyouquan);
        LinearLayout llHaibao = view.findViewById(R.id.ll_haibao);
        LinearLayout llShareErCode = view.findViewById(R.id.ll_share_er_code);

        llHaibao.setVisibility(View.VISIBLE);
        llShareErCode.setVisibility(View.VISIBLE);
        mPopupWindow = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, 650);
        mPopupWindow.setFocusable(true);
        mPopupWindow.setOutsideTouchable(true);
        mPopupWindow.showAtLocation(getWindow().getDecorView(), Gravity.BOTTOM | Gravity.END, 0, 0);
        mPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                darkenBackground(1f);
            }
        });
        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mPopupWindow != null) {
                    mPopupWindow.dismiss();
                }
            }
        });

        // The QR option leaves the sheet open and shows a dialog encoding the same share link.
        llShareErCode.setOnClickListener(view1 -> {
            showQRDialog(ImageUtils.getShareUrl("share/examinationSys/#/liveHome?liveId=" + task.id + "&sendUserId=" + AppConst.USER.getId() + "&companyId=" + companyId));
        });
        llHaibao.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mPopupWindow != null) {
                    mPopupWindow.dismiss();
                }
                if (task != null) {
                    Intent intent = new Intent(SuperPlayerActivity.this, CreateBillActivity.class);
                    intent.putExtra("task", task);
                    startActivity(intent);
                }
            }
        });
        llWeixin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mPopupWindow != null) {
                    mPopupWindow.dismiss();
                }
                String url = ImageUtils.getShareUrl("share/examinationSys/#/liveHome?liveId=" + task.id + "&sendUserId=" + AppConst.USER.getId() + "&companyId=" + companyId);
                String time = "";
                try {
                    // The time text is the first 16 characters of startDate, a dash, and
                    // characters 11 to 15 of endDate. If either string is too short the exception
                    // is caught and the text stays empty.
                    time = task.startDate.substring(0, 16) + "-" + task.endDate.substring(11, 16);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                LinkerHelper.shareUrlToWx(SuperPlayerActivity.this, url, task.title, time, ImageUtils.getone2oneUrl(task.addressAbbr), 0);
            }
        });
        llPengyouquan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mPopupWindow.dismiss();
                String url = ImageUtils.getShareUrl("share/examinationSys/#/liveHome?liveId=" + task.id + "&sendUserId=" + AppConst.USER.getId() + "&companyId=" + companyId);
                String time = "";
                try {
                    time = task.startDate.substring(0, 16) + "-" + task.endDate.substring(11, 16);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                LinkerHelper.shareUrlToWx(SuperPlayerActivity.this, url, task.title, time, ImageUtils.getone2oneUrl(task.addressAbbr), 1);
            }
        });
    }


    List<String> stringLists = new ArrayList<>();
    StringCommenAdapter stringCommenAdapter;

    private void initListener() {

        // The submit text turns dark when the trimmed comment is non-empty and pale grey when it
        // is empty.
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                if (!TextUtils.isEmpty(charSequence.toString().trim())) {
                    tvSubmit.setTextColor(Color.parseColor("#222222"));
                } else {
                    tvSubmit.setTextColor(Color.parseColor("#ffe5e5e5"));
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });

        // Limits the custom amount to two decimals by dropping the last character. "1.234" becomes
        // "1.23", and the watcher runs again on the new text and leaves it. Text such as "5."
        // splits into one part, so the index fails and the exception is caught and ignored.
        editText_.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                String temp = charSequence.toString().trim();
                try {
                    // keep at most two decimal places
                    if (temp.contains(".") && temp.split("\\.")[1].length() > 2) {
                        editText_.setText(temp.substring(0, temp.length() - 1));
                        editText_.setSelection(temp.length() - 1);
                    }
                } catch (Exception er) {
                    er.printStackTrace();
                }


            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });


        // While the keyboard is up, the dim layer covers the screen and submit replaces the tip
        // icon. On hide, the dim layer is removed only if the tip panel is not open, because the
        // panel also depends on it.
        SoftKeyBoardListener.setListener(SuperPlayerActivity.this, new SoftKeyBoardListener.OnSoftKeyBoardChangeListener() {
            @Override
            public void keyBoardShow(int height) {
                vDark.setVisibility(View.VISIBLE);
                ivHongbao.setVisibility(View.GONE);
                tvSubmit.setVisibility(View.VISIBLE);
            }

            @Override
            public void keyBoardHide(int height) {
                if (rlBottom.getVisibility() == View.GONE) {
                    vDark.setVisibility(View.GONE);
                }
                ivHongbao.setVisibility(View.VISIBLE);
                tvSubmit.setVisibility(View.GONE);
            }
        });

    }


    /**
     * Only builds the preset list on the first run, while the ViewPager adapter is still null; a
     * later call just refreshes the grid. The 4-column grid puts the five entries on two rows.
     */
    private void setAdapter() {
        if (adapter == null) {
            stringLists.clear();
            stringLists.add("1元");
            stringLists.add("6.66元");
            stringLists.add("8.88元");
            stringLists.add("10元");
            stringLists.add("自定义");
            GridLayoutManager manager = new GridLayoutManager(SuperPlayerActivity.this, 4);
            rvPop.setLayoutManager(manager);
            stringCommenAdapter = new StringCommenAdapter(SuperPlayerActivity.this, stringLists);
            // A preset stores its label in money and uses type 0. The custom entry switches to
            // type 1 and shows the amount field with the keyboard. Either way the field is emptied
            // first, so a stale custom value never carries over.
            stringCommenAdapter.setOnItemClickListener(new StringCommenAdapter.OnItemClickListener() {
                @Override
                public void click(String s) {
                    editText_.setText("");
                    editText_.setHint("其他金额");
                    money = s;
                    if (s.equals("自定义")) {
                        type = 1;
                        editText_.setVisibility(View.VISIBLE);
                        ViewUtil.INSTANCE.requestFocusAndShowSoftInput(editText_,SuperPlayerActivity.this);
                    } else {
                        type = 0;
                        editText_.setVisibility(View.GONE);
                        editText_.clearFocus();
                        ViewUtil.INSTANCE.hideSoftInput(editText_,SuperPlayerActivity.this);
                    }
                }
            });
            rvPop.setAdapter(stringCommenAdapter);
        } else {
            stringCommenAdapter.notifyDataSetChanged();
        }
    }


    /**
     * Tip input mode: 0 takes money from the preset label, 1 takes it from the custom field.
     */
    int type = 0;

    /**
     * In full screen, back rotates to portrait instead of leaving the screen; otherwise it
     * finishes the activity.
     */
    private void back() {
        if (isFull) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        } else {
            if (ivCall.getVisibility() == View.VISIBLE) {//展示连麦按钮
                finish();
            } else {
                finish();
            }
        }
    }

    /**
     * The hardware back key goes through back() and is always consumed.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            back();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }



    //当前activity压暗
    private void darkenBackground(Float bgcolor) {
        // Changes the alpha of the whole activity window and adds FLAG_DIM_BEHIND. The share sheet
        // passes 0.6 when it opens and 1 when it closes.
        WindowManager.LayoutParams lp = getWindow()
                .getAttributes();
        lp.alpha = bgcolor;
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        getWindow().setAttributes(lp);
    }

    /**
     * Builds the time text from fixed positions in startDate and endDate, which fit a yyyy-MM-dd
     * HH:mm layout: month, day, start time, then end time.
     */
    public void showQRDialog(String url) {
        String title = task.title;
        String manName = task.manName;
        String timeAbout = task.startDate.substring(5, 7) + "月" + task.startDate.substring(8, 10) + "日 " + task.startDate.substring(11, 16) + "-" + task.endDate.substring(11, 16);
        new ShowCode_shareWX_zhibo_Dialog(SuperPlayerActivity.this, R.style.new_circle_progress, url, title, manName, timeAbout).show();
    }

    @Override
    public StandardGSYVideoPlayer getGSYVideoPlayer() {
        return detailPlayer;
    }

    /**
     * Built fresh each time it is called, so it picks up whatever url holds at that moment.
     * Auto-rotation and landscape locking are turned off here, and orientation changes are made
     * through setRequestedOrientation instead.
     */
    @Override
    public GSYVideoOptionBuilder getGSYVideoOptionBuilder() {
        return new GSYVideoOptionBuilder()
                .setUrl("" + url)
                .setCacheWithPlay(true)
                .setVideoTitle(" ")
                .setIsTouchWiget(true)
                .setIsTouchWigetFull(true)
                .setRotateViewAuto(false)
                .setLockLand(false)
                .setShowFullAnimation(false)
                .setNeedLockFull(true)
                .setBottomProgressBarDrawable(getResources().getDrawable(R.drawable.video_progress))
                .setDialogProgressBar(getResources().getDrawable(R.drawable.video_seek_progress))
                .setSeekRatio(1);
    }

    @Override
    public void clickForFullScreen() {

    }


    private void disappear() {
    }

    @Override
    public boolean getDetailOrientationRotateAuto() {
        return true;
    }
}
