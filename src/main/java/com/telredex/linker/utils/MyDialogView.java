/*
 * Builds the app's modal dialogs from fixed layouts, using either the CustomDialog library
 * (inflate a layout, then wire its views in a callback) or XPopup. Each CustomDialog-based method
 * looks up the button and message views by id and fills in text. Its click handlers call the
 * caller's listener when it is non-null and then dismiss the dialog. The edit dialog differs: its
 * confirm button hands the dialog to the listener instead of dismissing it. Callers reach every
 * method through one lazily created shared instance, which holds no other state.
 */
package com.telredex.linker.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.text.Html;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.Gravity;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;

import com.kongzue.dialog.util.BaseDialog;
import com.kongzue.dialog.v3.CustomDialog;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopup.interfaces.OnCancelListener;
import com.lxj.xpopup.interfaces.OnInputConfirmListener;
import com.telredex.linker.R;
import com.telredex.linker.config.AppConst;
import com.telredex.linker.functional.WebViewBaseActivity;
import com.telredex.linker.functional.dialog.CustomInputPopup;
import com.telredex.linker.myInterface.OnConfirmCheckListener;
import com.telredex.linker.myInterface.OnConfirmDataDialogListener;
import com.telredex.linker.myInterface.OnConfirmListener;

public class MyDialogView {
    private MyDialogView() {
    }

    /**
     * Double-checked locking: the first unsynchronized test skips the lock once the instance
     * exists. The second test, inside the lock, stops two threads that both saw null from each
     * creating an object. This relies on the field being volatile.
     */
    public static MyDialogView getInstance() {
        if (instance == null) {
            synchronized (MyDialogView.class) {
                if (instance == null) {
                    instance = new MyDialogView();
                }
            }
        }
        return instance;
    }

    /**
     * Volatile so that a thread reading a non-null value also sees a fully constructed object.
     * Declaring it below the method is fine, since a static field is visible throughout the class.
     */
    private static volatile MyDialogView instance = null;

    //普通消息提示
    public void showConfirmDialog(AppCompatActivity context, String message, OnConfirmListener onConfirmListener) {
        // Shortcut with a default confirm label, cancelable by back or outside touch, and no
        // cancel callback, so the left button only dismisses.
        showConfirmDialog(context, message, "确定", true, onConfirmListener, null);
    }

    //普通消息提示
    public void showConfirmDialog(AppCompatActivity context, String message, String btnConfirmText, boolean isCancelable, OnConfirmListener onConfirmListener, OnConfirmListener onCancelListener) {
        // The callback runs once dialog_message_common is inflated, with view12 as its root;
        // setCancelable is applied afterwards to the dialog that show returns.
        CustomDialog.show(context, R.layout.dialog_message_common, (dialog, view12) -> {
            TextView tv_right = view12.findViewById(R.id.tv_right);
            TextView tv_left = view12.findViewById(R.id.tv_left);
            TextView tv_message = view12.findViewById(R.id.tv_message);
            // Only the right button's label is replaced; the left button keeps the text defined in
            // the layout.
            tv_right.setText(btnConfirmText);
            tv_message.setText(message);
            tv_left.setOnClickListener(v -> {
                if (onCancelListener != null) {
                    onCancelListener.onConfirm();
                }
                // Dismissal comes after the listener, so a listener that opens another dialog does
                // so while this one is still showing.
                dialog.doDismiss();
            });
            tv_right.setOnClickListener(v -> {
                if (onConfirmListener != null) {
                    onConfirmListener.onConfirm();
                }
                dialog.doDismiss();
            });
        }).setCancelable(isCancelable);
    }

    //普通消息提示
    public void showConfirmDialog(AppCompatActivity context, String message, String btnConfirmText, String btnCancelText, boolean isCancelable, OnConfirmListener onConfirmListener, OnConfirmListener onCancelListener) {
        // Uses the same layout and the same call-then-dismiss wiring as the overload above, but
        // the caller supplies both button labels.
        CustomDialog.show(context, R.layout.dialog_message_common, (dialog, view12) -> {
            TextView tv_right = view12.findViewById(R.id.tv_right);
            TextView tv_left = view12.findViewById(R.id.tv_left);
            TextView tv_message = view12.findViewById(R.id.tv_message);
            tv_right.setText(btnCancelText);
            tv_left.setText(btnConfirmText);
            tv_message.setText(message);
            tv_left.setOnClickListener(v -> {
                if (onCancelListener != null) {
                    onCancelListener.onConfirm();
                }
                dialog.doDismiss();
            });
            tv_right.setOnClickListener(v -> {
                if (onConfirmListener != null) {
                    onConfirmListener.onConfirm();
                }
                dialog.doDismiss();
            });
        }).setCancelable(isCancelable);
    }

