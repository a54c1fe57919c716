/*
 * Base for fragments that inflate a ViewBinding class given as a type argument. onAttach keeps the
 * context and activity, and onCreate registers on the event bus if asked. onCreateView inflates
 * the binding by reflection without attaching it to the container. onViewCreated fetches the
 * presenter and then calls initAny. onDestroyView dismisses the waiting dialog, and onDestroy
 * unregisters and ends the presenter's work. The two setData methods are empty hooks for
 * subclasses.
 */
package com.telredex.linker.art.base;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.viewbinding.ViewBinding;

import com.telredex.linker.R;
import com.telredex.linker.art.mvp.BasePresenter;

import org.simple.eventbus.EventBus;

import java.lang.reflect.Method;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

/**
 * Base of the view-binding fragments: inflates VB (the first type argument), takes its presenter
 * from getPresenter and hands over to initAny once the view exists.
 */
public abstract class BaseFragment<VB extends ViewBinding, P extends BasePresenter> extends Fragment {

    /**
     * vb is reassigned on every onCreateView, so it always holds the binding of the latest view.
     */
    public VB vb;
    /**
     * mPresenter is assigned again in every onViewCreated, so each new view calls getPresenter
     * once more.
     */
    protected P mPresenter;
    protected Context mContext;
    /**
     * mActivity stays null if the fragment is attached to a context that is not an Activity.
     */
    protected Activity mActivity;
    private Dialog mDialogWaiting;

    protected abstract P getPresenter();

    protected abstract void initAny();

    /** true: the screen's @Subscriber methods (AndroidEventBus) receive events while it lives */
    protected boolean useEventBus() {
        return false;
    }

    /** Data handed in by the hosting screen; fragments that take data override it. */
    public void setData(Object data) {
    }

    /** Asks the page to reload its data (e.g. when its tab is selected). */
    public void setData() {
    }

    public VB binding() {
        return vb;
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        mContext = context;
        if (context instanceof Activity) {
            mActivity = (Activity) context;
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registering in onCreate pairs with unregistering in onDestroy, so the subscription lasts
        // across view recreation.
        if (useEventBus()) {
            EventBus.getDefault().register(this);
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        vb = inflateBinding(inflater, container);
        // Without a binding type, the fragment falls back to Fragment's own view creation.
        return vb != null ? vb.getRoot() : super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The presenter and initAny come after the view exists, so both can use vb.
        mPresenter = getPresenter();
        initAny();
    }

    @SuppressWarnings("unchecked")
    private VB inflateBinding(LayoutInflater inflater, ViewGroup container) {
        // The search works as in BaseActivity, but uses the three-argument inflate with
        // attachToParent false, because the fragment manager adds the returned view to the
        // container itself.
        Class<?> c = getClass();
        while (c != null && c != Object.class) {
            Type t = c.getGenericSuperclass();
            if (t instanceof ParameterizedType) {
                for (Type arg : ((ParameterizedType) t).getActualTypeArguments()) {
                    if (arg instanceof Class && ViewBinding.class.isAssignableFrom((Class<?>) arg)) {
                        try {
                            Method m = ((Class<?>) arg).getMethod("inflate", LayoutInflater.class, ViewGroup.class, boolean.class);
                            return (VB) m.invoke(null, inflater, container, false);
                        } catch (Exception e) {
                            throw new RuntimeException("cannot inflate " + arg, e);
                        }
                    }
                }
            }
            c = c.getSuperclass();
        }
        return null;
    }

    public void showWaitingDialog(boolean cancelable) {
        // Passing no tip leaves the layout's own text unchanged.
        showWaitingDialog("", cancelable);
    }

    /**
     * Shows the waiting dialog with an optional tip; cancelable lets Back close it.
     */
    public void showWaitingDialog(String tip, boolean cancelable) {
        hideWaitingDialog();
        Activity activity = getActivity();
        // A detached fragment has no activity, so nothing is shown.
        if (activity == null || activity.isFinishing()) {
            return;
        }
        mDialogWaiting = new Dialog(activity, R.style.new_circle_progress);
        View v = LayoutInflater.from(activity).inflate(R.layout.dialog_waiting, null);
        v.setBackgroundColor(Color.TRANSPARENT);
        // The tip replaces the text of the first TextView found in the layout.
        if (!TextUtils.isEmpty(tip) && v instanceof ViewGroup) {
            TextView tv = findText((ViewGroup) v);
            if (tv != null) {
                tv.setText(tip);
            }
        }
        mDialogWaiting.setContentView(v);
        mDialogWaiting.setCancelable(cancelable);
        mDialogWaiting.setCanceledOnTouchOutside(false);
        mDialogWaiting.show();
        
    }

    /**
     * Searches depth first, in child order. For example, with children [ProgressBar,
     * FrameLayout[TextView A], TextView B], A is returned because the FrameLayout is searched
     * before B is reached.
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

    @Override
    public void onDestroyView() {
        // The dialog belongs to the view, so it is dismissed along with it.
        hideWaitingDialog();
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        if (useEventBus()) {
            // This pairs with the register call in onCreate.
            EventBus.getDefault().unregister(this);
        }
        if (mPresenter != null) {
            mPresenter.onDestroy();
        }
        super.onDestroy();
    }
}
