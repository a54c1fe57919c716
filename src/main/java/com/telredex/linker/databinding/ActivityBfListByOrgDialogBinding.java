/*
 * Binds the activity_bf_list_by_org_dialog layout to eight typed view fields under a LinearLayout
 * root. inflate turns the layout into views and passes the root to bind. bind fetches each child
 * by id in a fixed order and builds the instance through the private constructor only once every
 * lookup has found a view. Otherwise it throws, naming the first id it did not find.
 */
package com.telredex.linker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.telredex.linker.R;

public final class ActivityBfListByOrgDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout flStretch;

  @NonNull
  public final ImageView ivStretch;

  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final SmartRefreshLayout sr;

  @NonNull
  public final TextView tvOrg;

  @NonNull
  public final TextView tvOrgAddress;

  /**
   * viewDivider and viewYinying are typed as plain View, so a view of any class with those ids
   * satisfies the lookup.
   */
  @NonNull
  public final View viewDivider;

  @NonNull
  public final View viewYinying;

  /**
   * Takes each view bind has already found and checked; it does no lookups or checks of its own.
   */
  private ActivityBfListByOrgDialogBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout flStretch, @NonNull ImageView ivStretch, @NonNull RecyclerView rv,
      @NonNull SmartRefreshLayout sr, @NonNull TextView tvOrg, @NonNull TextView tvOrgAddress,
      @NonNull View viewDivider, @NonNull View viewYinying) {
    this.rootView = rootView;
    this.flStretch = flStretch;
    this.ivStretch = ivStretch;
    this.rv = rv;
    this.sr = sr;
    this.tvOrg = tvOrg;
    this.tvOrgAddress = tvOrgAddress;
    this.viewDivider = viewDivider;
    this.viewYinying = viewYinying;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBfListByOrgDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The root is inflated against parent for its layout params but added to it only when
   * attachToParent is true, so a true attachToParent needs a non-null parent.
   */
  @NonNull
  public static ActivityBfListByOrgDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_bf_list_by_org_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBfListByOrgDialogBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Eight lookups run from fl_stretch to view_yinying. For example, if everything up to tv_org
    // is found and tv_org_address is missing, the loop of checks ends there and the last two ids
    // are never tried.
    missingId: {
      id = R.id.fl_stretch;
      FrameLayout flStretch = ViewBindings.findChildViewById(rootView, id);
      if (flStretch == null) {
        break missingId;
      }

      id = R.id.iv_stretch;
      ImageView ivStretch = ViewBindings.findChildViewById(rootView, id);
      if (ivStretch == null) {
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

      id = R.id.tv_org;
      TextView tvOrg = ViewBindings.findChildViewById(rootView, id);
      if (tvOrg == null) {
        break missingId;
      }

      id = R.id.tv_org_address;
      TextView tvOrgAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvOrgAddress == null) {
        break missingId;
      }

      id = R.id.view_divider;
      // A plain View target means this lookup can only fail by absence, never by a type mismatch
      // at assignment.
      View viewDivider = ViewBindings.findChildViewById(rootView, id);
      if (viewDivider == null) {
        break missingId;
      }

      id = R.id.view_yinying;
      View viewYinying = ViewBindings.findChildViewById(rootView, id);
      if (viewYinying == null) {
        break missingId;
      }

      // Reached only with all eight views non-null; the cast fails with a ClassCastException if
      // the root is not a LinearLayout.
      return new ActivityBfListByOrgDialogBinding((LinearLayout) rootView, flStretch, ivStretch, rv,
          sr, tvOrg, tvOrgAddress, viewDivider, viewYinying);
    }
    // Converts the id left by the break into its resource name, so the message for the example
    // above ends in id/tv_org_address.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
