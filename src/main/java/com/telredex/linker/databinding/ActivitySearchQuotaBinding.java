/*
 * Binds the activity_search_quota layout to typed, final fields, so callers reach its views
 * without doing their own lookups. Both inflate overloads end in bind. bind looks up eleven ids
 * under the root in a fixed order and builds an instance only when every lookup finds a view, so
 * no instance ever holds a null view. If any id is missing, bind throws a NullPointerException
 * that names the first missing id. An instance keeps no other state; its fields point into
 * whichever view tree was bound.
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

import com.flyco.tablayout.CommonTabLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.telredex.linker.R;
import com.telredex.linker.customView.EditTextWithClear;

public final class ActivitySearchQuotaBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditTextWithClear etSearch;

  @NonNull
  public final ImageView ivEmpty;

  @NonNull
  public final ImageView ivSearch;

  @NonNull
  public final LinearLayout llEditSearch;

  @NonNull
  public final LinearLayout llEmpty;

  @NonNull
  public final LinearLayout llSearch;

  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final SmartRefreshLayout sr;

  @NonNull
  public final CommonTabLayout tabLayout;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvEmpty;

  private ActivitySearchQuotaBinding(@NonNull LinearLayout rootView,
      @NonNull EditTextWithClear etSearch, @NonNull ImageView ivEmpty, @NonNull ImageView ivSearch,
      @NonNull LinearLayout llEditSearch, @NonNull LinearLayout llEmpty,
      @NonNull LinearLayout llSearch, @NonNull RecyclerView rv, @NonNull SmartRefreshLayout sr,
      @NonNull CommonTabLayout tabLayout, @NonNull TextView tvCancel, @NonNull TextView tvEmpty) {
    this.rootView = rootView;
    this.etSearch = etSearch;
    this.ivEmpty = ivEmpty;
    this.ivSearch = ivSearch;
    this.llEditSearch = llEditSearch;
    this.llEmpty = llEmpty;
    this.llSearch = llSearch;
    this.rv = rv;
    this.sr = sr;
    this.tabLayout = tabLayout;
    this.tvCancel = tvCancel;
    this.tvEmpty = tvEmpty;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySearchQuotaBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root gets no layout params from a container and is returned
    // detached for the caller to attach.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySearchQuotaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false because inflate with true returns the parent instead of the layout
    // root, and bind needs the root. The parent still supplies the root's layout params, and
    // attaching by hand requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_search_quota, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after the optional addView, so when an id is missing the root has already been
    // added to parent by the time the exception is thrown.
    return bind(root);
  }

  @NonNull
  public static ActivitySearchQuotaBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    // A full run returns from inside the block, so the lines after it run only after a break. For
    // example, if et_search and iv_empty are found but iv_search is not, id holds R.id.iv_search
    // when control leaves the block.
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

      id = R.id.tab_layout;
      CommonTabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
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

      // The root is cast only after all eleven lookups succeed, so a root that is not a
      // LinearLayout fails here and not earlier.
      return new ActivitySearchQuotaBinding((LinearLayout) rootView, etSearch, ivEmpty, ivSearch,
          llEditSearch, llEmpty, llSearch, rv, sr, tabLayout, tvCancel, tvEmpty);
    }
    // Turns the numeric id back into its full resource name for the message; the id has to exist
    // in rootView's resources.
    String missingId = rootView.getResources().getResourceName(id);
    // The exception is unchecked, so no signature on the path through inflate declares it.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
