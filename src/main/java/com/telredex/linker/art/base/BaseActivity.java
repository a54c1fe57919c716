/*
 * Base for screens that take their layout from a ViewBinding class given as a type argument.
 * onCreate locks the screen to portrait, inflates the binding by reflection and sets it as the
 * content view. It then fetches the presenter, styles the status bar and registers on the event
 * bus if asked. initAny runs last, so subclasses can use vb and mPresenter there. onDestroy
 * dismisses the waiting dialog, unregisters from the event bus and ends the presenter's work.
 */
package com.telredex.linker.art.base;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import androidx.appcompat.app.AppCompatActivity;
import androidx.viewbinding.ViewBinding;

import com.gyf.immersionbar.ImmersionBar;
import com.telredex.linker.R;
import com.telredex.linker.art.mvp.BasePresenter;

import org.simple.eventbus.EventBus;

import java.lang.reflect.Method;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

/**
 * Base of the view-binding screens: inflates VB (the first type argument) as the content view,
 * takes its presenter from getPresenter and hands over to initAny.
 */
public abstract class BaseActivity<VB extends ViewBinding, P extends BasePresenter> extends AppCompatActivity {

    /**
     * vb is null when no ViewBinding type argument is found in the class chain, and then no
     * content view is set here.
     */
    protected VB vb;
    protected P mPresenter;
    protected Context mContext;
    protected Activity mActivity;
    /**
     * At most one waiting dialog exists at a time, because showing a new one hides the old one
     * first.
     */
    private Dialog mDialogWaiting;

    protected abstract P getPresenter();

    protected abstract void initAny();

    /** true: transparent status bar with dark icons, the layout draws under it */
    protected boolean statusTransparent() {
        return false;
    }

    /** true: white status bar with dark icons */
    protected boolean statusWhite() {
        return false;
    }

    /** true: the screen's @Subscriber methods (AndroidEventBus) receive events while it lives */
    protected boolean useEventBus() {
        return false;
    }

    public VB binding() {
        return vb;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = this;
        mActivity = this;
        // If the orientation request throws, the error is ignored so the screen still opens.
        try {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        } catch (Exception ignored) {
        }
        vb = inflateBinding(getLayoutInflater());
        if (vb != null) {
            setContentView(vb.getRoot());
        }
        // The presenter is fetched after the content view is set, so getPresenter may already use
        // vb.
        mPresenter = getPresenter();
        // The transparent style wins over the white one, and if both return false the status bar
        // is left as the theme sets it.
        initStatus();
        // useEventBus is asked again in onDestroy, so it must give the same answer both times or
        // registration and unregistration will not pair.
        if (useEventBus()) {
            EventBus.getDefault().register(this);
        }
        initAny();
    }

    private void initStatus() {
        if (statusTransparent()) {
            ImmersionBar.with(this).transparentStatusBar().statusBarDarkFont(true).init();
        } else if (statusWhite()) {
            ImmersionBar.with(this).statusBarColor(android.R.color.white).statusBarDarkFont(true)
                    .fitsSystemWindows(true).init();
        }
    }

    /** The title-coloured status bar with light icons. */
    protected void setStatus() {
        // This class never calls setStatus; subclasses call it themselves.
        ImmersionBar.with(this).statusBarColor(R.color.defult_color).statusBarDarkFont(false)
                .fitsSystemWindows(true).init();
    }

    @SuppressWarnings("unchecked")
    private VB inflateBinding(LayoutInflater inflater) {
        // Climbs from the runtime class toward Object, and the first generic superclass with a
        // ViewBinding class argument wins. For example, X extends
        // BaseActivity<ActivityLoginBinding, P> yields ActivityLoginBinding, and its static
        // inflate(LayoutInflater) is called with no receiver. A subclass of X also works because
        // the loop keeps climbing. Type variables are not Class instances and are skipped.
        Class<?> c = getClass();
        while (c != null && c != Object.class) {
            Type t = c.getGenericSuperclass();
            if (t instanceof ParameterizedType) {
                for (Type arg : ((ParameterizedType) t).getActualTypeArguments()) {
                    if (arg instanceof Class && ViewBinding.class.isAssignableFrom((Class<?>) arg)) {
                        try {
                            Method m = ((Class<?>) arg).getMethod("inflate", LayoutInflater.class);
                            return (VB) m.invoke(null, inflater);
                        } catch (Exception e) {
                            // A binding type that is found but cannot be inflated fails onCreate
                            // instead of leaving a blank screen.
                            throw new RuntimeException("cannot inflate " + arg, e);
                        }
                    }
                }
            }
            c = c.getSuperclass();
        }
        return null;
    }

    /**
     * Shows the waiting dialog; cancelable lets Back close it.
     */
    public void showWaitingDialog(boolean cancelable) {
        // Hiding first means repeated calls never leave an earlier dialog showing with no
        // reference to it.
        hideWaitingDialog();
        // Showing a dialog on an activity that is already finishing is skipped.
        if (isFinishing()) {
            return;
        }
        mDialogWaiting = new Dialog(this, R.style.new_circle_progress);
        // Inflating with a null parent means the root's layout parameters from the XML are not
        // applied.
        View v = LayoutInflater.from(this).inflate(R.layout.dialog_waiting, null);
        v.setBackgroundColor(Color.TRANSPARENT);
        mDialogWaiting.setContentView(v);
        mDialogWaiting.setCancelable(cancelable);
        mDialogWaiting.setCanceledOnTouchOutside(false);
        mDialogWaiting.show();
        
    }

    public void hideWaitingDialog() {
        if (mDialogWaiting != null) {
            if (mDialogWaiting.isShowing()) {
                mDialogWaiting.dismiss();
            }
            mDialogWaiting = null;
        }
    }

    public void openKeyBoard(EditText editText) {
        editText.setFocusable(true);
        editText.setFocusableInTouchMode(true);
        editText.requestFocus();
        // The 200 ms delay gives the focus request time to take effect before the keyboard is
        // asked for. The cursor is then moved to the end of the text.
        editText.postDelayed(() -> {
            InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            if (imm != null) {
                imm.showSoftInput(editText, 0);
            }
            editText.setSelection(editText.getText().length());
        }, 200);
    }

    public static void hideKeyboard(View v) {
        try {
            InputMethodManager imm = (InputMethodManager) v.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
            // Any failure here, such as a view with no window, is printed rather than thrown.
            imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onDestroy() {
        // The dialog is dismissed before super.onDestroy so it does not outlive the activity's
        // window.
        hideWaitingDialog();
        if (useEventBus()) {
            EventBus.getDefault().unregister(this);
        }
        if (mPresenter != null) {
            // Disposes the presenter's pending subscriptions so they no longer call back into this
            // destroyed screen.
            mPresenter.onDestroy();
        }
        super.onDestroy();
    }
}
