/*
 * Gives typed access to the views of the rv_select_visit__detail layout, whose root is a
 * RelativeLayout. Either inflate builds the view tree and passes it to bind, or a caller passes an
 * existing root straight to bind. bind looks up each child by id in a fixed order and builds an
 * instance only when every lookup succeeds; otherwise it throws a NullPointerException that names
 * the first missing id. The fields are final and set once in the private constructor, so an
 * instance refers to the views of a single tree.
 */
package com.telredex.linker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telredex.linker.R;

public final class RvSelectVisitDetailBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CheckBox ckSelect;

  @NonNull
  public final ImageView iv;

  @NonNull
  public final ImageView iv1;

  @NonNull
  public final ImageView iv2;

  @NonNull
  public final ImageView iv3;

  @NonNull
  public final ImageView iv4;

  @NonNull
  public final ImageView iv5;

  @NonNull
  public final ImageView ivAuthorizeStatus;

  /**
   * Looked up by the id rl_left, and typed as a FrameLayout.
   */
  @NonNull
  public final FrameLayout rlLeft;

  /**
   * Not looked up by id: bind stores the root view here, so this is the same object as rootView
   * and getRoot().
   */
  @NonNull
  public final RelativeLayout rlRoot;

  @NonNull
  public final TextView tvBigName;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvTodayVisited;

  @NonNull
  public final TextView tvVisitTime;

  private RvSelectVisitDetailBinding(@NonNull RelativeLayout rootView, @NonNull CheckBox ckSelect,
      @NonNull ImageView iv, @NonNull ImageView iv1, @NonNull ImageView iv2, @NonNull ImageView iv3,
      @NonNull ImageView iv4, @NonNull ImageView iv5, @NonNull ImageView ivAuthorizeStatus,
      @NonNull FrameLayout rlLeft, @NonNull RelativeLayout rlRoot, @NonNull TextView tvBigName,
      @NonNull TextView tvName, @NonNull TextView tvTodayVisited, @NonNull TextView tvVisitTime) {
    this.rootView = rootView;
    this.ckSelect = ckSelect;
    this.iv = iv;
    this.iv1 = iv1;
    this.iv2 = iv2;
    this.iv3 = iv3;
    this.iv4 = iv4;
    this.iv5 = iv5;
    this.ivAuthorizeStatus = ivAuthorizeStatus;
    this.rlLeft = rlLeft;
    this.rlRoot = rlRoot;
    this.tvBigName = tvBigName;
    this.tvName = tvName;
    this.tvTodayVisited = tvTodayVisited;
    this.tvVisitTime = tvVisitTime;
  }

  /**
   * Returns the RelativeLayout that bind received; after an unattached inflate, this is the view
   * the caller must add to a hierarchy.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent and false, so no parent-based layout params are applied and the view
   * stays detached.
   */
  @NonNull
  public static RvSelectVisitDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RvSelectVisitDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The attach flag given to the inflater is false even when attachToParent is true, so the call
    // returns the layout root rather than the parent. The parent is still passed so the root's
    // layout params are resolved against it; addView then attaches it separately.
    View root = inflater.inflate(R.layout.rv_select_visit__detail, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after the view is attached, so a missing child throws while the root is already
    // inside parent.
    return bind(root);
  }

  @NonNull
  public static RvSelectVisitDetailBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported by name.
    int id;
    // A failed lookup breaks out of this block to the throw below while id still holds the id it
    // was searching for. Reaching the return means all thirteen lookups found a view.
    missingId: {
      id = R.id.ck_select;
      CheckBox ckSelect = ViewBindings.findChildViewById(rootView, id);
      if (ckSelect == null) {
        break missingId;
      }

      id = R.id.iv;
      ImageView iv = ViewBindings.findChildViewById(rootView, id);
      if (iv == null) {
        break missingId;
      }

      id = R.id.iv_1;
      ImageView iv1 = ViewBindings.findChildViewById(rootView, id);
      if (iv1 == null) {
        break missingId;
      }

      id = R.id.iv_2;
      ImageView iv2 = ViewBindings.findChildViewById(rootView, id);
      if (iv2 == null) {
        break missingId;
      }

      id = R.id.iv_3;
      ImageView iv3 = ViewBindings.findChildViewById(rootView, id);
      if (iv3 == null) {
        break missingId;
      }

      id = R.id.iv_4;
      ImageView iv4 = ViewBindings.findChildViewById(rootView, id);
      if (iv4 == null) {
        break missingId;
      }

      id = R.id.iv_5;
      ImageView iv5 = ViewBindings.findChildViewById(rootView, id);
      if (iv5 == null) {
        break missingId;
      }

      id = R.id.iv_authorize_status;
      ImageView ivAuthorizeStatus = ViewBindings.findChildViewById(rootView, id);
      if (ivAuthorizeStatus == null) {
        break missingId;
      }

      id = R.id.rl_left;
      FrameLayout rlLeft = ViewBindings.findChildViewById(rootView, id);
      if (rlLeft == null) {
        break missingId;
      }

      // id is not updated here, so a later miss still reports the correct name.
      RelativeLayout rlRoot = (RelativeLayout) rootView;

      id = R.id.tv_big_name;
      TextView tvBigName = ViewBindings.findChildViewById(rootView, id);
      if (tvBigName == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_today_visited;
      TextView tvTodayVisited = ViewBindings.findChildViewById(rootView, id);
      if (tvTodayVisited == null) {
        break missingId;
      }

      id = R.id.tv_visit_time;
      TextView tvVisitTime = ViewBindings.findChildViewById(rootView, id);
      if (tvVisitTime == null) {
        break missingId;
      }

      // The root is cast twice, once for rootView and once for rlRoot, so both fields hold the
      // same object.
      return new RvSelectVisitDetailBinding((RelativeLayout) rootView, ckSelect, iv, iv1, iv2, iv3,
          iv4, iv5, ivAuthorizeStatus, rlLeft, rlRoot, tvBigName, tvName, tvTodayVisited,
          tvVisitTime);
    }
    // getResourceName turns the numeric id into its full package:type/entry name. For example, a
    // missing tv_name gives a message ending in id/tv_name.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means bind and inflate never hand back a partly filled
    // binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
