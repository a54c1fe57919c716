/*
 * Binds the select_product_item layout, a RelativeLayout root holding an ImageView, two
 * LinearLayouts, a RelativeLayout rl_right, five TextViews and a plain View v_root. bind looks up
 * these ten children by ID in a fixed order and reuses the root itself as rlRoot. It then either
 * builds the holder or throws a NullPointerException naming the first ID not found. Both inflate
 * overloads end in bind.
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

public final class SelectProductItemBinding implements ViewBinding {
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
   * The same object as the root returned by getRoot, stored under a second name.
   */
  @NonNull
  public final RelativeLayout rlRoot;

  @NonNull
  public final TextView tvInfo;

  @NonNull
  public final TextView tvProductName;

  @NonNull
  public final TextView tvProductcompany;

  @NonNull
  public final TextView tvSelectFileNum;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final View vRoot;

  private SelectProductItemBinding(@NonNull RelativeLayout rootView, @NonNull ImageView imgData,
      @NonNull LinearLayout ll, @NonNull LinearLayout llBottom, @NonNull RelativeLayout rlRight,
      @NonNull RelativeLayout rlRoot, @NonNull TextView tvInfo, @NonNull TextView tvProductName,
      @NonNull TextView tvProductcompany, @NonNull TextView tvSelectFileNum,
      @NonNull TextView tvTitle, @NonNull View vRoot) {
    this.rootView = rootView;
    this.imgData = imgData;
    this.ll = ll;
    this.llBottom = llBottom;
    this.rlRight = rlRight;
    this.rlRoot = rlRoot;
    this.tvInfo = tvInfo;
    this.tvProductName = tvProductName;
    this.tvProductcompany = tvProductcompany;
    this.tvSelectFileNum = tvSelectFileNum;
    this.tvTitle = tvTitle;
    this.vRoot = vRoot;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the RelativeLayout root under a narrower type than ViewBinding declares, so callers
    // need no cast.
    return rootView;
  }

  @NonNull
  public static SelectProductItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SelectProductItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, the root's layout attributes are resolved against parent, but the
    // item root is what comes back. The addView below then needs a non-null parent.
    View root = inflater.inflate(R.layout.select_product_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SelectProductItemBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block and is reported by its resource ID.
    int id;
    missingId: {
      // Each lookup sets id before searching, so whichever lookup fails first leaves its own ID in
      // id for the error message and skips the rest.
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
      // The lookup result is assigned to RelativeLayout, so a view with ID rl_right of another
      // class throws ClassCastException here rather than breaking out.
      RelativeLayout rlRight = ViewBindings.findChildViewById(rootView, id);
      if (rlRight == null) {
        break missingId;
      }

      // Not looked up: this is the root cast again, which leaves id at rl_right, a view already
      // found.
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

      id = R.id.tv_productcompany;
      TextView tvProductcompany = ViewBindings.findChildViewById(rootView, id);
      if (tvProductcompany == null) {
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

      return new SelectProductItemBinding((RelativeLayout) rootView, imgData, ll, llBottom, rlRight,
          rlRoot, tvInfo, tvProductName, tvProductcompany, tvSelectFileNum, tvTitle, vRoot);
    }
    // If only tv_select_file_num were missing, id would hold it and the message would end in
    // id/tv_select_file_num, the package:type/entry form that getResourceName returns.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
