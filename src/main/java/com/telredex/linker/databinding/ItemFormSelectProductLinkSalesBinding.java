/*
 * Binds the largest of these form rows: a LinearLayout root holding three EditText inputs and
 * eight TextViews, exposed as typed fields. inflate creates the layout and passes the root to
 * bind. bind looks up all eleven children in a fixed order and either passes them with the root to
 * the private constructor or throws on the first one it cannot find. The root is used only as the
 * binding's root here, not also as a named field. All references are final, so the binding stays
 * tied to one inflated view tree.
 */
package com.telredex.linker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telredex.linker.R;

public final class ItemFormSelectProductLinkSalesBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etAgo1;

  @NonNull
  public final EditText etAgo2;

  @NonNull
  public final EditText etAgo3;

  @NonNull
  public final TextView tvAddress;

  @NonNull
  public final TextView tvAgo3Av;

  @NonNull
  public final TextView tvDepartment;

  @NonNull
  public final TextView tvMeetingUser;

  @NonNull
  public final TextView tvOrg;

  @NonNull
  public final TextView tvProduct;

  @NonNull
  public final TextView tvRequire;

  @NonNull
  public final TextView tvTitle;

  private ItemFormSelectProductLinkSalesBinding(@NonNull LinearLayout rootView,
      @NonNull EditText etAgo1, @NonNull EditText etAgo2, @NonNull EditText etAgo3,
      @NonNull TextView tvAddress, @NonNull TextView tvAgo3Av, @NonNull TextView tvDepartment,
      @NonNull TextView tvMeetingUser, @NonNull TextView tvOrg, @NonNull TextView tvProduct,
      @NonNull TextView tvRequire, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.etAgo1 = etAgo1;
    this.etAgo2 = etAgo2;
    this.etAgo3 = etAgo3;
    this.tvAddress = tvAddress;
    this.tvAgo3Av = tvAgo3Av;
    this.tvDepartment = tvDepartment;
    this.tvMeetingUser = tvMeetingUser;
    this.tvOrg = tvOrg;
    this.tvProduct = tvProduct;
    this.tvRequire = tvRequire;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFormSelectProductLinkSalesBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates to the three-argument inflate with a null parent and false, producing a root that
    // is not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFormSelectProductLinkSalesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Uses the parent only for layout params and attaches by hand below, so bind always receives
    // the item root rather than the container.
    View root = inflater.inflate(R.layout.item_form_select_product_link_sales, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFormSelectProductLinkSalesBinding bind(@NonNull View rootView) {
    int id;
    // All eleven lookups below break to one shared error path, so adding a required view means
    // adding one more id assignment, lookup and null check inside this block.
    missingId: {
      // The three EditText lookups run first, so a layout missing both an input and a TextView
      // reports the input.
      id = R.id.et_ago1;
      EditText etAgo1 = ViewBindings.findChildViewById(rootView, id);
      if (etAgo1 == null) {
        break missingId;
      }

      id = R.id.et_ago2;
      EditText etAgo2 = ViewBindings.findChildViewById(rootView, id);
      if (etAgo2 == null) {
        break missingId;
      }

      id = R.id.et_ago3;
      EditText etAgo3 = ViewBindings.findChildViewById(rootView, id);
      if (etAgo3 == null) {
        break missingId;
      }

      id = R.id.tv_address;
      TextView tvAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvAddress == null) {
        break missingId;
      }

      // Lookups follow the field order, with tv_ago3_av placed between tv_address and
      // tv_department.
      id = R.id.tv_ago3_av;
      TextView tvAgo3Av = ViewBindings.findChildViewById(rootView, id);
      if (tvAgo3Av == null) {
        break missingId;
      }

      id = R.id.tv_department;
      TextView tvDepartment = ViewBindings.findChildViewById(rootView, id);
      if (tvDepartment == null) {
        break missingId;
      }

      id = R.id.tv_meeting_user;
      TextView tvMeetingUser = ViewBindings.findChildViewById(rootView, id);
      if (tvMeetingUser == null) {
        break missingId;
      }

      id = R.id.tv_org;
      TextView tvOrg = ViewBindings.findChildViewById(rootView, id);
      if (tvOrg == null) {
        break missingId;
      }

      id = R.id.tv_product;
      TextView tvProduct = ViewBindings.findChildViewById(rootView, id);
      if (tvProduct == null) {
        break missingId;
      }

      // tv_require and tv_title are checked last. If every other child is present but tv_require
      // is missing, the block breaks here and the message names tv_require.
      id = R.id.tv_require;
      TextView tvRequire = ViewBindings.findChildViewById(rootView, id);
      if (tvRequire == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The constructor receives the root cast to LinearLayout and the eleven children in field
      // order. The cast runs only after every lookup has passed, so a non-LinearLayout root throws
      // ClassCastException at this point.
      return new ItemFormSelectProductLinkSalesBinding((LinearLayout) rootView, etAgo1, etAgo2,
          etAgo3, tvAddress, tvAgo3Av, tvDepartment, tvMeetingUser, tvOrg, tvProduct, tvRequire,
          tvTitle);
    }
    // id holds the first missing child's resource id, which getResourceName turns into
    // package:type/name text for the NullPointerException. Only that one id is reported, even if
    // later children are also absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
