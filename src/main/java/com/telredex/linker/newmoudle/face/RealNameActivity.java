/*
 * Collects a user's name and ID-card number, confirms them through a face liveness check, and
 * separately saves bank card details to a server. initData reads the intent extras: an already
 * verified user sees a read-only form with a masked ID, while anyone else gets one random liveness
 * action, a configured and initialized face SDK, and the success hint text. The confirm button
 * validates the form, stores name and ID in a map and opens FaceLivenessExpActivity for a result.
 * The JSON it returns decides whether the result panel ll2, replacing the form panel ll1, shows
 * success or an error. The chosen liveness action is passed around through the static
 * LinkerApplication.livenessList.
 */
package com.telredex.linker.newmoudle.face;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.baidu.idl.face.platform.FaceConfig;
import com.baidu.idl.face.platform.FaceSDKManager;
import com.baidu.idl.face.platform.LivenessTypeEnum;
import com.baidu.idl.face.platform.listener.IInitCallback;
import com.baidu.idl.face.platform.ui.FaceHomeAgreementActivity;
import com.telredex.linker.R;
import com.telredex.linker.config.AppConst;
import com.telredex.linker.config.LinkerApplication;
import com.telredex.linker.newmoudle.face.baiduface.FaceLivenessExpActivity;
import com.telredex.linker.newmoudle.face.baiduface.SettingFaceActivity;
import com.telredex.linker.ui.base.Presenter.BasePresenter;
import com.telredex.linker.ui.base.activity.BaseActivity;
import com.telredex.linker.utils.IDUtils;
import com.telredex.linker.utils.JsonUtils;
import com.telredex.linker.utils.StatusBarUtils;
import com.telredex.linker.utils.UIUtils;
import com.zhouyou.http.EasyHttp;
import com.zhouyou.http.callback.SimpleCallBack;
import com.zhouyou.http.exception.ApiException;
import com.zhouyou.http.request.PostRequest;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

import org.json.JSONException;
import org.json.JSONObject;

public class RealNameActivity extends BaseActivity {
    ImageView ivBack;
    ImageView ivSetting;

    EditText etName;
    EditText etIdCard;

    EditText etBankCard;
    EditText etOpenBank;

    TextView tvTrue;
    CheckBox isCheckBox;
    TextView isTongyi;
    TextView faceAgreement;
    TextView tvYrz;

