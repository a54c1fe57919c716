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

/**
 * A view binding class for the <code>activity_modify_customer_other</code> layout.
 * This class provides type-safe access to the UI components.
 */
public final class ActivityModifyCustomerOtherBinding implements ViewBinding {

  /** The root view of this layout. */
  private final LinearLayout rootView;

  /** Input field for entering an address. */
  public final EditText etAddAddress;

  /** Input field for entering a name. */
  public final EditText etAddName;

  /** Input field for entering a phone number. */
  public final EditText etAddPhone;

  /** Scrollable container for the layout's content. */
  public final ScrollView scroll;

  /** TextView displaying an address. */
  public final TextView tvAddress;

  /** TextView displaying a customer's name. */
  public final TextView tvCustomerName;

  /** TextView for deleting an entry. */
  public final TextView tvDelete;

  /** TextView displaying a phone number. */
  public final TextView tvPhoneNum;

  /**
   * Private so that only bind creates instances, and bind has already checked that every view is
   * non-null. Callers can read the public fields without null checks.
   */
  private ActivityModifyCustomerOtherBinding(
    @NonNull LinearLayout rootView,
    @NonNull EditText etAddAddress,
    @NonNull EditText etAddName,
    @NonNull EditText etAddPhone,
    @NonNull ScrollView scroll,
    @NonNull TextView tvAddress,
    @NonNull TextView tvCustomerName,
    @NonNull TextView tvDelete,
    @NonNull TextView tvPhoneNum
  ) {
    this.rootView = rootView;
    this.etAddAddress = etAddAddress;
    this.etAddName = etAddName;
    this.etAddPhone = etAddPhone;
    this.scroll = scroll;
    this.tvAddress = tvAddress;
    this.tvCustomerName = tvCustomerName;
    this.tvDelete = tvDelete;
    this.tvPhoneNum = tvPhoneNum;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates a new instance of this binding class.
   * @param inflater The LayoutInflater used to inflate the layout.
   * @return A new instance of this binding class.
   */
  @NonNull
  public static ActivityModifyCustomerOtherBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates a new instance of this binding class.
   * @param inflater The LayoutInflater used to inflate the layout.
   * @param parent The parent view group.
   * @param attachToParent Whether to attach the inflated layout to the parent.
   * @return A new instance of this binding class.
   */
  @NonNull
  public static ActivityModifyCustomerOtherBinding inflate(
    @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToParent false even when the caller asked to attach. Passing parent here
    // only lets the inflater build the root's layout params from the XML; the root is attached by
    // hand below.
    View root = inflater.inflate(R.layout.activity_modify_customer_other, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must not be null, or this call throws
      // NullPointerException. The root is attached before bind runs, so if bind then throws, the
      // root stays inside parent.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Binds a view to this binding class.
   * @param rootView The root view to bind.
   * @return A new instance of this binding class bound to the specified view.
   */
  @NonNull
  public static ActivityModifyCustomerOtherBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    // The lookups run in this order and stop at the first miss. If several views are missing, only
    // the first one in this order is named in the exception.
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

      id = R.id.tv_delete;
      TextView tvDelete = ViewBindings.findChildViewById(rootView, id);
      if (tvDelete == null) {
        break missingId;
      }

      id = R.id.tv_phone_num;
      TextView tvPhoneNum = ViewBindings.findChildViewById(rootView, id);
      if (tvPhoneNum == null) {
        break missingId;
      }

      // The cast runs only after all eight lookups succeed. If the layout's root is not a
      // LinearLayout, this throws ClassCastException instead of the missing-view error.
      return new ActivityModifyCustomerOtherBinding((LinearLayout) rootView, etAddAddress, etAddName,
          etAddPhone, scroll, tvAddress, tvCustomerName, tvDelete, tvPhoneNum);
    }
    // Only reachable through a break, so id holds the lookup that failed. getResourceName returns
    // a name of the form package:id/entry, for example ending in id/tv_delete.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
