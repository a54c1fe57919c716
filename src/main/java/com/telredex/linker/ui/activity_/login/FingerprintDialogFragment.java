/*
 * Shows a fingerprint prompt as a dialog that authenticates through FingerprintManager with a
 * cipher supplied by the host activity, and reports success back to that activity. setCipher must
 * be called before the dialog resumes, because onResume starts authentication with whatever cipher
 * is held at that moment. onPause and the cancel button stop it through the same
 * CancellationSignal. A self-cancel flag keeps the error that our own cancellation produces from
 * being shown as a failure.
 */
package com.telredex.linker.ui.activity_.login;

import android.content.Context;
import android.hardware.fingerprint.FingerprintManager;
import android.os.Bundle;
import android.os.CancellationSignal;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.DialogFragment;

import com.telredex.linker.R;

import javax.crypto.Cipher;

public class FingerprintDialogFragment extends DialogFragment {
    private FingerprintManager fingerprintManager;
    private CancellationSignal mCancellationSignal;
    /**
     * Cleared in startListening and set in stopListening; cancelling makes the system report an
     * error callback, which this flag lets the callback ignore.
     */
    private boolean isSelfCancelled;
    /**
     * Host activity, cast in onAttach; attaching to any other activity type throws
     * ClassCastException.
     */
    private LoginActivity_new mActivity;
    private Cipher mCipher;
    private TextView errorMsg;

    public void setCipher(Cipher cipher){
        mCipher = cipher;
    }


    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        mActivity = (LoginActivity_new) getActivity();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        fingerprintManager = (FingerprintManager) getContext().getSystemService(Context.FINGERPRINT_SERVICE); //获取系统服务
        setStyle(DialogFragment.STYLE_NORMAL, android.R.style.Theme_Material_Light_Dialog);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // 引入UI布局
        View view = inflater.inflate(R.layout.fingerprint_dialog, container, false);
        errorMsg = view.findViewById(R.id.error_msg);
        TextView cancel = view.findViewById(R.id.cancel);
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
                // stopListening nulls the signal after cancelling, so a second call from onPause
                // does nothing.
                stopListening();
            }
        });
        return view;
    }


    @Override
    public void onResume() {
        super.onResume();
        // Each resume starts a new authentication with a fresh CancellationSignal, so scanning
        // resumes after the dialog returns from the background.
        startListening(mCipher);
    }

    @Override
    public void onPause() {
        super.onPause();
        stopListening();
    }

    private void startListening(Cipher cipher) {
        isSelfCancelled = false;
        mCancellationSignal = new CancellationSignal();
        // The call returns at once; results arrive later through the callback below.
        fingerprintManager.authenticate(new FingerprintManager.CryptoObject(cipher), mCancellationSignal, 0, new FingerprintManager.AuthenticationCallback() {
            @Override
            public void onAuthenticationError(int errorCode, CharSequence errString) {
                if (!isSelfCancelled) {
                    errorMsg.setText(errString);
                    // Only lockout closes the dialog; any other error just shows its text and
                    // leaves the dialog open.
                    if (errorCode == FingerprintManager.FINGERPRINT_ERROR_LOCKOUT) {
                        Toast.makeText(mActivity,errString,Toast.LENGTH_SHORT).show();
                        dismiss();
                    }
                }
            }

            @Override
            public void onAuthenticationHelp(int helpCode, CharSequence helpString) {
                errorMsg.setText(helpString);
            }

            @Override
            public void onAuthenticationSucceeded(FingerprintManager.AuthenticationResult result) {
                Toast.makeText(mActivity,"指纹认证成功",Toast.LENGTH_SHORT).show();
                // Success hands control to the host activity; the dialog is not dismissed here.
                mActivity.onAuthenticated();
            }

            @Override
            public void onAuthenticationFailed() {
              // A non-matching finger only updates the message; the sensor keeps listening.
              errorMsg.setText("指纹认证失败，请再试一次");
            }
        }, null); //异步
    }

    private void stopListening() {
        if (mCancellationSignal != null) {
            mCancellationSignal.cancel();
            mCancellationSignal = null;
            // Set after cancelling so the error callback caused by this cancel is ignored.
            isSelfCancelled = true;
        }
    }
}
