/*
 * Drives the screen where a field user files feedback on a visit task and signs out of it.
 * initData reads the Task and any saved draft, then getPicLayout fetches the configured field
 * layout and hands over to getTaskDescribe. That method loads task details, products, files and
 * feedback types, and sets the screen to edit, view-only or phone-visit mode. Submission runs
 * feedBackAndSignOut or feedBackOnly, then signOut or signOut_, optionally markSelectPic, and ends
 * in signOutOnly. Photos reach layoutPicList through onActivityResult and getUploadFileInfo.
 * MyPhoneListener records outgoing calls through upCall.
 */
package com.telredex.linker.ui.activity_.task;

import android.Manifest;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Handler;
import android.os.Message;
import android.telephony.PhoneStateListener;
import android.telephony.TelephonyManager;
import android.text.Editable;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.style.ForegroundColorSpan;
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
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.google.gson.Gson;
import com.huantansheng.easyphotos.models.album.entity.Photo;
import com.kongzue.dialog.interfaces.OnMenuItemClickListener;
import com.kongzue.dialog.util.TextInfo;
import com.kongzue.dialog.v3.BottomMenu;
import com.kongzue.dialog.v3.CustomDialog;
import com.permissionx.guolindev.PermissionX;
import com.permissionx.guolindev.request.ExplainScope;
import com.permissionx.guolindev.request.ForwardScope;
import com.rxjava.rxlife.RxLife;
import com.telredex.linker.R;
import com.telredex.linker.config.AppConst;
import com.telredex.linker.config.LinkerApplication;
import com.telredex.linker.diyview.group.GroupItemDecoration;
import com.telredex.linker.functional.lookpic.LookPicActivity;
import com.telredex.linker.functional.scenephoto.ScenePicActivity;
import com.telredex.linker.functional.scenephoto.bean.IdsFormBean;
import com.telredex.linker.functional.scenephoto.bean.PhotoBean;
import com.telredex.linker.greendao.GreenDaoManager;
import com.telredex.linker.httpservice.bean.PoiBean;
import com.telredex.linker.map.MapDialogActivity;
import com.telredex.linker.myInterface.OnConfirmListener;
import com.telredex.linker.ui.activity.SeeSelectFileActivity;
import com.telredex.linker.ui.activity.SelectAddressActivity2;
import com.telredex.linker.ui.activity.ShowTaskProductsActivity;
import com.telredex.linker.ui.activity_.customer.AddressBookActivity;
import com.telredex.linker.ui.activity_.customer.bean.PhoneBean;
import com.telredex.linker.ui.activity_.main.MainActivity;
import com.telredex.linker.ui.activity_.main.greendao.Customer;
import com.telredex.linker.ui.activity_.task.adapter.MarkAdapter;
import com.telredex.linker.ui.activity_.task.bean.CustomerPhoneListBean;
import com.telredex.linker.ui.activity_.task.bean.FeedbackToBackstageBean;
import com.telredex.linker.ui.activity_.task.bean.LayoutItemBean;
import com.telredex.linker.ui.activity_.task.bean.TaskLayoutBean;
import com.telredex.linker.ui.activity_.task.gson.OtcDetailTask;
import com.telredex.linker.ui.activity_.task.gson.SeeTaskPicBean;
import com.telredex.linker.ui.activity_.task.gson.TaskDetail;
import com.telredex.linker.ui.adapter.AlbumSelectedShowAdapter;
import com.telredex.linker.ui.base.activity.BaseActivity;
import com.telredex.linker.ui.presenter.CreateTaskPrensenter;
import com.telredex.linker.utils.AndroidUtils;
import com.telredex.linker.utils.CheckPhoneUtils;
import com.telredex.linker.utils.ContactsUtil;
import com.telredex.linker.utils.CreateTimeUtils;
import com.telredex.linker.utils.JsonUtils;
import com.telredex.linker.utils.LinkerHelper;
import com.telredex.linker.utils.LogJ;
import com.telredex.linker.utils.LogUtils;
import com.telredex.linker.utils.MapUtils;
import com.telredex.linker.utils.MyDialogView;
import com.telredex.linker.utils.MyFileUtilsKt;
import com.telredex.linker.utils.MyPermissionHelper;
import com.telredex.linker.utils.OkHttpUtils;
import com.telredex.linker.utils.PhotoBitmapUtils;
import com.telredex.linker.utils.SharedPreferencesUtil;
import com.telredex.linker.utils.UIUtils;
import com.telredex.linker.utils.bean.CusTag;
import com.telredex.linker.utils.bean.File;
import com.telredex.linker.utils.bean.OrgSignTimeBean;
import com.telredex.linker.utils.bean.Product;
import com.telredex.linker.utils.bean.Task;
import com.telredex.linker.utils.bean.TaskFeedBackItem;
import com.telredex.linker.utils.emulatorUtils.EmulatorCheckUtil;
import com.telredex.linker.utils.utils.ImageUtils;
import com.telredex.linker.utils.utils.KeyboardChangeListener;
import com.telredex.linker.utils.utils.MathHelper;
import com.telredex.linker.utils.utils.OkHttpUtils_;
import com.telredex.linker.utils.utils.PhotoUtils;
import com.umeng.analytics.MobclickAgent;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;

import java.io.FileNotFoundException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import kotlin.text.StringsKt;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

import rxhttp.RxHttp;

/**
 * Most state lives in fields shared by network callbacks, the inner adapters and onActivityResult.
 * The adapters read layoutPicList, childlist, list, labelList and tempList directly instead of
 * owning copies, so a change to one of those lists only needs a notify.
 */
public class FeedbackTaskActivity extends BaseActivity {
    private ScrollView scrollView;
    /**
     * 标记
     */
    private TextView tv_mark;
    /**
     * 标记recyclerView
     */
    private RecyclerView rv_cus;
    /**
     * 标记选中底部弹框
     */
    private RelativeLayout rl_bottom;
    /**
     * 底部弹框标签列表
     */
    private RecyclerView rv_bottom;
    private TextView tv_bottom;
    private TextView tv_sure;
    /**
     * 底部弹框交互图标
     */
    private ImageView iv_bottom;
    /**
     * 任务反馈内容
     */
    private TextView tv_task_feedback;
    /**
     * 任务反馈父容器
     */
    private LinearLayout rl_task_feedback;
    /**
     * 底部弹框adapter
     */
    private LabelAdapter adapter1;
    /**
     * 反馈类型recyclerView
     */
    private RecyclerView recyclerView;

    private TextView tv_product;
    private TextView tv_file;
    private TextView tv_main_usr_name;
    /**
     * 选择主拜访人rl
     */
    private RelativeLayout rl_select_mainuser;
    private RelativeLayout rl_select_file;
    /**
     * Replaced with a fresh list of File beans each time getTaskFile reports a positive count; the
     * file screen opened from rl_select_file is given only the postParam and loads its own list.
     */
    private ArrayList<Object> fileList;
    /**
     * 选择产品rl布局
     */
    private RelativeLayout rl_select_product;
    private View ll_reserve;
    private View v_dark;
    private TextView tv_all_call_time;
    private TextView tv_call_num;
    private RelativeLayout rl_call_num;
    private TextView tv_is_reserve;
    private LinearLayout ll_select_time;
    private TextView tv_quick_time;
    LinearLayout ll_new_time;
    /**
     * 底部原计划
     */
    TextView tv_plan_time;
    /**
     * 电话拜访计划日期
     */
    private TextView tv_plan_time_;
    private LinearLayout ll_dhbf;
    private TextView tv_sustomer_name;
    private TextView tv_visit_name;
    private TextView tv_task_name;
    /**
     * 已领取的产品数组
     */
    private List<Product> productList = new ArrayList<>();
    private TextView tv_start_time_day;
    private TextView tv_end_time_day;
    private TextView tv_start_time_hour;
    private TextView tv_end_time_hour;
    private TextView tv_task_describe;
    private TextView tv_follow_usr_name;
    private EditText et_task_describle;
    TextView tv_sign_time;
    TextView tv_stay_time;
    /**
     * 选择跟访人rl
     */
    private RelativeLayout rl_select_followuser;
    private TextView bohao;
    RelativeLayout rl_sign_time;
    /**
     * 停留时间容器
     */
    LinearLayout ll_stay_time;
    /**
     * 通话次数容器
     */
    private LinearLayout ll_plan;
    private ImageView iv_address;
    private LinearLayout ll_quick_time;
    /**
     * 科室名称
     */
    private TextView tv_department_name;
    /**
     * 科室分隔线
     */
    private View view_department;
    /**
     * 科室容器
     */
    private View ll_department;

    /**
     * 停留时间底部横线
     */
    View v_stay_time;
    View v_sign_time;
    /**
     * 任务描述外层Ll容器
     */
    private LinearLayout ll_task_describe;
    /**
     * 图片添加列表
     */
    private RecyclerView rvPic;
    /**
     * 显示已提交的图片列表
     */
    private RecyclerView rvPic2;
    private LinearLayout ll_scroll;
    private MyAdapter adapter;

    private Task task;
    /**
     * Index the caller passed in; it is written to AppConst.TASKPOSITION after a successful
     * feedback or sign-out, so the list screen can tell which row changed.
     */
    private int position;

    /**
     * Photo file name used on platform versions where the camera writes to a named file;
     * onActivityResult rebuilds the photo from it when no Intent data comes back.
     */
    private String fileName;
    /**
     * Camera target URI on newer platform versions; it is also overwritten with the first result
     * URI when a photo comes back in the keyOfEasyPhotosResult list.
     */
    private Uri imageUri;
    /**
     * Starts at the current AppConst location and is replaced when a place is picked under request
     * code 1001.
     */
    private double selectLatitude;
    private double selectLongitude;
    /**
     * Earth radius in kilometres used by getDistance; the result is converted to metres only at
     * its end.
     */
    private static double EARTH_RADIUS = 6378.137;
    /**
     * Terminal coordinates as strings, first from the Task and then from getTask data. They may be
     * null, "0", "null" or non-numeric, which showOrgMap and signOutOnly check before parsing.
     */
    private String deviceLat;
    private String deviceLon;
    private TelephonyManager tm;
    private MyPhoneListener MyPhoneListener;
    EditText et_phone;
    /**
     * Read from the Intent; when true and the phone visit is scheduled for today, getTaskDescribe
     * clears it and opens the customer phone lookup once.
     */
    private boolean goCall;
    /**
     * Feedback types from the "feekback" dictionary, shown by MyAdapter when companyType is not 1;
     * the checked flag marks the single selected type.
     */
    List<TaskFeedBackItem> list = new ArrayList<>();
    /**
     * Read from the getTask data; it stays false until a response carries distanceState.
     */
    private Boolean distanceState = false;
    /**
     * Label texts for the bottom sheet. Each tap on a type clears it, and the dictionary response
     * refills it before a new LabelAdapter is attached.
     */
    List<String> labelList = new ArrayList<>();
    /**
     * 已选中的标签
     */
    List<String> tempList = new ArrayList<>();
    /**
     * Selected feedback type label wrapped in 【 】. It is null until a type is tapped; the
     * non-layout submit paths refuse to send while it is null and otherwise prefix it to the
     * summary with two spaces.
     */
    private String feedback;
    /**
     * Choice type of the layout text field: 1 makes the label sheet single-select, any other value
     * lets labels toggle on and off.
     */
    private int chooseType;
    private FeedbackToBackstageBean feedbackToBackstageBean;
    /**
     * SharedPreferences key of the draft, built in initData. It is removed when the user discards
     * the edit or when a feedback submit succeeds.
     */
    private String saveDraftKey = "";
    /**
     * Value of the last tapped feedback type. Tapping a different type resets feedbackId and
     * clears the text; tapping the same one keeps both.
     */
    private String tabType;
    /**
     * Visit type text from getTask; back compares it with "dhbf" to decide whether a phone-visit
     * draft is kept.
     */
    private String visitType;
    /**
     * 小结标签类型
     */
    private String summaryType;
    /**
     * Dictionary id sent with every submit and sign-out. It is set from the layout, from a saved
     * draft, or from the last selected type or summary child, whichever runs last.
     */
    private String feedbackId = "";
    /**
     * 1为按配置布局反馈
     */
    private int companyType = 0;
    /**
     * 图片类型布局
     */
    private TaskLayoutAdapter taskLayoutAdapter;
    /**
     * 图片类型布局
     */
    private List<LayoutItemBean> layoutPicList = new ArrayList<>();

    /**
     * 仅做展示
     */
    private boolean onlyShow = false;
    /**
     * 文字字段子项
     */
    private List<LayoutItemBean.ChildlistBean> childlist = new ArrayList<>();
    /**
     * 文字必不必填
     */
    private int wordIsRequired;
    /**
     * 必填提示的字段名
     */
    private String wordIsRequiredContent = "";
    /**
     * 强制标识
     */
    private boolean qiangzhiFlag = false;
    /**
     * Album photos picked for any picture field, stored with id, year and address. Entries stay
     * here even if the photo is later deleted from its field.
     */
    private HashSet<IdsFormBean> selectedPicFromAlum = new HashSet<>();
    /**
     * Subset of selectedPicFromAlum whose address is still in some field's picture list at submit
     * time. feedBackAndSignOut rebuilds it and markSelectPic sends it after a successful submit.
     */
    private HashSet<IdsFormBean> usedPicFromAlum = new HashSet<>();
    /**
     * Address text stamped on new photos. It starts as "暂无位置", is set by initMapAddress, and is
     * replaced by the terminal name when a camera shot passes the distance check, or by a picked
     * place.
     */
    private String mapAddress = "暂无位置";
    /**
     * Text of the tag bubble currently shown; handler compares against it, so an older delayed
     * hide does not close a newer bubble.
     */
    private String tag = "";
    /**
     * Hides tv_mark on message 1 only if msg.obj still equals tag. Example: tap tag A, then tag B
     * within 2 seconds; A's delayed message finds tag equal to B and leaves the bubble up, and
     * only B's message hides it.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(@NonNull Message msg) {
            super.handleMessage(msg);
            if (msg.what == 1) {
                //仍是当前显示的标签才隐藏
                if (msg.obj.equals(tag)) {
                    tv_mark.setVisibility(View.GONE);
                }
            }
        }
    };
    private String TAG = "zcq";
    /**
     * Set when the phone-visit submit is tapped. After a successful signOut_ it makes the screen
     * post "showHome" on the event bus and return to MainActivity with CLEAR_TOP, instead of only
     * finishing.
     */
    private boolean isCallTaskFlag = false;
    /**
     * Single slot shared by both phone popups; a later popup replaces the reference, so dismiss
     * calls act on whichever was created last.
     */
    private PopupWindow mPopupWindow;

    /**
     * 更新反馈通话
     *
     * @param event
     */
    @Subscriber(tag = "ev_update_feedback_detail")
    private void updateFeedbackCallDetail(String event) {
        //刷新数据
        getTaskDescribe();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.xactivity_feedback_task;
    }