    //编辑数据
    public void showEditDialog(AppCompatActivity context, String title, String hintStr, String contentStr, OnConfirmDataDialogListener onConfirmListener) {
        // Shortcut with a default confirm label, cancelable, and no cancel callback.
        showEditDialog(context, title, hintStr, contentStr, "确认", true, onConfirmListener, null);
    }

    //编辑数据
    public void showEditDialog(AppCompatActivity context, String title, String hintStr, String contentStr, String btnConfirmText, boolean isCancelable, OnConfirmDataDialogListener onConfirmListener, OnConfirmListener onCancelListener) {
        CustomDialog.show(context, R.layout.dialog_edit_common_title, (dialog, view12) -> {
            TextView tv_right = view12.findViewById(R.id.tv_right);
            TextView tv_left = view12.findViewById(R.id.tv_left);
            TextView tv_title = view12.findViewById(R.id.tv_title);
            EditText et_content = view12.findViewById(R.id.et_content);
            tv_right.setText(btnConfirmText);
            tv_title.setText(title);
            // Hint and prefilled text are applied only when non-empty, so null or "" leaves the
            // layout's own defaults in place.
            if (!TextUtils.isEmpty(hintStr)) {
                et_content.setHint(hintStr);
            }
            if (!TextUtils.isEmpty(contentStr)) {
                et_content.setText(contentStr);
                // Puts the caret after the prefilled text, so typing appends instead of inserting
                // at the start.
                et_content.setSelection(contentStr.length());
            }
            tv_left.setOnClickListener(v -> {
                if (onCancelListener != null) {
                    onCancelListener.onConfirm();
                }
                dialog.doDismiss();
            });
            // Unlike the other dialogs, confirming does not dismiss. The listener receives the
            // dialog and decides when to close it, for example after checking the input. With a
            // null listener the button does nothing and the dialog stays open.
            tv_right.setOnClickListener(v -> {
                if (onConfirmListener != null) {
                    // Leading and trailing whitespace is trimmed, so input of only spaces reaches
                    // the listener as an empty string.
                    String content = et_content.getText().toString().trim();
                    onConfirmListener.onConfirm(content, dialog);
                }
            });
        }).setCancelable(isCancelable);
    }

    //仅提示
    public void showTipDialog(Context context, String message, OnConfirmListener onConfirmListener) {
        // Centres the message text.
        showTipDialog(context, message, Gravity.CENTER, onConfirmListener);
    }

    //仅提示
    public void showTipDialog(Context context, String message, int gravity, OnConfirmListener onConfirmListener) {
        // CustomDialog needs an AppCompatActivity. Any other context, such as an application
        // context, falls back to a toast of the message, and in that case the listener is never
        // called.
        if (!(context instanceof AppCompatActivity)) {
            UIUtils.showToast(message);
        } else {
            // No setCancelable call here, so back and outside-touch behaviour stays at
            // CustomDialog's default.
            CustomDialog.show((AppCompatActivity) context, R.layout.dialog_message_common, (dialog, view12) -> {
                TextView tv_right = view12.findViewById(R.id.tv_right);
                TextView tv_left = view12.findViewById(R.id.tv_left);
                // Hiding the left button turns the two-button layout into a single-button notice.
                tv_left.setVisibility(View.GONE);

                TextView tv_message = view12.findViewById(R.id.tv_message);
                tv_message.setGravity(gravity);

                tv_right.setText("确认");
                tv_message.setText(message);
                tv_left.setOnClickListener(v -> {
                    dialog.doDismiss();
                });
                tv_right.setOnClickListener(v -> {
                    if (onConfirmListener != null) {
                        onConfirmListener.onConfirm();
                    }
                    dialog.doDismiss();
                });
            });
        }
    }

