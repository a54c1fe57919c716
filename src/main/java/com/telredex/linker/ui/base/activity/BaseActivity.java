/*
 * Shared base of activities driven by a layout id and a BasePresenter. When the app status is
 * STATUS_RECYCLE, onCreate sends the user back to the launcher screen. Otherwise it creates and
 * attaches the presenter, locks portrait, sets the layout, finds the common title views, lays the
 * content under a transparent status bar and registers with EventBus if useEventBus says so. It
 * then calls initView, initData and initListener in that order. onDestroy undoes the registration,
 * detaches the presenter and closes the waiting dialog, and the remaining members help with
 * dialogs, the keyboard and the status bar.
 */
package com.telredex.linker.ui.base.activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.telredex.linker.R;
import com.telredex.linker.config.AppStatus;
import com.telredex.linker.config.AppStatusManager;
import com.telredex.linker.ui.base.Presenter.BasePresenter;

import org.simple.eventbus.EventBus;

/**
 * Base of the older layout-id screens: sets the layout from getLayoutId, finds the common title
 * views, attaches the presenter from createPresenter, then runs initView, initData and
 * initListener.
 */
public abstract class BaseActivity<V, T extends BasePresenter<V>> extends AppCompatActivity {

    protected Context mContext;
    /**
     * Made by createPresenter in onCreate and detached in onDestroy. It is null when
     * createPresenter returns null or the screen was restarted from the launcher.
     */
    protected T mPresenter;

    /**
     * These title fields are found by id after setContentView. Each is null when the screen's
     * layout has no view with that id, so subclasses check before use.
     */
    public View rl_title;
    /** The title bar, the same view as rl_title. */
    public View title;
    public View view;
    public ImageView iv_back;
    public TextView tv_title;
    public TextView tv_right;
    public ImageView iv_left_to_right;
    public ImageView iv_left_to_tv_right;
    public ImageView iv_right;
    public TextView tv_unread;
    public CheckBox ck_title;
    public View v_center;
    public TextView tv_title_left;
    public View v_title_left;
    public TextView tv_title_right;
    public View v_title_right;

    /**
     * At most one waiting dialog is referenced here, because showWaitingDialog drops the previous
     * one first.
     */
    private Dialog mDialogWaiting;

    protected abstract T createPresenter();

    protected abstract int getLayoutId();

    protected abstract void initView();

    protected abstract void initData();

    protected abstract void initListener();

    /** true: white title bar with dark status bar icons */
    protected boolean openWhiteTitle() {
        return false;
    }

    /** true: the screen's @Subscriber methods (AndroidEventBus) receive events while it lives */
    protected boolean useEventBus() {
        return false;
    }

