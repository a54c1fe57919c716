/*
 * Binds the activity_modify_customer layout. inflate builds the tree and hands its root to bind,
 * which looks up twelve required views and passes them, with the root, to the private constructor.
 * The fields hold two EditText inputs, a ScrollView and nine TextView references, all final and
 * assigned once. A missing id makes bind throw, naming the first absent view, so callers never see
 * a binding with unset fields.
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

public final class ActivityModifyCustomerBinding implements ViewBinding {
  /**
   * LinearLayout root returned by getRoot; bind's cast fails if the layout's top element is any
   * other type.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etAddAddress;

  /**
   * Despite its et prefix, this field is declared TextView, so only TextView methods are reachable
   * through it without a cast.
   */
  @NonNull
  public final TextView etAddName;

  @NonNull
  public final EditText etAddPhone;

  @NonNull
  public final ScrollView scroll;

  @NonNull
  public final TextView tvAddress;

  @NonNull
  public final TextView tvCustomerName;

  @NonNull
  public final TextView tvDelete;

  @NonNull
  public final TextView tvDepart;

  @NonNull
  public final TextView tvPhoneNum;

  @NonNull
  public final TextView tvProfessional;

  /**
   * Name keeps the spelling of the layout id tv_select_dapartment, from which bind fetches it.
   */
  @NonNull
  public final TextView tvSelectDapartment;

  @NonNull
  public final TextView tvSelectProfessional;

  private ActivityModifyCustomerBinding(@NonNull LinearLayout rootView,
      @NonNull EditText etAddAddress, @NonNull TextView etAddName, @NonNull EditText etAddPhone,
      @NonNull ScrollView scroll, @NonNull TextView tvAddress, @NonNull TextView tvCustomerName,
      @NonNull TextView tvDelete, @NonNull TextView tvDepart, @NonNull TextView tvPhoneNum,
      @NonNull TextView tvProfessional, @NonNull TextView tvSelectDapartment,
      @NonNull TextView tvSelectProfessional) {
    this.rootView = rootView;
    this.etAddAddress = etAddAddress;
    this.etAddName = etAddName;
    this.etAddPhone = etAddPhone;
    this.scroll = scroll;
    this.tvAddress = tvAddress;
    this.tvCustomerName = tvCustomerName;
    this.tvDelete = tvDelete;
    this.tvDepart = tvDepart;
    this.tvPhoneNum = tvPhoneNum;
    this.tvProfessional = tvProfessional;
    this.tvSelectDapartment = tvSelectDapartment;
    this.tvSelectProfessional = tvSelectProfessional;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityModifyCustomerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityModifyCustomerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes the inflater return this layout's root, which bind needs; parent
    // still supplies layout params, and it must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_modify_customer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityModifyCustomerBinding bind(@NonNull View rootView) {
    // Records the id of each lookup so the first missing view can be reported by name.
    int id;
    // Each step stores its id before searching, so the id left after a break identifies the absent
    // view. For example, if the first five views exist but tv_customer_name does not, id is
    // R.id.tv_customer_name and the message ends with package:id/tv_customer_name.
    missingId: {
      id = R.id.et_add_address;
      EditText etAddAddress = ViewBindings.findChildViewById(rootView, id);
      if (etAddAddress == null) {
        break missingId;
      }

      id = R.id.et_add_name;
      // Read as a TextView, so the layout may declare an EditText here as well, since EditText
      // extends TextView.
      TextView etAddName = ViewBindings.findChildViewById(rootView, id);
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

      id = R.id.tv_delete;
      TextView tvDelete = ViewBindings.findChildViewById(rootView, id);
      if (tvDelete == null) {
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

      // Reached only when all twelve lookups found a view; the LinearLayout cast is the last thing
      // that can fail.
      return new ActivityModifyCustomerBinding((LinearLayout) rootView, etAddAddress, etAddName,
          etAddPhone, scroll, tvAddress, tvCustomerName, tvDelete, tvDepart, tvPhoneNum,
          tvProfessional, tvSelectDapartment, tvSelectProfessional);
    }
    // getResourceName converts the stored id to its readable resource name before it is joined
    // onto the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
