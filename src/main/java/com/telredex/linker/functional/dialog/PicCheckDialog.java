/*
 * Shows a centered slider-puzzle captcha popup: on creation it fetches a background image and a
 * puzzle piece as Base64, and the user drags a SeekBar to move the piece over the background. When
 * the finger lifts, the piece offset is AES-encrypted with the secret key from the last fetch and
 * sent back with the token for checking. The key and token written by getCaptchaPic are shared
 * state that the touch handler and checkCaptchaPic read, so a check only makes sense after a fetch
 * has succeeded. A passing check hands an encrypted token-plus-offset string to the
 * OnInputConfirmListener, while a failed check or a check error fetches a fresh puzzle.
 */
package com.telredex.linker.functional.dialog;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.widget.SeekBar;

import com.baidu.idl.face.platform.utils.Base64Utils;
import com.lxj.xpopup.animator.PopupAnimator;
import com.lxj.xpopup.core.CenterPopupView;
import com.lxj.xpopup.interfaces.OnInputConfirmListener;
import com.telredex.linker.R;
import com.telredex.linker.art.base.BaseActivity;
import com.telredex.linker.art.mvp.IView;
import com.telredex.linker.config.AppConst;
import com.telredex.linker.databinding.DialogCheckPicBinding;
import com.telredex.linker.rxhttpCusAbout.error.OnError;
import com.telredex.linker.utils.AESUtil;
import com.telredex.linker.utils.Tip;
import com.telredex.linker.utils.UIUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

import rxhttp.RxHttp;

public class PicCheckDialog extends CenterPopupView {

    /**
     * Bound in onCreate, and every listener and response callback reads it, so none of them may
     * run before onCreate.
     */
    private DialogCheckPicBinding binding;
    private Context mContext;
    /**
     * Sent as clientUid in both the fetch request and the check request.
     */
    private String phone;
    OnInputConfirmListener inputConfirmListener;
    /**
     * Token and key from the latest successful fetch response; each such response overwrites both
     * before the images are decoded.
     */
    private String picToken;
    private String picSecretKey;

    /**
     * Kept so that onDismiss can cancel requests that are still in flight.
     */
    private Disposable captchaDisposable, checkDisposable;
    /**
     * Recomputed on every finger release and passed to the listener only when the server reports a
     * pass.
     */
    private String sendCodeEncryptionStr;

    /**
     * Leaves phone and the listener unset, so a passing check has no listener to notify.
     */
    public PicCheckDialog(Context context) {
        super(context);
        mContext = context;
    }

    public PicCheckDialog(Context context,String phone,OnInputConfirmListener inputConfirmListener) {
        super(context);
        mContext = context;
        this.phone = phone;
        this.inputConfirmListener = inputConfirmListener;
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.dialog_check_pic;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        // The binding must exist before the fetch starts, because the fetch response writes images
        // and slider state into it.
        binding = DialogCheckPicBinding.bind(getPopupImplView());
        getCaptchaPic();
        initListener();
    }

