/*
 * Wraps the inflated item_finalpay layout, exposing its root LinearLayout, an ImageView, seven
 * TextViews and llItem. bind looks up eight children by id and aborts with a NullPointerException
 * naming the first missing one. llItem is not looked up at all but is the root view itself. The
 * two inflate methods produce the root and hand it to bind.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telredex.linker.R;

public final class ItemFinalpayBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivState;

  /**
   * Refers to the same object as the root returned by getRoot.
   */
  @NonNull
  public final LinearLayout llItem;

  @NonNull
  public final TextView tvAddress;

  @NonNull
  public final TextView tvCommitFlag;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvNum;

  @NonNull
  public final TextView tvProduct;

  @NonNull
  public final TextView tvSales;

  @NonNull
  public final TextView tvTime;

  /**
   * Private. bind passes the root twice, once as rootView and once as llItem.
   */
  private ItemFinalpayBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivState,
      @NonNull LinearLayout llItem, @NonNull TextView tvAddress, @NonNull TextView tvCommitFlag,
      @NonNull TextView tvName, @NonNull TextView tvNum, @NonNull TextView tvProduct,
      @NonNull TextView tvSales, @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.ivState = ivState;
    this.llItem = llItem;
    this.tvAddress = tvAddress;
    this.tvCommitFlag = tvCommitFlag;
    this.tvName = tvName;
    this.tvNum = tvNum;
    this.tvProduct = tvProduct;
    this.tvSales = tvSales;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFinalpayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFinalpayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, the inflater returns the layout root rather than the parent, which
    // bind relies on. Attaching happens next, and only if requested.
    View root = inflater.inflate(R.layout.item_finalpay, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFinalpayBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    missingId: {
      // If iv_state is absent, the block exits at once with id left at R.id.iv_state.
      id = R.id.iv_state;
      ImageView ivState = ViewBindings.findChildViewById(rootView, id);
      if (ivState == null) {
        break missingId;
      }

      // findChildViewById searches only descendants, so llItem is taken from the root by a cast
      // instead of a search. This step cannot break out of the block, but a root that is not a
      // LinearLayout throws ClassCastException here.
      LinearLayout llItem = (LinearLayout) rootView;

      id = R.id.tv_address;
      TextView tvAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvAddress == null) {
        break missingId;
      }

      id = R.id.tv_commit_flag;
      TextView tvCommitFlag = ViewBindings.findChildViewById(rootView, id);
      if (tvCommitFlag == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_num;
      TextView tvNum = ViewBindings.findChildViewById(rootView, id);
      if (tvNum == null) {
        break missingId;
      }

      id = R.id.tv_product;
      TextView tvProduct = ViewBindings.findChildViewById(rootView, id);
      if (tvProduct == null) {
        break missingId;
      }

      id = R.id.tv_sales;
      TextView tvSales = ViewBindings.findChildViewById(rootView, id);
      if (tvSales == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      // Reached only when all eight lookups are non-null. The root cast repeats the one already
      // made for llItem.
      return new ItemFinalpayBinding((LinearLayout) rootView, ivState, llItem, tvAddress,
          tvCommitFlag, tvName, tvNum, tvProduct, tvSales, tvTime);
    }
    // Converts the id of the first missing view to its full resource name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
