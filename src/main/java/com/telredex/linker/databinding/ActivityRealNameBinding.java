/*
 * Binds the views of the activity_real_name layout to twenty typed public fields plus the
 * LinearLayout root. inflate builds the tree and passes its root to bind. bind looks up each
 * required child by id in declaration order, stops at the first one missing and reports its
 * resource name in a NullPointerException. The binding holds only these view references, and every
 * field stays non-null, because the constructor can only be reached from bind after all lookups
 * succeed.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telredex.linker.R;

/** A view binding class for the layout {@code activity_real_name.xml}. */
public final class ActivityRealNameBinding implements ViewBinding {

    /** The root view of {@code activity_real_name.xml}. */
    @NonNull
    private final LinearLayout rootView;

    /**
     * Bound from R.id.et_bank_card. Like every public field here, it is final and assigned once in
     * the constructor.
     */
    @NonNull
    public final EditText etBankCard;

    @NonNull
    public final EditText etIdCard;

    @NonNull
    public final EditText etName;

    @NonNull
    public final EditText etOpenBank;

    @NonNull
    public final TextView faceAgreement;

    @NonNull
    public final ImageView imageIcon;

    /**
     * The CheckBox found under R.id.is_check_box. Its checked state lives in the view itself, not
     * in this binding.
     */
    @NonNull
    public final CheckBox isCheckBox;

    @NonNull
    public final TextView isTongyi;

    @NonNull
    public final ImageView ivBack;

    @NonNull
    public final ImageView ivSetting;

    @NonNull
    public final LinearLayout ll1;

    @NonNull
    public final LinearLayout ll2;

    /**
     * The only RelativeLayout among the fields, found under R.id.rl_xieyi. If the view under that
     * id were of another class, the typed lookup in bind would fail with ClassCastException.
     */
    @NonNull
    public final RelativeLayout rlXieyi;

    @NonNull
    public final TextView textTitle;

    /**
     * tv2Bt, tv2Close and tv2Success come from ids with a tv2_ prefix (tv2_bt, tv2_close,
     * tv2_success), unlike the tv_ ids used by the other text fields.
     */
    @NonNull
    public final TextView tv2Bt;

    @NonNull
    public final TextView tv2Close;

    @NonNull
    public final TextView tv2Success;

    @NonNull
    public final TextView tvSaveBank;

    @NonNull
    public final TextView tvTrue;

    @NonNull
    public final TextView tvYrz;

    /**
     * Private constructor that only stores the references it is given. Null checks happen earlier,
     * in bind, so nothing is checked again here.
     */
    private ActivityRealNameBinding(@NonNull LinearLayout rootView, @NonNull EditText etBankCard,
            @NonNull EditText etIdCard, @NonNull EditText etName, @NonNull EditText etOpenBank,
            @NonNull TextView faceAgreement, @NonNull ImageView imageIcon,
            @NonNull CheckBox isCheckBox, @NonNull TextView isTongyi, @NonNull ImageView ivBack,
            @NonNull ImageView ivSetting, @NonNull LinearLayout ll1, @NonNull LinearLayout ll2,
            @NonNull RelativeLayout rlXieyi, @NonNull TextView textTitle, @NonNull TextView tv2Bt,
            @NonNull TextView tv2Close, @NonNull TextView tv2Success, @NonNull TextView tvSaveBank,
            @NonNull TextView tvTrue, @NonNull TextView tvYrz) {
        this.rootView = rootView;
        this.etBankCard = etBankCard;
        this.etIdCard = etIdCard;
        this.etName = etName;
        this.etOpenBank = etOpenBank;
        this.faceAgreement = faceAgreement;
        this.imageIcon = imageIcon;
        this.isCheckBox = isCheckBox;
        this.isTongyi = isTongyi;
        this.ivBack = ivBack;
        this.ivSetting = ivSetting;
        this.ll1 = ll1;
        this.ll2 = ll2;
        this.rlXieyi = rlXieyi;
        this.textTitle = textTitle;
        this.tv2Bt = tv2Bt;
        this.tv2Close = tv2Close;
        this.tv2Success = tv2Success;
        this.tvSaveBank = tvSaveBank;
        this.tvTrue = tvTrue;
        this.tvYrz = tvYrz;
    }

