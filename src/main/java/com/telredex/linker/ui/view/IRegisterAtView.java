/*
 * Exposes the phone, password, nickname and verify-code inputs and the send-code button so callers
 * read widgets directly.
 */
package com.telredex.linker.ui.view;

import android.widget.Button;
import android.widget.EditText;

public interface IRegisterAtView {
    EditText getEtPhone();

    EditText getEtPwd();

    EditText getEtNickName();

    EditText getEtVerifyCode();

    Button getBtnSendCode();
}
