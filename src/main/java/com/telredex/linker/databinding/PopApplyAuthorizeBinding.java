/*
 * Inflates the pop_apply_authorize layout and resolves eight of its child views by resource id
 * into public final fields, keeping the root LinearLayout private behind getRoot. Both inflate
 * overloads end in bind, which can also wrap a view hierarchy the caller inflated itself. bind
 * constructs the object only after every lookup has returned a view, so a returned binding never
 * holds a null field. The first missing id instead ends in a NullPointerException that names it.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telredex.linker.R;

public final class PopApplyAuthorizeBinding implements ViewBinding {
  /**
   * Private and reachable only through getRoot, whose return type narrows the ViewBinding contract
   * to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivRight;

  @NonNull
  public final RelativeLayout rlUser;

  @NonNull
  public final RecyclerView rvPop;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvOrgName;

  @NonNull
  public final TextView tvProductName;

  @NonNull
  public final TextView tvSubmit;

  @NonNull
  public final TextView tvUser;

  private PopApplyAuthorizeBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivRight,
      @NonNull RelativeLayout rlUser, @NonNull RecyclerView rvPop, @NonNull TextView tvCancel,
      @NonNull TextView tvOrgName, @NonNull TextView tvProductName, @NonNull TextView tvSubmit,
      @NonNull TextView tvUser) {
    this.rootView = rootView;
    this.ivRight = ivRight;
    this.rlUser = rlUser;
    this.rvPop = rvPop;
    this.tvCancel = tvCancel;
    this.tvOrgName = tvOrgName;
    this.tvProductName = tvProductName;
    this.tvSubmit = tvSubmit;
    this.tvUser = tvUser;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopApplyAuthorizeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopApplyAuthorizeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so inflate returns the layout's own root instead of parent, while a
    // non-null parent still supplies its layout params. Attaching by hand afterwards means bind
    // works on that root either way.
    View root = inflater.inflate(R.layout.pop_apply_authorize, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopApplyAuthorizeBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup stores its id here before searching, so a break out of this block leaves id
    // naming the view that was not found. The checks run in field order and stop at the first gap.
    missingId: {
      id = R.id.iv_right_;
      ImageView ivRight = ViewBindings.findChildViewById(rootView, id);
      if (ivRight == null) {
        break missingId;
      }

      id = R.id.rl_user;
      RelativeLayout rlUser = ViewBindings.findChildViewById(rootView, id);
      if (rlUser == null) {
        break missingId;
      }

      id = R.id.rv_pop;
      RecyclerView rvPop = ViewBindings.findChildViewById(rootView, id);
      if (rvPop == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_org_name;
      TextView tvOrgName = ViewBindings.findChildViewById(rootView, id);
      if (tvOrgName == null) {
        break missingId;
      }

      id = R.id.tv_product_name;
      TextView tvProductName = ViewBindings.findChildViewById(rootView, id);
      if (tvProductName == null) {
        break missingId;
      }

      id = R.id.tv_submit;
      TextView tvSubmit = ViewBindings.findChildViewById(rootView, id);
      if (tvSubmit == null) {
        break missingId;
      }

      id = R.id.tv_user;
      TextView tvUser = ViewBindings.findChildViewById(rootView, id);
      if (tvUser == null) {
        break missingId;
      }

      return new PopApplyAuthorizeBinding((LinearLayout) rootView, ivRight, rlUser, rvPop, tvCancel,
          tvOrgName, tvProductName, tvSubmit, tvUser);
    }
    // For example, if iv_right_, rl_user and rv_pop resolve but tv_cancel does not, the fourth
    // check breaks out and the message ends with the resource name of tv_cancel.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