    //小字提示
    public void showTipDialogSmall(Context context, String message, OnConfirmListener onConfirmListener) {
        if (!(context instanceof AppCompatActivity)) {
            UIUtils.showToast(message);
        } else {
            CustomDialog.show((AppCompatActivity) context, R.layout.dialog_message_common, (dialog, view12) -> {
                TextView tv_right = view12.findViewById(R.id.tv_right);
                TextView tv_left = view12.findViewById(R.id.tv_left);
                tv_left.setVisibility(View.GONE);

                TextView tv_message = view12.findViewById(R.id.tv_message);
                // The one-argument setTextSize uses scaled pixels, so the message is 13sp. Start
                // alignment and line spacing of 1.5px extra with a 2x multiplier suit longer
                // explanatory text.
                tv_message.setTextSize(13);
                tv_message.setGravity(Gravity.START);
                tv_message.setLineSpacing(1.5f, 2f);

                tv_right.setText("我知道了");
                tv_message.setText(message);
                tv_left.setOnClickListener(v -> {
                    dialog.doDismiss();
                });
                tv_right.setOnClickListener(v -> {
                    if (onConfirmListener != null) {
                        onConfirmListener.onConfirm();
                    }
                    dialog.doDismiss();
                });
            });
        }
    }

    //仅提示
    public BaseDialog showTipDialog(AppCompatActivity context, String message, String btnConfirmText, boolean isCancelable, OnConfirmListener onConfirmListener) {
        // The created dialog is kept and returned, so the caller can dismiss or adjust it later;
        // the void overloads give no such handle.
        CustomDialog customDialog = CustomDialog.show(context, R.layout.dialog_message_common, (dialog, view12) -> {
            TextView tv_right = view12.findViewById(R.id.tv_right);
            TextView tv_left = view12.findViewById(R.id.tv_left);
            tv_left.setVisibility(View.GONE);

            TextView tv_message = view12.findViewById(R.id.tv_message);
            tv_right.setText(btnConfirmText);
            tv_message.setText(message);
            tv_left.setOnClickListener(v -> {
                dialog.doDismiss();
            });
            tv_right.setOnClickListener(v -> {
                if (onConfirmListener != null) {
                    onConfirmListener.onConfirm();
                }
                dialog.doDismiss();
            });
        });
        customDialog.setCancelable(isCancelable);
        return customDialog;
    }

    //选择框
    public void showCheckDialog(AppCompatActivity context, String message, boolean isShowCheckBox, OnConfirmCheckListener onConfirmCheckListener, OnConfirmListener onSoftTipListener) {
        // The checkbox state is read only when the right button is pressed and passed to the
        // listener as a boolean. The whole checkbox row is shown or hidden by isShowCheckBox.
        CustomDialog.show(context, R.layout.dialog_message_check, (dialog, view12) -> {
            TextView tv_right = view12.findViewById(R.id.tv_right);
            TextView tv_left = view12.findViewById(R.id.tv_left);
            TextView tv_message = view12.findViewById(R.id.tv_message);
            TextView tv_tip = view12.findViewById(R.id.tv_tip);
            TextView tv_soft_tip = view12.findViewById(R.id.tv_soft_tip);
            CheckBox checkBox = view12.findViewById(R.id.cb);
            View ll_check = view12.findViewById(R.id.ll_check);
            // Html.fromHtml renders the font tag, so the trailing phrase is drawn in a link
            // colour. It is only styled text; taps are handled by the whole view.
            tv_soft_tip.setText(Html.fromHtml("或GPS定位未及时更新，请刷新或到空旷的地方重试 <font color='#2290FF'>点击查看当前位置</font>"));
            // The right button gets a fixed action label, and the left button only dismisses.
            tv_right.setText("强制签出");
            tv_message.setText(message);
            tv_left.setOnClickListener(v -> {
                dialog.doDismiss();
            });
            tv_right.setOnClickListener(v -> {
                if (onConfirmCheckListener != null) {
                    onConfirmCheckListener.onConfirm(checkBox.isChecked());
                }
                dialog.doDismiss();
            });
            if (isShowCheckBox) {
                ll_check.setVisibility(View.VISIBLE);
            } else {
                ll_check.setVisibility(View.GONE);
            }
            // Without a soft-tip listener the hint line is hidden. With one, tapping it calls the
            // listener but leaves the dialog open.
            if (onSoftTipListener != null) {
                tv_soft_tip.setVisibility(View.VISIBLE);
                tv_soft_tip.setOnClickListener(v -> {
                    onSoftTipListener.onConfirm();
                });
            } else {
                tv_soft_tip.setVisibility(View.GONE);
            }
            // tv_tip follows the checkbox: shown while checked, hidden while unchecked. Before the
            // first toggle its visibility comes from the layout.
            checkBox.setOnCheckedChangeListener((compoundButton, isCheck) -> {
                if (isCheck) {
                    tv_tip.setVisibility(View.VISIBLE);
                } else {
                    tv_tip.setVisibility(View.GONE);
                }
            });
        }).setCancelable(true);
    }

