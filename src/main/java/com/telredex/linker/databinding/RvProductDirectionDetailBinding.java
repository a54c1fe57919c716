/*
 * Wraps the rv_product_direction_detail layout: a LinearLayout root holding an ImageView and three
 * TextViews. It uses the same IDs and field names as the org direction detail binding. inflate
 * hands the new root to bind, which fills the fields by ID lookup or throws naming the first
 * missing view.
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

public final class RvProductDirectionDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivData;

  @NonNull
  public final TextView tv1;

  @NonNull
  public final TextView tv2;

  @NonNull
  public final TextView tvOrgName;

  /**
   * Private, so instances come only from bind after every child lookup has succeeded.
   */
  private RvProductDirectionDetailBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivData, @NonNull TextView tv1, @NonNull TextView tv2,
      @NonNull TextView tvOrgName) {
    this.rootView = rootView;
    this.ivData = ivData;
    this.tv1 = tv1;
    this.tv2 = tv2;
    this.tvOrgName = tvOrgName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RvProductDirectionDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RvProductDirectionDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not passed on; the view is added to the parent afterwards, so this method
    // returns the inflated root. A true flag with a null parent fails at addView.
    View root = inflater.inflate(R.layout.rv_product_direction_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RvProductDirectionDetailBinding bind(@NonNull View rootView) {
    int id;
    // A null from any lookup breaks out here to the exception, leaving later views unchecked; id
    // names the one that failed.
    missingId: {
      id = R.id.iv_data;
      ImageView ivData = ViewBindings.findChildViewById(rootView, id);
      if (ivData == null) {
        break missingId;
      }

      id = R.id.tv_1;
      TextView tv1 = ViewBindings.findChildViewById(rootView, id);
      if (tv1 == null) {
        break missingId;
      }

      id = R.id.tv_2;
      TextView tv2 = ViewBindings.findChildViewById(rootView, id);
      if (tv2 == null) {
        break missingId;
      }

      id = R.id.tv_org_name;
      TextView tvOrgName = ViewBindings.findChildViewById(rootView, id);
      if (tvOrgName == null) {
        break missingId;
      }

      // The cast needs a LinearLayout root.
      return new RvProductDirectionDetailBinding((LinearLayout) rootView, ivData, tv1, tv2,
          tvOrgName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