    /**
     * Returning true opts this activity into event bus handling, which the
     * ev_update_feedback_detail subscriber above relies on to reload the task.
     */
    @Override
    protected boolean useEventBus() {
        return true;
    }

    @Override
    protected void initView() {
        // Every view is bound before initAdapter runs, because the picture adapter is attached to
        // rvPic there.
        ll_new_time = findViewById(R.id.ll_new_time);
        ll_stay_time = findViewById(R.id.ll_stay_time);
        rl_sign_time = findViewById(R.id.rl_sign_time);
        tv_stay_time = findViewById(R.id.tv_stay_time);
        tv_sign_time = findViewById(R.id.tv_sign_time);
        tv_plan_time = findViewById(R.id.tv_plan_time);
        v_stay_time = findViewById(R.id.v_stay_time);
        v_sign_time = findViewById(R.id.v_sign_time);
        tv_sustomer_name = findViewById(R.id.tv_sustomer_name);
        tv_visit_name = findViewById(R.id.tv_visit_name);
        tv_task_name = findViewById(R.id.tv_task_name);
        tv_start_time_day = findViewById(R.id.tv_start_time_day);
        tv_start_time_hour = findViewById(R.id.tv_start_time_hour);
        tv_end_time_day = findViewById(R.id.tv_end_time_day);
        tv_end_time_hour = findViewById(R.id.tv_end_time_hour);
        tv_task_describe = findViewById(R.id.tv_task_describe);
        ll_task_describe = findViewById(R.id.ll_task_describe);
        et_task_describle = findViewById(R.id.et_task_describle);
        rl_select_followuser = findViewById(R.id.rl_select_followuser);
        rl_select_product = findViewById(R.id.rl_select_product);
        tv_product = findViewById(R.id.tv_product);
        tv_follow_usr_name = findViewById(R.id.tv_follow_usr_name);
        scrollView = findViewById(R.id.sv);
        ll_scroll = findViewById(R.id.ll_scroll);
        rl_select_file = findViewById(R.id.rl_select_file);
        tv_file = findViewById(R.id.tv_file);
        rl_select_mainuser = findViewById(R.id.rl_select_mainuser);
        tv_main_usr_name = findViewById(R.id.tv_main_usr_name);
        recyclerView = findViewById(R.id.recyclerView);
        tv_bottom = findViewById(R.id.tv_bottom);
        tv_sure = findViewById(R.id.tv_sure);
        iv_bottom = findViewById(R.id.iv_bottom);
        rl_bottom = findViewById(R.id.rl_bottom);
        rv_bottom = findViewById(R.id.rv_bottom);
        rl_task_feedback = findViewById(R.id.rl_task_feedback);
        tv_task_feedback = findViewById(R.id.tv_task_feedback);
        v_dark = findViewById(R.id.v_dark);
        tv_quick_time = findViewById(R.id.tv_quick_time);
        ll_quick_time = findViewById(R.id.ll_quick_time);
        ll_select_time = findViewById(R.id.ll_select_time);
        ll_dhbf = findViewById(R.id.ll_dhbf);
        tv_plan_time_ = findViewById(R.id.tv_plan_time_);
        ll_plan = findViewById(R.id.ll_plan);
        tv_call_num = findViewById(R.id.tv_call_num);
        tv_all_call_time = findViewById(R.id.tv_all_call_time);
        rl_call_num = findViewById(R.id.rl_call_num);
        rv_cus = findViewById(R.id.rv_cus);
        tv_mark = findViewById(R.id.tv_mark);
        bohao = findViewById(R.id.bohao);
        iv_address = findViewById(R.id.iv_address);
        tv_is_reserve = findViewById(R.id.tv_is_reserve);
        ll_reserve = findViewById(R.id.ll_reserve);
        rvPic = findViewById(R.id.rv_pic);
        rvPic2 = findViewById(R.id.rv_pic2);
        tv_department_name = findViewById(R.id.tv_department_name);
        view_department = findViewById(R.id.view_department);
        ll_department = findViewById(R.id.ll_department);
        initAdapter();

        // From here on call state changes reach MyPhoneListener. That listener only uploads after
        // a call placed through needCallPhone, and onDestroy unregisters it.
        tm = (TelephonyManager) getSystemService(TELEPHONY_SERVICE);
        MyPhoneListener = new MyPhoneListener();//指定一个监听
        tm.listen(MyPhoneListener, PhoneStateListener.LISTEN_CALL_STATE);
        iv_back.setOnClickListener(view -> back());

        //检查是否为模拟器
        checkIsEmulator();

        //初始化地图地址
        initMapAddress();
    }

