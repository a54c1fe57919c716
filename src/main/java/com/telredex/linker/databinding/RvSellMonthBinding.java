/*
 * Gives typed access to the rv_sell_month_ layout: a LinearLayout root with one TextView tv_month.
 * The root is exposed both as getRoot() and as llRoot. inflate builds the tree and passes it to
 * bind, and bind throws a NullPointerException naming tv_month if that view is absent.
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

public final class RvSellMonthBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The root view itself, not a child found by id.
   */
  @NonNull
  public final LinearLayout llRoot;

  @NonNull
  public final TextView tvMonth;

  private RvSellMonthBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout llRoot,
      @NonNull TextView tvMonth) {
    this.rootView = rootView;
    this.llRoot = llRoot;
    this.tvMonth = tvMonth;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RvSellMonthBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RvSellMonthBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false returns the layout root; when attachToParent is true, addView attaches
    // it, which requires a non-null parent.
    View root = inflater.inflate(R.layout.rv_sell_month_, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RvSellMonthBinding bind(@NonNull View rootView) {
    // Here the cast comes before any lookup, so a root that is not a LinearLayout fails with a
    // ClassCastException before tv_month is searched for.
    LinearLayout llRoot = (LinearLayout) rootView;

    // Each lookup records its id so the first missing view can be reported by name.
    int id;
    // There is only one lookup, so a break out of this block reports tv_month.
    missingId: {
      id = R.id.tv_month;
      TextView tvMonth = ViewBindings.findChildViewById(rootView, id);
      if (tvMonth == null) {
        break missingId;
      }

      return new RvSellMonthBinding((LinearLayout) rootView, llRoot, tvMonth);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
