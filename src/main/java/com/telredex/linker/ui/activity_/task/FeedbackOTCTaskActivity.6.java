package com.telredex.linker.ui.activity_.task;

import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;
import com.google.gson.Gson;
import com.rxjava.rxlife.RxLife;
import com.telredex.linker.config.AppConst;
import com.telredex.linker.config.LinkerApplication;
import com.telredex.linker.functional.scenephoto.bean.IdsFormBean;
import com.telredex.linker.greendao.GreenDaoManager;
import com.telredex.linker.map.MapDialogActivity;
import com.telredex.linker.ui.activity_.main.MainActivity;
import com.telredex.linker.ui.activity_.main.greendao.Customer;
import com.telredex.linker.ui.activity_.task.bean.LayoutItemBean;
import com.telredex.linker.ui.activity_.task.gson.OtcDetailTask;
import com.telredex.linker.ui.base.activity.BaseActivity;
import com.telredex.linker.utils.AndroidUtils;
import com.telredex.linker.utils.JsonUtils;
import com.telredex.linker.utils.MyDialogView;
import com.telredex.linker.utils.SharedPreferencesUtil;
import com.telredex.linker.utils.UIUtils;
import com.telredex.linker.utils.bean.Task;
import com.telredex.linker.utils.utils.OkHttpUtils_;
import com.umeng.analytics.MobclickAgent;

import io.reactivex.android.schedulers.AndroidSchedulers;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.simple.eventbus.EventBus;

import rxhttp.RxHttp;

public class FeedbackOTCTaskActivity extends BaseActivity {

    private TextView tv_sustomer_name;//终端名称
    private EditText et_name;//竞品名称
    private EditText et_product_num;//当前库存
    private EditText et_sales_num;//出货数量
    private EditText et_price;//竞品价格
    private EditText et_task_describle, et_jingpin_describle, et_jh_num;
    private RelativeLayout rl_jingpin;

    private Task task;
    private String orgId;
    private String productId;
    private String saveDraftKey = "";
    List<String> paimianPicAddressList = new ArrayList<>();
    List<String> paimianFileNameList = new ArrayList<>();
    List<String> popPicAddressList = new ArrayList<>();
    List<String> popFileNameList = new ArrayList<>();
    List<String> beizhuPicAddressList = new ArrayList<>();
    List<String> beizhuFileNameList = new ArrayList<>();
    List<String> jingpinPicAddressList = new ArrayList<>();
    List<String> jingpinFileNameList = new ArrayList<>();
    private int lastKcInt = 0;//上次库存  -- 用来计算出货量
    private List<LayoutItemBean> layoutPicList = new ArrayList<>();//用于动态布局反馈图片
    private int companyType = 0;
    private int wordIsRequired;//1必填
    private String wordIsRequiredContent = "";

    private List<OtcDetailTask.DataBean.CustomerBean> customerBeanList = new ArrayList<>();
    private HashSet<IdsFormBean> selectedPicFromAlum = new HashSet<>();
    private HashSet<IdsFormBean> usedPicFromAlum = new HashSet<>();
    private String deviceLat, deviceLon;


    private void showOrgMap() {
        // A location counts as missing when it is null, "0" or the text "null". Any other value
        // must parse as a double.
        if (deviceLat == null || deviceLon == null || "0".equals(deviceLat) || "0".equals(deviceLon)
                || "null".equals(deviceLat) || "null".equals(deviceLon)) {
            MyDialogView.getInstance().showTipDialog(mContext, "暂无" + task.getOrgName() + "终端位置信息，请联系管理员核实", null);
        } else {
            // The map shows the terminal name as displayed on screen.
            MapDialogActivity.jumpActivity(mContext, Double.parseDouble(deviceLat), Double.parseDouble(deviceLon),
                    "当前终端:   " + tv_sustomer_name.getText().toString(), task.getOrgType(), 0);
        }
    }

