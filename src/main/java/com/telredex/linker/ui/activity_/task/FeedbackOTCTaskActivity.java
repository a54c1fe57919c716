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

/**
 * Screen for filling in the feedback of an OTC task. It can keep unfinished input as a JSON draft
 * in shared preferences under saveDraftKey.
 */
public class FeedbackOTCTaskActivity extends BaseActivity {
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
    private boolean isCall = false;
    /**
     * The picture, address and file-name lists of each group are saved to the draft side by side,
     * so a change to one list of a group should be mirrored in the other two.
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
    List<String> bottomNameList = new ArrayList<>();
    List<Integer> bottomPicList = new ArrayList<>();
    private MyPOPAdapter popAdapter;
    private MyAdapter paimianAdapter;
    private MybeizhuAdapter beizhuAdapter;
    private MyjingpinAdapter jingpinAdapter;
    private LabelAdapter adapter1;//标签名
    private WordAdapter adapter;
    private boolean goCall;
    private String productId;
    private boolean isLook;
    private View v_dark;
    private String orgId;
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

    private int wordIsRequired;
    private LinearLayout ll_brand_gone;
    private LinearLayout ll_task_describe;
    private LinearLayout rl_task_feedback;
    private TextView tv_task_feedback;

    private TelephonyManager tm;//电话管理
    private boolean distanceState = false;
    private boolean qiangzhiFlag = false;
    private SwitchButton switchButton;
    private boolean onlyShow = false;
    private AlertDialog upCallAgainDialog;
    private PopupWindow mPopupWindow;
    private int lastKcInt = 0;
    private int lastJhInt = 0;
    private int lastSaleInt = 0;
    /**
     * The same key is used to write the draft and to remove it, so both paths must see the same
     * value.
     */
    private String saveDraftKey = "";//草稿保存key
    private List<LayoutItemBean> layoutPicList = new ArrayList<>();
    private int companyType = 0;
    private List<LayoutItemBean.ChildlistBean> childlist = new ArrayList<>();
    List<String> labelList = new ArrayList<>();
    List<String> tempList = new ArrayList<>();
    private String wordIsRequiredContent = "";
    private List<OtcDetailTask.DataBean.CustomerBean> customerBeanList = new ArrayList<>();
    private CustomerCallAdapter customerCallAdapter;//联系人适配器
    private Task task;

    /**
     * Stored in a HashSet, so entries equal by IdsFormBean's equals and hashCode are kept only
     * once.
     */
    private HashSet<IdsFormBean> selectedPicFromAlum = new HashSet<>();
    private HashSet<IdsFormBean> usedPicFromAlum = new HashSet<>();
    private FeedbackToBackstageBean feedbackToBackstageBean;
    private long callTime;//拨打电话时间
    private long firstCallTime;
    private boolean callFlag;
    private MyPhoneListener MyPhoneListener;
    private Uri imageUri;
    private int position;
    private String startTime;
    private String deviceLat;
    private String deviceLon;
    private double selectLatitude;
    private double selectLongitude;
    int isMedical = 0;
    String fileName = "";
    private String TAG = "zcq";

    /**
     * Only the event tag matters here. The string it carries is ignored and the task is loaded
     * again in full.
     */
    @Subscriber(tag = "ev_update_feedback_detail")
    private void updateFeedbackCallDetail(String s) {
        getTask();
    }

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


        // Read from the launching intent. It falls back to false when the extra is absent.
        goCall = getIntent().getBooleanExtra("goCall", false);

        initAdapter();

        tm = (TelephonyManager) getSystemService(Service.TELEPHONY_SERVICE);
        MyPhoneListener = new MyPhoneListener();
        // Registers for call-state changes only. Other phone events never reach MyPhoneListener.
        tm.listen(MyPhoneListener, PhoneStateListener.LISTEN_CALL_STATE);

        iv_back.setOnClickListener(view1 -> {
            back();
        });

