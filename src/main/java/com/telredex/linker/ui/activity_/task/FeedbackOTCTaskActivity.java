/*
 * Drives the screen where a user fills in and submits feedback for one visit task, then signs out
 * of the terminal. Setup reads the Task extra, restores a locally saved draft, fetches an optional
 * dynamic field layout, then the product and file lists, and finally the task detail in getTask,
 * whose reply decides whether the form stays editable or turns read-only and what the top-right
 * button does. Photos come back from the camera or album through onActivityResult, are uploaded,
 * and return through getUploadFileInfo into index-aligned path lists that feedBackAndSignOut turns
 * into the submit request. Phone-visit (dhbf) tasks add a calling path: a call-state listener
 * uploads each call it placed, and submitting then posts feedback without signing out.
 */
package com.telredex.linker.ui.activity_.task;

import android.app.AlertDialog;
import android.app.Service;
import android.net.Uri;
import android.telephony.PhoneStateListener;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;
import com.google.gson.Gson;
import com.kongzue.dialog.v3.CustomDialog;
import com.suke.widget.SwitchButton;
import com.telredex.linker.R;
import com.telredex.linker.config.AppConst;
import com.telredex.linker.config.LinkerApplication;
import com.telredex.linker.functional.scenephoto.bean.IdsFormBean;
import com.telredex.linker.myInterface.OnConfirmListener;
import com.telredex.linker.ui.activity_.task.adapter.CustomerCallAdapter;
import com.telredex.linker.ui.activity_.task.bean.FeedbackToBackstageBean;
import com.telredex.linker.ui.activity_.task.bean.LayoutItemBean;
import com.telredex.linker.ui.activity_.task.gson.OtcDetailTask;
import com.telredex.linker.ui.base.activity.BaseActivity;
import com.telredex.linker.utils.MyDialogView;
import com.telredex.linker.utils.SharedPreferencesUtil;
import com.telredex.linker.utils.bean.Product;
import com.telredex.linker.utils.bean.Task;
import com.telredex.linker.utils.emulatorUtils.EmulatorCheckUtil;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import org.simple.eventbus.Subscriber;
import android.text.Editable;
import android.text.TextWatcher;
import androidx.recyclerview.widget.LinearLayoutManager;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.telredex.linker.diyview.group.GroupItemDecoration;
import com.telredex.linker.ui.activity_.task.bean.TaskLayoutBean;
import com.telredex.linker.utils.LogJ;
import com.telredex.linker.utils.bean.File;
import com.telredex.linker.utils.utils.MyTextUtils;
import com.telredex.linker.utils.utils.OkHttpUtils_;
import com.zhouyou.http.EasyHttp;
import com.zhouyou.http.callback.SimpleCallBack;
import com.zhouyou.http.exception.ApiException;
import android.content.Intent;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import androidx.recyclerview.widget.GridLayoutManager;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.telredex.linker.ui.activity_.task.bean.BrandFeedTaskBean;
import com.telredex.linker.ui.activity_.task.gson.SeeTaskPicBean;
import com.telredex.linker.utils.CreateTimeUtils;
import com.telredex.linker.utils.LogUtils;
import com.telredex.linker.utils.PingPaiUtil;
import com.telredex.linker.utils.utils.ImageUtils;
import com.telredex.linker.utils.utils.MathHelper;
import android.content.DialogInterface;
import android.widget.Toast;
import com.telredex.linker.ui.activity.SeeSelectFileActivity;
import com.telredex.linker.ui.activity.ShowTaskProductsActivity;
import com.telredex.linker.utils.JsonUtils;
import com.telredex.linker.utils.LinkerHelper;
import com.telredex.linker.utils.MapUtils;
import com.telredex.linker.utils.UIUtils;
import com.telredex.linker.utils.bean.OrgSignTimeBean;
import com.telredex.linker.utils.utils.KeyboardChangeListener;
import java.util.HashMap;
import java.util.Map;
import com.rxjava.rxlife.RxLife;
import com.telredex.linker.greendao.GreenDaoManager;
import com.telredex.linker.map.MapDialogActivity;
import com.telredex.linker.ui.activity_.main.MainActivity;
import com.telredex.linker.ui.activity_.main.greendao.Customer;
import com.telredex.linker.utils.AndroidUtils;
import com.umeng.analytics.MobclickAgent;
import io.reactivex.android.schedulers.AndroidSchedulers;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import org.simple.eventbus.EventBus;
import rxhttp.RxHttp;
import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.view.WindowManager;
import com.huantansheng.easyphotos.models.album.entity.Photo;
import com.telredex.linker.functional.scenephoto.bean.PhotoBean;
import com.telredex.linker.httpservice.bean.PoiBean;
import com.telredex.linker.ui.activity.SelectAddressActivity2;
import com.telredex.linker.ui.activity_.customer.AddressBookActivity;
import com.telredex.linker.ui.activity_.customer.bean.PhoneBean;
import com.telredex.linker.ui.activity_.task.bean.CustomerPhoneListBean;
import com.telredex.linker.utils.CheckPhoneUtils;
import com.telredex.linker.utils.MyPermissionHelper;
import com.telredex.linker.utils.PhotoBitmapUtils;
import com.telredex.linker.utils.utils.PhotoUtils;
import java.io.FileNotFoundException;
import android.Manifest;
import android.content.Context;
import android.graphics.Color;
import androidx.annotation.NonNull;
import com.bumptech.glide.Glide;
import com.permissionx.guolindev.PermissionX;
import com.telredex.linker.functional.lookpic.LookPicActivity;
import com.telredex.linker.ui.base.Presenter.BasePresenter;
import com.telredex.linker.utils.OkHttpUtils;
import com.telredex.linker.utils.utils.BitMapUtils;
import android.annotation.SuppressLint;
import android.os.Handler;
import android.util.Log;
import com.kongzue.dialog.interfaces.OnMenuItemClickListener;
import com.kongzue.dialog.util.TextInfo;
import com.kongzue.dialog.v3.BottomMenu;
import com.telredex.linker.functional.scenephoto.ScenePicActivity;
import com.telredex.linker.ui.adapter.AlbumSelectedShowAdapter;
import com.telredex.linker.utils.ContactsUtil;
import java.util.Objects;
import kotlin.text.StringsKt;

public class FeedbackOTCTaskActivity extends BaseActivity {
    /**
     * Picture-type codes for the four fixed photo sections. The same number is passed to
     * addBitmapShoots, used as the camera request code, handed to the upload, and compared again
     * in onActivityResult, updateThisAdapterAndSetList and getUploadFileInfo to route the
     * resulting file back to its section's lists.
     */
    private static final int PAIMIAN = 2;
    private static final int POP = 3;
    private static final int BEIZHU = 4;
    private static final int JINGPIN = 5;
    private ScrollView scrollView;
    private LinearLayout ll_scroll;
    private ImageView iv_address;
    private TextView tv_sustomer_name;
    private TextView tv_visit_name;
    private TextView tv_task_name;
    private TextView tv_start_time_day;
    private TextView tv_start_time_hour;
    private TextView tv_end_time_day;
    private TextView tv_end_time_hour;
    private TextView tv_product;
    private EditText et_task_describle, et_product_num, et_price, et_sales_num, et_jh_num;
    private EditText et_jingpin_describle;
    EditText et_phone;
    private TextView et_name_1, et_price_1, et_jingpin_describle_1;
    private EditText et_name;
    private RelativeLayout rl_select_product, rl_select_file, rl_select_followuser, rl_main_user;
    private ImageView iv_paimian_close, iv_pop_close, iv_beizhu_close, iv_jingpin_close;
    private RelativeLayout rl_paimian, rl_jingpin, rl_beizhu, rl_pop;
    private RelativeLayout rl_paimian_plus, rl_jingpin_plus, rl_beizhu_plus, rl_pop_plus;
    private RecyclerView rv_paimian, rv_jingpin, rv_beizhu, rv_bottom2;
    private RecyclerView rv_pop;
    private RecyclerView recyclerView;
    private LinearLayout ll_jingpinpic_1;
    private RelativeLayout rl_jingpin_1;
    private RecyclerView rv_jingpin_1;
    private String visitType;
    /**
     * Address text stamped onto photos taken here. It keeps this default until initMapAddress
     * finds a province, and is later replaced by a map point chosen under request 1001, or, for an
     * in-range photo, by the terminal name shown on screen.
     */
    private String mapAddress = "暂无位置";
    private TextView tv_task_describe, tv_file, tv_follow_usr_name, tv_main_user;
    private RelativeLayout rl_bottom, rl_bottom2, rl_bottom_top;
    private View view_bottom;
    private RecyclerView rv_bottom;
    private String summaryType;
    private TextView tv_bottom;
    private ImageView iv_bottom;
    private ArrayList<Object> fileList;
    private RecyclerView rvPic, rvPic2;
    private RecyclerView rv_customer;
    private LinearLayout llNum;
    private LinearLayout llLinkerPic;
    private List<Product> productList;
    /**
     * Set when the phone goes off hook; the idle handler in MyPhoneListener uploads a call only
     * when both this and callFlag are true.
     */
    private boolean isCall = false;

    /**
     * Each section has three parallel lists: the …PicList holds what its thumbnails show (a local
     * file path after a photo, or an http URL when saved feedback is loaded), the …PicAddressList
     * holds server paths reported by getUploadFileInfo, and the …FileNameList the matching file
     * names. Delete handlers remove the same index from all three.
     */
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
    /**
     * Parallel lists behind the bottom menu of sections not yet opened. Names and icon resources
     * must keep the same length and order, because MyBottomAdapter binds name and icon by the same
     * position and removes both on click.
     */
    List<String> bottomNameList = new ArrayList<>();
    List<Integer> bottomPicList = new ArrayList<>();
    private MyPOPAdapter popAdapter;
    private MyAdapter paimianAdapter;
    private MybeizhuAdapter beizhuAdapter;
    private MyjingpinAdapter jingpinAdapter;
    private LabelAdapter adapter1;//标签名
    private WordAdapter adapter;
    /**
     * From the goCall intent extra; when set, getTask dials the first contact of a phone visit
     * planned for today, once, then clears the flag.
     */
    private boolean goCall;
    private String productId;
    private boolean isLook;
    private View v_dark;
    private String orgId;
    /**
     * Choice type of the layout's text field; 1 makes LabelAdapter keep a single ticked label, any
     * other value lets labels toggle freely.
     */
    private int chooseType;
    private LinearLayout ll_select_time;
    private TextView tv_quick_time;
    private LinearLayout ll_quick_time;
    LinearLayout ll_stay_time, ll_new_time;
    View v_stay_time;
    View v_sign_time;
    RelativeLayout rl_sign_time;
    TextView tv_sign_time, tv_plan_time, tv_stay_time;
    private TextView tv_update_time;
    private MyBottomAdapter bottomAdapter;
    private TextView tv_device_name;
    private RelativeLayout rl_ybyd;
    private RelativeLayout rl_kehu;
    private RelativeLayout rl_call_num;
    private LinearLayout ll_dhbf, ll_plan;
    private TextView tv_call_num;
    private TextView tv_all_call_time;
    private TextView tv_sure;
    private TaskLayoutAdapter taskLayoutAdapter;
    private List<LayoutItemBean> layoutItemBeans;
    /**
     * 1 when the layout's text field must be filled; checked in the layout branch of
     * feedBackAndSignOut, which names the field with wordIsRequiredContent in its message.
     */
    private int wordIsRequired;
    private LinearLayout ll_brand_gone;
    private LinearLayout ll_task_describe;
    private LinearLayout rl_task_feedback;
    private TextView tv_task_feedback;
    private TelephonyManager tm;//电话管理
    private boolean distanceState = false;
    /**
     * Set after the user confirms the dialog from showQiangzhiDialog; signOutonly then adds
     * firstOrE=1, and a successful sign-out made this way does not overwrite the stored sign-out
     * record.
     */
    private boolean qiangzhiFlag = false;
    private SwitchButton switchButton;
    /**
     * Becomes true once getTask sees an existing feedback id or summary; the four photo adapters
     * then hide their delete buttons and add tiles.
     */
    private boolean onlyShow = false;
    private AlertDialog upCallAgainDialog;
    private PopupWindow mPopupWindow;
    /**
     * Last stock, purchase and sales figures from getLastKuCunInfo, 0 until that reply parses. The
     * count text watchers and the submit fallback derive sales from lastKcInt.
     */
    private int lastKcInt = 0;
    private int lastJhInt = 0;
    private int lastSaleInt = 0;

    private String saveDraftKey = "";//草稿保存key

    /**
     * Picture fields (field type 1) of the dynamic layout; a nonempty list means the layout form
     * is in use. Each item carries its own URL and name lists and, in read-only mode, a
     * showPicList.
     */
    private List<LayoutItemBean> layoutPicList = new ArrayList<>();
    /**
     * 0 selects the built-in form (counts plus the 排面, POP, 培训 and 竞品 sections), 1 the dynamic
     * layout form. Set to 1 by task type 901 in initData or by dealLayoutList, and read by
     * feedBackAndSignOut, WordAdapter, saveDraft and the label confirm button.
     */
    private int companyType = 0;
    /**
     * Options shown in the WordAdapter strip: the first child of each text field of the layout.
     */
    private List<LayoutItemBean.ChildlistBean> childlist = new ArrayList<>();
    /**
     * labelList holds the labels fetched for the chosen option; tempList the labels ticked in
     * LabelAdapter, which the confirm button appends to the description before clearing it.
     */
    List<String> labelList = new ArrayList<>();
    List<String> tempList = new ArrayList<>();
    private String wordIsRequiredContent = "";
    private List<OtcDetailTask.DataBean.CustomerBean> customerBeanList = new ArrayList<>();
    private CustomerCallAdapter customerCallAdapter;//联系人适配器
    private Task task;

    /**
     * Album photos picked through ScenePicActivity during this session. At submit, those whose
     * address is still present in a layout field are copied into usedPicFromAlum and sent to
     * api/album/modifyStatus by markSelectPic.
     */
    private HashSet<IdsFormBean> selectedPicFromAlum = new HashSet<>();

    private HashSet<IdsFormBean> usedPicFromAlum = new HashSet<>();
    private FeedbackToBackstageBean feedbackToBackstageBean;
    /**
     * firstCallTime marks when the phone went off hook and callTime the elapsed time at idle.
     * callFlag is set by needCallPhoneOtc just before dialling and cleared by the idle handler, so
     * one dial leads to at most one upload attempt.
     */
    private long callTime;//拨打电话时间
    private long firstCallTime;
    private boolean callFlag;
    private MyPhoneListener MyPhoneListener;
    /**
     * Camera output URI on the newer camera path. It is kept in a field because when the camera
     * returns with no data, onActivityResult reads the photo back from here; fileName plays the
     * same role on the older path.
     */
    private Uri imageUri;
    /**
     * List position from the intent, handed back through AppConst.TASKPOSITION after a successful
     * sign-out.
     */
    private int position;
    private String startTime;
    /**
     * Terminal coordinates as text, from the Task extra and then the task detail. They may be
     * null, 0 or the literal text null, which showOrgMap and signOutonly check before parsing.
     */
    private String deviceLat;
    private String deviceLon;
    private double selectLatitude;
    private double selectLongitude;
    /**
     * 0 or 1, mirrored from the switch and from the task detail, and sent as isMedical with every
     * feedback post.
     */
    int isMedical = 0;
    String fileName = "";
    private String TAG = "zcq";

    /**
     * Event-bus hook: any post tagged ev_update_feedback_detail reloads the task detail through
     * getTask; the string payload is ignored.
     */
    @Subscriber(tag = "ev_update_feedback_detail")
    private void updateFeedbackCallDetail(String s) {
        getTask();
    }