    /**
     * 初始化地图地址
     */
    private void initMapAddress() {
        // Builds the default photo address from the located place. With no place name the raw
        // address is used; otherwise it is city+district+name, with province prepended when it
        // differs from city. Example: province P, city C, district D, name N gives "PCDN", and if
        // province equals city it gives "CDN". With no province, mapAddress stays "暂无位置".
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

    /**
     * When the emulator check reports true, a tip without a cancel option is shown and its confirm
     * closes the activity; the rest of setup has still run behind it.
     */
    private void checkIsEmulator() {
        if (EmulatorCheckUtil.getSingleInstance().readSysProperty(this, null)) {
            MyDialogView.getInstance().showTipDialog(this, "暂不支持模拟器做任务", "我知道了", false, new OnConfirmListener() {
                @Override
                public void onConfirm() {
                    finish();
                }
            });
        }
    }

    /**
     * 保存草稿 AlertDialog
     */
    private void showSaveDraftDialog() {
        // "不保留" deletes the stored draft and finishes; "保留" calls saveDraft, which finishes the
        // activity itself.
        CustomDialog
                .show((AppCompatActivity) mContext, R.layout.dialog_message_common, (dialog1, view) -> {
                    TextView tv_right = view.findViewById(R.id.tv_right);
                    TextView tv_left = view.findViewById(R.id.tv_left);
                    TextView tv_message = view.findViewById(R.id.tv_message);
                    tv_left.setText("不保留");
                    tv_right.setText("保留");
                    tv_message.setText("保留此次编辑？");
                    tv_left.setOnClickListener(view2 -> {
                        SharedPreferencesUtil.remove(mContext, saveDraftKey);
                        dialog1.doDismiss();
                        finish();
                    });
                    tv_right.setOnClickListener(view2 -> {
                        saveDraft();
                        dialog1.doDismiss();
                    });
                });
    }

    /**
     * 保存草稿
     */
    private void saveDraft() {
        // Stores only the summary text, feedbackId and, when picture fields exist, their picture
        // lists with companyType 1. The selected feedback type, labels and album bookkeeping are
        // not part of the draft. Empty text is left out, so a restored draft shows the field hint.
        FeedbackToBackstageBean feedbackToBackstageBean = new FeedbackToBackstageBean();
        String keyword = et_task_describle.getText().toString().trim();
        if (!"".equals(keyword)) {
            feedbackToBackstageBean.setSumUp(keyword);
        }
        if (!TextUtils.isEmpty(feedbackId)) {
            feedbackToBackstageBean.setFeedbackId(feedbackId);
        }

        if (layoutPicList.size() > 0) {
            feedbackToBackstageBean.setLayoutPicList(layoutPicList);
            feedbackToBackstageBean.setCompanyType(1);
        }
        Gson gson = new Gson();
        String s = gson.toJson(feedbackToBackstageBean);
        // Overwrites any earlier draft under the same key, then finishes the screen.
        SharedPreferencesUtil.saveStringData(mContext, saveDraftKey, s);
        finish();
    }

    @Override
    protected void initData() {
        // The Intent must carry a Task under "task"; every later step dereferences it.
        tv_right.setText("");
        tv_right.setVisibility(View.VISIBLE);
        task = (Task) getIntent().getSerializableExtra("task");
        position = getIntent().getIntExtra("position", 0);
        goCall = getIntent().getBooleanExtra("goCall", false);
        tv_sustomer_name.setText(task.getOrgName());
        tv_visit_name.setText(task.getCusName());
        tv_product.setText(task.getProductName());//选择产品底部
        // Quick tasks show only their start time. substring(0, 16) keeps the date and hour:minute
        // of a value shaped like year-month-day hour:minute:second.
        if ("1".equals(task.getQuickFlag())) {
            ll_select_time.setVisibility(View.GONE);
            ll_new_time.setVisibility(View.GONE);
            ll_quick_time.setVisibility(View.VISIBLE);
            tv_quick_time.setText(task.getStartTime().substring(0, 16));
        }
        // A task with a main task id is a follow-along visit, so the main visitor row is shown
        // instead of the follower row.
        if ((task.getMainTaskId() != null && !TextUtils.isEmpty(task.getMainTaskId()))) {
            rl_select_followuser.setVisibility(View.GONE);
            rl_select_mainuser.setVisibility(View.VISIBLE);
            tv_main_usr_name.setText(task.getVisitUserName());
        } else {
            rl_select_mainuser.setVisibility(View.GONE);
            rl_select_followuser.setVisibility(View.GONE);
        }
        // The feedback-type list gets its adapter here, so later code only has to notify it; the
        // bottom label list gets an adapter only once labels load.
        fileList = new ArrayList<>();
        productList = new ArrayList<>();
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        recyclerView.setLayoutManager(linearLayoutManager);
        adapter = new MyAdapter();
        recyclerView.setAdapter(adapter);

        LinearLayoutManager linearLayoutManager1 = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        rv_bottom.setLayoutManager(linearLayoutManager1);
        //设置分割线
        rv_bottom.addItemDecoration(new GroupItemDecoration());

        ll_stay_time.setVisibility(View.GONE);
        v_stay_time.setVisibility(View.GONE);

        // Terminal coordinates from the Task are a fallback; getTask data overwrites them when
        // present.
        if (!TextUtils.isEmpty(task.getLat())) {
            deviceLat = task.getLat();
        }

        if (!TextUtils.isEmpty(task.getLon())) {
            deviceLon = task.getLon();
        }

        // The draft key is per task and per user: task id "t1" for user id "u1" gives
        // "t1fbDraftu1".
        saveDraftKey = task.id + "fbDraft" + AppConst.USER.getId();
        String s = SharedPreferencesUtil.getStringData(mContext, saveDraftKey, "");
        if (!TextUtils.isEmpty(s)) {
            FeedbackToBackstageBean feedbackToBackstage = new Gson().fromJson(s, FeedbackToBackstageBean.class);
            feedbackToBackstageBean = feedbackToBackstage;
            if (!TextUtils.isEmpty(feedbackToBackstageBean.getSumUp())) {
                et_task_describle.setText(feedbackToBackstageBean.getSumUp());
            }
            if (!TextUtils.isEmpty(feedbackToBackstageBean.getFeedbackId())) {
                feedbackId = feedbackToBackstageBean.getFeedbackId();
            }
            // Draft pictures are kept aside here and applied by dealLayoutList, so the draft must
            // be read before getPicLayout runs.
            layoutItemBeans = feedbackToBackstage.getLayoutPicList();
        }
        // Starts the load chain. getPicLayout reaches getTaskDescribe whether the visit type id is
        // empty, the request succeeds or it fails.
        getPicLayout();
    }

    /**
     * 草稿中保存的图片布局
     */
    private List<LayoutItemBean> layoutItemBeans;

    /**
     * 先获取图片类型布局
     */
    private void getPicLayout() {
        // Without a visit type id there is no layout to fetch, so the task details load directly.
        // getTaskDescribe may later supply the id and call back here.
        if (TextUtils.isEmpty(task.getVisitTypeId())) {
            getTaskDescribe();
            return;
        }
        OkHttpUtils_.getInstance(this).doGet("api/taskfield/getTaskFieldInfor", "dictId=" + task.getVisitTypeId(), true, new OkHttpUtils_.OkHttpCallBackLinener() {
            @Override
            public void success(String result) {
                // Layout data is applied only when meta reports success and the list is non-empty.
                // getTaskDescribe follows either way, so the screen still loads without a layout.
                TaskLayoutBean taskLayoutBean = new Gson().fromJson(result, TaskLayoutBean.class);
                if (taskLayoutBean.getMeta().isSuccess()) {
                    List<LayoutItemBean> data = taskLayoutBean.getData();
                    if (data != null && data.size() > 0) {
                        dealLayoutList(data);
                    }
                }
                getTaskDescribe();
            }

            @Override
            public void failure(String result) {
                getTaskDescribe();
            }
        });

    }

    /**
     * 处理布局数据
     *
     * @param data
     */
    private void dealLayoutList(List<LayoutItemBean> data) {
        // The first item's dictId becomes the default feedbackId. companyType 1 switches
        // MyAdapter, the submit checks and the summary prefix into layout mode.
        feedbackId = data.get(0).getDictId();
        companyType = 1;
        //清空一下数据
        childlist.clear();
        for (LayoutItemBean layoutItemBean : data) {
            // Field type 0 is the text field: its required flag and name drive the required check,
            // its choice type drives label selection, and only the first child of each text field
            // becomes a selectable summary type. Field type 1 items are picture fields; other
            // types are ignored.
            if (layoutItemBean.getFieldType() == 0) {
                wordIsRequired = layoutItemBean.getIsRequired();
                wordIsRequiredContent = layoutItemBean.getFieldName();
                try {
                    chooseType = layoutItemBean.getChoiceType();
                    et_task_describle.setHint(layoutItemBean.getFieldName());
                    List<LayoutItemBean.ChildlistBean> childlist1 = layoutItemBean.getChildlist();
                    if (childlist1 != null && childlist1.size() > 0) {
                        childlist.add(layoutItemBean.getChildlist().get(0));
                    }
                    // isEditable equal to 1 disables typing, so text can then come only from
                    // tapped labels.
                    if (layoutItemBean.getIsEditable() == 1) {
                        et_task_describle.setEnabled(false);
                    } else {
                        et_task_describle.setEnabled(true);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else if (layoutItemBean.getFieldType() == 1) {
                layoutPicList.add(layoutItemBean);
            }

            //用草稿中的图片覆盖
            if (layoutItemBeans != null && layoutItemBeans.size() > 0) {
                for (LayoutItemBean itemBean : layoutItemBeans) {
                    if (layoutItemBean.getId().equals(itemBean.getId())) {
                        layoutItemBean.getPicNameList().clear();
                        layoutItemBean.getPicUrlList().clear();
                        layoutItemBean.getPicNameList().addAll(itemBean.getPicNameList());
                        layoutItemBean.getPicUrlList().addAll(itemBean.getPicUrlList());
                    }
                }
            }

        }
        // Both adapters read the shared lists directly, so a notify is enough to show the picture
        // fields and the summary-type chips.
        taskLayoutAdapter.notifyDataSetChanged();
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * 获取任务拜访详情
     */
    private void getTaskDescribe() {
        // For follow-along visits, products and files belong to the main task and are queried with
        // its id. getTask itself always uses this task's own id.
        String planTaskId = task.getMainTaskId() != null && !TextUtils.isEmpty(task.getMainTaskId()) ? task.getMainTaskId() : task.getId();
        String params1 = "id=" + planTaskId;

        // The current location is sent with the request. The response is read three ways below: as
        // OtcDetailTask, as TaskDetail and as a raw JSONObject of its data.
        OkHttpUtils_.getInstance(this).doGet("api/task/getTask", "id=" + task.getId() + "&signOutLat=" + AppConst.LATITUDE + "&signOutLon=" + AppConst.LONGITUDE, true, new OkHttpUtils_.OkHttpCallBackLinener() {
            @Override
            public void success(String result1) {
                OtcDetailTask otcDetailTask = new Gson().fromJson(result1, OtcDetailTask.class);
                if (otcDetailTask.getMeta().isSuccess()) {
                    OtcDetailTask.DataBean otcData = otcDetailTask.getData();
                    if (otcData != null) {
                        // If the task had no visit type id, the response supplies one and the
                        // layout is fetched first. That getPicLayout call leads back here, so this
                        // handler stops early. The three requests after this call were already
                        // issued and will be issued again.
                        if (TextUtils.isEmpty(task.getVisitTypeId())) {
                            String visitTypeId = otcData.getVisitTypeId();
                            if (!TextUtils.isEmpty(visitTypeId)) {
                                task.setVisitTypeId(visitTypeId);
                                getPicLayout();
                                return;
                            }
                        }
                        // orgId is replaced here only when the task already has one; the
                        // TaskDetail block below sets it whenever the response carries one.
                        if (!TextUtils.isEmpty(task.getOrgId())) {
                            task.setOrgId(otcData.getOrgId());
                        }
                        if (!TextUtils.isEmpty(otcData.getLat())) {
                            deviceLat = otcData.getLat();
                        }
                        if (!TextUtils.isEmpty(otcData.getLon())) {
                            deviceLon = otcData.getLon();
                        }
                        if (!TextUtils.isEmpty(otcData.getOrgType())) {
                            task.setOrgType(otcData.getOrgType());
                        }
                        // Individual terminals get no map icon; every other org type shows it.
                        if ("individual".equals(otcData.getOrgType())) {
                            iv_address.setVisibility(View.GONE);
                        } else {
                            iv_address.setVisibility(View.VISIBLE);
                        }
                        // Shows the planned start as date and minute plus the end hour:minute.
                        // Start "…10:00:00" and end "…11:30:00" give "<date> 10:00~11:30". Both
                        // times must be at least 16 characters long.
                        tv_plan_time.setText(otcData.getStartTime().substring(0, 16) + "~" + otcData.getEndTime().substring(11, 16));
                        // Sign-in time alone when not yet signed out, a range when both times
                        // exist, and the row hidden with its divider when there is no sign-in.
                        if (otcData.getSignInDate() != null) {
                            if (otcData.getSignOutDate() != null) {
                                tv_sign_time.setText(otcData.getSignInDate().substring(0, 16) + "~" + otcData.getSignOutDate().substring(11, 16));
                            } else {
                                tv_sign_time.setText(otcData.getSignInDate().substring(0, 16));
                            }
                        } else {
                            rl_sign_time.setVisibility(View.GONE);
                            v_sign_time.setVisibility(View.GONE);
                        }
                        // initData already hid the stay-time row, so this branch only shows the
                        // value when one arrives.
                        if (otcData.getActTimeUse() != null) {
                            tv_stay_time.setText(otcData.getActTimeUse());
                        } else {
                            ll_stay_time.setVisibility(View.GONE);
                            v_stay_time.setVisibility(View.GONE);
                        }
                    }
                }

                TaskDetail taskDetail = new Gson().fromJson(result1, TaskDetail.class);
                if (taskDetail.meta.success) {
                    TaskDetail.Data data = taskDetail.data;
                    if (data != null) {
                        if (!TextUtils.isEmpty(data.orgId)) {
                            task.setOrgId(data.orgId);
                        }
                        if (!TextUtils.isEmpty(data.cusId)) {
                            task.setCusId(data.cusId);
                        }
                        // Only distributor terminals show the reservation row. planAdd "2" shows a
                        // status from swfwType: "3" shows 否 and other values show 是. Status "1"
                        // has no arrow and ignores taps; "2" and "3" open the review dialog with
                        // approved or rejected text.
                        if ("distributor".equals(data.orgType)) {
                            ll_reserve.setVisibility(View.VISIBLE);
                            if ("2".equals(data.planAdd)) {
                                if ("3".equals(data.swfwType)) {
                                    tv_is_reserve.setText("否");
                                } else {
                                    tv_is_reserve.setText("是");
                                }

                                // Bounds must be set before setCompoundDrawables, which draws the
                                // drawable at the bounds it already has.
                                Drawable dra_buy_supplier_lasttime = FeedbackTaskActivity.this.getResources().getDrawable(R.drawable.icon_right_arrow);
                                dra_buy_supplier_lasttime.setBounds(0, 0, dra_buy_supplier_lasttime.getMinimumWidth(), dra_buy_supplier_lasttime.getMinimumHeight());
                                tv_is_reserve.setCompoundDrawablePadding(20);

                                if ("1".equals(data.swfwType)) {
                                    tv_is_reserve.setCompoundDrawables(null, null, null, null);
                                } else {
                                    tv_is_reserve.setCompoundDrawables(null, null, dra_buy_supplier_lasttime, null);
                                }

                                ll_reserve.setOnClickListener(view -> {
                                    if ("1".equals(data.swfwType)) {
                                        return;
                                    } else if ("2".equals(data.swfwType)) {
                                        // Reviewer name and time fall back to "-" when no review
                                        // record came with the task.
                                        if (data.boyaTaskCheck != null) {
                                            showReserveDialog("审核状态：已通过",
                                                    "审核人：" + data.boyaTaskCheck.getCheckName(),
                                                    "审核时间：" + data.boyaTaskCheck.getCheckTime());
                                        } else {
                                            showReserveDialog("审核状态：已通过",
                                                    "审核人：-",
                                                    "审核时间：-");
                                        }
                                    } else if ("3".equals(data.swfwType)) {
                                        if (data.boyaTaskCheck != null) {
                                            showReserveDialog("审核状态：已驳回",
                                                    "审核人：" + data.boyaTaskCheck.getCheckName(),
                                                    "审核时间：" + data.boyaTaskCheck.getCheckTime());
                                        } else {
                                            showReserveDialog("审核状态：已驳回",
                                                    "审核人：-",
                                                    "审核时间：-");
                                        }
                                    }
                                });
                            } else {
                                tv_is_reserve.setText("否");
                            }
                        } else {
                            ll_reserve.setVisibility(View.GONE);
                        }
                        // Names from the server replace those taken from the Intent in initData.
                        tv_sustomer_name.setText(data.orgName);
                        tv_visit_name.setText(data.cusName);
                        if (data.customer != null) {
                            // The department row appears only for hospital terminals whose
                            // customer has a department name.
                            if ("hospital".equals(data.orgType)) {
                                String departmentName = data.customer.getDepartmentName();
                                if (!TextUtils.isEmpty(departmentName)) {
                                    view_department.setVisibility(View.VISIBLE);
                                    ll_department.setVisibility(View.VISIBLE);
                                    tv_department_name.setText(departmentName);
                                }
                            }
                            // Customer tags become a horizontal list. Tapping one shows its name
                            // in tv_mark beside that tag and hides it after 2 seconds.
                            List<CusTag> cusTagList = data.customer.cusTagList;
                            if (cusTagList != null && cusTagList.size() > 0) {
                                MarkAdapter markAdapter = new MarkAdapter(FeedbackTaskActivity.this, cusTagList);
                                LinearLayoutManager linearLayoutManager = new LinearLayoutManager(FeedbackTaskActivity.this);
                                linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
                                rv_cus.setLayoutManager(linearLayoutManager);
                                markAdapter.setOnItemClickListener(new MarkAdapter.OnItemClicklistener() {
                                    @Override
                                    public void onItemClick(CusTag cusTag, int position) {
                                        tag = cusTag.tagName;
                                        tv_mark.setText(cusTag.tagName);
                                        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) tv_mark.getLayoutParams();
                                        // The right margin places the bubble over the tapped tag:
                                        // x10 plus position times x17. For the third tag (position
                                        // 2) it is x10 + 2·x17. The bottom margin is fixed at -30.
                                        layoutParams.setMargins(0, 0, (int) (getResources().getDimension(R.dimen.x10) + (position) * getResources().getDimension(R.dimen.x17)), -30);
                                        tv_mark.setLayoutParams(layoutParams);

                                        tv_mark.setVisibility(View.VISIBLE);
                                        // The tag name travels in the message, so the handler can
                                        // tell whether this bubble is still the current one.
                                        Message message = Message.obtain();
                                        message.what = 1;
                                        message.obj = cusTag.tagName;
                                        handler.sendMessageDelayed(message, 2000);
                                    }
                                });
                                rv_cus.setAdapter(markAdapter);
                            }
                        }
                    }
                }

                // Stays null if the raw parse below fails; the later steps test or catch on that.
                JSONObject jsonObject = null;

                //1已提交的图片
                try {
                    jsonObject = JSONObject.parseObject(result1).getJSONObject("data");
                    String feedbackId = jsonObject.getString("feedbackId");
                    String sumUp = jsonObject.getString("sumUp");
                    // A feedbackId or summary in the response means feedback was already
                    // submitted. The screen switches to view-only and shows the submitted pictures
                    // in rvPic2 instead of the editable rvPic.
                    if (!TextUtils.isEmpty(feedbackId) || !TextUtils.isEmpty(sumUp)) {
                        onlyShow = true;
                        rvPic.setVisibility(View.GONE);
                        rvPic2.setVisibility(View.VISIBLE);
                        JSONObject picTypeList = jsonObject.getJSONObject("picTypeList");//图片列表
                        // Pictures are grouped by each field's picType key inside picTypeList.
                        // Each field's showPicList is cleared first, so a reload does not
                        // duplicate entries. Without picture fields or picTypeList, rvPic2 stays
                        // visible but gets no adapter.
                        if (layoutPicList.size() > 0 && null != picTypeList) {
                            for (LayoutItemBean layoutItemBean : layoutPicList) {
                                List<SeeTaskPicBean> showPicList = layoutItemBean.getShowPicList();
                                showPicList.clear();
                                JSONArray jsonArray = picTypeList.getJSONArray(layoutItemBean.getPicType());
                                if (null != jsonArray) {
                                    for (int i = 0; i < jsonArray.size(); i++) {
                                        // A bad entry is skipped on its own, so the rest of that
                                        // field's pictures still show.
                                        try {
                                            SeeTaskPicBean seeTaskPicBean = new SeeTaskPicBean();
                                            seeTaskPicBean.setFbTitle(layoutItemBean.getFieldName());
                                            seeTaskPicBean.setFbType(layoutItemBean.getPicType());
                                            JSONObject o = (JSONObject) jsonArray.get(i);
                                            String fb_address = o.getString("fbAddress");
                                            String id1 = o.getString("id");
                                            seeTaskPicBean.setFbAddress(ImageUtils.getUrl(fb_address));
                                            seeTaskPicBean.setId(id1);
                                            showPicList.add(seeTaskPicBean);
                                        } catch (Exception e) {
                                            e.printStackTrace();
                                        }
                                    }
                                }
                            }
                            TaskLayoutPicAdapter taskLayoutPicAdapter = new TaskLayoutPicAdapter(layoutPicList);
                            LinearLayoutManager linearLayoutManager2 = new LinearLayoutManager(FeedbackTaskActivity.this);
                            rvPic2.setLayoutManager(linearLayoutManager2);
                            rvPic2.setAdapter(taskLayoutPicAdapter);
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

                //2判断是否在范围内
                try {
                    // If the data object was missing, jsonObject is still null: this lookup throws
                    // and is caught, and the null check below ends the handler before any further
                    // view updates.
                    distanceState = jsonObject.getBoolean("distanceState");
                } catch (Exception e) {
                    e.printStackTrace();
                }


                if (jsonObject == null) {
                    return;
                }

                //3任务描述
                String remarks = jsonObject.getString("remarks");//任务描述
                // Colours the prefix "任务描述：". Indices 0–3 are black, index 4 (the colon) takes the
                // space colour, and index 5 to the end takes the description colour. The spans
                // rely on the prefix being exactly five characters.
                if (remarks != null && !TextUtils.isEmpty(remarks)) {
                    ll_task_describe.setVisibility(View.VISIBLE);
                    tv_task_describe.setText("任务描述：" + remarks);
                    SpannableStringBuilder style = new SpannableStringBuilder(tv_task_describe.getText().toString());
                    ForegroundColorSpan span1 = new ForegroundColorSpan(getResources().getColor(R.color.black));
                    ForegroundColorSpan span2 = new ForegroundColorSpan(getResources().getColor(R.color.space));
                    ForegroundColorSpan span3 = new ForegroundColorSpan(getResources().getColor(R.color.task_describe));
                    style.setSpan(span1, 0, 4, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    style.setSpan(span2, 4, 5, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    style.setSpan(span3, 5, tv_task_describe.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    tv_task_describe.setText(style);
                } else {
                    ll_task_describe.setVisibility(View.GONE);
                }

                //4拜访类型
                visitType = jsonObject.getString("visitType");
                if (visitType != null) {
                    tv_task_name.setText(visitType);
                }

                //5跟访人
                String followUserName = jsonObject.getString("followUserName");
                // Without a follower name, both person rows are hidden, including the main visitor
                // row that initData may have shown.
                if (followUserName == null || TextUtils.isEmpty(followUserName)) {
                    rl_select_followuser.setVisibility(View.GONE);
                    rl_select_mainuser.setVisibility(View.GONE);
                } else {
                    tv_follow_usr_name.setText(followUserName);
                    rl_select_followuser.setVisibility(View.VISIBLE);
                }
                if (task.getMainTaskId() != null && !TextUtils.isEmpty(task.getMainTaskId())) {
                    //主拜访人直接显示，不用判断是否有值。
                    rl_select_followuser.setVisibility(View.GONE);
                }

                //6拜访反馈
                String sumUp = jsonObject.getString("sumUp");
                // No summary yet means edit mode, and the right button submits and signs out. A
                // summary means view mode: the feedback text is shown, the input, label sheet and
                // type chips are hidden, and the button only signs out.
                if (sumUp == null || TextUtils.isEmpty(sumUp)) {
                    rl_task_feedback.setVisibility(View.GONE);
                    tv_title.setText("反馈任务");
                    tv_right.setText("提交并签退");
                    tv_right.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // The button is disabled at once so a second tap cannot submit twice;
                            // each failing path down the chain re-enables it.
                            tv_right.setClickable(false);
                            feedBackAndSignOut();
                        }
                    });
                } else {
                    rl_task_feedback.setVisibility(View.VISIBLE);
                    tv_title.setText("查看任务");
                    tv_right.setText("签退");
                    // Layout mode labels the text 拜访小结, the other mode 任务反馈. Both prefixes are
                    // five characters, which the span offsets below depend on.
                    if (companyType == 1) {
                        tv_task_feedback.setText("拜访小结：" + sumUp);
                    } else {
                        tv_task_feedback.setText("任务反馈：" + sumUp);
                    }
                    SpannableStringBuilder style = new SpannableStringBuilder(tv_task_feedback.getText().toString());
                    ForegroundColorSpan span1 = new ForegroundColorSpan(getResources().getColor(R.color.black));
                    ForegroundColorSpan span2 = new ForegroundColorSpan(getResources().getColor(R.color.space));
                    ForegroundColorSpan span3 = new ForegroundColorSpan(getResources().getColor(R.color.task_describe));
                    style.setSpan(span1, 0, 4, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    style.setSpan(span2, 4, 5, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    style.setSpan(span3, 5, tv_task_feedback.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    tv_task_feedback.setText(style);
                    et_task_describle.setVisibility(View.GONE);//如果有feedback说明任务已经点击完成，不需要再显示输入任务反馈。
                    rl_bottom.setVisibility(View.GONE);//标签选择没有
                    recyclerView.setVisibility(View.GONE);//标签选择没有
                    //隐藏遮罩
                    isLook = true;
                    // The dim overlay is hidden after a 10 ms sleep on a separate thread, posted
                    // back with runOnUiThread.
                    new Thread() {
                        @Override
                        public void run() {
                            super.run();
                            try {
                                Thread.sleep(10);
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

                    //签退
                    recyclerView.setVisibility(View.GONE);
                    tv_right.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            tv_right.setClickable(false);
                            signOutOnly(false);
                        }
                    });
                }

                //7是否是电话拜访
                String visitValue = jsonObject.getString("visitValue");
                // startTime must be present for phone visits: its first 10 characters are compared
                // with today and reformatted for display.
                String startTime = jsonObject.getString("startTime");
                if ("dhbf".equals(visitValue)) {
                    if (goCall) {
                        // Auto-dial happens once, because goCall is cleared before the phone
                        // lookup and later reloads of the task find it false.
                        if (startTime.substring(0, 10).equals(CreateTimeUtils.getToday().substring(0, 10))) {
                            goCall = false;
                            requestCusPhone();
                        }
                    }
                    // The task is published to AppConst.PHONETASK for code outside this screen.
                    AppConst.PHONETASK = task;
                    bohao.setVisibility(View.VISIBLE);
                    ll_select_time.setVisibility(View.GONE);
                    ll_dhbf.setVisibility(View.VISIBLE);
                    // Turns the year-month-day part into year年month月day, and 日 is appended;
                    // YYYY-MM-DD becomes YYYY年MM月DD日.
                    String replace = startTime.substring(0, 10).replaceFirst("-", "年").replaceFirst("-", "月");
                    tv_plan_time_.setText(replace + "日");
                    // callsNum and callsTime are unboxed to int, so both must be present in
                    // phone-visit data.
                    int callsNum = jsonObject.getInteger("callsNum");
                    int callsTime = jsonObject.getInteger("callsTime");
                    cusNameCall = jsonObject.getString("cusName");
                    cusIdCall = jsonObject.getString("cusId");
                    tv_right.setText("提交");
                    tv_right.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            tv_right.setClickable(false);
                            isCallTaskFlag = true;
                            // callsNum is captured when this response was handled. A call recorded
                            // later counts only after the next reload, which upCall triggers on
                            // success.
                            if (callsNum > 0) {
                                feedBackOnly(false);
                            } else {
                                showCallQiangzhiDialog();
                            }
                        }
                    });
                    if (callsNum > 0) {
                        ll_plan.setVisibility(View.VISIBLE);
                        tv_call_num.setText(callsNum + "");
                        tv_all_call_time.setText(MathHelper.getTimeFromInteger_(callsTime));
                        // Copy for the listener, which needs an effectively final reference; it
                        // supplies taskId when the task has no id.
                        JSONObject finalJsonObject = jsonObject;
                        rl_call_num.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                Intent intent = new Intent(FeedbackTaskActivity.this, CallTimesActivity.class);
                                if (TextUtils.isEmpty(task.getId())) {
                                    task.setId(finalJsonObject.getString("taskId"));
                                }
                                intent.putExtra("task", task);
                                startActivity(intent);
                            }
                        });
                    } else {
                        ll_plan.setVisibility(View.GONE);
                    }
                } else {
                    bohao.setVisibility(View.GONE);
                }
            }

            @Override
            public void failure(String result) {

            }
        });

        // Only the first product is kept. The label shows its name when count is 1, otherwise the
        // count; an empty or missing list hides the row.
        OkHttpUtils.getInstance(this).doGet("api/task/getTaskProductList", params1, new OkHttpUtils.OkHttpCallBackLinener() {
            @Override
            public void success(String result) {
                JSONObject jsonObject = JSONObject.parseObject(result).getJSONObject("data");
                JSONArray list = jsonObject.getJSONArray("list");
                productList.clear();
                if (list != null && list.size() >= 1) {
                    rl_select_product.setVisibility(View.VISIBLE);
                    Product product = new Product();
                    JSONObject product1 = list.getJSONObject(0);
                    product.setId(product1.getString("productId"));//产品Id
                    product.setProductName(product1.getString("productName"));//产品名称
                    product.setProductFactory(product1.getString("productFactory"));//产品厂家
                    product.setAuthFlag(product1.getString("authFlag"));//领取状态
                    productList.add(product);
                    int count = jsonObject.getInteger("count");
                    if (count == 1) {
                        tv_product.setText(productList.get(0).getProductName());
                    } else {
                        tv_product.setText(count + "");
                    }
                } else {
                    rl_select_product.setVisibility(View.GONE);
                }

            }

            @Override
            public void failure(Exception e) {

            }
        });
        // The file count label is set whenever data exists; the row is shown and fileList rebuilt
        // only for a positive count.
        OkHttpUtils.getInstance(this).doGet("api/task/getTaskFile", params1, new OkHttpUtils.OkHttpCallBackLinener() {
            @Override
            public void success(String result) {
                JSONObject jsonObject = JSONArray.parseObject(result).getJSONObject("data");
                if (null != jsonObject) {
                    int count = jsonObject.getIntValue("count");
                    tv_file.setText(count + "");
                    if (count > 0) {
                        rl_select_file.setVisibility(View.VISIBLE);
                        JSONArray list = jsonObject.getJSONArray("list");
                        fileList = new ArrayList<>();
                        for (int i = 0; i < list.size(); i++) {
                            File file = new File();
                            JSONObject jsonObject1 = (JSONObject) list.get(i);
                            file.setFileName(jsonObject1.getString("fileName"));//文件名
                            file.setStorePath(jsonObject1.getString("storePath"));//文件保存最终地址
                            file.setStoreMinPath(jsonObject1.getString("storeMinPath"));//文件缩略图
                            file.setProductName(jsonObject1.getString("productName"));//文件产品名
                            file.setProductId(jsonObject1.getString("productId"));//文件产品ID
                            file.setFileSuffix(jsonObject1.getString("fileSuffix"));//文件后缀
                            fileList.add(file);
                        }
                    } else {
                        rl_select_file.setVisibility(View.GONE);
                    }
                }

            }

            @Override
            public void failure(Exception e) {

            }
        });
        // Loads the feedback types under dictionary type "feekback". Each item starts unchecked,
        // so a reload drops the selection highlight while feedback keeps the earlier label.
        OkHttpUtils.getInstance(this).doGet("api/utils/v2/getDictByKey", "type=feekback", new OkHttpUtils.OkHttpCallBackLinener() {
            @Override
            public void success(String result) {
                JSONObject jsonObject = JSONObject.parseObject(result);
                JSONArray array = jsonObject.getJSONArray("data");
                if (array != null) {
                    list.clear();
                    for (Object o : array) {
                        TaskFeedBackItem item = new TaskFeedBackItem();
                        JSONObject object = (JSONObject) o;
                        String id = object.getString("id");
                        String value = object.getString("value");
                        String label = object.getString("label");
                        item.setId(id);
                        item.setValue(value);
                        item.setLabel(label);
                        item.setChecked(false);
                        list.add(item);
                    }

                }
                // initData normally created adapter already, so this usually only refreshes it.
                if (adapter == null) {
                    adapter = new MyAdapter();
                    recyclerView.setAdapter(adapter);
                } else {
                    adapter.notifyDataSetChanged();
                }

            }

            @Override
            public void failure(Exception e) {

            }
        });


    }

    /**
     * 审核状态弹框
     */
    private CustomDialog showReserveDialog(String s1, String s2, String s3) {
        // Fills three message lines of the shared layout; the confirm button only dismisses.
        return CustomDialog
                .show((AppCompatActivity) mContext, R.layout.dialog_message_i_know, (dialog, view) -> {
                    TextView tv_i_know = view.findViewById(R.id.tv_confirm);
                    TextView tv_message1 = view.findViewById(R.id.tv_message1);
                    TextView tv_message2 = view.findViewById(R.id.tv_message2);
                    TextView tv_message3 = view.findViewById(R.id.tv_message3);
                    tv_message1.setText(s1);
                    tv_message2.setText(s2);
                    tv_message3.setText(s3);
                    tv_i_know.setOnClickListener(view1 -> dialog.doDismiss());
                });
    }

    /**
     * 计算两个经纬度之间的距离(单位：米)
     *
     * @param lat1
     * @param lng1
     * @param lat2
     * @param lng2
     * @return
     */
    public static double getDistance(double lat1, double lng1, double lat2,
                                     double lng2) {
        // Haversine great-circle distance: angular distance times EARTH_RADIUS gives kilometres,
        // rounded to 4 decimals, then times 1000 for metres. Example: points 0.001° apart in
        // latitude on one meridian give 0.001·π/180 ≈ 1.745e-5 rad, ×6378.137 ≈ 0.111318 km,
        // rounded to 0.1113 and returned as about 111.3 m.
        double radLat1 = rad(lat1);
        double radLat2 = rad(lat2);
        double difference = radLat1 - radLat2;
        double mdifference = rad(lng1) - rad(lng2);
        double distance = 2 * Math.asin(Math.sqrt(Math.pow(Math.sin(difference / 2), 2)
                + Math.cos(radLat1) * Math.cos(radLat2) * Math.pow(Math.sin(mdifference / 2), 2)));
        distance = distance * EARTH_RADIUS;
        distance = Math.round(distance * 10000) / 10000.0;
        return distance * 1000;
    }

    /**
     * 改变窗口透明度
     *
     * @param bgcolor 透明度
     */
    private void darkenBackground(Float bgcolor) {
        // Sets the window alpha and dim flag. Callers pass 0.6 when a popup opens and 1 when it is
        // dismissed.
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = bgcolor;
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        getWindow().setAttributes(lp);
    }

    /**
     * 号码中间位数用*代替
     *
     * @param phone
     * @return
     */
    private String getHide(String phone) {
        // Returns only the masking run, one asterisk per digit beyond seven. An 11-digit number
        // yields four asterisks; seven digits or fewer yield an empty string. The caller adds the
        // first three and last four digits around it.
        int length = phone.length();
        if (length > 7) {
            StringBuilder builder = new StringBuilder();
            int l = length - 7;
            for (int i = 0; i < l; i++) {
                builder.append("*");
            }
            return builder.toString();
        } else {
            return "";
        }
    }

    public void showCallPopWindow(String phone) {
        darkenBackground(0.6f);
        View contentView = LayoutInflater.from(FeedbackTaskActivity.this).inflate(R.layout.call, null);
        TextView tv_cancel = contentView.findViewById(R.id.tv_cancel);
        TextView tv_call = contentView.findViewById(R.id.tv_call);

        // An 11-digit number shows its first 3 digits, 4 asterisks and its last 4 digits.
        String hidePhone = phone.substring(0, 3) + getHide(phone) + phone.substring(phone.length() - 4);
        tv_call.setText("呼叫  " + hidePhone);

        RelativeLayout rl_call = contentView.findViewById(R.id.rl_call);
        // A bottom sheet 400 pixels high. Focusable and outside-touchable, so a tap outside
        // dismisses it and the dismiss listener restores full brightness.
        mPopupWindow = new PopupWindow(contentView,
                ViewGroup.LayoutParams.MATCH_PARENT, 400);
        mPopupWindow.setFocusable(true);
        mPopupWindow.setOutsideTouchable(true);
        mPopupWindow.showAtLocation(getWindow().getDecorView(),
                Gravity.BOTTOM | Gravity.END,  /**设置PopupWindow显示的位置*/
                0, /**X坐标**/
                0); /**Y坐标**/
        mPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                darkenBackground(1f);
            }
        });
        tv_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                if (mPopupWindow != null) {
                    mPopupWindow.dismiss();
                }
            }
        });
        // Dialing goes through needCallPhone, so the permission request runs and callFlag is set
        // for the call log upload.
        rl_call.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPopupWindow.dismiss();
                needCallPhone(phone);
            }
        });
    }

    /**
     * The picked contact comes back in onActivityResult under request code 2000 and fills
     * et_phone, the field of the most recent unbound-phone popup.
     */
    public void checkAddress() {
        //从联系人中拿到选择的联系人
        startActivityForResult(new Intent(mContext, AddressBookActivity.class), 2000);
    }

    /**
     * Shown when the customer has no stored phone. The user types or picks a number, which is
     * bound to the customer on the server before dialing.
     */
    public void showUnCallPopWindow(String id, String cusName) {
        darkenBackground(0.6f);
        View contentView = LayoutInflater.from(FeedbackTaskActivity.this).inflate(R.layout.uncall, null);
        TextView tv_cancel = contentView.findViewById(R.id.tv_cancel);
        TextView tv_pop_title = contentView.findViewById(R.id.tv_pop_title);
        TextView tv_call = contentView.findViewById(R.id.tv_call);
        et_phone = contentView.findViewById(R.id.et_phone);
        et_phone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }


            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        ImageView iv_address_book = contentView.findViewById(R.id.iv_address_book);

        tv_pop_title.setText("客户：" + cusName);
        mPopupWindow = new PopupWindow(contentView,
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        mPopupWindow.setFocusable(true);
        mPopupWindow.setOutsideTouchable(true);
        mPopupWindow.showAtLocation(getWindow().getDecorView(),
                Gravity.CENTER,  /**设置PopupWindow显示的位置*/
                0, /**X坐标**/
                0); /**Y坐标**/
        /**
         * 设置PopupWindow消失监听器OnDismissListener
         */
        mPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                darkenBackground(1f);
            }
        });

        iv_address_book.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                checkAddress();
            }
        });

        tv_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                if (mPopupWindow != null) {
                    mPopupWindow.dismiss();
                }
            }
        });
        tv_call.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Spaces are removed before checking; an empty or non-mobile number leaves the
                // popup open without any message.
                String phone = et_phone.getText().toString().trim().replaceAll(" ", "");
                if (TextUtils.isEmpty(phone)) return;
                if (!CheckPhoneUtils.isMobileNO(phone)) return;
                mPopupWindow.dismiss();
                Map<String, String> map = new HashMap<>();
                map.put("id", id);
                map.put("phone", phone);
                // The call starts only after the server confirms the binding; a failed binding
                // shows its message and places no call.
                OkHttpUtils_.getInstance(mContext).doPost("api/phone/bingCusPhone", map, true, new OkHttpUtils_.OkHttpCallBackLinener() {
                    @Override
                    public void failure(String result) {
                        UIUtils.showToast("" + result);
                    }

                    @Override
                    public void success(String result) {
                        if (JsonUtils.getFeedBackStatus(result)) {
                            needCallPhone(phone);
                        } else {
                            UIUtils.showToast("" + JsonUtils.getFeedBackMessage(result));
                        }
                    }
                });
            }
        });
    }

    /**
     * 监听
     */
    @Override
    protected void initListener() {
        // bohao starts the same customer phone lookup that goCall triggers automatically.
        iv_address.setOnClickListener(view -> showOrgMap());
        bohao.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                requestCusPhone();
            }
        });
        //底部弹框取消按钮
        iv_bottom.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Cancelling the sheet discards the pending label choice and leaves the text field
                // untouched.
                tempList.clear();
                tv_sure.setText("确定(" + tempList.size() + ")");
                rl_bottom.setVisibility(View.GONE);
                //隐藏遮罩
                new Thread() {
                    @Override
                    public void run() {
                        super.run();
                        try {
                            Thread.sleep(10);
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
        //底部弹框确定按钮，把选中的标签填入输入框
        tv_sure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Appends each chosen label on its own line after the existing text. Layout mode
                // clears the text first, so only the chosen labels remain. Example: text "a" with
                // labels x and y becomes a, line break, x, line break, y, line break.
                if (tempList.size() != 0) {
                    if (companyType == 1) {
                        et_task_describle.setText("");
                    }
                    String s = "" + et_task_describle.getText().toString().trim();
                    if (!TextUtils.isEmpty(s)) {
                        s = s + "\r\n";
                    }
                    StringBuilder s1 = new StringBuilder();
                    for (int i = 0; i < tempList.size(); i++) {
                        s1.append(tempList.get(i) + "\r\n");
                    }
                    et_task_describle.setText(s + s1.toString());
                }
                tempList.clear();
                tv_sure.setText("确定(" + tempList.size() + ")");
                rl_bottom.setVisibility(View.GONE);
                //隐藏遮罩
                new Thread() {
                    @Override
                    public void run() {
                        super.run();
                        try {
                            Thread.sleep(10);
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

        // When the keyboard opens, scrolls by the content height minus the viewport height, so the
        // input at the end stays visible; nothing scrolls if the content fits.
        KeyboardChangeListener keyboardChangeListener = new KeyboardChangeListener(this);
        //实现输入法弹出时布局的滚动效果
        keyboardChangeListener.setKeyBoardListener((isShow, keyboardHeight) -> {
            if (isShow) {
                int scroll = ll_scroll.getMeasuredHeight() - scrollView.getHeight();
                if (scroll > 0) {
                    scrollView.scrollTo(0, scroll);
                }
            }
        });

        // Products and files are listed for the main task on follow-along visits, matching the ids
        // used in getTaskDescribe.
        rl_select_product.setOnClickListener(view -> {
            Intent intent = new Intent(FeedbackTaskActivity.this, ShowTaskProductsActivity.class);
            String planTaskId = (task.getMainTaskId() != null) && (!TextUtils.isEmpty(task.getMainTaskId())) ? task.getMainTaskId() : task.getId();
            //获取产品列表
            intent.putExtra("postParam", "id=" + planTaskId);
            intent.putExtra("orgType", task.getOrgType());
            startActivity(intent);
        });

        rl_select_file.setOnClickListener(view -> {
            Intent intent = new Intent(FeedbackTaskActivity.this, SeeSelectFileActivity.class);
            String planTaskId = task.getMainTaskId() != null && !TextUtils.isEmpty(task.getMainTaskId()) ? task.getMainTaskId() : task.getId();
            //获取文件列表
            intent.putExtra("postParam", "id=" + planTaskId);
            startActivity(intent);
        });

    }

    /**
     * 组织地址定位
     */
    private void showOrgMap() {
        String deviceLat1 = this.deviceLat;
        String deviceLon1 = this.deviceLon;
        // Null, "0", "null" and any other text that is not a number all count as missing
        // terminal coordinates.
        if ((deviceLat1 == null) || (deviceLon1 == null) || "0".equals(deviceLat1) || "0".equals(deviceLon1) || "null".equals(deviceLat1) || "null".equals(deviceLon1) || StringsKt.toDoubleOrNull(deviceLat1) == null || StringsKt.toDoubleOrNull(deviceLon1) == null) {
            MyDialogView.getInstance().showTipDialog(mContext, "暂无" + task.getOrgName() + "终端位置信息，请联系管理员核实", null);
        } else {
            // The checks above guarantee both coordinates parse as numbers here.
            MapDialogActivity.jumpActivity(mContext,
                    Double.parseDouble(this.deviceLat),
                    Double.parseDouble(this.deviceLon),
                    "当前终端:   " + tv_sustomer_name.getText().toString(), task.getOrgType(), 0);
        }
    }

    /**
     * 查询客户电话
     */
    private void requestCusPhone() {
        // Posts the customer id with the bearer token. With at least one stored number, the user
        // picks one in CallListDialogActivity under request 1111; otherwise the bind-and-call
        // popup opens. RxLife ties the subscription to this activity's lifecycle.
        String customerId = task.getCusId();
        String cusName = task.getCusName();
        RxHttp.postForm(AppConst.BASE_URL + "api/customer/queryCusPhoByCusId")
                .addHeader("Authorization", "Bearer " + AppConst.TOKEN)
                .add("id", "" + customerId)
                .asString()
                .observeOn(AndroidSchedulers.mainThread())
                .as(RxLife.as(this))
                .subscribe(new Consumer<String>() {
                    @Override
                    public void accept(String result) {
                        CustomerPhoneListBean bean = new Gson().fromJson(result, CustomerPhoneListBean.class);
                        if (bean.meta.success && bean.data != null && bean.data.size() > 0) {
                            //选择客户电话
                            Intent intent = new Intent(mContext, CallListDialogActivity.class);
                            intent.putExtra("bean", bean);
                            intent.putExtra("customerId", customerId);
                            startActivityForResult(intent, 1111);
                        } else {
                            showUnCallPopWindow(customerId, cusName);
                        }
                    }
                }, e -> {
                    UIUtils.showToast("错误：" + e.getMessage());
                });
    }

    //仅提交反馈
    public void feedBackOnly(boolean b) {
        // Submits feedback without signing out, used for phone visits. b marks a forced submit by
        // adding firstOrE=1.
        String id = task.getId();
        String s = et_task_describle.getText().toString().trim();//tv_sumup
        // Summaries longer than 500 characters are cut to their first 499; a 600-character text is
        // sent as 499.
        if (!TextUtils.isEmpty(s) && s.length() > 500) {
            s = s.substring(0, 499);
        }
        // Layout mode enforces only the text field's required flag. The other mode requires a
        // feedback type and prefixes its bracketed label.
        if (companyType == 1) {
            if (TextUtils.isEmpty(s) && wordIsRequired == 1) {
                UIUtils.showToast(wordIsRequiredContent + "必填");
                tv_right.setClickable(true);
                return;
            }
        } else {
            if (feedback == null) {
                Toast.makeText(FeedbackTaskActivity.this, "请选择反馈类型", Toast.LENGTH_LONG).show();
                tv_right.setClickable(true);
                return;
            } else {
                s = feedback + "  " + s;
            }
        }
        Map<String, String> params = new HashMap<>();
        params.put("id", id);
        params.put("feedbackId", feedbackId);
        params.put("sumUp", s);
        params.put("signOutLat", String.valueOf(AppConst.LATITUDE));
        params.put("signOutLon", String.valueOf(AppConst.LONGITUDE));
        if (b) {
            params.put("firstOrE", "1");
        }
        signOut_(params);
    }

    /**
     * 提交反馈（不签退）
     *
     * @param params
     */
    private void signOut_(Map<String, String> params) {
        // A failed meta shows the server message with the returned data labelled as sensitive
        // words, and re-enables the button. Success clears the draft, records the customer locally
        // and flags the task list for refresh before finishing.
        OkHttpUtils.getInstance(this).doPost("api/task/v2/updateTaskBack", params, new OkHttpUtils.OkHttpCallBackLinener() {
            @Override
            public void success(String result) {
                JSONObject jsonObject = JSONObject.parseObject(result);
                JSONObject meta = jsonObject.getJSONObject("meta");
                if (!meta.getBoolean("success")) {
                    tv_right.setClickable(true);
                    String data = jsonObject.getString("data");

                    UIUtils.showToast(meta.getString("message") + "\r\n敏感词是:" + data);
                } else {
                    //如果返回true,就把草稿清除了
                    SharedPreferencesUtil.remove(mContext, saveDraftKey);
                    // A local Customer record with today's date is stored for this customer and
                    // terminal under the current user.
                    Customer customer = new Customer(null, task.cusId, task.orgId, AppConst.USER.getId(), AndroidUtils.getCurrentTimeYMD());
                    GreenDaoManager.getInstance().addFbCustomer(customer);
                    if (isCallTaskFlag) {
                        EventBus.getDefault().post("showHome");
                        Intent intent = new Intent(mContext, MainActivity.class);
                        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        startActivity(intent);
                        UIUtils.showToast("提交成功");
                    } else {
                        UIUtils.showToast("反馈成功");
                    }
                    AppConst.NEEDFRESH = true;
                    AppConst.TASKPOSITION = position;
                    finish();
                }
            }

            @Override
            public void failure(Exception e) {
                tv_right.setClickable(true);
                // A transport failure reloads the task, so the screen shows whatever the server
                // kept.
                try {
                    getTaskDescribe();
                } catch (Exception exception) {
                    exception.printStackTrace();
                }
            }
        });
    }

    /**
     * 签退 提交并签退 (保存)
     */
    public void feedBackAndSignOut() {
        // Builds the full submit: id, feedbackId and current location, then either the pictures
        // and text (layout mode) or the typed feedback. Any failed check shows a toast, re-enables
        // the button and sends nothing.
        String id = task.getId();
        String s = et_task_describle.getText().toString().trim();//tv_sumup
        Map<String, String> params = new HashMap<>();
        params.put("id", id);
        params.put("feedbackId", feedbackId);
        params.put("signOutLat", String.valueOf(AppConst.LATITUDE));
        params.put("signOutLon", String.valueOf(AppConst.LONGITUDE));
        //是不是新的布局
        if (companyType == 1) {
            if (layoutPicList != null && layoutPicList.size() > 0) {
                // usedPicFromAlum is rebuilt on each attempt, so photos removed since the last
                // attempt are not marked.
                usedPicFromAlum.clear();
                for (LayoutItemBean layoutItemBean : layoutPicList) {
                    // Required picture fields need at least one uploaded URL; the first failing
                    // field stops the submit.
                    if (layoutItemBean.getIsRequired() == 1 && layoutItemBean.getPicUrlList().size() < 1) {
                        UIUtils.showToast(layoutItemBean.getFieldName() + "至少传一张");
                        tv_right.setClickable(true);
                        return;
                    }
                    if (layoutItemBean.getPicUrlList().size() > 0) {
                        // Each picture field is sent under its own picColumn key as the JSON built
                        // by getpicJson, with its picType as fb_type.
                        String picJson = getpicJson(layoutItemBean.getPicUrlList(), layoutItemBean.getPicNameList(), Integer.parseInt(layoutItemBean.getPicType()));
                        params.put(layoutItemBean.getPicColumn(), picJson);

                        List<String> picUrlList = layoutItemBean.getPicUrlList();
                        for (String address : picUrlList) {
                            // An album photo counts as used when its address equals a URL still in
                            // the field, so deleting it from the field before submitting leaves it
                            // unmarked.
                            for (IdsFormBean bean : selectedPicFromAlum) {
                                if (address.equals(bean.getAddress())) {
                                    usedPicFromAlum.add(bean);
                                }
                            }
                        }

                    }
                }
            }
            // The text check comes after the picture checks, so a missing picture is reported
            // first.
            if (TextUtils.isEmpty(s) && wordIsRequired == 1) {
                UIUtils.showToast(wordIsRequiredContent + "必填");
                tv_right.setClickable(true);
                return;
            }
            params.put("sumUp", s);
        } else {
            if (feedback == null) {
                Toast.makeText(FeedbackTaskActivity.this, "请选择反馈类型", Toast.LENGTH_LONG).show();
                tv_right.setClickable(true);
                return;
            } else {
                params.put("sumUp", feedback + "  " + s);
            }
        }
        if (!TextUtils.isEmpty(task.getLat()) && !TextUtils.isEmpty(task.getLon()) && !"null".equals(task.getLat()) && !"null".equals(task.getLon())) {
            getDistance(Double.parseDouble(task.getLat()), Double.parseDouble(task.getLon()), AppConst.LATITUDE, AppConst.LONGITUDE);
        }
        signOut(params);
    }

    /**
     * 签退
     *
     * @param params
     */
    private void signOut(Map<String, String> params) {
        // Same submit endpoint as signOut_, but success continues to album marking and the
        // sign-out call instead of finishing here.
        OkHttpUtils.getInstance(this).doPost("api/task/v2/updateTaskBack", params, new OkHttpUtils.OkHttpCallBackLinener() {
            @Override
            public void success(String result) {
                JSONObject jsonObject = JSONObject.parseObject(result);
                JSONObject meta = jsonObject.getJSONObject("meta");
                if (!meta.getBoolean("success")) {
                    tv_right.setClickable(true);
                    String data = jsonObject.getString("data");
                    UIUtils.showToast(meta.getString("message") + "\r\n敏感词是:" + data);
                } else {
                    SharedPreferencesUtil.remove(mContext, saveDraftKey);
                    Customer customer = new Customer(null, task.cusId, task.orgId, AppConst.USER.getId(), AndroidUtils.getCurrentTimeYMD());
                    GreenDaoManager.getInstance().addFbCustomer(customer);
                    // Either branch ends in signOutOnly, since markSelectPic calls it from both
                    // its success and error paths.
                    if (usedPicFromAlum.size() > 0) {
                        markSelectPic();
                    } else {
                        signOutOnly(false);
                    }
                }
            }

            @Override
            public void failure(Exception e) {
                tv_right.setClickable(true);
                try {
                    getTaskDescribe();
                } catch (Exception exception) {
                    exception.printStackTrace();
                }
            }
        });

    }


    /**
     * 标记已使用的相册图片
     */
    private void markSelectPic() {
        // Sends the used album entries as a JSON array of IdsFormBean. A failure is reported as an
        // analytics event with the user id and does not block sign-out.
        Gson gson = new Gson();
        String ids = gson.toJson(usedPicFromAlum);
        RxHttp.postForm(AppConst.BASE_URL + "api/album/modifyStatus")
                .addHeader("Authorization", "Bearer " + AppConst.TOKEN)
                .add("ids", ids)
                .asBaseBean(String.class)
                .observeOn(AndroidSchedulers.mainThread())
                .as(RxLife.as(this))
                .subscribe(response -> signOutOnly(false), e -> {
                    signOutOnly(false);
                    MobclickAgent.onEvent(LinkerApplication.getInstance(), "markPhotoFail", AppConst.USER.getId() + e.getMessage());
                });
    }

    /**
     * 签退
     */
    private void signOutOnly(boolean b) {
        // Signs out at the terminal given by the task's orgId. b selects the batch endpoint, which
        // the forced dialog passes through for task types 0 to 3.
        Map<String, String> params = new HashMap<>();
        params.put("signOutLat", String.valueOf(AppConst.LATITUDE));
        params.put("signOutLon", String.valueOf(AppConst.LONGITUDE));
        params.put("operaId", task.getOrgId());//拜访地点Id
        params.put("feedbackId", feedbackId);//反馈单Id
        params.put("id", task.getId());//拜访任务Id

        // qiangzhiFlag is set only by the forced sign-out dialog and stays set for later attempts
        // on this screen.
        if (qiangzhiFlag) {
            params.put("firstOrE", "1");
        }

        //当前位置不在终端范围内而备用定位在范围内时，用备用定位签退
        if (deviceLat != null && deviceLon != null && !"null".equals(deviceLat) && !"null".equals(deviceLon)
                && !MapUtils.contains(AppConst.LATITUDE, AppConst.LONGITUDE, Double.parseDouble(deviceLat), Double.parseDouble(deviceLon), task.getOrgType())
                && MapUtils.contains(AppConst.LATITUDE2, AppConst.LONGITUDE2, Double.parseDouble(deviceLat), Double.parseDouble(deviceLon), task.getOrgType())) {
            params.put("signOutLat", String.valueOf(AppConst.LATITUDE2));
            params.put("signOutLon", String.valueOf(AppConst.LONGITUDE2));
        }
        LogUtils.eMap(params);
        String stringBuilder = b ? "api/SignInOrOut/miniSignOutBatch" : "api/SignInOrOut/miniSignOut";
        OkHttpUtils.getInstance(this).doPost(stringBuilder, params, new OkHttpUtils.OkHttpCallBackLinener() {
            @Override
            public void success(String result) {
                AppConst.NEEDFRESH = true;//任务列表刷新
                LogUtils.e(this, result);
                // On failure, codes 2005001 and 2005005 open the forced sign-out dialog while
                // other codes only show the message; the task is reloaded in both cases.
                if (!JsonUtils.getInstance().getFeedBackStatus(result)) {
                    tv_right.setClickable(true);
                    int feedBackCode = JsonUtils.getInstance().getFeedBackCode(result);
                    String feedBackMessage = JsonUtils.getInstance().getFeedBackMessage(result);
                    if (2005001 == feedBackCode || 2005005 == feedBackCode) {
                        showQiangzhiDialog(result);
                    } else {
                        UIUtils.showToast(feedBackMessage);
                    }
                    getTaskDescribe();
                } else {
                    //如果不是强制签退就需要保存时间
                    if (!qiangzhiFlag) {
                        saveSignOutTime();
                    }
                    // Success flags the list for refresh and finishes; the sign time is saved only
                    // for non-forced sign-outs.
                    Toast.makeText(FeedbackTaskActivity.this, "签出成功", Toast.LENGTH_LONG).show();
                    AppConst.TASKPOSITION = position;
                    finish();
                }


            }

            @Override
            public void failure(Exception e) {
                tv_right.setClickable(true);
            }
        });
    }

    /**
     * Stores one record under the fixed key "orgSignTimeBean", so each normal sign-out replaces
     * the previous one. The time is the current clock in milliseconds.
     */
    private void saveSignOutTime() {
        long signInTime = System.currentTimeMillis();
        OrgSignTimeBean orgSignTimeBean = new OrgSignTimeBean();
        orgSignTimeBean.setOrgId(task.getOrgId());
        orgSignTimeBean.setOrgType(task.getOrgType());
        orgSignTimeBean.setUserId(AppConst.USER.getId());
        orgSignTimeBean.setSignTime(signInTime);
        Gson gson = new Gson();
        String s1 = gson.toJson(orgSignTimeBean);
        SharedPreferencesUtil.saveStringData(mContext, "orgSignTimeBean", s1);
    }

    /**
     * Requests the call, contacts and call log permissions together. Only when all are granted
     * does it set callFlag and dial, so MyPhoneListener reads the call log only for calls started
     * here.
     */
    private void needCallPhone(final String phone) {
        PermissionX.init(this)
                .permissions(Manifest.permission.CALL_PHONE, Manifest.permission.READ_CONTACTS, Manifest.permission.READ_CALL_LOG)
                .onExplainRequestReason(
                        (ExplainScope scope, List<String> deniedList, boolean beforeRequest) ->
                                scope.showRequestReasonDialog(deniedList, "即将申请的权限是程序必须依赖的权限", "我已明白"))
                .onForwardToSettings(
                        (ForwardScope scope, List<String> deniedList) ->
                                scope.showForwardToSettingsDialog(deniedList, getResources().getString(R.string.permission_call), "去设置", "暂不开启"))
                .request((allGranted, grantedList, deniedList) -> {
                    if (allGranted) {
                        callFlag = true;
                        LinkerHelper.call(this, phone);
                    }
                });
    }

    /**
     * Linear equality search over the list; an entry that is null would throw.
     */
    private boolean isInclude(List<String> list, String text) {
        for (int i = 0; i < list.size(); i++) {
            if (list.get(i).equals(text)) {
                return true;
            }
        }
        return false;
    }

    //底部弹框标签列表
    class LabelAdapter extends RecyclerView.Adapter<LabelAdapter.MyViewHolder> {

        @Override
        public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(FeedbackTaskActivity.this).inflate(R.layout.list_feedback_label_item, parent, false);
            return new MyViewHolder(view);
        }

        class MyViewHolder extends RecyclerView.ViewHolder {
            private TextView tv;
            private RelativeLayout rl;

            public MyViewHolder(View itemView) {
                super(itemView);
                tv = itemView.findViewById(R.id.tv);
                rl = itemView.findViewById(R.id.rl);
            }
        }

        /**
         * A label is highlighted when its text is in tempList, so labels with the same text
         * highlight together.
         */
        @Override
        public void onBindViewHolder(LabelAdapter.MyViewHolder holder, int position) {
            holder.tv.setTextColor(Color.BLACK);
            if (tempList.size() != 0) {
                for (int i = 0; i < tempList.size(); i++) {
                    if (tempList.get(i).equals(labelList.get(position))) {
                        holder.tv.setTextColor(getResources().getColor(R.color.defult_color));
                    }
                }
            }
            holder.tv.setText(labelList.get(position));
            holder.rl.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // With chooseType 1, a tap replaces the selection and redraws all rows.
                    // Otherwise the tapped row toggles in place, and removal goes by text, so one
                    // tap removes one matching entry.
                    if (chooseType == 1) {
                        tempList.clear();
                        tempList.add(labelList.get(position));
                        LabelAdapter.this.notifyDataSetChanged();
                    } else {
                        if (tempList.size() != 0) {
                            if (isInclude(tempList, labelList.get(position))) {
                                holder.tv.setTextColor(Color.BLACK);
                                tempList.remove(labelList.get(position));
                            } else {
                                holder.tv.setTextColor(getResources().getColor(R.color.defult_color));
                                tempList.add(labelList.get(position));
                            }
                        } else {//集合为空
                            holder.tv.setTextColor(getResources().getColor(R.color.defult_color));
                            tempList.add(labelList.get(position));
                        }
                    }

                    // The button shows plain text when nothing is selected and the count
                    // otherwise; three picks show 确定(3).
                    if (tempList.size() == 0) {
                        tv_sure.setText("确定");
                    } else {
                        tv_sure.setText("确定(" + tempList.size() + ")");
                    }
                }
            });
        }

        @Override
        public int getItemCount() {
            return labelList.size();
        }
    }


    /**
     * Chips for either the layout summary types (childlist, when companyType is 1) or the
     * dictionary feedback types (list); getItemCount picks the same list as onBindViewHolder.
     */
    public class MyAdapter extends RecyclerView.Adapter<MyAdapter.MyViewHolder> {

        class MyViewHolder extends RecyclerView.ViewHolder {
            private TextView tv;
            private RelativeLayout ll;
            private ImageView iv;
            private RelativeLayout rl_root;

            public MyViewHolder(View itemView) {
                super(itemView);
                tv = itemView.findViewById(R.id.tv);
                iv = itemView.findViewById(R.id.iv);
                ll = itemView.findViewById(R.id.ll);
                rl_root = itemView.findViewById(R.id.rl_root);
            }
        }

        @Override
        public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(FeedbackTaskActivity.this).inflate(R.layout.list_feedback_item, parent, false);
            return new MyViewHolder(view);
        }

        @Override
        public void onBindViewHolder(MyViewHolder holder, int position) {
            // With companyType 1 and an empty childlist there are no rows at all, because
            // getItemCount returns childlist's size.
            if (companyType == 1 && childlist != null && childlist.size() > 0) {
                holder.tv.setText(childlist.get(position).getFieldName());
                if (!childlist.get(position).isChecked()) {
                    setUnChecked(holder.ll, holder.tv, holder.iv);
                } else {
                    setChecked(holder.ll, holder.tv, holder.iv);
                }
                holder.rl_root.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // labelList is cleared and the old sheet notified before the new request,
                        // so stale labels vanish while the new ones load.
                        labelList.clear();
                        if (adapter1 != null) {
                            adapter1.notifyDataSetChanged();
                        }
                        for (int i = 0; i < childlist.size(); i++) {
                            childlist.get(i).setChecked(false);
                        }
                        childlist.get(position).setChecked(true);
                        MyAdapter.this.notifyDataSetChanged();//刷新选中状态
                        //切换类型时清空输入
                        if (!childlist.get(position).getSummaryType().equals(summaryType)) {
                            summaryType = childlist.get(position).getSummaryType();
                            feedbackId = childlist.get(position).getDictId();
                            et_task_describle.setText("");
                        }

                        rl_bottom.setVisibility(View.VISIBLE);
                        v_dark.setVisibility(View.VISIBLE);
                        tv_bottom.setText(childlist.get(position).getFieldName() + "标签");
                        String v1;
                        // In layout mode summaryType was just set above, so the summary dictionary
                        // type is used; the "feekback_" form applies only when summaryType is
                        // empty.
                        if (companyType == 1 && !TextUtils.isEmpty(summaryType)) {
                            v1 = "type=" + summaryType;
                        } else {
                            v1 = "type=feekback_" + list.get(position).getValue();
                        }
                        OkHttpUtils.getInstance(FeedbackTaskActivity.this).doGet("api/utils/v2/getDictByKey", v1, new OkHttpUtils.OkHttpCallBackLinener() {
                            @Override
                            public void success(String result) {
                                if (JsonUtils.getInstance().getFeedBackStatus(result)) {
                                    JSONObject jsonObject = JSONObject.parseObject(result);
                                    JSONArray jsonArray = jsonObject.getJSONArray("data");
                                    if (jsonArray != null && jsonArray.size() != 0) {
                                        for (int i = 0; i < jsonArray.size(); i++) {
                                            JSONObject o = (JSONObject) jsonArray.get(i);
                                            String str = o.getString("label");
                                            labelList.add(str);
                                        }
                                        // A fresh LabelAdapter is attached once labels arrive. An
                                        // empty response leaves the previous adapter, which now
                                        // shows the cleared list.
                                        adapter1 = new LabelAdapter();
                                        rv_bottom.setAdapter(adapter1);
                                    }
                                }
                            }

                            @Override
                            public void failure(Exception e) {

                            }
                        });
                    }
                });
            } else {
                holder.tv.setText(list.get(position).getLabel());//设置标签字
                // Types with value "3" or "4" use the red style; the rest are green when selected
                // and grey when not.
                if ("4".equals(list.get(position).getValue()) || "3".equals(list.get(position).getValue())) {
                    if (!list.get(position).isChecked()) {
                        setMarkUnChecked(holder.ll, holder.tv, holder.iv);
                    } else {
                        setMarkChecked(holder.ll, holder.tv, holder.iv);
                    }
                } else {
                    if (!list.get(position).isChecked()) {
                        setUnChecked(holder.ll, holder.tv, holder.iv);
                    } else {
                        setChecked(holder.ll, holder.tv, holder.iv);
                    }
                }
                holder.rl_root.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        labelList.clear();
                        // The bracketed label is what the submit paths prefix to the summary.
                        feedback = "【" + list.get(position).getLabel() + "】";
                        if (adapter1 != null) {
                            adapter1.notifyDataSetChanged();
                        }
                        for (int i = 0; i < list.size(); i++) {
                            list.get(i).setChecked(false);
                        }
                        list.get(position).setChecked(true);
                        MyAdapter.this.notifyDataSetChanged();//刷新选中状态
                        // Switching to another type takes that type's id as feedbackId and clears
                        // the text; re-tapping the same type keeps both.
                        if (!list.get(position).getValue().equals(tabType)) {
                            feedbackId = list.get(position).getId();
                            tabType = list.get(position).getValue();
                            et_task_describle.setText("");
                        }


                        rl_bottom.setVisibility(View.VISIBLE);
                        v_dark.setVisibility(View.VISIBLE);
                        tv_bottom.setText(list.get(position).getLabel() + "标签");
                        String v1;
                        if (companyType == 1 && !TextUtils.isEmpty(summaryType)) {
                            v1 = "type=" + summaryType;
                        } else {
                            v1 = "type=feekback_" + list.get(position).getValue();
                        }
                        OkHttpUtils.getInstance(FeedbackTaskActivity.this).doGet("api/utils/v2/getDictByKey", v1, new OkHttpUtils.OkHttpCallBackLinener() {
                            @Override
                            public void success(String result) {
                                if (JsonUtils.getInstance().getFeedBackStatus(result)) {
                                    JSONObject jsonObject = JSONObject.parseObject(result);
                                    JSONArray jsonArray = jsonObject.getJSONArray("data");
                                    if (jsonArray != null && jsonArray.size() != 0) {
                                        for (int i = 0; i < jsonArray.size(); i++) {
                                            JSONObject o = (JSONObject) jsonArray.get(i);
                                            String str = o.getString("label");
                                            labelList.add(str);
                                        }
                                        adapter1 = new LabelAdapter();
                                        rv_bottom.setAdapter(adapter1);
                                    }
                                }
                            }

                            @Override
                            public void failure(Exception e) {

                            }
                        });
                    }
                });

            }
        }

        /**
         * 将图片状态设置对勾样式——绿
         *
         * @param rl
         * @param tv
         * @param iv
         */
        private void setChecked(RelativeLayout rl, TextView tv, ImageView iv) {
            rl.setBackgroundResource(R.mipmap.lvkuang);
            tv.setTextColor(Color.WHITE);
            iv.setImageResource(R.mipmap.baifangtubiao_xuanzhong);
        }

        /**
         * 将图片状态设置对勾样式——红
         *
         * @param rl
         * @param tv
         * @param iv
         */
        private void setMarkChecked(RelativeLayout rl, TextView tv, ImageView iv) {
            rl.setBackgroundResource(R.mipmap.hongkuang);
            tv.setTextColor(Color.WHITE);
            iv.setImageResource(R.mipmap.baifangtubiao_xuanzhong);
        }

        /**
         * 图片状态未选中
         *
         * @param rl
         * @param tv
         * @param iv
         */
        private void setUnChecked(RelativeLayout rl, TextView tv, ImageView iv) {
            rl.setBackgroundResource(R.mipmap.huikuang);
            tv.setTextColor(Color.BLACK);
            iv.setImageResource(R.mipmap.baifanganniu_moren);
        }

        /**
         * Unselected style for the red types "3" and "4": red outline, red text and red icon.
         */
        private void setMarkUnChecked(RelativeLayout rl, TextView tv, ImageView iv) {
            rl.setBackgroundResource(R.mipmap.hongsemiaobiankuang);
            tv.setTextColor(0xfffe5376);
            iv.setImageResource(R.mipmap.baifangbiaoshi_hongse);
        }

        @Override
        public int getItemCount() {
            // Must match the list onBindViewHolder indexes: childlist in layout mode, list
            // otherwise.
            if (companyType == 1) {
                return childlist.size();
            }
            return list.size();
        }
    }

    @Override
    protected CreateTaskPrensenter createPresenter() {
        return new CreateTaskPrensenter(this);
    }


    @Override
    public void onBackPressed() {
        // Both the back key and the toolbar arrow go through back, so draft saving is the same for
        // either.
        back();
    }

    @Override
    public boolean onKeyDown(int keyCode, @NonNull KeyEvent event) {
        // Consumes the back key here, so onBackPressed runs once per press.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            onBackPressed();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * 添加图片
     */
    private void addBitmapShoots(int feedbackPicPosition, boolean checkDistance) {
        // Returns silently when the location check fails. Without terminal coordinates, the
        // distance is measured to latitude 0, longitude 0.
        if (!MyPermissionHelper.checkLatLon((AppCompatActivity) mContext)) return;
        double mLat1 = 0;
        double mLon1 = 0;
        if (deviceLat != null && deviceLon != null) {
            mLat1 = Double.parseDouble(deviceLat);
            mLon1 = Double.parseDouble(deviceLon);
        }
        double distance = MapUtils.getDistance(AppConst.LATITUDE, AppConst.LONGITUDE, mLat1, mLon1);
        // checkDistance false (after a place was picked) forces the radius to 0, so the camera
        // opens without a range check; true compares the real distance with the org type's radius.
        double radius = checkDistance ? distance : 0;

        if (radius <= getRadiusByOrgType(task.getOrgType())) {
            // A shot taken inside the range is stamped with the terminal name instead of the
            // located address.
            if (checkDistance) {
                String orgName1 = tv_sustomer_name.getText().toString();
                if (!TextUtils.isEmpty(orgName1)) {
                    mapAddress = orgName1;
                }
            }
            // Newer platforms shoot into a content URI, older ones into a named file, and
            // onActivityResult reads back whichever was used. The picture type doubles as the
            // request code.
            if (LinkerHelper.highVersionCode()) {
                imageUri = PhotoBitmapUtils.getPhotoUri(this);
                PhotoUtils.takePhotos2(this, imageUri, feedbackPicPosition);
            } else {
                fileName = PhotoBitmapUtils.getPhotoFileName(this);
                PhotoUtils.takePhotos(this, fileName, feedbackPicPosition);
            }
        } else {
            // Out of range, the user may pick a place under request 1001; the picture type travels
            // along, so the result can retry the shot without the check.
            MyDialogView.getInstance().showConfirmDialog(this, "当前定位到的位置不在终端范围内，是否前往选择正确位置", new OnConfirmListener() {
                @Override
                public void onConfirm() {
                    Intent intent = new Intent(mContext, SelectAddressActivity2.class);
                    intent.putExtra("autoExtend", 0);
                    intent.putExtra("radius", AppConst.Sign_select_pic_distance);
                    intent.putExtra("feedbackPicPosition", feedbackPicPosition);
                    startActivityForResult(intent, 1001);
                }
            });
        }
    }

    /**
     * 根据当前终端类型返回半径距离
     *
     * @param orgType
     * @return
     */
    private double getRadiusByOrgType(String orgType) {
        // Empty or unknown org types fall back to the hospital radius.
        double radius = AppConst.Sign_distance_hospital;
        if (!TextUtils.isEmpty(orgType)) {
            switch (orgType) {
                case "individual":
                    radius = AppConst.Sign_distance_individual;
                    break;
                case "hospital":
                    radius = AppConst.Sign_distance_hospital;
                    break;
                case "pharmacy":
                    radius = AppConst.Sign_distance_pharmacy;
                    break;
                case "clinic":
                    radius = AppConst.Sign_distance_clinic;
                    break;
                case "market":
                    radius = AppConst.Sign_distance_market;
                    break;
                case "distributor":
                    radius = AppConst.Sign_distance_distributor;
                    break;
                default:
                    break;
            }
        }
        return radius;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request codes 2000, 1001 and 1111 are fixed; every other code is treated as a picture
        // type, so no picType may equal one of those three.
        if (resultCode == RESULT_OK) {
            if (2000 == requestCode) {
                if (data != null) {
                    PhoneBean phoneBean = (PhoneBean) data.getSerializableExtra("phoneBean");
                    // Dashes are stripped from the contact number; et_phone is the field of the
                    // last unbound-phone popup.
                    et_phone.setText(phoneBean.telPhone.replaceAll("-", "").trim());
                }
            } else if (1001 == requestCode) {
                if (data != null) {
                    PoiBean poiBean = (PoiBean) data.getSerializableExtra("poiBean");
                    if (poiBean != null) {
                        selectLatitude = Double.parseDouble(poiBean.getLocation().getLat());
                        selectLongitude = Double.parseDouble(poiBean.getLocation().getLng());
                        // 标题为空时取地址，否则拼接省市区+标题
                        if (TextUtils.isEmpty(poiBean.getTitle())) {
                            mapAddress = poiBean.getAddress() != null ? poiBean.getAddress() : "";
                        } else {
                            mapAddress = poiBean.getAdInfo().getCity() + poiBean.getAdInfo().getDistrict() + poiBean.getTitle();
                            if (!poiBean.getAdInfo().getProvince().equals(poiBean.getAdInfo().getCity())) {
                                mapAddress = poiBean.getAdInfo().getProvince() + poiBean.getAdInfo().getCity() + poiBean.getAdInfo().getDistrict() + poiBean.getTitle();
                            }
                        }
                        UIUtils.showToast("位置选择成功(" + mapAddress + ")");

                        // The shot is retried with the distance check off, since the user has
                        // chosen the location.
                        int feedbackPicPosition = data.getIntExtra("feedbackPicPosition", 0);
                        addBitmapShoots(feedbackPicPosition, false);
                    }
                }
            } else if (1111 == requestCode) {
                // Opens the masked call sheet for the number CallListDialogActivity returned under
                // "phone".
                String phoneNum = data.getStringExtra("phone");
                showCallPopWindow(phoneNum);
            } else {
                if (data != null) {
                    //从相册选的照片
                    @SuppressWarnings("unchecked") HashSet<PhotoBean> pics = (HashSet<PhotoBean>) data.getSerializableExtra("picUrlList");
                    //拍照返回的照片
                    List<Photo> easyPhotosResult = data.getParcelableArrayListExtra("keyOfEasyPhotosResult");
                    // Album picks arrive as a set of PhotoBean. Each is added to the field whose
                    // picType equals the request code, so the name and URL lists grow in step.
                    if (pics != null) {
                        for (LayoutItemBean layoutItemBean : layoutPicList) {
                            if (requestCode == Integer.parseInt(layoutItemBean.getPicType())) {
                                for (PhotoBean pic : pics) {
                                    layoutItemBean.getPicUrlList().add(pic.getAddress());
                                    layoutItemBean.getPicNameList().add(pic.getName());
                                }
                            }
                        }

                        //记录从相册选择的照片，提交时用于标记
                        for (PhotoBean pic : pics) {
                            // Every album pick is remembered with id, year and address;
                            // feedBackAndSignOut later keeps only those whose URLs are still
                            // present.
                            selectedPicFromAlum.add(new IdsFormBean(pic.getId(), pic.getWhichYear() + "", pic.getAddress()));
                        }

                    } else if (easyPhotosResult != null && easyPhotosResult.size() > 0 && (imageUri = easyPhotosResult.get(0).uri) != null) {
                        // A camera result delivered in the easy-photos list is rotated, stamped
                        // with mapAddress and uploaded; its URL is added later by
                        // getUploadFileInfo.
                        int orientation = 0;
                        Bitmap bitmap = null;
                        try {
                            orientation = PhotoUtils.getOrientation(FeedbackTaskActivity.this, imageUri);
                            // If the stream cannot be opened, the bitmap stays null and
                            // createPhoto2 receives null.
                            bitmap = BitmapFactory.decodeStream(getContentResolver().openInputStream(imageUri));
                        } catch (FileNotFoundException e) {
                            e.printStackTrace();
                        }
                        java.io.File photoFile = PhotoUtils.createPhoto2(FeedbackTaskActivity.this, bitmap, orientation, 0, mapAddress);
                        if (photoFile != null) {
                            PhotoUtils.upLoadFile(FeedbackTaskActivity.this, photoFile, requestCode);
                        }
                        if (taskLayoutAdapter != null) {
                            taskLayoutAdapter.notifyDataSetChanged();
                        }
                    }

                } else {
                    // With no Intent data, the camera wrote to the imageUri or fileName chosen in
                    // addBitmapShoots, selected by the same version check.
                    try {
                        java.io.File photoFile = null;
                        if (LinkerHelper.highVersionCode()) {
                            int orientation = PhotoUtils.getOrientation(FeedbackTaskActivity.this, imageUri);
                            if (imageUri != null) {
                                photoFile = PhotoUtils.createPhoto2(FeedbackTaskActivity.this, BitmapFactory.decodeStream(getContentResolver().openInputStream(imageUri)), orientation, 0, mapAddress);
                            }
                        } else {
                            photoFile = PhotoUtils.createPhoto(FeedbackTaskActivity.this, fileName, 0, mapAddress);
                        }

                        if (photoFile != null) {
                            PhotoUtils.upLoadFile(FeedbackTaskActivity.this, photoFile, requestCode);
                        }
                    } catch (FileNotFoundException e) {
                        e.printStackTrace();
                    }
                }
                // Refreshes the picture fields for album additions; uploaded photos refresh later
                // from getUploadFileInfo.
                if (taskLayoutAdapter != null) {
                    taskLayoutAdapter.notifyDataSetChanged();
                }
            }
        }
    }

    @Override
    public void getUploadFileInfo(String localPath, String serverPath, int picType) {
        // Upload callback. The server path is added to the URL list and the local path to the name
        // list of every field with the matching picType, keeping both lists the same length. The
        // refresh goes through runOnUiThread, so it also works when called from a background
        // thread.
        super.getUploadFileInfo(localPath, serverPath, picType);
        for (LayoutItemBean layoutItemBean : layoutPicList) {
            if (picType == Integer.parseInt(layoutItemBean.getPicType())) {
                LogJ.w("getUploadFileInfo: " + serverPath + "------" + localPath);
                layoutItemBean.getPicUrlList().add(serverPath);
                layoutItemBean.getPicNameList().add(localPath);
            }
        }
        runOnUiThread(() -> {
            if (taskLayoutAdapter != null) {
                taskLayoutAdapter.notifyDataSetChanged();
            }
        });
    }

    private void initAdapter() {
        // layoutPicList is shared by reference, so dealLayoutList and getUploadFileInfo only need
        // to notify this adapter.
        taskLayoutAdapter = new TaskLayoutAdapter(layoutPicList);
        LinearLayoutManager linearLayoutManager1 = new LinearLayoutManager(FeedbackTaskActivity.this);
        rvPic.setLayoutManager(linearLayoutManager1);
        rvPic.setAdapter(taskLayoutAdapter);
    }

    private class TaskLayoutAdapter extends BaseQuickAdapter<LayoutItemBean, BaseViewHolder> {
        public TaskLayoutAdapter(List<LayoutItemBean> data) {
            super(R.layout.item_feedback_layout, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, LayoutItemBean item) {

            // The required marker is hidden unless isRequired is 1.
            helper.setText(R.id.tv_title, item.getFieldName()).setGone(R.id.tv_bitian, item.getIsRequired() != 1);
            RecyclerView rv_item = helper.getView(R.id.rv_item);
            // A fresh four-column picture grid is built on each bind, with picLimit passed to its
            // adapter.
            AlbumSelectedShowAdapter selectedShowAdapter = new AlbumSelectedShowAdapter(mContext, item.getPicUrlList(), item.getPicLimit());
            rv_item.setLayoutManager(new GridLayoutManager(mContext, 4));
            rv_item.setHasFixedSize(true);
            rv_item.setAdapter(selectedShowAdapter);
            selectedShowAdapter.setOnItemClickListener(new AlbumSelectedShowAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(View view, final int position) {
                    // A position equal to the list size is the trailing add slot.
                    if (item.getPicUrlList().size() == position) {//判断是不是最后一个，如果是则要添加相片
                        //判断是否允许从相册选择
                        if (1 == item.getIsAlbum()) { //弹出拍照和相册选择
                            BottomMenu.show((AppCompatActivity) mContext,
                                    new String[]{"拍照", "从linker相册选择"},
                                    new OnMenuItemClickListener() {
                                        @Override
                                        public void onClick(String text, int index) {
                                            if (index == 0) {
                                                addBitmapShoots(Integer.parseInt(item.getPicType()), true);
                                            } else if (index == 1) {
                                                String orgName = tv_sustomer_name.getText().toString();
                                                String orgType = task.orgType;
                                                // Album picks are limited to the remaining room:
                                                // picLimit 9 with 3 pictures already gives 6.
                                                int num = item.getPicLimit() - item.getPicUrlList().size();
                                                startActivityForResult(new Intent(mContext, ScenePicActivity.class)
                                                        .putExtra("from", "feedBackTask").putExtra("deviceLat", deviceLat)
                                                        .putExtra("deviceLon", deviceLon)
                                                        .putExtra("orgType", orgType)
                                                        .putExtra("orgName", orgName)
                                                        .putExtra("maxNum", num)
                                                        .putExtra("picLimit", item.getPicLimit())
                                                        , Integer.parseInt(item.getPicType()));
                                            }
                                        }
                                    }).setCancelButtonTextInfo(new TextInfo().setFontColor(Color.parseColor("#222222")));


                        } else if (2 == item.getIsAlbum()) {//直接从相册选择
                            String orgName = tv_sustomer_name.getText().toString();
                            String orgType = task.orgType;
                            int num = item.getPicLimit() - item.getPicUrlList().size();
                            startActivityForResult(new Intent(mContext, ScenePicActivity.class)
                                            .putExtra("from", "feedBackTask").putExtra("deviceLat", deviceLat)
                                            .putExtra("deviceLon", deviceLon)
                                            .putExtra("orgType", orgType)
                                            .putExtra("orgName", orgName)
                                            .putExtra("maxNum", num)
                                            .putExtra("picLimit", item.getPicLimit())
                                    , Integer.parseInt(item.getPicType()));

                        } else { //否则直接拍照
                            addBitmapShoots(Integer.parseInt(item.getPicType()), true);
                        }

                    } else { // 否则 是删除或者浏览
                        // Tapping the delete icon removes the name and URL at the same index;
                        // other taps open the viewer at that position.
                        if (view.getId() == R.id.iv_delete) {
                            try {
                                item.getPicNameList().remove(position);
                                item.getPicUrlList().remove(position);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            notifyDataSetChanged();
                        } else {
                            LookPicActivity.jumpActivity(mContext, position, item.getPicUrlList());
                        }

                    }
                }
            });
        }


    }

    /**
     * 已提交图片的单项列表
     */
    private class TaskLayoutPicItemAdapter extends BaseQuickAdapter<SeeTaskPicBean, BaseViewHolder> {
        public TaskLayoutPicItemAdapter(List<SeeTaskPicBean> data) {
            super(R.layout.item_album_selected_common, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, SeeTaskPicBean item) {
            // Submitted pictures are read-only, so the delete icon is hidden. The grid loads the
            // thumbnail path, while the viewer gets the full addresses of every picture in this
            // field.
            helper.setGone(R.id.iv_delete, true);
            ImageView iv_album_selected = helper.getView(R.id.iv_album_selected);
            Glide.with((Context) mContext).load(MyFileUtilsKt.INSTANCE.getMinPath(item.getFbAddress())).into(iv_album_selected);
            helper.getView(R.id.rl).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    List<String> picList = new ArrayList<>();
                    for (SeeTaskPicBean bean : TaskLayoutPicItemAdapter.this.getData()) {
                        picList.add(bean.getFbAddress());
                    }
                    LookPicActivity.jumpActivity(mContext, TaskLayoutPicItemAdapter.this.getItemPosition(item), picList);
                }
            });
        }
    }

    /**
     * 已提交图片按类型分组展示
     */
    private class TaskLayoutPicAdapter extends BaseQuickAdapter<LayoutItemBean, BaseViewHolder> {
        public TaskLayoutPicAdapter(List<LayoutItemBean> data) {
            super(R.layout.item_feedback_layout, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, LayoutItemBean item) {
            // View-only groups never show the required marker.
            helper.setText(R.id.tv_title, item.getFieldName()).setGone(R.id.tv_bitian, true);
            RecyclerView rv_item = helper.getView(R.id.rv_item);
            TaskLayoutPicItemAdapter picItemAdapter = new TaskLayoutPicItemAdapter(item.getShowPicList());
            rv_item.setLayoutManager(new GridLayoutManager(mContext, 4));
            rv_item.setAdapter(picItemAdapter);
        }
    }

    /**
     * 拼接提交图片用的json字符串
     *
     * @param picList
     * @param picName
     * @param picType
     */
    private String getpicJson(List<String> picList, List<String> picName, int picType) {
        // Returns "" for an empty list. Otherwise builds a JSON array by hand, one object per
        // picture, pairing URL and name by index. Example: picType 3 with URLs u1, u2 and names
        // n1, n2 gives
        // [{"fb_type":"3","fb_title":"n1","fb_address":"u1"},{"fb_type":"3","fb_title":"n2","fb_address":"u2"}].
        if (picList.size() == 0) {
            return "";
        }
        StringBuilder pic = new StringBuilder();
        pic.append("[");
        for (int i = 0; i < picList.size(); i++) {
            // The first object has no leading comma and later ones start with one; otherwise both
            // branches build the same text.
            if (i == 0) {
                pic.append("{");
                pic.append("\"" + "fb_type" + "\":" + "\"" + picType + "\"");
                pic.append(",\"" + "fb_title" + "\":" + "\"" + picName.get(i) + "\"");
                pic.append(",\"" + "fb_address" + "\":" + "\"");
                pic.append(picList.get(i)).append("\"}");
            } else {
                pic.append(",{");
                pic.append("\"" + "fb_type" + "\":" + "\"" + picType + "\"");
                pic.append(",\"" + "fb_title" + "\":" + "\"" + picName.get(i) + "\"");
                pic.append(",\"" + "fb_address" + "\":" + "\"");
                pic.append(picList.get(i)).append("\"}");
            }
        }
        pic.append("]");
        return pic.toString();
    }


    /**
     * 显示强制签退的dialog
     *
     * @param result
     */
    private void showQiangzhiDialog(String result) {
        // Does nothing once the activity is destroyed. Only codes 2005001 and 2005005 get the
        // dialog, and 2005005 also adds a callback that opens the terminal map.
        if (LinkerHelper.isDestroy(this)) return;
        int feedBackCode = JsonUtils.getInstance().getFeedBackCode(result);
        String feedBackMessage = JsonUtils.getInstance().getFeedBackMessage(result);
        if (2005001 == feedBackCode || 2005005 == feedBackCode) {
            if (mContext == null) return;
            // getTaskType must hold an integer. Types 0 to 3 show the dialog with its boolean
            // option on and pass the returned value to signOutOnly to choose the batch endpoint;
            // other types always use the single endpoint.
            int taskType = Integer.parseInt(task.getTaskType());
            if (taskType < 0 || taskType >= 4) {
                MyDialogView.getInstance().showCheckDialog(this, "" + feedBackMessage, false, isReLocation -> {
                    qiangzhiFlag = true;
                    signOutOnly(false);
                }, 2005005 == feedBackCode ? () -> showOrgMap() : null);
            } else {
                MyDialogView.getInstance().showCheckDialog(this, "" + feedBackMessage, true, isReLocation -> {
                    qiangzhiFlag = true;
                    signOutOnly(isReLocation);
                }, 2005005 == feedBackCode ? () -> showOrgMap() : null);
            }

        } else {
            UIUtils.showToast(feedBackMessage);
        }
    }


    /**
     * 保存电话记录，如果失败，弹框提示继续保存
     *
     * @param map
     */
    private void upCall(Map<String, String> map) {
        // Saves one call record. Success clears the error flag, reloads the task so the call count
        // updates, and stores a timestamp 2 seconds ahead under a per-user key. Failure sets the
        // flag, reports an analytics event and offers a retry.
        OkHttpUtils.getInstance(mContext).doPost("api/phone/savePhoneRecord", map, new OkHttpUtils.OkHttpCallBackLinener() {
            @Override
            public void failure(Exception e) {
                AppConst.upTelError = true;
                String error = "用户：" + AppConst.USER.getName() + " 电话没记录上，错误：" + e.getMessage();
                MobclickAgent.onEvent(mContext, "call_up_error", error);
                LogJ.w("电话没记录上，错误：" + e.getMessage());
                showUpCallAgainDialog(map);
            }

            @Override
            public void success(String result) {
                AppConst.upTelError = false;
                LogJ.w("success: 电话已记录上:" + result);
                getTaskDescribe();
                SharedPreferencesUtil.saveLongData(mContext, "phoneTimestamps-" + AppConst.USER.getId(),
                        System.currentTimeMillis() + 2000);
            }
        });
    }

    /**
     * Built once and reused, so at most one retry dialog exists for this screen.
     */
    private AlertDialog upCallAgainDialog;

    /**
     * 提示用户继续保存
     *
     * @param map
     */
    private void showUpCallAgainDialog(Map<String, String> map) {
        // The dialog is created on the first failure and keeps that failure's map; later failures
        // only show it again when it is hidden.
        if (upCallAgainDialog == null) {
            upCallAgainDialog = new AlertDialog.Builder(mContext)
                    .setMessage("通话记录上传失败\n" + "（取消后无法继续上传）")
                    .setNegativeButton("取消", (dialog, which) -> dialog.dismiss())
                    .setPositiveButton("继续上传", (dialog, which) -> upCall(map))
                    .create();
            upCallAgainDialog.show();
        } else if (!upCallAgainDialog.isShowing()) {
            upCallAgainDialog.show();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        try {
            if (MyPhoneListener != null) {
                // Unregistering with LISTEN_NONE stops call state callbacks once the screen is
                // gone.
                tm.listen(MyPhoneListener, PhoneStateListener.LISTEN_NONE);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 监听拨打电话的状态
     */
    class MyPhoneListener extends PhoneStateListener {
        /**
         * 通话状态发生变化时触发这个方法
         *
         * @param state          状态  1 铃声响了 2 通话中 0 挂电话
         * @param incomingNumber 来电号码
         */
        @Override
        public void onCallStateChanged(final int state, final String incomingNumber) {
            // OFFHOOK marks a call in progress and notes its start time. IDLE waits one second so
            // the call log contains the finished call, then uploads it once.
            super.onCallStateChanged(state, incomingNumber);
            switch (state) {
                case TelephonyManager.CALL_STATE_IDLE:
                    //延迟查询，保证通话记录里已经有这次通话
                    new Handler().postDelayed(() -> {
                        try {
                            //只有在拨出并挂断电话后才处理，取最近5条通话记录
                            if (isCall && callFlag) {
                                LogJ.w("电话：isCall && AppConst.CALL");
                                callFlag = false;
                                // callTime is the wall time since going off-hook; the uploaded
                                // duration comes from the call log instead.
                                callTime = (System.currentTimeMillis() - firstCallTime);
                                if (callTime > 0) {
                                    LogJ.w("电话：callTime > 0");
                                    // Reads the newest five call log entries and stops at the
                                    // first whose number equals AppConst.PHONENUMBER. Only an
                                    // outgoing (呼出) entry with a positive duration is uploaded.
                                    List callRecordsList = ContactsUtil.getFirstToNumContacts(mContext, 5);
                                    LogJ.w("callRecordsList:" + callRecordsList.size());
                                    for (int i = 0; i < callRecordsList.size(); i++) {
                                        String number = (String) ((Map) callRecordsList.get(i)).get("number");
                                        LogJ.w("电话：AppConst.PHONENUMBER:" + AppConst.PHONENUMBER);
                                        LogJ.w("电话：number:" + number);
                                        LogJ.w("电话：incomingNumber:" + incomingNumber);
                                        if (AppConst.PHONENUMBER.equals(number)) { //是这个号的话再记录
                                            LogJ.w("电话：AppConst.PHONENUMBER.equals(number)" + "  //是这个号的话再记录");
                                            int duration = Integer.parseInt(Objects.requireNonNull((String) ((Map) callRecordsList.get(i)).get("duration")));
                                            if ("呼出".equals(((Map) callRecordsList.get(i)).get("type"))) {
                                                if (duration > 0) {
                                                    String finalNumber = number;
                                                    int finalDuration = duration;
                                                    // The upload is started through runOnUiThread with
                                                    // the task id, number, off-hook time, duration and
                                                    // current location.
                                                    runOnUiThread(() -> {
                                                        Map<String, String> map = new HashMap<>();
                                                        map.put("taskId", task.getId());
                                                        map.put("phone", finalNumber);
                                                        map.put("startTime", startTime);
                                                        map.put("duration", finalDuration + "");
                                                        map.put("lat", AppConst.LATITUDE + "");
                                                        map.put("lon", AppConst.LONGITUDE + "");
                                                        upCall(map);
                                                    });
                                                }
                                            }
                                            break;
                                        }
                                    }
                                }
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }, 1000);
                    break;
                case TelephonyManager.CALL_STATE_RINGING:
                    break;
                case TelephonyManager.CALL_STATE_OFFHOOK:
                    isCall = true;
                    firstCallTime = System.currentTimeMillis();
                    startTime = CreateTimeUtils.createCurrentTime_Second();
                    break;

            }
        }
    }

    private void showCallQiangzhiDialog() {
        // Re-enables the button before asking. 强制提交 submits with firstOrE=1 and 暂不提交 only closes;
        // a tap outside does not close the dialog.
        tv_right.setClickable(true);
        if (LinkerHelper.isDestroy(this)) return;
        AlertDialog dialog = new AlertDialog.Builder(mContext).setMessage("您有未完成通话，是否强制提交").setNegativeButton("强制提交", (dialog1, which) -> {
            dialog1.dismiss();
            feedBackOnly(true);
        }).setPositiveButton("暂不提交", (dialog12, which) -> dialog12.dismiss()).create();
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
    }

    private void back() {
        // A draft is saved when the button reads 提交并签退 (edit mode) or 提交 on a phone visit; view
        // mode leaves without saving. saveDraft also finishes the activity on its own.
        String b = tv_right.getText().toString();
        if ("提交并签退".equals(b)) {
            saveDraft();
        } else if ("提交".equals(b)) {
            if ("dhbf".equals(visitType)) {
                saveDraft();
            }
        }
        finish();
    }

    /**
     * Customer name and id captured from phone-visit data.
     */
    private String cusNameCall;
    private String cusIdCall;
    /**
     * Set on each off-hook state and used only to compute callTime.
     */
    private long firstCallTime;//拨打电话的第一次时间
    private long callTime;
    /**
     * Set by needCallPhone after permissions are granted and cleared when the call is processed,
     * so only calls dialed from this screen are uploaded.
     */
    private boolean callFlag;
    /**
     * Set on the first off-hook state; together with callFlag it gates the upload.
     */
    private boolean isCall = false;//拨打电话的标记
    /**
     * Off-hook time from CreateTimeUtils.createCurrentTime_Second, sent as the record's start
     * time.
     */
    private String startTime; //电话开始拨打时间
    private boolean isLook;

    /**
     * Degrees to radians; 180 gives π.
     */
    private static double rad(double d) {
        return d * Math.PI / 180.0;
    }

}
