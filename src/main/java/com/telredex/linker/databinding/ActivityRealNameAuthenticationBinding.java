/*
 * Binds the views of the activity_real_name_authentication layout to typed fields, so callers can
 * skip findViewById calls. Both inflate overloads build the view tree and pass its root to bind.
 * bind looks up sixteen required children in a fixed order and either builds the binding or throws
 * on the first one that is absent. The binding keeps only references into that one view tree and
 * adds no state of its own. Every field is non-null, because the private constructor is reached
 * only after each lookup succeeds.
 */
package com.telredex.linker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telredex.linker.R;

/** A view binding class for the layout {@code activity_real_name_authentication.xml}. */
public final class ActivityRealNameAuthenticationBinding implements ViewBinding {

    /** The root view of {@code activity_real_name_authentication.xml}. */
    @NonNull
    private final LinearLayout rootView;

    /**
     * Bound from R.id.close_1, just as close2 is bound from R.id.close_2; each field's name is its
     * id with the underscores dropped and camel case applied.
     */
    @NonNull
    public final ImageView close1;

    @NonNull
    public final ImageView close2;

    @NonNull
    public final EditText etIdCard;

    @NonNull
    public final EditText etIdCardDate;

    @NonNull
    public final EditText etIdCardOrganization;

    @NonNull
    public final EditText etName;

    /**
     * Held as a plain View rather than a nested binding, so a caller has to look up the views
     * inside this include itself.
     */
    @NonNull
    public final View include;

    @NonNull
    public final ImageView iv1;

    @NonNull
    public final ImageView iv2;

    @NonNull
    public final LinearLayout llCertified;

    @NonNull
    public final LinearLayout llGo;

    @NonNull
    public final ScrollView scRealName;

    @NonNull
    public final TextView tvDate;

    @NonNull
    public final TextView tvGo;

    @NonNull
    public final TextView tvIdCard;

    @NonNull
    public final TextView tvName;

    /**
     * Private, so the only way to get an instance is bind, called directly or through inflate.
     * Every argument has already been checked for null by then.
     */
    private ActivityRealNameAuthenticationBinding(@NonNull LinearLayout rootView,
            @NonNull ImageView close1, @NonNull ImageView close2, @NonNull EditText etIdCard,
            @NonNull EditText etIdCardDate, @NonNull EditText etIdCardOrganization,
            @NonNull EditText etName, @NonNull View include, @NonNull ImageView iv1,
            @NonNull ImageView iv2, @NonNull LinearLayout llCertified, @NonNull LinearLayout llGo,
            @NonNull ScrollView scRealName, @NonNull TextView tvDate, @NonNull TextView tvGo,
            @NonNull TextView tvIdCard, @NonNull TextView tvName) {
        this.rootView = rootView;
        this.close1 = close1;
        this.close2 = close2;
        this.etIdCard = etIdCard;
        this.etIdCardDate = etIdCardDate;
        this.etIdCardOrganization = etIdCardOrganization;
        this.etName = etName;
        this.include = include;
        this.iv1 = iv1;
        this.iv2 = iv2;
        this.llCertified = llCertified;
        this.llGo = llGo;
        this.scRealName = scRealName;
        this.tvDate = tvDate;
        this.tvGo = tvGo;
        this.tvIdCard = tvIdCard;
        this.tvName = tvName;
    }

