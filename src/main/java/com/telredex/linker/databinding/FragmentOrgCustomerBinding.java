/*
 * Binds the children of the fragment_org_customer layout to typed final fields, so callers reach
 * them without their own lookups. Both inflate overloads build the view tree and hand its root to
 * bind. Bind searches for each required child by ID in a fixed order and calls the private
 * constructor only after every one is found. The search area is held as a nested
 * LayoutSearchBinding built over its included view, and any absent child makes bind throw instead
 * of returning a partly filled object.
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

import com.telredex.linker.R;

public final class FragmentOrgCustomerBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * A nested binding, not a View; the search layout's own children are reached through it.
     */
    @NonNull
    public final LayoutSearchBinding includeSearch;

    @NonNull
    public final ImageView iv;

    @NonNull
    public final LinearLayout llEmpty;

    @NonNull
    public final RecyclerView rvLeft;

    @NonNull
    public final RecyclerView rvRight;

    @NonNull
    public final RecyclerView rvTag;

    @NonNull
    public final TextView tvEmpty;

    private FragmentOrgCustomerBinding(@NonNull LinearLayout rootView,
            @NonNull LayoutSearchBinding includeSearch, @NonNull ImageView iv,
            @NonNull LinearLayout llEmpty, @NonNull RecyclerView rvLeft,
            @NonNull RecyclerView rvRight, @NonNull RecyclerView rvTag,
            @NonNull TextView tvEmpty) {
        this.rootView = rootView;
        this.includeSearch = includeSearch;
        this.iv = iv;
        this.llEmpty = llEmpty;
        this.rvLeft = rvLeft;
        this.rvRight = rvRight;
        this.rvTag = rvTag;
        this.tvEmpty = tvEmpty;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentOrgCustomerBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent given, the inflated root gets no parent-derived LayoutParams and is
        // returned detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentOrgCustomerBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater is never asked to attach, so it returns the layout root itself. A given
        // parent only supplies LayoutParams, and the addView below does the attaching, which means
        // a true flag needs a non-null parent.
        View root = inflater.inflate(R.layout.fragment_org_customer, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentOrgCustomerBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // id is assigned before each lookup so that a break leaves it holding the ID of the
            // first child not found.
            id = R.id.include_search;
            View includeSearch = ViewBindings.findChildViewById(rootView, id);
            if (includeSearch == null) {
                break missingId;
            }
            LayoutSearchBinding binding_includeSearch = LayoutSearchBinding.bind(includeSearch);

            id = R.id.iv;
            ImageView iv = ViewBindings.findChildViewById(rootView, id);
            if (iv == null) {
                break missingId;
            }

            id = R.id.ll_empty;
            LinearLayout llEmpty = ViewBindings.findChildViewById(rootView, id);
            if (llEmpty == null) {
                break missingId;
            }

            id = R.id.rv_left;
            RecyclerView rvLeft = ViewBindings.findChildViewById(rootView, id);
            if (rvLeft == null) {
                break missingId;
            }

            id = R.id.rv_right;
            RecyclerView rvRight = ViewBindings.findChildViewById(rootView, id);
            if (rvRight == null) {
                break missingId;
            }

            id = R.id.rv_tag;
            RecyclerView rvTag = ViewBindings.findChildViewById(rootView, id);
            if (rvTag == null) {
                break missingId;
            }

            id = R.id.tv_empty;
            TextView tvEmpty = ViewBindings.findChildViewById(rootView, id);
            if (tvEmpty == null) {
                break missingId;
            }

            // The cast requires the bound root to be a LinearLayout and runs only after all seven
            // lookups succeed.
            return new FragmentOrgCustomerBinding((LinearLayout) rootView, binding_includeSearch,
                    iv, llEmpty, rvLeft, rvRight, rvTag, tvEmpty);
        }
        // Example: if include_search and iv resolve but ll_empty does not, id is R.id.ll_empty
        // here and its full resource name goes into the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
