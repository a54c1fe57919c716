/*
 * Connects the fragment_audited layout to five typed child views under a LinearLayout root: an
 * error image and text, an empty-state container, a RecyclerView and a SmartRefreshLayout. inflate
 * builds the tree and passes it to bind. bind resolves each id in order and either returns a
 * complete binding or throws NullPointerException naming the first missing view.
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

public final class FragmentAuditedBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivError;

  @NonNull
  public final LinearLayout llEmpty;

  /**
   * No adapter or layout manager is set here; the owning screen must attach both before rows
   * appear.
   */
  @NonNull
  public final RecyclerView rycAudited;

  @NonNull
  public final SmartRefreshLayout smartRefreshlayout;

  @NonNull
  public final TextView tvError;

  private FragmentAuditedBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivError,
      @NonNull LinearLayout llEmpty, @NonNull RecyclerView rycAudited,
      @NonNull SmartRefreshLayout smartRefreshlayout, @NonNull TextView tvError) {
    this.rootView = rootView;
    this.ivError = ivError;
    this.llEmpty = llEmpty;
    this.rycAudited = rycAudited;
    this.smartRefreshlayout = smartRefreshlayout;
    this.tvError = tvError;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAuditedBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent leaves the root's layout_ attributes without LayoutParams until the view is
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAuditedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is done separately by addView. When attachToParent is true, parent must not be
    // null.
    View root = inflater.inflate(R.layout.fragment_audited, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAuditedBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported.
    int id;
    // A break leaves id holding the failed lookup's id for the message below.
    missingId: {
      id = R.id.iv_error;
      ImageView ivError = ViewBindings.findChildViewById(rootView, id);
      if (ivError == null) {
        break missingId;
      }

      id = R.id.ll_empty;
      LinearLayout llEmpty = ViewBindings.findChildViewById(rootView, id);
      if (llEmpty == null) {
        break missingId;
      }

      id = R.id.ryc_audited;
      RecyclerView rycAudited = ViewBindings.findChildViewById(rootView, id);
      if (rycAudited == null) {
        break missingId;
      }

      id = R.id.smart_refreshlayout;
      SmartRefreshLayout smartRefreshlayout = ViewBindings.findChildViewById(rootView, id);
      if (smartRefreshlayout == null) {
        break missingId;
      }

      id = R.id.tv_error;
      TextView tvError = ViewBindings.findChildViewById(rootView, id);
      if (tvError == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout, otherwise ClassCastException is
      // thrown.
      return new FragmentAuditedBinding((LinearLayout) rootView, ivError, llEmpty, rycAudited,
          smartRefreshlayout, tvError);
    }
    // Produces a full name, such as "com.telredex.linker:id/tv_error" when that view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
