/*
 * Runs the screen where a field user fills in feedback for one visit task and then signs out of
 * it. The Task from the intent is shown at once and any saved draft is restored from
 * SharedPreferences. getPicLayout and then getTaskDescribe fetch the visit-type layout, task
 * details, products, files and feedback types; the detail reply switches the screen between
 * editable, phone-visit and view-only modes and rewires the right title button. Submitting checks
 * the feedback type, summary and required pictures and posts updateTaskBack; phone visits end
 * there, while other visits go on to mark used album pictures and post miniSignOut. Camera, album,
 * map and dial results return through onActivityResult and the upload callback, which append to
 * the shared layoutPicList, and a PhoneStateListener reports finished outgoing calls to the
 * server.
 */
package com.telredex.linker.ui.activity_.task;

import android.Manifest;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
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
import android.util.Log;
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
import androidx.annotation.Nullable;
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
import com.rxjava.rxlife.RxLife;
import com.suke.widget.SwitchButton;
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
import com.telredex.linker.map.MyAddressDialog;
import com.telredex.linker.myInterface.OnConfirmListener;
import com.telredex.linker.ui.activity.SeeSelectFileActivity;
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
import com.telredex.linker.utils.MapUtils;
import com.telredex.linker.utils.MyDialogView;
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

import java.io.FileNotFoundException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import kotlin.text.StringsKt;

import org.json.JSONException;
import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

import rxhttp.RxHttp;

/**
 * 分销商反馈任务页面
 */
public class FeedbackDistributorTaskActivity extends BaseActivity {

    private TextView tv_sustomer_name, tv_visit_name, tv_task_name, tv_start_time_day, tv_start_time_hour, tv_end_time_day,
            tv_end_time_hour, tv_mark, tv_task_describe, tv_follow_usr_name, tv_call_num, tv_all_call_time,
            tv_task_feedback, tv_quick_time, tv_plan_time, tv_main_usr_name, tv_product, tv_file;
    /**
     * Dial button. It is shown when the detail reply marks the task as a phone visit (visitValue
     * "dhbf") and hidden for other visit types.
     */
    private TextView bohao;
    private LinearLayout ll_scroll, ll_task_describe, ll_pic, ll_quick_time, ll_select_time, ll_dhbf, ll_plan, rl_task_feedback;
    private EditText et_task_describle;
    private ScrollView scrollView;
    private SwitchButton switch_view;
    /**
     * recyclerView lists the feedback-type chips (MyAdapter), rvPic the editable picture fields,
     * rvPic2 the read-only picture fields shown once feedback exists, and rv_cus the customer's
     * tags.
     */
    private RecyclerView recyclerView, rvPic, rvPic2, rv_cus;
    private MyAdapter adapter;
    /**
     * Recreated each time a label list is fetched for a chosen chip; MyAdapter refreshes it only
     * when it already exists.
     */
    private LabelAdapter adapter1;
    /**
     * Task passed in under the "task" extra. Replies write orgId, cusId, visitTypeId, orgType and
     * sometimes id back into this object, so later requests and CallTimesActivity see the updated
     * values.
     */
    private Task task;
    /**
     * summaryType is the summary type of the last chosen layout chip; picking a chip with a
     * different type clears the summary text and resets feedbackId. visitType is overwritten by
     * the detail reply, last with its visitValue code, which back() compares with "dhbf".
     */
    private String summaryType, visitType;
    private ImageView iv, iv_delete, iv_pic, iv_address;
    /**
     * SharedPreferences key for this task's draft, built in initData from the task id, "fbDraft"
     * and the user id, so each user keeps one draft per task. It is removed after a successful
     * updateTaskBack or when the user picks 不保留.
     */
    private String saveDraftKey = "";
    /**
     * Feedback types from the "feekback" dictionary. MyAdapter shows them whenever companyType is
     * not 1, and checking one unchecks the rest.
     */
    List<TaskFeedBackItem> list = new ArrayList<>();
    private List<Product> productList = new ArrayList<>();
    private Boolean distanceState = false;
    /**
     * Set when the user confirms a forced sign-out. From then on every onlySignOut call sends
     * firstOrE=1 and skips saveSignOutTime.
     */
    private boolean qiangzhiFlag = false;
    /**
     * Labels of the chip whose bottom sheet is open. tempList holds the labels ticked in that
     * sheet and is emptied whenever the sheet closes.
     */
    List<String> labelList = new ArrayList<>();
    List<String> tempList = new ArrayList<>();
    private RelativeLayout rl_select_followuser, rl_select_product, rl_add_pic, rl_bottom,
            rl_task_describer, rl_select_file, rl_select_mainuser, rl_call_num, rl_bottom2;
    /**
     * feedback stays null until a chip is tapped, and both submit paths refuse to post without it.
     * feedbackId comes from the layout's first dictId, a restored draft or the chosen chip;
     * tabType remembers the last plain chip value.
     */
    private String tabType, feedback, feedbackId = "";
    /**
     * List position of the task from the intent, written to AppConst.TASKPOSITION after a
     * successful submission or sign-out.
     */
    private int position;
    /**
     * JSON object for the scene photo (request code 2020), built by filePathTOjson. Submissions
     * wrap it in brackets as feedbackPic; an empty string means no photo.
     */
    private String filePathtoJson = "";
    /**
     * Picture fields (fieldType 1) of the visit-type layout. Each field's picUrlList and
     * picNameList are parallel: uploads and album picks append to both, and deletions remove the
     * same index from both. rvPic's adapter holds this same list instance, so changes only need
     * notifyDataSetChanged.
     */
    private List<LayoutItemBean> layoutPicList = new ArrayList<>();
    /**
     * 0 until dealLayoutList receives a layout, then 1. At 1, MyAdapter shows childlist instead of
     * list, submissions check the picture fields, and onlyFeedBack checks the required text and
     * sends the summary without the chip prefix.
     */
    private int companyType = 0;
    /**
     * Set once the detail reply already contains feedbackId or sumUp. At that point the editable
     * picture list is swapped for the read-only one.
     */
    private boolean onlyShow = false;
    /**
     * Chips for layout mode: the first child of each fieldType 0 layout field, rebuilt by
     * dealLayoutList.
     */
    private List<LayoutItemBean.ChildlistBean> childlist = new ArrayList<>();
    /**
     * wordIsRequiredContent and wordIsRequired (below) are the name and flag of the layout's text
     * field. A flag of 1 makes onlyFeedBack refuse an empty summary with the message "<name>必填".
     */
    private String wordIsRequiredContent = "";
    /**
     * Draft restored in initData from SharedPreferences; null when no draft was stored.
     */
    private FeedbackToBackstageBean feedbackToBackstageBean;
    private int wordIsRequired;
    /**
     * v_dark dims the page behind the label sheet rl_bottom2. tv_bottom is the sheet title,
     * tv_sure confirms it and iv_bottom closes it.
     */
    private View v_dark;
    private TextView tv_bottom, tv_sure;
    private ImageView iv_bottom;
    private RecyclerView rv_bottom;
    /**
     * Choice mode of the text field's labels: 1 lets the sheet hold a single ticked label, and any
     * other value allows several.
     */
    private int chooseType;
    /**
     * From the "goCall" extra. The first detail reply of a phone visit that starts today dials
     * once and clears the flag, so later reloads do not dial again.
     */
    private boolean goCall;
    /**
     * Terminal coordinates as strings, taken from the task and replaced by any non-empty reply
     * value. They can hold the text "null", which the parsing paths test for.
     */
    private String deviceLat;
    private String deviceLon;
    /**
     * Files attached to the task or to its main task, rebuilt from each getTaskFile reply.
     */
    private ArrayList<Object> fileList;
    /**
     * Set when the phone-visit submit button is tapped. After a successful submission signOut_
     * then opens MainActivity instead of only finishing.
     */
    private boolean isCallTaskFlag;
    /**
     * Set when the reply carries a feedback picture, which is when the page becomes a
     * view-and-sign-out screen.
     */
    private boolean isLook;
    /**
     * Picture fields saved in the draft. dealLayoutList copies their picture lists into the fields
     * of the fresh layout that share the same id.
     */
    private List<LayoutItemBean> layoutItemBeans;
    /**
     * Point chosen in the map picker (request 1001); it starts at the app's current location.
     */
    private double selectLatitude;
    private double selectLongitude;
    /**
     * Address text handed to PhotoUtils.createPhoto and createPhoto2 for each new camera or picker
     * photo. It stays 暂无位置 when no location is known.
     */
    private String mapAddress = "暂无位置";
    /**
     * selectedPicFromAlum collects each picture picked from the in-app album. At submit,
     * usedPicFromAlum is refilled with those whose address still appears in a picture field, and
     * markSelectPic posts only that subset.
     */
    private HashSet<IdsFormBean> selectedPicFromAlum = new HashSet<>();
    private HashSet<IdsFormBean> usedPicFromAlum = new HashSet<>();

    /**
     * Event-bus hook: any post with this tag reloads the task details, and the payload string is
     * ignored.
     */
    @Subscriber(tag = "ev_update_feedback_detail")
    private void updateFeedbackCallDetail(String object) {
        getTaskDescribe();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Adjust-pan keeps the window size when the keyboard opens and shifts the content instead.
        // The keyboard listener in initListener then scrolls the form to its bottom.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_feedback_distributor_task;
    }

    @Override
    protected boolean useEventBus() {
        return true;
    }

    @Override
    protected void initView() {
        goCall = getIntent().getBooleanExtra("goCall", false);
        bohao = findViewById(R.id.bohao);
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
        switch_view = findViewById(R.id.switch_button);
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
        iv = findViewById(R.id.iv);
        iv_delete = findViewById(R.id.iv_delete);

        rl_add_pic = findViewById(R.id.rl_add_pic);
        rl_task_feedback = findViewById(R.id.rl_task_feedback);
        tv_task_feedback = findViewById(R.id.tv_task_feedback);
        ll_pic = findViewById(R.id.ll_pic);
        iv_pic = findViewById(R.id.iv_pic);
        rl_task_describer = findViewById(R.id.rl_task_describer);
        rl_bottom = findViewById(R.id.rl_bottom);
        tv_quick_time = findViewById(R.id.tv_quick_time);
        ll_quick_time = findViewById(R.id.ll_quick_time);
        ll_select_time = findViewById(R.id.ll_select_time);
        ll_dhbf = findViewById(R.id.ll_dhbf);
        tv_plan_time = findViewById(R.id.tv_plan_time);
        ll_plan = findViewById(R.id.ll_plan);
        tv_call_num = findViewById(R.id.tv_call_num);
        tv_all_call_time = findViewById(R.id.tv_all_call_time);
        rl_call_num = findViewById(R.id.rl_call_num);
        rv_cus = findViewById(R.id.rv_cus);
        tv_mark = findViewById(R.id.tv_mark);
        rvPic = findViewById(R.id.rv_pic);
        rvPic2 = findViewById(R.id.rv_pic2);
        rv_bottom = findViewById(R.id.rv_bottom);
        rl_bottom2 = findViewById(R.id.rl_bottom2);
        v_dark = findViewById(R.id.v_dark);
        tv_bottom = findViewById(R.id.tv_bottom);
        tv_sure = findViewById(R.id.tv_sure);
        iv_bottom = findViewById(R.id.iv_bottom);
        iv_address = findViewById(R.id.iv_address);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        rv_bottom.setLayoutManager(linearLayoutManager);
        rv_bottom.addItemDecoration(new GroupItemDecoration());

        // taskLayoutAdapter must exist before dealLayoutList runs, because that method refreshes
        // it without a null check.
        initAdapter();

        // Call-state listening starts here and is switched off in onDestroy. MyPhoneListener uses
        // it to report outgoing calls placed from this page.
        tm = (TelephonyManager) getSystemService(TELEPHONY_SERVICE);
        MyPhoneListener = new MyPhoneListener();
        tm.listen(MyPhoneListener, PhoneStateListener.LISTEN_CALL_STATE);
        // The toolbar back arrow takes the same draft-saving path as the hardware back key.
        iv_back.setOnClickListener(v -> back());

        // On an emulator the page shows a tip, and its confirm button closes the page.
        checkIsEmulator();

        initMapAddress();
    }

    /**
     * Seeds the map-picker centre and mapAddress from the location already held by the application
     * object. With no province the default text stays; with a province but no place name, the raw
     * address (or empty text) is used.
     */
    private void initMapAddress() {
        //中心点默认定位获取的经纬度
        selectLatitude = AppConst.LATITUDE;
        selectLongitude = AppConst.LONGITUDE;
        //初始化当前位置为终端正确的定位后地址
        if (!TextUtils.isEmpty(LinkerApplication.province)) {
            if (TextUtils.isEmpty(LinkerApplication.name)) {
                mapAddress = LinkerApplication.address == null ? "" : LinkerApplication.address;
            } else {
                //非直辖市
                mapAddress = LinkerApplication.city + LinkerApplication.district + LinkerApplication.name;
                // For a municipality the province equals the city, so only city + district + name
                // is kept; otherwise the province is put in front. Example: province P, city C,
                // district D and name N give PCDN, but with city P the result is PDN.
                if (LinkerApplication.province.equals(LinkerApplication.city)) {
                    //直辖市
                } else {
                    mapAddress = LinkerApplication.province + LinkerApplication.city + LinkerApplication.district + LinkerApplication.name;
                }
            }
        }
    }