    private void initListener(){
        binding.ivCloseVerifyPic.setOnClickListener(v -> {
            dismiss();
        });

        binding.ivReset.setOnClickListener(v -> {
            getCaptchaPic();
        });

        // Progress runs from 0 to 10000 and is scaled by 0.0001 into a 0–1 fraction of the track,
        // so progress 2500 moves the piece to 0.25.
        binding.seekBar.setMax(10000);
        binding.seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                binding.verifyNetPicView.setMove(progress * 0.0001d);
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });

        // Returning false leaves the event to the SeekBar itself, so dragging keeps working while
        // the release also triggers the check.
        binding.seekBar.setOnTouchListener((v, event) -> {
            // 手指松开 进行二次验证
            if (MotionEvent.ACTION_UP == event.getAction()){
                // The request carries the view's own offset, not the raw SeekBar progress.
                int moveX = binding.verifyNetPicView.getMoveX();
                Map<String,Object> params = new HashMap<>();
                params.put("clientUid",phone);
                params.put("type","blockPuzzle");
                params.put("token",picToken);
                params.put("secretKey",picSecretKey);

                // y is fixed at 5; with moveX 120 the plaintext is {"x":120,"y":5}.
                String paramsJson = "{\"x\":"+moveX+",\"y\":5}";
                // Computed before the request is sent, so it is ready as soon as a passing
                // response arrives.
                sendCodeEncryptionStr = getSendCodeEncryptionStr(picSecretKey, picToken, moveX);
                String encrypt = null;
                try {
                    encrypt = AESUtil.aesEncrypt(paramsJson, picSecretKey);
                }catch (Exception e){
                }
                // If encryption throws, pointJson is left out of the parameters and the request is
                // still sent.
                if(encrypt != null){
                    params.put("pointJson",encrypt);
                }
                checkCaptchaPic(params);
            }
            return false;
        });
    }

    /**
     * 获取验证码
     */
    public void getCaptchaPic(){
        showLoading();
        // A positive code counts as failure: the message, if any, is shown and the popup closes
        // instead of offering a retry.
        captchaDisposable = RxHttp.get(AppConst.BASE_URL + "task/api/task/office/officeUserTreeNode")
                .add("type", "blockPuzzle")
                .add("clientUid",phone)
                .asBaseBean(String.class)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(s -> {
                    hideLoading();
                    JSONObject json = new JSONObject(s);
                    if(json.optInt("code") > 0){
                        String msg = json.optString("msg");
                        if(!TextUtils.isEmpty(msg)){
                            UIUtils.showToast(msg);
                        }
                        dismiss();
                        return;
                    }
                    // Re-enables the slider, which a passing check disables.
                    binding.seekBar.setEnabled(true);
                    String secretKey = json.optString("secretKey");
                    picSecretKey = json.optString("secretKey");
                    picToken = json.optString("token");
                    String originalImageBase64 = json.optString("originalImageBase64");
                    String jigsawImageBase64 = json.optString("jigsawImageBase64");

                    Bitmap iconBitmap = null;
                    Bitmap iconBitmap2 = null;
                    if (!TextUtils.isEmpty(originalImageBase64)) {
                        // For a data URI such as data:image/png;base64,<payload>, only the part
                        // after the comma is decoded; a plain Base64 string is decoded as it is.
                        if (originalImageBase64.contains("data:image")){
                            iconBitmap = base64ToBitmap(originalImageBase64.split(",")[1]);
                        }else{
                            iconBitmap = base64ToBitmap(originalImageBase64);
                        }
                    }
                    if (!TextUtils.isEmpty(jigsawImageBase64)) {
                        if (jigsawImageBase64.contains("data:image")){
                            iconBitmap2 = base64ToBitmap(jigsawImageBase64.split(",")[1]);
                        }else{
                            iconBitmap2 = base64ToBitmap(jigsawImageBase64);
                        }
                    }
                    // If either image fails to decode, the old images and slider position stay on
                    // screen, although the token and key have already been replaced.
                    if (iconBitmap == null || iconBitmap2 == null) {
                        return;
                    }
                    binding.verifyNetPicView.setImageBitmap(iconBitmap);
                    binding.verifyNetPicView.setImageBitmap2(iconBitmap2);
                    // Resetting progress to 0 also moves the piece back to the left edge through
                    // the change listener before the view redraws.
                    binding.seekBar.setProgress(0);
                    binding.verifyNetPicView.setReDraw();
                },(OnError) error -> {
                    hideLoading();
                    Tip.show(error.getErrorMsg());
                });
    }

    public void checkCaptchaPic(Map<String,Object> params){
        showLoading();
        checkDisposable = RxHttp.get(AppConst.BASE_URL + "task/api/task/office/officeUserTreeNode")
                .addAll(params)
                .asBaseBean(String.class)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(s -> {
                    hideLoading();
                    JSONObject json = new JSONObject(s);
                    // Positive code: a new puzzle is requested first, and the message is shown
                    // after that.
                    if(json.optInt("code") > 0){
                        String msg = json.optString("msg");
                        getCaptchaPic();
                        if(!TextUtils.isEmpty(msg)){
                            UIUtils.showToast(msg);
                        }
                        return;
                    }
                    // A missing result field reads as false, which leads to the retry branch
                    // below.
                    boolean result = json.optBoolean("result");
                    if(result){
                        binding.seekBar.setEnabled(false);
                        // When a listener is set, it receives the encrypted string and the dialog
                        // closes.
                        if(inputConfirmListener != null){
                            inputConfirmListener.onConfirm(sendCodeEncryptionStr);
                            dismiss();
                        }
                    }else{
                        UIUtils.showToast("验证失败，请重试");
                        getCaptchaPic();
                    }
                },(OnError) error -> {
                    hideLoading();
                    // On error a fresh puzzle is fetched as well, so the next attempt uses a new
                    // token.
                    getCaptchaPic();
                    Tip.show(error.getErrorMsg());
                });
    }

    @Override
    protected int getPopupHeight() {
        return 0;
    }

    @Override
    protected int getPopupWidth() {
        return 0;
    }

    @Override
    protected void onDismiss() {
        super.onDismiss();
        // Cancelling both subscriptions stops late responses from updating views or calling the
        // listener after the popup has closed.
        if(captchaDisposable != null && !captchaDisposable.isDisposed()){
            captchaDisposable.dispose();
        }

        if(checkDisposable != null && !checkDisposable.isDisposed()){
            checkDisposable.dispose();
        }
    }

    @Override
    protected int getMaxWidth() {
        return super.getMaxWidth();
    }

    @Override
    protected int getMaxHeight() {
        return super.getMaxHeight();
    }

    @Override
    protected PopupAnimator getPopupAnimator() {
        return super.getPopupAnimator();
    }

    /**
     * Loading is shown only when the hosting Context implements IView; otherwise the call does
     * nothing.
     */
    public void showLoading(){
        if(mContext instanceof IView){
            ((IView) mContext).showLoading();
        }
    }

    /**
     * Hiding only happens when the Context is a BaseActivity.
     */
    public void hideLoading(){
        if(mContext instanceof  BaseActivity){
            ((IView) mContext).hideLoading();
        }
    }

    /**
     * 验证码加密字符串
     * @param secretKey 密钥
     * @param pointJson 验证码 token
     * @param moveX 滑块移动距离
     * @return 加密后的字符串，失败时为空字符串
     */
    private String getSendCodeEncryptionStr(String secretKey, String pointJson, int moveX) {
        // The caller passes picToken as pointJson, so for moveX 120 the plaintext is
        // <token>---{"x":120,"y":5}, which is encrypted with the puzzle key. Any exception yields
        // an empty string, and the listener then receives that empty string.
        try {
            // 加密前的数据
            String data = String.format("%s---{\"x\":%d,\"y\":5}", pointJson, moveX);
            // 加密后字符串
            return AESUtil.aesEncrypt(data, secretKey);
        } catch (Exception ignored) {
        }
        return "";
    }

    /**
     * 根据base64获取Bitmap
     */
    private Bitmap base64ToBitmap(String base64) {
        // decodeByteArray returns null when the bytes are not a decodable image, and getCaptchaPic
        // treats a null result as a failed fetch.
        byte[] decode = Base64Utils.decode(base64,2);
        return BitmapFactory.decodeByteArray(decode, 0, decode.length);
    }
}
