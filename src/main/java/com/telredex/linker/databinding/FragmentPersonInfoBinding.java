/*
 * Binds the children of the fragment_person_info layout to typed final fields, among them a
 * CheckBox, two RecyclerViews, a SmartRefreshLayout and a nested LayoutSearchBinding. The inflate
 * overloads create the tree and pass its root to bind. Bind finds fourteen required children in a
 * fixed order, wraps the included search view in its own binding partway through, and only then
 * calls the private constructor. A missing child stops the walk and raises an exception naming
 * that child's ID, so a returned binding has no null fields.
 */
package com.telredex.linker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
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
 * All fields are final and set once through the private constructor, so a binding keeps the same
 * views for its whole life.
 */
public final class FragmentPersonInfoBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final CheckBox cbHideCertNumber;

    /**
     * Holds a binding object rather than a View; the search layout's children are reached through
     * its own fields.
     */
    @NonNull
    public final LayoutSearchBinding includeSearch;

    @NonNull
    public final ImageView ivAlbum;

    @NonNull
    public final ImageView ivWxHead;

    @NonNull
    public final LinearLayout llAuthorizeInfo;

    @NonNull
    public final LinearLayout llBindWx;

    @NonNull
    public final LinearLayout llCPTag;

    @NonNull
    public final LinearLayout llRemarks;

    @NonNull
    public final RecyclerView rv;

    @NonNull
    public final RecyclerView rvPhone;

    @NonNull
    public final SmartRefreshLayout sr;

    @NonNull
    public final TextView tvDoctorCode;

    @NonNull
    public final TextView tvRemarks;

    @NonNull
    public final TextView tvWxNick;

    private FragmentPersonInfoBinding(@NonNull LinearLayout rootView,
            @NonNull CheckBox cbHideCertNumber, @NonNull LayoutSearchBinding includeSearch,
            @NonNull ImageView ivAlbum, @NonNull ImageView ivWxHead,
            @NonNull LinearLayout llAuthorizeInfo, @NonNull LinearLayout llBindWx,
            @NonNull LinearLayout llCPTag, @NonNull LinearLayout llRemarks,
            @NonNull RecyclerView rv, @NonNull RecyclerView rvPhone, @NonNull SmartRefreshLayout sr,
            @NonNull TextView tvDoctorCode, @NonNull TextView tvRemarks,
            @NonNull TextView tvWxNick) {
        this.rootView = rootView;
        this.cbHideCertNumber = cbHideCertNumber;
        this.includeSearch = includeSearch;
        this.ivAlbum = ivAlbum;
        this.ivWxHead = ivWxHead;
        this.llAuthorizeInfo = llAuthorizeInfo;
        this.llBindWx = llBindWx;
        this.llCPTag = llCPTag;
        this.llRemarks = llRemarks;
        this.rv = rv;
        this.rvPhone = rvPhone;
        this.sr = sr;
        this.tvDoctorCode = tvDoctorCode;
        this.tvRemarks = tvRemarks;
        this.tvWxNick = tvWxNick;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentPersonInfoBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is supplied, so the root is returned detached and without parent-derived
        // LayoutParams.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentPersonInfoBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater is never asked to attach, which keeps the return value the layout root.
        // When attachToParent is true the addView below attaches it, and that needs a non-null
        // parent.
        View root = inflater.inflate(R.layout.fragment_person_info, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentPersonInfoBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // Each step sets id before searching, so whichever check fails leaves id naming that
            // child for the error path.
            id = R.id.cb_hide_cert_number;
            CheckBox cbHideCertNumber = ViewBindings.findChildViewById(rootView, id);
            if (cbHideCertNumber == null) {
                break missingId;
            }

            // The include is found under R.id.includeSearch, so the layout's include element must
            // carry exactly that ID.
            id = R.id.includeSearch;
            View includeSearch = ViewBindings.findChildViewById(rootView, id);
            if (includeSearch == null) {
                break missingId;
            }
            // The nested bind runs before the remaining lookups. Any exception it throws
            // propagates out of this method as is, and if a later child is missing the nested
            // result is discarded.
            LayoutSearchBinding binding_includeSearch = LayoutSearchBinding.bind(includeSearch);

            id = R.id.iv_album;
            ImageView ivAlbum = ViewBindings.findChildViewById(rootView, id);
            if (ivAlbum == null) {
                break missingId;
            }

            id = R.id.iv_wx_head;
            ImageView ivWxHead = ViewBindings.findChildViewById(rootView, id);
            if (ivWxHead == null) {
                break missingId;
            }

            id = R.id.ll_authorize_info;
            LinearLayout llAuthorizeInfo = ViewBindings.findChildViewById(rootView, id);
            if (llAuthorizeInfo == null) {
                break missingId;
            }

            id = R.id.ll_bind_wx;
            LinearLayout llBindWx = ViewBindings.findChildViewById(rootView, id);
            if (llBindWx == null) {
                break missingId;
            }

            id = R.id.ll_c_p_tag;
            LinearLayout llCPTag = ViewBindings.findChildViewById(rootView, id);
            if (llCPTag == null) {
                break missingId;
            }

            id = R.id.ll_remarks;
            LinearLayout llRemarks = ViewBindings.findChildViewById(rootView, id);
            if (llRemarks == null) {
                break missingId;
            }

            id = R.id.rv;
            RecyclerView rv = ViewBindings.findChildViewById(rootView, id);
            if (rv == null) {
                break missingId;
            }

            id = R.id.rv_phone;
            RecyclerView rvPhone = ViewBindings.findChildViewById(rootView, id);
            if (rvPhone == null) {
                break missingId;
            }

            id = R.id.sr;
            SmartRefreshLayout sr = ViewBindings.findChildViewById(rootView, id);
            if (sr == null) {
                break missingId;
            }

            id = R.id.tv_doctor_code;
            TextView tvDoctorCode = ViewBindings.findChildViewById(rootView, id);
            if (tvDoctorCode == null) {
                break missingId;
            }

            id = R.id.tv_remarks;
            TextView tvRemarks = ViewBindings.findChildViewById(rootView, id);
            if (tvRemarks == null) {
                break missingId;
            }

            id = R.id.tv_wx_nick;
            TextView tvWxNick = ViewBindings.findChildViewById(rootView, id);
            if (tvWxNick == null) {
                break missingId;
            }

            // Reached only after all fourteen lookups succeed; the root cast then requires the
            // bound view itself to be a LinearLayout.
            return new FragmentPersonInfoBinding((LinearLayout) rootView, cbHideCertNumber,
                    binding_includeSearch, ivAlbum, ivWxHead, llAuthorizeInfo, llBindWx, llCPTag,
                    llRemarks, rv, rvPhone, sr, tvDoctorCode, tvRemarks, tvWxNick);
        }
        // Example: with cb_hide_cert_number and includeSearch present but iv_album absent, the
        // third check breaks out. id then equals R.id.iv_album, and its resource name is placed in
        // the message.
        String missingId = rootView.getResources().getResourceName(id);
        // The exception replaces any partial result, so callers get either a complete binding or
        // no binding.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
