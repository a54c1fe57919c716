/*
 * Gives typed access to the views of activity_add_customer: three EditText fields, a ScrollView
 * and seven TextViews. inflate creates the tree from the layout, optionally attaches it, and
 * delegates to bind. bind resolves the eleven ids one by one and either builds the binding with
 * all of them or throws naming the first id not found. Fields are final and set once, so a binding
 * stays tied to the root it was built from.
 */
package com.telredex.linker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telredex.linker.R;

public final class ActivityAddCustomerBinding implements ViewBinding {
    /**
     * Private root, returned by getRoot; it is the same view bind was given.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final EditText etAddAddress;

    @NonNull
    public final EditText etAddName;

    @NonNull
    public final EditText etAddPhone;

    @NonNull
    public final ScrollView scroll;

    @NonNull
    public final TextView tvAddress;

    @NonNull
    public final TextView tvCustomerName;

    @NonNull
    public final TextView tvDepart;

    @NonNull
    public final TextView tvPhoneNum;

    @NonNull
    public final TextView tvProfessional;

    @NonNull
    public final TextView tvSelectDapartment;

    @NonNull
    public final TextView tvSelectProfessional;

    /**
     * Only bind calls this, after checking that each argument is non-null.
     */
    private ActivityAddCustomerBinding(@NonNull LinearLayout rootView, @NonNull EditText etAddAddress,
            @NonNull EditText etAddName, @NonNull EditText etAddPhone, @NonNull ScrollView scroll,
            @NonNull TextView tvAddress, @NonNull TextView tvCustomerName, @NonNull TextView tvDepart,
            @NonNull TextView tvPhoneNum, @NonNull TextView tvProfessional, @NonNull TextView tvSelectDapartment,
            @NonNull TextView tvSelectProfessional) {
        this.rootView = rootView;
        this.etAddAddress = etAddAddress;
        this.etAddName = etAddName;
        this.etAddPhone = etAddPhone;
        this.scroll = scroll;
        this.tvAddress = tvAddress;
        this.tvCustomerName = tvCustomerName;
        this.tvDepart = tvDepart;
        this.tvPhoneNum = tvPhoneNum;
        this.tvProfessional = tvProfessional;
        this.tvSelectDapartment = tvSelectDapartment;
        this.tvSelectProfessional = tvSelectProfessional;
    }

    /**
     * Covariant override of ViewBinding.getRoot, returning LinearLayout instead of View.
     */
    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Same as inflate(inflater, null, false): the tree is neither attached nor given parent
     * LayoutParams.
     */
    @NonNull
    public static ActivityAddCustomerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityAddCustomerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // attachToParent is not forwarded; the inflater always gets false and attaching is done by
        // hand, so the view returned here is the layout root in both cases.
        View root = inflater.inflate(R.layout.activity_add_customer, parent, false);
        // Requires a non-null parent when true, because addView is called on it without a check.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityAddCustomerBinding bind(@NonNull View rootView) {
        // Each lookup records its id first, so a missing view can be reported by name.
        int id;
        // Ids are checked in the order listed, and the first missing one ends the block through
        // break. For example, without tv_depart the first six lookups succeed and the seventh
        // breaks with id = R.id.tv_depart.
        missingId: {
            id = R.id.et_add_address;
            EditText etAddAddress = ViewBindings.findChildViewById(rootView, id);
            if (etAddAddress == null) {
                break missingId;
            }

            id = R.id.et_add_name;
            EditText etAddName = ViewBindings.findChildViewById(rootView, id);
            if (etAddName == null) {
                break missingId;
            }

            id = R.id.et_add_phone;
            EditText etAddPhone = ViewBindings.findChildViewById(rootView, id);
            if (etAddPhone == null) {
                break missingId;
            }

            id = R.id.scroll;
            ScrollView scroll = ViewBindings.findChildViewById(rootView, id);
            if (scroll == null) {
                break missingId;
            }

            id = R.id.tv_address;
            TextView tvAddress = ViewBindings.findChildViewById(rootView, id);
            if (tvAddress == null) {
                break missingId;
            }

            id = R.id.tv_customer_name;
            TextView tvCustomerName = ViewBindings.findChildViewById(rootView, id);
            if (tvCustomerName == null) {
                break missingId;
            }

            id = R.id.tv_depart;
            TextView tvDepart = ViewBindings.findChildViewById(rootView, id);
            if (tvDepart == null) {
                break missingId;
            }

            id = R.id.tv_phone_num;
            TextView tvPhoneNum = ViewBindings.findChildViewById(rootView, id);
            if (tvPhoneNum == null) {
                break missingId;
            }

            id = R.id.tv_professional;
            TextView tvProfessional = ViewBindings.findChildViewById(rootView, id);
            if (tvProfessional == null) {
                break missingId;
            }

            // The id is spelled tv_select_dapartment, and the lookup matches only a view with
            // exactly that id in the layout.
            id = R.id.tv_select_dapartment;
            TextView tvSelectDapartment = ViewBindings.findChildViewById(rootView, id);
            if (tvSelectDapartment == null) {
                break missingId;
            }

            id = R.id.tv_select_professional;
            TextView tvSelectProfessional = ViewBindings.findChildViewById(rootView, id);
            if (tvSelectProfessional == null) {
                break missingId;
            }

            // The layout's root element must be a LinearLayout, or the cast throws
            // ClassCastException instead of returning a binding.
            return new ActivityAddCustomerBinding((LinearLayout) rootView, etAddAddress, etAddName, etAddPhone,
                    scroll, tvAddress, tvCustomerName, tvDepart, tvPhoneNum, tvProfessional, tvSelectDapartment,
                    tvSelectProfessional);
        }
        // Converts the failing id to its resource name so the message is readable.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