    @SuppressWarnings("unchecked")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = this;
        // The process was recreated by the system: start again from the launcher (splash) screen.
        if (AppStatusManager.getInstance().getAppStatus() == AppStatus.STATUS_RECYCLE) {
            Intent launch = getPackageManager().getLaunchIntentForPackage(getPackageName());
            if (launch != null) {
                startActivity(launch);
            }
            finish();
            return;
        }
        mPresenter = createPresenter();
        if (mPresenter != null) {
            // Attached before setContentView and the init calls, so initView and initData can
            // already use the presenter.
            mPresenter.attachView((V) this);
        }
        try {
            // Any exception from the orientation request is ignored, so the screen still builds.
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        } catch (Exception ignored) {
        }
        setContentView(getLayoutId());
        initBaseView();
        initBaseData();
        // Registration comes before the init methods so that events sent while they run are
        // received. onDestroy must see the same useEventBus value to unregister.
        if (useEventBus()) {
            EventBus.getDefault().register(this);
        }
        initView();
        initData();
        initListener();
    }

    private void initBaseView() {
        rl_title = findViewById(R.id.rl_title);
        title = rl_title;
        view = findViewById(R.id.view);
        iv_back = findViewById(R.id.iv_back);
        tv_title = findViewById(R.id.tv_title);
        tv_right = findViewById(R.id.tv_right);
        iv_left_to_right = findViewById(R.id.iv_left_to_right);
        iv_left_to_tv_right = findViewById(R.id.iv_left_to_tv_right);
        iv_right = findViewById(R.id.iv_right);
        tv_unread = findViewById(R.id.tv_unread);
        ck_title = findViewById(R.id.ck_title);
        v_center = findViewById(R.id.v_center);
        tv_title_left = findViewById(R.id.tv_title_left);
        v_title_left = findViewById(R.id.v_title_left);
        tv_title_right = findViewById(R.id.tv_title_right);
        v_title_right = findViewById(R.id.v_title_right);
    }

    private void initBaseData() {
        View decorView = getWindow().getDecorView();
        // The content is laid out under the status bar, which is made transparent, so the title
        // image or colour shows behind it.
        decorView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
        getWindow().setStatusBarColor(Color.TRANSPARENT);
        if (rl_title != null) {
            if (openWhiteTitle()) {
                rl_title.setBackgroundColor(Color.WHITE);
                // This call replaces all flags, so LAYOUT_STABLE is dropped and dark status bar
                // icons are added for the white bar.
                decorView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
            } else {
                rl_title.setBackgroundResource(R.mipmap.title);
            }
            // The back button gets its finish handler only when the layout also has rl_title.
            if (iv_back != null) {
                iv_back.setOnClickListener(v -> finish());
            }
        }
    }

    /** Called back with the server path of a file uploaded for this screen (see PhotoUtils). */
    public void getUploadFileInfo(String name, String path, int requestCode) {
    }

    public void jumpToActivity(Class<?> activity) {
        startActivity(new Intent(this, activity));
    }

    public void showWaitingDialog(String tip) {
        hideWaitingDialog();
        // A closing screen gets no new dialog; the old one was already hidden above.
        if (isFinishing()) {
            return;
        }
        mDialogWaiting = new Dialog(this, R.style.new_circle_progress);
        View v = LayoutInflater.from(this).inflate(R.layout.dialog_waiting, null);
        v.setBackgroundColor(Color.TRANSPARENT);
        // An empty or null tip keeps the dialog layout's own text. Otherwise the first TextView
        // found is given the tip.
        if (!TextUtils.isEmpty(tip) && v instanceof ViewGroup) {
            TextView tv = findText((ViewGroup) v);
            if (tv != null) {
                tv.setText(tip);
            }
        }
        mDialogWaiting.setContentView(v);
        mDialogWaiting.setCancelable(false);
        mDialogWaiting.show();
        
    }

    /**
     * Searches depth-first in child order, so a TextView child wins over views nested in any later
     * sibling. Returns null if the tree has none.
     */
    private static TextView findText(ViewGroup group) {
        for (int i = 0; i < group.getChildCount(); i++) {
            View child = group.getChildAt(i);
            if (child instanceof TextView) {
                return (TextView) child;
            }
            if (child instanceof ViewGroup) {
                TextView tv = findText((ViewGroup) child);
                if (tv != null) {
                    return tv;
                }
            }
        }
        return null;
    }

    public void hideWaitingDialog() {
        if (mDialogWaiting != null) {
            if (mDialogWaiting.isShowing()) {
                mDialogWaiting.dismiss();
            }
            mDialogWaiting = null;
        }
    }

    public void setAndroidNativeLightStatusBar(Activity activity, boolean dark) {
        View decorView = activity.getWindow().getDecorView();
        // True gives dark icons for light bars; false restores the stable full-screen layout that
        // onCreate sets.
        if (dark) {
            decorView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
        } else {
            decorView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        }
    }

    public void openKeyBoard(EditText editText) {
        editText.setFocusable(true);
        editText.setFocusableInTouchMode(true);
        editText.requestFocus();
        // The keyboard is asked for 200 ms after the focus request, and the cursor is then put at
        // the end of the text.
        editText.postDelayed(() -> {
            InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            if (imm != null) {
                imm.showSoftInput(editText, 0);
            }
            editText.setSelection(editText.getText().length());
        }, 200);
    }

    /** Paints the status bar in the given colour and lets the content lie below it. */
    public static void setStatusBarColor(Activity activity, int statusColor) {
        Window window = activity.getWindow();
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(statusColor);
        // VISIBLE clears the full-screen layout flags set in initBaseData.
        window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_VISIBLE);
    }

    public static void hideKeyboard(View v) {
        try {
            // Any exception here is printed and the keyboard stays as it was.
            InputMethodManager imm = (InputMethodManager) v.getContext().getSystemService(Activity.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (useEventBus()) {
            EventBus.getDefault().unregister(this);
        }
        if (mPresenter != null) {
            mPresenter.detachView();
        }
        // The dialog is closed here so it does not outlive the destroyed window.
        hideWaitingDialog();
    }
}
