/*
 * Registration screen that collects a phone number, password and image captcha, then hands the
 * phone and captcha to RegistPresenter. Typing in the phone field is debounced: each edit cancels
 * the pending delayRun, records the text in the phone field, and reposts it two seconds later, so
 * the captcha image is fetched only once the user pauses. The captcha is loaded from BASE_URL plus
 * code/getCode with the phone as loginName, with Glide's memory and disk caches off so every load
 * asks the server for a fresh image. The next button checks the inputs in a fixed order and stops
 * at the first failure with a toast; when all pass it stores the credentials in AppConst and calls
 * getCode, after which the presenter may call back regist or setCode.
 */
package com.telredex.linker.ui.activity;

import android.content.Intent;
import android.os.Handler;
import android.text.Editable;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.telredex.linker.R;
import com.telredex.linker.config.AppConst;
import com.telredex.linker.functional.WebViewSystemActivity;
import com.telredex.linker.ui.base.activity.BaseActivity;
import com.telredex.linker.ui.view.IRegistView;
import com.telredex.linker.utils.CheckPhoneUtils;
import com.telredex.linker.utils.UIUtils;
import com.telredex.linker.utils.presenter.RegistPresenter;
import com.telredex.linker.utils.utils.MyTextUtils;

public class RegistActivity extends BaseActivity<IRegistView, RegistPresenter> implements IRegistView {
    private EditText et_phone, et_ps, et_code;
    private Button btn_next;
    private TextView tv_return, tv_secret;
    private RelativeLayout rl_login_code;
    private ImageView img_code, iv_look;
    private CheckBox checkbox;
    /**
     * True while the password field shows plain text; the iv_look click handler flips it after
     * each switch.
     */
    private boolean showPassword = false;
    /**
     * Last phone text seen by the watcher, untrimmed; delayRun, the captcha click and setCode
     * build the captcha URL from it, while onResume and the next button read the edit field
     * directly.
     */
    String phone = "";

    @Override
    protected void initView() {
        et_phone = findViewById(R.id.et_phone);
        et_ps = findViewById(R.id.et_ps);
        et_code = findViewById(R.id.et_code);
        btn_next = findViewById(R.id.btn_next);
        tv_return = findViewById(R.id.tv_return);
        rl_login_code = findViewById(R.id.rl_login_code);
        img_code = findViewById(R.id.img_code);
        checkbox = findViewById(R.id.checkbox);
        tv_secret = findViewById(R.id.tv_secret);
        iv_look = findViewById(R.id.iv_look);
    }

    /**
     * Created while the activity is constructed, so it posts to the main thread's looper and
     * delayRun can touch views.
     */
    private Handler handler = new Handler();
    /**
     * Shows the captcha row and loads a fresh captcha image for the current phone text; it runs
     * two seconds after the last phone edit.
     */
    private Runnable delayRun = new Runnable() {
        @Override
        public void run() {
            rl_login_code.setVisibility(View.VISIBLE);
            String phone = RegistActivity.this.phone;
            String baseUrl = AppConst.BASE_URL + "code/getCode?loginName=" + phone;
            RequestOptions options = new RequestOptions()
                    .skipMemoryCache(true)//跳过内存缓存
                    .diskCacheStrategy(DiskCacheStrategy.NONE);
            Glide.with(RegistActivity.this).load(baseUrl).apply(options).into(img_code);
        }
    };

    @Override
    protected void initData() {
        MyTextUtils.setEditTextInhibitInputSpeChat(et_ps,0);
        et_phone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence arg0, int arg1, int arg2, int arg3) {

            }

            @Override
            public void onTextChanged(CharSequence arg0, int arg1, int arg2, int arg3) {

            }

