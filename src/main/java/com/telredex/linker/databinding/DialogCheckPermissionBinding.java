/*
 * Binds the dialog_check_permission layout: a LinearLayout root with four ImageViews, four
 * SwitchButtons from com.suke.widget and five TextViews. Four of the sets share the suffixes
 * cunchu, dingwei, tonghua and xiangji, each with an image, a switch and a top TextView, and
 * tvSure stands alone. inflate creates the tree and hands it to bind, which finds the thirteen
 * children by id: images first, then switches, then TextViews. It throws a NullPointerException
 * naming the first id that is missing.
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

import com.suke.widget.SwitchButton;
import com.telredex.linker.R;

public final class DialogCheckPermissionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivCunchu;

  @NonNull
  public final ImageView ivDingwei;

  @NonNull
  public final ImageView ivTonghua;

  @NonNull
  public final ImageView ivXiangji;

  /**
   * bind only finds the four SwitchButtons and sets no state on them, so their checked state is
   * whatever the layout declares until a caller changes it.
   */
  @NonNull
  public final SwitchButton swCunchu;

  @NonNull
  public final SwitchButton swDingwei;

  @NonNull
  public final SwitchButton swTonghua;

  @NonNull
  public final SwitchButton swXiangji;

  @NonNull
  public final TextView tvCunchuTop;

  @NonNull
  public final TextView tvDingweiTop;

  /**
   * tvSure is the only TextView here without a matching image and switch.
   */
  @NonNull
  public final TextView tvSure;

  @NonNull
  public final TextView tvTonghuaTop;

  @NonNull
  public final TextView tvXiangjiTop;

  /**
   * Parameters are positional, and several share the same type: four ImageViews, four
   * SwitchButtons and five TextViews. Swapping two of the same type still compiles, so keep this
   * order matched to the call at the end of bind.
   */
  private DialogCheckPermissionBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivCunchu,
      @NonNull ImageView ivDingwei, @NonNull ImageView ivTonghua, @NonNull ImageView ivXiangji,
      @NonNull SwitchButton swCunchu, @NonNull SwitchButton swDingwei,
      @NonNull SwitchButton swTonghua, @NonNull SwitchButton swXiangji,
      @NonNull TextView tvCunchuTop, @NonNull TextView tvDingweiTop, @NonNull TextView tvSure,
      @NonNull TextView tvTonghuaTop, @NonNull TextView tvXiangjiTop) {
    this.rootView = rootView;
    this.ivCunchu = ivCunchu;
    this.ivDingwei = ivDingwei;
    this.ivTonghua = ivTonghua;
    this.ivXiangji = ivXiangji;
    this.swCunchu = swCunchu;
    this.swDingwei = swDingwei;
    this.swTonghua = swTonghua;
    this.swXiangji = swXiangji;
    this.tvCunchuTop = tvCunchuTop;
    this.tvDingweiTop = tvDingweiTop;
    this.tvSure = tvSure;
    this.tvTonghuaTop = tvTonghuaTop;
    this.tvXiangjiTop = tvXiangjiTop;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCheckPermissionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent is used only for layout parameters during inflation; with attachToParent true,
   * addView attaches the root and parent must be non-null.
   */
  @NonNull
  public static DialogCheckPermissionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_check_permission, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCheckPermissionBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before every lookup, so after a break it names the missing view. For
    // example, if all four images are found but sw_cunchu is absent, the message names sw_cunchu
    // and none of the TextViews are looked up.
    missingId: {
      id = R.id.iv_cunchu;
      ImageView ivCunchu = ViewBindings.findChildViewById(rootView, id);
      if (ivCunchu == null) {
        break missingId;
      }

      id = R.id.iv_dingwei;
      ImageView ivDingwei = ViewBindings.findChildViewById(rootView, id);
      if (ivDingwei == null) {
        break missingId;
      }

      id = R.id.iv_tonghua;
      ImageView ivTonghua = ViewBindings.findChildViewById(rootView, id);
      if (ivTonghua == null) {
        break missingId;
      }

      id = R.id.iv_xiangji;
      ImageView ivXiangji = ViewBindings.findChildViewById(rootView, id);
      if (ivXiangji == null) {
        break missingId;
      }

      id = R.id.sw_cunchu;
      // The lookup is generic; if the view with id sw_cunchu is not a SwitchButton, the assignment
      // throws ClassCastException instead of taking the missing-id path.
      SwitchButton swCunchu = ViewBindings.findChildViewById(rootView, id);
      if (swCunchu == null) {
        break missingId;
      }

      id = R.id.sw_dingwei;
      SwitchButton swDingwei = ViewBindings.findChildViewById(rootView, id);
      if (swDingwei == null) {
        break missingId;
      }

      id = R.id.sw_tonghua;
      SwitchButton swTonghua = ViewBindings.findChildViewById(rootView, id);
      if (swTonghua == null) {
        break missingId;
      }

      id = R.id.sw_xiangji;
      SwitchButton swXiangji = ViewBindings.findChildViewById(rootView, id);
      if (swXiangji == null) {
        break missingId;
      }

      id = R.id.tv_cunchu_top;
      TextView tvCunchuTop = ViewBindings.findChildViewById(rootView, id);
      if (tvCunchuTop == null) {
        break missingId;
      }

      id = R.id.tv_dingwei_top;
      TextView tvDingweiTop = ViewBindings.findChildViewById(rootView, id);
      if (tvDingweiTop == null) {
        break missingId;
      }

      id = R.id.tv_sure;
      TextView tvSure = ViewBindings.findChildViewById(rootView, id);
      if (tvSure == null) {
        break missingId;
      }

      id = R.id.tv_tonghua_top;
      TextView tvTonghuaTop = ViewBindings.findChildViewById(rootView, id);
      if (tvTonghuaTop == null) {
        break missingId;
      }

      id = R.id.tv_xiangji_top;
      TextView tvXiangjiTop = ViewBindings.findChildViewById(rootView, id);
      if (tvXiangjiTop == null) {
        break missingId;
      }

      // Arguments follow the constructor order: images, switches, then TextViews. The LinearLayout
      // cast runs only after all thirteen children were found.
      return new DialogCheckPermissionBinding((LinearLayout) rootView, ivCunchu, ivDingwei,
          ivTonghua, ivXiangji, swCunchu, swDingwei, swTonghua, swXiangji, tvCunchuTop,
          tvDingweiTop, tvSure, tvTonghuaTop, tvXiangjiTop);
    }
    // Reached only through a break; getResourceName turns the stored numeric id into a readable
    // resource name for the exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
