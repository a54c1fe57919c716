/*
 * Binds activity_add_customer_other, with three EditText fields, a ScrollView and three TextViews.
 * inflate builds the tree and passes the root to bind, which looks up seven ids in order. It
 * builds the binding only if every lookup succeeds, and otherwise throws naming the first missing
 * id.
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

public final class ActivityAddCustomerOtherBinding implements ViewBinding {
    /**
     * Private root, exposed only through getRoot and never reassigned.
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
    public final TextView tvPhoneNum;

    /**
     * Only bind reaches this, with each argument already known to be non-null.
     */
    private ActivityAddCustomerOtherBinding(@NonNull LinearLayout rootView, @NonNull EditText etAddAddress,
            @NonNull EditText etAddName, @NonNull EditText etAddPhone, @NonNull ScrollView scroll,
            @NonNull TextView tvAddress, @NonNull TextView tvCustomerName, @NonNull TextView tvPhoneNum) {
        this.rootView = rootView;
        this.etAddAddress = etAddAddress;
        this.etAddName = etAddName;
        this.etAddPhone = etAddPhone;
        this.scroll = scroll;
        this.tvAddress = tvAddress;
        this.tvCustomerName = tvCustomerName;
        this.tvPhoneNum = tvPhoneNum;
    }

    /**
     * Returns the root given at construction, typed as LinearLayout rather than View.
     */
    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityAddCustomerOtherBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityAddCustomerOtherBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The parent only lends LayoutParams here; attaching is separate, so the returned root is
        // the layout's own top view.
        View root = inflater.inflate(R.layout.activity_add_customer_other, parent, false);
        // parent must be non-null when attachToParent is true, since addView is called on it
        // unchecked.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityAddCustomerOtherBinding bind(@NonNull View rootView) {
        // Each lookup records its id first, so a missing view can be reported by name.
        int id;
        // tv_phone_num is the seventh and last lookup. If only it is missing, six views are found
        // before the break sets the error path up with id = R.id.tv_phone_num.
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

            id = R.id.tv_phone_num;
            TextView tvPhoneNum = ViewBindings.findChildViewById(rootView, id);
            if (tvPhoneNum == null) {
                break missingId;
            }

            // Reached only with all seven views found; the cast requires the layout root to be a
            // LinearLayout.
            return new ActivityAddCustomerOtherBinding((LinearLayout) rootView, etAddAddress, etAddName, etAddPhone,
                    scroll, tvAddress, tvCustomerName, tvPhoneNum);
        }
        // The failing id becomes its resource name so the message identifies which view is absent.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
