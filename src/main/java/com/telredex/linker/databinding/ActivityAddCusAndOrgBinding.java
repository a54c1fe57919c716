/*
 * Binds the activity_add_cus_and_org layout: inflate builds the tree, bind looks up four child
 * views by id in a fixed order, and the constructor stores them so each field is non-null. The
 * views are two ImageViews, a SlidingTabLayout and a ViewPager. The binding only hands out
 * references to them and does not itself connect the tab strip to the pager.
 */
package com.telredex.linker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.flyco.tablayout.SlidingTabLayout;
import com.telredex.linker.R;

public final class ActivityAddCusAndOrgBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView ivBack;

    @NonNull
    public final ImageView ivNotice;

    @NonNull
    public final SlidingTabLayout tab;

    @NonNull
    public final ViewPager vp;

    private ActivityAddCusAndOrgBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivBack,
            @NonNull ImageView ivNotice, @NonNull SlidingTabLayout tab, @NonNull ViewPager vp) {
        this.rootView = rootView;
        this.ivBack = ivBack;
        this.ivNotice = ivNotice;
        this.tab = tab;
        this.vp = vp;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityAddCusAndOrgBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityAddCusAndOrgBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Passing parent with false lets the parent give the root its LayoutParams without
        // attaching it. Attaching, if requested, happens next, and a null parent with
        // attachToParent true fails at addView.
        View root = inflater.inflate(R.layout.activity_add_cus_and_org, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityAddCusAndOrgBinding bind(@NonNull View rootView) {
        // Each lookup records its id first, so a missing view can be reported by name.
        int id;
        // The first null lookup leaves id pointing at that view. For example, a layout lacking vp
        // passes iv_back, iv_notice and tab, then breaks with id = R.id.vp.
        missingId: {
            id = R.id.iv_back;
            ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
            if (ivBack == null) {
                break missingId;
            }

            id = R.id.iv_notice;
            ImageView ivNotice = ViewBindings.findChildViewById(rootView, id);
            if (ivNotice == null) {
                break missingId;
            }

            id = R.id.tab;
            SlidingTabLayout tab = ViewBindings.findChildViewById(rootView, id);
            if (tab == null) {
                break missingId;
            }

            id = R.id.vp;
            ViewPager vp = ViewBindings.findChildViewById(rootView, id);
            if (vp == null) {
                break missingId;
            }

            // Reached only when all four views are found; the root must be a LinearLayout or the
            // cast throws.
            return new ActivityAddCusAndOrgBinding((LinearLayout) rootView, ivBack, ivNotice, tab, vp);
        }
        // The resource name makes the exception message name the missing view instead of showing
        // an integer id.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
