/*
 * Binds the children of the fragment_otc_sign_group layout to typed final fields, including a
 * LottieAnimationView and a SmartRefreshLayout from outside libraries. An inflate overload builds
 * the tree, then bind walks sixteen required IDs in declaration order, and only a complete set
 * reaches the private constructor. The root must be a LinearLayout, which getRoot returns
 * unchanged. A binding never changes after construction, so a new view tree needs a fresh inflate
 * or bind call.
 */
package com.telredex.linker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.telredex.linker.R;

/**
 * Every field is final and assigned once in the private constructor, so an instance always
 * reflects the views found when bind ran.
 */
public final class FragmentOtcSignGroupBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView ivArrowLeft;

    @NonNull
    public final ImageView ivArrowRight;

    @NonNull
    public final ImageView ivComplete;

    @NonNull
    public final ImageView ivName;

    @NonNull
    public final LinearLayout ll;

    @NonNull
    public final LinearLayout llComplete;

    @NonNull
    public final LinearLayout llName;

    @NonNull
    public final LinearLayout llTop;

    /**
     * Declared as LottieAnimationView, so the element carrying lottie_likeanim must be that class
     * or a subclass for bind's assignment to succeed.
     */
    @NonNull
    public final LottieAnimationView lottieLikeanim;

    @NonNull
    public final RecyclerView rv;

    @NonNull
    public final SmartRefreshLayout sr;

    @NonNull
    public final TextView tvComplete;

    @NonNull
    public final TextView tvRemindAll;

    @NonNull
    public final TextView tvTime;

    @NonNull
    public final TextView tvUnvisitNum;

    @NonNull
    public final TextView tvVisitNum;

    private FragmentOtcSignGroupBinding(@NonNull LinearLayout rootView,
            @NonNull ImageView ivArrowLeft, @NonNull ImageView ivArrowRight,
            @NonNull ImageView ivComplete, @NonNull ImageView ivName, @NonNull LinearLayout ll,
            @NonNull LinearLayout llComplete, @NonNull LinearLayout llName,
            @NonNull LinearLayout llTop, @NonNull LottieAnimationView lottieLikeanim,
            @NonNull RecyclerView rv, @NonNull SmartRefreshLayout sr, @NonNull TextView tvComplete,
            @NonNull TextView tvRemindAll, @NonNull TextView tvTime,
            @NonNull TextView tvUnvisitNum, @NonNull TextView tvVisitNum) {
        this.rootView = rootView;
        this.ivArrowLeft = ivArrowLeft;
        this.ivArrowRight = ivArrowRight;
        this.ivComplete = ivComplete;
        this.ivName = ivName;
        this.ll = ll;
        this.llComplete = llComplete;
        this.llName = llName;
        this.llTop = llTop;
        this.lottieLikeanim = lottieLikeanim;
        this.rv = rv;
        this.sr = sr;
        this.tvComplete = tvComplete;
        this.tvRemindAll = tvRemindAll;
        this.tvTime = tvTime;
        this.tvUnvisitNum = tvUnvisitNum;
        this.tvVisitNum = tvVisitNum;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentOtcSignGroupBinding inflate(@NonNull LayoutInflater inflater) {
        // Overload without a parent; the returned root is left detached for the caller to place.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentOtcSignGroupBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // false is passed whatever attachToParent says. With true the inflater would return parent
        // instead of the layout root, and bind would then search and cast the wrong view.
        View root = inflater.inflate(R.layout.fragment_otc_sign_group, parent, false);
        if (attachToParent) {
            // Reached only when attachToParent is true; parent is dereferenced here, so that flag
            // needs a non-null parent.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentOtcSignGroupBinding bind(@NonNull View rootView) {
        int id;
        // Labelled block: any null lookup breaks out past the return, so control reaches the code
        // after the block only when a required view is absent.
        missingId: {
            id = R.id.iv_arrow_left;
            // findChildViewById is generic and its result is assigned to the declared type, so a
            // view of another class under this ID fails with ClassCastException rather than the
            // missing-view error.
            ImageView ivArrowLeft = ViewBindings.findChildViewById(rootView, id);
            if (ivArrowLeft == null) {
                break missingId;
            }

            id = R.id.iv_arrow_right;
            ImageView ivArrowRight = ViewBindings.findChildViewById(rootView, id);
            if (ivArrowRight == null) {
                break missingId;
            }

            id = R.id.iv_complete;
            ImageView ivComplete = ViewBindings.findChildViewById(rootView, id);
            if (ivComplete == null) {
                break missingId;
            }

            id = R.id.iv_name;
            ImageView ivName = ViewBindings.findChildViewById(rootView, id);
            if (ivName == null) {
                break missingId;
            }

            id = R.id.ll;
            LinearLayout ll = ViewBindings.findChildViewById(rootView, id);
            if (ll == null) {
                break missingId;
            }

            id = R.id.ll_complete;
            LinearLayout llComplete = ViewBindings.findChildViewById(rootView, id);
            if (llComplete == null) {
                break missingId;
            }

            id = R.id.ll_name;
            LinearLayout llName = ViewBindings.findChildViewById(rootView, id);
            if (llName == null) {
                break missingId;
            }

            id = R.id.ll_top;
            LinearLayout llTop = ViewBindings.findChildViewById(rootView, id);
            if (llTop == null) {
                break missingId;
            }

            id = R.id.lottie_likeanim;
            LottieAnimationView lottieLikeanim = ViewBindings.findChildViewById(rootView, id);
            if (lottieLikeanim == null) {
                break missingId;
            }

            id = R.id.rv;
            RecyclerView rv = ViewBindings.findChildViewById(rootView, id);
            if (rv == null) {
                break missingId;
            }

            id = R.id.sr;
            SmartRefreshLayout sr = ViewBindings.findChildViewById(rootView, id);
            if (sr == null) {
                break missingId;
            }

            id = R.id.tv_complete;
            TextView tvComplete = ViewBindings.findChildViewById(rootView, id);
            if (tvComplete == null) {
                break missingId;
            }

            id = R.id.tv_remind_all;
            TextView tvRemindAll = ViewBindings.findChildViewById(rootView, id);
            if (tvRemindAll == null) {
                break missingId;
            }

            id = R.id.tv_time;
            TextView tvTime = ViewBindings.findChildViewById(rootView, id);
            if (tvTime == null) {
                break missingId;
            }

            id = R.id.tv_unvisit_num;
            TextView tvUnvisitNum = ViewBindings.findChildViewById(rootView, id);
            if (tvUnvisitNum == null) {
                break missingId;
            }

            id = R.id.tv_visit_num;
            TextView tvVisitNum = ViewBindings.findChildViewById(rootView, id);
            if (tvVisitNum == null) {
                break missingId;
            }

            // All sixteen lookups have passed by now; the remaining failure is the LinearLayout
            // cast, which throws ClassCastException if the root is another type.
            return new FragmentOtcSignGroupBinding((LinearLayout) rootView, ivArrowLeft,
                    ivArrowRight, ivComplete, ivName, ll, llComplete, llName, llTop, lottieLikeanim,
                    rv, sr, tvComplete, tvRemindAll, tvTime, tvUnvisitNum, tvVisitNum);
        }
        // Example: with iv_arrow_left and iv_arrow_right present but iv_complete absent, the block
        // breaks at the third check. id then equals R.id.iv_complete, and getResourceName gives
        // its full name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        // Throwing instead of returning null means no caller ever holds this binding with an
        // absent view.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
