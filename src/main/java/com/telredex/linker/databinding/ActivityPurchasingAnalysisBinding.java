/*
 * Binds the activity_purchasing_analysis layout: an included title bar, five LinearLayout filter
 * containers with five TextViews, and a RecyclerView beside a SmartRefreshLayout. inflate builds
 * the tree and passes it to bind. bind looks up each required ID in a fixed order and wraps the
 * included title in its own IncludeTitleNewRelativeBinding. Only after all of that does it call
 * the private constructor. Each field is assigned once, so the binding keeps pointing at the tree
 * it was created from.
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

public final class ActivityPurchasingAnalysisBinding implements ViewBinding {
  /**
   * Exposed only through getRoot; bind casts the incoming view to LinearLayout before storing it.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Held as a nested binding rather than a raw View, so the title's own children are reached
   * through this object's fields.
   */
  @NonNull
  public final IncludeTitleNewRelativeBinding includeTitle;

  @NonNull
  public final LinearLayout llFilterNoticeType;

  @NonNull
  public final LinearLayout llFilterOrg;

  @NonNull
  public final LinearLayout llFilterProduct;

  @NonNull
  public final LinearLayout llFilterTime;

  @NonNull
  public final LinearLayout llFilterUser;

  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final SmartRefreshLayout sr;

  @NonNull
  public final TextView tvFilterNoticeType;

  @NonNull
  public final TextView tvFilterOrg;

  @NonNull
  public final TextView tvFilterProduct;

  @NonNull
  public final TextView tvFilterTime;

  @NonNull
  public final TextView tvFilterUser;

  /**
   * Private, so the only way to get an instance is bind, which has already rejected any null view.
   */
  private ActivityPurchasingAnalysisBinding(@NonNull LinearLayout rootView,
      @NonNull IncludeTitleNewRelativeBinding includeTitle,
      @NonNull LinearLayout llFilterNoticeType, @NonNull LinearLayout llFilterOrg,
      @NonNull LinearLayout llFilterProduct, @NonNull LinearLayout llFilterTime,
      @NonNull LinearLayout llFilterUser, @NonNull RecyclerView rv, @NonNull SmartRefreshLayout sr,
      @NonNull TextView tvFilterNoticeType, @NonNull TextView tvFilterOrg,
      @NonNull TextView tvFilterProduct, @NonNull TextView tvFilterTime,
      @NonNull TextView tvFilterUser) {
    this.rootView = rootView;
    this.includeTitle = includeTitle;
    this.llFilterNoticeType = llFilterNoticeType;
    this.llFilterOrg = llFilterOrg;
    this.llFilterProduct = llFilterProduct;
    this.llFilterTime = llFilterTime;
    this.llFilterUser = llFilterUser;
    this.rv = rv;
    this.sr = sr;
    this.tvFilterNoticeType = tvFilterNoticeType;
    this.tvFilterOrg = tvFilterOrg;
    this.tvFilterProduct = tvFilterProduct;
    this.tvFilterTime = tvFilterTime;
    this.tvFilterUser = tvFilterUser;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPurchasingAnalysisBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form with no parent: the root has no container layout params and is not
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPurchasingAnalysisBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is never left to the inflater; the parent only provides layout params here, and
    // the root is added by hand below.
    View root = inflater.inflate(R.layout.activity_purchasing_analysis, parent, false);
    // A null parent with attachToParent set to true fails at addView, so callers must pass a
    // parent in that case.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPurchasingAnalysisBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its ID, which is then reported.
    int id;
    // id is reassigned before every lookup, so at a break it holds the first missing ID in this
    // order. For example, if ll_filter_org and tv_filter_user are both absent, only ll_filter_org
    // is reported.
    missingId: {
      id = R.id.include_title;
      // Only the include's root view is located here; interpreting its contents is left to the
      // nested bind call below.
      View includeTitle = ViewBindings.findChildViewById(rootView, id);
      if (includeTitle == null) {
        break missingId;
      }
      // Runs before the remaining lookups, so anything thrown by the nested bind surfaces ahead of
      // checks on the filter views, rv and sr.
      IncludeTitleNewRelativeBinding binding_includeTitle = IncludeTitleNewRelativeBinding.bind(includeTitle);

      id = R.id.ll_filter_notice_type;
      LinearLayout llFilterNoticeType = ViewBindings.findChildViewById(rootView, id);
      if (llFilterNoticeType == null) {
        break missingId;
      }

      id = R.id.ll_filter_org;
      LinearLayout llFilterOrg = ViewBindings.findChildViewById(rootView, id);
      if (llFilterOrg == null) {
        break missingId;
      }

      id = R.id.ll_filter_product;
      LinearLayout llFilterProduct = ViewBindings.findChildViewById(rootView, id);
      if (llFilterProduct == null) {
        break missingId;
      }

      id = R.id.ll_filter_time;
      LinearLayout llFilterTime = ViewBindings.findChildViewById(rootView, id);
      if (llFilterTime == null) {
        break missingId;
      }

      id = R.id.ll_filter_user;
      LinearLayout llFilterUser = ViewBindings.findChildViewById(rootView, id);
      if (llFilterUser == null) {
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

      id = R.id.tv_filter_notice_type;
      TextView tvFilterNoticeType = ViewBindings.findChildViewById(rootView, id);
      if (tvFilterNoticeType == null) {
        break missingId;
      }

      id = R.id.tv_filter_org;
      TextView tvFilterOrg = ViewBindings.findChildViewById(rootView, id);
      if (tvFilterOrg == null) {
        break missingId;
      }

      id = R.id.tv_filter_product;
      TextView tvFilterProduct = ViewBindings.findChildViewById(rootView, id);
      if (tvFilterProduct == null) {
        break missingId;
      }

      id = R.id.tv_filter_time;
      TextView tvFilterTime = ViewBindings.findChildViewById(rootView, id);
      if (tvFilterTime == null) {
        break missingId;
      }

      id = R.id.tv_filter_user;
      TextView tvFilterUser = ViewBindings.findChildViewById(rootView, id);
      if (tvFilterUser == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded; the cast throws ClassCastException if the root
      // passed in is not a LinearLayout.
      return new ActivityPurchasingAnalysisBinding((LinearLayout) rootView, binding_includeTitle,
          llFilterNoticeType, llFilterOrg, llFilterProduct, llFilterTime, llFilterUser, rv, sr,
          tvFilterNoticeType, tvFilterOrg, tvFilterProduct, tvFilterTime, tvFilterUser);
    }
    // Converts the last assigned id into its resource name for the message. A missing view always
    // ends in this exception; no binding is returned.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
