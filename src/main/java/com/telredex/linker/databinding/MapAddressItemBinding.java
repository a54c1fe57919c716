/*
 * Holds typed references to the children of one inflated map_address_item layout, so callers skip
 * repeated findViewById calls. Both inflate overloads pass the new root to bind. bind looks up
 * each required child once and builds an instance whose fields never change afterwards.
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

/**
 * 地址列表
 */
public final class MapAddressItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView iv;

  @NonNull
  public final TextView tvAddress;

  @NonNull
  public final TextView tvAddressDetail;

  @NonNull
  public final View view;

  /**
   * Private, so instances come only from bind, after every child has been found non-null.
   */
  private MapAddressItemBinding(@NonNull RelativeLayout rootView, @NonNull ImageView iv,
      @NonNull TextView tvAddress, @NonNull TextView tvAddressDetail, @NonNull View view) {
    this.rootView = rootView;
    this.iv = iv;
    this.tvAddress = tvAddress;
    this.tvAddressDetail = tvAddressDetail;
    this.view = view;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MapAddressItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so layout parameters from the XML root are not resolved against any
    // container until the view is added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MapAddressItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, and the view is added by hand below. The parent still
    // shapes the layout parameters, and the result is always the row root. A null parent with
    // attachToParent true makes addView throw.
    View root = inflater.inflate(R.layout.map_address_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MapAddressItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // id is set before each lookup, so a break leaves it naming the first absent child. When all
    // four are found, the block returns and the throw below never runs.
    missingId: {
      id = R.id.iv;
      ImageView iv = ViewBindings.findChildViewById(rootView, id);
      if (iv == null) {
        break missingId;
      }

      id = R.id.tv_address;
      TextView tvAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvAddress == null) {
        break missingId;
      }

      id = R.id.tv_address_detail;
      TextView tvAddressDetail = ViewBindings.findChildViewById(rootView, id);
      if (tvAddressDetail == null) {
        break missingId;
      }

      id = R.id.view;
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      return new MapAddressItemBinding((RelativeLayout) rootView, iv, tvAddress, tvAddressDetail,
          view);
    }
    // getResourceName gives the full name, such as "com.telredex.linker:id/tv_address", so the
    // exception names the missing child instead of a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
