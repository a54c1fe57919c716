/*
 * Binds the select_product_item_tag layout, a LinearLayout root holding the TextViews tv_dispose,
 * tv_name and tv_opera. bind looks those three up by ID in order and returns a holder with them
 * and with the root, which is exposed twice: through getRoot and as rlRoot. A child that cannot be
 * found ends in a NullPointerException naming its ID.
 */
package com.telredex.linker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telredex.linker.R;

public final class SelectProductItemTagBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Holds the root itself, so it is the same object getRoot returns.
   */
  @NonNull
  public final LinearLayout rlRoot;

  @NonNull
  public final TextView tvDispose;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvOpera;

  private SelectProductItemTagBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout rlRoot, @NonNull TextView tvDispose, @NonNull TextView tvName,
      @NonNull TextView tvOpera) {
    this.rootView = rootView;
    this.rlRoot = rlRoot;
    this.tvDispose = tvDispose;
    this.tvName = tvName;
    this.tvOpera = tvOpera;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SelectProductItemTagBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SelectProductItemTagBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false applies parent's layout params to the root but returns the
    // item root. The addView below needs parent to be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.select_product_item_tag, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SelectProductItemTagBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block and is reported by its resource ID.
    int id;
    missingId: {
      // Taken from the root by cast, so it cannot be missing. id is first set by the tv_dispose
      // lookup, which is why every break below leaves it assigned.
      LinearLayout rlRoot = (LinearLayout) rootView;

      id = R.id.tv_dispose;
      TextView tvDispose = ViewBindings.findChildViewById(rootView, id);
      if (tvDispose == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_opera;
      TextView tvOpera = ViewBindings.findChildViewById(rootView, id);
      if (tvOpera == null) {
        break missingId;
      }

      return new SelectProductItemTagBinding((LinearLayout) rootView, rlRoot, tvDispose, tvName,
          tvOpera);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