    /**
     * Binds views, attaches the adapters that need no task data, registers the call-state listener
     * and the back arrow, then runs the emulator check and builds the initial photo address. The
     * listener registered here is removed again in onDestroy.
     */
    @Override
    protected void initView() {
        iv_address = findViewById(R.id.iv_address);
        ll_new_time = findViewById(R.id.ll_new_time);
        ll_stay_time = findViewById(R.id.ll_stay_time);
        rl_sign_time = findViewById(R.id.rl_sign_time);
        tv_stay_time = findViewById(R.id.tv_stay_time);
        tv_sign_time = findViewById(R.id.tv_sign_time);
        tv_plan_time = findViewById(R.id.tv_plan_time);
        tv_update_time = findViewById(R.id.tv_update_time);
        v_stay_time = findViewById(R.id.v_stay_time);
        v_sign_time = findViewById(R.id.v_sign_time);
        tv_sustomer_name = findViewById(R.id.tv_sustomer_name);
        tv_visit_name = findViewById(R.id.tv_visit_name);
        tv_task_name = findViewById(R.id.tv_task_name);
        tv_start_time_day = findViewById(R.id.tv_start_time_day);
        tv_start_time_hour = findViewById(R.id.tv_start_time_hour);
        tv_end_time_day = findViewById(R.id.tv_end_time_day);
        tv_end_time_hour = findViewById(R.id.tv_end_time_hour);
        tv_product = findViewById(R.id.tv_product);
        et_product_num = findViewById(R.id.et_product_num);
        et_jh_num = findViewById(R.id.et_jh_num);
        et_sales_num = findViewById(R.id.et_sales_num);
        iv_paimian_close = findViewById(R.id.iv_paimian_close);
        rv_paimian = findViewById(R.id.rv_paimian);
        rl_paimian = findViewById(R.id.rl_paimian);
        rl_paimian_plus = findViewById(R.id.rl_paimian_plus);
        rv_bottom = findViewById(R.id.rv_bottom);
        rl_jingpin = findViewById(R.id.rl_jingpin);
        rl_beizhu = findViewById(R.id.rl_beizhu);
        rl_pop = findViewById(R.id.rl_pop);
        iv_pop_close = findViewById(R.id.iv_pop_close);
        iv_beizhu_close = findViewById(R.id.iv_beizhu_close);
        iv_jingpin_close = findViewById(R.id.iv_jingpin_close);
        rl_bottom = findViewById(R.id.rl_bottom);
        et_name = findViewById(R.id.et_name);
        et_price = findViewById(R.id.et_price);
        et_jingpin_describle = findViewById(R.id.et_jingpin_describle);
        rv_pop = findViewById(R.id.rv_pop);
        rv_beizhu = findViewById(R.id.rv_beizhu);
        rv_jingpin = findViewById(R.id.rv_jingpin);
        rl_jingpin_plus = findViewById(R.id.rl_jingpin_plus);
        rl_beizhu_plus = findViewById(R.id.rl_beizhu_plus);
        rl_pop_plus = findViewById(R.id.rl_pop_plus);
        et_task_describle = findViewById(R.id.et_task_describle);
        rl_select_product = findViewById(R.id.rl_select_product);
        rl_select_followuser = findViewById(R.id.rl_select_followuser);
        rl_select_file = findViewById(R.id.rl_select_file);
        tv_file = findViewById(R.id.tv_file);
        tv_follow_usr_name = findViewById(R.id.tv_follow_usr_name);
        tv_task_describe = findViewById(R.id.tv_task_describe);
        scrollView = findViewById(R.id.scrollView);
        ll_scroll = findViewById(R.id.ll_scroll);
        tv_main_user = findViewById(R.id.tv_main_usr_name);
        rl_main_user = findViewById(R.id.rl_select_mainuser);
        ll_task_describe = findViewById(R.id.ll_task_describe);
        rl_task_feedback = findViewById(R.id.rl_task_feedback);
        tv_task_feedback = findViewById(R.id.tv_task_feedback);

        et_name_1 = findViewById(R.id.et_name_1);
        et_price_1 = findViewById(R.id.et_price_1);
        et_jingpin_describle_1 = findViewById(R.id.et_jingpin_describle_1);
        ll_jingpinpic_1 = findViewById(R.id.ll_jingpinpic_1);
        rl_jingpin_1 = findViewById(R.id.rl_jingpin_1);
        rv_jingpin_1 = findViewById(R.id.rv_jingpin_1);
        tv_quick_time = findViewById(R.id.tv_quick_time);
        ll_quick_time = findViewById(R.id.ll_quick_time);
        ll_select_time = findViewById(R.id.ll_select_time);
        tv_device_name = findViewById(R.id.tv_device_name);


        switchButton = findViewById(R.id.switch_button);
        ll_stay_time.setVisibility(View.GONE);
        v_stay_time.setVisibility(View.GONE);
        rvPic = findViewById(R.id.rv_pic);
        rvPic2 = findViewById(R.id.rv_pic2);
        llNum = findViewById(R.id.ll_num);
        llLinkerPic = findViewById(R.id.ll_linker_pic);
        rl_ybyd = findViewById(R.id.rl_ybyd);
        ll_dhbf = findViewById(R.id.ll_dhbf);
        ll_plan = findViewById(R.id.ll_plan);
        tv_call_num = findViewById(R.id.tv_call_num);
        tv_all_call_time = findViewById(R.id.tv_all_call_time);
        rl_call_num = findViewById(R.id.rl_call_num);
        rl_kehu = findViewById(R.id.rl_kehu);
        tv_sure = findViewById(R.id.tv_sure);
        v_dark = findViewById(R.id.v_dark);
        rl_bottom2 = findViewById(R.id.rl_bottom2);
        rl_bottom_top = findViewById(R.id.rl_bottom_top);
        tv_bottom = findViewById(R.id.tv_bottom);
        iv_bottom = findViewById(R.id.iv_bottom);
        view_bottom = findViewById(R.id.view_bottom);
        rv_bottom2 = findViewById(R.id.rv_bottom2);
        recyclerView = findViewById(R.id.recyclerView);
        ll_brand_gone = findViewById(R.id.ll_brand_gone);
        rv_customer = findViewById(R.id.rv_customer);


        // Read once here; getTask consumes it for the automatic first call of a phone visit.
        goCall = getIntent().getBooleanExtra("goCall", false);

        // Must follow the findViewById calls above, because it attaches adapters to rvPic and
        // rv_customer.
        initAdapter();

        // Call-state changes from here drive MyPhoneListener, which uploads calls placed from this
        // screen; tm is kept in a field so onDestroy can unregister with LISTEN_NONE.
        tm = (TelephonyManager) getSystemService(Service.TELEPHONY_SERVICE);
        MyPhoneListener = new MyPhoneListener();
        tm.listen(MyPhoneListener, PhoneStateListener.LISTEN_CALL_STATE);

        iv_back.setOnClickListener(view1 -> {
            back();
        });

        checkIsEmulator();
        initMapAddress();
    }

