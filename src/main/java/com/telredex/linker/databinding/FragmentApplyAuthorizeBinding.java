/*
 * Connects the fragment_apply_authorize layout, whose root is a RelativeLayout, to twenty-two
 * typed child views. These include a checkbox, a RecyclerView, a SmartRefreshLayout, a
 * ConsecutiveScrollerLayout and four bare View fields. inflate builds the tree and passes it to
 * bind. bind resolves each id in a fixed order before calling the private constructor. Any missing
 * id stops binding with a NullPointerException naming the first absent view, so a returned
 * instance always has every field set.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.donkingliang.consecutivescroller.ConsecutiveScrollerLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.telredex.linker.R;

/**
 * Instances come only from bind, so each field has passed its lookup.
 */
public final class FragmentApplyAuthorizeBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView btSearch;

  @NonNull
  public final CheckBox cbLiuxiang;

  @NonNull
  public final LinearLayout llSearchResult;

  @NonNull
  public final RelativeLayout rlDevice;

  @NonNull
  public final RelativeLayout rlProduct;

  @NonNull
  public final RecyclerView rv;

  /**
   * The type comes from an external library, which must be on the classpath wherever this class
   * loads.
   */
  @NonNull
  public final SmartRefreshLayout sr;

  @NonNull
  public final ConsecutiveScrollerLayout sv;

  @NonNull
  public final TextView tvAll;

  @NonNull
  public final TextView tvDevice;

  @NonNull
  public final TextView tvDeviceCancel;

  @NonNull
  public final TextView tvDeviceName;

  @NonNull
  public final TextView tvHave;

  @NonNull
  public final TextView tvNotHave;

  @NonNull
  public final TextView tvProduct;

  @NonNull
  public final TextView tvProductCancel;

  @NonNull
  public final TextView tvProductName;

  @NonNull
  public final TextView tvSearchResult;

  /**
   * Typed as plain View, so only View methods, such as visibility and background, are available
   * without a cast.
   */
  @NonNull
  public final View viewDeviceLeft;

  @NonNull
  public final View viewDeviceRight;

  @NonNull
  public final View viewProductLeft;

  @NonNull
  public final View viewProductRight;

  /**
   * Assigns references unchanged. bind has already ensured that none is null.
   */
  private FragmentApplyAuthorizeBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView btSearch, @NonNull CheckBox cbLiuxiang,
      @NonNull LinearLayout llSearchResult, @NonNull RelativeLayout rlDevice,
      @NonNull RelativeLayout rlProduct, @NonNull RecyclerView rv, @NonNull SmartRefreshLayout sr,
      @NonNull ConsecutiveScrollerLayout sv, @NonNull TextView tvAll, @NonNull TextView tvDevice,
      @NonNull TextView tvDeviceCancel, @NonNull TextView tvDeviceName, @NonNull TextView tvHave,
      @NonNull TextView tvNotHave, @NonNull TextView tvProduct, @NonNull TextView tvProductCancel,
      @NonNull TextView tvProductName, @NonNull TextView tvSearchResult,
      @NonNull View viewDeviceLeft, @NonNull View viewDeviceRight, @NonNull View viewProductLeft,
      @NonNull View viewProductRight) {
    this.rootView = rootView;
    this.btSearch = btSearch;
    this.cbLiuxiang = cbLiuxiang;
    this.llSearchResult = llSearchResult;
    this.rlDevice = rlDevice;
    this.rlProduct = rlProduct;
    this.rv = rv;
    this.sr = sr;
    this.sv = sv;
    this.tvAll = tvAll;
    this.tvDevice = tvDevice;
    this.tvDeviceCancel = tvDeviceCancel;
    this.tvDeviceName = tvDeviceName;
    this.tvHave = tvHave;
    this.tvNotHave = tvNotHave;
    this.tvProduct = tvProduct;
    this.tvProductCancel = tvProductCancel;
    this.tvProductName = tvProductName;
    this.tvSearchResult = tvSearchResult;
    this.viewDeviceLeft = viewDeviceLeft;
    this.viewDeviceRight = viewDeviceRight;
    this.viewProductLeft = viewProductLeft;
    this.viewProductRight = viewProductRight;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentApplyAuthorizeBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root's layout_ attributes produce no LayoutParams until it
    // is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentApplyAuthorizeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only provides LayoutParams. A true attachToParent with a null parent fails at
    // addView with NullPointerException.
    View root = inflater.inflate(R.layout.fragment_apply_authorize, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentApplyAuthorizeBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported.
    int id;
    // Every break jumps past the return to the throw, carrying the id of the lookup that failed.
    missingId: {
      // The order sets which id is reported. If bt_search and view_product_right are both absent,
      // only bt_search appears in the message.
      id = R.id.bt_search;
      TextView btSearch = ViewBindings.findChildViewById(rootView, id);
      if (btSearch == null) {
        break missingId;
      }

      id = R.id.cb_liuxiang;
      CheckBox cbLiuxiang = ViewBindings.findChildViewById(rootView, id);
      if (cbLiuxiang == null) {
        break missingId;
      }

      id = R.id.ll_search_result;
      LinearLayout llSearchResult = ViewBindings.findChildViewById(rootView, id);
      if (llSearchResult == null) {
        break missingId;
      }

      id = R.id.rl_device;
      RelativeLayout rlDevice = ViewBindings.findChildViewById(rootView, id);
      if (rlDevice == null) {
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
      // A view of a class other than the declared one fails here with ClassCastException, because
      // the generic return is cast on assignment.
      ConsecutiveScrollerLayout sv = ViewBindings.findChildViewById(rootView, id);
      if (sv == null) {
        break missingId;
      }

      id = R.id.tv_all;
      TextView tvAll = ViewBindings.findChildViewById(rootView, id);
      if (tvAll == null) {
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

      id = R.id.tv_have;
      TextView tvHave = ViewBindings.findChildViewById(rootView, id);
      if (tvHave == null) {
        break missingId;
      }

      id = R.id.tv_not_have;
      TextView tvNotHave = ViewBindings.findChildViewById(rootView, id);
      if (tvNotHave == null) {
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

      id = R.id.tv_product_name;
      TextView tvProductName = ViewBindings.findChildViewById(rootView, id);
      if (tvProductName == null) {
        break missingId;
      }

      id = R.id.tv_search_result;
      TextView tvSearchResult = ViewBindings.findChildViewById(rootView, id);
      if (tvSearchResult == null) {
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

      // Reached only after all twenty-two lookups returned non-null.
      return new FragmentApplyAuthorizeBinding((RelativeLayout) rootView, btSearch, cbLiuxiang,
          llSearchResult, rlDevice, rlProduct, rv, sr, sv, tvAll, tvDevice, tvDeviceCancel,
          tvDeviceName, tvHave, tvNotHave, tvProduct, tvProductCancel, tvProductName,
          tvSearchResult, viewDeviceLeft, viewDeviceRight, viewProductLeft, viewProductRight);
    }
    // Converts the numeric id to its full name. For example, a missing tv_have gives
    // "com.telredex.linker:id/tv_have".
    String missingId = rootView.getResources().getResourceName(id);
    // Failing loudly here keeps callers from ever holding a binding with a null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