    private void editTextListener() {
        et_jh_num.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                String base = et_product_num.getText().toString().trim();
                if (!"".equals(s.toString().trim())) {
                    int bs = "".equals(base) ? 0 : Integer.parseInt(base);
                    // Sales are derived as last stock plus incoming minus current stock, with an
                    // empty current stock counted as 0. For example, last stock 20, incoming 10
                    // and current 25 give 5. Clearing this field leaves the sales field unchanged.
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
                    // Same formula as the incoming listener, so either field can be edited first.
                    // For example, incoming 0, last stock 20 and current 5 give sales 15.
                    int ret = jh + lastKcInt - bs;
                    et_sales_num.setText(ret + "");
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
    }

    int isMedical = 0;

    public void feedBackAndSignOut(boolean isFeedOnly, boolean isFirstOne) {
        Map map = new HashMap<>();
        String s = et_task_describle.getText().toString().trim();
        if (!TextUtils.isEmpty(s) && s.length() > 500) {
            s = s.substring(0, 499);
        }
        String summarize = s;
        if (companyType == 0) {
            // Market terminals skip the stock, incoming and sales fields entirely.
            if (!"market".equals(task.getOrgType())) {
                String num = et_product_num.getText().toString().trim();
                String sell = et_sales_num.getText().toString().trim();
                String jin = et_jh_num.getText().toString().trim();
                if (TextUtils.isEmpty(num)) {
                    UIUtils.showToast("请输入当前库存");
                    // Every failed check makes tv_right clickable again before returning, so the
                    // user can resubmit after correcting the input.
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
                    // With no incoming quantity, sales are last stock minus current stock and
                    // incoming is sent as "0". For example, last 30 and current 12 give 18. The
                    // result is also written back to the sales field so the screen matches what is
                    // sent.
                    sell = (lastKcInt - Integer.parseInt(num)) + "";
                    et_sales_num.setText(sell);
                    jin = "0";
                }
                map.put("nowstock", num);
                // Both the current and last stock keys carry the value just entered.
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

            // Pure feedback may have no pictures. Signing out needs at least one display, POP or
            // remark picture.
            if (!isFeedOnly && (paimianPicAddressList.size() + popPicAddressList.size() + beizhuPicAddressList.size() == 0)) {
                UIUtils.showToast("排面，POP，培训至少添加一个");
                tv_right.setClickable(true);
                return;
            }
            if (rl_jingpin.getVisibility() == View.VISIBLE) {
                // If any competitor detail is filled in (description, price or pictures), the
                // competitor name becomes mandatory. An entirely empty section passes.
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
            // Layout-driven picture checks and uploads apply only when signing out.
            if (!isFeedOnly && (layoutPicList != null && layoutPicList.size() > 0)) {
                // Rebuilt on each attempt so it holds only album pictures still present in some
                // layout item, matched by address.
                usedPicFromAlum.clear();
                for (LayoutItemBean layoutItemBean : layoutPicList) {
                    if (layoutItemBean.getIsRequired() == 1 && layoutItemBean.getPicUrlList().size() < 1) {
                        UIUtils.showToast(layoutItemBean.getFieldName() + "至少传一张");
                        tv_right.setClickable(true);
                        return;
                    }
                    if (layoutItemBean.getPicUrlList().size() > 0) {
                        // picType must be a numeric string, or parseInt throws here.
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
            if (TextUtils.isEmpty(summarize) && wordIsRequired == 1) {
                UIUtils.showToast(wordIsRequiredContent + "必填");
                tv_right.setClickable(true);
                return;
            }
        }

        // Optional keys are added only when they have content, so empty sections are absent from
        // the request.
        if (!TextUtils.isEmpty(summarize))
            map.put("sumUp", summarize);//反馈总结
        map.put("signOutLat", String.valueOf(AppConst.LATITUDE));//签退位置纬度
        map.put("signOutLon", String.valueOf(AppConst.LONGITUDE));//签退位置经度
        map.put("orgId", task.getOrgId() + "");

        map.put("taskInforId", task.getId());//任务id
        map.put("productId", productId + "");//产品id

        // firstOrE is sent only for the first submission. Otherwise the key is absent.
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


    public static boolean isNumber(String strEngine) {
        // Accepts a non-negative number with no leading zero (except a lone "0") and at most two
        // decimals. "0", "12", "12." and "3.45" match. "01", "-1" and "1.234" do not.
        String decimalRegix1 = "^(([1-9]{1}\\d*)|([0]{1}))(\\.(\\d){0,2})?$";
        Pattern pattern1 = Pattern.compile(decimalRegix1);
        Matcher matcher1 = pattern1.matcher(strEngine);
        boolean flag = true;
        if (!matcher1.matches()) {
            flag = false;
        }
        return flag;
    }

    private void signOut(Map map) {
        map.put("isMedical", isMedical + "");
        OkHttpUtils_.getInstance(this).doPost("api/OTCProduct/v2/otcFeedBack", map, true, new OkHttpUtils_.OkHttpCallBackLinener() {
            @Override
            public void success(String result) {
                if (JsonUtils.getFeedBackStatus(result)) {
                    // The saved draft is dropped only after the server confirms the feedback.
                    SharedPreferencesUtil.remove(mContext, saveDraftKey);
                    for (OtcDetailTask.DataBean.CustomerBean customerBean : customerBeanList) {
                        Customer customer = new Customer(null, customerBean.getId(), task.orgId, AppConst.USER.getId(), AndroidUtils.getCurrentTimeYMD());
                        GreenDaoManager.getInstance().addFbCustomer(customer);
                    }
                    // Album pictures are marked before sign-out, so sign-out runs only after that
                    // request finishes.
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
                // On a network failure the task is reloaded so the screen reflects the current
                // server state.
                try {
                    getTask();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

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
                    // Feed-only mode ends by returning to MainActivity, either here or after the
                    // album pictures are marked.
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

    private void markSelectPic(boolean isFeedOnly) {
        String ids = new Gson().toJson(usedPicFromAlum);
        // The used album picture ids are sent as a JSON array of IdsFormBean.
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

    private String getJingpinJson() {
        StringBuilder sb = new StringBuilder();
        String name = et_name.getText().toString().trim();
        String price = et_price.getText().toString().trim();
        // An empty price is sent as "0.00". That makes price never empty below, so the price field
        // is always written.
        if (price == null || TextUtils.isEmpty(price))
            price = "0.00";
        String desc = et_jingpin_describle.getText().toString().trim();
        // Without a competitor name the result is "", and the caller then leaves jingpinJson out.
        if (!TextUtils.isEmpty(name)) {
            sb.append("[");

            //用户输入的文字按JSON字符串转义
            sb.append("{\"name\":");
            // Name and description go through Gson so quotes and backslashes in user text stay
            // valid JSON. Price is inserted as typed and is not escaped.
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
                // Competitor pictures use fb_type 3. Display, POP and remark pictures use 0, 1 and
                // 2.
                sb.append(getpicJson(jingpinPicAddressList, jingpinFileNameList, 3));
            }

            sb.append("}");
            sb.append("]");
        }
        return sb.toString();
    }

    private String getpicJson(List<String> addressList, List<String> nameList, int type) {
        // An empty address list yields "" rather than "[]", so callers can skip the key.
        if (addressList.size() == 0)
            return "";

        StringBuilder sb = new StringBuilder();
        sb.append("[");
        // Builds an array such as [{"fb_type":"0","fb_title":"a.jpg","fb_address":"x"}]. nameList
        // must be at least as long as addressList, since titles are read by the same index.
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

}