    // Takes the current location and builds a readable address from the application's location fields
    private void initMapAddress() {
        // The selected point starts at the current fix; a map point chosen under request 1001 in
        // onActivityResult replaces it.
        selectLatitude = AppConst.LATITUDE;
        selectLongitude = AppConst.LONGITUDE;
        // Nothing is built when the province is empty, so mapAddress keeps its default. With a
        // place name the text is city, district and name, with the province put in front only when
        // it differs from the city, so when both read the same that part appears once. Without a
        // place name the raw address is used, or an empty string when it is null.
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
     * Shows a tip dialog when EmulatorCheckUtil reports an emulator; confirming it closes the
     * screen, so no task can be worked on from an emulator.
     */
    private void checkIsEmulator() {
        if (EmulatorCheckUtil.getSingleInstance().readSysProperty(this, null)) {
            MyDialogView.getInstance().showTipDialog(this,
                    "暂不支持模拟器做任务",
                    "我知道了",
                    false,
                    new OnConfirmListener() {
                        @Override
                        public void onConfirm() {
                            finish();
                        }
                    });
        }
    }

    /**
     * Asks whether to keep the current edits: the left button deletes the draft stored under
     * saveDraftKey and closes, the right one calls saveDraft, which stores the draft and closes
     * the screen itself.
     */
    private void showSaveDraftDialog() {
        CustomDialog.show((AppCompatActivity) mContext, R.layout.dialog_message_common, (dialog1, v) -> {
            TextView rightTv = v.findViewById(R.id.tv_right);
            TextView leftTv = v.findViewById(R.id.tv_left);
            TextView tvMessage = v.findViewById(R.id.tv_message);
            leftTv.setText("不保留");
            rightTv.setText("保留");
            tvMessage.setText("保留此次编辑？");
            leftTv.setOnClickListener(view1 -> {
                SharedPreferencesUtil.remove(mContext, saveDraftKey);
                dialog1.doDismiss();
                finish();
            });
            rightTv.setOnClickListener(view1 -> {
                saveDraft();
                dialog1.doDismiss();
            });

        });

    }

    //保存草稿
    private void saveDraft() {
        // Builds the draft from what is on screen; initData reads the same Gson JSON back under
        // the same key. Only the summary, and either the layout picture fields or the three fixed
        // photo sections with the three counts, are stored.
        FeedbackToBackstageBean feedbackToBackstageBean = new FeedbackToBackstageBean();
        String s = et_task_describle.getText().toString().trim();
        if (!"".equals(s)) {
            feedbackToBackstageBean.setSumUp(s);
        }
        // A layout form stores its picture fields whole, marked with companyType 1. Otherwise each
        // fixed section is stored only when it holds at least one entry (培训 is tested on its name
        // list, the others on their address lists), followed by any non-empty count.
        if (layoutPicList.size() > 0) {
            feedbackToBackstageBean.setLayoutPicList(layoutPicList);
            feedbackToBackstageBean.setCompanyType(1);
        } else {
            if (paimianPicAddressList != null && paimianPicAddressList.size() > 0) {
                feedbackToBackstageBean.setPaimianFileNameList(paimianFileNameList);
                feedbackToBackstageBean.setPaimianPicList(paimianPicList);
                feedbackToBackstageBean.setPaimianPicAddressList(paimianPicAddressList);
            }
            if (popPicAddressList != null && popPicAddressList.size() > 0) {
                feedbackToBackstageBean.setPopFileNameList(popFileNameList);
                feedbackToBackstageBean.setPopPicList(popPicList);
                feedbackToBackstageBean.setPopPicAddressList(popPicAddressList);
            }
            if (beizhuFileNameList != null && beizhuFileNameList.size() > 0) {
                feedbackToBackstageBean.setBeizhuFileNameList(beizhuFileNameList);
                feedbackToBackstageBean.setBeizhuPicList(beizhuPicList);
                feedbackToBackstageBean.setBeizhuPicAddressList(beizhuPicAddressList);
            }
            String productNum = et_product_num.getText().toString().trim();
            String salesNum = et_sales_num.getText().toString().trim();
            String jhNum = et_jh_num.getText().toString().trim();
            if (!TextUtils.isEmpty(productNum)) {
                feedbackToBackstageBean.setProductNum(productNum);
            }
            if (!TextUtils.isEmpty(salesNum)) {
                feedbackToBackstageBean.setSalesNum(salesNum);
            }
            if (!TextUtils.isEmpty(jhNum)) {
                feedbackToBackstageBean.setJhNum(jhNum);
            }
        }
        // Replaces any earlier draft for this task and user, then closes the screen.
        String s1 = new Gson().toJson(feedbackToBackstageBean);
        SharedPreferencesUtil.saveStringData(mContext, saveDraftKey, s1);
        finish();
    }


    /**
     * Sets up the label strip, the fixed sections and their adapters from the Task extra, restores
     * a saved draft, and ends with getPicLayout, which starts the chain of network loads.
     */
    @Override
    protected void initData() {

        // The option strip scrolls horizontally; the label sheet in rv_bottom2 is vertical with a
        // group decoration.
        LinearLayoutManager WordLayoutManager = new LinearLayoutManager(this);
        WordLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        recyclerView.setLayoutManager(WordLayoutManager);
        adapter = new WordAdapter();
        recyclerView.setAdapter(adapter);

        LinearLayoutManager WordLayoutManager2 = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        rv_bottom2.setLayoutManager(WordLayoutManager2);
        rv_bottom2.addItemDecoration(new GroupItemDecoration());

        // The competitor description is limited to 500 characters and its name to 20 through
        // MyTextUtils, and the price field is held to two decimals by setPricePoint.
        MyTextUtils.setEditTextInhibitInputSpeChat(et_jingpin_describle, 500);
        MyTextUtils.setEditTextInhibitInputSpeChat(et_name, 20);
        setPricePoint(et_price);

        // The bottom menu starts with POP, 培训 and 竞品; the contains() checks keep a second run from
        // adding them twice.
        if (!bottomNameList.contains("POP")) {
            bottomNameList.add("POP");
            bottomPicList.add(R.drawable.pop);
        }
        if (!bottomNameList.contains("培训")) {
            bottomNameList.add("培训");
            bottomPicList.add(R.drawable.beizhu);
        }
        if (!bottomNameList.contains("竞品")) {
            bottomNameList.add("竞品");
            bottomPicList.add(R.drawable.jingpin);
        }

        // The button text matters beyond display: back() reads it to decide whether to save a
        // draft, and getTask may change it.
        tv_title.setText("反馈任务");
        tv_right.setText("提交并签退");
        tv_right.setVisibility(View.VISIBLE);

        // The task must arrive as a Serializable extra named task; every later step reads it, and
        // getTask updates some of its fields in place.
        task = (Task) getIntent().getSerializableExtra("task");
        position = getIntent().getIntExtra("position", 0);
        fileList = new ArrayList<>();
        productList = new ArrayList<>();
        // A task with a main task id shows the main user's name; its follow-user row stays hidden
        // here and getTask decides later.
        if (task.getMainTaskId() != null && !TextUtils.isEmpty(task.getMainTaskId())) {
            rl_select_followuser.setVisibility(View.GONE);
            rl_main_user.setVisibility(View.VISIBLE);
            tv_main_user.setText(task.getVisitUserName());
        } else {
            rl_select_followuser.setVisibility(View.GONE);
        }
        tv_sustomer_name.setText(task.getOrgName());
        orgId = task.getOrgId();
        tv_visit_name.setText(task.getCusName());

        String quickFlag = task.getQuickFlag();
        ll_select_time.setVisibility(View.GONE);
        // Quick tasks (quickFlag 1) swap the planned-time block for the start time cut to its
        // first 16 characters, so getStartTime is expected to have at least that many.
        if ("1".equals(quickFlag)) {
            ll_new_time.setVisibility(View.GONE);
            ll_quick_time.setVisibility(View.VISIBLE);
            tv_quick_time.setText(task.getStartTime().substring(0, 16));
        }

        // Each horizontal list gets its own LayoutManager instance, since a RecyclerView cannot
        // share one with another.
        LinearLayoutManager layoutManager = new LinearLayoutManager(this,LinearLayoutManager.HORIZONTAL,false);
        rv_paimian.setLayoutManager(layoutManager);
        LinearLayoutManager layoutManager1 = new LinearLayoutManager(this,LinearLayoutManager.HORIZONTAL,false);
        rv_bottom.setLayoutManager(layoutManager1);
        LinearLayoutManager layoutManager2 = new LinearLayoutManager(this,LinearLayoutManager.HORIZONTAL,false);
        rv_pop.setLayoutManager(layoutManager2);
        LinearLayoutManager layoutManager3 = new LinearLayoutManager(this,LinearLayoutManager.HORIZONTAL,false);
        rv_beizhu.setLayoutManager(layoutManager3);
        LinearLayoutManager layoutManager4 = new LinearLayoutManager(this,LinearLayoutManager.HORIZONTAL,false);
        rv_jingpin.setLayoutManager(layoutManager4);
        LinearLayoutManager layoutManager5 = new LinearLayoutManager(this,LinearLayoutManager.HORIZONTAL,false);
        rv_jingpin_1.setLayoutManager(layoutManager5);

        // The four photo adapters ignore the list passed in and read the activity fields directly
        // in bind and count, so reassigning those fields when a draft is restored is still seen
        // after notifyDataSetChanged.
        paimianAdapter = new MyAdapter(this, paimianPicList);
        rv_paimian.setAdapter(paimianAdapter);

        bottomAdapter = new MyBottomAdapter(this, bottomNameList, bottomPicList);
        rv_bottom.setAdapter(bottomAdapter);

        popAdapter = new MyPOPAdapter(this, popPicList);
        rv_pop.setAdapter(popAdapter);

        beizhuAdapter = new MybeizhuAdapter(this, beizhuPicList);
        rv_beizhu.setAdapter(beizhuAdapter);

        jingpinAdapter = new MyjingpinAdapter(this, jingpinPicList);
        rv_jingpin.setAdapter(jingpinAdapter);

        ll_stay_time.setVisibility(View.GONE);
        v_stay_time.setVisibility(View.GONE);

        // Task type 901 switches to the layout form (companyType 1) and hides the fixed sections,
        // the counts and the linker photo block.
        if ("901".equals(task.getTaskType())) {
            companyType = 1;
            rl_bottom.setVisibility(View.GONE);
            llNum.setVisibility(View.GONE);
            llLinkerPic.setVisibility(View.GONE);
            rl_ybyd.setVisibility(View.GONE);
            rl_paimian.setVisibility(View.GONE);

        }
        // Market terminals do not show the stock counts or the rl_ybyd block; feedBackAndSignOut
        // likewise skips count validation for them.
        if ("market".equals(task.getOrgType())) {
            llNum.setVisibility(View.GONE);
            rl_ybyd.setVisibility(View.GONE);
        }
        if (!TextUtils.isEmpty(task.getLat())) {
            deviceLat = task.getLat();
            LogJ.w("getLat: " + task.getLat());
        }
        if (!TextUtils.isEmpty(task.getLon())) {
            deviceLon = task.getLon();
        }


        // restore a saved feedback draft for this task and user
        saveDraftKey = task.id + "fbDraft" + AppConst.USER.getId();
        // The key joins the task id, the text fbDraft and the user id, so each user has one draft
        // per task. saveDraft writes under it; the discard button and successful submissions
        // remove it.
        String strDraft = SharedPreferencesUtil.getStringData(mContext, saveDraftKey, "");
        if (!TextUtils.isEmpty(strDraft)) {

            // Layout picture fields in the draft are only held in layoutItemBeans here;
            // dealLayoutList copies their URLs and names into the matching fields once the layout
            // arrives, which is why this restore has to run before getPicLayout.
            feedbackToBackstageBean = new Gson().fromJson(strDraft, FeedbackToBackstageBean.class);
            if (!TextUtils.isEmpty(feedbackToBackstageBean.getSumUp())) {
                et_task_describle.setText(feedbackToBackstageBean.getSumUp());}
             layoutItemBeans = feedbackToBackstageBean.getLayoutPicList();
            // Without layout fields the draft is a fixed-section one: the counts are refilled and
            // the bottom menu is rebuilt from scratch, offering a section only when its saved
            // lists are missing and reopening it otherwise.
            if (layoutItemBeans== null) {

                if (!TextUtils.isEmpty(feedbackToBackstageBean.getProductNum())) {
                    et_product_num.setText(feedbackToBackstageBean.getProductNum());
                }
                if (!TextUtils.isEmpty(feedbackToBackstageBean.getSalesNum())) {
                    et_sales_num.setText(feedbackToBackstageBean.getSalesNum());
                }
                if (!TextUtils.isEmpty(feedbackToBackstageBean.getJhNum())) {
                    et_jh_num.setText(feedbackToBackstageBean.getJhNum());
                }
                bottomNameList.clear();
                bottomPicList.clear();

                rl_paimian.setVisibility(View.GONE);

                // A section counts as saved only when all three of its lists came back from JSON;
                // then they replace the fields and the section is shown, otherwise its menu entry
                // is added. The menu is rebuilt in the order POP, 培训, 排面, 竞品.
                if (feedbackToBackstageBean.getPopPicAddressList() == null || feedbackToBackstageBean.getPopFileNameList() == null || feedbackToBackstageBean.getPopPicList() == null) {
                    bottomNameList.add("POP");
                    bottomPicList.add(R.drawable.pop);
                } else {
                    popFileNameList = feedbackToBackstageBean.getPopFileNameList();
                    popPicAddressList = feedbackToBackstageBean.getPopPicAddressList();
                    popPicList = feedbackToBackstageBean.getPopPicList();
                    rl_pop.setVisibility(View.VISIBLE);
                    popAdapter.notifyDataSetChanged();

                }
                if (feedbackToBackstageBean.getBeizhuPicAddressList() == null || feedbackToBackstageBean.getBeizhuFileNameList() == null || feedbackToBackstageBean.getBeizhuPicList() == null) {
                    bottomNameList.add("培训");
                    bottomPicList.add(R.drawable.beizhu);
                } else {
                    beizhuFileNameList = feedbackToBackstageBean.getBeizhuFileNameList();
                    beizhuPicList = feedbackToBackstageBean.getBeizhuPicList();
                    beizhuPicAddressList = feedbackToBackstageBean.getBeizhuPicAddressList();
                    rl_beizhu.setVisibility(View.VISIBLE);
                    beizhuAdapter.notifyDataSetChanged();
                }
                if (feedbackToBackstageBean.getPaimianPicAddressList() == null || feedbackToBackstageBean.getPaimianFileNameList() == null || feedbackToBackstageBean.getPaimianPicList() == null) {
                    bottomNameList.add("排面");
                    bottomPicList.add(R.drawable.paimian);
                } else {
                    paimianFileNameList = feedbackToBackstageBean.getPaimianFileNameList();
                    paimianPicAddressList = feedbackToBackstageBean.getPaimianPicAddressList();
                    paimianPicList = feedbackToBackstageBean.getPaimianPicList();
                    paimianAdapter.notifyDataSetChanged();
                    rl_paimian.setVisibility(View.VISIBLE);
                }
                // 竞品 is added unconditionally in this branch, since saveDraft stores no competitor
                // data; updataBottom then shows or hides the bar.
                bottomNameList.add("竞品");
                bottomPicList.add(R.drawable.jingpin);
                updataBottom();
            }

        }
        // Starts the load chain: the layout when there is a visit type, then initTask, then
        // getTask.
        getPicLayout();

    }

    //金额的输入只能保留小数点后两位
    public static void setPricePoint(final EditText editText) {

        // Each change is checked after it is applied; setText from inside onTextChanged fires the
        // watcher again with the corrected text, which then passes all three checks.
        editText.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // More than two digits after the point are cut: for 12.345 the point is at index 2
                // and 6 - 1 - 2 = 3 > 2, so the text becomes its first 5 characters, 12.34, with
                // the cursor at the end.
                if (s.toString().contains(".")) {  // 判断小数点后只允许输入两位
                    if (s.length() - 1 - s.toString().indexOf(".") > 2) {
                        s = s.toString().subSequence(0,
                                s.toString().indexOf(".") + 3);
                        editText.setText(s);
                        editText.setSelection(s.length());
                    }
                }
                // A lone point becomes 0. with the cursor after it.
                if (s.toString().trim().substring(0).equals(".")) {  // 如果第一个输入.
                    s = "0" + s;
                    editText.setText(s);
                    editText.setSelection(2);
                }
                // A leading zero followed by anything but a point is cut back to the zero, so
                // typing 05 leaves 0.
                if (s.toString().startsWith("0") && s.toString().trim().length() > 1 && !s.toString().substring(1, 2).equals(".")) { //如果输入0后后面没有输入.时
                    editText.setText(s.subSequence(0, 1));
                    editText.setSelection(1);
                }

            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

    }

    /**
     * Loads the product list and the attached files, then getTask. The file request uses the main
     * task id when the task has one and its own id otherwise.
     */
    private void initTask() {
        String id = (task.getMainTaskId() != null && !TextUtils.isEmpty(task.getMainTaskId())) ? "id=" + task.getMainTaskId() : "id=" + task.getId();
        OkHttpUtils_.getInstance(this).doGet("api/task/getTaskProductList", "id=" + task.getId(), true, new OkHttpUtils_.OkHttpCallBackLinener() {
            @Override
            public void success(String response) {
                JSONObject obj_data = JSONObject.parseObject(response);
                JSONArray list = obj_data.getJSONObject("data").getJSONArray("list");
                productList.clear();
                // With products the row is shown; productId ends as the id of the last product in
                // the list, and the row text is the single product's name or, for several, their
                // count.
                if (list != null && list.size() >= 1) {
                    rl_select_product.setVisibility(View.VISIBLE);
                    for (int i = 0; i < list.size(); i++) {
                        Product product = new Product();
                        JSONObject obj = list.getJSONObject(i);
                        product.setId(obj.getString("productId"));
                        productId = obj.getString("productId");
                        product.setProductName(obj.getString("productName"));
                        product.setProductFactory(obj.getString("productFactory"));
                        product.setAuthFlag(obj.getString("authFlag"));
                        product.setProductGuige(obj.getString("productGuige"));
                        productList.add(product);
                    }
                    if (productList.size() == 1) {
                        tv_product.setText(productList.get(0).getProductName());
                    } else {
                        tv_product.setText("" + productList.size());
                    }
                } else {
                    // With no list, the product name carried by the Task extra is shown.
                    tv_product.setText(task.getProductName());
                }
            }

            @Override
            public void failure(String errMsg) {

            }
        });
        OkHttpUtils_.getInstance(this).doGet("api/task/getTaskFile", id, true, new OkHttpUtils_.OkHttpCallBackLinener() {
            @Override
            public void success(String response) {
                JSONObject obj_data = JSONArray.parseObject(response);
                JSONObject data = obj_data.getJSONObject("data");
                if (data != null) {
                    // The file count is written to tv_file whatever its value; the file row and
                    // fileList are filled only when it is above 0.
                    int count = data.getIntValue("count");
                    tv_file.setText("" + count);
                    if (count > 0) {
                        rl_select_file.setVisibility(View.VISIBLE);
                        JSONArray list = data.getJSONArray("list");
                        fileList = new ArrayList<>();
                        for (int i = 0; i < list.size(); i++) {
                            com.telredex.linker.utils.bean.File file = new File();
                            JSONObject obj = (JSONObject) list.get(i);
                            file.setFileName(obj.getString("fileName"));
                            file.setStorePath(obj.getString("storePath"));
                            file.setStoreMinPath(obj.getString("storeMinPath"));
                            file.setProductName(obj.getString("productName"));
                            file.setProductId(obj.getString("productId"));
                            file.setFileSuffix(obj.getString("fileSuffix"));
                            fileList.add(file);
                        }
                    } else {
                        rl_select_file.setVisibility(View.GONE);
                    }
                }
            }

            @Override
            public void failure(String errMsg) {

            }
        });
        // Runs at once rather than after the two requests above, so their replies can arrive
        // before or after the task detail.
        getTask();
    }

    /**
     * Attaches the layout picture adapter to layoutPicList and the contact adapter to
     * customerBeanList; both lists are refilled in place later, so these same instances must be
     * kept.
     */
    private void initAdapter() {
        taskLayoutAdapter = new TaskLayoutAdapter(layoutPicList);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        rvPic.setLayoutManager(linearLayoutManager);
        rvPic.setAdapter(taskLayoutAdapter);


        customerCallAdapter = new CustomerCallAdapter(customerBeanList);
        LinearLayoutManager customer = new LinearLayoutManager(this);
        rv_customer.setLayoutManager(customer);
        rv_customer.setAdapter(customerCallAdapter);

        // The title text serves as the read-only flag: getTask sets it to 查看任务 when feedback
        // already exists, and then tapping a contact does nothing instead of looking up that
        // customer's phones.
        customerCallAdapter.addChildClickViewIds(R.id.tv_customer);
        customerCallAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            if (!"查看任务".equals(tv_title.getText().toString().trim())) {
                OtcDetailTask.DataBean.CustomerBean customerBean = customerBeanList.get(position);
                requestCusPhone(customerBean.getId(),customerBean.getCusName());
            }
        });

    }

    /**
     * Without a visit type the layout step is skipped and task data loads directly. Otherwise the
     * layout is fetched first and initTask runs from its callbacks.
     */
    private void getPicLayout() {
        if (TextUtils.isEmpty(task.getVisitTypeId())) {
            initTask();
        } else {
            OkHttpUtils_.getInstance(this).doGet("api/taskfield/getTaskFieldInfor", "dictId=" + task.getVisitTypeId(), true, new OkHttpUtils_.OkHttpCallBackLinener() {
                @Override
                public void success(String response) {
                    // The layout is applied only when meta reports success and the list is
                    // nonempty; initTask runs either way.
                    TaskLayoutBean taskLayoutBean = new Gson().fromJson(response, TaskLayoutBean.class);
                    if (taskLayoutBean.getMeta().isSuccess()) {
                        List<LayoutItemBean> data = taskLayoutBean.getData();
                        if (data != null&& data.size()>0) {
                            dealLayoutList(data);
                        }
                    }
                    initTask();
                }

                // On failure initTask still runs, without a layout.
                @Override
                public void failure(String errMsg) {
                    initTask();
                }
            });
        }

    }


    /**
     * 处理动态布局布局
     */
    private void dealLayoutList(List<LayoutItemBean> layoutList) {
        // companyType 1 is set even if no picture field follows. Each text field (type 0)
        // overwrites the required flag, name, choice type, hint and editability, so with several
        // text fields the last one wins, while each adds the first of its child options to
        // childlist.
        companyType = 1;
        childlist.clear();
        for (LayoutItemBean layoutItemBean : layoutList) {
            if (layoutItemBean.getFieldType() == 0) {//文字和其他
                wordIsRequired = layoutItemBean.getIsRequired();
                wordIsRequiredContent = layoutItemBean.getFieldName();
                try {
                    chooseType = layoutItemBean.getChoiceType();
                    et_task_describle.setHint(layoutItemBean.getFieldName());
                    List<LayoutItemBean.ChildlistBean> childlist1 = layoutItemBean.getChildlist();
                    if (childlist1 != null && childlist1.size() > 0) {
                        childlist.add(layoutItemBean.getChildlist().get(0));
                    }

                    if (layoutItemBean.getIsEditable() == 1) {//是否可填写；1=否
                        et_task_describle.setEnabled(false);
                    } else {
                        et_task_describle.setEnabled(true);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }


            } else if (layoutItemBean.getFieldType() == 1) {//图片或者视频 存成图片list
                layoutPicList.add(layoutItemBean);
            }
            // 用已有数据中相同id的图片名称和地址覆盖
            if (layoutItemBeans != null && layoutItemBeans.size() > 0) {
                // Draft values replace an item's picture lists when the ids match; an item not in
                // the draft keeps what the layout sent.
                for (LayoutItemBean layoutItemBean1 : layoutItemBeans) {
                    if (layoutItemBean.getId().equals(layoutItemBean1.getId())) {
                        layoutItemBean.getPicNameList().clear();
                        layoutItemBean.getPicUrlList().clear();
                        layoutItemBean.getPicNameList().addAll(layoutItemBean1.getPicNameList());
                        layoutItemBean.getPicUrlList().addAll(layoutItemBean1.getPicUrlList());
                    }
                }
            }
        }

        // adapter, the WordAdapter, is created in initData before getPicLayout starts, and this
        // method runs from the network callback after that, so it is set by now.
        taskLayoutAdapter.notifyDataSetChanged();
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }

        rl_bottom.setVisibility(View.GONE);//隐藏底部
        llNum.setVisibility(View.GONE);//隐藏填写进店数量
        llLinkerPic.setVisibility(View.GONE);//隐藏linker拍照上传
        rl_ybyd.setVisibility(View.GONE);//隐藏药柜照片
        rl_paimian.setVisibility(View.GONE);//隐藏排面照片
        adapter.notifyDataSetChanged();
    }

    /**
     * Fetches the last recorded stock, purchase and sales for this terminal and product, shows
     * them as field hints along with the update date, and stores them as ints for the sales
     * arithmetic. getTask calls it only with both ids known and for non-market terminals.
     */
    private void getLastKuCunInfo() {
        EasyHttp.get(AppConst.BASE_URL + "api/OTCProduct/getLastQuantityInfor")
                .headers("Authorization", "Bearer " + AppConst.TOKEN)
                .params("orgId", orgId)
                .params("productId", productId)
                .execute(new SimpleCallBack<String>() {
                    @Override
                    public void onSuccess(String o) {
                        JSONObject jsonObject = JSONObject.parseObject(o);
                        JSONObject dataObject = jsonObject.getJSONObject("data");
                        JSONObject metaObject = jsonObject.getJSONObject("meta");
                        boolean isSuccess = metaObject.getBoolean("success");

                        if (isSuccess) {
                            String nowstock = dataObject.getString("nowstock");//库存数量
                            String quantityIn = dataObject.getString("quantityIn");//进货数量
                            String quantityOut = dataObject.getString("quantityOut");//销售数量
                            String updateDate = dataObject.getString("updateDate");//上次更新时间

                            if (TextUtils.isEmpty(updateDate)) {
                                tv_update_time.setText("最后更新时间 暂无");
                            } else {
                                // Only the part before the first space is shown, the date part of
                                // a date-time text.
                                String[] split = updateDate.split(" ");
                                tv_update_time.setText("最后更新时间" + split[0]);
                            }

                            et_jh_num.setHint("上次进货 " + (quantityIn == null ? "" : quantityIn));
                            et_product_num.setHint("上次库存 " + (nowstock == null ? "" : nowstock));
                            et_sales_num.setHint("上次销售 " + (quantityOut == null ? "" : quantityOut));
                            // A value that does not parse leaves its int at the earlier value, 0
                            // by default, and skips the parses after it.
                            try {
                                if (!TextUtils.isEmpty(nowstock)) {
                                    lastKcInt = Integer.parseInt(nowstock);
                                }
                                if (!TextUtils.isEmpty(quantityIn)) {
                                    lastJhInt = Integer.parseInt(quantityIn);
                                }

                                if (!TextUtils.isEmpty(quantityOut)) {
                                    lastSaleInt = Integer.parseInt(quantityOut);
                                }
                            } catch (NumberFormatException e) {
                                e.printStackTrace();
                            }
                            if ("查看任务".equals(tv_title.getText().toString().trim())) {//查看任务时，跟上次保持一致
                                // In view mode the purchase and stock fields are locked against
                                // editing and all three are filled with the last figures.
                                et_jh_num.setFocusableInTouchMode(false);
                                et_jh_num.setKeyListener(null);
                                et_jh_num.setEnabled(false);

                                et_product_num.setFocusableInTouchMode(false);
                                et_product_num.setKeyListener(null);
                                et_product_num.setEnabled(false);

                                et_jh_num.setText(lastJhInt + "");
                                et_product_num.setText(lastKcInt + "");
                                et_sales_num.setText(lastSaleInt + "");
                            }
                        }
                    }

                    @Override
                    public void onError(ApiException e) {

                    }
                });
    }


    /**
     * Read-only variant of the layout picture list, used once feedback exists: each field shows
     * its showPicList, the pictures already on the server, in a 4-column grid with no add or
     * delete.
     */
    private class TaskLayoutPicAdapter extends BaseQuickAdapter<LayoutItemBean, BaseViewHolder> {

        public TaskLayoutPicAdapter(List<LayoutItemBean> data) {
            super(R.layout.item_feedback_layout, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, LayoutItemBean item) {
            helper.setText(R.id.tv_title, item.getFieldName())
                    .setGone(R.id.tv_bitian, false);
            RecyclerView recyclerView = helper.getView(R.id.rv_item);
            final TaskLayoutPicItemAdapter adapter = new TaskLayoutPicItemAdapter(item.getShowPicList());
            recyclerView.setLayoutManager(new GridLayoutManager(mContext, 4));
            recyclerView.setAdapter(adapter);

        }
    }

    /**
     * Loads the task detail, passing the current fix as sign-out coordinates, and reshapes the
     * screen from it. The reply is read twice: first into BrandFeedTaskBean or OtcDetailTask
     * depending on PingPaiUtil, then as raw JSON for fields common to both. It runs from initTask,
     * the update event, a successful call upload and failed submits or sign-outs, so the lists it
     * fills are cleared before refilling.
     */
    private void getTask() {
        String url;
        String from = "&signOutLon="+AppConst.LONGITUDE+"&signOutLat="+AppConst.LATITUDE;
        url="api/OTCProduct/getFeedBackOtcById";
        OkHttpUtils_.getInstance(FeedbackOTCTaskActivity.this).doGet(url,"id="+task.getId()+from,true,
                new OkHttpUtils_.OkHttpCallBackLinener() {
                    @Override
                    public void success(String s) {
                        // Brand tasks hide the product, stay-time, count and rl_ybyd blocks and
                        // only fill the medical flag, the title and the times.
                        if(PingPaiUtil.isPingPaiTask(task.getTaskType())){
                            ll_brand_gone.setVisibility(View.GONE);
                            rl_select_product.setVisibility(View.GONE);
                            ll_stay_time.setVisibility(View.GONE);
                            llNum.setVisibility(View.GONE);
                            rl_ybyd.setVisibility(View.GONE);
                            Gson gson = new Gson();
                            BrandFeedTaskBean brandFeedTaskBean = gson.fromJson(s, BrandFeedTaskBean.class);
                            if(brandFeedTaskBean.getMeta().isSuccess()){
                                BrandFeedTaskBean.DataBean data = brandFeedTaskBean.getData();
                                if(data!=null){
                                    try {
                                        isMedical = data.getIsMedical();
                                        if(isMedical==0){
                                            switchButton.setChecked(false);
                                        }else{
                                            switchButton.setChecked(true);
                                        }
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                    try {
                                        // The title becomes 查看任务 when the task's user is the
                                        // current user, else that user's name plus 任务; a missing
                                        // user throws, is caught, and leaves the title as it was.
                                        // The raw-JSON pass below sets the title again.
                                        if(data.getUser().getId().equals(AppConst.USER.getId())){
                                            tv_title.setText("查看任务");
                                        }else{
                                            tv_title.setText(data.getUser().getName()+"任务");
                                        }
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                    // The plan time joins the first 16 characters of the start
                                    // with characters 11 to 15 of the end, so both texts are
                                    // expected to hold at least 16 characters.
                                    tv_plan_time.setText(data.getStartTime().substring(0,16)
                                            +"~"+ data.getEndTime().substring(11,16));//计划日期

                                    // The sign time uses the same cuts; without a sign-in date the
                                    // row and its divider are hidden, and a missing sign-out date
                                    // shows the sign-in alone.
                                    if(data.getSignInDate()!=null){
                                        if(data.getSignOutDate()!=null){
                                            tv_sign_time.setText(data.getSignInDate().substring(0,16) + "~" + data.getSignOutDate().substring(11,16));
                                        }else{
                                            tv_sign_time.setText(data.getSignInDate().substring(0,16));
                                        }
                                    }else {
                                        rl_sign_time.setVisibility(View.GONE);
                                        v_sign_time.setVisibility(View.GONE);
                                    }
                                    if(data.getActTimeUse()!=null){
                                        tv_stay_time.setText(data.getActTimeUse());
                                    }else {
                                        ll_stay_time.setVisibility(View.GONE);
                                        v_stay_time.setVisibility(View.GONE);
                                    }
                                }
                            }
                        }else{
                            OtcDetailTask otcDetailTask = new Gson().fromJson(s, OtcDetailTask.class);
                            if (otcDetailTask.getMeta().isSuccess()) {
                                OtcDetailTask.DataBean otcDetailTaskData = otcDetailTask.getData();
                                if (otcDetailTaskData != null) {
                                    // Server values refresh the Task extra in place, so later
                                    // requests and the sign-out record use them.
                                    if (!TextUtils.isEmpty(otcDetailTaskData.getOrgId())) {
                                        task.setOrgId(otcDetailTaskData.getOrgId());
                                    }
                                    if (!TextUtils.isEmpty(otcDetailTaskData.getOrgType())) {
                                        task.setOrgType(otcDetailTaskData.getOrgType());
                                    }
                                    if ("market".equals(task.getOrgType())) {
                                        llNum.setVisibility(View.GONE);
                                        rl_ybyd.setVisibility(View.GONE);
                                    }
                                    // customerBeanList is cleared before refilling because getTask
                                    // runs repeatedly; the contact adapter holds this same list.
                                    customerBeanList.clear();
                                    List<OtcDetailTask.DataBean.CustomerBean> customerList = otcDetailTaskData.getCustomerList();
                                    if (customerList != null && customerList.size() > 0) {
                                        customerBeanList.addAll(customerList);
                                    }

                                    // If the Task came without a visit type but the server has
                                    // one, it is stored and getPicLayout restarts the chain; this
                                    // run returns before the raw-JSON pass. The next getTask finds
                                    // the visit type set, so the chain does not repeat.
                                    if (TextUtils.isEmpty(task.getVisitTypeId())) {
                                        String visitTypeId = otcDetailTaskData.getVisitTypeId();
                                        if (!TextUtils.isEmpty(visitTypeId)) {
                                            task.setVisitTypeId(visitTypeId);
                                           getPicLayout();
                                            return;
                                        }
                                    }
                                    // A terminal id missing from the Task is taken from the
                                    // detail, and likewise productId when initTask found none.
                                    if (TextUtils.isEmpty(orgId)) {
                                        orgId = otcDetailTaskData.getOrgId();
                                        task.setOrgId(orgId);
                                    }
                                    if (TextUtils.isEmpty(productId)) {
                                        productId = otcDetailTaskData.getProductId();
                                    }
                                    // Last stock figures are fetched only when both ids are known
                                    // and the terminal is not a market.
                                    if (!TextUtils.isEmpty(orgId) && !TextUtils.isEmpty(productId) && !"market".equals(task.getOrgType())) {
                                        getLastKuCunInfo();
                                    }

                                    if(!TextUtils.isEmpty(otcDetailTaskData.getLat())){
                                        deviceLat = otcDetailTaskData.getLat();
                                    }
                                    if(!TextUtils.isEmpty(otcDetailTaskData.getLon())){
                                        deviceLon = otcDetailTaskData.getLon();
                                    }
                                    if (!TextUtils.isEmpty(otcDetailTaskData.getOrgType())) {
                                        task.setOrgType(otcDetailTaskData.getOrgType());
                                    }
                                    if ("individual".equals(otcDetailTaskData.getOrgType())) {
                                        iv_address.setVisibility(View.GONE);
                                    }
                                    if ("market".equals(task.getOrgType())) {
                                        llNum.setVisibility(View.GONE);
                                        rl_ybyd.setVisibility(View.GONE);
                                    }
                                    iv_address.setVisibility(View.VISIBLE);
                                    //任务类型visitType，电话拜访：dhbf
                                    visitType = otcDetailTaskData.getVisitType();
                                    // dhbf marks a phone visit: the contact list replaces the
                                    // customer row, the button becomes 提交, and submitting posts
                                    // feedback without signing out.
                                    if ("dhbf".equals(visitType)) {
                                        // An existing feedback id hides the call buttons in the
                                        // contact list.
                                        if (!TextUtils.isEmpty(otcDetailTaskData.getFeedBackId())) {
                                            customerCallAdapter.hideCall();
                                        }
                                        tv_sustomer_name.setText(otcDetailTaskData.getOrgName());
                                        tv_title.setText("反馈任务");
                                        customerBeanList.clear();
                                        String startTime = otcDetailTaskData.getStartTime();
                                        List<OtcDetailTask.DataBean.CustomerBean> customerList1 = otcDetailTaskData.getCustomerList();
                                        if (customerList1 != null && customerList1.size() > 0) {
                                            customerBeanList.addAll(customerList1);
                                            // Auto-dial happens once: only with goCall set, at
                                            // least one contact, and a start date (first 10
                                            // characters) equal to today's; goCall is cleared
                                            // first so a later getTask does not dial again.
                                            if (goCall && startTime.substring(0, 10).equals(CreateTimeUtils.getToday().substring(0, 10))) {
                                                goCall = false;
                                                requestCusPhone(customerList1.get(0).getId(),
                                                        customerList1.get(0).getCusName());
                                            }
                                        }
                                        customerCallAdapter.notifyDataSetChanged();
                                        // Stored globally; showUnCallPopWindow reads
                                        // AppConst.PHONETASK.
                                        AppConst.PHONETASK = task;
                                        rv_customer.setVisibility(View.VISIBLE);
                                        ll_select_time.setVisibility(View.GONE);
                                        ll_dhbf.setVisibility(View.VISIBLE);
                                        rl_kehu.setVisibility(View.GONE);
                                        // Counts and total duration of calls already recorded on
                                        // the server for this task; they decide the submit path
                                        // below.
                                        int callsNum = otcDetailTaskData.getCallsNum();
                                        int callsTime = otcDetailTaskData.getCallsTime();
                                        tv_right.setText("提交");
                                        // Each tap disables the button until a failure path
                                        // re-enables it. With at least one recorded call the
                                        // feedback is posted directly; with none,
                                        // showCallQiangzhiDialog asks whether to force it.
                                        tv_right.setOnClickListener(new View.OnClickListener() {
                                            @Override
                                            public void onClick(View v) {
                                                tv_right.setClickable(false);
                                                if (callsNum > 0) {
                                                    feedBackAndSignOut(true, false);
                                                } else {
                                                    showCallQiangzhiDialog();
                                                }
                                            }
                                        });
                                        // With recorded calls, their count and total time are
                                        // shown, and the row opens CallTimesActivity with the
                                        // Task, filling in its id from the detail when it has
                                        // none.
                                        if (callsNum > 0) {
                                            ll_plan.setVisibility(View.VISIBLE);
                                            tv_call_num.setText(callsNum + "");
                                            tv_all_call_time.setText(MathHelper.getTimeFromInteger_(callsTime));
                                            rl_call_num.setOnClickListener(new View.OnClickListener() {
                                                @Override
                                                public void onClick(View v) {
                                                    Intent intent = new Intent(FeedbackOTCTaskActivity.this, CallTimesActivity.class);
                                                    if(TextUtils.isEmpty(task.getId())){
                                                        task.setId(otcDetailTaskData.getTaskId());
                                                    }
                                                    intent.putExtra("task", task);
                                                    startActivity(intent);
                                                }
                                            });
                                        } else {
                                            ll_plan.setVisibility(View.GONE);
                                        }
                                    } else {
                                        rv_customer.setVisibility(View.GONE);
                                        rl_kehu.setVisibility(View.VISIBLE);
                                    }
                                    // Same medical-flag, title and time handling as the brand
                                    // branch above.
                                    try {
                                        isMedical = otcDetailTaskData.getIsMedical();
                                        if(isMedical==0){
                                            switchButton.setChecked(false);
                                        }else{
                                            switchButton.setChecked(true);
                                        }
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                    try {
                                        if(otcDetailTaskData.getUser().getId().equals(AppConst.USER.getId())){
                                            tv_title.setText("查看任务");
                                        }else{
                                            tv_title.setText(otcDetailTaskData.getUser().getName()+"任务");
                                        }
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                    tv_plan_time.setText(otcDetailTaskData.getStartTime().substring(0,16)
                                            +"~"+ otcDetailTaskData.getEndTime().substring(11,16));//计划日期

                                    if(otcDetailTaskData.getSignInDate()!=null){
                                        if(otcDetailTaskData.getSignOutDate()!=null){
                                            tv_sign_time.setText(otcDetailTaskData.getSignInDate().substring(0,16) + "~" + otcDetailTaskData.getSignOutDate().substring(11,16));
                                        }else{
                                            tv_sign_time.setText(otcDetailTaskData.getSignInDate().substring(0,16));
                                        }
                                    }else {
                                        rl_sign_time.setVisibility(View.GONE);
                                        v_sign_time.setVisibility(View.GONE);
                                    }
                                    if(otcDetailTaskData.getActTimeUse()!=null){
                                        tv_stay_time.setText(otcDetailTaskData.getActTimeUse());
                                    }else {
                                        ll_stay_time.setVisibility(View.GONE);
                                        v_stay_time.setVisibility(View.GONE);
                                    }
                                }
                            }
                        }
                        // Raw pass over the same reply, for both task kinds: remarks, names, KA
                        // label, main and follow users, and whether feedback already exists.
                        JSONObject jsonObject = JSONObject.parseObject(s);
                        JSONObject data = jsonObject.getJSONObject("data");
                        if (data != null) {
                            distanceState = data.getBoolean("distanceState");
                            String remarks = data.getString("remarks");
                            visitType = data.getString("visitTypeName");
                            String cusName = data.getString("cusName");

                            String orgKALabel = data.getString("orgKALabel");
                            if (orgKALabel != null) {
                                tv_device_name.setText(orgKALabel);
                            }
                            tv_visit_name.setText(cusName);
                            tv_task_name.setText(visitType);

                            // The description is styled by character index: 任务描述： is five
                            // characters, so indices 0 to 3 get black, 4 (the colon) the space
                            // colour, and 5 onward the task_describe colour.
                            if (remarks != null && !TextUtils.isEmpty(remarks)) {
                                ll_task_describe.setVisibility(View.VISIBLE);
                                tv_task_describe.setText("任务描述：" + remarks);
                                SpannableStringBuilder style = new SpannableStringBuilder(tv_task_describe.getText().toString());
                                ForegroundColorSpan gray = new ForegroundColorSpan(getResources().getColor(R.color.black));
                                ForegroundColorSpan gray2 = new ForegroundColorSpan(getResources().getColor(R.color.space));
                                ForegroundColorSpan gray3 = new ForegroundColorSpan(getResources().getColor(R.color.task_describe));
                                style.setSpan(gray, 0, 4, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                                style.setSpan(gray2, 4, 5, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                                style.setSpan(gray3, 5, tv_task_describe.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);  //设置指定位置文字的颜色
                                tv_task_describe.setText(style);
                            } else {
                                ll_task_describe.setVisibility(View.GONE);
                            }

                            if ((task.getMainTaskId() != null && !TextUtils.isEmpty(task.getMainTaskId()))) {
                                //主副任务都显示  不能自己选
                                rl_select_followuser.setVisibility(View.GONE);
                                try {
                                    String visitUserName = data.getString("visitUserName");
                                    if (visitUserName != null) {
                                        tv_main_user.setText(visitUserName);
                                    }
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }

                            //陪同人员信息
                            String followUserName = data.getString("followUserName");

                            // A follow user shows its row; without one both the follow-user and
                            // main-user rows are hidden.
                            if (followUserName != null && !TextUtils.isEmpty(followUserName)) {
                                tv_follow_usr_name.setText(followUserName);
                                rl_select_followuser.setVisibility(View.VISIBLE);
                            }else{
                                rl_select_followuser.setVisibility(View.GONE);
                                rl_main_user.setVisibility(View.GONE);
                            }

                            String feedBackId=null;
                            try {
                                feedBackId = data.getString("feedBackId");
                                visitType = data.getString("visitType");
                                String sumUp = data.getString("sumUp");
                                // An existing feedback id or summary switches to read-only:
                                // onlyShow is set and the editable layout grid rvPic is swapped
                                // for rvPic2.
                                if(!TextUtils.isEmpty(feedBackId)||!TextUtils.isEmpty(sumUp)){
                                    onlyShow=true;
                                    rvPic.setVisibility(View.GONE);
                                    rvPic2.setVisibility(View.VISIBLE);
                                    JSONObject picTypeList = data.getJSONObject("picTypeList");
                                    // For each layout picture field, its pictures are taken from
                                    // picTypeList under the field's picType key and rebuilt into
                                    // showPicList with full URLs from ImageUtils.getUrl. This
                                    // relies on the layout having loaded first, which the load
                                    // chain gives unless the layout request failed.
                                    if (layoutPicList.size() > 0&&picTypeList!=null) {
                                        for (LayoutItemBean itemBean : layoutPicList) {
                                            List<SeeTaskPicBean> showPicList = itemBean.getShowPicList();
                                            showPicList.clear();
                                            JSONArray jsonArray = picTypeList.getJSONArray(itemBean.getPicType());
                                            if(jsonArray!=null){
                                                for (int i = 0; i < jsonArray.size(); i++) {
                                                    SeeTaskPicBean seePicBean = new SeeTaskPicBean();
                                                    seePicBean.setFbTitle(itemBean.getFieldName());
                                                    seePicBean.setFbType(itemBean.getPicType());
                                                    JSONObject ret = (JSONObject) jsonArray.get(i);
                                                    String fbAddress = ret.getString("fbAddress");
                                                    String id = ret.getString("id");
                                                    seePicBean.setFbAddress(ImageUtils.getUrl(fbAddress));
                                                    seePicBean.setId(id);
                                                    showPicList.add(seePicBean);
                                                }
                                            }
                                        }
                                        TaskLayoutPicAdapter taskLayoutPicAdapter = new TaskLayoutPicAdapter(layoutPicList);
                                        LinearLayoutManager layoutManager = new LinearLayoutManager(FeedbackOTCTaskActivity.this);
                                        rvPic2.setLayoutManager(layoutManager);
                                        rvPic2.setAdapter(taskLayoutPicAdapter);
                                    }

                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }

                            // With a feedback id the saved feedback is shown: summary, the three
                            // photo sections, the competitor and the stock; then every edit
                            // control is hidden and the button changes to sign-out only.
                            if (feedBackId != null && !TextUtils.isEmpty(feedBackId)) {
                                onlyShow=true;
                                String sumUp = data.getString("sumUp");
                                if (sumUp != null && !TextUtils.isEmpty(sumUp)) {
                                    rl_task_feedback.setVisibility(View.VISIBLE);
                                    // The summary label is 拜访小结： for the layout form and 任务反馈：
                                    // otherwise; both are five characters, so the same 0–4, 4–5
                                    // and 5–end spans apply.
                                    if(companyType==1){
                                        tv_task_feedback.setText("拜访小结：" + sumUp);
                                    }else{
                                        tv_task_feedback.setText("任务反馈：" + sumUp);
                                    }
                                    SpannableStringBuilder style = new SpannableStringBuilder(tv_task_feedback.getText().toString());
                                    ForegroundColorSpan gray = new ForegroundColorSpan(getResources().getColor(R.color.black));
                                    ForegroundColorSpan gray2 = new ForegroundColorSpan(getResources().getColor(R.color.space));
                                    ForegroundColorSpan gray3 = new ForegroundColorSpan(getResources().getColor(R.color.task_describe));
                                    style.setSpan(gray, 0, 4, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                                    style.setSpan(gray2, 4, 5, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                                    style.setSpan(gray3, 5, tv_task_feedback.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);  //设置指定位置文字的颜色
                                    tv_task_feedback.setText(style);
                                }
                                try {
                                    //图片
                                    JSONArray paimian = data.getJSONArray("paimian");
                                    // Each photo section is filled from its array with full URLs
                                    // and shown only when nonempty; any parse error hides it.
                                    if (paimian != null && paimian.size() > 0) {
                                        rl_paimian.setVisibility(View.VISIBLE);
                                        paimianPicList.clear();
                                        for (int i = 0; i < paimian.size(); i++) {
                                            JSONObject ret = (JSONObject) paimian.get(i);
                                            String path = ret.getString("fbAddress");
                                            path = ImageUtils.getUrl(path);
                                            paimianPicList.add(path);
                                        }
                                        paimianAdapter.notifyDataSetChanged();
                                    } else {
                                        rl_paimian.setVisibility(View.GONE);
                                    }
                                } catch (Exception e) {
                                    rl_paimian.setVisibility(View.GONE);
                                    e.printStackTrace();
                                }
                                try {
                                    //图片
                                    JSONArray beizhu = data.getJSONArray("beizhu");
                                    if (beizhu != null && beizhu.size() > 0) {
                                        rl_beizhu.setVisibility(View.VISIBLE);
                                        beizhuPicList.clear();
                                        for (int i = 0; i < beizhu.size(); i++) {
                                            JSONObject ret = (JSONObject) beizhu.get(i);
                                            String path = ret.getString("fbAddress");
                                            path = ImageUtils.getUrl(path);
                                            beizhuPicList.add(path);
                                        }
                                        beizhuAdapter.notifyDataSetChanged();
                                    } else {
                                        rl_beizhu.setVisibility(View.GONE);
                                    }
                                } catch (Exception e) {
                                    rl_beizhu.setVisibility(View.GONE);
                                    e.printStackTrace();
                                }
                                try {
                                    //图片pop
                                    JSONArray pop = data.getJSONArray("pop");
                                    if (pop != null && pop.size() > 0) {
                                        rl_pop.setVisibility(View.VISIBLE);
                                        popPicList.clear();
                                        for (int i = 0; i < pop.size(); i++) {
                                            JSONObject ret = (JSONObject) pop.get(i);
                                            String path = ret.getString("fbAddress");
                                            path = ImageUtils.getUrl(path);
                                            popPicList.add(path);
                                        }
                                        popAdapter.notifyDataSetChanged();
                                    } else {
                                        rl_pop.setVisibility(View.GONE);
                                    }
                                } catch (Exception e) {
                                    rl_pop.setVisibility(View.GONE);
                                    e.printStackTrace();
                                }
                                try {
                                    // Only the first competitor entry is shown, in the read-only
                                    // views with the _1 suffix; its pictures get a new adapter on
                                    // rv_jingpin_1.
                                    JSONArray jingpinList =data.getJSONArray("jingpinList");
                                    LogUtils.e(jingpinList.toString());
                                    if (jingpinList!=null&& jingpinList.size()>0) {
                                        rl_jingpin.setVisibility(View.GONE);
                                        rl_jingpin_1.setVisibility(View.VISIBLE);
                                        JSONObject jingposuObj = (JSONObject) jingpinList.get(0);
                                        String name = jingposuObj.getString("name");
                                        et_name_1.setText(name);
                                        try {
                                            float price = jingposuObj.getFloat("price");
                                            et_price_1.setText(price + "");
                                        } catch (Exception e) {
                                            e.printStackTrace();
                                        }
                                        try {
                                            String remarks1=jingposuObj.getString("remarks");
                                            // The remark is skipped when it is null or the literal
                                            // text null.
                                            if(remarks1!=null&&!remarks1.equals("null"))
                                                et_jingpin_describle_1.setText(remarks1);
                                        } catch (Exception e) {
                                            e.printStackTrace();
                                        }
                                        //图片
                                        try {
                                            JSONArray jingPic = jingposuObj.getJSONArray("jingPic");
                                            if (jingPic != null && jingPic.size() > 0) {
                                                ll_jingpinpic_1.setVisibility(View.VISIBLE);
                                                jingpinPicList.clear();
                                                for (int i = 0; i < jingPic.size(); i++) {
                                                    JSONObject ret = (JSONObject) jingPic.get(i);
                                                    String path = ret.getString("fbAddress");
                                                    path = ImageUtils.getUrl(path);
                                                    jingpinPicList.add(path);
                                                }
                                                jingpinAdapter = new MyjingpinAdapter(FeedbackOTCTaskActivity.this, jingpinPicList);
                                                rv_jingpin_1.setAdapter(jingpinAdapter);

                                            } else {
                                                ll_jingpinpic_1.setVisibility(View.GONE);
                                            }
                                        } catch (Exception e) {
                                            rl_jingpin.setVisibility(View.GONE);
                                            e.printStackTrace();
                                        }
                                    } else {
                                        rl_jingpin.setVisibility(View.GONE);
                                    }
                                } catch (Exception e) {
                                    rl_jingpin.setVisibility(View.GONE);
                                    e.printStackTrace();
                                }
                                // Saved current stock, when present, refills the stock field for
                                // display.
                                String nowstock = data.getString("nowstock");
                                if (nowstock != null && !TextUtils.isEmpty(nowstock))
                                    et_product_num.setText(nowstock);
                                // The button reads 签退 and calls signOutonly; for a phone visit its
                                // text is blanked but the click handler is still attached.
                                tv_title.setText("查看任务");
                                tv_right.setText("签退");
                                if("dhbf".equals(visitType)){
                                    tv_right.setText("");
                                }
                                et_task_describle.setVisibility(View.GONE);
                                rl_bottom2.setVisibility(View.GONE);
                                recyclerView.setVisibility(View.GONE);
                                isLook = true;
                                et_task_describle.setVisibility(View.GONE);
                                rl_bottom.setVisibility(View.GONE);
                                iv_beizhu_close.setVisibility(View.GONE);
                                iv_paimian_close.setVisibility(View.GONE);
                                iv_jingpin_close.setVisibility(View.GONE);
                                iv_pop_close.setVisibility(View.GONE);
                                tv_right.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        tv_right.setClickable(false);
                                        signOutonly();

                                    }
                                });
                            } else {
                                // Without feedback the form stays editable; phone visits keep the
                                // 提交 handler set earlier, others get 提交并签退, which validates, posts
                                // and signs out.
                                rl_task_feedback.setVisibility(View.GONE);
                                tv_title.setText("反馈任务");
                                if(!"dhbf".equals(visitType)){
                                    tv_right.setText("提交并签退");
                                    tv_right.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            tv_right.setClickable(false);
                                            feedBackAndSignOut(false,false);

                                        }
                                    });
                                }

                            }
                        }
                        if ((task.getMainTaskId() != null && !TextUtils.isEmpty(task.getMainTaskId()))) {
                            //主副任务都显示  不能自己选
                            rl_select_followuser.setVisibility(View.GONE);

                        }
                    }

                    @Override
                    public void failure(String err) {
                    }
                });
    }

    /**
     * Wires the map icon, the label sheet's close and confirm buttons, the count watchers, the
     * medical switch, keyboard scrolling, the product and file rows, and each section's close and
     * add buttons.
     */
    @Override
    protected void initListener() {
        iv_address.setOnClickListener((v1) -> showOrgMap());
        iv_bottom.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Closing the label sheet drops the ticked labels; the dark overlay is hidden 10
                // ms later from a worker thread through runOnUiThread.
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

        tv_sure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Ticked labels are appended to the description, one per line with \r\n; for the
                // layout form the description is cleared first, so labels replace it. E.g.
                // description x with labels A and B gives x\r\nA\r\nB\r\n.
                if (tempList.size() != 0) {
                    if (companyType == 1) {
                        et_task_describle.setText("");
                    }
                    String origin = "" + et_task_describle.getText().toString().trim();
                    if (!TextUtils.isEmpty(origin)) {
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

        switchButton.setOnCheckedChangeListener((view, b) -> {
            if (b) {
                isMedical = 1;
            } else {
                isMedical = 0;
            }
        });
        // When the keyboard opens, the scroll view jumps to the bottom of its content: content
        // height minus visible height, when that is positive.
        new KeyboardChangeListener(this)
                .setKeyBoardListener(new KeyboardChangeListener.KeyBoardListener() {
                    @Override
                    public void onKeyboardChange(boolean isShow, int keyboardHeight) {
                        if (isShow) {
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
                // Product and file lists are opened for the main task when there is one, else for
                // this task.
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

        // Closing a section clears its three lists and puts its menu entry back: 排面 at the front,
        // POP after a leading 排面 or else at the front, 培训 before a trailing 竞品 or else at the end,
        // and 竞品 at the end, keeping the menu in that order.
        iv_paimian_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                rl_paimian.setVisibility(View.GONE);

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

                // Worked case: with only 竞品 left, size is 1 and the last item is 竞品, so 培训 goes to
                // index 0, giving 培训, 竞品; with POP alone it goes to index 1, giving POP, 培训.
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
                bottomNameList.add("竞品");
                bottomPicList.add(R.drawable.jingpin);
                updataBottom();
            }
        });
        rl_paimian_plus.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Add buttons allow at most three photos per section; at three the button is
                // hidden instead of starting a photo. Below that, the section's picture-type code
                // (2 to 5) is passed on with the range check enabled.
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
     * 保存签出时间、终端id 和终端类型
     */
    private void saveSignOutTime() {


        // The record holds the terminal id and type, the user id and the current time, stored as
        // JSON under the fixed key orgSignTimeBean and replacing the previous one. Brand tasks are
        // stored with type brand instead of the terminal type.
        long currenttime = System.currentTimeMillis();
        OrgSignTimeBean orgSignTimeBean = new OrgSignTimeBean();
        orgSignTimeBean.setOrgId(task.getOrgId());
        orgSignTimeBean.setOrgType(task.getOrgType());
        orgSignTimeBean.setUserId(AppConst.USER.getId());
        orgSignTimeBean.setSignTime(currenttime);
        if (PingPaiUtil.isPingPaiTask(task.getTaskType())) {
            orgSignTimeBean.setOrgType("brand");
        }

        String orgSignTimeBeanString = new Gson().toJson(orgSignTimeBean);
        SharedPreferencesUtil.saveStringData(mContext, "orgSignTimeBean", orgSignTimeBeanString);

        LogJ.w("签出成功保存 签入的时间 终端id  终端类型: " + orgSignTimeBeanString);
    }

    /**
     * 有未完成通话时的强制提交弹框
     */
    private void showCallQiangzhiDialog() {
        // Re-enables the button first, since the tap that led here disabled it. The negative
        // button 强制提交 posts the feedback with firstOrE=1; the positive button only closes. Nothing
        // is shown once the activity is being destroyed.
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
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
    }

    /**
     * 仅签出
     */
    private void signOutonly() {
        // Posts the sign-out with the current fix, the terminal id as operaId and the task id.
        Map<String, String> map = new HashMap<>();
        map.put("signOutLat", String.valueOf(AppConst.LATITUDE));
        map.put("signOutLon", String.valueOf(AppConst.LONGITUDE));
        map.put("operaId", task.getOrgId());
        map.put("id", task.getId());


        // When the terminal location is known and MapUtils.contains puts the current fix outside
        // the terminal's range, the second fix (LATITUDE2, LONGITUDE2) is sent instead if that one
        // is inside.
        if (deviceLat != null && deviceLon != null && !"null".equals(deviceLat) && !"null".equals(deviceLon) && !MapUtils.contains(AppConst.LATITUDE, AppConst.LONGITUDE, Double.parseDouble(deviceLat), Double.parseDouble(deviceLon), task.getOrgType())) {//不再范围内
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
                // NEEDFRESH is raised whether or not the sign-out was accepted.
                AppConst.NEEDFRESH = true;
                if (!feedBackStatus) {
                    tv_right.setClickable(true);
                    JsonUtils jsonUtils = JsonUtils.getInstance();
                    int code = jsonUtils.getFeedBackCode(result);
                    String message = jsonUtils.getFeedBackMessage(result);

                    if (2005001 == code || 2005005 == code) {//强制签拜访
                        showQiangzhiDialog(result);
                    } else {
                        UIUtils.showToast(message);
                    }

                    // After a refused sign-out the detail is reloaded so the screen matches the
                    // server.
                    getTask();

                } else {
                    // A forced sign-out does not overwrite the stored sign-out record.
                    if (!qiangzhiFlag) {
                        saveSignOutTime();
                    }

                    Toast.makeText(FeedbackOTCTaskActivity.this, "签出成功", Toast.LENGTH_LONG).show();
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

        // Shows the server's message in a check dialog; confirming sets qiangzhiFlag and repeats
        // signOutonly, which then adds firstOrE=1. Code 2005005 also gets a second action that
        // opens the terminal map; 2005001 does not.
        if (LinkerHelper.isDestroy(this)) return;

        JsonUtils jsonUtils = JsonUtils.getInstance();
        int code = jsonUtils.getFeedBackCode(result);
        JsonUtils instance1 = JsonUtils.getInstance();
        String feedBackMessage = instance1.getFeedBackMessage(result);

        if (mContext == null) {
            return;
        }

        MyDialogView.getInstance().showCheckDialog(this, "" + feedBackMessage, false, isTongzhanGo -> {
                    qiangzhiFlag = true;
                    signOutonly();
                }, 2005005 == code ? this::showOrgMap : null
        );
    }

    private void showOrgMap() {
        // A location counts as missing when it is null, "0", the text "null" or any other text
        // that does not parse as a double.
        if (deviceLat == null || deviceLon == null || "0".equals(deviceLat) || "0".equals(deviceLon)
                || "null".equals(deviceLat) || "null".equals(deviceLon)
                || StringsKt.toDoubleOrNull(deviceLat) == null || StringsKt.toDoubleOrNull(deviceLon) == null) {
            MyDialogView.getInstance().showTipDialog(mContext, "暂无" + task.getOrgName() + "终端位置信息，请联系管理员核实", null);
        } else {
            // Opens MapDialogActivity at the terminal position with the terminal name and type;
            // the final 0 is passed as is.
            MapDialogActivity.jumpActivity(mContext, Double.parseDouble(deviceLat), Double.parseDouble(deviceLon),
                    "当前终端:   " + tv_sustomer_name.getText().toString(), task.getOrgType(), 0);
        }
    }

    /**
     * Keeps sales derived from the other two counts: sales = purchase + last stock - current
     * stock, recomputed when purchase or current stock changes, with an empty partner field taken
     * as 0. E.g. last stock 10, purchase 5 and current 8 give 5 + 10 - 8 = 7. Editing sales
     * directly is not watched.
     */
    private void editTextListener() {
        et_jh_num.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                String base = et_product_num.getText().toString().trim();
                // An empty purchase leaves the sales field unchanged.
                if (!"".equals(s.toString().trim())) {
                    int bs = "".equals(base) ? 0 : Integer.parseInt(base);
                    int ret = lastKcInt + Integer.parseInt(s.toString()) - bs;
                    et_sales_num.setText(ret + "");
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        et_product_num.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                String base = et_jh_num.getText().toString().trim();
                if (!"".equals(s.toString().trim())) {
                    int bs = Integer.parseInt(s.toString());
                    int jh = "".equals(base) ? 0 : Integer.parseInt(base);
                    int ret = jh + lastKcInt - bs;
                    et_sales_num.setText(ret + "");
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
    }

    /**
     * Validates the form, builds the POST map and sends it. isFeedOnly (phone visits) posts
     * feedback without signing out and skips the photo minimum; isFirstOne adds firstOrE=1. Every
     * return after a failed check re-enables the button that the tap disabled.
     */
    public void feedBackAndSignOut(boolean isFeedOnly, boolean isFirstOne) {
        Map map = new HashMap<>();
        String s = et_task_describle.getText().toString().trim();
        // A summary over 500 characters is cut to its first 499.
        if (!TextUtils.isEmpty(s) && s.length() > 500) {
            s = s.substring(0, 499);
        }
        String summarize = s;
        // Built-in form: counts for non-market terminals, competitor price and name, then the
        // photo JSON of each section.
        if (companyType == 0) {
            if (!"market".equals(task.getOrgType())) {
                String num = et_product_num.getText().toString().trim();
                String sell = et_sales_num.getText().toString().trim();
                String jin = et_jh_num.getText().toString().trim();
                if (TextUtils.isEmpty(num)) {
                    UIUtils.showToast("请输入当前库存");
                    tv_right.setClickable(true);
                    return;
                }
                try {
                    if (Integer.parseInt(num) < 0) {
                        UIUtils.showToast("请输入当前库存");
                        tv_right.setClickable(true);
                        return;
                    }
                } catch (NumberFormatException e) {
                    UIUtils.showToast("请输出正确的库存数量");
                    tv_right.setClickable(true);
                    return;
                }
                // With no purchase entered, sales becomes last stock minus current stock and
                // purchase 0; e.g. last 10 and current 6 send sales 4. The computed sales is also
                // written back to its field.
                if (!TextUtils.isEmpty(jin)) {
                    try {
                        if (Integer.parseInt(jin) < 0) {
                            UIUtils.showToast("请输入当前进货量");
                            tv_right.setClickable(true);
                            return;
                        }
                    } catch (NumberFormatException e) {
                        UIUtils.showToast("请输出正确的进货数量");
                        tv_right.setClickable(true);
                        return;
                    }
                } else {
                    sell = (lastKcInt - Integer.parseInt(num)) + "";
                    et_sales_num.setText(sell);
                    jin = "0";
                }
                // nowstock and laststock both carry the entered current stock.
                map.put("nowstock", num);
                map.put("laststock", num);
                map.put("quantityOut", sell);
                map.put("quantityIn", jin);
            }
            String price = et_price.getText().toString().trim();
            if (!TextUtils.isEmpty(price) && !isNumber(price)) {
                UIUtils.showToast("竞品单价小数点后要只能输入2位");
                tv_right.setClickable(true);
                return;
            }

            // Counts server paths, not thumbnails, so a photo whose upload has not reported back
            // yet does not count.
            if (!isFeedOnly && (paimianPicAddressList.size() + popPicAddressList.size() + beizhuPicAddressList.size() == 0)) {
                UIUtils.showToast("排面，POP，培训至少添加一个");
                tv_right.setClickable(true);
                return;
            }
            // A visible competitor section with any of description, price or photos filled
            // requires a name; a fully empty one passes, and getJingpinJson then sends nothing.
            if (rl_jingpin.getVisibility() == View.VISIBLE) {
                if (!(TextUtils.isEmpty(et_jingpin_describle.getText().toString().trim()) && TextUtils.isEmpty(et_price.getText().toString().trim())
                        && (jingpinPicAddressList == null || jingpinPicAddressList.size() <= 0))) {
                    if (TextUtils.isEmpty(et_name.getText().toString().trim())) {
                        UIUtils.showToast("竞品名称不能为空");
                        tv_right.setClickable(true);
                        return;
                    }
                }
            }
            String jsonbe = getJingpinJson();
            if (!TextUtils.isEmpty(jsonbe))
                map.put("jingpinJson", jsonbe);//竞品信息
            // In the JSON, 排面 photos are typed 0, POP 1 and 培训 2, and competitor photos 3 inside
            // jingpinJson; these differ from the request codes 2 to 5.
            String s2 = getpicJson(paimianPicAddressList, paimianFileNameList, 0);
            if (!TextUtils.isEmpty(s2))
                map.put("pmianDescriptionPicture", s2);//排面图片
            String s3 = getpicJson(popPicAddressList, popFileNameList, 1);
            if (!TextUtils.isEmpty(s3))
                map.put("popDescriptionPicture", s3);//POP图片
            String s4 = getpicJson(beizhuPicAddressList, beizhuFileNameList, 2);
            if (!TextUtils.isEmpty(s4))
                map.put("remarkDescriptionPicture", s4);//备注图片
        } else {
            // Layout form: each required picture field needs at least one photo, every field with
            // photos is sent under its picColumn key with its picType as fb_type, and album photos
            // whose address is still present are collected for markSelectPic.
            if (!isFeedOnly && (layoutPicList != null && layoutPicList.size() > 0)) {
                usedPicFromAlum.clear();
                for (LayoutItemBean layoutItemBean : layoutPicList) {
                    if (layoutItemBean.getIsRequired() == 1 && layoutItemBean.getPicUrlList().size() < 1) {
                        UIUtils.showToast(layoutItemBean.getFieldName() + "至少传一张");
                        tv_right.setClickable(true);
                        return;
                    }
                    if (layoutItemBean.getPicUrlList().size() > 0) {
                        String s2 = getpicJson(layoutItemBean.getPicUrlList(), layoutItemBean.getPicNameList(), Integer.parseInt(layoutItemBean.getPicType()));
                        map.put(layoutItemBean.getPicColumn(), s2);
                    }
                    //收集相册中，最终使用的图片
                    for (String picUrl : layoutItemBean.getPicUrlList()) {
                        for (IdsFormBean selectedPic : selectedPicFromAlum) {
                            if (picUrl.equals(selectedPic.getAddress()))
                                usedPicFromAlum.add(selectedPic);
                        }
                    }
                }
            }
            // The summary check comes after the photo checks, so a missing required photo is
            // reported first.
            if (TextUtils.isEmpty(summarize) && wordIsRequired == 1) {
                UIUtils.showToast(wordIsRequiredContent + "必填");
                tv_right.setClickable(true);
                return;
            }
        }

        if (!TextUtils.isEmpty(summarize))
            map.put("sumUp", summarize);//反馈总结
        // Common fields: sign-out coordinates from the current fix, then the terminal, task and
        // product ids.
        map.put("signOutLat", String.valueOf(AppConst.LATITUDE));//签退位置纬度
        map.put("signOutLon", String.valueOf(AppConst.LONGITUDE));//签退位置经度
        map.put("orgId", task.getOrgId() + "");

        map.put("taskInforId", task.getId());//任务id
        map.put("productId", productId + "");//产品id

        if (isFirstOne) {
            map.put("firstOrE", "1");
        }
        if (isFeedOnly) {
            onlyFeedBack(map);
        } else {
            //开始签退
            signOut(map);
        }
    }

    /**
     * Accepts a non-negative decimal with no leading zero and at most two decimals: 0, 0.5, 12.34
     * and 12. pass; 01, 1.234 and .5 fail.
     */
    public static boolean isNumber(String strEngine) {
        String decimalRegix1 = "^(([1-9]{1}\\d*)|([0]{1}))(\\.(\\d){0,2})?$";
        Pattern pattern1 = Pattern.compile(decimalRegix1);
        Matcher matcher1 = pattern1.matcher(strEngine);
        boolean flag = true;
        if (!matcher1.matches()) {
            flag = false;
        }
        return flag;
    }

    /**
     * Posts feedback and signs out only after it is accepted: the draft is removed, each contact
     * is recorded locally through GreenDaoManager with today's date, used album photos are marked,
     * then signOutonly runs. A failure re-enables the button and reloads the detail.
     */
    private void signOut(Map map) {
        map.put("isMedical", isMedical + "");
        OkHttpUtils_.getInstance(this).doPost("api/OTCProduct/v2/otcFeedBack", map, true, new OkHttpUtils_.OkHttpCallBackLinener() {
            @Override
            public void success(String result) {
                // A refused post keeps the draft and shows the server message after 反馈失败：.
                if (JsonUtils.getFeedBackStatus(result)) {
                    SharedPreferencesUtil.remove(mContext, saveDraftKey);
                    for (OtcDetailTask.DataBean.CustomerBean customerBean : customerBeanList) {
                        Customer customer = new Customer(null, customerBean.getId(), task.orgId, AppConst.USER.getId(), AndroidUtils.getCurrentTimeYMD());
                        GreenDaoManager.getInstance().addFbCustomer(customer);
                    }
                    if (usedPicFromAlum.size() > 0) {
                        markSelectPic(false);
                    } else
                        signOutonly();
                } else {
                    tv_right.setClickable(true);
                    UIUtils.showToast("反馈失败：" + JsonUtils.getFeedBackMessage(result));
                }
            }

            @Override
            public void failure(String msg) {
                tv_right.setClickable(true);
                try {
                    getTask();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Same post as signOut without the sign-out: when accepted it clears the draft, records
     * contacts, marks album photos if any, then shows 提交成功, closes and returns to MainActivity
     * with CLEAR_TOP and a showHome event.
     */
    private void onlyFeedBack(Map map) {
        map.put("isMedical", isMedical + "");
        OkHttpUtils_.getInstance(this).doPost("api/OTCProduct/v2/otcFeedBack", map, true, new OkHttpUtils_.OkHttpCallBackLinener() {
            @Override
            public void success(String result) {
                JsonUtils.getInstance();
                if (JsonUtils.getFeedBackStatus(result)) {
                    SharedPreferencesUtil.remove(mContext, saveDraftKey);
                    for (OtcDetailTask.DataBean.CustomerBean customerBean : customerBeanList) {
                        Customer customer = new Customer(null, customerBean.getId(), task.orgId, AppConst.USER.getId(), AndroidUtils.getCurrentTimeYMD());
                        GreenDaoManager.getInstance().addFbCustomer(customer);
                    }
                    if (usedPicFromAlum.size() > 0)
                        markSelectPic(true);
                    else {
                        AppConst.NEEDFRESH = true;
                        UIUtils.showToast("提交成功");
                        finish();
                        Intent intent = new Intent(mContext, MainActivity.class);
                        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        startActivity(intent);
                        EventBus.getDefault().post("showHome");
                    }
                } else {
                    tv_right.setClickable(true);
                    JsonUtils.getInstance();
                    UIUtils.showToast("" + JsonUtils.getFeedBackMessage(result));
                }
            }

            @Override
            public void failure(String msg) {
                tv_right.setClickable(true);
                UIUtils.showToast(msg);
                try {
                    getTask();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Sends the used album photos as Gson JSON in ids. Success and error lead to the same next
     * step, closing for feed-only or signOutonly otherwise, so a marking failure does not block
     * submission; errors are also logged as the analytics event markPhotoFail. RxLife ties the
     * request to this activity.
     */
    private void markSelectPic(boolean isFeedOnly) {
        String ids = new Gson().toJson(usedPicFromAlum);
        RxHttp.postForm(AppConst.BASE_URL + "api/album/modifyStatus")
                .addHeader("Authorization", "Bearer " + AppConst.TOKEN)
                .add("ids", ids)
                .asBaseBean(String.class)
                .observeOn(AndroidSchedulers.mainThread())
                .as(RxLife.as(this))
                .subscribe(s -> {
                    //success
                    if (isFeedOnly) {
                        AppConst.NEEDFRESH = true;
                        UIUtils.showToast("提交成功");
                        finish();
                        Intent intent = new Intent(mContext, MainActivity.class);
                        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        startActivity(intent);
                        EventBus.getDefault().post("showHome");
                    } else
                        signOutonly();
                }, error -> {
                    tv_right.setClickable(true);
                    if (isFeedOnly) {
                        AppConst.NEEDFRESH = true;
                        UIUtils.showToast("提交成功");
                        finish();
                        Intent intent = new Intent(mContext, MainActivity.class);
                        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        startActivity(intent);
                        EventBus.getDefault().post("showHome");
                    } else
                        signOutonly();
                    MobclickAgent.onEvent(LinkerApplication.getInstance(), "markPhotoFail", "" + error.getMessage());
                });
    }

    /**
     * Builds a one-element JSON array for the competitor, or an empty string when no name is
     * entered. Name and description go through Gson so quotes and line breaks are escaped; the
     * price, defaulting to 0.00, is written as a quoted string. E.g. name A and no price give
     * [{"name":"A","price":"0.00"}].
     */
    private String getJingpinJson() {
        StringBuilder sb = new StringBuilder();
        String name = et_name.getText().toString().trim();
        String price = et_price.getText().toString().trim();
        if (price == null || TextUtils.isEmpty(price))
            price = "0.00";
        String desc = et_jingpin_describle.getText().toString().trim();
        if (!TextUtils.isEmpty(name)) {
            sb.append("[");

            //用户输入的文字按JSON字符串转义
            sb.append("{\"name\":");
            sb.append(new Gson().toJson(name));

            if (!TextUtils.isEmpty(price)) {
                sb.append(",\"price\":\"");
                sb.append(price);
                sb.append("\"");
            }

            if (!TextUtils.isEmpty(desc)) {
                sb.append(",\"description\":");
                sb.append(new Gson().toJson(desc));
            }

            if (jingpinPicAddressList.size() != 0) {
                //添加竞品图片字段
                sb.append(",\"jingpinDescriptionPicture\":");
                sb.append(getpicJson(jingpinPicAddressList, jingpinFileNameList, 3));
            }

            sb.append("}");
            sb.append("]");
        }
        return sb.toString();
    }

    /**
     * Turns parallel address and name lists into an array of objects with fb_type, fb_title and
     * fb_address; an empty address list gives an empty string, which callers skip. Values are
     * copied in as is, and nameList must be at least as long as addressList. E.g. two addresses
     * with type 0 give [{"fb_type":"0",...},{"fb_type":"0",...}].
     */
    private String getpicJson(List<String> addressList, List<String> nameList, int type) {
        if (addressList.size() == 0)
            return "";

        StringBuilder sb = new StringBuilder();
        sb.append("[");
        for (int i = 0; i < addressList.size(); i++) {
            if (i == 0) {
                sb.append("{");
                sb.append("\"fb_type\":\"" + type + "\"");
                sb.append(",\"fb_title\":\"" + nameList.get(i) + "\"");
                sb.append(",\"fb_address\":\"");
                sb.append(addressList.get(i));
                sb.append("\"}");
            } else {
                sb.append(",");
                sb.append("{");
                sb.append("\"fb_type\":\"" + type + "\"");
                sb.append(",\"fb_title\":\"" + nameList.get(i) + "\"");
                sb.append(",\"fb_address\":\"");
                sb.append(addressList.get(i));
                sb.append("\"}");
            }
        }
        sb.append("]");

        return sb.toString();
    }


    /**
     * Routes returns by request code: 2000 contact picked, 1001 map point chosen, 1111 number
     * chosen from the call list; any other code is a picture type coming back from the camera or
     * album. Cancelled results are ignored.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {

        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode != Activity.RESULT_OK) {
            return;
        }

        if (2000 == requestCode) {
            if (data != null) {
                PhoneBean phoneBean = (PhoneBean) data.getSerializableExtra("phoneBean");
                // Dashes are stripped before the number goes into the popup's phone field.
                et_phone.setText(phoneBean.telPhone.replaceAll("-", "").trim());
            }
            return;
        }
        if (1001 == requestCode) {  //  地图选点的回调
            if (data != null) {
                // 从选择地址跳转回来，然后显示地图位置并保存对应的数据 ，拍照
                PoiBean bean = (PoiBean) data.getSerializableExtra("poiBean");
                if (bean != null) {
                    // The chosen point replaces the photo address the same way initMapAddress
                    // builds it, then the photo is taken with auto false so the range check is not
                    // repeated.
                    selectLatitude = Double.parseDouble(bean.getLocation().getLat());
                    selectLongitude = Double.parseDouble(bean.getLocation().getLng());
                    if (TextUtils.isEmpty(bean.getTitle())) {
                        mapAddress = bean.getAddress() != null ? bean.getAddress() : "";
                    } else {
                        mapAddress = bean.getAdInfo().getCity() + bean.getAdInfo().getDistrict() + bean.getTitle();
                        if (!bean.getAdInfo().getProvince().equals(bean.getAdInfo().getCity())) {
                            mapAddress = bean.getAdInfo().getProvince() + bean.getAdInfo().getCity() + bean.getAdInfo().getDistrict() + bean.getTitle();
                        }
                    }
                    UIUtils.showToast("位置选择成功(" + mapAddress + ")");

                    // The picture type travelled through SelectAddressActivity2 as
                    // feedbackPicPosition.
                    int feedbackPicPosition = data.getIntExtra("feedbackPicPosition", 0);

                    addBitmapShoots(feedbackPicPosition,false);
                }
                return; // 选择位置回来 不能够继续执行下面的程序
            }
        }else if(1111 == requestCode){

            // The number chosen in CallListDialogActivity is offered in the call popup.
            String call_number=data.getStringExtra("phone");
            showCallPopWindow(call_number);

        } else {

            java.io.File myFile = null;
            if (data != null) { // 从相册跳转回来

                // Album return from ScenePicActivity: picUrlList holds the picked photos, which
                // are added to every layout field whose picType equals this request code and
                // remembered in selectedPicFromAlum. The fixed sections are not touched by this
                // branch.
                final HashSet<PhotoBean> photoBeanList = (HashSet<PhotoBean>) data.getSerializableExtra("picUrlList");

                // keyOfEasyPhotosResult is the EasyPhotos result list; its first photo's URI is
                // used and stored in imageUri inside the condition.
                List<Photo> photo = data.getParcelableArrayListExtra("keyOfEasyPhotosResult");// 获取图片的信息
                if (photoBeanList != null) {

                    // 选完图片之后，添加到各自布局项的图片列表当中
                    for (LayoutItemBean itemBean : layoutPicList) {
                        if (requestCode == Integer.parseInt(itemBean.getPicType())) {
                            for (PhotoBean bean : photoBeanList) {
                                // 给对应的位置的ListView添加地址和名字
                                itemBean.getPicUrlList().add(bean.getAddress());
                                itemBean.getPicNameList().add(bean.getName());
                            }

                        }
                    }
                    // 记录从相册中选择的图片信息
                    for (PhotoBean bean : photoBeanList) {
                        IdsFormBean idsFormBean = new IdsFormBean(bean.getId(), bean.getWhichYear() + "", bean.getAddress());
                        selectedPicFromAlum.add(idsFormBean);
                    }
                } else if (photo != null && photo.size() > 0
                        && (imageUri = photo.get(0).uri) != null) { //如果是拍照的情况
                    int orientation = 0;
                    Bitmap bitmap = null;// 通过流的方式
                    try {
                        // 用以获取照相的手机旋转的角度
                        orientation = PhotoUtils.getOrientation(this, imageUri);
                        bitmap = BitmapFactory.decodeStream(getContentResolver().openInputStream(imageUri));
                    } catch (FileNotFoundException e) {
                        e.printStackTrace();
                    }
                    // The photo is rotated by the recorded orientation and stamped with mapAddress
                    // by createPhoto2; only a created file is uploaded and shown.
                    myFile = PhotoUtils.createPhoto2(this, bitmap, orientation, 0, mapAddress);// 添加内容
                    if (myFile != null) {
                        PhotoUtils.upLoadFile(this, myFile, requestCode);// 上传图片
                        updateThisAdapterAndSetList(requestCode, myFile);
                    }
                    if (taskLayoutAdapter != null) {
                        taskLayoutAdapter.notifyDataSetChanged();
                    }
                }
            } else {
                // No data means a direct camera return: the newer path reads the stored imageUri,
                // the older one the stored fileName.
                try {
                    if (LinkerHelper.highVersionCode()) {
                        int orientation = PhotoUtils.getOrientation(this, imageUri);
                        if (imageUri != null) {
                            Bitmap bitmap = BitmapFactory.decodeStream(getContentResolver().openInputStream(imageUri));
                            myFile = PhotoUtils.createPhoto2(this, bitmap, orientation, 0, mapAddress);
                        }
                    } else {
                        myFile = PhotoUtils.createPhoto(this, fileName, 0, mapAddress);// 添加内容
                    }

                } catch (FileNotFoundException e) {
                    e.printStackTrace();
                }
                if (myFile != null) {
                    // The upload reports back through getUploadFileInfo with the same picture
                    // type; the thumbnail is added right away.
                    PhotoUtils.upLoadFile(this, myFile, requestCode);// 上传图片
                    updateThisAdapterAndSetList(requestCode, myFile);
                }
            }
            if (taskLayoutAdapter != null) {
                taskLayoutAdapter.notifyDataSetChanged();
            }
        }
    }

    /**
     * 更新适配器并且试着设置一下对应位置的list对象
     */
    private void updateThisAdapterAndSetList(int picType, java.io.File myFile) {

        // Adds the local file path as a thumbnail of the section named by the picture type and
        // hides its add button at three photos; types 2 to 5 map to 排面, POP, 培训 and 竞品, and any
        // other type (a layout field) changes nothing here. The server path arrives separately in
        // getUploadFileInfo.
        if (picType == PAIMIAN) {
            paimianPicList.add(myFile.getPath());
            if (paimianPicList.size() >= 3) {
                rl_paimian_plus.setVisibility(View.GONE);
            } else {
                rl_paimian_plus.setVisibility(View.VISIBLE);
            }
            paimianAdapter.notifyDataSetChanged();
        } else if (picType == POP) {
            popPicList.add(myFile.getPath());
            if (popPicList.size() >= 3) {
                rl_pop_plus.setVisibility(View.GONE);
            } else {
                rl_pop_plus.setVisibility(View.VISIBLE);
            }
            popAdapter.notifyDataSetChanged();
        } else if (picType == BEIZHU) {
            beizhuPicList.add(myFile.getPath());
            if (beizhuPicList.size() >= 3) {
                rl_beizhu_plus.setVisibility(View.GONE);
            } else {
                rl_beizhu_plus.setVisibility(View.VISIBLE);
            }
            beizhuAdapter.notifyDataSetChanged();
        } else if (picType == JINGPIN) {
            jingpinPicList.add(myFile.getPath());
            if (jingpinPicList.size() >= 3) {
                rl_jingpin_plus.setVisibility(View.GONE);
            } else {
                rl_jingpin_plus.setVisibility(View.VISIBLE);
            }
            jingpinAdapter.notifyDataSetChanged();
        }
    }

    // 拍照；auto 为 true 时先校验当前位置是否在终端范围内
    private void addBitmapShoots(int positon,boolean auto) {

        // Starts a photo for the given picture type; it stops when MyPermissionHelper.checkLatLon
        // returns false.
        if (!MyPermissionHelper.checkLatLon((AppCompatActivity) mContext)) {
            return;
        }
        double lat;
        double lon;
        // An unknown terminal location is measured against 0, 0.
        if (deviceLat != null && deviceLon != null) {
            lat = Double.parseDouble(deviceLat);
            lon = Double.parseDouble(deviceLon);
        } else {
            lat = 0;
            lon = 0;
        }
        // 计算此时跟签到时的地址的距离
        double distance = MapUtils.getDistance(
                AppConst.LATITUDE,
                AppConst.LONGITUDE,
                lat,
                lon
        );
        // auto false comes from the 1001 return, where a point was already chosen, so the range
        // check is skipped.
        if(!auto){
            distance=0;
        }

        // Outside the radius for the terminal's type, confirming opens SelectAddressActivity2
        // under request 1001 with the picture type; the photo resumes from onActivityResult.
        if (distance > getRadiusByOrgType(task.getOrgType())) {
            MyDialogView.getInstance().showConfirmDialog(FeedbackOTCTaskActivity.this,
                    "当前定位到的位置不在终端范围内，是否前往选择正确位置",
                    () -> {
                        Intent intent = new Intent(mContext, SelectAddressActivity2.class);
                        intent.putExtra("autoExtend", 0);
                        intent.putExtra("radius", AppConst.Sign_select_pic_distance);
                        intent.putExtra("feedbackPicPosition", positon);
                        startActivityForResult(intent, 1001);
                    });
        } else {

            // An in-range photo is stamped with the terminal name shown on screen, replacing any
            // earlier address.
            if (auto) {
                String name = tv_sustomer_name.getText().toString();
                if (!TextUtils.isEmpty(name)) {
                    mapAddress = name;
                }
            }

            // The picture type is the camera request code, so the return reaches the picture
            // branch of onActivityResult.
            if (LinkerHelper.highVersionCode()) {
                imageUri = PhotoBitmapUtils.getPhotoUri(FeedbackOTCTaskActivity.this);
                PhotoUtils.takePhotos2(FeedbackOTCTaskActivity.this, imageUri, positon);
            } else {
                fileName = PhotoBitmapUtils.getPhotoFileName(FeedbackOTCTaskActivity.this);
                PhotoUtils.takePhotos(FeedbackOTCTaskActivity.this, fileName, positon);

            }
        }

    }

    // 根据终端类型获取签到的位置范围
    private double getRadiusByOrgType(String orgType) {
        // The pharmacy radius is the fallback for an empty or unlisted type, such as brand.
        double radius = AppConst.Sign_distance_pharmacy;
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

    // 获取上传文件的信息
    @Override
    public void getUploadFileInfo(String fileName, String filePath, int picType) {
        // Called once an upload finishes, with the server path and file name. Fixed sections with
        // types 2 to 5 append to their address and name lists, and every layout field with the
        // same picType also gets them. The refresh is posted with runOnUiThread so it runs on the
        // UI thread whichever thread calls this.
        super.getUploadFileInfo(fileName, filePath, picType);

        if (picType == PAIMIAN) {
            paimianPicAddressList.add(filePath);
            paimianFileNameList.add(fileName);
        } else if (picType == POP) {
            popPicAddressList.add(filePath);
            popFileNameList.add(fileName);
        } else if (picType == BEIZHU) {
            beizhuPicAddressList.add(filePath);
            beizhuFileNameList.add(fileName);
        } else if (picType == JINGPIN) {
            jingpinPicAddressList.add(filePath);
            jingpinFileNameList.add(fileName);
        }

        for (LayoutItemBean itemBean : layoutPicList) {
            if (picType == Integer.parseInt(itemBean.getPicType())) {
                LogJ.w("getUploadFileInfo: " + filePath + "------" + fileName);
                itemBean.getPicUrlList().add(filePath);
                itemBean.getPicNameList().add(fileName);
            }
        }

        runOnUiThread(() -> {
            if (taskLayoutAdapter != null) {
                taskLayoutAdapter.notifyDataSetChanged();
            }
        });
    }

    /**
     * The menu bar is hidden once every section has been opened.
     */
    public void updataBottom() {
        if (bottomNameList.size() == 0) {
            rl_bottom.setVisibility(View.GONE);
        } else {
            rl_bottom.setVisibility(View.VISIBLE);
        }
        bottomAdapter.notifyDataSetChanged();
    }

    // 返回键监听
    @Override
    public void onBackPressed() {
        back();
    }

    // 返回键监听2
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back is handled here too and routed to onBackPressed, which calls back(); returning true
        // stops the default handling.
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK:
                onBackPressed();
                return true;
            default:
                return super.onKeyDown(keyCode, event);
        }
    }

    // 判断字符是否在集合当中
    private boolean isInclude(List<String> dataList, String id) {
        // Linear equals check; LabelAdapter uses it to decide whether a tap unticks a label.
        for (int i = 0; i < dataList.size(); i++) {
            if (dataList.get(i).equals(id)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Looks up the customer's stored phones. With none, or a failed reply, showUnCallPopWindow
     * asks for a number; otherwise CallListDialogActivity lists them and returns the chosen one
     * under request 1111. Network errors are shown as a toast.
     */
    private void requestCusPhone(String cusId, String name) {
        RxHttp.postForm(AppConst.BASE_URL + "api/customer/queryCusPhoByCusId")
                .addHeader("Authorization", "Bearer " + AppConst.TOKEN)
                .add("id", "" + cusId)
                .asString()
                .observeOn(AndroidSchedulers.mainThread())
                .as(RxLife.as(this))
                .subscribe(s -> {
                    CustomerPhoneListBean listBean = new Gson().fromJson(s, CustomerPhoneListBean.class);
                    if (!listBean.meta.success || listBean.data == null || listBean.data.size() <= 0) {
                        showUnCallPopWindow(cusId, name);
                    } else {
                        Intent intent = new Intent(mContext, CallListDialogActivity.class);
                        intent.putExtra("bean", listBean);
                        intent.putExtra("customerId", cusId);
                        startActivityForResult(intent, 1111);
                    }
                }, throwable -> {
                    UIUtils.showToast("错误：" + throwable.getMessage());
                });
    }

    /**
     * Shows a bottom popup with the number masked as its first three characters, one star per
     * character beyond seven, and its last four; an 11-digit number becomes 3 characters, 4 stars
     * and 4 characters. Dismissing restores the window alpha; the call row dismisses and goes on
     * to needCallPhoneOtc.
     */
    public void showCallPopWindow(String call) {
        darkenBackground(0.6f);

        View contentView = LayoutInflater.from(this).inflate(R.layout.call, null);
        TextView tv_cancel = contentView.findViewById(R.id.tv_cancel);
        TextView tv_call = contentView.findViewById(R.id.tv_call);
        String phoneNum = call.substring(0, 3) + getHide(call) + call.substring(call.length() - 4);
        tv_call.setText("呼叫  " + phoneNum);

        RelativeLayout relayoutCall = contentView.findViewById(R.id.rl_call);
        mPopupWindow = new PopupWindow(contentView,
                ViewGroup.LayoutParams.MATCH_PARENT, 400);
        mPopupWindow.setFocusable(true);
        mPopupWindow.setOutsideTouchable(true);
        mPopupWindow.showAtLocation(getWindow().getDecorView(), Gravity.BOTTOM | Gravity.END, 0, 0);
        mPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                darkenBackground(1f);
            }
        });

        tv_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mPopupWindow != null) {
                    mPopupWindow.dismiss();
                }
            }
        });

        relayoutCall.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                mPopupWindow.dismiss();

                needCallPhoneOtc(call);
            }
        });
    }

        /**
         * Opens the address book; the pick returns under request 2000 into et_phone.
         */
        public void checkAddress(){
            Intent intent=new Intent(mContext, AddressBookActivity.class);
            startActivityForResult(intent,2000);
        }

        // 弹出popupWindow
        public void showUnCallPopWindow(String cusId,String customerName){
            // Centred popup to enter a number for a customer with none on file. et_phone is kept
            // in a field so the 2000 address-book return can fill it.
            darkenBackground(0.6f);

            View contentView= LayoutInflater.from(this).inflate(R.layout.uncall, null);
            TextView tv_cancel=contentView.findViewById(R.id.tv_cancel);
            TextView tv_pop_title=contentView.findViewById(R.id.tv_pop_title);
            TextView tv_call=contentView.findViewById(R.id.tv_call);

            et_phone=contentView.findViewById(R.id.et_phone);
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

            ImageView iv_address_book=contentView.findViewById(R.id.iv_address_book);

            String cusName=AppConst.PHONETASK.cusName;


            tv_pop_title.setText("客户："+customerName);
            mPopupWindow=new PopupWindow(contentView,ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            mPopupWindow.setFocusable(true);
            mPopupWindow.setOutsideTouchable(true);
            mPopupWindow.showAtLocation(getWindow().getDecorView(),Gravity.CENTER,0,0);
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
                public void onClick(View v) {
                    if (mPopupWindow!=null){
                        mPopupWindow.dismiss();
                    }
                }
            });

            tv_call.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Spaces are removed; an empty number or one CheckPhoneUtils.isMobileNO
                    // rejects does nothing and keeps the popup open. A valid one is bound to the
                    // customer through api/phone/bingCusPhone and dialled only after that is
                    // accepted.
                    String phone=et_phone.getText().toString().trim().replaceAll(" ", "");
                    if (TextUtils.isEmpty(phone)){
                        return;
                    }
                    if (!CheckPhoneUtils.isMobileNO(phone)){
                        return;
                    }


                    mPopupWindow.dismiss();

                    Map<String, String> map = new HashMap<>();
                    map.put("id", cusId);
                    map.put("phone", phone);
                    OkHttpUtils_.getInstance(mContext).doPost(
                            "api/phone/bingCusPhone",
                            map,
                            true,
                            new OkHttpUtils_.OkHttpCallBackLinener() {
                                @Override
                                public void success(String jsonObject) {
                                    if (JsonUtils.getFeedBackStatus(jsonObject)){
                                        needCallPhoneOtc(phone);

                                    }else {
                                        UIUtils.showToast(""+JsonUtils.getFeedBackMessage(jsonObject));
                                    }
                                }

                                @Override
                                public void failure(String msg) {
                                    UIUtils.showToast(""+msg);
                                }
                            });
                }
            });
        }

        /**
         * Sets the window alpha and the dim flag: 0.6 while a popup shows, 1 when it closes.
         */
        private void darkenBackground(Float bgcolor){
            WindowManager.LayoutParams lp=getWindow().getAttributes();
            lp.alpha=bgcolor;
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
            getWindow().setAttributes(lp);
        }

        // 号码隐藏
        private String getHide(String phone) {
            // Returns one star per character beyond seven, e.g. 4 for 11 digits, and an empty
            // string for seven or fewer.
            if (phone.length() > 7) {
                StringBuilder sb = new StringBuilder();
                for (int i = 0; i < phone.length() - 7; i++) {
                    sb.append("*");
                }
                return sb.toString();
            }
            return "";
        }



    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_feedback_otctask;
    }

    @Override
    protected boolean useEventBus() {
        return true;
    }

    //权限申请
    private void needCallPhoneOtc(String phoneNum) {
        // Requests call, contacts and call-log permissions; the call log is what MyPhoneListener
        // reads afterwards. Only when all are granted is callFlag set and the number dialled, so a
        // denied request records nothing.
        PermissionX.init(this)
                .permissions(Manifest.permission.CALL_PHONE, Manifest.permission.READ_CONTACTS,
                        Manifest.permission.READ_CALL_LOG)
                .onExplainRequestReason((scope, deniedList, beforeRequest) -> scope.showRequestReasonDialog(deniedList,
                        "即将申请的权限是程序必须依赖的权限", "我已明白"))
                .onForwardToSettings((scope, deniedList) -> scope.showForwardToSettingsDialog(deniedList,
                        getResources().getString(R.string.permission_call), "去设置", "暂不开启"))
                .request((allGranted, grantedList, deniedList) -> {
                    if (allGranted) {
                        callFlag = true;
                        LinkerHelper.call(mContext, phoneNum);
                    }
                });
    }

    /**
     * Posts one call record. Failure sets AppConst.upTelError, reports an analytics event with the
     * user name and message, and offers a retry; success clears the flag, reloads the task so its
     * call count refreshes, and stores now plus 2000 ms under phoneTimestamps- and the user id.
     */
    private void upCall(Map<String, String> parms) {
        OkHttpUtils okHttpUtils = OkHttpUtils.getInstance(mContext);
        okHttpUtils.doPost("api/phone/savePhoneRecord", parms, new OkHttpUtils.OkHttpCallBackLinener() {
            @Override
            public void failure(Exception e) {
                AppConst.upTelError = true;
                String error = "用户：" + AppConst.USER.getName() + " 电话没记录上，错误：" + e.getMessage();
                MobclickAgent.onEvent(mContext, "call_up_error", error);
                showUpCallAgainDialog(parms);
            }

            @Override
            public void success(String res) {
                AppConst.upTelError = false;
                getTask();
                SharedPreferencesUtil.saveLongData(mContext, "phoneTimestamps-" + AppConst.USER.getId(), System.currentTimeMillis() + 2000);
            }
        });
    }

    /**
     * The dialog is created once and reused; a later failure only shows it again when it is not
     * already showing.
     */
    private void showUpCallAgainDialog(final Map<String, String> parms) {
        if (upCallAgainDialog == null) {
            upCallAgainDialog = new AlertDialog.Builder(mContext)
                    .setMessage("通话记录上传失败\n（取消后无法继续上传）")
                    .setNegativeButton("取消", (dialog, which) -> dialog.dismiss())
                    .setPositiveButton("继续上传", (dialog, which) -> upCall(parms))
                    .create();
            upCallAgainDialog.show();
        } else {
            if (!upCallAgainDialog.isShowing()) {
                upCallAgainDialog.show();
            }
        }
    }

    /**
     * The try guards the unregister call; tm was set in initView.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        //取消电话监听
        try {
            if (MyPhoneListener != null) {
                tm.listen(MyPhoneListener, PhoneStateListener.LISTEN_NONE);
            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Saves a draft only while feedback is still pending, recognised by the button text: 提交并签退, or
     * 提交 on a phone visit. saveDraft closes the activity itself before finish is called here.
     */
    private void back() {
        String tvRightStr = tv_right.getText().toString();
        if ("提交并签退".equals(tvRightStr)) {
            saveDraft();
        } else if ("提交".equals(tvRightStr) && "dhbf".equals(visitType)) {
            saveDraft();
        }
        finish();
    }

    /**
     * Lists labelList in the bottom sheet. Ticked labels, kept in tempList, are coloured
     * defult_color; chooseType 1 keeps at most one ticked, other values toggle. The confirm button
     * shows the count.
     */
    class LabelAdapter extends RecyclerView.Adapter<LabelAdapter.MyViewHolder> {

        @NonNull
        @Override
        public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(mContext).inflate(R.layout.list_feedback_label_item, parent, false);
            return new MyViewHolder(view);
        }

        @Override
        public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {
            holder.tv.setTextColor(Color.BLACK);
            // Colour is recomputed from tempList on every bind, since holders are reused.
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
                    // Single choice replaces the ticked set and rebinds all rows so the old tick
                    // loses its colour.
                    if (chooseType == 1) {
                        tempList.clear();
                        tempList.add(labelList.get(position));
                        notifyDataSetChanged();
                    } else {
                        if (tempList.size() != 0) {//当tempList不为空时
                            if (isInclude(tempList, labelList.get(position))) {//判断labelList.get(position)是否在tempList中
                                holder.tv.setTextColor(Color.BLACK);//已选变为普通
                                tempList.remove(labelList.get(position));
                            } else {//在tempList中没有找到
                                holder.tv.setTextColor(getResources().getColor(R.color.defult_color));
                                tempList.add(labelList.get(position));
                            }
                        } else {
                            holder.tv.setTextColor(getResources().getColor(R.color.defult_color));
                            tempList.add(labelList.get(position));
                        }
                    }

                    // An empty selection shows the plain confirm text, otherwise the count in
                    // brackets.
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

        class MyViewHolder extends RecyclerView.ViewHolder {
            private TextView tv;
            private RelativeLayout rl;

            public MyViewHolder(@NonNull View itemView) {
                super(itemView);
                tv = itemView.findViewById(R.id.tv);
                rl = itemView.findViewById(R.id.rl);
            }
        }
    }

    //精品陈列
    class MyjingpinAdapter extends RecyclerView.Adapter<MyjingpinAdapter.MyHolder> {

        private Context mContext;
        private LayoutInflater inflater;

        /**
         * The list parameter is not stored; binding reads jingpinPicList from the activity, so a
         * reassigned field is still used.
         */
        public MyjingpinAdapter(Context context, List<String> list) {
            this.mContext = context;
            inflater = LayoutInflater.from(mContext);

        }

        @NonNull
        @Override
        public MyHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {//第一次
            View view = inflater.inflate(R.layout.recycler_image_upload_item, parent, false);
            return new MyHolder(view);
        }

        @Override
        public void onBindViewHolder(@NonNull MyHolder holder, final int position) {//多次
            // Holders are not recycled, so the listeners bound to this position are not carried
            // over to another row.
            holder.setIsRecyclable(false);

            java.io.File file;
            // http paths load through their small version from BitMapUtils.getMinPath; anything
            // else is loaded as a local file.
            if (jingpinPicList.get(position).startsWith("http")) {
                Glide.with(mContext).load(BitMapUtils.getMinPath(jingpinPicList.get(position))).apply(ImageUtils.getCustomerRequestOptions()).into(holder.iv);
            } else {
                file = new java.io.File(jingpinPicList.get(position));
                Glide.with(mContext).load(file).apply(ImageUtils.getCustomerRequestOptions()).into(holder.iv);

            }


            if (!onlyShow) {
                holder.iv_delete.setVisibility(View.VISIBLE);
                holder.iv_delete.setOnClickListener(new View.OnClickListener() {
                    public void onClick(View v) {
                        // All three lists drop the same index; the try covers an address or name
                        // list that is shorter, e.g. while an upload has not reported back.
                        try {
                            jingpinPicList.remove(position);
                            jingpinPicAddressList.remove(position);
                            jingpinFileNameList.remove(position);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        notifyDataSetChanged();
                    }
                });
            } else {
                holder.iv_delete.setVisibility(View.GONE);
            }
            holder.iv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The preview opens the uploaded server paths at the same position.
                    LookPicActivity.jumpActivity(mContext, position, jingpinPicAddressList);
                }
            });

        }

        @Override
        public int getItemCount() {
            // getItemCount also toggles the add button: shown while there are fewer than three
            // photos and the form is editable.
            if (jingpinPicList.size() < 3 && !onlyShow) {//精品陈列上传图片数量
                rl_jingpin_plus.setVisibility(View.VISIBLE);
            } else {
                rl_jingpin_plus.setVisibility(View.GONE);
            }
            return jingpinPicList.size();
        }


        class MyHolder extends RecyclerView.ViewHolder {

            ImageView iv_delete;
            ImageView iv;

            public MyHolder(@NonNull View itemView) {
                super(itemView);
                iv = (ImageView) itemView.findViewById(R.id.iv);
                iv_delete = (ImageView) itemView.findViewById(R.id.iv_delete);
            }
        }
    }

    //POP
    class MyPOPAdapter extends RecyclerView.Adapter<MyPOPAdapter.MyHolder> {

        private Context mContext;
        private LayoutInflater inflater;

        /**
         * Like MyjingpinAdapter, the constructor list is unused and popPicList is read directly.
         */
        public MyPOPAdapter(Context context, List<String> list) {
            this.mContext = context;
            inflater = LayoutInflater.from(mContext);

        }

        @NonNull
        @Override
        public MyHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {//第一次
            View view = inflater.inflate(R.layout.recycler_image_upload_item, parent, false);
            return new MyHolder(view);
        }

        @Override
        public void onBindViewHolder(@NonNull MyHolder holder, final int position) {//多次
            holder.setIsRecyclable(false);

            java.io.File file;
            if (popPicList.get(position).startsWith("http")) {
                Glide.with(mContext).load(BitMapUtils.getMinPath(popPicList.get(position))).apply(ImageUtils.getCustomerRequestOptions()).into(holder.iv);
            } else {
                file = new java.io.File(popPicList.get(position));
                Glide.with(mContext).load(file).apply(ImageUtils.getCustomerRequestOptions()).into(holder.iv);
            }

            if (!onlyShow) {
                holder.iv_delete.setVisibility(View.VISIBLE);
                holder.iv_delete.setOnClickListener(new View.OnClickListener() {
                    public void onClick(View v) {
                        // Deleting one POP photo removes that index from thumbnails, server paths
                        // and names together, then rebinds every row so later positions shift
                        // down.
                        try {
                            popPicList.remove(position);
                            popPicAddressList.remove(position);
                            popFileNameList.remove(position);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        notifyDataSetChanged();
                    }
                });
            } else {
                holder.iv_delete.setVisibility(View.GONE);
            }

            holder.iv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    LookPicActivity.jumpActivity(mContext, position, popPicAddressList);
                }
            });

        }

        @Override
        public int getItemCount() {
            // Three POP photos is the cap, matching the add-button check in initListener.
            if (popPicList.size() < 3 && !onlyShow) {
                rl_pop_plus.setVisibility(View.VISIBLE);
            } else {//大于等于3，加号消失
                rl_pop_plus.setVisibility(View.GONE);
            }
            return popPicList.size();
        }


        class MyHolder extends RecyclerView.ViewHolder {

            ImageView iv_delete;
            ImageView iv;

            public MyHolder(@NonNull View itemView) {
                super(itemView);
                iv = (ImageView) itemView.findViewById(R.id.iv);
                iv_delete = (ImageView) itemView.findViewById(R.id.iv_delete);
            }
        }
    }

    //备注
    class MybeizhuAdapter extends RecyclerView.Adapter<MybeizhuAdapter.MyHolder> {

        private Context mContext;
        private LayoutInflater inflater;

        /**
         * The constructor list is unused; beizhuPicList is read directly.
         */
        public MybeizhuAdapter(Context context, List<String> list) {
            this.mContext = context;
            inflater = LayoutInflater.from(mContext);

        }

        @NonNull
        @Override
        public MyHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {//第一次
            View view = inflater.inflate(R.layout.recycler_image_upload_item, parent, false);
            return new MyHolder(view);
        }

        @Override
        public void onBindViewHolder(@NonNull MyHolder holder, final int position) {//多次
            holder.setIsRecyclable(false);

            java.io.File file;
            if (beizhuPicList.get(position).startsWith("http")) {
                Glide.with(mContext).load(BitMapUtils.getMinPath(beizhuPicList.get(position))).apply(ImageUtils.getCustomerRequestOptions()).into(holder.iv);
            } else {
                file = new java.io.File(beizhuPicList.get(position));
                Glide.with(mContext).load(file).apply(ImageUtils.getCustomerRequestOptions()).into(holder.iv);
            }

            if (!onlyShow) {
                holder.iv_delete.setVisibility(View.VISIBLE);
                holder.iv_delete.setOnClickListener(new View.OnClickListener() {
                    public void onClick(View v) {
                        // Removes the same index from the three 培训 lists before rebinding.
                        try {
                            beizhuPicList.remove(position);
                            beizhuPicAddressList.remove(position);
                            beizhuFileNameList.remove(position);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        notifyDataSetChanged();
                    }
                });
            } else {
                holder.iv_delete.setVisibility(View.GONE);
            }

            holder.iv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    LookPicActivity.jumpActivity(mContext, position, beizhuPicAddressList);
                }
            });


        }

        @Override
        public int getItemCount() {
            // The 培训 add button is shown while fewer than three photos and editable.
            if (beizhuPicList.size() < 3 && !onlyShow) {
                rl_beizhu_plus.setVisibility(View.VISIBLE);
            } else {
                rl_beizhu_plus.setVisibility(View.GONE);
            }
            return beizhuPicList.size();
        }


        class MyHolder extends RecyclerView.ViewHolder {

            ImageView iv_delete;
            ImageView iv;

            public MyHolder(@NonNull View itemView) {
                super(itemView);
                iv = (ImageView) itemView.findViewById(R.id.iv);
                iv_delete = (ImageView) itemView.findViewById(R.id.iv_delete);
            }
        }
    }

    //排面
    class MyAdapter extends RecyclerView.Adapter<MyAdapter.MyHolder> {

        private Context mContext;
        private LayoutInflater inflater;

        /**
         * The constructor list is unused; paimianPicList is read directly.
         */
        public MyAdapter(Context context, List<String> list) {
            this.mContext = context;
            inflater = LayoutInflater.from(mContext);

        }

        @NonNull
        @Override
        public MyHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {//第一次
            View view = inflater.inflate(R.layout.recycler_image_upload_item, parent, false);
            return new MyHolder(view);
        }


        @Override
        public void onBindViewHolder(@NonNull MyHolder holder, final int position) {//多次
            holder.setIsRecyclable(false);

            java.io.File file;
            if (paimianPicList.get(position).startsWith("http")) {
                Glide.with(mContext).load(BitMapUtils.getMinPath(paimianPicList.get(position))).apply(ImageUtils.getCustomerRequestOptions()).into(holder.iv);
            } else {
                file = new java.io.File(paimianPicList.get(position));
                Glide.with(mContext).load(file).apply(ImageUtils.getCustomerRequestOptions()).into(holder.iv);
            }

            if (!onlyShow) {
                holder.iv_delete.setVisibility(View.VISIBLE);
                holder.iv_delete.setOnClickListener(new View.OnClickListener() {
                    public void onClick(View v) {
                        try {
                            // Removes the same index from the three 排面 lists before rebinding.
                            paimianPicList.remove(position);
                            paimianPicAddressList.remove(position);
                            paimianFileNameList.remove(position);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        notifyDataSetChanged();
                    }
                });
            } else {
                holder.iv_delete.setVisibility(View.GONE);
            }

            holder.iv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    LookPicActivity.jumpActivity(mContext, position, paimianPicAddressList);
                }
            });
        }

        @Override
        public int getItemCount() {
            // The 排面 add button is shown while fewer than three photos and editable.
            if (paimianPicList.size() < 3 && !onlyShow) {
                rl_paimian_plus.setVisibility(View.VISIBLE);
            } else {
                rl_paimian_plus.setVisibility(View.GONE);
            }
            return paimianPicList.size();
        }


        class MyHolder extends RecyclerView.ViewHolder {

            ImageView iv_delete;
            ImageView iv;

            public MyHolder(@NonNull View itemView) {
                super(itemView);
                iv = (ImageView) itemView.findViewById(R.id.iv);
                iv_delete = (ImageView) itemView.findViewById(R.id.iv_delete);
            }
        }
    }

    /**
     * Follows call states: off hook records the start, and idle checks a second later whether this
     * screen placed the call (isCall and callFlag) and uploads it from the call log.
     */
    class MyPhoneListener extends PhoneStateListener{
        @Override
        public void onCallStateChanged(int state, String number) {
            super.onCallStateChanged(state, number);

            switch (state){
                case TelephonyManager.CALL_STATE_IDLE://通话结束
                    //呼出的最后一次
                    new Handler().postDelayed(() -> {
                        try {
                            // The check runs 1000 ms after the idle state; callFlag is cleared
                            // first so one dial is uploaded at most once.
                            if (isCall&&callFlag){
                                callFlag=false;
                                callTime = System.currentTimeMillis() - firstCallTime;
                                if (callTime > 0) {
                                    // Reads the five most recent call-log entries through
                                    // ContactsUtil and takes the first whose number equals
                                    // AppConst.PHONENUMBER; it is uploaded only when its type is
                                    // 呼出 and its duration is above 0, and the search stops at that
                                    // entry either way.
                                    List<Map<String, String>> firstToNumContacts = ContactsUtil.getFirstToNumContacts(mContext, 5);
                                    for (int j = 0; j < firstToNumContacts.size(); j++) {
                                        String phoneStr = firstToNumContacts.get(j).get("number");
                                        if (AppConst.PHONENUMBER.equals(phoneStr)) {
                                            int durationInt = Integer.parseInt(Objects.requireNonNull(firstToNumContacts.get(j).get("duration")));
                                            if ("呼出".equals(firstToNumContacts.get(j).get("type")) && durationInt > 0) {
                                                // The upload runs on the UI thread with the task id,
                                                // the number, the start time from off hook, the
                                                // duration from the log and the current fix.
                                                runOnUiThread(() -> {
                                                    Map<String,String> map =new HashMap<>();
                                                    map.put("taskId",task.getId());
                                                    map.put("phone",phoneStr);
                                                    map.put("startTime",startTime);
                                                    map.put("duration",durationInt+"");
                                                    map.put("lat",AppConst.LATITUDE+"");
                                                    map.put("lon",AppConst.LONGITUDE+"");
                                                    upCall(map);
                                                });
                                            }
                                            //通话日志只需要最新的  直接跳出循环
                                            break;
                                        }
                                    }
                                }
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                    },1000);
                    break;
                case TelephonyManager.CALL_STATE_OFFHOOK://接通电话
                    // Off hook stamps the start time used by the upload; ringing is ignored.
                    isCall=true;
                    firstCallTime = System.currentTimeMillis();
                    startTime = CreateTimeUtils.createCurrentTime_Second();
                    break;
                case TelephonyManager.CALL_STATE_RINGING://电话等待接听
                    break;
            }

        }
    }

    //底部列表
    class MyBottomAdapter extends RecyclerView.Adapter<MyBottomAdapter.MyHolder> {

        private Context mContext;
        private LayoutInflater inflater;

        /**
         * Names and icons are read from the activity's bottomNameList and bottomPicList, not from
         * the arguments.
         */
        public MyBottomAdapter(Context mContext,List<String> bottomNameList,List<Integer> bottomPicList) {
            this.mContext = mContext;
            inflater = LayoutInflater.from(mContext);
        }

        @Override
        public MyHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
            View view = inflater.inflate(R.layout.recycler_image_bottom_item,viewGroup,false);
            return new MyHolder(view);
        }

        @Override
        public void onBindViewHolder(MyHolder holder, @SuppressLint("RecyclerView") int position) {
            holder.setIsRecyclable(false);
            holder.iv_icon.setImageResource(bottomPicList.get(position));
            holder.tv.setText(bottomNameList.get(position));
            holder.rl.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // A tap opens the matching section and removes its menu entry; that section's
                    // close handler in initListener adds it back.
                    if ("排面".equals(bottomNameList.get(position))) {
                        rl_paimian.setVisibility(View.VISIBLE);
                    } else if ("POP".equals(bottomNameList.get(position))) {
                        rl_pop.setVisibility(View.VISIBLE);
                    } else if ("培训".equals(bottomNameList.get(position))) {
                        rl_beizhu.setVisibility(View.VISIBLE);
                    } else if ("竞品".equals(bottomNameList.get(position))) {
                        rl_jingpin.setVisibility(View.VISIBLE);
                    }

                    try {
                        bottomNameList.remove(position);
                        bottomPicList.remove(position);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    updataBottom();
                }
            });


        }

        @Override
        public int getItemCount() {
            return bottomNameList.size();
        }

        class MyHolder extends RecyclerView.ViewHolder {

            ImageView iv_icon;
            TextView tv;
            RelativeLayout rl;

            public MyHolder(View itemView) {
                super(itemView);
                iv_icon = itemView.findViewById(R.id.iv_icon);
                tv = itemView.findViewById(R.id.tv);
                rl = itemView.findViewById(R.id.rl);
            }
        }
    }

    /**
     * Strip of text-field options from the layout (childlist), bound only for the layout form.
     */
    public class WordAdapter extends RecyclerView.Adapter<WordAdapter.WordViewHolder> {
        @Override
        public WordViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
            View view = LayoutInflater.from(mContext).inflate(R.layout.list_feedback_item, viewGroup, false);
            return new WordViewHolder(view);
        }


        @Override
        public void onBindViewHolder(WordViewHolder wordViewHolder, int position) {
            // With companyType 0 nothing is bound.
            if (companyType == 1) {
                wordViewHolder.tv.setText(childlist.get(position).getFieldName());

                if (!childlist.get(position).isChecked()) {
                    setUnChecked(wordViewHolder.ll, wordViewHolder.tv, wordViewHolder.iv);
                } else {
                    setChecked(wordViewHolder.ll, wordViewHolder.tv, wordViewHolder.iv);
                }

                wordViewHolder.rl_root.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        // A tap clears the previous labels, checks only this option, and clears
                        // the description when its summaryType differs from the last one chosen.
                        labelList.clear();
                        if (adapter1 != null) {
                            adapter1.notifyDataSetChanged();
                        }


                        for (int i = 0; i < childlist.size(); i++) {
                            childlist.get(i).setChecked(false);
                        }

                        childlist.get(position).setChecked(true);
                        notifyDataSetChanged();

                        //只要跟上次不一样
                        if (!childlist.get(position).getSummaryType().equals(summaryType)){
                            summaryType = childlist.get(position).getSummaryType();
                            //清空选项
                            et_task_describle.setText("");
                        }



                        // Opens the label sheet with the dark overlay, then fetches labels for
                        // summaryType through api/utils/v2/getDictByKey and attaches a new
                        // LabelAdapter when any come back.
                        rl_bottom2.setVisibility(View.VISIBLE);

                        v_dark.setVisibility(View.VISIBLE);
                        tv_bottom.setText(childlist.get(position).getFieldName() + "标签");


                        String getParams = "type=" + summaryType;
                        OkHttpUtils.getInstance(mContext).doGet("api/utils/v2/getDictByKey", getParams, new OkHttpUtils.OkHttpCallBackLinener() {
                            @Override
                            public void success(String s) {
                                //字符串解析

                                if (JsonUtils.getInstance().getFeedBackStatus(s)) {


                                    // Each entry's label text is appended; nothing is attached on
                                    // an empty or failed reply.
                                    JSONArray jsonArray = JSONObject.parseObject(s).getJSONArray("data");
                                    if (jsonArray != null && jsonArray.size() != 0) {

                                        for (int i = 0; i < jsonArray.size(); i++) {
                                            JSONObject jsonObject = (JSONObject) jsonArray.get(i);
                                            labelList.add(jsonObject.getString("label"));

                                        }

                                        adapter1 = new LabelAdapter();
                                        rv_bottom2.setAdapter(adapter1);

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
         * Checked and unchecked styles swap background, text colour and icon.
         */
        private void setChecked(RelativeLayout ll, TextView tv, ImageView iv) {
            ll.setBackgroundResource(R.mipmap.lvkuang);
            tv.setTextColor(Color.WHITE);
            iv.setImageResource(R.mipmap.baifangtubiao_xuanzhong);
        }

        private void setUnChecked(RelativeLayout ll, TextView tv, ImageView iv) {
            ll.setBackgroundResource(R.mipmap.huikuang);
            tv.setTextColor(Color.BLACK);
            iv.setImageResource(R.mipmap.baifanganniu_moren);
        }

        @Override
        public int getItemCount() {
            return childlist.size();
        }


        class WordViewHolder extends RecyclerView.ViewHolder {

            private TextView tv;
            private ImageView iv;
            private RelativeLayout ll;
            private RelativeLayout rl_root;

            public WordViewHolder(View itemView) {
                super(itemView);
                tv = itemView.findViewById(R.id.tv);
                iv = itemView.findViewById(R.id.iv);
                ll = itemView.findViewById(R.id.ll);
                rl_root = itemView.findViewById(R.id.rl_root);
            }
        }
    }

    /**
     * Editable grid per layout picture field: shows the field name and its uploaded URLs through
     * AlbumSelectedShowAdapter, limited by picLimit, and handles add, delete and preview.
     */
    private class TaskLayoutAdapter extends BaseQuickAdapter<LayoutItemBean, BaseViewHolder> {

        public TaskLayoutAdapter(List<LayoutItemBean> data) {
            super(R.layout.item_feedback_layout, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, LayoutItemBean item) {
            helper.setText(R.id.tv_title, item.getFieldName())
                    .setGone(R.id.tv_bitian, item.getIsRequired() == 1 ? true : false);
            RecyclerView recyclerView = helper.getView(R.id.rv_item);
            // The adapter shares the item's URL list, so getUploadFileInfo and the album return
            // show up after notifyDataSetChanged.
            final AlbumSelectedShowAdapter adapter = new AlbumSelectedShowAdapter(mContext, item.getPicUrlList(), item.getPicLimit());
            recyclerView.setLayoutManager(new GridLayoutManager(mContext, 4));
            recyclerView.setHasFixedSize(true);
            recyclerView.setAdapter(adapter);
            adapter.setOnItemClickListener(new AlbumSelectedShowAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(View view, int position) {
                    // A click at position equal to the list size is the add tile. isAlbum 1 offers
                    // camera or album, 2 album only, anything else camera only; the album opens
                    // with the free slots, e.g. picLimit 5 with 2 photos gives maxNum 3, and the
                    // picType as request code.
                    if (item.getPicUrlList().size() == position) {//照片墙最后一张
                        if (1 == item.getIsAlbum()) {//允许相册上传
                            BottomMenu.show((AppCompatActivity) mContext, new String[]{"拍照", "从linker相册选择"}, new OnMenuItemClickListener() {
                                @Override
                                public void onClick(String text, int index) {
                                    if (index == 0) {//拍照
                                        addBitmapShoots(Integer.parseInt(item.getPicType()), true);
                                    } else if (index == 1) {//从linker相册选择
                                        String orgNameStr = tv_sustomer_name.getText().toString();
                                        String orgTypeStr = task.orgType;
                                        int maxNum = item.getPicLimit() - item.getPicUrlList().size();
                                        //跳转相册选择页面
                                        startActivityForResult(new Intent(mContext, ScenePicActivity.class)
                                                        .putExtra("from", "feedBackTask")
                                                        .putExtra("deviceLat", deviceLat)
                                                        .putExtra("deviceLon", deviceLon)
                                                        .putExtra("orgType", orgTypeStr)
                                                        .putExtra("orgName", orgNameStr)
                                                        .putExtra("maxNum", maxNum)
                                                        .putExtra("picLimit", item.getPicLimit())
                                                , Integer.parseInt(item.getPicType()));
                                    }
                                    Log.w(TAG, "onClick: " + index);
                                }
                            }).setCancelButtonTextInfo(new TextInfo().setFontColor(Color.parseColor("#222222")));
                        }else if (2 == item.getIsAlbum()){//仅相册上传
                            String orgNameStr = tv_sustomer_name.getText().toString();
                            String orgTypeStr = task.orgType;
                            int maxNum = item.getPicLimit() - item.getPicUrlList().size();
                            //跳转相册选择页面
                            startActivityForResult(new Intent(mContext, ScenePicActivity.class)
                                            .putExtra("from", "feedBackTask")
                                            .putExtra("deviceLat", deviceLat)
                                            .putExtra("deviceLon", deviceLon)
                                            .putExtra("orgType", orgTypeStr)
                                            .putExtra("orgName", orgNameStr)
                                            .putExtra("maxNum", maxNum)
                                            .putExtra("picLimit", item.getPicLimit())
                                    , Integer.parseInt(item.getPicType()));
                        } else {//仅拍照
                            addBitmapShoots(Integer.parseInt(item.getPicType()), true);
                        }
                    } else {
                        // Delete removes name and URL at the same index; any other tap previews
                        // the URLs.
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
     * Read-only thumbnails for one field inside TaskLayoutPicAdapter; delete is hidden and a tap
     * opens LookPicActivity over the addresses of all this adapter's items.
     */
    private class TaskLayoutPicItemAdapter extends BaseQuickAdapter<SeeTaskPicBean, BaseViewHolder> {

        public TaskLayoutPicItemAdapter(List<SeeTaskPicBean> data) {
            super(R.layout.item_album_selected_common, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, SeeTaskPicBean item) {
            helper.setGone(R.id.iv_delete, false);
            ImageView imgView = helper.getView(R.id.iv_album_selected);
            Glide.with((Context) mContext).load(item.getFbAddress()).into(imgView);
            helper.getView(R.id.rl).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    List<String> piclist = new ArrayList<>();
                    List<SeeTaskPicBean> piclistB = getData();
                    for (SeeTaskPicBean bean : piclistB) {
                        piclist.add(bean.getFbAddress());
                    }
                    LookPicActivity.jumpActivity(mContext, position, piclist);
                }
            });
        }
    }
}