    /**
     * readSysProperty decides whether the device is an emulator. If it is, a tip is shown whose
     * confirm button finishes the activity.
     */
    private void checkIsEmulator() {
        //检测模拟器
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
     * Asks whether to keep the edit. 不保留 deletes the stored draft and closes the page; 保留 calls
     * saveDraft, which stores the draft and closes the page itself.
     */
    private void showSaveDraftDialog() {
        CustomDialog.show((AppCompatActivity) mContext, R.layout.dialog_message_common, (materialDialog, view) -> {
            TextView tv_right = view.findViewById(R.id.tv_right);
            TextView tv_left = view.findViewById(R.id.tv_left);
            TextView tv_message = view.findViewById(R.id.tv_message);
            tv_left.setText("不保留");
            tv_right.setText("保留");
            tv_message.setText("保留此次编辑？");
            tv_left.setOnClickListener(v -> {
                SharedPreferencesUtil.remove(mContext, saveDraftKey);
                materialDialog.doDismiss();
                finish();
            });
            tv_right.setOnClickListener(v -> {
                saveDraft();
                materialDialog.doDismiss();
            });
        });
    }

    /**
     * Stores what has been typed or uploaded so far as JSON under saveDraftKey, then closes the
     * page. Only non-empty parts are set: the summary text, feedbackId, the scene photo's display
     * URL and JSON, and the layout picture fields with companyType 1. The chosen chip is not
     * stored, so after a restore a feedback type must be picked again before submitting.
     */
    private void saveDraft() {
        FeedbackToBackstageBean feedbackToBackstageBean = new FeedbackToBackstageBean();
        String sumUp = et_task_describle.getText().toString().trim();
        if (!"".equals(sumUp)) {
            feedbackToBackstageBean.setSumUp(sumUp);
        }
        if (!TextUtils.isEmpty(feedbackId)) {
            feedbackToBackstageBean.setFeedbackId(feedbackId);
        }
        // filepath is the display URL and filePathtoJson the upload JSON. initData restores the
        // photo only when the draft holds both.
        if (!TextUtils.isEmpty(filepath)) {
            feedbackToBackstageBean.setFxsPic(filepath);
        }
        if (!TextUtils.isEmpty(filePathtoJson)) {
            feedbackToBackstageBean.setFilePathtoJson(filePathtoJson);
        }
        if (layoutPicList.size() > 0) {
            feedbackToBackstageBean.setLayoutPicList(layoutPicList);
            feedbackToBackstageBean.setCompanyType(1);
            feedbackToBackstageBean.setLayoutPicList(layoutPicList);
        }
        //保存草稿
        Gson gson = new Gson();
        String jsonDraft = gson.toJson(feedbackToBackstageBean);
        SharedPreferencesUtil.saveStringData(mContext, saveDraftKey, jsonDraft);
        finish();
    }

    /**
     * Binds rvPic to the shared layoutPicList, which starts empty and is filled by dealLayoutList.
     */
    private void initAdapter() {
        taskLayoutAdapter = new TaskLayoutAdapter(layoutPicList);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        rvPic.setLayoutManager(linearLayoutManager);
        rvPic.setAdapter(taskLayoutAdapter);
    }

    @Override
    protected void initData() {

        // Default editable mode. back() decides whether to save a draft by comparing this button
        // text, and the phone-visit and view-only branches in getTaskDescribe rename it.
        tv_title.setText("反馈任务");
        tv_right.setText("提交并签退");
        tv_right.setVisibility(View.VISIBLE);

        // The intent must carry a Task under "task"; the lines below use it at once.
        task = (Task) getIntent().getSerializableExtra("task");
        position = getIntent().getIntExtra("position", 0);
        tv_sustomer_name.setText(task.getOrgName());
        tv_visit_name.setText(task.getCusName());
        // Quick tasks show only the start, cut to date plus hours and minutes (the first 16
        // characters). Other tasks split start and end into date (characters 0–10) and time
        // (11–16); in that branch a shorter string throws inside the try and stops filling the
        // remaining fields.
        if ("1".equals(task.getQuickFlag())) {
            ll_select_time.setVisibility(View.GONE);
            ll_quick_time.setVisibility(View.VISIBLE);
            tv_quick_time.setText(task.getStartTime().substring(0, 16));
        } else {
            try {
                tv_start_time_day.setText(task.getStartTime().substring(0, 10));
                tv_end_time_day.setText(task.getEndTime().substring(0, 10));
                tv_start_time_hour.setText(task.getStartTime().substring(11, 16));
                tv_end_time_hour.setText(task.getEndTime().substring(11, 16));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        tv_product.setText(task.getProductName());

        // A sub-task (one with mainTaskId) shows the main task's visit user. The follower row
        // stays hidden here and is decided again by the detail reply.
        if (task.getMainTaskId() == null || TextUtils.isEmpty(task.getMainTaskId())) {
            rl_select_mainuser.setVisibility(View.GONE);
            rl_select_followuser.setVisibility(View.GONE);
        } else {
            /**有主任务*/
            rl_select_followuser.setVisibility(View.GONE);
            rl_select_mainuser.setVisibility(View.VISIBLE);
            tv_main_usr_name.setText(task.getVisitUserName());
        }
        // MyAdapter starts over an empty list; the dictionary reply in getTaskDescribe fills list
        // and refreshes it.
        fileList = new ArrayList<>();
        productList = new ArrayList<>();
        LinearLayoutManager linearLayoutManager1 = new LinearLayoutManager(this);
        linearLayoutManager1.setOrientation(LinearLayoutManager.HORIZONTAL);
        recyclerView.setLayoutManager(linearLayoutManager1);
        adapter = new MyAdapter();
        recyclerView.setAdapter(adapter);
        // The task's coordinates are a first value; the detail reply replaces them when it has
        // non-empty ones.
        if (!TextUtils.isEmpty(task.getLat())) {
            deviceLat = task.getLat();
        }
        if (!TextUtils.isEmpty(task.getLon())) {
            deviceLon = task.getLon();
        }
        //初始化保存草稿数据

        String key = task.id + "fbDraft" + AppConst.USER.getId();
        // The draft is read with the same key that saveDraft writes, so a draft applies to one
        // task and one user.
        saveDraftKey = key;

        String jsonDraft = SharedPreferencesUtil.getStringData(mContext, key, "");
        if (!TextUtils.isEmpty(jsonDraft)) {
            Gson gson = new Gson();
            feedbackToBackstageBean = gson.fromJson(jsonDraft, FeedbackToBackstageBean.class);
            if (!TextUtils.isEmpty(feedbackToBackstageBean.getSumUp())) {
                et_task_describle.setText(feedbackToBackstageBean.getSumUp());
            }
            if (!TextUtils.isEmpty(feedbackToBackstageBean.getFeedbackId())) {
                feedbackId = feedbackToBackstageBean.getFeedbackId();
            }
            // While a restored photo is shown, the add-photo area is unclickable. iv_delete clears
            // both values and makes the area clickable again.
            if (!TextUtils.isEmpty(feedbackToBackstageBean.getFxsPic()) && feedbackToBackstageBean.getFilePathtoJson() != null) {
                filepath = feedbackToBackstageBean.getFxsPic();
                filePathtoJson = feedbackToBackstageBean.getFilePathtoJson();
                Glide.with(this).load(feedbackToBackstageBean.getFxsPic()).apply(ImageUtils.getCustomerRequestOptions()).into(iv);
                rl_add_pic.setClickable(false);
                iv.setVisibility(View.VISIBLE);
                iv_delete.setVisibility(View.VISIBLE);
            }
            // Kept before the layout request is sent, so dealLayoutList can merge the draft's
            // pictures into the fresh layout.
            layoutItemBeans = feedbackToBackstageBean.getLayoutPicList();
        }

        getPicLayout();
    }

    /**
     * Loads the visit-type layout before the details. Without a visit type it goes straight to
     * getTaskDescribe; otherwise the layout reply, success or failure, calls getTaskDescribe
     * afterwards.
     */
    private void getPicLayout() {
        if (TextUtils.isEmpty(task.getVisitTypeId())) {
            getTaskDescribe();
        } else {
            OkHttpUtils_.getInstance(this).doGet("api/taskfield/getTaskFieldInfor", "dictId=" + task.getVisitTypeId(), true,
                    new OkHttpUtils_.OkHttpCallBackLinener() {
                        @Override
                        public void success(String result) {
                            Gson gson = new Gson();
                            TaskLayoutBean taskLayoutBean = gson.fromJson(result, TaskLayoutBean.class);
                            // A reply that is not successful or has no fields leaves companyType
                            // at 0, so the page stays in plain feedback-type mode.
                            if (taskLayoutBean.getMeta().isSuccess()) {
                                List<LayoutItemBean> data = taskLayoutBean.getData();
                                if (data != null && data.size() > 0) {
                                    dealLayoutList(data);
                                }
                            }
                            // getTaskDescribe runs only after the layout has been merged, because
                            // the read-only picture view below reads layoutPicList and
                            // companyType. If this request fails, it runs without a layout.
                            getTaskDescribe();
                        }

                        @Override
                        public void failure(String result) {
                            getTaskDescribe();
                        }
                    });
        }
    }

    /**
     * Turns the layout into screen state: feedbackId takes the first field's dictId, companyType
     * becomes 1, the text field's settings are read, and picture fields are appended to
     * layoutPicList. Example: a text field with children [A, B] plus two picture fields gives
     * childlist [A], two entries in layoutPicList, and a chip strip showing only A.
     */
    private void dealLayoutList(List<LayoutItemBean> data) {
        //公司类型标签
        feedbackId = data.get(0).getDictId();
        companyType = 1;
        childlist.clear();
        for (LayoutItemBean layoutItemBean : data) {
            if (layoutItemBean.getFieldType() == 0) {
                //必填项目拜访类型
                wordIsRequired = layoutItemBean.getIsRequired();
                wordIsRequiredContent = layoutItemBean.getFieldName();
                try {
                    //选择方式
                    chooseType = layoutItemBean.getChoiceType();
                    et_task_describle.setHint(layoutItemBean.getFieldName());
                    List<LayoutItemBean.ChildlistBean> childlist1 = layoutItemBean.getChildlist();
                    if (childlist1 != null && childlist1.size() > 0) {
                        childlist.add(layoutItemBean.getChildlist().get(0));
                    }
                    // isEditable 1 blocks typing, but tv_sure still writes the chosen labels into
                    // the box with setText, so the summary can then come only from labels.
                    if (layoutItemBean.getIsEditable() == 1) {
                        et_task_describle.setEnabled(false);
                    } else {
                        et_task_describle.setEnabled(true);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

            } else if (layoutItemBean.getFieldType() == 1) {
                //图片项目
                layoutPicList.add(layoutItemBean);
            }
            // Draft merge: any layout field whose id matches a draft field gets the draft's
            // picture URLs and names in place of its own lists. The fresh field's lists must be
            // non-null for the clear calls.
            if (layoutItemBeans != null && layoutItemBeans.size() > 0) {
                for (LayoutItemBean layoutItemBean1 : layoutItemBeans) {
                    if (layoutItemBean.getId().equals(layoutItemBean1.getId())) {
                        //图片id相同
                        layoutItemBean.getPicNameList().clear();
                        layoutItemBean.getPicUrlList().clear();
                        layoutItemBean.getPicNameList().addAll(layoutItemBean1.getPicNameList());
                        layoutItemBean.getPicUrlList().addAll(layoutItemBean1.getPicUrlList());
                    }
                }

            }

        }
        // Both views are refreshed: the picture fields, and the chip strip, which now counts
        // childlist.
        taskLayoutAdapter.notifyDataSetChanged();
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }

    /*
     *
     * 获取任务详情数据
     * */
    private void getTaskDescribe() {
        // taskInfoPost targets the main task when there is one; the product and file requests
        // below use it.
        String taskInfoPost = "id=";
        //主次任务
        if (task.getMainTaskId() == null || TextUtils.isEmpty(task.getMainTaskId())) {
            taskInfoPost += task.getId();
        } else {
            //分任务的id获取主任务内容
            taskInfoPost += task.getMainTaskId();
        }
        // The detail request carries the task's own id and the current coordinates. The product,
        // file and dictionary requests below start right after it without waiting for its reply.
        OkHttpUtils_.getInstance(this).doGet("api/task/getTask", "id=" + task.getId() + "&signOutLat=" + AppConst.LATITUDE + "&signOutLon=" + AppConst.LONGITUDE, true,
                new OkHttpUtils_.OkHttpCallBackLinener() {
                    @Override
                    public void success(String result) {
                        Gson gson = new Gson();
                        TaskDetail taskDetail = gson.fromJson(result, TaskDetail.class);
                        // Typed parse of the reply. It copies ids onto the task, may restart the
                        // layout load, and fills the header fields and customer tags.
                        if (taskDetail.meta.success) {
                            TaskDetail.Data data = taskDetail.data;
                            if (data != null) {
                                if (!TextUtils.isEmpty(data.orgId)) {
                                    task.setOrgId(data.orgId);
                                }
                                if (!TextUtils.isEmpty(data.cusId)) {
                                    task.setCusId(data.cusId);
                                }
                                // If the task came without a visit type but the reply has one, the
                                // type is stored and getPicLayout runs again. That run calls
                                // getTaskDescribe once more, now with a visit type, so the cycle
                                // stops there. The return also skips the untyped parse below for
                                // this reply.
                                if (TextUtils.isEmpty(task.getVisitTypeId())) {
                                    String visitType = data.visitType;
                                    FeedbackDistributorTaskActivity.this.visitType = data.visitType;
                                    if (!TextUtils.isEmpty(visitType)) {
                                        task.setVisitTypeId(visitType);
                                        getPicLayout();
                                        return;
                                    }
                                }
                                if (TextUtils.isEmpty(task.getOrgId())) {
                                    task.setOrgId(data.orgId);
                                }
                                if (!TextUtils.isEmpty(data.lat)) {
                                    deviceLat = data.lat;
                                }
                                if (!TextUtils.isEmpty(data.lon)) {
                                    deviceLon = data.lon;
                                }
                                if (!TextUtils.isEmpty(data.orgType)) {
                                    task.setOrgType(data.orgType);
                                }
                                /**拜访个人不显示地址图标*/
                                if ("individual".equals(data.orgType)) {
                                    iv_address.setVisibility(View.GONE);
                                } else {
                                    iv_address.setVisibility(View.VISIBLE);
                                }
                                tv_sustomer_name.setText(data.orgName);
                                tv_visit_name.setText(data.cusName);
                                try {
                                    tv_start_time_day.setText(data.startTime.substring(0, 10));
                                    tv_end_time_day.setText(data.endTime.substring(0, 10));
                                    tv_start_time_hour.setText(data.startTime.substring(11, 16));
                                    tv_end_time_hour.setText(data.endTime.substring(11, 16));
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                                /**标签*/
                                if (data.customer != null) {
                                    List<CusTag> cusTagList = data.customer.cusTagList;
                                    if (cusTagList != null && cusTagList.size() > 0) {
                                        MarkAdapter markAdapter = new MarkAdapter(FeedbackDistributorTaskActivity.this, cusTagList);
                                        LinearLayoutManager linearLayoutManager1 = new LinearLayoutManager(FeedbackDistributorTaskActivity.this);
                                        linearLayoutManager1.setOrientation(LinearLayoutManager.HORIZONTAL);
                                        rv_cus.setLayoutManager(linearLayoutManager1);
                                        // Tapping a tag shows tv_mark with the tag name and a
                                        // right margin of x10 + position × x17; for the third tag
                                        // (position 2) that is x10 + 2·x17. A message sent two
                                        // seconds later hides the mark unless another tag was
                                        // tapped in between.
                                        markAdapter.setOnItemClickListener(new MarkAdapter.OnItemClicklistener() {
                                            @Override
                                            public void onItemClick(CusTag cusTag, int position) {
                                                tag = cusTag.tagName;
                                                tv_mark.setText(cusTag.tagName);
                                                RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) tv_mark.getLayoutParams();
                                                layoutParams.setMargins(0, 0, (int) (getResources().getDimension(R.dimen.x10) + position * getResources().getDimension(R.dimen.x17)), -30);
                                                tv_mark.setLayoutParams(layoutParams);
                                                tv_mark.setVisibility(View.VISIBLE);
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

                        // Second, untyped parse of the same reply. It runs even when meta.success
                        // is false, as long as a data object is present; only the early return for
                        // a newly found visit type skips it.
                        JSONObject jsonObject = JSONObject.parseObject(result);
                        JSONObject data = jsonObject.getJSONObject("data");
                        if (data != null) {
                            String feedbackIds = data.getString("feedbackId");
                            String sumUp = data.getString("sumUp");
                            // Existing feedback (an id or a summary) makes the picture area
                            // read-only: rvPic is hidden and rvPic2 shows the submitted pictures.
                            if (!TextUtils.isEmpty(feedbackIds) || !TextUtils.isEmpty(sumUp)) {
                                onlyShow = true;//只能查看

                                rvPic.setVisibility(View.GONE);
                                rvPic2.setVisibility(View.VISIBLE);

                                JSONObject picTypeList = data.getJSONObject("picTypeList");//只查看
                                if (layoutPicList.size() > 0 && picTypeList != null) {
                                    for (LayoutItemBean layoutItemBean : layoutPicList) {
                                        // Each field's showPicList is refilled from picTypeList
                                        // under the field's picType key, and a field with no array
                                        // keeps an empty list. Example: picType "3" reads
                                        // picTypeList["3"], and each entry becomes one picture
                                        // titled with the field's name.
                                        final List<SeeTaskPicBean> showPicList = layoutItemBean.getShowPicList();
                                        showPicList.clear();
                                        JSONArray jsonArray = picTypeList.getJSONArray(layoutItemBean.getPicType());

                                        if (jsonArray == null) {
                                            continue;
                                        }

                                        for (int i = 0; i < jsonArray.size(); i++) {
                                            SeeTaskPicBean seeTaskPicBean = new SeeTaskPicBean();
                                            seeTaskPicBean.setFbTitle(layoutItemBean.getFieldName());
                                            seeTaskPicBean.setFbType(layoutItemBean.getPicType());
                                            JSONObject jsonObject1 = (JSONObject) jsonArray.get(i);
                                            final String fbAddress = jsonObject1.getString("fbAddress");
                                            final String id = jsonObject1.getString("id");
                                            seeTaskPicBean.setFbAddress(ImageUtils.getUrl(fbAddress));
                                            seeTaskPicBean.setId(id);
                                            showPicList.add(seeTaskPicBean);
                                        }
                                    }
                                    // A new read-only adapter is built on each reply, over the
                                    // same layoutPicList objects.
                                    TaskLayoutPicAdapter taskLayoutPicAdapter = new TaskLayoutPicAdapter(layoutPicList);
                                    LinearLayoutManager linearLayoutManager1 = new LinearLayoutManager(FeedbackDistributorTaskActivity.this);
                                    rvPic2.setLayoutManager(linearLayoutManager1);
                                    rvPic2.setAdapter(taskLayoutPicAdapter);
                                }
                            }
                            try {
                                // A missing or malformed flag is caught and leaves the previous
                                // value.
                                distanceState = data.getBoolean("distanceState");
                            } catch (Exception e) {
                                e.printStackTrace();
                            }

                            try {
                                String remarks = data.getString("remarks");
                                if (!TextUtils.isEmpty(remarks)) {
                                    ll_task_describe.setVisibility(View.VISIBLE);
                                    tv_task_describe.setText("任务描述：" + remarks);
                                    // Colours the prefix: characters 0–4 are the label 任务描述, 4–5
                                    // the full-width colon, and from 5 on the remark text. The
                                    // indexes assume the five-character prefix written just above.
                                    SpannableStringBuilder style = new SpannableStringBuilder(tv_task_describe.getText().toString());
                                    ForegroundColorSpan blackSpan = new ForegroundColorSpan(getResources().getColor(R.color.black));
                                    ForegroundColorSpan blackSpan1 = new ForegroundColorSpan(getResources().getColor(R.color.space));
                                    ForegroundColorSpan grey = new ForegroundColorSpan(getResources().getColor(R.color.task_describe));
                                    style.setSpan(blackSpan, 0, 4, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                                    style.setSpan(blackSpan1, 4, 5, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                                    style.setSpan(grey, 5, tv_task_describe.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                                    tv_task_describe.setText(style);
                                } else {
                                    ll_task_describe.setVisibility(View.GONE);
                                }
                            } catch (Exception e) {
                                ll_task_describe.setVisibility(View.GONE);
                                e.printStackTrace();
                            }

                            try {
                                String followUserName = data.getString("followUserName");
                                if (!TextUtils.isEmpty(followUserName)) {
                                    tv_follow_usr_name.setText(followUserName);
                                    // A follower name shows the follower row; no name hides both
                                    // user rows.
                                    rl_select_followuser.setVisibility(View.VISIBLE);
                                } else {
                                    rl_select_followuser.setVisibility(View.GONE);
                                    rl_select_mainuser.setVisibility(View.GONE);
                                }
                            } catch (Exception e) {
                                rl_select_followuser.setVisibility(View.GONE);
                                rl_select_mainuser.setVisibility(View.GONE);
                                e.printStackTrace();
                            }
                            // Sub-tasks hide the follower row even when the reply named a
                            // follower.
                            if (task.getMainTaskId() == null || TextUtils.isEmpty(task.getMainTaskId())) {
                            } else {
                                /**有主任务*/
                                rl_select_followuser.setVisibility(View.GONE);
                            }
                            // Display name of the visit type for the header; the field is
                            // reassigned below with visitValue.
                            visitType = data.getString("visitType");
                            tv_task_name.setText(visitType);
                            String feedbackSumUp = data.getString("sumUp");
                            if (feedbackSumUp != null && !TextUtils.isEmpty(feedbackSumUp)) {
                                rl_task_feedback.setVisibility(View.VISIBLE);
                                // The label depends on the mode: 拜访小结 in layout mode and 任务反馈
                                // otherwise. Both are five characters with the colon, so the same
                                // span indexes apply.
                                if (companyType == 1) {
                                    tv_task_feedback.setText("拜访小结：" + feedbackSumUp);
                                } else {
                                    tv_task_feedback.setText("任务反馈：" + feedbackSumUp);
                                }
                                SpannableStringBuilder style = new SpannableStringBuilder(tv_task_feedback.getText().toString());
                                ForegroundColorSpan blackSpan = new ForegroundColorSpan(getResources().getColor(R.color.black));
                                ForegroundColorSpan blackSpan1 = new ForegroundColorSpan(getResources().getColor(R.color.space));
                                ForegroundColorSpan grey = new ForegroundColorSpan(getResources().getColor(R.color.task_describe));
                                style.setSpan(blackSpan, 0, 4, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                                style.setSpan(blackSpan1, 4, 5, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                                style.setSpan(grey, 5, tv_task_feedback.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                                tv_task_feedback.setText(style);
                            } else {
                                rl_task_feedback.setVisibility(View.GONE);
                            }
                            // A stored feedback picture switches to view mode: editing parts are
                            // hidden, the title becomes 查看任务, and the right button is renamed 签退
                            // and rewired to sign out only. back() then saves no draft, unless the
                            // phone-visit branch below renames the button again.
                            String feedbackPicAddress = data.getString("feedbackPicAddress");
                            if (feedbackPicAddress == null || TextUtils.isEmpty(feedbackPicAddress)) {
                            } else {
                                rl_task_describer.setVisibility(View.GONE);
                                rl_bottom.setVisibility(View.GONE);
                                isLook = true;
                                tv_title.setText("查看任务");
                                tv_right.setText("签退");
                                et_task_describle.setVisibility(View.GONE);
                                rl_bottom.setVisibility(View.GONE);
                                recyclerView.setVisibility(View.GONE);
                                // The stored picture is shown in iv_pic, and a tap on the
                                // scene-photo thumbnail now opens this picture instead of the
                                // local one.
                                final String url = ImageUtils.getUrl(feedbackPicAddress);
                                Glide.with(FeedbackDistributorTaskActivity.this).load(url).apply(ImageUtils.getCustomerRequestOptions()).into(iv_pic);
                                ll_pic.setVisibility(View.VISIBLE);
                                /**查看大图*/
                                iv.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        List<String> list = new ArrayList<>();
                                        String fil = ImageUtils.getUrl(url);
                                        list.add(fil);
                                        LookPicActivity.jumpActivity(mContext, 0, list);
                                    }
                                });

                                tv_right.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        // The button stays disabled until onlySignOut reports
                                        // back; its failure and error paths make it clickable
                                        // again.
                                        tv_right.setClickable(false);
                                        onlySignOut();
                                    }
                                });
                            }

                            // visitValue is the visit type code, and "dhbf" marks a phone visit.
                            // It also overwrites visitType, which back() reads.
                            String dhbf = data.getString("visitValue");
                            visitType = dhbf;
                            String startTime = data.getString("startTime");
                            if ("dhbf".equals(dhbf)) {//电话拜访类型
                                // Auto-dial runs at most once: only when goCall was requested and
                                // the first 10 characters of the start time equal today's, and
                                // goCall is then cleared.
                                if (goCall && startTime.substring(0, 10).equals(CreateTimeUtils.getToday().substring(0, 10))) {
                                    goCall = false;
                                    requestCusPhone();
                                }
                                // The task is published to AppConst.PHONETASK. showUnCallPopWindow
                                // reads the customer name from there, so that popup depends on
                                // this branch having run.
                                AppConst.PHONETASK = task;
                                bohao.setVisibility(View.VISIBLE);
                                // Hiding the add-photo area also lifts onlyFeedBack's scene-photo
                                // check, which applies only while the area is visible.
                                rl_add_pic.setVisibility(View.GONE);
                                ll_select_time.setVisibility(View.GONE);
                                ll_dhbf.setVisibility(View.VISIBLE);
                                try {
                                    String star = data.getString("startTime");
                                    String endTime = data.getString("endTime");
                                    // Plan time shows the start's first 16 characters (date and
                                    // time) followed by the end's characters 11–16 (time only).
                                    tv_plan_time.setText(star.substring(0, 16) + "~" + endTime.substring(11, 16));
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                                //电话拜访类型
                                final int callsNum = data.getInteger("callsNum");
                                int callsTime = data.getInteger("callsTime");
                                tv_right.setText("提交");
                                tv_title.setText("反馈任务");
                                tv_right.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        tv_right.setClickable(false);
                                        isCallTaskFlag = true;
                                        if (callsNum > 0) {
                                            onlyFeedBack(false);
                                        } else {
                                            showCallQiangzhiDialog();
                                        }
                                    }
                                });
                                // The call summary row (count and total time) is shown only when
                                // calls were recorded, and tapping it opens the call list for this
                                // task.
                                if (callsNum > 0) {
                                    ll_plan.setVisibility(View.VISIBLE);
                                    tv_call_num.setText(callsNum + "");
                                    tv_all_call_time.setText(MathHelper.getTimeFromInteger_(callsTime));
                                    rl_call_num.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            Intent intent = new Intent(FeedbackDistributorTaskActivity.this, CallTimesActivity.class);
                                            // The task id is filled from the reply's taskId when
                                            // the intent's task had none, so CallTimesActivity
                                            // receives an id.
                                            if (TextUtils.isEmpty(task.getId())) {
                                                task.setId(data.getString("taskId"));
                                            }
                                            intent.putExtra("task", task);
                                            startActivity(intent);
                                        }
                                    });
                                } else {
                                    ll_plan.setVisibility(View.GONE);
                                }
                            } else {//其它拜访类型
                                // Other visit types show the scene-photo button and hide the dial
                                // button.
                                rl_add_pic.setVisibility(View.VISIBLE);
                                bohao.setVisibility(View.GONE);
                            }
                        }
                    }

                    @Override
                    public void failure(String result) {

                    }
                });
        // Product list of the task or its main task. Only the first product is kept in
        // productList; the row shows its name when count is 1 and the count otherwise, so 3
        // products show "3". An empty list hides the row.
        OkHttpUtils.getInstance(this).doGet("api/task/getTaskProductList", taskInfoPost, new OkHttpUtils.OkHttpCallBackLinener() {
            @Override
            public void success(String result) {
                JSONObject jsonObject = JSONObject.parseObject(result);
                JSONObject data = jsonObject.getJSONObject("data");
                JSONArray jsonArray = data.getJSONArray("list");
                productList.clear();
                if (jsonArray == null || jsonArray.size() < 1) {
                    rl_select_product.setVisibility(View.GONE);
                } else {
                    rl_select_product.setVisibility(View.VISIBLE);
                    Product product = new Product();
                    JSONObject jsonObject1 = jsonArray.getJSONObject(0);
                    product.setId(jsonObject1.getString("productId"));
                    product.setProductName(jsonObject1.getString("productName"));
                    product.setProductFactory(jsonObject1.getString("productFactory"));
                    product.setAuthFlag(jsonObject1.getString("authFlag"));
                    productList.add(product);

                    int count = data.getInteger("count");
                    if (count == 1) {
                        tv_product.setText(productList.get(0).getProductName());
                    } else {
                        tv_product.setText(count + "");
                    }
                }
            }

            @Override
            public void failure(Exception ex) {

            }
        });


        // Attached files. When data is present the count is written, the row is shown only for a
        // count above 0, and fileList is rebuilt from the list.
        OkHttpUtils.getInstance(FeedbackDistributorTaskActivity.this).doGet("api/task/getTaskFile", taskInfoPost, new OkHttpUtils.OkHttpCallBackLinener() {
            @Override
            public void success(String result) {
                JSONObject jsonObject = JSONArray.parseObject(result);
                JSONObject data = jsonObject.getJSONObject("data");
                if (data != null) {
                    int count = data.getIntValue("count");
                    tv_file.setText(count + "");
                    if (count > 0) {
                        rl_select_file.setVisibility(View.VISIBLE);
                        JSONArray jsonArray = data.getJSONArray("list");
                        fileList = new ArrayList<>();
                        for (int j = 0; j < jsonArray.size(); j++) {
                            File file = new File();
                            JSONObject product1 = (JSONObject) jsonArray.get(j);
                            file.setFileName(product1.getString("fileName"));
                            file.setStorePath(product1.getString("storePath"));
                            file.setStoreMinPath(product1.getString("storeMinPath"));
                            file.setProductName(product1.getString("productName"));
                            file.setProductId(product1.getString("productId"));
                            file.setFileSuffix(product1.getString("fileSuffix"));
                            fileList.add(file);
                        }
                    } else {
                        rl_select_file.setVisibility(View.GONE);
                    }
                }
            }

            @Override
            public void failure(Exception ex) {

            }
        });

        // Feedback types for plain mode; each entry becomes an unchecked TaskFeedBackItem in the
        // rebuilt list.
        OkHttpUtils.getInstance(this).doGet("api/utils/v2/getDictByKey", "type=feekback", new OkHttpUtils.OkHttpCallBackLinener() {
            @Override
            public void success(String string) {
                JSONObject jsonObject = JSONObject.parseObject(string);
                JSONArray data = jsonObject.getJSONArray("data");
                if (data != null) {
                    list.clear();
                    for (Object object : data) {
                        TaskFeedBackItem taskFeedBackItem = new TaskFeedBackItem();
                        JSONObject jsonObject1 = (JSONObject) object;
                        final String id = jsonObject1.getString("id");
                        final String value = jsonObject1.getString("value");
                        final String label = jsonObject1.getString("label");
                        taskFeedBackItem.setId(id);
                        taskFeedBackItem.setValue(value);
                        taskFeedBackItem.setLabel(label);
                        taskFeedBackItem.setChecked(false);
                        list.add(taskFeedBackItem);
                    }
                }
                if (adapter == null) {
                    adapter = new MyAdapter();
                    recyclerView.setAdapter(adapter);
                } else {
                    adapter.notifyDataSetChanged();
                }
            }

            @Override
            public void failure(Exception ex) {

            }
        });
    }

    /**
     * Phone-visit submission. It checks the chosen feedback type, the scene photo (only while its
     * button is visible) and, in layout mode, the picture fields and the required text, then posts
     * through signOut_. Each early return makes tv_right clickable again after the caller disabled
     * it, and qiangzhi adds firstOrE=1.
     */
    private void onlyFeedBack(boolean qiangzhi) {
        String id = task.getId();
        String sumUp = et_task_describle.getText().toString().trim();
        // Summaries longer than 500 characters are cut to their first 499, so a 600-character text
        // is sent as 499.
        if (!TextUtils.isEmpty(sumUp) && sumUp.length() > 500) {
            sumUp = sumUp.substring(0, 499);
        }
        if (feedback == null) {
            Toast.makeText(this, "请选择反馈类型", Toast.LENGTH_LONG).show();
            tv_right.setClickable(true);
            return;
        }
        if (TextUtils.isEmpty(filePathtoJson) && rl_add_pic.getVisibility() == View.VISIBLE) {
            Toast.makeText(this, "现场照片不能为空", Toast.LENGTH_LONG).show();
            tv_right.setClickable(true);
            return;
        }
        Map<String, String> map = new HashMap<>();
        map.put("id", id);
        map.put("feedbackId", feedbackId);
        map.put("signOutLat", String.valueOf(AppConst.LATITUDE));
        map.put("signOutLon", String.valueOf(AppConst.LONGITUDE));
        // Layout mode checks the fields in order and stops at the first required field that has no
        // picture, so the required-text check runs only after all picture fields pass.
        if (companyType == 1) {
            if (layoutPicList != null && layoutPicList.size() > 0) {
                /**选中的标记图片*/
                usedPicFromAlum.clear();
                for (LayoutItemBean layoutItemBean : layoutPicList) {

                    if (layoutItemBean.getIsRequired() == 1 && layoutItemBean.getPicUrlList().size() < 1) {
                        UIUtils.showToast(layoutItemBean.getFieldName() + "至少传一张");
                        tv_right.setClickable(true);
                        return;
                    }

                    if (layoutItemBean.getPicUrlList().size() > 0) {
                        // Each field that has pictures is sent under its own picColumn key as the
                        // JSON array from getpicJson; picType must parse as an int.
                        String picJson = getpicJson(layoutItemBean.getPicUrlList(), layoutItemBean.getPicNameList(), Integer.parseInt(layoutItemBean.getPicType()));
                        map.put(layoutItemBean.getPicColumn(), picJson);
                    }
                    // A picked album picture counts as used only if its address is still in a
                    // field at submit time, so pictures deleted after picking are not marked.
                    List<String> picUrlList = layoutItemBean.getPicUrlList();
                    for (String url : picUrlList) {
                        for (IdsFormBean idsFormBean : selectedPicFromAlum) {
                            if (url.equals(idsFormBean.getAddress())) {
                                usedPicFromAlum.add(idsFormBean);
                            }
                        }
                    }
                }
            }

            /**必填项目拜访类型*/
            if (TextUtils.isEmpty(sumUp) && wordIsRequired == 1) {
                // Reached when the text field is required and the summary is empty; the name in
                // the message comes from the layout.
                UIUtils.showToast(wordIsRequiredContent + "必填");
                tv_right.setClickable(true);
                return;
            }
        } else {
            // Plain mode puts the chip label in front of the text with two spaces between them, so
            // feedback 【A】 and text "ok" give "【A】  ok".
            sumUp = feedback + "  " + sumUp;
        }
        map.put("sumUp", sumUp);
        // The scene photo is sent as a one-element JSON array built from filePathtoJson.
        if (!TextUtils.isEmpty(filePathtoJson)) {
            map.put("feedbackPic", "[" + filePathtoJson + "]");
        }
        if (qiangzhi) {
            map.put("firstOrE", "1");
        }
        signOut_(map);
    }

    /**
     * Posts miniSignOut with the current coordinates, the terminal id and the task id. On success
     * it records the sign-out time (unless forced), stores the list position and closes the page.
     */
    private void onlySignOut() {
        Map<String, String> map = new HashMap<>();
        map.put("signOutLat", String.valueOf(AppConst.LATITUDE));
        map.put("signOutLon", String.valueOf(AppConst.LONGITUDE));
        map.put("operaId", task.getOrgId());
        map.put("id", task.getId());
        if (qiangzhiFlag) {
            map.put("firstOrE", "1");
        }
        // Fallback position: when the terminal coordinates are usable and MapUtils.contains, given
        // the task's org type, is false for the first position (LATITUDE/LONGITUDE) but true for
        // the second (LATITUDE2/LONGITUDE2), the second position is sent instead. Any other
        // combination keeps the first.
        if (deviceLat != null && deviceLon != null && !"null".equals(deviceLat) && !"null".equals(deviceLon) && !MapUtils.contains(AppConst.LATITUDE, AppConst.LONGITUDE, Double.parseDouble(deviceLat), Double.parseDouble(deviceLon), task.getOrgType()) && MapUtils.contains(AppConst.LATITUDE2, AppConst.LONGITUDE2, Double.parseDouble(deviceLat), Double.parseDouble(deviceLon), task.getOrgType())) {
            map.put("signOutLat", String.valueOf(AppConst.LATITUDE2));
            map.put("signOutLon", String.valueOf(AppConst.LONGITUDE2));
        }
        showWaitingDialog("");
        OkHttpUtils.getInstance(this).doPost("api/SignInOrOut/miniSignOut", map,
                new OkHttpUtils.OkHttpCallBackLinener() {
                    @Override
                    public void failure(Exception e) {
                        hideWaitingDialog();
                        tv_right.setClickable(true);
                    }

                    @Override
                    public void success(String result) {
                        hideWaitingDialog();
                        AppConst.NEEDFRESH = true;
                        if (JsonUtils.getInstance().getFeedBackStatus(result)) {
                            if (!qiangzhiFlag) {
                                saveSignOutTime();
                            }
                            Toast.makeText(FeedbackDistributorTaskActivity.this, "签出成功", Toast.LENGTH_LONG).show();
                            AppConst.TASKPOSITION = position;
                            finish();
                        } else {
                            tv_right.setClickable(true);
                            int code = JsonUtils.getInstance().getFeedBackCode(result);
                            String message = JsonUtils.getInstance().getFeedBackMessage(result);
                            // Codes 2005001 and 2005005 offer a forced retry, and any other
                            // failure message is shown as a toast. Either way the details are
                            // reloaded.
                            if (2005001 == code || 2005005 == code) {
                                showQiangzhiDialog(result);
                            } else {
                                UIUtils.showToast(message);
                            }
                            getTaskDescribe();
                        }
                    }
                });
    }

    /**
     * 保存签退时间
     */
    private void saveSignOutTime() {
        // Keeps one record under the fixed key orgSignTimeBean, so each successful sign-out
        // replaces the stored terminal, type, user and time.
        long currentTime = System.currentTimeMillis();
        OrgSignTimeBean orgSignTimeBean = new OrgSignTimeBean();
        orgSignTimeBean.setOrgId(task.getOrgId());
        orgSignTimeBean.setOrgType(task.getOrgType());
        orgSignTimeBean.setUserId(AppConst.USER.getId());
        orgSignTimeBean.setSignTime(currentTime);
        Gson gson = new Gson();
        String jsonBean = gson.toJson(orgSignTimeBean);
        SharedPreferencesUtil.saveStringData(mContext, "orgSignTimeBean", jsonBean);
        LogJ.w("签出成功保存 签入的时间 终端id  终端类型: " + jsonBean);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK results are handled. 2000 is the address book, 1001 the map picker and
        // 1111 the phone list; any other code is a picture request, whose code is 2020 for the
        // scene photo or a field's picType.
        if (resultCode == RESULT_OK) {
            if (2000 == requestCode) {
                if (data != null) {
                    PhoneBean phoneBean = (PhoneBean) data.getSerializableExtra("phoneBean");
                    // et_phone belongs to the popup from showUnCallPopWindow, which opens the
                    // address book. Dashes are removed, so 123-4567-8901 becomes 12345678901.
                    et_phone.setText(phoneBean.telPhone.replaceAll("-", "").trim());
                }
            } else if (1001 == requestCode) {
                //选择位置
                if (data != null) {
                    PoiBean poiInfo = (PoiBean) data.getSerializableExtra("poiBean");
                    if (poiInfo != null) {
                        // The picked point must carry numeric lat and lng strings. Its address
                        // text follows the same municipality rule as initMapAddress.
                        selectLatitude = Double.parseDouble(poiInfo.getLocation().getLat());
                        selectLongitude = Double.parseDouble(poiInfo.getLocation().getLng());
                        if (TextUtils.isEmpty(poiInfo.getTitle())) {
                            mapAddress = poiInfo.getAddress() != null ? poiInfo.getAddress() : "";
                        } else {
                            //非直辖市
                            mapAddress = poiInfo.getAdInfo().getCity() + poiInfo.getAdInfo().getDistrict() + poiInfo.getTitle();
                            if (poiInfo.getAdInfo().getProvince().equals(poiInfo.getAdInfo().getCity())) {
                                //直辖市
                            } else {
                                mapAddress = poiInfo.getAdInfo().getProvince() + poiInfo.getAdInfo().getCity() + poiInfo.getAdInfo().getDistrict() + poiInfo.getTitle();
                            }
                        }
                        UIUtils.showToast("位置选择成功(" + mapAddress + ")");
                        // After a position is chosen the camera opens with the request code
                        // returned under feedbackPicPosition, or 0 when it is absent.
                        int code = data.getIntExtra("feedbackPicPosition", 0);
                        addBitmapShoots(code, false);
                    }
                }
            } else if (1111 == requestCode) {
                // Expects the phone list to return data with a phone; the call popup then asks to
                // confirm the dial.
                final String phone = data.getStringExtra("phone");
                showCallPopWindow(phone);
            } else {
                Bitmap bitmap = null;
                java.io.File photo = null;
                if (data != null) {
                    @SuppressWarnings("unchecked")
                    HashSet<PhotoBean> picUrlList = (HashSet<PhotoBean>) data.getSerializableExtra("picUrlList");
                    ArrayList<Photo> resultPhotos = data.getParcelableArrayListExtra("keyOfEasyPhotosResult");
                    // Album result: the picked pictures are appended to each picture field whose
                    // picType equals the request code, without an upload. Each one is also
                    // recorded in selectedPicFromAlum with its id, year and address for marking at
                    // submit.
                    if (picUrlList != null) {
                        for (LayoutItemBean layoutItemBean : layoutPicList) {
                            if (requestCode == Integer.parseInt(layoutItemBean.getPicType())) {
                                for (PhotoBean photoBean : picUrlList) {
                                    layoutItemBean.getPicUrlList().add(photoBean.getAddress());
                                    layoutItemBean.getPicNameList().add(photoBean.getName());
                                }

                            }
                        }
                        for (PhotoBean photoBean : picUrlList) {
                            selectedPicFromAlum.add(new IdsFormBean(photoBean.getId(), photoBean.getWhichYear() + "", photoBean.getAddress()));
                        }

                    } else if (resultPhotos != null && resultPhotos.size() > 0) {
                        // Picker result: only the first photo is used. Its rotation is read, the
                        // image is decoded, and createPhoto2 makes a new file with mapAddress,
                        // which is uploaded under the same request code; getUploadFileInfo then
                        // stores the returned address.
                        Photo photo1 = resultPhotos.get(0);
                        imageUri = photo1.uri;
                        if (imageUri != null) {
                            int digree = 0;
                            try {
                                digree = PhotoUtils.getOrientation(this, imageUri);
                                //把文件转换成Bitmap对象
                                bitmap = BitmapFactory.decodeStream(this.getContentResolver().openInputStream(imageUri));
                            } catch (FileNotFoundException e) {
                                e.printStackTrace();
                            }
                            java.io.File file = PhotoUtils.createPhoto2(this, bitmap, digree, 0, mapAddress);
                            if (file != null) {
                                PhotoUtils.upLoadFile(this, file, requestCode);
                                // For the scene photo the local file is previewed at once, before
                                // the upload reports back.
                                if (requestCode == 2020) {
                                    Glide.with(this).load(file).apply(ImageUtils.getCustomerRequestOptions()).into(iv);
                                    rl_add_pic.setClickable(false);
                                    iv.setVisibility(View.VISIBLE);
                                    iv_delete.setVisibility(View.VISIBLE);
                                }
                            }
                            if (taskLayoutAdapter != null) {
                                taskLayoutAdapter.notifyDataSetChanged();
                            }
                        }
                    }
                } else {
                    // No data means a camera shot. Newer systems read the content Uri kept in
                    // imageUri, older ones the file name kept in fileName; addBitmapShoots sets
                    // both.
                    try {
                        if (LinkerHelper.highVersionCode()) {
                            int digree = PhotoUtils.getOrientation(this, imageUri);
                            if (imageUri != null) {
                                //把文件转换成Bitmap对象
                                Bitmap bitmap_ = BitmapFactory.decodeStream(this.getContentResolver().openInputStream(imageUri));
                                photo = PhotoUtils.createPhoto2(this, bitmap_, digree, 0, mapAddress);
                            }
                        } else {
                            photo = PhotoUtils.createPhoto(this, fileName, 0, mapAddress);
                        }
                    } catch (FileNotFoundException e) {
                        e.printStackTrace();
                    }
                    if (photo != null) {
                        PhotoUtils.upLoadFile(this, photo, requestCode);
                        if (requestCode == 2020) {
                            Glide.with(this).load(photo).apply(ImageUtils.getCustomerRequestOptions()).into(iv);
                            rl_add_pic.setClickable(false);
                            iv.setVisibility(View.VISIBLE);
                            iv_delete.setVisibility(View.VISIBLE);
                        }
                    }
                }

                // The picture list is refreshed here too, but uploaded pictures appear only after
                // getUploadFileInfo appends them.
                if (taskLayoutAdapter != null) {
                    taskLayoutAdapter.notifyDataSetChanged();
                }
            }
        }
    }

    /**
     * @brief 照片上传信息返回
     * @param filename filename
     * @param address  address
     */
    @Override
    public void getUploadFileInfo(String filename, String address, int code) {
        // Upload callback. For the scene photo, filepath keeps the full URL for display while
        // filePathtoJson keeps the raw address from the server.
        super.getUploadFileInfo(filename, address, code);
        if (code == 2020) {
            filepath = ImageUtils.getUrl(address);
            filePathTOjson(address, filename);
        }
        for (LayoutItemBean layoutItemBean : layoutPicList) {
            // Only the scene photo upload (code 2020) replaces filepath and filePathtoJson. The
            // picture is added to each layout field whose picType equals the code, so picType
            // values must parse as int.
            if (code == Integer.parseInt(layoutItemBean.getPicType())) {
                LogJ.w("getUploadFileInfo: " + address + "------" + filename);
                layoutItemBean.getPicUrlList().add(address);
                layoutItemBean.getPicNameList().add(filename);
            }
        }
        // The refresh goes through runOnUiThread, so it reaches the views on the main thread
        // whichever thread delivers the upload result.
        runOnUiThread(() -> {
            if (taskLayoutAdapter != null) {
                taskLayoutAdapter.notifyDataSetChanged();
            }
        });

    }

    /**
     * Chip strip with two modes. In layout mode (companyType 1) it shows childlist, and a tap also
     * opens the label sheet and fetches that chip's labels. Otherwise it shows list, draws values
     * 3 and 4 in the red style, and a tap only selects the type.
     */
    public class MyAdapter extends RecyclerView.Adapter<MyAdapter.MyViewHolder> {

        @Override
        public MyViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
            View view = LayoutInflater.from(FeedbackDistributorTaskActivity.this).inflate(R.layout.list_feedback_item_distributor, viewGroup, false);
            return new MyViewHolder(view);
        }

        @Override
        public void onBindViewHolder(MyViewHolder myViewHolder, final int position) {
            if (companyType == 1 && childlist != null && childlist.size() > 0) {
                myViewHolder.tv.setText(childlist.get(position).getFieldName());
                if (!childlist.get(position).isChecked()) {
                    setUnChecked(myViewHolder.ll, myViewHolder.tv, myViewHolder.iv);
                } else {
                    setChecked(myViewHolder.ll, myViewHolder.tv, myViewHolder.iv);
                }
                myViewHolder.ll.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // A layout chip sets feedback to its field name without brackets, empties
                        // the old labels and leaves only this chip checked.
                        feedback = childlist.get(position).getFieldName();
                        labelList.clear();
                        if (adapter1 != null) {
                            adapter1.notifyDataSetChanged();
                        }
                        for (int i = 0; i < childlist.size(); i++) {
                            childlist.get(i).setChecked(false);
                        }
                        childlist.get(position).setChecked(true);
                        notifyDataSetChanged();
                        // A different summary type empties the summary and takes this chip's
                        // dictId as feedbackId; picking the same type again keeps both.
                        if (!childlist.get(position).getSummaryType().equals(summaryType)) {
                            summaryType = childlist.get(position).getSummaryType();
                            et_task_describle.setText("");
                            feedbackId = childlist.get(position).getDictId();
                        }
                        rl_bottom2.setVisibility(View.VISIBLE);
                        v_dark.setVisibility(View.VISIBLE);
                        tv_bottom.setText(childlist.get(position).getFieldName() + "标签");
                        String summaryType1 = "";
                        // Labels are requested by the chip's summary type; the feekback_ form
                        // instead uses the plain list entry at the same position.
                        if (companyType == 1 && !TextUtils.isEmpty(summaryType)) {
                            summaryType1 = "type=" + summaryType;
                        } else {
                            summaryType1 = "type=feekback_" + list.get(position).getValue();
                        }
                        OkHttpUtils.getInstance(FeedbackDistributorTaskActivity.this).doGet("api/utils/v2/getDictByKey", summaryType1, new OkHttpUtils.OkHttpCallBackLinener() {
                            @Override
                            public void success(String result) {
                                // A successful reply appends each label to labelList and installs
                                // a new LabelAdapter; an empty or failed reply leaves the sheet
                                // empty.
                                if (JsonUtils.getInstance().getFeedBackStatus(result)) {
                                    JSONObject jsonObject = JSONObject.parseObject(result);
                                    JSONArray data = jsonObject.getJSONArray("data");
                                    if (data != null && data.size() != 0) {
                                        for (int i = 0; i < data.size(); i++) {
                                            JSONObject jsonObject1 = (JSONObject) data.get(i);
                                            String label = jsonObject1.getString("label");
                                            labelList.add(label);
                                        }
                                        adapter1 = new LabelAdapter();
                                        rv_bottom.setAdapter(adapter1);
                                    }
                                }
                            }

                            @Override
                            public void failure(Exception ex) {

                            }
                        });
                    }
                });
            } else {
                myViewHolder.tv.setText(list.get(position).getLabel());
                myViewHolder.iv.setVisibility(View.GONE);
                // Values 3 and 4 use the red style in both the checked and the unchecked state.
                if ("4".equals(list.get(position).getValue()) || "3".equals(list.get(position).getValue())) {
                    //红色标记样式
                    if (!list.get(position).isChecked()) {
                        setMarkUnChecked(myViewHolder.ll, myViewHolder.tv, myViewHolder.iv);
                    } else {
                        setMarkChecked(myViewHolder.ll, myViewHolder.tv, myViewHolder.iv);
                    }

                } else if (!list.get(position).isChecked()) {
                    setUnChecked(myViewHolder.ll, myViewHolder.tv, myViewHolder.iv);
                } else {
                    setChecked(myViewHolder.ll, myViewHolder.tv, myViewHolder.iv);
                }

                myViewHolder.ll.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        labelList.clear();
                        // Plain chips wrap the label in 【】, so label X gives 【X】. feedbackId and
                        // tabType change only when a different value is picked.
                        feedback = "【" + list.get(position).getLabel() + "】";
                        if (adapter1 != null) {
                            adapter1.notifyDataSetChanged();
                        }
                        for (int i = 0; i < list.size(); i++) {
                            list.get(i).setChecked(false);
                        }
                        list.get(position).setChecked(true);
                        notifyDataSetChanged();
                        if (!list.get(position).getValue().equals(tabType)) {
                            tabType = list.get(position).getValue();
                            feedbackId = list.get(position).getValue();
                        }
                    }
                });

            }
        }

        /**
         * Style helpers: the checked states use white text, plain unchecked uses black and red
         * unchecked uses 0xfffe5376; each also sets a frame background and an icon.
         */
        private void setChecked(RelativeLayout ll, TextView tv, ImageView iv) {
            ll.setBackgroundResource(R.mipmap.lvkuang);
            tv.setTextColor(Color.WHITE);
            iv.setImageResource(R.mipmap.baifangtubiao_xuanzhong);
        }

        private void setMarkChecked(RelativeLayout ll, TextView tv, ImageView iv) {
            ll.setBackgroundResource(R.mipmap.hongkuang);
            tv.setTextColor(Color.WHITE);
            iv.setImageResource(R.mipmap.baifangtubiao_xuanzhong);
        }

        private void setUnChecked(RelativeLayout ll, TextView tv, ImageView iv) {
            ll.setBackgroundResource(R.mipmap.huikuang);
            tv.setTextColor(Color.BLACK);
            iv.setImageResource(R.mipmap.baifanganniu_moren);
        }

        private void setMarkUnChecked(RelativeLayout ll, TextView tv, ImageView iv) {
            ll.setBackgroundResource(R.mipmap.hongsemiaobiankuang);
            tv.setTextColor(0xfffe5376);
            iv.setImageResource(R.mipmap.baifangbiaoshi_hongse);

        }

        @Override
        public int getItemCount() {
            // The count follows the same mode switch as onBindViewHolder.
            if (companyType == 1) {
                return childlist.size();
            }
            return list.size();
        }

        class MyViewHolder extends RecyclerView.ViewHolder {
            private TextView tv;
            private ImageView iv;
            private RelativeLayout ll;

            public MyViewHolder(View view) {
                super(view);
                tv = view.findViewById(R.id.tv);
                iv = view.findViewById(R.id.iv);
                ll = view.findViewById(R.id.ll);
            }
        }
    }