    /**
     * Always returns the root passed to bind; the binding never replaces it.
     */
    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Equivalent to calling the three-argument overload with a null parent and no attaching. The
     * caller must then add getRoot() to the screen.
     */
    @NonNull
    public static ActivityRealNameBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * attachToParent true requires a non-null parent, because parent.addView is then called. With
     * false, parent only supplies layout params and may be null.
     */
    @NonNull
    public static ActivityRealNameBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so the call returns this layout's root view, which bind needs,
        // rather than the parent.
        View root = inflater.inflate(R.layout.activity_real_name, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Fails on the first required id missing from the tree under rootView; later ids are not
     * looked up at all.
     */
    @NonNull
    public static ActivityRealNameBinding bind(@NonNull View rootView) {
        // Holds the id of the lookup in progress, so the error path after the block can name
        // exactly the view that was not found.
        int id;
        // A labelled block used as an early exit: every failed lookup breaks out of it, past the
        // return, into the throw below.
        missingId: {
            id = R.id.et_bank_card;
            // findChildViewById returns null when no descendant of rootView has this id, which
            // sends control to the error path.
            EditText etBankCard = ViewBindings.findChildViewById(rootView, id);
            if (etBankCard == null) {
                break missingId;
            }

            id = R.id.et_id_card;
            EditText etIdCard = ViewBindings.findChildViewById(rootView, id);
            if (etIdCard == null) {
                break missingId;
            }

            id = R.id.et_name;
            EditText etName = ViewBindings.findChildViewById(rootView, id);
            if (etName == null) {
                break missingId;
            }

            id = R.id.et_open_bank;
            EditText etOpenBank = ViewBindings.findChildViewById(rootView, id);
            if (etOpenBank == null) {
                break missingId;
            }

            id = R.id.face_agreement;
            TextView faceAgreement = ViewBindings.findChildViewById(rootView, id);
            if (faceAgreement == null) {
                break missingId;
            }

            id = R.id.image_icon;
            ImageView imageIcon = ViewBindings.findChildViewById(rootView, id);
            if (imageIcon == null) {
                break missingId;
            }

            id = R.id.is_check_box;
            CheckBox isCheckBox = ViewBindings.findChildViewById(rootView, id);
            if (isCheckBox == null) {
                break missingId;
            }

            id = R.id.is_tongyi;
            TextView isTongyi = ViewBindings.findChildViewById(rootView, id);
            if (isTongyi == null) {
                break missingId;
            }

            id = R.id.iv_back;
            ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
            if (ivBack == null) {
                break missingId;
            }

            id = R.id.iv_setting;
            ImageView ivSetting = ViewBindings.findChildViewById(rootView, id);
            if (ivSetting == null) {
                break missingId;
            }

            id = R.id.ll_1;
            LinearLayout ll1 = ViewBindings.findChildViewById(rootView, id);
            if (ll1 == null) {
                break missingId;
            }

            id = R.id.ll_2;
            LinearLayout ll2 = ViewBindings.findChildViewById(rootView, id);
            if (ll2 == null) {
                break missingId;
            }

            id = R.id.rl_xieyi;
            RelativeLayout rlXieyi = ViewBindings.findChildViewById(rootView, id);
            if (rlXieyi == null) {
                break missingId;
            }

            id = R.id.text_title;
            TextView textTitle = ViewBindings.findChildViewById(rootView, id);
            if (textTitle == null) {
                break missingId;
            }

            id = R.id.tv2_bt;
            TextView tv2Bt = ViewBindings.findChildViewById(rootView, id);
            if (tv2Bt == null) {
                break missingId;
            }

            id = R.id.tv2_close;
            TextView tv2Close = ViewBindings.findChildViewById(rootView, id);
            if (tv2Close == null) {
                break missingId;
            }

            id = R.id.tv2_success;
            TextView tv2Success = ViewBindings.findChildViewById(rootView, id);
            if (tv2Success == null) {
                break missingId;
            }

            id = R.id.tv_save_bank;
            TextView tvSaveBank = ViewBindings.findChildViewById(rootView, id);
            if (tvSaveBank == null) {
                break missingId;
            }

            id = R.id.tv_true;
            TextView tvTrue = ViewBindings.findChildViewById(rootView, id);
            if (tvTrue == null) {
                break missingId;
            }

            id = R.id.tv_yrz;
            TextView tvYrz = ViewBindings.findChildViewById(rootView, id);
            if (tvYrz == null) {
                break missingId;
            }

            // Runs only after all twenty lookups succeed. The root is cast to LinearLayout here,
            // so any other root class throws ClassCastException.
            return new ActivityRealNameBinding((LinearLayout) rootView, etBankCard, etIdCard, etName,
                    etOpenBank, faceAgreement, imageIcon, isCheckBox, isTongyi, ivBack, ivSetting,
                    ll1, ll2, rlXieyi, textTitle, tv2Bt, tv2Close, tv2Success, tvSaveBank, tvTrue,
                    tvYrz);
        }
        // Turns the int id into its full resource name. For example, if et_open_bank is missing,
        // the message ends in id/et_open_bank.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
