/*
 * Gives typed access to the views of the activity_authorize layout so callers do not repeat id
 * lookups. Callers either inflate the layout through an inflate overload, which then hands the new
 * tree to bind, or pass an already-inflated root straight to bind. bind resolves each required id
 * under the root in a fixed order and builds an instance only when all are found; otherwise it
 * throws, naming the first id it could not find. Every field is assigned once in the private
 * constructor, so a binding stays tied to the single view tree it was built from.
 */
package com.telredex.linker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.telredex.linker.R;

/**
 * Holds one final reference per required view plus the root; they are all set together, so a
 * caller gets either a binding with every field non-null or an exception.
 */
public final class ActivityAuthorizeBinding implements ViewBinding {
  /**
   * Backs getRoot; it is the view passed to bind, cast to RelativeLayout, so the layout's
   * top-level element must be a RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView btSearch;

  @NonNull
  public final CheckBox cbLiuxiang;

  /**
   * Filled from the view with id cb_liuxiang_ (trailing underscore), not from an id ending in 1;
   * llSearchResult1 and tvSearchResult1 map to ll_search_result_ and tv_search_result_ the same
   * way.
   */
  @NonNull
  public final CheckBox cbLiuxiang1;

  /**
   * Found by id R.id.include and typed as LinearLayout; no nested binding is built for it, so its
   * own children are not exposed as fields here.
   */
  @NonNull
  public final LinearLayout include;

  @NonNull
  public final LinearLayout llProduct;

  @NonNull
  public final LinearLayout llSearchResult;

  @NonNull
  public final LinearLayout llSearchResult1;

  @NonNull
  public final RelativeLayout rlDevice;

  @NonNull
  public final RelativeLayout rlPerson;

  @NonNull
  public final RelativeLayout rlProduct;

  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final SmartRefreshLayout sr;

  @NonNull
  public final NestedScrollView sv;

  @NonNull
  public final TextView tvDevice;

  @NonNull
  public final TextView tvDeviceCancel;

  @NonNull
  public final TextView tvDeviceName;

  @NonNull
  public final TextView tvPerson;

  @NonNull
  public final TextView tvPersonCancel;

  @NonNull
  public final TextView tvPersonName;

  @NonNull
  public final TextView tvProduct;

  @NonNull
  public final TextView tvProductCancel;

  @NonNull
  public final TextView tvProductLeft;

  @NonNull
  public final TextView tvProductName;

  @NonNull
  public final TextView tvProductRight;

  @NonNull
  public final TextView tvSearchResult;

  @NonNull
  public final TextView tvSearchResult1;

  /**
   * Typed as plain View, so the lookup accepts a view of any class with this id; only the more
   * specific fields constrain the view's class.
   */
  @NonNull
  public final View viewDeviceLeft;

  @NonNull
  public final View viewDeviceRight;

  @NonNull
  public final View viewPersonLeft;

  @NonNull
  public final View viewPersonRight;

  @NonNull
  public final View viewProductLeft;

  @NonNull
  public final View viewProductRight;

  @NonNull
  public final View viewY;

  /**
   * Private, so bind is the only producer. Many parameters share a type (TextView, View), so if
   * bind's argument order does not match this list it still compiles but binds the wrong view.
   */
  private ActivityAuthorizeBinding(@NonNull RelativeLayout rootView, @NonNull TextView btSearch,
      @NonNull CheckBox cbLiuxiang, @NonNull CheckBox cbLiuxiang1, @NonNull LinearLayout include,
      @NonNull LinearLayout llProduct, @NonNull LinearLayout llSearchResult,
      @NonNull LinearLayout llSearchResult1, @NonNull RelativeLayout rlDevice,
      @NonNull RelativeLayout rlPerson, @NonNull RelativeLayout rlProduct, @NonNull RecyclerView rv,
      @NonNull SmartRefreshLayout sr, @NonNull NestedScrollView sv, @NonNull TextView tvDevice,
      @NonNull TextView tvDeviceCancel, @NonNull TextView tvDeviceName, @NonNull TextView tvPerson,
      @NonNull TextView tvPersonCancel, @NonNull TextView tvPersonName, @NonNull TextView tvProduct,
      @NonNull TextView tvProductCancel, @NonNull TextView tvProductLeft,
      @NonNull TextView tvProductName, @NonNull TextView tvProductRight,
      @NonNull TextView tvSearchResult, @NonNull TextView tvSearchResult1,
      @NonNull View viewDeviceLeft, @NonNull View viewDeviceRight, @NonNull View viewPersonLeft,
      @NonNull View viewPersonRight, @NonNull View viewProductLeft, @NonNull View viewProductRight,
      @NonNull View viewY) {
    this.rootView = rootView;
    this.btSearch = btSearch;
    this.cbLiuxiang = cbLiuxiang;
    this.cbLiuxiang1 = cbLiuxiang1;
    this.include = include;
    this.llProduct = llProduct;
    this.llSearchResult = llSearchResult;
    this.llSearchResult1 = llSearchResult1;
    this.rlDevice = rlDevice;
    this.rlPerson = rlPerson;
    this.rlProduct = rlProduct;
    this.rv = rv;
    this.sr = sr;
    this.sv = sv;
    this.tvDevice = tvDevice;
    this.tvDeviceCancel = tvDeviceCancel;
    this.tvDeviceName = tvDeviceName;
    this.tvPerson = tvPerson;
    this.tvPersonCancel = tvPersonCancel;
    this.tvPersonName = tvPersonName;
    this.tvProduct = tvProduct;
    this.tvProductCancel = tvProductCancel;
    this.tvProductLeft = tvProductLeft;
    this.tvProductName = tvProductName;
    this.tvProductRight = tvProductRight;
    this.tvSearchResult = tvSearchResult;
    this.tvSearchResult1 = tvSearchResult1;
    this.viewDeviceLeft = viewDeviceLeft;
    this.viewDeviceRight = viewDeviceRight;
    this.viewPersonLeft = viewPersonLeft;
    this.viewPersonRight = viewPersonRight;
    this.viewProductLeft = viewProductLeft;
    this.viewProductRight = viewProductRight;
    this.viewY = viewY;
  }

