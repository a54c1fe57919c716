/*
 * Binds the fragment_filter_p_org_user layout, whose root is a SmartRefreshLayout, to thirteen
 * public fields plus the private root reference. Both inflate overloads end in bind, which walks
 * the required IDs in a fixed order, stops at the first one not found and reports it by name;
 * otherwise it passes every view to the private constructor. The public field sr is not looked up
 * but is the root itself, so sr and getRoot() return the same object.
 */
package com.telredex.linker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.telredex.linker.R;

/**
 * A view binding for the layout file {@link com.telredex.linker.R.layout#fragment_filter_p_org_user
 * fragment_filter_p_org_user.xml}. The view binding instance can be created by calling an
 * inflate method or a bind method.
 */
public final class FragmentFilterPOrgUserBinding implements ViewBinding {
  @NonNull
  private final SmartRefreshLayout rootView;

  @NonNull
  public final TextView btSearch;

  @NonNull
  public final RecyclerView rv;

  /**
   * Same object as rootView, because bind assigns the root to both, so calls on sr act on the view
   * that getRoot() returns.
   */
  @NonNull
  public final SmartRefreshLayout sr;

  @NonNull
  public final TextView tvDeviceName;

  @NonNull
  public final TextView tvOrgCancel;

  @NonNull
  public final TextView tvProductCancel;

  @NonNull
  public final TextView tvProductName;

  @NonNull
  public final TextView tvSummary;

  @NonNull
  public final TextView tvUserCancel;

  @NonNull
  public final TextView tvUserName;

  /**
   * Typed as plain View, as are viewProductCancel and viewUserCancel, so only View methods are
   * available on them without a cast.
   */
  @NonNull
  public final View viewOrgCancel;

  @NonNull
  public final View viewProductCancel;

  @NonNull
  public final View viewUserCancel;

  private FragmentFilterPOrgUserBinding(@NonNull SmartRefreshLayout rootView,
      @NonNull TextView btSearch, @NonNull RecyclerView rv, @NonNull SmartRefreshLayout sr,
      @NonNull TextView tvDeviceName, @NonNull TextView tvOrgCancel,
      @NonNull TextView tvProductCancel, @NonNull TextView tvProductName,
      @NonNull TextView tvSummary, @NonNull TextView tvUserCancel, @NonNull TextView tvUserName,
      @NonNull View viewOrgCancel, @NonNull View viewProductCancel, @NonNull View viewUserCancel) {
    this.rootView = rootView;
    this.btSearch = btSearch;
    this.rv = rv;
    this.sr = sr;
    this.tvDeviceName = tvDeviceName;
    this.tvOrgCancel = tvOrgCancel;
    this.tvProductCancel = tvProductCancel;
    this.tvProductName = tvProductName;
    this.tvSummary = tvSummary;
    this.tvUserCancel = tvUserCancel;
    this.tvUserName = tvUserName;
    this.viewOrgCancel = viewOrgCancel;
    this.viewProductCancel = viewProductCancel;
    this.viewUserCancel = viewUserCancel;
  }

  @Override
  @NonNull
  public SmartRefreshLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attachment; the caller is responsible for adding getRoot() to a
   * container.
   */
  @NonNull
  public static FragmentFilterPOrgUserBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFilterPOrgUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can create matching layout parameters; attaching
    // always happens through the explicit addView, which needs a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_filter_p_org_user, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFilterPOrgUserBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so that the first missing view can be reported.
    int id;
    // If, say, tv_product_cancel is absent, the break at that step skips the seven lookups after
    // it, so the exception names tv_product_cancel even when later views are missing too.
    missingId: {
      id = R.id.bt_search;
      TextView btSearch = ViewBindings.findChildViewById(rootView, id);
      if (btSearch == null) {
        break missingId;
      }

      id = R.id.rv;
      RecyclerView rv = ViewBindings.findChildViewById(rootView, id);
      if (rv == null) {
        break missingId;
      }

      // The root view itself is the refresh layout.
      SmartRefreshLayout sr = (SmartRefreshLayout) rootView;

      // By this point the root has already been cast for sr, so a root that is not a
      // SmartRefreshLayout fails with ClassCastException before these lookups, unless bt_search or
      // rv was reported missing first.
      id = R.id.tv_device_name;
      TextView tvDeviceName = ViewBindings.findChildViewById(rootView, id);
      if (tvDeviceName == null) {
        break missingId;
      }

      id = R.id.tv_org_cancel;
      TextView tvOrgCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvOrgCancel == null) {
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

      id = R.id.tv_summary;
      TextView tvSummary = ViewBindings.findChildViewById(rootView, id);
      if (tvSummary == null) {
        break missingId;
      }

      id = R.id.tv_user_cancel;
      TextView tvUserCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvUserCancel == null) {
        break missingId;
      }

      id = R.id.tv_user_name;
      TextView tvUserName = ViewBindings.findChildViewById(rootView, id);
      if (tvUserName == null) {
        break missingId;
      }

      id = R.id.view_org_cancel;
      View viewOrgCancel = ViewBindings.findChildViewById(rootView, id);
      if (viewOrgCancel == null) {
        break missingId;
      }

      id = R.id.view_product_cancel;
      View viewProductCancel = ViewBindings.findChildViewById(rootView, id);
      if (viewProductCancel == null) {
        break missingId;
      }

      id = R.id.view_user_cancel;
      View viewUserCancel = ViewBindings.findChildViewById(rootView, id);
      if (viewUserCancel == null) {
        break missingId;
      }

      // The root is passed twice, once as rootView and once as sr, which keeps the two fields
      // identical.
      return new FragmentFilterPOrgUserBinding((SmartRefreshLayout) rootView, btSearch, rv,
          sr, tvDeviceName, tvOrgCancel, tvProductCancel, tvProductName, tvSummary, tvUserCancel,
          tvUserName, viewOrgCancel, viewProductCancel, viewUserCancel);
    }
    // getResourceName turns the numeric ID into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