    /**
     * Returns the same view object that was handed to bind, already cast to LinearLayout.
     */
    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Passes no parent, so the inflated root gets no layout params from a container and is
     * attached nowhere; the caller must place it.
     */
    @NonNull
    public static ActivityRealNameAuthenticationBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * parent must be non-null when attachToParent is true, because addView is then called on it.
     * With false, parent may be null.
     */
    @NonNull
    public static ActivityRealNameAuthenticationBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false so that inflate returns the layout's own root rather than
        // parent. parent is still passed so the root gets matching layout params, and any
        // attaching is done by the addView below.
        View root = inflater.inflate(R.layout.activity_real_name_authentication, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Throws NullPointerException naming the first id it cannot find. The final cast throws
     * ClassCastException if rootView is not a LinearLayout.
     */
    @NonNull
    public static ActivityRealNameAuthenticationBinding bind(@NonNull View rootView) {
        // id is assigned before each lookup, so when a lookup fails and control leaves the block,
        // id still holds the id that was not found.
        int id;
        // Each break skips the return and falls through to the error path below. Lookups run in a
        // fixed order: if both et_id_card and tv_name are missing, only et_id_card is reported.
        missingId: {
            id = R.id.close_1;
            // ViewBindings.findChildViewById searches rootView's descendants for the id and
            // returns null when none matches. The result is cast to the declared type, so a view
            // of another class under that id fails with ClassCastException.
            ImageView close1 = ViewBindings.findChildViewById(rootView, id);
            if (close1 == null) {
                break missingId;
            }

            id = R.id.close_2;
            ImageView close2 = ViewBindings.findChildViewById(rootView, id);
            if (close2 == null) {
                break missingId;
            }

            id = R.id.et_id_card;
            EditText etIdCard = ViewBindings.findChildViewById(rootView, id);
            if (etIdCard == null) {
                break missingId;
            }

            id = R.id.et_id_card_date;
            EditText etIdCardDate = ViewBindings.findChildViewById(rootView, id);
            if (etIdCardDate == null) {
                break missingId;
            }

            id = R.id.et_id_card_organization;
            EditText etIdCardOrganization = ViewBindings.findChildViewById(rootView, id);
            if (etIdCardOrganization == null) {
                break missingId;
            }

            id = R.id.et_name;
            EditText etName = ViewBindings.findChildViewById(rootView, id);
            if (etName == null) {
                break missingId;
            }

            id = R.id.include;
            View include = ViewBindings.findChildViewById(rootView, id);
            if (include == null) {
                break missingId;
            }

            id = R.id.iv_1;
            ImageView iv1 = ViewBindings.findChildViewById(rootView, id);
            if (iv1 == null) {
                break missingId;
            }

            id = R.id.iv_2;
            ImageView iv2 = ViewBindings.findChildViewById(rootView, id);
            if (iv2 == null) {
                break missingId;
            }

            id = R.id.ll_certified;
            LinearLayout llCertified = ViewBindings.findChildViewById(rootView, id);
            if (llCertified == null) {
                break missingId;
            }

            id = R.id.ll_go;
            LinearLayout llGo = ViewBindings.findChildViewById(rootView, id);
            if (llGo == null) {
                break missingId;
            }

            id = R.id.sc_real_name;
            ScrollView scRealName = ViewBindings.findChildViewById(rootView, id);
            if (scRealName == null) {
                break missingId;
            }

            id = R.id.tv_date;
            TextView tvDate = ViewBindings.findChildViewById(rootView, id);
            if (tvDate == null) {
                break missingId;
            }

            id = R.id.tv_go;
            TextView tvGo = ViewBindings.findChildViewById(rootView, id);
            if (tvGo == null) {
                break missingId;
            }

            id = R.id.tv_id_card;
            TextView tvIdCard = ViewBindings.findChildViewById(rootView, id);
            if (tvIdCard == null) {
                break missingId;
            }

            id = R.id.tv_name;
            TextView tvName = ViewBindings.findChildViewById(rootView, id);
            if (tvName == null) {
                break missingId;
            }

            // Reached only when all sixteen lookups returned a view.
            return new ActivityRealNameAuthenticationBinding((LinearLayout) rootView, close1, close2,
                    etIdCard, etIdCardDate, etIdCardOrganization, etName, include, iv1, iv2,
                    llCertified, llGo, scRealName, tvDate, tvGo, tvIdCard, tvName);
        }
        // getResourceName turns the int id into its full package:type/entry name, ending for
        // example in id/close_1, so the message names the view readably.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
