/*
 * Password-change screen: it prefills the old password from the "pw" intent extra, checks the new
 * and confirmation entries locally, and only then passes old and new passwords to the presenter.
 * The presenter answers through handleMessage, where what == 1 reports success and restarts the
 * app at the login screen in a fresh task. showLoading is shown before the request is sent.
 */
package com.telredex.linker.ui.activity;

import android.content.Intent;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;

import com.telredex.linker.art.base.BaseActivity;
import com.telredex.linker.art.mvp.IView;
import com.telredex.linker.art.mvp.Message;
import com.telredex.linker.databinding.ActivityChangePsBinding;
import com.telredex.linker.functional.main.LinkerLoginActivity;
import com.telredex.linker.ui.presenter.ChangePsPresenter;
import com.telredex.linker.utils.UIUtils;

import java.util.Objects;

public class ChangepsActivity extends BaseActivity<ActivityChangePsBinding, ChangePsPresenter> implements IView {
    @Override
    protected void initAny() {
        // getStringExtra yields null when the extra is absent; TextUtils.isEmpty treats null as
        // empty, so the old-password field then stays blank.
        String pw = getIntent().getStringExtra("pw");
        vb.includeTitle.tvTitle.setText("修改密码");
        vb.includeTitle.ivBack.setOnClickListener(v -> finish());
        if (!TextUtils.isEmpty(pw)) {
            vb.etOldPs.setText(pw);
            // With the old password already filled, focus jumps straight to the new-password
            // field.
            vb.etNewPs.requestFocus();
        }
        vb.includeTitle.ivRight.setVisibility(View.GONE);
        vb.includeTitle.tvRight.setVisibility(View.VISIBLE);
        vb.includeTitle.tvRight.setText("确定");
        vb.includeTitle.tvRight.setTextColor(Color.parseColor("#05BA9A"));
        // The right-hand title text acts as the confirm button for the whole check-and-submit
        // flow.
        vb.includeTitle.tvRight.setOnClickListener(v -> {
            changePassword();
        });
    }

    @Override
    protected ChangePsPresenter getPresenter() {
        return new ChangePsPresenter();
    }

    private void changePassword() {
        hideKeyboard(vb.etNewPs);
        // Values are trimmed, so " abc12 " counts as the 5 characters "abc12" in the length check
        // below.
        String oldPs = Objects.requireNonNull(vb.etOldPs.getText()).toString().trim();
        String newPs = Objects.requireNonNull(vb.etNewPs.getText()).toString().trim();
        String surePs = Objects.requireNonNull(vb.etSurePs.getText()).toString().trim();
        // matchSymbol("") returns true because neither regex matches an empty string, so the empty
        // checks below are what reject blank input.
        boolean one = matchSymbol(newPs);
        matchSymbol(surePs);
        if (TextUtils.isEmpty(newPs)) {
            UIUtils.showToast("密码格式为6-12位字符，必须包含字母与数字");
            return;
        }
        if (TextUtils.isEmpty(surePs)) {
            UIUtils.showToast("密码格式为6-12位字符，必须包含字母与数字");
            return;
        }
        // The allowed length range is 6 to 12 inclusive: "abc12" (5) and "abcdef1234567" (13) are
        // refused.
        if (newPs.length() < 6 || newPs.length() > 12) {
            UIUtils.showToast("密码格式为6-12位字符，必须包含字母与数字");
            return;
        }
        if (surePs.length() < 6 || surePs.length() > 12) {
            UIUtils.showToast("密码格式为6-12位字符，必须包含字母与数字");
            return;
        }
        // Only all-letter or all-digit entries fail here: "abcdef" is refused, while "abc123" and
        // "abc!!!" pass.
        if (one) {
            if (!newPs.equals(surePs)) {
                UIUtils.showToast("两次密码输入不一致");
                return;
            }
            showLoading();
            // The old password is not checked locally and may be empty; its validity is left to
            // the presenter.
            mPresenter.changePw(Message.obtain(this), oldPs, newPs);

        } else {
            UIUtils.showToast("密码格式为6-12位字符，必须包含字母与数字");
            return;
        }

    }

    @Override
    public void showMessage(String message) {

    }

    @Override
    public void showLoading() {
        showWaitingDialog(true);
    }

    @Override
    public void hideLoading() {
        hideWaitingDialog();
    }

    @Override
    public void handleMessage(Message message) {

        switch (message.what) {
            case 1: //成功
                UIUtils.showToast("修改密码成功，请重新登陆");
                Intent intent = new Intent(this, LinkerLoginActivity.class);
                // Clearing the task drops this screen and everything below it, so Back cannot
                // return here after the password changes.
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                startActivity(intent);
                break;
        }

    }

    //密码既不能是纯字母，也不能是纯数字
    public boolean matchSymbol(String str) {
        // String.matches needs the whole string to match, so "Ab1" is not counted as letters only.
        boolean one = str.matches("[A-Za-z]+"); //判断是不是纯字母
        boolean two = str.matches("^\\d+$");  //判断是不是纯数字
        if (one) {
            return false;
        }
        if (two) {
            return false;
        }
        return true;
    }


    /**
     * Tests run in order and the first match wins: "abc!@#" gives the letters-and-symbols result,
     * and "abc123!" fails every narrower pattern before matching zt, giving the strong result.
     */
    public String checkPassword(String passwordStr) {  // 判断字母数字符号的强弱
        String regexZ = "^\\d+$";//数字
        String regexS = "[A-Za-z]+";//字母
        String regexT = "[~!@#$%^&*.]+";//特殊符号
        String regexZT = "[0-9A-Za-z]+";//字母、数字
        String regexST = "[a-zA-Z~!@#$%^&*.]+";//字母、特殊
        String regexZS = "[\\d~!@#$%^&*.]*";//数字、特殊
        String zt = "[\\da-zA-Z~!@#$%^&*.]+";//字母、特殊、数字
        if (passwordStr != null && !"".equals(passwordStr) && (passwordStr.length() < 6 || passwordStr.length() > 12)) {
            return "密码为 6-12 位字母、数字或英文字符!";
        } else if (passwordStr.matches(regexS)) {
            return "纯字母，弱,请重新输入";
        } else if (passwordStr.matches(regexZ)) {
            return "纯数字，弱,请重新输入";
        } else if (passwordStr.matches(regexT)) {
            return "纯字符，弱,请重新输入";
        } else if (passwordStr.matches(regexST)) {
            return "字母字符，中";
        } else if (passwordStr.matches(regexZT)) {
            return "字母数字，中";
        } else if (passwordStr.matches(regexZS)) {
            return "数字字符，中";
        } else if (passwordStr.matches(zt)) {
            return "强";
        }
        // Reached when a character outside the listed sets appears, for example "abc def" with its
        // inner space.
        return "不知道是啥";
    }
}
