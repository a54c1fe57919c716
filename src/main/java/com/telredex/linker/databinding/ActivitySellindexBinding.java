/*
 * Wraps the activity_sellindex layout so callers reach its views through typed fields instead of
 * repeated lookups. A caller either inflates the layout through one of the two inflate methods,
 * both of which end in bind, or passes an already inflated root straight to bind. bind looks up
 * each required view by ID in a fixed order and either builds the binding from all of them or
 * throws naming the first ID it did not find. The include field wraps an included header layout in
 * its own binding type, so that layout's views are reached through that object.
 */
package com.telredex.linker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telredex.linker.R;

/**
 * Instances are immutable holders: every field is final and set once by the private constructor,
 * which only bind calls after every lookup has succeeded, so a binding never exists with a null
 * view.
 */
public final class ActivitySellindexBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot. bind casts the supplied root to RelativeLayout, so
   * the layout's top element must be of that type.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FrameLayout fragmentContainer;

  /**
   * Holds the binding built from the view with ID include rather than that view itself.
   */
  @NonNull
  public final HeaderCommpanyBinding include;

  @NonNull
  public final ImageView iv3;

  @NonNull
  public final ImageView ivBack2;

  @NonNull
  public final ImageView ivDevice;

  @NonNull
  public final ImageView ivLeft;

  @NonNull
  public final ImageView ivSearch;

  @NonNull
  public final LinearLayout llBottom;

  @NonNull
  public final LinearLayout llCommon;

  @NonNull
  public final RelativeLayout rl3;

  @NonNull
  public final RelativeLayout rlDevice;

  @NonNull
  public final RelativeLayout rlLeft;

  @NonNull
  public final TextView tv3;

  @NonNull
  public final TextView tvDevice;

  @NonNull
  public final TextView tvLeft;

  @NonNull
  public final TextView tvYear;

  @NonNull
  public final View vBottom;

  private ActivitySellindexBinding(@NonNull RelativeLayout rootView,
      @NonNull FrameLayout fragmentContainer, @NonNull HeaderCommpanyBinding include,
      @NonNull ImageView iv3, @NonNull ImageView ivBack2, @NonNull ImageView ivDevice,
      @NonNull ImageView ivLeft, @NonNull ImageView ivSearch, @NonNull LinearLayout llBottom,
      @NonNull LinearLayout llCommon, @NonNull RelativeLayout rl3, @NonNull RelativeLayout rlDevice,
      @NonNull RelativeLayout rlLeft, @NonNull TextView tv3, @NonNull TextView tvDevice,
      @NonNull TextView tvLeft, @NonNull TextView tvYear, @NonNull View vBottom) {
    this.rootView = rootView;
    this.fragmentContainer = fragmentContainer;
    this.include = include;
    this.iv3 = iv3;
    this.ivBack2 = ivBack2;
    this.ivDevice = ivDevice;
    this.ivLeft = ivLeft;
    this.ivSearch = ivSearch;
    this.llBottom = llBottom;
    this.llCommon = llCommon;
    this.rl3 = rl3;
    this.rlDevice = rlDevice;
    this.rlLeft = rlLeft;
    this.tv3 = tv3;
    this.tvDevice = tvDevice;
    this.tvLeft = tvLeft;
    this.tvYear = tvYear;
    this.vBottom = vBottom;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySellindexBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false): with no parent, the root gets no layout parameters
    // from a container and is left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySellindexBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when attachToParent is true. Passing parent still lets the
    // inflater build layout parameters for that container, and the inflater then returns the
    // layout's own root rather than parent, which is what bind needs.
    View root = inflater.inflate(R.layout.activity_sellindex, parent, false);
    // parent must be non-null whenever attachToParent is true, or addView fails with a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySellindexBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; id then holds that view's ID.
    int id;
    // Labelled block: a break from any check jumps past the return to the throw below, while a
    // complete set of views returns from inside the block.
    missingId: {
      id = R.id.fragment_container;
      // findChildViewById searches the views under the root for this ID and returns null when none
      // matches.
      FrameLayout fragmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (fragmentContainer == null) {
        break missingId;
      }

      id = R.id.include;
      View include = ViewBindings.findChildViewById(rootView, id);
      if (include == null) {
        break missingId;
      }
      // The include view is wrapped in its nested binding as soon as it is found, before the
      // remaining views are checked.
      HeaderCommpanyBinding binding_include = HeaderCommpanyBinding.bind(include);

      id = R.id.iv_3;
      ImageView iv3 = ViewBindings.findChildViewById(rootView, id);
      if (iv3 == null) {
        break missingId;
      }

      id = R.id.iv_back2;
      ImageView ivBack2 = ViewBindings.findChildViewById(rootView, id);
      if (ivBack2 == null) {
        break missingId;
      }

      id = R.id.iv_device;
      ImageView ivDevice = ViewBindings.findChildViewById(rootView, id);
      if (ivDevice == null) {
        break missingId;
      }

      id = R.id.iv_left;
      ImageView ivLeft = ViewBindings.findChildViewById(rootView, id);
      if (ivLeft == null) {
        break missingId;
      }

      id = R.id.iv_search;
      ImageView ivSearch = ViewBindings.findChildViewById(rootView, id);
      if (ivSearch == null) {
        break missingId;
      }

      id = R.id.ll_bottom;
      LinearLayout llBottom = ViewBindings.findChildViewById(rootView, id);
      if (llBottom == null) {
        break missingId;
      }

      id = R.id.ll_common;
      LinearLayout llCommon = ViewBindings.findChildViewById(rootView, id);
      if (llCommon == null) {
        break missingId;
      }

      id = R.id.rl_3;
      RelativeLayout rl3 = ViewBindings.findChildViewById(rootView, id);
      if (rl3 == null) {
        break missingId;
      }

      id = R.id.rl_device;
      RelativeLayout rlDevice = ViewBindings.findChildViewById(rootView, id);
      if (rlDevice == null) {
        break missingId;
      }

      id = R.id.rl_left;
      RelativeLayout rlLeft = ViewBindings.findChildViewById(rootView, id);
      if (rlLeft == null) {
        break missingId;
      }

      id = R.id.tv_3;
      TextView tv3 = ViewBindings.findChildViewById(rootView, id);
      if (tv3 == null) {
        break missingId;
      }

      id = R.id.tv_device;
      TextView tvDevice = ViewBindings.findChildViewById(rootView, id);
      if (tvDevice == null) {
        break missingId;
      }

      id = R.id.tv_left;
      TextView tvLeft = ViewBindings.findChildViewById(rootView, id);
      if (tvLeft == null) {
        break missingId;
      }

      id = R.id.tv_year;
      TextView tvYear = ViewBindings.findChildViewById(rootView, id);
      if (tvYear == null) {
        break missingId;
      }

      id = R.id.v_bottom;
      View vBottom = ViewBindings.findChildViewById(rootView, id);
      if (vBottom == null) {
        break missingId;
      }

      // The cast assumes the layout's top element is a RelativeLayout; any other root type raises
      // ClassCastException here.
      return new ActivitySellindexBinding((RelativeLayout) rootView, fragmentContainer,
          binding_include, iv3, ivBack2, ivDevice, ivLeft, ivSearch, llBottom, llCommon, rl3,
          rlDevice, rlLeft, tv3, tvDevice, tvLeft, tvYear, vBottom);
    }
    // The resource name has the form package:id/entry, e.g. "com.telredex.linker:id/tv_year" when
    // tv_year is the first view absent.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing rather than returning null means callers never receive a partly filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