        // Runs after the views and adapters are set up, so the blocking dialog can show on top of
        // a built screen.
        checkIsEmulator();
        // The latitude and longitude are captured once here. Later changes to AppConst are not
        // picked up by this screen.
        initMapAddress();
    }


    // Takes the current location and builds a readable address from the application's location fields
    private void initMapAddress() {
        // Copies the current fix, so a location chosen later can replace it without touching the
        // global values.
        selectLatitude = AppConst.LATITUDE;
        selectLongitude = AppConst.LONGITUDE;
        // With no province the default mapAddress text is kept, even if other address fields are
        // set.
        if (!TextUtils.isEmpty(LinkerApplication.province)) {
            if (TextUtils.isEmpty(LinkerApplication.name)) {
                // A null address becomes an empty string, so a known province can still give an
                // empty address.
                mapAddress = LinkerApplication.address == null ? "" : LinkerApplication.address;
            } else {
                mapAddress = LinkerApplication.city + LinkerApplication.district + LinkerApplication.name;
                // The province is prefixed only when it differs from the city. Province "A", city
                // "A", district "B", name "C" gives "ABC", while province "P", city "A" gives
                // "PABC".
                if (!LinkerApplication.province.equals(LinkerApplication.city)) {
                    mapAddress = LinkerApplication.province + LinkerApplication.city + LinkerApplication.district + LinkerApplication.name;
                }
            }
        }
    }

    private void checkIsEmulator() {
        // On an emulator the tip dialog's confirm button closes the screen, so no task work can go
        // on there.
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
     * Asks whether to keep the current edits before leaving. Both buttons end up closing the
     * screen.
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
                // Discarding also deletes any draft saved earlier under this key, so the next
                // visit starts empty.
                SharedPreferencesUtil.remove(mContext, saveDraftKey);
                dialog1.doDismiss();
                finish();
            });
            rightTv.setOnClickListener(view1 -> {
                // Closing the screen is left to saveDraft, which always calls finish.
                saveDraft();
                dialog1.doDismiss();
            });

        });

    }

    //保存草稿
    private void saveDraft() {
        // A new bean is built each time, so the draft holds only what is filled in right now and
        // never merges with an older draft.
        FeedbackToBackstageBean feedbackToBackstageBean = new FeedbackToBackstageBean();
        String s = et_task_describle.getText().toString().trim();
        // An empty or blank description leaves sumUp unset, so it is left out of the draft rather
        // than saved as an empty string.
        if (!"".equals(s)) {
            feedbackToBackstageBean.setSumUp(s);
        }
        // Layout pictures take priority. When there are any, the fixed picture groups and the
        // three number fields are not saved at all, and companyType is marked as 1.
        if (layoutPicList.size() > 0) {
            feedbackToBackstageBean.setLayoutPicList(layoutPicList);
            feedbackToBackstageBean.setCompanyType(1);
        } else {
            // Each picture group is saved only when it has entries, so empty groups stay absent
            // from the draft.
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
            // This group is checked on its file-name list, while the other two are checked on
            // their address lists.
            if (beizhuFileNameList != null && beizhuFileNameList.size() > 0) {
                feedbackToBackstageBean.setBeizhuFileNameList(beizhuFileNameList);
                feedbackToBackstageBean.setBeizhuPicList(beizhuPicList);
                feedbackToBackstageBean.setBeizhuPicAddressList(beizhuPicAddressList);
            }
            String productNum = et_product_num.getText().toString().trim();
            String salesNum = et_sales_num.getText().toString().trim();
            String jhNum = et_jh_num.getText().toString().trim();
            // Blank number fields are not set, so they are left out of the draft instead of being
            // stored as empty strings.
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
        // Gson leaves null fields out of the JSON by default, so unset parts of the bean are
        // simply absent from the saved draft.
        String s1 = new Gson().toJson(feedbackToBackstageBean);
        // Writing under the same key replaces any draft saved before.
        SharedPreferencesUtil.saveStringData(mContext, saveDraftKey, s1);
        finish();
    }


}
