/*
 * Holds typed references to the views of the item_form_select_product_show_sales layout, so
 * callers need no repeated findViewById lookups. Callers either call inflate, which inflates the
 * layout and passes the new root to bind, or call bind directly on a view that is already
 * inflated. bind looks up the thirteen child views in a fixed order and builds an instance only
 * when all of them are present. The first missing view aborts with a NullPointerException that
 * names its resource. The instance keeps only these final references, which never change after
 * construction.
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

public final class ItemFormSelectProductShowSalesBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etContentH1yj;

  @NonNull
  public final EditText etContentH2yj;

  @NonNull
  public final EditText etContentH3yj;

  @NonNull
  public final TextView tvAddress;

  /**
   * Despite the tv prefix, this field and the next two hold EditText views, so their text is
   * editable. If a view with this id exists but has another type, the assignment in bind throws
   * ClassCastException.
   */
  @NonNull
  public final EditText tvContentQ1j;

  @NonNull
  public final EditText tvContentQ2j;

  @NonNull
  public final EditText tvContentQ3j;

  @NonNull
  public final TextView tvContentQ3z;

  @NonNull
  public final TextView tvOrg;

  @NonNull
  public final TextView tvProduct;

  @NonNull
  public final TextView tvRequire;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final View viewDivider;

  /**
   * Private, so instances come only from bind, which has already checked that every argument is
   * non-null.
   */
  private ItemFormSelectProductShowSalesBinding(@NonNull LinearLayout rootView,
      @NonNull EditText etContentH1yj, @NonNull EditText etContentH2yj,
      @NonNull EditText etContentH3yj, @NonNull TextView tvAddress, @NonNull EditText tvContentQ1j,
      @NonNull EditText tvContentQ2j, @NonNull EditText tvContentQ3j,
      @NonNull TextView tvContentQ3z, @NonNull TextView tvOrg, @NonNull TextView tvProduct,
      @NonNull TextView tvRequire, @NonNull TextView tvTitle, @NonNull View viewDivider) {
    this.rootView = rootView;
    this.etContentH1yj = etContentH1yj;
    this.etContentH2yj = etContentH2yj;
    this.etContentH3yj = etContentH3yj;
    this.tvAddress = tvAddress;
    this.tvContentQ1j = tvContentQ1j;
    this.tvContentQ2j = tvContentQ2j;
    this.tvContentQ3j = tvContentQ3j;
    this.tvContentQ3z = tvContentQ3z;
    this.tvOrg = tvOrg;
    this.tvProduct = tvProduct;
    this.tvRequire = tvRequire;
    this.tvTitle = tvTitle;
    this.viewDivider = viewDivider;
  }

  /**
   * Returns the same LinearLayout that bind received; the caller adds this view to a container to
   * show the item.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFormSelectProductShowSalesBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no LayoutParams from a container and stays
    // detached until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFormSelectProductShowSalesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build LayoutParams suited to parent
    // without adding the view, and inflate still returns the new root rather than parent. When
    // attachToParent is true, parent must be non-null, or addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.item_form_select_product_show_sales, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFormSelectProductShowSalesBinding bind(@NonNull View rootView) {
    // id is declared outside the labeled block so that after any break it still holds the resource
    // id of the lookup that failed, which the error message needs.
    int id;
    missingId: {
      id = R.id.et_content_h1yj;
      // Lookups run in this order, so if several views are missing only the first one in this
      // sequence is reported.
      EditText etContentH1yj = ViewBindings.findChildViewById(rootView, id);
      if (etContentH1yj == null) {
        break missingId;
      }

      id = R.id.et_content_h2yj;
      EditText etContentH2yj = ViewBindings.findChildViewById(rootView, id);
      if (etContentH2yj == null) {
        break missingId;
      }

      id = R.id.et_content_h3yj;
      EditText etContentH3yj = ViewBindings.findChildViewById(rootView, id);
      if (etContentH3yj == null) {
        break missingId;
      }

      id = R.id.tv_address;
      TextView tvAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvAddress == null) {
        break missingId;
      }

      id = R.id.tv_content_q1j;
      EditText tvContentQ1j = ViewBindings.findChildViewById(rootView, id);
      if (tvContentQ1j == null) {
        break missingId;
      }

      id = R.id.tv_content_q2j;
      EditText tvContentQ2j = ViewBindings.findChildViewById(rootView, id);
      if (tvContentQ2j == null) {
        break missingId;
      }

      id = R.id.tv_content_q3j;
      EditText tvContentQ3j = ViewBindings.findChildViewById(rootView, id);
      if (tvContentQ3j == null) {
        break missingId;
      }

      id = R.id.tv_content_q3z;
      TextView tvContentQ3z = ViewBindings.findChildViewById(rootView, id);
      if (tvContentQ3z == null) {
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

      id = R.id.view_divider;
      View viewDivider = ViewBindings.findChildViewById(rootView, id);
      if (viewDivider == null) {
        break missingId;
      }

      // The cast assumes the layout root is a LinearLayout; any other root type throws
      // ClassCastException here, even though every child view was found.
      return new ItemFormSelectProductShowSalesBinding((LinearLayout) rootView, etContentH1yj,
          etContentH2yj, etContentH3yj, tvAddress, tvContentQ1j, tvContentQ2j, tvContentQ3j,
          tvContentQ3z, tvOrg, tvProduct, tvRequire, tvTitle, viewDivider);
    }
    // Reached only through a break. getResourceName turns the numeric id into its package:id/name
    // form, so a missing tv_org gives a message ending in id/tv_org.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
