/*
 * Binds the views of the activity_authorize_relevance_org layout to typed fields. An inflate call
 * builds the view tree from that layout and passes its root to bind. bind looks up each required
 * child by id and wraps the included title in its own binding object. It then either returns one
 * instance holding every view or throws an exception naming the first id it could not find.
 * Callers keep the returned instance and reach the views through its fields and getRoot; no view
 * is looked up again after construction.
 */
package com.telredex.linker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telredex.linker.R;

public final class ActivityAuthorizeRelevanceOrgBinding implements ViewBinding {
  /**
   * Top view of the layout; bind casts the view it receives to LinearLayout, so a layout whose top
   * element has another type fails there with a ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CardView cvHead;

  /**
   * Holds the binding for the included title rather than the bare included View, so the title's
   * own child views are reached through this object.
   */
  @NonNull
  public final IncludeTitleNewRelativeBinding includeTitle;

  @NonNull
  public final LinearLayout ll1;

  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final TextView tvAmend;

  @NonNull
  public final TextView tvApply;

  @NonNull
  public final TextView tvDispose;

  @NonNull
  public final TextView tvOrg;

  @NonNull
  public final TextView tvProductName;

  @NonNull
  public final TextView tvSales;

  @NonNull
  public final TextView tvStatus;

  @NonNull
  public final TextView tvTime;

  /**
   * Private, so instances only come from bind, which has already checked every argument against
   * null before calling it.
   */
  private ActivityAuthorizeRelevanceOrgBinding(@NonNull LinearLayout rootView,
      @NonNull CardView cvHead, @NonNull IncludeTitleNewRelativeBinding includeTitle,
      @NonNull LinearLayout ll1, @NonNull RecyclerView rv, @NonNull TextView tvAmend,
      @NonNull TextView tvApply, @NonNull TextView tvDispose, @NonNull TextView tvOrg,
      @NonNull TextView tvProductName, @NonNull TextView tvSales, @NonNull TextView tvStatus,
      @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.cvHead = cvHead;
    this.includeTitle = includeTitle;
    this.ll1 = ll1;
    this.rv = rv;
    this.tvAmend = tvAmend;
    this.tvApply = tvApply;
    this.tvDispose = tvDispose;
    this.tvOrg = tvOrg;
    this.tvProductName = tvProductName;
    this.tvSales = tvSales;
    this.tvStatus = tvStatus;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Same as inflate(inflater, null, false): the root gets no layout params from a container and
   * stays unattached.
   */
  @NonNull
  public static ActivityAuthorizeRelevanceOrgBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAuthorizeRelevanceOrgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false here even when attaching, so the parent only supplies layout params during
    // inflation and the add happens just below; a true attachToParent therefore needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.activity_authorize_relevance_org, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAuthorizeRelevanceOrgBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // The lookups run in a fixed order. If cv_head through tv_amend are present but tv_apply is
    // not, id stops at R.id.tv_apply and the later ids are never checked.
    missingId: {
      id = R.id.cv_head;
      CardView cvHead = ViewBindings.findChildViewById(rootView, id);
      if (cvHead == null) {
        break missingId;
      }

      id = R.id.include_title;
      View includeTitle = ViewBindings.findChildViewById(rootView, id);
      if (includeTitle == null) {
        break missingId;
      }
      // Runs only after the include was found, so a missing include is reported as include_title
      // rather than failing inside the nested bind.
      IncludeTitleNewRelativeBinding binding_includeTitle = IncludeTitleNewRelativeBinding.bind(includeTitle);

      id = R.id.ll_1;
      LinearLayout ll1 = ViewBindings.findChildViewById(rootView, id);
      if (ll1 == null) {
        break missingId;
      }

      id = R.id.rv;
      RecyclerView rv = ViewBindings.findChildViewById(rootView, id);
      if (rv == null) {
        break missingId;
      }

      id = R.id.tv_amend;
      TextView tvAmend = ViewBindings.findChildViewById(rootView, id);
      if (tvAmend == null) {
        break missingId;
      }

      id = R.id.tv_apply;
      TextView tvApply = ViewBindings.findChildViewById(rootView, id);
      if (tvApply == null) {
        break missingId;
      }

      id = R.id.tv_dispose;
      TextView tvDispose = ViewBindings.findChildViewById(rootView, id);
      if (tvDispose == null) {
        break missingId;
      }

      id = R.id.tv_org;
      TextView tvOrg = ViewBindings.findChildViewById(rootView, id);
      if (tvOrg == null) {
        break missingId;
      }

      id = R.id.tv_product_name;
      TextView tvProductName = ViewBindings.findChildViewById(rootView, id);
      if (tvProductName == null) {
        break missingId;
      }

      id = R.id.tv_sales;
      TextView tvSales = ViewBindings.findChildViewById(rootView, id);
      if (tvSales == null) {
        break missingId;
      }

      id = R.id.tv_status;
      TextView tvStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      return new ActivityAuthorizeRelevanceOrgBinding((LinearLayout) rootView, cvHead,
          binding_includeTitle, ll1, rv, tvAmend, tvApply, tvDispose, tvOrg, tvProductName, tvSales,
          tvStatus, tvTime);
    }
    // getResourceName turns the numeric id back into its package:type/entry name, so the example
    // above gives a message ending in id/tv_apply.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
