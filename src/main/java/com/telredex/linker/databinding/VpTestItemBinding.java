/*
 * Binds the vp_test_item layout, a RelativeLayout root holding two ImageViews and five TextViews
 * found by id. The root also appears as the rlRoot field, taken by cast rather than lookup.
 * inflate hands the new tree to bind, which runs the seven lookups in order and throws on the
 * first failure, naming its id.
 */
package com.telredex.linker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telredex.linker.R;

public final class VpTestItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivCode;

  @NonNull
  public final ImageView ivFile;

  /**
   * Same instance as rootView: getRoot and rlRoot return the one object.
   */
  @NonNull
  public final RelativeLayout rlRoot;

  @NonNull
  public final TextView tvFileCount;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvTime1;

  /**
   * Bound from R.id.tv_title_, with a trailing underscore. The field name drops the underscore, so
   * search the layout for tv_title_ when tracing it.
   */
  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvTongji;

  private VpTestItemBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivCode,
      @NonNull ImageView ivFile, @NonNull RelativeLayout rlRoot, @NonNull TextView tvFileCount,
      @NonNull TextView tvName, @NonNull TextView tvTime1, @NonNull TextView tvTitle,
      @NonNull TextView tvTongji) {
    this.rootView = rootView;
    this.ivCode = ivCode;
    this.ivFile = ivFile;
    this.rlRoot = rlRoot;
    this.tvFileCount = tvFileCount;
    this.tvName = tvName;
    this.tvTime1 = tvTime1;
    this.tvTitle = tvTitle;
    this.tvTongji = tvTongji;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VpTestItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VpTestItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // No attachment during inflation. The addView below attaches when asked, and that needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.vp_test_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VpTestItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // id is reassigned before each lookup, so on break it names the view that failed. For example,
    // a missing tv_time1 reaches the throw with id equal to R.id.tv_time1, after ivCode through
    // tvName were found.
    missingId: {
      id = R.id.iv_code;
      ImageView ivCode = ViewBindings.findChildViewById(rootView, id);
      if (ivCode == null) {
        break missingId;
      }

      id = R.id.iv_file;
      ImageView ivFile = ViewBindings.findChildViewById(rootView, id);
      if (ivFile == null) {
        break missingId;
      }

      // This cast sits between lookups but cannot break out. A root that is not a RelativeLayout
      // throws ClassCastException here, before tv_file_count is checked.
      RelativeLayout rlRoot = (RelativeLayout) rootView;

      id = R.id.tv_file_count;
      TextView tvFileCount = ViewBindings.findChildViewById(rootView, id);
      if (tvFileCount == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_time1;
      TextView tvTime1 = ViewBindings.findChildViewById(rootView, id);
      if (tvTime1 == null) {
        break missingId;
      }

      id = R.id.tv_title_;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_tongji;
      TextView tvTongji = ViewBindings.findChildViewById(rootView, id);
      if (tvTongji == null) {
        break missingId;
      }

      return new VpTestItemBinding((RelativeLayout) rootView, ivCode, ivFile, rlRoot, tvFileCount,
          tvName, tvTime1, tvTitle, tvTongji);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