    //选择框
    public void showCheckDialog(AppCompatActivity context, String message, boolean isShowCheckBox, OnConfirmCheckListener onConfirmCheckListener) {
        // Lighter variant on a simpler layout with no soft tip, no extra tip line and no label
        // overrides; both buttons dismiss.
        CustomDialog.show(context, R.layout.dialog_message_check_simple, (dialog, view12) -> {
            TextView tv_right = view12.findViewById(R.id.tv_right);
            TextView tv_left = view12.findViewById(R.id.tv_left);
            TextView tv_message = view12.findViewById(R.id.tv_message);
            CheckBox checkBox = view12.findViewById(R.id.cb);
            View ll_check = view12.findViewById(R.id.ll_check);
            tv_message.setText(message);
            tv_left.setOnClickListener(v -> {
                dialog.doDismiss();
            });
            tv_right.setOnClickListener(v -> {
                if (onConfirmCheckListener != null) {
                    onConfirmCheckListener.onConfirm(checkBox.isChecked());
                }
                dialog.doDismiss();
            });
            if (isShowCheckBox) {
                ll_check.setVisibility(View.VISIBLE);
            } else {
                ll_check.setVisibility(View.GONE);
            }
        }).setCancelable(true);
    }

    //协议弹。。。
    public void showAgreementConfirmDialog(AppCompatActivity context, OnConfirmListener onConfirmListener) {
        // Agreement prompt whose message holds two tappable document titles. Only the right button
        // reports agreement through the listener; the left button and outside taps just close.
        CustomDialog.show(context, R.layout.dialog_message_common_title, (dialog, view12) -> {
            TextView tv_right = view12.findViewById(R.id.tv_right);
            TextView tv_left = view12.findViewById(R.id.tv_left);
            TextView tv_message = view12.findViewById(R.id.tv_message);

            tv_right.setText("同意并继续");
            tv_left.setText("取消");
            SpannableStringBuilder spannableStr = new SpannableStringBuilder();
            String resT1 = "请阅读并同意《Linker服务协议》、《隐私协议》";
            spannableStr.append(resT1);

            // The span offsets below are worked out by hand against resT1. The prefix before the
            // first title is 6 characters and res1 is 12, so the first span covers 6 to 18. One
            // separator character is skipped, and res3 (6 characters) covers 19 to 25, the end of
            // the string. Editing any of these texts means recomputing the offsets, or the links
            // land on the wrong characters.
            String res1 = "《Linker服务协议》";
            String res3 = "《隐私协议》";

            // Each span opens WebViewBaseActivity with the page address in the "url" extra and a
            // screen title in "title". updateDrawState draws the linked text in the accent colour
            // with no underline.
            ClickableSpan clickableSpan1 = new ClickableSpan() {
                @Override
                public void onClick(@NonNull View view) {
                    Intent intent1 = new Intent(context, WebViewBaseActivity.class)
                            .putExtra("url", AppConst.DOMAIN_URL + "/share/appRichText.html?configKey=protocol&type=0").putExtra("title", "服务协议");
                    context.startActivity(intent1);
                }

                @Override
                public void updateDrawState(@NonNull TextPaint ds) {
                    ds.setColor(Color.parseColor("#05BA9A"));
                    ds.setUnderlineText(false);
                }
            };
            ClickableSpan clickableSpan2 = new ClickableSpan() {
                @Override
                public void onClick(@NonNull View view) {
                    Intent intent1 = new Intent(context, WebViewBaseActivity.class)
                            .putExtra("url", AppConst.DOMAIN_URL + "/share/appRichText.html?configKey=nigger&type=0").putExtra("title", "隐私政策");
                    context.startActivity(intent1);
                }

                @Override
                public void updateDrawState(@NonNull TextPaint ds) {
                    ds.setColor(Color.parseColor("#05BA9A"));
                    ds.setUnderlineText(false);
                }
            };
            // 第二段跳过中间的“、”
            spannableStr.setSpan(clickableSpan1, 6, 6 + res1.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
            spannableStr.setSpan(clickableSpan2, 6 + res1.length() + 1, 6 + res1.length() + 1 + res3.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
            // The spans take effect only after a LinkMovementMethod is set on the view; a plain
            // setText alone would show coloured but untappable text.
            tv_message.setText(spannableStr);
            //设置可点击文本响应事件
            tv_message.setMovementMethod(LinkMovementMethod.getInstance());
            //设置点击后的文本背景为透明色
            tv_message.setHighlightColor(Color.parseColor("#00FFFFFF"));

            tv_left.setOnClickListener(v -> {
                dialog.doDismiss();
            });
            tv_right.setOnClickListener(v -> {
                if (onConfirmListener != null) {
                    onConfirmListener.onConfirm();
                }
                dialog.doDismiss();
            });
        }).setCancelable(true);
    }

    //协议弹。。。
    public void showAgreementConfirmDialog2(AppCompatActivity context, OnConfirmListener onConfirmListener) {
        // Same prompt, labels and buttons as the method above, but with plain text, so the
        // document titles cannot be tapped.
        CustomDialog.show(context, R.layout.dialog_message_common_title, (dialog, view12) -> {
            TextView tv_right = view12.findViewById(R.id.tv_right);
            TextView tv_left = view12.findViewById(R.id.tv_left);
            TextView tv_message = view12.findViewById(R.id.tv_message);

            tv_right.setText("同意并继续");
            tv_left.setText("取消");

            tv_message.setText("请阅读并同意《Linker服务协议》、《隐私政策》");
            tv_left.setOnClickListener(v -> {
                dialog.doDismiss();
            });
            tv_right.setOnClickListener(v -> {
                if (onConfirmListener != null) {
                    onConfirmListener.onConfirm();
                }
                dialog.doDismiss();
            });
        }).setCancelable(true);
    }

    //选择框 - 3btn
    public void showThreeBtnDialog(AppCompatActivity context, String message, boolean isCancelable, OnConfirmListener btnOneListener, OnConfirmListener btnTowListener, OnConfirmListener closeListener) {
        // Three exits, two buttons and a close icon, each call their own listener when present and
        // then dismiss. isCancelable decides whether back or outside touch also closes the dialog,
        // and that path calls none of the listeners.
        CustomDialog.show(context, R.layout.dialog_message_common2, (dialog, view12) -> {
            TextView tv_title = view12.findViewById(R.id.tv_title);
            TextView tv_message = view12.findViewById(R.id.tv_message);
            TextView tv_btn_one = view12.findViewById(R.id.tv_btn_one);
            TextView tv_btn_two = view12.findViewById(R.id.tv_btn_two);
            ImageView iv_close = view12.findViewById(R.id.iv_close);
            tv_message.setText(message);
            tv_btn_one.setOnClickListener(v -> {
                if (btnOneListener != null) {
                    btnOneListener.onConfirm();
                }
                dialog.doDismiss();
            });
            tv_btn_two.setOnClickListener(v -> {
                if (btnTowListener != null) {
                    btnTowListener.onConfirm();
                }
                dialog.doDismiss();
            });
            iv_close.setOnClickListener(v -> {
                if (closeListener != null) {
                    closeListener.onConfirm();
                }
                dialog.doDismiss();
            });
        }).setCancelable(isCancelable);
    }

    public BasePopupView showInputDialog(Context context, CharSequence title, CharSequence content, OnInputConfirmListener onInputConfirmListener, OnCancelListener onCancelListener) {
        // XPopup path: the custom input popup owns its layout and reports confirm and cancel
        // through the given listeners. isDestroyOnDismiss releases the popup when it closes, so
        // each call builds a fresh one. The returned view lets the caller dismiss it.
        return new XPopup.Builder(context)
                .isDestroyOnDismiss(true)
                .asCustom(new CustomInputPopup(context, title, content, onInputConfirmListener, onCancelListener)).show();
    }

    //通用提示信息
    public BasePopupView showXConfirmDialog(Context context, String message, String btnCancelText, String btnConfirmText, com.lxj.xpopup.interfaces.OnConfirmListener listener) {
        // Returns null and shows nothing when the context is not an Activity, so callers must
        // allow for a null result.
        if (!(context instanceof Activity)) return null;

        // Passes no title and no cancel callback, and false keeps the cancel button visible. The
        // custom layout replaces XPopup's default confirm layout.
        return new XPopup.Builder(context).isDestroyOnDismiss(true).asConfirm(null, message,
                btnCancelText, btnConfirmText, listener, null, false, R.layout.dialog_message_common_title2)
                .show();
    }
}
