/*
 * Binds the activity_purchasing_analysis_detail layout: an included title, two LinearLayout rows,
 * a RecyclerView, a SmartRefreshLayout and six TextViews. inflate creates the tree and hands it to
 * bind. bind checks each ID in order, turns the included title into an
 * IncludeTitleNewRelativeBinding and then builds the holder. Since all fields are final and set in
 * the private constructor, a binding refers to exactly one inflated tree.
 */
package com.telredex.linker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.telredex.linker.R;

public final class ActivityPurchasingAnalysisDetailBinding implements ViewBinding {
  /**
   * Returned by getRoot; its LinearLayout type comes from the cast in bind.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * The included title is kept as its own binding, so its inner views are reached through
   * includeTitle rather than through this class.
   */
  @NonNull
  public final IncludeTitleNewRelativeBinding includeTitle;

  @NonNull
  public final LinearLayout llFlowTitle;

  @NonNull
  public final LinearLayout llTime;

  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final SmartRefreshLayout sr;

  @NonNull
  public final TextView tvFactory;

  @NonNull
  public final TextView tvOrgName;

  @NonNull
  public final TextView tvProductName;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvType;

  @NonNull
  public final TextView tvUser;

  /**
   * Only bind calls this, after every lookup has returned a non-null view.
   */
  private ActivityPurchasingAnalysisDetailBinding(@NonNull LinearLayout rootView,
      @NonNull IncludeTitleNewRelativeBinding includeTitle, @NonNull LinearLayout llFlowTitle,
      @NonNull LinearLayout llTime, @NonNull RecyclerView rv, @NonNull SmartRefreshLayout sr,
      @NonNull TextView tvFactory, @NonNull TextView tvOrgName, @NonNull TextView tvProductName,
      @NonNull TextView tvTime, @NonNull TextView tvType, @NonNull TextView tvUser) {
    this.rootView = rootView;
    this.includeTitle = includeTitle;
    this.llFlowTitle = llFlowTitle;
    this.llTime = llTime;
    this.rv = rv;
    this.sr = sr;
    this.tvFactory = tvFactory;
    this.tvOrgName = tvOrgName;
    this.tvProductName = tvProductName;
    this.tvTime = tvTime;
    this.tvType = tvType;
    this.tvUser = tvUser;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPurchasingAnalysisDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root lacks container layout params and stays unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPurchasingAnalysisDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is forced to false here so the parent only shapes layout params; attaching
    // happens separately below.
    View root = inflater.inflate(R.layout.activity_purchasing_analysis_detail, parent, false);
    // parent must not be null when attachToParent is true, because addView is invoked on it
    // without a check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPurchasingAnalysisDetailBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its ID, which is then reported.
    int id;
    // Lookups follow a fixed sequence, with id updated before each. The exception names only the
    // first missing view; for example, a layout lacking ll_time and tv_user reports ll_time.
    missingId: {
      id = R.id.include_title;
      View includeTitle = ViewBindings.findChildViewById(rootView, id);
      if (includeTitle == null) {
        break missingId;
      }
      // The nested bind runs before ll_flow_title and the rest are looked up, so a failure inside
      // it is seen first.
      IncludeTitleNewRelativeBinding binding_includeTitle = IncludeTitleNewRelativeBinding.bind(includeTitle);

      id = R.id.ll_flow_title;
      LinearLayout llFlowTitle = ViewBindings.findChildViewById(rootView, id);
      if (llFlowTitle == null) {
        break missingId;
      }

      id = R.id.ll_time;
      LinearLayout llTime = ViewBindings.findChildViewById(rootView, id);
      if (llTime == null) {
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

      id = R.id.tv_factory;
      TextView tvFactory = ViewBindings.findChildViewById(rootView, id);
      if (tvFactory == null) {
        break missingId;
      }

      id = R.id.tv_org_name;
      TextView tvOrgName = ViewBindings.findChildViewById(rootView, id);
      if (tvOrgName == null) {
        break missingId;
      }

      id = R.id.tv_product_name;
      TextView tvProductName = ViewBindings.findChildViewById(rootView, id);
      if (tvProductName == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tv_type;
      TextView tvType = ViewBindings.findChildViewById(rootView, id);
      if (tvType == null) {
        break missingId;
      }

      id = R.id.tv_user;
      TextView tvUser = ViewBindings.findChildViewById(rootView, id);
      if (tvUser == null) {
        break missingId;
      }

      // Only reached once every view was found; a root that is not a LinearLayout makes the cast
      // throw ClassCastException.
      return new ActivityPurchasingAnalysisDetailBinding((LinearLayout) rootView, binding_includeTitle,
          llFlowTitle, llTime, rv, sr, tvFactory, tvOrgName, tvProductName, tvTime, tvType, tvUser);
    }
    // The id still holds the failed lookup's value, which getResourceName expands into a readable
    // resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