  @NonNull
  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Delegates with a null parent and no attachment, so the root's XML layout parameters are not
   * resolved against any container.
   */
  @NonNull
  public static ActivityAuthorizeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAuthorizeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater always gets false for attachment and uses parent only to build the root's
    // layout params; attachment is done separately below, so the root is added once.
    View root = inflater.inflate(R.layout.activity_authorize, parent, false);
    // With attachToParent true, parent must be non-null because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after attaching, so if a required view is missing the exception is thrown with
    // the root already added to parent.
    return bind(root);
  }

  @NonNull
  public static ActivityAuthorizeBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one leaves the block with its id.
    int id;
    // A failed lookup breaks to the code after the block; on success the return inside the block
    // exits first, so that code runs only on failure, with id holding the view that was not found.
    missingId: {
      // Setting id before each lookup keeps the error accurate. For example, if bt_search exists
      // but cb_liuxiang does not, the break leaves id as R.id.cb_liuxiang and none of the later
      // lookups run.
      id = R.id.bt_search;
      // findChildViewById is generic in its return type, so the result goes into the typed local
      // without an explicit cast; a view with this id but of a non-TextView class fails that
      // implicit cast with ClassCastException rather than the missing-view message.
      TextView btSearch = ViewBindings.findChildViewById(rootView, id);
      if (btSearch == null) {
        break missingId;
      }

      id = R.id.cb_liuxiang;
      CheckBox cbLiuxiang = ViewBindings.findChildViewById(rootView, id);
      if (cbLiuxiang == null) {
        break missingId;
      }

      // This trailing-underscore id ends up in the field cbLiuxiang1 through the constructor's
      // argument order.
      id = R.id.cb_liuxiang_;
      CheckBox cbLiuxiang_ = ViewBindings.findChildViewById(rootView, id);
      if (cbLiuxiang_ == null) {
        break missingId;
      }

      id = R.id.include;
      LinearLayout include = ViewBindings.findChildViewById(rootView, id);
      if (include == null) {
        break missingId;
      }

      id = R.id.ll_product;
      LinearLayout llProduct = ViewBindings.findChildViewById(rootView, id);
      if (llProduct == null) {
        break missingId;
      }

      id = R.id.ll_search_result;
      LinearLayout llSearchResult = ViewBindings.findChildViewById(rootView, id);
      if (llSearchResult == null) {
        break missingId;
      }

      // Stored into llSearchResult1 through the constructor's argument order.
      id = R.id.ll_search_result_;
      LinearLayout llSearchResult_ = ViewBindings.findChildViewById(rootView, id);
      if (llSearchResult_ == null) {
        break missingId;
      }

      id = R.id.rl_device;
      RelativeLayout rlDevice = ViewBindings.findChildViewById(rootView, id);
      if (rlDevice == null) {
        break missingId;
      }

      id = R.id.rl_person;
      RelativeLayout rlPerson = ViewBindings.findChildViewById(rootView, id);
      if (rlPerson == null) {
        break missingId;
      }

      id = R.id.rl_product;
      RelativeLayout rlProduct = ViewBindings.findChildViewById(rootView, id);
      if (rlProduct == null) {
        break missingId;
      }

      id = R.id.rv;
      RecyclerView rv = ViewBindings.findChildViewById(rootView, id);
      if (rv == null) {
        break missingId;
      }

      id = R.id.sr;
      SmartRefreshLayout sr = ViewBindings.findChildViewById(rootView, id);
      if (sr == null) {
        break missingId;
      }

      id = R.id.sv;
      NestedScrollView sv = ViewBindings.findChildViewById(rootView, id);
      if (sv == null) {
        break missingId;
      }

      id = R.id.tv_device;
      TextView tvDevice = ViewBindings.findChildViewById(rootView, id);
      if (tvDevice == null) {
        break missingId;
      }

      id = R.id.tv_device_cancel;
      TextView tvDeviceCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvDeviceCancel == null) {
        break missingId;
      }

      id = R.id.tv_device_name;
      TextView tvDeviceName = ViewBindings.findChildViewById(rootView, id);
      if (tvDeviceName == null) {
        break missingId;
      }

      id = R.id.tv_person;
      TextView tvPerson = ViewBindings.findChildViewById(rootView, id);
      if (tvPerson == null) {
        break missingId;
      }

      id = R.id.tv_person_cancel;
      TextView tvPersonCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvPersonCancel == null) {
        break missingId;
      }

      id = R.id.tv_person_name;
      TextView tvPersonName = ViewBindings.findChildViewById(rootView, id);
      if (tvPersonName == null) {
        break missingId;
      }

      id = R.id.tv_product;
      TextView tvProduct = ViewBindings.findChildViewById(rootView, id);
      if (tvProduct == null) {
        break missingId;
      }

      id = R.id.tv_product_cancel;
      TextView tvProductCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvProductCancel == null) {
        break missingId;
      }

      id = R.id.tv_product_left;
      TextView tvProductLeft = ViewBindings.findChildViewById(rootView, id);
      if (tvProductLeft == null) {
        break missingId;
      }

      id = R.id.tv_product_name;
      TextView tvProductName = ViewBindings.findChildViewById(rootView, id);
      if (tvProductName == null) {
        break missingId;
      }

      id = R.id.tv_product_right;
      TextView tvProductRight = ViewBindings.findChildViewById(rootView, id);
      if (tvProductRight == null) {
        break missingId;
      }

      id = R.id.tv_search_result;
      TextView tvSearchResult = ViewBindings.findChildViewById(rootView, id);
      if (tvSearchResult == null) {
        break missingId;
      }

      // Last TextView lookup; this view ends up in tvSearchResult1, and the ids below only need to
      // resolve to some View.
      id = R.id.tv_search_result_;
      TextView tvSearchResult_ = ViewBindings.findChildViewById(rootView, id);
      if (tvSearchResult_ == null) {
        break missingId;
      }

      id = R.id.view_device_left;
      View viewDeviceLeft = ViewBindings.findChildViewById(rootView, id);
      if (viewDeviceLeft == null) {
        break missingId;
      }

      id = R.id.view_device_right;
      View viewDeviceRight = ViewBindings.findChildViewById(rootView, id);
      if (viewDeviceRight == null) {
        break missingId;
      }

      id = R.id.view_person_left;
      View viewPersonLeft = ViewBindings.findChildViewById(rootView, id);
      if (viewPersonLeft == null) {
        break missingId;
      }

      id = R.id.view_person_right;
      View viewPersonRight = ViewBindings.findChildViewById(rootView, id);
      if (viewPersonRight == null) {
        break missingId;
      }

      id = R.id.view_product_left;
      View viewProductLeft = ViewBindings.findChildViewById(rootView, id);
      if (viewProductLeft == null) {
        break missingId;
      }

      id = R.id.view_product_right;
      View viewProductRight = ViewBindings.findChildViewById(rootView, id);
      if (viewProductRight == null) {
        break missingId;
      }

      // Last required lookup; passing this check means every id was found.
      id = R.id.view_y;
      View viewY = ViewBindings.findChildViewById(rootView, id);
      if (viewY == null) {
        break missingId;
      }

      // The RelativeLayout cast happens only here, after all lookups pass, so a root of another
      // class throws ClassCastException instead of the missing-view exception.
      return new ActivityAuthorizeBinding((RelativeLayout) rootView, btSearch, cbLiuxiang,
          cbLiuxiang_, include, llProduct, llSearchResult, llSearchResult_, rlDevice, rlPerson,
          rlProduct, rv, sr, sv, tvDevice, tvDeviceCancel, tvDeviceName, tvPerson, tvPersonCancel,
          tvPersonName, tvProduct, tvProductCancel, tvProductLeft, tvProductName, tvProductRight,
          tvSearchResult, tvSearchResult_, viewDeviceLeft, viewDeviceRight, viewPersonLeft,
          viewPersonRight, viewProductLeft, viewProductRight, viewY);
    }
    // Converts the numeric id into its package-qualified resource name, so the message shows the
    // id as named in resources rather than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    // The failure surfaces as a NullPointerException, so code that wants to handle a layout
    // lacking one of these ids must catch that type.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
