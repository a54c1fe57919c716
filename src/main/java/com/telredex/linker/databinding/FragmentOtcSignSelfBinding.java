/*
 * Binds the children of the fragment_otc_sign_self_ layout to typed final fields. Callers get an
 * instance from inflate, which builds the tree and forwards to bind, or they call bind directly on
 * an existing root. Bind checks thirteen required IDs one after another and builds the object only
 * when all are present. The root must be a LinearLayout, and getRoot hands that same view back;
 * there are no nested bindings, so each field is a plain view reference.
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

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.telredex.linker.R;

/**
 * Immutable once built: the thirteen view fields and the root are final and set only by the
 * private constructor.
 */
public final class FragmentOtcSignSelfBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView ivArrowLeft;

    @NonNull
    public final ImageView ivArrowRight;

    @NonNull
    public final ImageView ivComplete;

    @NonNull
    public final ImageView ivOrg;

    @NonNull
    public final LinearLayout ll;

    @NonNull
    public final LinearLayout llComplete;

    @NonNull
    public final LinearLayout llOrg;

    @NonNull
    public final RecyclerView rv;

    @NonNull
    public final SmartRefreshLayout sr;

    @NonNull
    public final TextView tvComplete;

    @NonNull
    public final TextView tvTime;

    @NonNull
    public final TextView tvUnvisitNum;

    @NonNull
    public final TextView tvVisitNum;

    /**
     * Private, so instances come only from bind, which passes it nothing but non-null views.
     */
    private FragmentOtcSignSelfBinding(@NonNull LinearLayout rootView,
            @NonNull ImageView ivArrowLeft, @NonNull ImageView ivArrowRight,
            @NonNull ImageView ivComplete, @NonNull ImageView ivOrg, @NonNull LinearLayout ll,
            @NonNull LinearLayout llComplete, @NonNull LinearLayout llOrg,
            @NonNull RecyclerView rv, @NonNull SmartRefreshLayout sr, @NonNull TextView tvComplete,
            @NonNull TextView tvTime, @NonNull TextView tvUnvisitNum,
            @NonNull TextView tvVisitNum) {
        this.rootView = rootView;
        this.ivArrowLeft = ivArrowLeft;
        this.ivArrowRight = ivArrowRight;
        this.ivComplete = ivComplete;
        this.ivOrg = ivOrg;
        this.ll = ll;
        this.llComplete = llComplete;
        this.llOrg = llOrg;
        this.rv = rv;
        this.sr = sr;
        this.tvComplete = tvComplete;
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
    public static FragmentOtcSignSelfBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with a null parent and no attaching, so the root stays detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentOtcSignSelfBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The view returned here is what bind later casts to LinearLayout, so the top element of
        // this layout must be one.
        View root = inflater.inflate(R.layout.fragment_otc_sign_self_, parent, false);
        // Attaching is done here rather than inside inflate so that the call above still returns
        // the layout root; parent must be non-null on this path.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentOtcSignSelfBinding bind(@NonNull View rootView) {
        int id;
        // The order of checks decides which ID is reported when several are missing, because the
        // first null leaves the block at once.
        missingId: {
            id = R.id.iv_arrow_left;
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

            // Example: if both iv_org and ll_org were absent, the error names iv_org, since its
            // check comes first and nothing after the break runs.
            id = R.id.iv_org;
            ImageView ivOrg = ViewBindings.findChildViewById(rootView, id);
            if (ivOrg == null) {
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

            id = R.id.ll_org;
            LinearLayout llOrg = ViewBindings.findChildViewById(rootView, id);
            if (llOrg == null) {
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

            // Reached only with all thirteen views in hand; the constructor stores them as given.
            return new FragmentOtcSignSelfBinding((LinearLayout) rootView, ivArrowLeft,
                    ivArrowRight, ivComplete, ivOrg, ll, llComplete, llOrg, rv, sr, tvComplete,
                    tvTime, tvUnvisitNum, tvVisitNum);
        }
        // id here is always one of the R.id constants assigned above, so getResourceName has a
        // real entry to resolve into the message text.
        String missingId = rootView.getResources().getResourceName(id);
        // concat appends the resolved name to the fixed prefix, giving a message that names the
        // exact layout child that failed.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
