/*
 * Binds the activity_search_common_12dp layout: a LinearLayout root with ten required children,
 * among them the app's EditTextWithClear, a RecyclerView, a SmartRefreshLayout and several image,
 * text and layout views. inflate builds the tree and hands its root to bind. bind looks up the
 * children in the order listed and constructs the binding only when all are present. A missing
 * child ends the lookups with a NullPointerException naming its id, so no field of a returned
 * binding is null.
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
import com.telredex.linker.customView.EditTextWithClear;

public final class ActivitySearchCommon12dpBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * etSearch is typed as the app's EditTextWithClear, so its own methods are reachable without
   * casting. A view of an unrelated class under et_search fails the cast in bind.
   */
  @NonNull
  public final EditTextWithClear etSearch;

  @NonNull
  public final ImageView ivEmpty;

  @NonNull
  public final ImageView ivSearch;

  @NonNull
  public final LinearLayout llEditSearch;

  /**
   * llEmpty, ivEmpty and tvEmpty are required at bind time whatever the list holds; bind sets no
   * visibility, so showing or hiding them is up to callers.
   */
  @NonNull
  public final LinearLayout llEmpty;

  @NonNull
  public final LinearLayout llSearch;

  @NonNull
  public final RecyclerView rv;

  /**
   * sr is the SmartRefreshLayout found under R.id.sr; bind locates it but sets no listeners on it.
   */
  @NonNull
  public final SmartRefreshLayout sr;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvEmpty;

  private ActivitySearchCommon12dpBinding(@NonNull LinearLayout rootView,
      @NonNull EditTextWithClear etSearch, @NonNull ImageView ivEmpty, @NonNull ImageView ivSearch,
      @NonNull LinearLayout llEditSearch, @NonNull LinearLayout llEmpty,
      @NonNull LinearLayout llSearch, @NonNull RecyclerView rv, @NonNull SmartRefreshLayout sr,
      @NonNull TextView tvCancel, @NonNull TextView tvEmpty) {
    this.rootView = rootView;
    this.etSearch = etSearch;
    this.ivEmpty = ivEmpty;
    this.ivSearch = ivSearch;
    this.llEditSearch = llEditSearch;
    this.llEmpty = llEmpty;
    this.llSearch = llSearch;
    this.rv = rv;
    this.sr = sr;
    this.tvCancel = tvCancel;
    this.tvEmpty = tvEmpty;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySearchCommon12dpBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySearchCommon12dpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so bind receives the layout root, not parent; parent must be
    // non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_search_common_12dp, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySearchCommon12dpBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // For example, if et_search through ll_search are found but rv is not, id is R.id.rv when the
    // block is left, and the exception names that id.
    missingId: {
      id = R.id.et_search;
      EditTextWithClear etSearch = ViewBindings.findChildViewById(rootView, id);
      if (etSearch == null) {
        break missingId;
      }

      id = R.id.iv_empty;
      ImageView ivEmpty = ViewBindings.findChildViewById(rootView, id);
      if (ivEmpty == null) {
        break missingId;
      }

      id = R.id.iv_search;
      ImageView ivSearch = ViewBindings.findChildViewById(rootView, id);
      if (ivSearch == null) {
        break missingId;
      }

      id = R.id.ll_edit_search;
      LinearLayout llEditSearch = ViewBindings.findChildViewById(rootView, id);
      if (llEditSearch == null) {
        break missingId;
      }

      id = R.id.ll_empty;
      LinearLayout llEmpty = ViewBindings.findChildViewById(rootView, id);
      if (llEmpty == null) {
        break missingId;
      }

      id = R.id.ll_search;
      LinearLayout llSearch = ViewBindings.findChildViewById(rootView, id);
      if (llSearch == null) {
        break missingId;
      }

      // R.id.rv is also bound by the scene-pic layout, and tv_cancel by the scan-login one.
      // Lookups search only beneath this rootView, so the shared names do not clash.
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

      id = R.id.tv_cancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_empty;
      TextView tvEmpty = ViewBindings.findChildViewById(rootView, id);
      if (tvEmpty == null) {
        break missingId;
      }

      // Assumes a LinearLayout root; any other root type throws ClassCastException after all ten
      // lookups have succeeded.
      return new ActivitySearchCommon12dpBinding((LinearLayout) rootView, etSearch, ivEmpty,
          ivSearch, llEditSearch, llEmpty, llSearch, rv, sr, tvCancel, tvEmpty);
    }
    // Reached only through a break. getResourceName turns the numeric id into its resource name,
    // so the message identifies the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