    /**
     * Wires the fixed listeners. tv_right gets the default submit-and-sign-out handler here, and
     * getTaskDescribe can replace it for phone visits and view mode.
     */
    @Override
    protected void initListener() {

        iv_address.setOnClickListener(v -> showOrgMap());
        /**打电话*/
        bohao.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                requestCusPhone();
            }
        });


        // Closing the sheet discards the ticked labels. The dark overlay is hidden about 10 ms
        // later, posted back to the main thread from a short-lived thread.
        iv_bottom.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                tempList.clear();
                tv_sure.setText("确定" + "(" + tempList.size() + ")");
                rl_bottom2.setVisibility(View.GONE);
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
        // Confirm writes the ticked labels into the summary, each followed by \r\n. In plain mode
        // they are appended to the existing text, so "ok" with A and B becomes "ok\r\nA\r\nB\r\n".
        // In layout mode the box is emptied first, so the labels replace the text.
        tv_sure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (tempList.size() != 0) {
                    String sumUp;
                    if (companyType == 1) {
                        et_task_describle.setText("");
                        sumUp = et_task_describle.getText().toString().trim();
                    } else {
                        sumUp = et_task_describle.getText().toString().trim();
                    }

                    if (!TextUtils.isEmpty(sumUp)) {
                        sumUp = sumUp + "\r\n";
                    }
                    StringBuilder stringBuilder = new StringBuilder();
                    for (int i = 0; i < tempList.size(); i++) {
                        stringBuilder.append(tempList.get(i) + "\r\n");
                    }
                    et_task_describle.setText(sumUp + stringBuilder.toString());
                }
                tempList.clear();
                tv_sure.setText("确定" + "(" + tempList.size() + ")");
                rl_bottom2.setVisibility(View.GONE);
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


        // The scene photo uses request code 2020, which onActivityResult and getUploadFileInfo
        // treat specially.
        rl_add_pic.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                addBitmapShoots(2020, true);
            }
        });
        // Removing the scene photo clears both of its values, so submission will ask for a new
        // one.
        iv_delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                iv.setVisibility(View.GONE);
                iv_delete.setVisibility(View.GONE);
                rl_add_pic.setClickable(true);
                filePathtoJson = "";
                filepath = "";
            }
        });
        // Opens the local scene photo full screen; view mode replaces this listener with one for
        // the stored picture.
        iv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                List<String> list = new ArrayList<>();
                String fil = ImageUtils.getUrl(filepath);
                list.add(fil);
                LookPicActivity.jumpActivity(mContext, 0, list);
            }
        });

        // When the keyboard opens, the scroll view jumps to the bottom of the form: a 2000 px form
        // in a 1200 px view scrolls to 800. Nothing happens when the form fits.
        new KeyboardChangeListener(this).setKeyBoardListener(new KeyboardChangeListener.KeyBoardListener() {
            @Override
            public void onKeyboardChange(boolean isShow, int keyboardHeight) {
                if (isShow) {
                    int measuredHeight = ll_scroll.getMeasuredHeight();
                    int i = measuredHeight - scrollView.getHeight();
                    if (i > 0) {
                        scrollView.scrollTo(0, i);
                    }
                }
            }
        });

        // Products and files are listed for the main task when this is a sub-task, matching
        // taskInfoPost.
        rl_select_product.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(FeedbackDistributorTaskActivity.this, ShowTaskProductsActivity.class);
                intent.putExtra("postParam", "id=" + ((task.getMainTaskId() != null && !TextUtils.isEmpty(task.getMainTaskId())) ? task.getMainTaskId() : task.getId()));
                startActivity(intent);
            }
        });
        rl_select_file.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(FeedbackDistributorTaskActivity.this, SeeSelectFileActivity.class);
                intent.putExtra("postParam", "id=" + ((task.getMainTaskId() != null && !TextUtils.isEmpty(task.getMainTaskId())) ? task.getMainTaskId() : task.getId()));
                startActivity(intent);
            }
        });

        // Default submit for visits that are not phone visits. Unlike onlyFeedBack it always
        // demands a scene photo and always puts the chip label before the text. Success goes on to
        // the album marking and sign-out in signOut.
        tv_right.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                tv_right.setClickable(false);
                String id = task.getId();
                String sumUp = et_task_describle.getText().toString().trim();
                if (feedback == null) {
                    Toast.makeText(FeedbackDistributorTaskActivity.this, "请选择反馈类型", Toast.LENGTH_LONG).show();
                    tv_right.setClickable(true);
                    return;
                }
                if (TextUtils.isEmpty(filePathtoJson)) {
                    Toast.makeText(FeedbackDistributorTaskActivity.this, "现场照片不能为空", Toast.LENGTH_LONG).show();
                    tv_right.setClickable(true);
                    return;
                }

                Map<String, String> map = new HashMap<>();
                map.put("id", id);
                map.put("feedbackId", feedbackId);
                map.put("sumUp", feedback + "  " + sumUp);
                map.put("signOutLat", String.valueOf(AppConst.LATITUDE));
                map.put("signOutLon", String.valueOf(AppConst.LONGITUDE));
                map.put("feedbackPic", "[" + filePathtoJson + "]");
                // Same picture-field checks and album-use collection as in onlyFeedBack.
                if (companyType == 1 && layoutPicList != null && layoutPicList.size() > 0) {
                    /**选中的标记图片*/
                    usedPicFromAlum.clear();
                    for (LayoutItemBean layoutItemBean : layoutPicList) {
                        if (layoutItemBean.getIsRequired() == 1 && layoutItemBean.getPicUrlList().size() < 1) {
                            UIUtils.showToast(layoutItemBean.getFieldName() + "至少传一张");
                            tv_right.setClickable(true);
                            return;
                        }
                        if (layoutItemBean.getPicUrlList().size() > 0) {
                            String picJson = getpicJson(layoutItemBean.getPicUrlList(), layoutItemBean.getPicNameList(), Integer.parseInt(layoutItemBean.getPicType()));
                            map.put(layoutItemBean.getPicColumn(), picJson);
                        }
                        List<String> picUrlList = layoutItemBean.getPicUrlList();
                        for (String url : picUrlList) {
                            for (IdsFormBean idsFormBean : selectedPicFromAlum) {
                                if (url.equals(idsFormBean.getAddress())) {
                                    usedPicFromAlum.add(idsFormBean);
                                }
                            }
                        }
                    }
                }
                signOut(map);
            }
        });
    }

    private void showOrgMap() {
        // Individual visits show only an address dialog. Other types need both coordinates, with
        // "0", "null" and any other string that is not a number treated as absent.
        if ("individual".equals(task.getOrgType())) {
            MyAddressDialog addressDialog = new MyAddressDialog(this, R.style.new_circle_progress);
            addressDialog.show();
            addressDialog.setCanceledOnTouchOutside(true);
            addressDialog.setImageOnclickListener(() -> addressDialog.dismiss());
        } else if (deviceLat != null && deviceLon != null && !"0".equals(deviceLat) && !"0".equals(deviceLon)
                && !"null".equals(deviceLat) && !"null".equals(deviceLon)
                && StringsKt.toDoubleOrNull(deviceLat) != null && StringsKt.toDoubleOrNull(deviceLon) != null) {
            // The map dialog is centred on the terminal and titled with the customer name shown on
            // screen.
            MapDialogActivity.jumpActivity(mContext, Double.parseDouble(deviceLat), Double.parseDouble(deviceLon),
                    "当前终端:   " + tv_sustomer_name.getText().toString(), task.getOrgType(), 0);
        } else {
            MyDialogView.getInstance().showTipDialog(mContext, "暂无" + task.getOrgName() + "终端位置信息，请联系管理员核实", null);
        }
    }

    /**
     * Maps an org type to its configured sign-in radius; empty, null or unknown types fall back to
     * the distributor radius. Example: "clinic" gives Sign_distance_clinic, and "shop" gives
     * Sign_distance_distributor.
     */
    private double getRadiusByOrgType(String orgType) {
        double radius = AppConst.Sign_distance_distributor;
        if (!TextUtils.isEmpty(orgType)) {
            switch (orgType) {
                case "pharmacy":
                    radius = AppConst.Sign_distance_pharmacy;
                    break;
                case "clinic":
                    radius = AppConst.Sign_distance_clinic;
                    break;
                case "market":
                    radius = AppConst.Sign_distance_market;
                    break;
                case "hospital":
                    radius = AppConst.Sign_distance_hospital;
                    break;
                case "individual":
                    radius = AppConst.Sign_distance_individual;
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
    protected CreateTaskPrensenter createPresenter() {
        return new CreateTaskPrensenter(this);
    }

    /**
     * Content Uri of the pending camera shot on newer systems, also set from a picker result;
     * onActivityResult reads it.
     */
    private Uri imageUri;

    /**
     * @param path 照片路径
     * @brief 照片url json格式数据构造
     */
    private void filePathTOjson(String path, String pathName) {
        // Builds the scene photo's JSON object with adress, name, eSize "0" and an empty descript.
        // Android's org.json writes each slash as \/, so the replace turns a/b.jpg back from
        // a\/b.jpg. On a JSONException the previous value remains.
        org.json.JSONObject jsonObject = new org.json.JSONObject();
        try {
            filePathtoJson = jsonObject.put("adress", path).put("name", pathName).put("eSize", "0").put("descript", "").toString();
            filePathtoJson = filePathtoJson.replace("\\/", "/");
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * @param tag 拍照请求码
     * @brief 点击拍照
     */
    private void addBitmapShoots(int tag, boolean flag) {
        // Starts the camera with tag as the request code. Newer systems write to a Uri kept in
        // imageUri and older ones to a file named in fileName; onActivityResult reads whichever
        // was set.
        if (LinkerHelper.highVersionCode()) {
            imageUri = PhotoBitmapUtils.getPhotoUri(this);
            PhotoUtils.takePhotos2(this, imageUri, tag);
        } else {
            fileName = PhotoBitmapUtils.getPhotoFileName(this);
            PhotoUtils.takePhotos(this, fileName, tag);
        }
    }

    /**
     * Target file name for the camera on older systems; onActivityResult reads it back.
     */
    private String fileName = "";

    /**
     * Watches the call state for calls placed from this page. Off-hook stores the start; one
     * second after idle, it checks the newest call-log entries and uploads a matching outgoing
     * call through upCall.
     */
    class MyPhoneListener extends PhoneStateListener {
        @Override
        public void onCallStateChanged(int state, String phoneNumber) {
            super.onCallStateChanged(state, phoneNumber);
            switch (state) {
                case TelephonyManager.CALL_STATE_RINGING://响铃
                    break;
                case TelephonyManager.CALL_STATE_OFFHOOK://摘机
                    // Off-hook marks a call in progress and records its start, both as a timestamp
                    // and as formatted text for the upload.
                    isCall = true;
                    firstCallTime = System.currentTimeMillis();
                    startTime = CreateTimeUtils.createCurrentTime_Second();
                    break;
                case TelephonyManager.CALL_STATE_IDLE://挂机
                    new Handler().postDelayed(() -> {
                        try {
                            // Only calls dialed from here count: callFlag is set after the
                            // permissions are granted and cleared at the first report, so one dial
                            // yields at most one upload.
                            if (isCall && callFlag) {
                                callFlag = false;
                                callTime = System.currentTimeMillis() - firstCallTime;
                                if (callTime > 0) {
                                    // Reads the five newest call-log entries and stops at the
                                    // first whose number equals AppConst.PHONENUMBER. That entry
                                    // is uploaded only if it is outgoing (呼出) with a duration
                                    // above zero; otherwise nothing is sent.
                                    List<Map<String, String>> contactsList = ContactsUtil.getFirstToNumContacts(mContext, 5);
                                    for (int i = 0; i < contactsList.size(); i++) {
                                        final String number = contactsList.get(i).get("number");
                                        if (AppConst.PHONENUMBER.equals(number)) {
                                            // A missing duration makes requireNonNull throw; the
                                            // outer catch logs it and nothing is sent.
                                            final int durationt = Integer.parseInt(Objects.requireNonNull(contactsList.get(i).get("duration")));
                                            if ("呼出".equals(contactsList.get(i).get("type")) && durationt > 0) {
                                                runOnUiThread(() -> {
                                                    Map<String, String> map = new HashMap<>();
                                                    map.put("taskId", task.getId());
                                                    map.put("phone", number);
                                                    map.put("startTime", startTime);
                                                    map.put("duration", durationt + "");
                                                    map.put("lat", AppConst.LATITUDE + "");
                                                    map.put("lon", AppConst.LONGITUDE + "");
                                                    upCall(map);
                                                });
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
            }
        }
    }

    /**
     * Posts the feedback for a phone visit. On a request failure it makes the button clickable
     * again and reloads the details. On success it deletes the draft, records the customer, stores
     * the list position and closes the page, going to MainActivity first when the submit came from
     * the phone-visit button.
     */
    private void signOut_(Map<String, String> map) {
        showWaitingDialog("");
        OkHttpUtils.getInstance(this).doPost("api/task/v2/updateTaskBack", map, new OkHttpUtils.OkHttpCallBackLinener() {
            @Override
            public void failure(Exception e) {
                hideWaitingDialog();
                tv_right.setClickable(true);
                try {
                    getTaskDescribe();
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            }

            @Override
            public void success(String result) {
                hideWaitingDialog();
                AppConst.NEEDFRESH = true;
                JSONObject jsonObject = JSONObject.parseObject(result);
                JSONObject meta = jsonObject.getJSONObject("meta");
                // The server's data field is shown as the flagged words after the message.
                if (!meta.getBoolean("success")) {
                    tv_right.setClickable(true);
                    String data = jsonObject.getString("data");
                    UIUtils.showToast(meta.getString("message") + "\r\n敏感词是:" + data);
                } else {
                    //删除草稿
                    SharedPreferencesUtil.remove(mContext, saveDraftKey);
                    /**同步缓存的客户数据到数据库*/
                    Customer customer = new Customer(null, task.cusId, task.orgId, AppConst.USER.getId(), AndroidUtils.getCurrentTimeYMD());
                    // Records the customer, terminal and user with today's date in the local
                    // database.
                    GreenDaoManager.getInstance().addFbCustomer(customer);
                    AppConst.TASKPOSITION = position;
                    if (isCallTaskFlag) {
                        // The home tab is requested over the event bus, and MainActivity is
                        // brought forward with CLEAR_TOP.
                        EventBus.getDefault().post("showHome");
                        Intent intent = new Intent(mContext, MainActivity.class);
                        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        startActivity(intent);
                        UIUtils.showToast("提交成功");
                    } else {
                        UIUtils.showToast("签出成功");
                    }
                    finish();
                }
            }
        });
    }

    /**
     * Posts the feedback for visits that are not phone visits and, on success, goes on to sign
     * out: through markSelectPic when album pictures were used, and straight to onlySignOut
     * otherwise. Failure handling matches signOut_.
     */
    private void signOut(Map<String, String> map) {
        showWaitingDialog("");
        OkHttpUtils.getInstance(this).doPost("api/task/v2/updateTaskBack", map, new OkHttpUtils.OkHttpCallBackLinener() {
            @Override
            public void failure(Exception e) {
                hideWaitingDialog();
                tv_right.setClickable(true);
                try {
                    getTaskDescribe();
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            }

            @Override
            public void success(String result) {
                hideWaitingDialog();
                AppConst.NEEDFRESH = true;
                JSONObject jsonObject = JSONObject.parseObject(result);
                JSONObject meta = jsonObject.getJSONObject("meta");
                if (!meta.getBoolean("success")) {
                    tv_right.setClickable(true);
                    String data = jsonObject.getString("data");
                    UIUtils.showToast(meta.getString("message") + "\r\n敏感词是:" + data);
                } else {
                    //删除草稿
                    SharedPreferencesUtil.remove(mContext, saveDraftKey);
                    /**同步缓存的客户数据到数据库*/
                    Customer customer = new Customer(null, task.cusId, task.orgId, AppConst.USER.getId(), AndroidUtils.getCurrentTimeYMD());
                    GreenDaoManager.getInstance().addFbCustomer(customer);

                    if (usedPicFromAlum.size() > 0) {
                        markSelectPic();
                    } else {
                        onlySignOut();
                    }
                }
            }
        });

    }

    /**
     * Posts the ids of the used album pictures as one JSON array to modifyStatus. Sign-out follows
     * on both success and failure, and a failure is also reported as an analytics event.
     */
    private void markSelectPic() {
        Gson gson = new Gson();
        String ids = gson.toJson(usedPicFromAlum);
        RxHttp.postForm(AppConst.BASE_URL + "api/album/modifyStatus").addHeader("Authorization", "Bearer " + AppConst.TOKEN)
                .add("ids", ids)
                .asBaseBean(String.class)
                .observeOn(AndroidSchedulers.mainThread())
                .as(RxLife.as(this))
                .subscribe(baseBean -> onlySignOut(), throwable -> {
                    onlySignOut();
                    MobclickAgent.onEvent(LinkerApplication.getInstance(), "markPhotoFail", "" + throwable.getMessage());
                });

    }

    /**
     * Linear equals search that returns true at the first match.
     */
    private boolean isInclude(List list, String check) {
        int i = 0;
        boolean flag = false;
        for (i = 0; i < list.size(); i++) {
            if (list.get(i).equals(check)) {
                flag = true;
                break;
            }
        }
        return flag;
    }

    /**
     * Back always goes through back(), which may save a draft before closing.
     */
    @Override
    public void onBackPressed() {
        back();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key is consumed here and routed to onBackPressed.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            onBackPressed();
            return true;
        } else {
            return super.onKeyDown(keyCode, event);
        }

    }

    /**
     * 获取图片地址json串格式是 fb_address 图片地址     fb_title 图片地名称    fb_type 传递的picType 判断具体的照片类型
     *
     * @param mList
     * @param nameList
     * @param pickType 图片类型int
     */
    private String getpicJson(List<String> mList, List<String> nameList, int pickType) {
        // Builds the JSON array by concatenation, one object per picture with fb_type, fb_title
        // and fb_address; nameList must be at least as long as mList. Example: URLs [u1, u2],
        // names [a, b] and type 3 give
        // [{"fb_type":"3","fb_title":"a","fb_address":"u1"},{"fb_type":"3","fb_title":"b","fb_address":"u2"}].
        // An empty list gives an empty string.
        if (mList.size() == 0) {
            return "";
        }
        StringBuilder builder = new StringBuilder();
        builder.append("[");
        for (int i = 0; i < mList.size(); i++) {
            if (i == 0) {
                builder.append("{");
                builder.append("\"fb_type\":\"" + pickType + "\"");
                builder.append(",\"fb_title\":\"" + nameList.get(i) + "\"");
                builder.append(",\"fb_address\":\"");
                builder.append(mList.get(i));
                builder.append("\"}");
            } else {
                builder.append(",{");
                builder.append("\"fb_type\":\"" + pickType + "\"");
                builder.append(",\"fb_title\":\"" + nameList.get(i) + "\"");
                builder.append(",\"fb_address\":\"");
                builder.append(mList.get(i));
                builder.append("\"}");
            }
        }
        builder.append("]");

        return builder.toString();
    }

    /**
     * Offers a forced sign-out after one was rejected. Confirming sets qiangzhiFlag and calls
     * onlySignOut again, now with firstOrE=1. Code 2005005 also gets a second action that opens
     * the terminal map.
     */
    private void showQiangzhiDialog(String result) {
        if (LinkerHelper.isDestroy(this)) {
            return;
        }
        int code = JsonUtils.getInstance().getFeedBackCode(result);
        String message = JsonUtils.getInstance().getFeedBackMessage(result);
        if (mContext == null) {
            return;
        }
        MyDialogView.getInstance().showCheckDialog(this, message + "", false, flag -> {
            qiangzhiFlag = true;
            onlySignOut();
        }, 2005005 == code ? this::showOrgMap : null);
    }

    private AlertDialog upCallAgainDialog;

    /**
     * Shown when a phone visit has no recorded calls. 强制提交 reruns onlyFeedBack with the forced
     * flag, 暂不提交 just closes the dialog, and touching outside does not close it.
     */
    private void showCallQiangzhiDialog() {
        if (LinkerHelper.isDestroy(this)) {
            return;
        }
        AlertDialog dialog = new AlertDialog.Builder(mContext).setMessage("您有未完成通话，是否强制提交").
                setNegativeButton("强制提交", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        onlyFeedBack(true);
                    }
                }).
                setPositiveButton("暂不提交", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                }).create();
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
    }

    /**
     * Requests the dial, contacts and call-log permissions. Only when all of them are granted is
     * callFlag set and the number dialed, so the call listener reports just these calls.
     */
    private void needCallPhoneDtb(String phone) {
        PermissionX.init(this).permissions(Manifest.permission.CALL_PHONE, Manifest.permission.READ_CONTACTS, Manifest.permission.READ_CALL_LOG).onExplainRequestReason((scope, deniedList, beforeRequest) ->
                        scope.showRequestReasonDialog(deniedList, "即将申请的权限是程序必须依赖的权限", "我已明白")).
                onForwardToSettings((scope, deniedList) ->
                        scope.showForwardToSettingsDialog(deniedList, getResources().getString(R.string.permission_call), "去设置", "暂不开启")).
                request((allGranted, grantedList, deniedList) -> {
                    if (allGranted) {
                        callFlag = true;
                        LinkerHelper.call(FeedbackDistributorTaskActivity.this, phone);
                    }
                });
    }

    /**
     * Fetches the customer's phone numbers. With numbers, a chooser opens for request 1111; with
     * none, or an unsuccessful reply, a popup asks for a number to bind; a request error shows a
     * toast.
     */
    private void requestCusPhone() {
        String cusId = task.getCusId();
        String cusName = task.getCusName();
        RxHttp.postForm(AppConst.BASE_URL + "api/customer/queryCusPhoByCusId")
                .addHeader("Authorization", "Bearer " + AppConst.TOKEN).add("id", cusId + "").asString().observeOn(AndroidSchedulers.mainThread()).as(RxLife.as(this)).subscribe(s -> {
                    CustomerPhoneListBean bean = new Gson().fromJson(s, CustomerPhoneListBean.class);
                    if (bean.meta.success) {
                        if (bean.data != null && bean.data.size() > 0) {
                            Intent intent = new Intent(mContext, CallListDialogActivity.class);
                            intent.putExtra("bean", bean);
                            intent.putExtra("customerId", cusId);
                            startActivityForResult(intent, 1111);
                        } else {
                            showUnCallPopWindow(cusId, cusName);
                        }
                    } else {
                        showUnCallPopWindow(cusId, cusName);
                    }
                }, throwable -> UIUtils.showToast("错误：" + throwable.getMessage()));
    }

    private PopupWindow mPopupWindow;

    /**
     * Sets the window alpha: 0.6 dims the page behind a popup, and each popup's dismiss listener
     * sets it back to 1.
     */
    private void darkenBackground(Float bgcolor) {
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = bgcolor;
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        getWindow().setAttributes(lp);
    }

    /**
     * Returns one asterisk per character beyond seven, so an 11-digit number gives four. Seven or
     * fewer characters give an empty string.
     */
    private String getHide(String phone) {
        if (phone.length() > 7) {
            StringBuilder builder = new StringBuilder();
            int l = phone.length() - 7;
            for (int i = 0; i < l; i++) {
                builder.append("*");
            }
            return builder.toString();
        } else {
            return "";
        }
    }

    private String tag = "";

    /**
     * Asks to confirm the dial and shows a masked number: the first three digits, the asterisks
     * from getHide, then the last four, so 12345678901 shows 123****8901. The number needs at
     * least four characters, or the substrings throw.
     */
    public void showCallPopWindow(final String call) {
        darkenBackground(0.6f);
        View contentView = LayoutInflater.from(this).inflate(R.layout.call, null);
        TextView tv_cancel = contentView.findViewById(R.id.tv_cancel);
        TextView tv_call = contentView.findViewById(R.id.tv_call);
        String hide = getHide(call);
        String phone = call.substring(0, 3) + hide + call.substring(call.length() - 4);
        tv_call.setText("呼叫  " + phone);
        RelativeLayout rl_call = contentView.findViewById(R.id.rl_call);
        // Full width, a fixed 400 px high, anchored at the bottom of the screen.
        mPopupWindow = new PopupWindow(contentView, ViewGroup.LayoutParams.MATCH_PARENT, 400);
        mPopupWindow.setFocusable(true);
        mPopupWindow.setOutsideTouchable(true);
        mPopupWindow.showAtLocation(getWindow().getDecorView(), Gravity.END | Gravity.BOTTOM, 0, 0);
        mPopupWindow.setOnDismissListener(() -> darkenBackground(1f));
        tv_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mPopupWindow != null) {
                    mPopupWindow.dismiss();
                }
            }
        });
        rl_call.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPopupWindow.dismiss();
                needCallPhoneDtb(call);
            }
        });
    }

    /**
     * Phone field of the unbound-number popup. It exists only after showUnCallPopWindow has run,
     * and the address-book result relies on that.
     */
    EditText et_phone;

    /**
     * Opens the address book for request 2000; the chosen number fills et_phone.
     */
    public void checkAddress() {
        Intent phoneIntent = new Intent(mContext, AddressBookActivity.class);
        startActivityForResult(phoneIntent, 2000);
    }

    /**
     * Popup for a customer without numbers. The user types a number or picks one from the address
     * book, it is bound to the customer on the server, and it is dialed only after the bind
     * succeeds.
     */
    public void showUnCallPopWindow(final String cusId, String cusName) {
        darkenBackground(0.6f);
        View contentView = LayoutInflater.from(this).inflate(R.layout.uncall, null);
        TextView cancel = contentView.findViewById(R.id.tv_cancel);
        TextView tv_name = contentView.findViewById(R.id.tv_pop_title);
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
        // AppConst.PHONETASK must have been set by the phone-visit branch of getTaskDescribe
        // before this runs.
        String cusName_ = AppConst.PHONETASK.getCusName();
        tv_name.setText("客户：" + cusName);
        mPopupWindow = new PopupWindow(contentView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        mPopupWindow.setFocusable(true);
        mPopupWindow.setOutsideTouchable(true);
        mPopupWindow.showAtLocation(getWindow().getDecorView(), Gravity.CENTER, 0, 0);
        mPopupWindow.setOnDismissListener(() -> darkenBackground(1f));
        iv_address_book.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                checkAddress();
            }
        });
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mPopupWindow != null) {
                    mPopupWindow.dismiss();
                }
            }
        });
        tv_call.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Spaces are stripped; an empty or invalid mobile number leaves the popup open
                // with no message.
                String call = et_phone.getText().toString().trim().replaceAll(" ", "");
                if (TextUtils.isEmpty(call)) {
                    return;
                }
                if (!CheckPhoneUtils.isMobileNO(call)) {
                    return;
                }
                mPopupWindow.dismiss();
                Map<String, String> params = new HashMap<>();
                params.put("id", cusId);
                params.put("phone", call);
                OkHttpUtils_.getInstance(mContext).doPost("api/phone/bingCusPhone", params, true, new OkHttpUtils_.OkHttpCallBackLinener() {
                    @Override
                    public void success(String s) {
                        if (JsonUtils.getInstance().getFeedBackStatus(s)) {
                            needCallPhoneDtb(call);
                        } else {
                            UIUtils.showToast(JsonUtils.getInstance().getFeedBackMessage(s) + "");
                        }
                    }

                    @Override
                    public void failure(String s) {
                        UIUtils.showToast(s + "");
                    }
                });
            }
        });
    }

    /**
     * Turns true at the first off-hook seen while the listener is registered.
     */
    private boolean isCall = false;
    private String startTime;
    private boolean callFlag;//是否由本页发起的呼叫
    private long callTime;
    private long firstCallTime;
    /**
     * Hides the tag bubble two seconds after a tap, but only if the tapped tag is still the
     * latest. If A and then B are tapped within two seconds, A's message does not match tag B, so
     * B stays until its own message arrives.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(@NonNull Message msg) {
            super.handleMessage(msg);
            if (msg.what == 1) {
                if (msg.obj.equals(tag)) {
                    tv_mark.setVisibility(View.GONE);
                }
            }
        }
    };
    /**
     * Display URL of the scene photo for the full-screen viewer; empty when there is none.
     */
    String filepath = "";
    private TelephonyManager tm;
    private String TAG = "zcq";
    private MyPhoneListener MyPhoneListener;

    /**
     * Uploads one call record. A failure sets AppConst.upTelError, sends an analytics event and
     * offers a retry dialog. Success clears the flag, reloads the details and saves the current
     * time plus 2000 ms under phoneTimestamps-<user id>.
     */
    private void upCall(Map<String, String> params) {
        OkHttpUtils.getInstance(mContext).doPost("api/phone/savePhoneRecord", params, new OkHttpUtils.OkHttpCallBackLinener() {
            @Override
            public void failure(Exception ex) {
                AppConst.upTelError = true;
                String error = "用户：" + AppConst.USER.getName() + " 电话没记录上，错误：" + ex.getMessage();
                MobclickAgent.onEvent(mContext, "call_up_error", error);
                showUpCallAgainDialog(params);
            }

            @Override
            public void success(String result) {
                AppConst.upTelError = false;
                getTaskDescribe();
                //记录通话上传时间戳（延后2秒）
                SharedPreferencesUtil.saveLongData(mContext, "phoneTimestamps-" + AppConst.USER.getId(), System.currentTimeMillis() + 2000);

            }
        });
    }

    /**
     * Skipped while the page is finishing or has no window focus. The dialog is created at the
     * first failure and shown again later if it is hidden.
     */
    private void showUpCallAgainDialog(Map<String, String> params) {
        if (isFinishing() || !hasWindowFocus()) {
            return;
        }
        if (upCallAgainDialog == null) {
            upCallAgainDialog = new AlertDialog.Builder(mContext).setMessage("通话记录上传失败\n（取消后无法继续上传）").
                    setNegativeButton("取消", (dialog, which) -> dialog.dismiss()).
                    setPositiveButton("继续上传", (dialog, which) -> upCall(params)).create();
            upCallAgainDialog.show();
        } else if (!upCallAgainDialog.isShowing()) {
            upCallAgainDialog.show();
        }
    }

    @Override
    protected void onDestroy() {
        // Stops call-state callbacks with LISTEN_NONE; any exception is logged.
        super.onDestroy();
        try {
            if (MyPhoneListener != null) {
                tm.listen(MyPhoneListener, PhoneStateListener.LISTEN_NONE);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Decides by the right button's text: 提交并签退 (editable mode) saves a draft, 提交 saves one only
     * for phone visits, and 签退 (view mode) saves nothing. saveDraft closes the page itself.
     */
    private void back() {
        String title = tv_right.getText().toString();
        if ("提交并签退".equals(title)) {
            saveDraft();
        } else if ("提交".equals(title)) {
            if ("dhbf".equals(visitType)) {
                saveDraft();
            }
        }
        finish();
    }

    /**
     * Label sheet list. It reads labelList and highlights the entries found in tempList.
     */
    private class LabelAdapter extends RecyclerView.Adapter<LabelAdapter.MyViewHolder> {

        class MyViewHolder extends RecyclerView.ViewHolder {
            private TextView tv;
            private RelativeLayout rl;

            public MyViewHolder(View view) {
                super(view);
                tv = view.findViewById(R.id.tv);
                rl = view.findViewById(R.id.rl);

            }
        }

        @Override
        public MyViewHolder onCreateViewHolder(ViewGroup parent, int i) {
            View view = LayoutInflater.from(FeedbackDistributorTaskActivity.this).inflate(R.layout.list_feedback_label_item, parent, false);
            return new MyViewHolder(view);
        }

        @Override
        public void onBindViewHolder(MyViewHolder viewHolder, final int position) {
            viewHolder.tv.setTextColor(Color.BLACK);
            viewHolder.tv.setText(labelList.get(position));
            // A rebound entry starts black and turns to the highlight colour when tempList
            // contains it.
            if (tempList.size() != 0) {
                for (int i = 0; i < tempList.size(); i++) {
                    if (tempList.get(i).equals(labelList.get(position))) {
                        //选中标识
                        viewHolder.tv.setTextColor(getResources().getColor(R.color.defult_color));
                    }
                }
            }
            // Single choice (chooseType 1) replaces tempList with this label and redraws; multiple
            // choice toggles the label, so taps on A, B, A leave only B.
            viewHolder.rl.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    //添加数据
                    if (1 == chooseType) {
                        //单选
                        tempList.clear();
                        tempList.add(labelList.get(position));
                        LabelAdapter.this.notifyDataSetChanged();
                    } else {
                        if (tempList.size() != 0) {
                            if (isInclude(tempList, labelList.get(position))) {
                                //取消标识
                                viewHolder.tv.setTextColor(Color.BLACK);
                                tempList.remove(labelList.get(position));
                            } else {
                                //选中标识
                                viewHolder.tv.setTextColor(getResources().getColor(R.color.defult_color));
                                tempList.add(labelList.get(position));
                            }
                        } else {
                            //选中标识
                            viewHolder.tv.setTextColor(getResources().getColor(R.color.defult_color));
                            tempList.add(labelList.get(position));
                        }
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
     * Editable picture fields. Each row shows the field name, a required marker when isRequired is
     * 1, and a 4-column grid over the field's own picUrlList, limited by picLimit.
     */
    private class TaskLayoutAdapter extends BaseQuickAdapter<LayoutItemBean, BaseViewHolder> {

        public TaskLayoutAdapter(@Nullable List<LayoutItemBean> data) {
            super(R.layout.item_feedback_layout, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, final LayoutItemBean item) {
            helper.setText(R.id.tv_title, item.getFieldName()).setGone(R.id.tv_bitian, item.getIsRequired() == 1 ? false : true);
            RecyclerView recyclerView = helper.getView(R.id.rv_item);
            AlbumSelectedShowAdapter adapter = new AlbumSelectedShowAdapter(mContext, item.getPicUrlList(), item.getPicLimit());
            recyclerView.setLayoutManager(new GridLayoutManager(mContext, 4));
            recyclerView.setHasFixedSize(true);
            recyclerView.setAdapter(adapter);
            adapter.setOnItemClickListener(new AlbumSelectedShowAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(View view, int position) {
                    // A tap on the slot after the last picture means add. isAlbum 1 offers the
                    // camera or the album, 2 goes to the album only, and any other value to the
                    // camera. The request code is the field's picType, so the results come back to
                    // this field.
                    if (item.getPicUrlList().size() == position) {
                        if (1 == item.getIsAlbum()) {
                            BottomMenu.show((AppCompatActivity) mContext, new String[]{"拍照", "从linker相册选择"}, new OnMenuItemClickListener() {
                                @Override
                                public void onClick(String text, int index) {
                                    if (index == 0) {
                                        addBitmapShoots(Integer.parseInt(item.getPicType()), true);
                                    } else if (index == 1) {
                                        final String orgName = tv_sustomer_name.getText().toString();
                                        final String orgType = task.orgType;
                                        // The album may add at most picLimit minus the pictures
                                        // already present; with a limit of 6 and 2 present, maxNum
                                        // is 4.
                                        final int i = item.getPicLimit() - item.getPicUrlList().size();
                                        startActivityForResult(new Intent(mContext, ScenePicActivity.class)
                                                .putExtra("from", "feedBackTask")
                                                .putExtra("deviceLat", deviceLat)
                                                .putExtra("deviceLon", deviceLon)
                                                .putExtra("orgType", orgType)
                                                .putExtra("orgName", orgName)
                                                .putExtra("maxNum", i)
                                                .putExtra("picLimit", item.getPicLimit()), Integer.parseInt(item.getPicType()));

                                    }
                                    Log.w(FeedbackDistributorTaskActivity.this.TAG, "onClick: " + index);
                                }
                            }).setCancelButtonTextInfo(new TextInfo().setFontColor(Color.parseColor("#222222")));
                        } else if (2 == item.getIsAlbum()) {
                            final String orgName = tv_sustomer_name.getText().toString();
                            final String orgType = task.orgType;
                            final int i = item.getPicLimit() - item.getPicUrlList().size();
                            startActivityForResult(new Intent(mContext, ScenePicActivity.class)
                                    .putExtra("from", "feedBackTask")
                                    .putExtra("deviceLat", deviceLat)
                                    .putExtra("deviceLon", deviceLon)
                                    .putExtra("orgType", orgType)
                                    .putExtra("orgName", orgName)
                                    .putExtra("maxNum", i)
                                    .putExtra("picLimit", item.getPicLimit()), Integer.parseInt(item.getPicType()));
                        } else {

                            addBitmapShoots(Integer.parseInt(item.getPicType()), true);
                        }
                    } else {
                        // Delete removes the name and the URL at the same index, keeping the two
                        // lists parallel; any other tap opens the pictures full screen at that
                        // index.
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
     * Read-only picture fields once feedback exists. There is no required marker, and each row's
     * grid shows the field's showPicList as filled by getTaskDescribe.
     */
    private class TaskLayoutPicAdapter extends BaseQuickAdapter<LayoutItemBean, BaseViewHolder> {

        public TaskLayoutPicAdapter(@Nullable List<LayoutItemBean> data) {
            super(R.layout.item_feedback_layout, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, final LayoutItemBean item) {
            helper.setText(R.id.tv_title, item.getFieldName()).setGone(R.id.tv_bitian, false);
            RecyclerView recyclerView = helper.getView(R.id.rv_item);
            TaskLayoutPicItemAdapter taskLayoutPicItemAdapter = new TaskLayoutPicItemAdapter(item.getShowPicList());
            recyclerView.setLayoutManager(new GridLayoutManager(mContext, 4));
            recyclerView.setAdapter(taskLayoutPicItemAdapter);

        }


    }

    /**
     * One read-only thumbnail with its delete button hidden. A tap opens all of the row's pictures
     * full screen, starting at this one.
     */
    private class TaskLayoutPicItemAdapter extends BaseQuickAdapter<SeeTaskPicBean, BaseViewHolder> {

        public TaskLayoutPicItemAdapter(@Nullable List<SeeTaskPicBean> data) {
            super(R.layout.item_album_selected_common, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, final SeeTaskPicBean item) {
            helper.setGone(R.id.iv_delete, false);
            ImageView imageView = helper.getView(R.id.iv_album_selected);
            Glide.with((Context) mContext).load(item.getFbAddress()).into(imageView);
            helper.getView(R.id.rl).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    List<String> baseUrlslist = new ArrayList<>();
                    for (SeeTaskPicBean seeTaskPicBean : getData()) {
                        baseUrlslist.add(seeTaskPicBean.getFbAddress());
                    }
                    LookPicActivity.jumpActivity(mContext, getItemPosition(item), baseUrlslist);
                }
            });
        }
    }

    /**
     * Adapter for rvPic, created in initAdapter and refreshed after each change to layoutPicList.
     */
    private TaskLayoutAdapter taskLayoutAdapter;
}
