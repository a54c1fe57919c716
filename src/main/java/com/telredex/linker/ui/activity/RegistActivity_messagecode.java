/*
 * Six one-character boxes gather the code. Typing into any box except the last moves focus to the
 * next one. The next button joins the trimmed contents of the boxes and passes them to the
 * presenter together with the stored phone and password. regist, the view callback, finishes this
 * screen, while tv_return closes it without registering.
 */
package com.telredex.linker.ui.activity;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.telredex.linker.R;
import com.telredex.linker.config.AppConst;
import com.telredex.linker.ui.base.activity.BaseActivity;
import com.telredex.linker.ui.view.IRegist_MessagecodeView;
import com.telredex.linker.utils.UIUtils;
import com.telredex.linker.utils.presenter.Regist_MessagecodePresenter;

/**
 * Second registration step: the six digits of the SMS code sent to the phone that RegistActivity
 * kept in AppConst.USERNAME, registered with the password kept in AppConst.PASSWORD.
 */
public class RegistActivity_messagecode extends BaseActivity<IRegist_MessagecodeView, Regist_MessagecodePresenter> implements IRegist_MessagecodeView {
    /**
     * The array order sets both the order in which the digits are joined and the order in which
     * focus moves.
     */
    private EditText[] digits;
    private Button btn_next;
    private TextView tv_return, tv_username;

    @Override
    protected void initView() {
        digits = new EditText[]{findViewById(R.id.main_one), findViewById(R.id.main_two), findViewById(R.id.main_three),
                findViewById(R.id.main_four), findViewById(R.id.main_five), findViewById(R.id.main_six)};
        btn_next = findViewById(R.id.btn_next);
        tv_return = findViewById(R.id.tv_return);
        tv_username = findViewById(R.id.tv_username);
    }

    @Override
    protected void initData() {
        tv_username.setText(AppConst.USERNAME);
        // A typed digit moves the cursor to the next box.
        for (int i = 0; i < digits.length - 1; i++) {
            // The loop stops before the last box because it has no box after it. Each listener
            // captures its own neighbour through this local variable.
            EditText next = digits[i + 1];
            digits[i].addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                }

                @Override
                public void afterTextChanged(Editable s) {
                    // Only a non-empty box advances focus; deleting a digit does not move focus
                    // back.
                    if (s.length() > 0) {
                        next.requestFocus();
                    }
                }
            });
        }
    }

    @Override
    protected void initListener() {
        btn_next.setOnClickListener(v -> {
            StringBuilder code = new StringBuilder();
            for (EditText digit : digits) {
                // Trimming drops spaces, so a box holding only whitespace adds nothing to the
                // code.
                code.append(digit.getText().toString().trim());
            }
            // With fewer than six characters in total, for example five filled boxes and one
            // blank, the prompt is shown and nothing is sent.
            if (TextUtils.isEmpty(code) || code.length() < digits.length) {
                UIUtils.showToast("请输入验证码");
                return;
            }
            // The stored phone and password are read at click time, not when the screen opens.
            mPresenter.regist(AppConst.USERNAME, AppConst.PASSWORD, code.toString());
        });
        tv_return.setOnClickListener(v -> finish());
    }

    @Override
    protected Regist_MessagecodePresenter createPresenter() {
        // The presenter receives this activity as its view.
        return new Regist_MessagecodePresenter(this);
    }

    /** Registered: back to where registration began. */
    @Override
    public void regist() {
        // Finishing returns to the screen below in the back stack.
        finish();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_regist_messagecode;
    }
}
