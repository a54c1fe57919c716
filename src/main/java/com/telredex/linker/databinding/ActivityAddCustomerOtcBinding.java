/*
 * Binds activity_add_customer_otc, a layout with three EditText fields, a MyGridView, a ScrollView
 * and four TextViews. Control flows from inflate to bind to the private constructor. bind checks
 * nine ids in order and throws on the first absent one, so a returned binding always holds all
 * nine non-null views plus the LinearLayout root.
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
import com.telredex.linker.ui.view.MyGridView;

public final class ActivityAddCustomerOtcBinding implements ViewBinding {
    /**
     * Private root, handed out only through getRoot.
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
    public final MyGridView gvDuties;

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

    /**
     * Called only from bind with views already checked for null; each field is assigned exactly
     * once.
     */
    private ActivityAddCustomerOtcBinding(@NonNull LinearLayout rootView, @NonNull EditText etAddAddress,
            @NonNull EditText etAddName, @NonNull EditText etAddPhone, @NonNull MyGridView gvDuties,
            @NonNull ScrollView scroll, @NonNull TextView tvAddress, @NonNull TextView tvCustomerName,
            @NonNull TextView tvDepart, @NonNull TextView tvPhoneNum) {
        this.rootView = rootView;
        this.etAddAddress = etAddAddress;
        this.etAddName = etAddName;
        this.etAddPhone = etAddPhone;
        this.gvDuties = gvDuties;
        this.scroll = scroll;
        this.tvAddress = tvAddress;
        this.tvCustomerName = tvCustomerName;
        this.tvDepart = tvDepart;
        this.tvPhoneNum = tvPhoneNum;
    }

    /**
     * Returns the stored root as a LinearLayout, narrowing the View type declared by ViewBinding.
     */
    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityAddCustomerOtcBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityAddCustomerOtcBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The parent, if any, supplies LayoutParams while attaching stays off here; the code below
        // attaches by hand when asked, so the layout root is what bind receives.
        View root = inflater.inflate(R.layout.activity_add_customer_otc, parent, false);
        // A true flag with a null parent fails at addView, so callers passing true must also pass
        // a container.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityAddCustomerOtcBinding bind(@NonNull View rootView) {
        // Each lookup records its id first, so a missing view can be reported by name.
        int id;
        // If gv_duties is absent, the three EditText lookups succeed and the fourth breaks with id
        // = R.id.gv_duties. scroll and the TextViews are then never searched.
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

            id = R.id.gv_duties;
            // The view with this id must be a MyGridView, otherwise the assignment throws
            // ClassCastException rather than reaching the null check.
            MyGridView gvDuties = ViewBindings.findChildViewById(rootView, id);
            if (gvDuties == null) {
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

            // Reached only after all nine lookups return non-null; the root must be a LinearLayout
            // for the cast to succeed.
            return new ActivityAddCustomerOtcBinding((LinearLayout) rootView, etAddAddress, etAddName, etAddPhone,
                    gvDuties, scroll, tvAddress, tvCustomerName, tvDepart, tvPhoneNum);
        }
        // The id's resource name, rather than its integer value, goes into the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
