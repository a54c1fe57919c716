/*
 * Holds typed references to the views of the activity_add_authorize_z layout, so callers can reach
 * them without doing their own id lookups. Either inflate overload builds the view tree and hands
 * its root to bind. bind looks up sixteen child views by id in a fixed order and fails on the
 * first one that is absent. The private constructor only stores what bind found, so every instance
 * has all fields non-null and tied to one root.
 */
package com.telredex.linker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telredex.linker.R;

public final class ActivityAddAuthorizeZBinding implements ViewBinding {
    /**
     * Kept private and exposed through getRoot; it is the same object bind received, after the
     * cast to LinearLayout.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final CheckBox cbAll;

    @NonNull
    public final EditText etRemarks;

    @NonNull
    public final ImageView ivRight;

    @NonNull
    public final ImageView ivRight2;

    @NonNull
    public final ImageView ivRightKf;

    @NonNull
    public final RelativeLayout rlKf;

    @NonNull
    public final RelativeLayout rlTjr;

    @NonNull
    public final RelativeLayout rlUser;

    @NonNull
    public final RecyclerView rvOrg;

    @NonNull
    public final RecyclerView rvTime;

    @NonNull
    public final TextView tvArea;

    @NonNull
    public final TextView tvKf;

    @NonNull
    public final TextView tvOrgName;

    @NonNull
    public final TextView tvProductName;

    @NonNull
    public final TextView tvTjr;

    @NonNull
    public final TextView tvUser;

    /**
     * Private, so instances come only from bind, which passes views already checked for null; the
     * fields are final and never reassigned.
     */
    private ActivityAddAuthorizeZBinding(@NonNull LinearLayout rootView, @NonNull CheckBox cbAll,
            @NonNull EditText etRemarks, @NonNull ImageView ivRight, @NonNull ImageView ivRight2,
            @NonNull ImageView ivRightKf, @NonNull RelativeLayout rlKf, @NonNull RelativeLayout rlTjr,
            @NonNull RelativeLayout rlUser, @NonNull RecyclerView rvOrg, @NonNull RecyclerView rvTime,
            @NonNull TextView tvArea, @NonNull TextView tvKf, @NonNull TextView tvOrgName,
            @NonNull TextView tvProductName, @NonNull TextView tvTjr, @NonNull TextView tvUser) {
        this.rootView = rootView;
        this.cbAll = cbAll;
        this.etRemarks = etRemarks;
        this.ivRight = ivRight;
        this.ivRight2 = ivRight2;
        this.ivRightKf = ivRightKf;
        this.rlKf = rlKf;
        this.rlTjr = rlTjr;
        this.rlUser = rlUser;
        this.rvOrg = rvOrg;
        this.rvTime = rvTime;
        this.tvArea = tvArea;
        this.tvKf = tvKf;
        this.tvOrgName = tvOrgName;
        this.tvProductName = tvProductName;
        this.tvTjr = tvTjr;
        this.tvUser = tvUser;
    }

    /**
     * Overrides ViewBinding.getRoot with the narrower LinearLayout return type, so callers get the
     * layout type without a cast.
     */
    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Shortcut for inflate(inflater, null, false); with no parent, the root gets no LayoutParams
     * until the caller adds it to a container.
     */
    @NonNull
    public static ActivityAddAuthorizeZBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityAddAuthorizeZBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The parent is passed with false, so it can supply LayoutParams for the root without
        // attaching it. The returned View is therefore the layout's own root, not the parent.
        View root = inflater.inflate(R.layout.activity_add_authorize_z, parent, false);
        // When attachToParent is true, parent must be non-null, since addView is called on it
        // directly. The root is attached before bind runs, so if bind throws, the root is already
        // in the parent.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityAddAuthorizeZBinding bind(@NonNull View rootView) {
        // Each lookup records its id first, so a missing view can be reported by name.
        int id;
        // Labelled block: any break skips the return and lands on the error path below, with id
        // still holding the failed lookup. Example: if cb_all, et_remarks and iv_right_ exist but
        // iv_right_2 does not, the fourth check breaks with id = R.id.iv_right_2. None of the
        // twelve later ids are then looked up.
        missingId: {
            id = R.id.cb_all;
            CheckBox cbAll = ViewBindings.findChildViewById(rootView, id);
            if (cbAll == null) {
                break missingId;
            }

            id = R.id.et_remarks;
            EditText etRemarks = ViewBindings.findChildViewById(rootView, id);
            if (etRemarks == null) {
                break missingId;
            }

            id = R.id.iv_right_;
            ImageView ivRight = ViewBindings.findChildViewById(rootView, id);
            if (ivRight == null) {
                break missingId;
            }

            id = R.id.iv_right_2;
            ImageView ivRight2 = ViewBindings.findChildViewById(rootView, id);
            if (ivRight2 == null) {
                break missingId;
            }

            id = R.id.iv_right_kf;
            ImageView ivRightKf = ViewBindings.findChildViewById(rootView, id);
            if (ivRightKf == null) {
                break missingId;
            }

            id = R.id.rl_kf;
            RelativeLayout rlKf = ViewBindings.findChildViewById(rootView, id);
            if (rlKf == null) {
                break missingId;
            }

            id = R.id.rl_tjr;
            RelativeLayout rlTjr = ViewBindings.findChildViewById(rootView, id);
            if (rlTjr == null) {
                break missingId;
            }

            id = R.id.rl_user;
            RelativeLayout rlUser = ViewBindings.findChildViewById(rootView, id);
            if (rlUser == null) {
                break missingId;
            }

            id = R.id.rv_org;
            RecyclerView rvOrg = ViewBindings.findChildViewById(rootView, id);
            if (rvOrg == null) {
                break missingId;
            }

            id = R.id.rv_time;
            RecyclerView rvTime = ViewBindings.findChildViewById(rootView, id);
            if (rvTime == null) {
                break missingId;
            }

            id = R.id.tv_area;
            TextView tvArea = ViewBindings.findChildViewById(rootView, id);
            if (tvArea == null) {
                break missingId;
            }

            id = R.id.tv_kf;
            TextView tvKf = ViewBindings.findChildViewById(rootView, id);
            if (tvKf == null) {
                break missingId;
            }

            id = R.id.tv_org_name;
            TextView tvOrgName = ViewBindings.findChildViewById(rootView, id);
            if (tvOrgName == null) {
                break missingId;
            }

            id = R.id.tv_product_name;
            TextView tvProductName = ViewBindings.findChildViewById(rootView, id);
            if (tvProductName == null) {
                break missingId;
            }

            id = R.id.tv_tjr;
            TextView tvTjr = ViewBindings.findChildViewById(rootView, id);
            if (tvTjr == null) {
                break missingId;
            }

            id = R.id.tv_user;
            TextView tvUser = ViewBindings.findChildViewById(rootView, id);
            if (tvUser == null) {
                break missingId;
            }

            // Reached only when all sixteen lookups succeeded; the cast assumes the layout root is
            // a LinearLayout and throws ClassCastException otherwise.
            return new ActivityAddAuthorizeZBinding((LinearLayout) rootView, cbAll, etRemarks, ivRight, ivRight2,
                    ivRightKf, rlKf, rlTjr, rlUser, rvOrg, rvTime, tvArea, tvKf, tvOrgName, tvProductName, tvTjr,
                    tvUser);
        }
        // getResourceName turns the numeric id into its package:type/name form, so the message
        // names the view, for example ending in id/iv_right_2, rather than showing a bare integer.
        String missingId = rootView.getResources().getResourceName(id);
        // Only the first missing id in lookup order is reported, even if several views are absent.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
