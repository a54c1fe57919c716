/*
 * Wraps the rv_product_createtask_item layout, a RelativeLayout root. Its child fields cover an
 * ImageView, two LinearLayouts, a RelativeLayout, four TextViews and a plain View. inflate builds
 * the tree and calls bind, which resolves the children by ID one by one and throws on the first
 * absent one. rlRoot is the root itself, so it and getRoot return the same object.
 */
package com.telredex.linker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telredex.linker.R;

public final class RvProductCreatetaskItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView imgData;

  @NonNull
  public final LinearLayout ll;

  @NonNull
  public final LinearLayout llBottom;

  @NonNull
  public final RelativeLayout rlRight;

  /**
   * Same object as rootView; it is taken from the root rather than looked up.
   */
  @NonNull
  public final RelativeLayout rlRoot;

  @NonNull
  public final TextView tvInfo;

  @NonNull
  public final TextView tvProductName;

  @NonNull
  public final TextView tvSelectFileNum;

  @NonNull
  public final TextView tvTitle;

  /**
   * Typed only as View, so callers get no widget-specific methods without a cast.
   */
  @NonNull
  public final View vRoot;

  private RvProductCreatetaskItemBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView imgData, @NonNull LinearLayout ll, @NonNull LinearLayout llBottom,
      @NonNull RelativeLayout rlRight, @NonNull RelativeLayout rlRoot, @NonNull TextView tvInfo,
      @NonNull TextView tvProductName, @NonNull TextView tvSelectFileNum,
      @NonNull TextView tvTitle, @NonNull View vRoot) {
    this.rootView = rootView;
    this.imgData = imgData;
    this.ll = ll;
    this.llBottom = llBottom;
    this.rlRight = rlRight;
    this.rlRoot = rlRoot;
    this.tvInfo = tvInfo;
    this.tvProductName = tvProductName;
    this.tvSelectFileNum = tvSelectFileNum;
    this.tvTitle = tvTitle;
    this.vRoot = vRoot;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RvProductCreatetaskItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RvProductCreatetaskItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated against the parent for layout params but never attached here. When attaching is
    // asked for, addView does it, so the returned root is the layout's own root view.
    View root = inflater.inflate(R.layout.rv_product_createtask_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RvProductCreatetaskItemBinding bind(@NonNull View rootView) {
    int id;
    // Lookups follow field order, and a break leaves id on the ID that failed. With img_data found
    // but ll missing, the exception names ll.
    missingId: {
      id = R.id.img_data;
      ImageView imgData = ViewBindings.findChildViewById(rootView, id);
      if (imgData == null) {
        break missingId;
      }

      id = R.id.ll;
      LinearLayout ll = ViewBindings.findChildViewById(rootView, id);
      if (ll == null) {
        break missingId;
      }

      id = R.id.ll_bottom;
      LinearLayout llBottom = ViewBindings.findChildViewById(rootView, id);
      if (llBottom == null) {
        break missingId;
      }

      id = R.id.rl_right;
      RelativeLayout rlRight = ViewBindings.findChildViewById(rootView, id);
      if (rlRight == null) {
        break missingId;
      }

      // rlRoot is the root used directly, not a lookup, because findChildViewById searches the
      // root's children and not the root itself. The cast needs a RelativeLayout root.
      RelativeLayout rlRoot = (RelativeLayout) rootView;

      id = R.id.tv_info;
      TextView tvInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvInfo == null) {
        break missingId;
      }

      id = R.id.tv_productName;
      TextView tvProductName = ViewBindings.findChildViewById(rootView, id);
      if (tvProductName == null) {
        break missingId;
      }

      id = R.id.tv_select_file_num;
      TextView tvSelectFileNum = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectFileNum == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.v_root;
      View vRoot = ViewBindings.findChildViewById(rootView, id);
      if (vRoot == null) {
        break missingId;
      }

      // rootView and rlRoot receive the same cast root.
      return new RvProductCreatetaskItemBinding((RelativeLayout) rootView, imgData, ll, llBottom,
          rlRight, rlRoot, tvInfo, tvProductName, tvSelectFileNum, tvTitle, vRoot);
    }
    // getResourceName turns the failed ID into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
