/*
 * Gives typed access to the fragment_work_flow_apply layout: a LinearLayout root holding an
 * ImageView, a LinearLayout, a RecyclerView, a SmartRefreshLayout and a TextView. inflate builds
 * the tree and passes its root to bind. bind resolves all five children by id before the private
 * constructor runs, and otherwise throws a NullPointerException naming the first id not found.
 */
package com.telredex.linker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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

public final class FragmentWorkFlowApplyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivEmpty;

  @NonNull
  public final LinearLayout llEmpty;

  /**
   * rv and sr reuse ids that the audit binding also looks up; each binding searches only under its
   * own root, so the shared names do not clash.
   */
  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final SmartRefreshLayout sr;

  @NonNull
  public final TextView tvSelectTemplate;

  private FragmentWorkFlowApplyBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivEmpty,
      @NonNull LinearLayout llEmpty, @NonNull RecyclerView rv, @NonNull SmartRefreshLayout sr,
      @NonNull TextView tvSelectTemplate) {
    this.rootView = rootView;
    this.ivEmpty = ivEmpty;
    this.llEmpty = llEmpty;
    this.rv = rv;
    this.sr = sr;
    this.tvSelectTemplate = tvSelectTemplate;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentWorkFlowApplyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentWorkFlowApplyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_work_flow_apply, parent, false);
    // Requires a non-null parent whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentWorkFlowApplyBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so the error names the first missing view.
    int id;
    // Lookups run in the order below, so if both rv and sr are absent the message names rv.
    missingId: {
      id = R.id.iv_empty;
      ImageView ivEmpty = ViewBindings.findChildViewById(rootView, id);
      if (ivEmpty == null) {
        break missingId;
      }

      id = R.id.ll_empty;
      LinearLayout llEmpty = ViewBindings.findChildViewById(rootView, id);
      if (llEmpty == null) {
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

      id = R.id.tv_select_template;
      TextView tvSelectTemplate = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectTemplate == null) {
        break missingId;
      }

      // The cast requires the root to be a LinearLayout; another class throws ClassCastException
      // here after all lookups pass.
      return new FragmentWorkFlowApplyBinding((LinearLayout) rootView, ivEmpty, llEmpty, rv, sr,
          tvSelectTemplate);
    }
    // getResourceName renders the failing id as package:type/entry, for example a name ending in
    // id/tv_select_template.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
