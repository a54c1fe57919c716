/*
 * Inflates one layout and keeps its root and six child views, one of them a nested LinearLayout,
 * in final fields. The inflate overloads build the view tree and pass its root to bind, which is
 * also public for roots created elsewhere. bind resolves each child by id in a fixed order and
 * throws NullPointerException if one is absent, so a binding that is returned has all six fields
 * filled.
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

public final class CustomMarkerView3Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivTongbi;

  @NonNull
  public final LinearLayout llMinuteContains;

  @NonNull
  public final TextView tvBfTitle;

  @NonNull
  public final TextView tvMingxiTitle;

  @NonNull
  public final TextView tvProductZhibiao;

  @NonNull
  public final TextView tvProportion;

  private CustomMarkerView3Binding(@NonNull LinearLayout rootView, @NonNull ImageView ivTongbi,
      @NonNull LinearLayout llMinuteContains, @NonNull TextView tvBfTitle,
      @NonNull TextView tvMingxiTitle, @NonNull TextView tvProductZhibiao,
      @NonNull TextView tvProportion) {
    this.rootView = rootView;
    this.ivTongbi = ivTongbi;
    this.llMinuteContains = llMinuteContains;
    this.tvBfTitle = tvBfTitle;
    this.tvMingxiTitle = tvMingxiTitle;
    this.tvProductZhibiao = tvProductZhibiao;
    this.tvProportion = tvProportion;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomMarkerView3Binding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so no container layout parameters are applied and nothing is
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomMarkerView3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from attaching, while a non-null parent still supplies layout
    // parameters; attachment, if any, follows.
    View root = inflater.inflate(R.layout.custom_marker_view3, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true, or this throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomMarkerView3Binding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    missingId: {
      // Assigning id before each lookup makes the break carry the failing id: if the first three
      // views are found but tv_mingxi_title is not, id holds R.id.tv_mingxi_title and
      // getResourceName turns it into the name in the message.
      id = R.id.iv_tongbi;
      ImageView ivTongbi = ViewBindings.findChildViewById(rootView, id);
      if (ivTongbi == null) {
        break missingId;
      }

      id = R.id.ll_minute_contains;
      // The requested type comes from the variable, so a view with this id that is not a
      // LinearLayout fails with ClassCastException rather than a null.
      LinearLayout llMinuteContains = ViewBindings.findChildViewById(rootView, id);
      if (llMinuteContains == null) {
        break missingId;
      }

      id = R.id.tv_bf_title;
      TextView tvBfTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvBfTitle == null) {
        break missingId;
      }

      id = R.id.tv_mingxi_title;
      TextView tvMingxiTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvMingxiTitle == null) {
        break missingId;
      }

      id = R.id.tv_product_zhibiao;
      TextView tvProductZhibiao = ViewBindings.findChildViewById(rootView, id);
      if (tvProductZhibiao == null) {
        break missingId;
      }

      id = R.id.tv_proportion;
      TextView tvProportion = ViewBindings.findChildViewById(rootView, id);
      if (tvProportion == null) {
        break missingId;
      }

      // The root must be a LinearLayout; any other type makes this cast throw ClassCastException.
      return new CustomMarkerView3Binding((LinearLayout) rootView, ivTongbi, llMinuteContains,
          tvBfTitle, tvMingxiTitle, tvProductZhibiao, tvProportion);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
