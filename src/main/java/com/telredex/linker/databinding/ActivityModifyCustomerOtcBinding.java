/*
 * Binds the activity_modify_customer_otc layout. inflate builds the tree, bind fetches ten
 * required views by id, and the private constructor stores them beside the LinearLayout root.
 * Compared with ActivityModifyCustomerBinding, it adds a MyGridView named gvDuties and has no
 * tvProfessional, tvSelectDapartment or tvSelectProfessional fields. A missing id makes bind
 * throw, using that id's resource name.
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

public final class ActivityModifyCustomerOtcBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etAddAddress;

  /**
   * Declared TextView despite the et prefix, so it offers no EditText methods unless the caller
   * casts.
   */
  @NonNull
  public final TextView etAddName;

  @NonNull
  public final EditText etAddPhone;

  /**
   * App-defined grid found by R.id.gv_duties; assigning the lookup result to MyGridView throws
   * ClassCastException if the layout uses another class for this id.
   */
  @NonNull
  public final MyGridView gvDuties;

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

  private ActivityModifyCustomerOtcBinding(@NonNull LinearLayout rootView,
      @NonNull EditText etAddAddress, @NonNull TextView etAddName, @NonNull EditText etAddPhone,
      @NonNull MyGridView gvDuties, @NonNull ScrollView scroll, @NonNull TextView tvAddress,
      @NonNull TextView tvCustomerName, @NonNull TextView tvDelete, @NonNull TextView tvDepart,
      @NonNull TextView tvPhoneNum) {
    this.rootView = rootView;
    this.etAddAddress = etAddAddress;
    this.etAddName = etAddName;
    this.etAddPhone = etAddPhone;
    this.gvDuties = gvDuties;
    this.scroll = scroll;
    this.tvAddress = tvAddress;
    this.tvCustomerName = tvCustomerName;
    this.tvDelete = tvDelete;
    this.tvDepart = tvDepart;
    this.tvPhoneNum = tvPhoneNum;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityModifyCustomerOtcBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityModifyCustomerOtcBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false the call returns this layout's root rather than parent, so bind
    // always receives the LinearLayout it casts.
    View root = inflater.inflate(R.layout.activity_modify_customer_otc, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityModifyCustomerOtcBinding bind(@NonNull View rootView) {
    // Records the id of each lookup so the first missing view can be reported by name.
    int id;
    // Lookups run in the listed order, and the first null ends the block. For example, if the
    // three edit fields exist but gv_duties is absent, id stays R.id.gv_duties and the remaining
    // views are never searched.
    missingId: {
      id = R.id.et_add_address;
      EditText etAddAddress = ViewBindings.findChildViewById(rootView, id);
      if (etAddAddress == null) {
        break missingId;
      }

      id = R.id.et_add_name;
      TextView etAddName = ViewBindings.findChildViewById(rootView, id);
      if (etAddName == null) {
        break missingId;
      }

      id = R.id.et_add_phone;
      EditText etAddPhone = ViewBindings.findChildViewById(rootView, id);
      if (etAddPhone == null) {
        break missingId;
      }

      id = R.id.gv_duties;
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

      // Reached only when all ten views were found; the LinearLayout cast throws
      // ClassCastException for any other root type.
      return new ActivityModifyCustomerOtcBinding((LinearLayout) rootView, etAddAddress, etAddName,
          etAddPhone, gvDuties, scroll, tvAddress, tvCustomerName, tvDelete, tvDepart, tvPhoneNum);
    }
    // The exception text is the fixed prefix followed by the resource name of the stored id, so
    // the absent view can be identified from the log.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