            @Override
            public void afterTextChanged(Editable arg0) {
                // Removing the pending run before reposting means only the last edit within a
                // two-second gap triggers a fetch; typing digits half a second apart produces one
                // request, two seconds after the final digit.
                if (delayRun != null) {
                    //每次editText有变化的时候，则移除上次发出的延迟线程
                    handler.removeCallbacks(delayRun);
                }
                phone = arg0.toString();

                //延迟2秒后刷新验证码
                handler.postDelayed(delayRun, 2000);
            }

        });
    }

    /**
     * Returns true only for a string of ASCII letters and digits that has at least one of each:
     * "abc123" gives true, "abcdef" and "123456" stop at the first two branches with false, and
     * "abc12!" fails every pattern and gives false. An empty string matches none of the + patterns
     * and also gives false.
     */
    public boolean matchSymbol(String psw) {
        if (psw.matches("[A-Za-z]+")) {//纯字母
            return false;
        } else if (psw.matches("^\\d+$")) {//纯数字
            return false;
        } else if (psw.matches("[0-9A-Za-z]+")) {//字母和数字
            return true;
        } else {
            return false;
        }
    }
    /**
     * Grades a password and returns a message. A non-empty password outside 6 to 12 characters
     * gets the length message first; otherwise the checks run from weak to strong over letters,
     * digits and the symbols ~!@#$%^&*. For example "abc12!" passes the length check, matches none
     * of the single- or two-class patterns and reaches the last one, returning the strong message.
     * An empty string skips the length check and, because the digits-plus-symbols pattern uses *,
     * returns that branch's message.
     */
    public  String checkPassword(String psw) {
        if (psw != null && !"".equals(psw) && (psw.length() < 6 || psw.length() > 12)) {  //首先判断是否符合密码长度
            return "密码为 6-12 位字母、数字或英文字符!";
        } else if (psw.matches("[A-Za-z]+")) {//纯字母
            return "纯字母，弱,请重新输入";
        } else if (psw.matches("^\\d+$")) {//纯数字
            return "纯数字，弱,请重新输入";
        } else if (psw.matches("[~!@#$%^&*.]+")) {//纯符号
            return "纯字符，弱,请重新输入";
        } else if (psw.matches("[a-zA-Z~!@#$%^&*.]+")) {//字母加符号
            return "字母字符，中";
        } else if (psw.matches("[0-9A-Za-z]+")) {//字母和数字
            return "字母数字，中";
        } else if (psw.matches("[\\d~!@#$%^&*.]*")) {//数字加符号
            return "数字字符，中";
        } else if (psw.matches("[\\da-zA-Z~!@#$%^&*.]+")) {
            return "强";
        }else {
            return  "不知道是啥";
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Uses the trimmed field text rather than the watcher's field, so coming back to the
        // screen with a phone already typed shows a new captcha at once.
        String phone = et_phone.getText().toString().trim();
        if (!TextUtils.isEmpty(phone)) {
            rl_login_code.setVisibility(View.VISIBLE);
            String baseUrl = AppConst.BASE_URL + "code/getCode?loginName=" + phone;
            RequestOptions options = new RequestOptions()
                    .skipMemoryCache(true)//跳过内存缓存
                    .diskCacheStrategy(DiskCacheStrategy.NONE);
            Glide.with(RegistActivity.this).load(baseUrl).apply(options).into(img_code);
            // Clearing the entered code keeps an answer typed for the previous image from being
            // sent with the new one.
            et_code.setText("");
        }

    }

    @Override
    protected void onDestroy() {
        // Removing the pending run stops a debounced captcha load from firing after the activity
        // is destroyed.
        handler.removeCallbacks(delayRun);
        super.onDestroy();
    }

    @Override
    protected void initListener() {
        btn_next.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String phone = et_phone.getText().toString().trim();
                String password = et_ps.getText().toString().trim();
                // matchSymbol is evaluated here, but its result is only consulted after the empty
                // and length checks pass.
                boolean matchSymbol = matchSymbol(password);
                if(TextUtils.isEmpty(phone)) {
                    UIUtils.showToast("请输入手机号");
                    return;
                }

                // An invalid number returns here without a toast from this method.
                if (!CheckPhoneUtils.isMobileNO(phone)) {
                    return;
                }

                if (TextUtils.isEmpty(password)) {
                    UIUtils.showToast("密码不能为空");
                    return;
                }
                // Length is measured after trimming, so leading or trailing spaces don't count
                // toward the 6 to 12 limit.
                if(password.length() < 6 || password.length() > 12){
                    UIUtils.showToast("密码格式为6-12位字符，必须包含字母与数字");
                    return;
                }
                if (!matchSymbol) {
                    UIUtils.showToast("密码格式为6-12位字符，必须包含字母与数字");
                    return;
                }
                String code = et_code.getText().toString().trim();
                if (TextUtils.isEmpty(code)) {
                    UIUtils.showToast("请输入验证码");
                    return;
                }
                if (!checkbox.isChecked()) {
                    UIUtils.showToast("请同意隐私协议");
                    return;
                }
                // Phone and password are kept in AppConst statics before the request; only phone
                // and code go to the presenter.
                AppConst.USERNAME=phone;
                AppConst.PASSWORD=password;
                mPresenter.getCode(phone,code);

            }
        });

       tv_return.setOnClickListener(new View.OnClickListener() {
           @Override
           public void onClick(View v) {
               finish();
           }
       });
        // Tapping the image reloads the captcha for the watcher's phone text, which is how the
        // user asks for a new one.
        img_code.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String baseUrl = AppConst.BASE_URL + "code/getCode?loginName=" + phone;
                RequestOptions options = new RequestOptions()
                        .skipMemoryCache(true)//跳过内存缓存
                        .diskCacheStrategy(DiskCacheStrategy.NONE);
                Glide.with(RegistActivity.this).load(baseUrl).apply(options).into(img_code);
            }
        });
        tv_secret.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the privacy policy page in WebViewSystemActivity, passing its address and
                // title as extras.
                Intent intent = new Intent(RegistActivity.this, WebViewSystemActivity.class);
                intent.putExtra("url",  AppConst.DOMAIN_URL+ "/share/appRichText.html?configKey=nigger&type=0");
                intent.putExtra("title", "隐私政策");
                startActivity(intent);
            }
        });
        iv_look.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Going from visible to hidden restores the text class with the password
                // variation; going from hidden to visible switches to the visible-password type;
                // the icon swaps to match.
                if (showPassword) {
                    iv_look.setBackgroundResource(R.mipmap.un_display_ps_bg);
                    et_ps.setInputType(InputType.TYPE_CLASS_TEXT| InputType.TYPE_TEXT_VARIATION_PASSWORD);
                } else {
                    iv_look.setBackgroundResource(R.mipmap.display_ps_bg);
                    et_ps.setInputType(InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
                }
                showPassword = !showPassword;
            }
        });
    }

    @Override
    protected RegistPresenter createPresenter() {
        return new RegistPresenter(this);
    }

    /**
     * IRegistView callback that moves on to the message-code registration screen.
     */
    @Override
    public void regist() {
        startActivity(new Intent(RegistActivity.this, RegistActivity_messagecode.class));

    }

    /**
     * IRegistView callback that reloads the captcha image for the watcher's phone text, with the
     * same uncached request as the other loads.
     */
    @Override
    public void setCode() {
        String baseUrl = AppConst.BASE_URL + "code/getCode?loginName=" + phone;
        RequestOptions options = new RequestOptions()
                .skipMemoryCache(true)//跳过内存缓存
                .diskCacheStrategy(DiskCacheStrategy.NONE);
        Glide.with(RegistActivity.this).load(baseUrl).apply(options).into(img_code);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_regist;
    }
}