    LinearLayout ll1;
    TextView tv2Close;
    TextView textTitle;
    ImageView imageIcon;
    TextView tv2Bt;
    LinearLayout ll2;
    TextView tv2Success;
    RelativeLayout rlXieyi;
    /**
     * Written only from the SDK init callbacks and read by checkWrite, which refuses to start a
     * check until it is true; in the already verified branch initLicense never runs, so it stays
     * false.
     */
    private boolean mIsInitSuccess;

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_real_name;
    }

    @Override
    protected void initView() {
        //白色状态栏：true,深色字体
        StatusBarUtils.setTextDark(RealNameActivity.this, true);
    }

    @Override
    protected void initListener() {

    }

    @Override
    protected void initData() {
        ivBack = (ImageView) findViewById(R.id.iv_back);
        ivSetting = (ImageView) findViewById(R.id.iv_setting);
        etName = (EditText) findViewById(R.id.et_name);
        etIdCard = (EditText) findViewById(R.id.et_id_card);
        etBankCard = (EditText) findViewById(R.id.et_bank_card);
        etOpenBank = (EditText) findViewById(R.id.et_open_bank);
        tvTrue = (TextView) findViewById(R.id.tv_true);
        isCheckBox = (CheckBox) findViewById(R.id.is_check_box);
        isTongyi = (TextView) findViewById(R.id.is_tongyi);
        faceAgreement = (TextView) findViewById(R.id.face_agreement);
        tvYrz = (TextView) findViewById(R.id.tv_yrz);
        ll1 = (LinearLayout) findViewById(R.id.ll_1);
        tv2Close = (TextView) findViewById(R.id.tv2_close);
        textTitle = (TextView) findViewById(R.id.text_title);
        imageIcon = (ImageView) findViewById(R.id.image_icon);
        tv2Bt = (TextView) findViewById(R.id.tv2_bt);
        ll2 = (LinearLayout) findViewById(R.id.ll_2);
        tv2Success = (TextView) findViewById(R.id.tv2_success);
        rlXieyi = (RelativeLayout) findViewById(R.id.rl_xieyi);
        // Every clickable view routes to onViewClicked, which dispatches on the view id.
        findViewById(R.id.tv2_bt).setOnClickListener(view -> onViewClicked(view));
        findViewById(R.id.tv2_close).setOnClickListener(view -> onViewClicked(view));
        findViewById(R.id.face_agreement).setOnClickListener(view -> onViewClicked(view));
        findViewById(R.id.tv_true).setOnClickListener(view -> onViewClicked(view));
        findViewById(R.id.iv_setting).setOnClickListener(view -> onViewClicked(view));
        findViewById(R.id.tv_save_bank).setOnClickListener(view -> onViewClicked(view));
        findViewById(R.id.iv_back).setOnClickListener(view -> onViewClicked(view));

        realName = getIntent().getStringExtra("realName");
        idCard = getIntent().getStringExtra("idCard");
        bankCard = getIntent().getStringExtra("bankCard");
        openBank = getIntent().getStringExtra("openBank");
        // realNameFlag falls back to 0 when the extra is absent, which sends the screen down the
        // unverified branch.
        realNameFlag = getIntent().getIntExtra("realNameFlag", 0);
        // Bank fields are prefilled in both branches, so a verified user can still edit and save
        // them.
        if (!TextUtils.isEmpty(bankCard)) {
            etBankCard.setText(bankCard);
        }
        if (!TextUtils.isEmpty(openBank)) {
            etOpenBank.setText(openBank);
        }

        // The read-only branch needs both a non-empty idCard and flag 1. Any other case runs
        // addActionLive before initLicense, so livenessList already holds one action when
        // setFaceConfig hands it to the config.
        if (!TextUtils.isEmpty(idCard) && realNameFlag == 1) {
            yiShiMing();
        } else {
            addActionLive();
            initLicense();
            initSuccessTextView();
        }

    }

    private void initSuccessTextView() {
        // The text is 18 chars long, and the newline is index 7. The span from 14 to 18 colours
        // the last four characters, the part the user is asked to tap.
        String tips = new String("3S后自动退出\n若没有退出请点击此处");
        SpannableStringBuilder spanText = new SpannableStringBuilder(tips);
        //设置指定位置文字的颜色
        spanText.setSpan(new ForegroundColorSpan(Color.parseColor("#60ACFC")), 14, tips.length(),
                Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        tv2Success.setText(spanText);
        // Tapping the hint closes the screen; showSuccess makes this view visible.
        tv2Success.setOnClickListener(shuChu -> {
            finish();
        });
    }

    /*
     * 已实名
     * */
    private void yiShiMing() {
        ll1.setVisibility(View.VISIBLE);
        ll2.setVisibility(View.GONE);
        /*不可编辑*/
        etName.setEnabled(false);
        etIdCard.setEnabled(false);

        etName.setText(realName);
        String idCardStr = "";
        // Only an 18-character ID is masked: first char, sixteen asterisks, last char, keeping the
        // length at 1 + 16 + 1 = 18. Any other length or null leaves the field empty.
        if (idCard != null && idCard.length() == 18) {
            idCardStr = idCard.substring(0, 1) + "****************" + idCard.substring(17);
        }
        etIdCard.setText(idCardStr);
        tvYrz.setVisibility(View.VISIBLE);
        // Hiding the agreement row and the confirm button means a verified user cannot start a new
        // check.
        rlXieyi.setVisibility(View.GONE);
        tvTrue.setVisibility(View.GONE);

    }


    /*初始化*/
    private void initLicense() {
        // The config is written before initialize is called. The init result arrives later through
        // the callback, so until then checkWrite only shows a waiting toast.
        setFaceConfig();
        FaceSDKManager.getInstance().initialize(mContext, "YOUR_FACE_LICENSE_ID", "idl-license" +
                ".face-android", new IInitCallback() {
            @Override
            public void initSuccess() {
                // The flag is set via runOnUiThread so it is written on the same thread where
                // checkWrite reads it.
                runOnUiThread(() -> mIsInitSuccess = true);
            }

            @Override
            public void initFailure(final int errCode, final String errMsg) {
                runOnUiThread(() -> {
                    UIUtils.showToast("初始化失败 = " + errCode + ", " + errMsg);
                    mIsInitSuccess = false;
                });
            }
        });
    }

    /*设置人脸配置*/
    private void setFaceConfig() {
        // Reads the SDK's current config, changes it in place and writes it back at the end of the
        // method.
        FaceConfig config = FaceSDKManager.getInstance().getFaceConfig();
        //  设置最小人脸检测阈值
        config.setMinFaceSize(200);
        config.setNotFaceValue(0.6f);
        //  设置人脸模糊判断的阈值
        config.setBlurnessValue(0.3f);
        //  设置人脸光照判断的阈值
        config.setBrightnessValue(82f);
        //  设置人脸遮挡判断的阈值
        config.setOcclusionValue(0.5f);
        //  设置人脸上下角度判断的阈值
        config.setHeadPitchValue(8);
        //  设置人脸左右角度判断的阈值
        config.setHeadYawValue(8);
        //  设置闭眼睁眼阈值
        config.setEyeClosedValue(0.7f);
        //  设置糊图片判断个数阈值
        config.setCacheImageNum(3);
        //  开启口罩检测并设置其阈值
        config.setOpenMask(true);
        config.setMaskValue(0.7f);
        //  设置活体动作
        config.setLivenessTypeList(LinkerApplication.livenessList);
        //  设置活体动作是否随机
        config.setLivenessRandom(LinkerApplication.isLivenessRandom);
        //  设置是否开启提示音
        config.setSound(LinkerApplication.isOpenSound);
        //  设置原始图缩放比例
        config.setScale(1f);
        //  设置裁剪人脸图片的高度
        config.setCropHeight(640);
        //  设置人脸的裁剪倍乘因子
        config.setEnlargeRatio(1.5f);
        //  设置图片加密类型, 0-基于base64简单加密，1-百度加密文件
        config.setSecType(0);
        FaceSDKManager.getInstance().setFaceConfig(config);
    }

    /**
     * 添加要检测的动作
     */
    private void addActionLive() {
        // Seven candidate actions; nextInt(7) yields 0 to 6, matching the list size, so adding or
        // removing an entry requires changing the bound in both places. For example, index 4 picks
        // HeadUp.
        allLivenessList = new ArrayList<>();
        allLivenessList.add(LivenessTypeEnum.Eye);
        allLivenessList.add(LivenessTypeEnum.Mouth);
        allLivenessList.add(LivenessTypeEnum.HeadRight);
        allLivenessList.add(LivenessTypeEnum.HeadLeft);
        allLivenessList.add(LivenessTypeEnum.HeadUp);
        allLivenessList.add(LivenessTypeEnum.HeadDown);
        allLivenessList.add(LivenessTypeEnum.HeadLeftOrRight);

        // Clearing first leaves exactly one action in the shared list.
        LinkerApplication.livenessList.clear();
        int index = new Random().nextInt(7);
        LinkerApplication.livenessList.add(allLivenessList.get(index));
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv2_bt:
                // The button acts only when showError has set its label to retry, returning to the
                // form; in the success state the button is hidden.
                if ("再试一次".equals(tv2Bt.getText().toString().trim())) {
                    ll2.setVisibility(View.GONE);
                    ll1.setVisibility(View.VISIBLE);
                }
                break;
            case R.id.tv2_close:
                ll2.setVisibility(View.GONE);
                ll1.setVisibility(View.VISIBLE);
                break;
            case R.id.face_agreement:
                Intent intent = new Intent(mContext, FaceHomeAgreementActivity.class);
                startActivity(intent);
                break;

            case R.id.iv_back:
                finish();
                break;
            case R.id.iv_setting:
                startActivity(new Intent(mContext, SettingFaceActivity.class));
                break;
            case R.id.tv_save_bank:
                // The keyboard is hidden before the request so toasts and the form are not
                // covered.
                hideKeyboard(ll1);
                saveBankInfo();
                break;
            case R.id.tv_true:
                checkWrite();
                break;
        }
    }


    /**
     * 保存银行信息
     */
    private void saveBankInfo() {
        // These locals shadow the bankCard and openBank fields, so the values read from the intent
        // are not updated by saving.
        String bankCard = etBankCard.getText().toString().trim();
        String openBank = etOpenBank.getText().toString().trim();
        if (TextUtils.isEmpty(bankCard)) {
            UIUtils.showToast("请填写您的银行卡号");
            return;
        }
        if (TextUtils.isEmpty(openBank)) {
            UIUtils.showToast("请填写您的开户行");
            return;
        }
        Map map = new HashMap();
        if (!TextUtils.isEmpty(bankCard)) {
            map.put("bankCardNumber", bankCard);
        }
        if (!TextUtils.isEmpty(openBank)) {
            map.put("bankName", openBank);
        }
        // POSTs the two fields as form params with the bearer token; a transport error toasts the
        // exception message.
        String url = AppConst.BASE_URL + "api/face/updateBankInfor";
        PostRequest postRequest = (PostRequest) ((PostRequest) EasyHttp.post(url).headers("Authorization", "Bearer " + AppConst.TOKEN))
                .params(map);
        postRequest.execute(new SimpleCallBack<String>() {
            @Override
            public void onError(ApiException e) {
                UIUtils.showToast(e.getMessage());
            }

            @Override
            public void onSuccess(String response) {
                // A body the JsonUtils helper reads as successful only shows a toast; otherwise
                // the server's message is shown, prefixed with an empty string to guard against
                // null.
                boolean status = JsonUtils.getInstance().getFeedBackStatus(response);
                if (status) {
                    UIUtils.showToast("保存成功");
                } else {
                    UIUtils.showToast("" + JsonUtils.getInstance().getFeedBackMessage(response));
                }
            }
        });
    }

    /**
     * 检测信息是否填写
     */
    private void checkWrite() {

        // Checks run in this order, with the first failure showing a toast and returning: SDK
        // ready, agreement ticked, name present, ID present, ID format valid via IDUtils.
        if (!mIsInitSuccess) {
            UIUtils.showToast("初始化中，请稍候...");
            return;
        }

        if (!isCheckBox.isChecked()) {
            UIUtils.showToast("请先同意《人脸验证协议》");
            return;
        }
        String realName = etName.getText().toString().trim();
        String cardNumber = etIdCard.getText().toString().trim();
        if (TextUtils.isEmpty(realName)) {
            UIUtils.showToast("您的姓名必填");
            return;
        }
        if (TextUtils.isEmpty(cardNumber)) {
            UIUtils.showToast("您的身份证号必填");
            return;
        }
        boolean idNumber = IDUtils.isIDNumber(cardNumber);
        if (!idNumber) {
            UIUtils.showToast("您的身份证号格式有误");
            return;
        }
        // A fresh map per attempt holds the name and ID that the liveness screen receives as a
        // Serializable extra.
        map = new HashMap<>();
        map.put("realName", realName);
        map.put("idCard", cardNumber);
        startCollect();
    }


    /**
     * Needs allLivenessList from addActionLive; it is only reached through the confirm button,
     * which is hidden in the verified branch where that list stays null.
     */
    public void startCollect() {
        /**
         * 设置活体动作，想要修改，在此处修改即可
         */
        LinkerApplication.livenessList.clear();
        int index = new Random().nextInt(7);
        LinkerApplication.livenessList.add(allLivenessList.get(index));
        Intent intent = new Intent(mContext, FaceLivenessExpActivity.class);
        intent.putExtra("map", (Serializable) map);
        // Request code 110 must match the check in onActivityResult.
        startActivityForResult(intent, 110);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK with code 110 swaps the form for the result panel; a cancelled check
        // leaves the form showing.
        if (resultCode == Activity.RESULT_OK && requestCode == 110) {
            ll1.setVisibility(View.GONE);
            ll2.setVisibility(View.VISIBLE);
            showResultUI(data);
        }
    }

    private String ApiExceptionMsg;

    private void showResultUI(Intent data) {
        // The result extra is either the literal "onError", with the message in ApiExceptionMsg,
        // or a JSON string. For example, meta.success true with data.isPassFlag true shows
        // success. meta.success false shows meta.message, and isPassFlag false shows data.message.
        String resultStr = data.getStringExtra("result");
        if ("onError".equals(resultStr)) {
            ApiExceptionMsg = data.getStringExtra("ApiExceptionMsg");
            showError(ApiExceptionMsg);
        } else {
            // A JSONException from a missing key or malformed text is only printed, and the
            // already visible panel keeps whatever icon and title it had before.
            JSONObject object = null;
            try {
                object = new JSONObject(resultStr);
                JSONObject meta = object.getJSONObject("meta");
                boolean success = meta.getBoolean("success");
                String message = meta.getString("message");
                if (success) {
                    JSONObject data1 = object.getJSONObject("data");
                    if (data1 != null) {
                        boolean isPassFlag = data1.getBoolean("isPassFlag");
                        String message1 = data1.getString("message");
                        if (isPassFlag) {
                            showSuccess("实名认证成功");
                        } else {
                            showError(message1);
                        }
                    }
                } else {
                    showError(message);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

    }

    /*处理错误界面*/
    private void showError(String message) {
        // The error state shows the retry button and hides the exit hint; the message becomes the
        // panel title.
        tv2Bt.setVisibility(View.VISIBLE);
        tv2Success.setVisibility(View.GONE);
        tv2Bt.setText("再试一次");
        imageIcon.setImageResource(R.mipmap.icon_error);
        textTitle.setText(message);
    }

    /*处理成功界面*/
    private void showSuccess(String message) {
        /*不可编辑*/
        etName.setEnabled(false);
        etIdCard.setEnabled(false);
        tv2Bt.setVisibility(View.GONE);
        tv2Success.setVisibility(View.VISIBLE);
        imageIcon.setImageResource(R.mipmap.icon_face_success);
        textTitle.setText(message);
    }

    /**
     * Null until addActionLive runs; startCollect indexes into it.
     */
    private List<LivenessTypeEnum> allLivenessList;
    /**
     * Holds the name and ID from the latest valid submission; it is replaced on each attempt.
     */
    private Map<String, String> map;
    /**
     * Filled from the intent extras in initData; realName and idCard are only displayed by
     * yiShiMing.
     */
    private String realName, idCard, bankCard, openBank;
    private int realNameFlag;

}
