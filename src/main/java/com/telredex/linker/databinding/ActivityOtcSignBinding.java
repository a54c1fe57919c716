/*
 * Binds activity_otc_sign's views, rooted at a RelativeLayout, to typed fields. Callers either
 * inflate the layout through one of the inflate overloads or pass an existing root to bind, and
 * both paths end in bind. bind fetches nine children by id and stops at the first absent one with
 * a NullPointerException that names it. The private constructor only stores the views, so a
 * binding holds no other state.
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

public final class ActivityOtcSignBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FrameLayout fragmentContainer;

  @NonNull
  public final ImageView ivGroup;

  @NonNull
  public final ImageView ivSelf;

  @NonNull
  public final LinearLayout llBottom;

  @NonNull
  public final RelativeLayout rlGroup;

  @NonNull
  public final RelativeLayout rlSelf;

  @NonNull
  public final TextView tvGroup;

  @NonNull
  public final TextView tvSelf;

  /**
   * Typed as plain View, so only View methods are available without a cast.
   */
  @NonNull
  public final View viewLine;

  /**
   * Arguments must arrive in the order bind passes them: several share the same type, so a swap
   * would still compile.
   */
  private ActivityOtcSignBinding(@NonNull RelativeLayout rootView,
      @NonNull FrameLayout fragmentContainer, @NonNull ImageView ivGroup, @NonNull ImageView ivSelf,
      @NonNull LinearLayout llBottom, @NonNull RelativeLayout rlGroup,
      @NonNull RelativeLayout rlSelf, @NonNull TextView tvGroup, @NonNull TextView tvSelf,
      @NonNull View viewLine) {
    this.rootView = rootView;
    this.fragmentContainer = fragmentContainer;
    this.ivGroup = ivGroup;
    this.ivSelf = ivSelf;
    this.llBottom = llBottom;
    this.rlGroup = rlGroup;
    this.rlSelf = rlSelf;
    this.tvGroup = tvGroup;
    this.tvSelf = tvSelf;
    this.viewLine = viewLine;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityOtcSignBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflating with a null parent and no attachment; the caller must add getRoot()
    // to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOtcSignBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters here. Attaching is handled by the addView branch,
    // which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_otc_sign, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityOtcSignBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // Each lookup overwrites id before searching, so after a break id names the first missing
      // view. For instance, a layout lacking iv_self ends with id equal to R.id.iv_self.
      id = R.id.fragment_container;
      FrameLayout fragmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (fragmentContainer == null) {
        break missingId;
      }

      id = R.id.iv_group;
      ImageView ivGroup = ViewBindings.findChildViewById(rootView, id);
      if (ivGroup == null) {
        break missingId;
      }

      id = R.id.iv_self;
      ImageView ivSelf = ViewBindings.findChildViewById(rootView, id);
      if (ivSelf == null) {
        break missingId;
      }

      id = R.id.ll_bottom;
      LinearLayout llBottom = ViewBindings.findChildViewById(rootView, id);
      if (llBottom == null) {
        break missingId;
      }

      id = R.id.rl_group;
      RelativeLayout rlGroup = ViewBindings.findChildViewById(rootView, id);
      if (rlGroup == null) {
        break missingId;
      }

      id = R.id.rl_self;
      RelativeLayout rlSelf = ViewBindings.findChildViewById(rootView, id);
      if (rlSelf == null) {
        break missingId;
      }

      id = R.id.tv_group;
      TextView tvGroup = ViewBindings.findChildViewById(rootView, id);
      if (tvGroup == null) {
        break missingId;
      }

      id = R.id.tv_self;
      TextView tvSelf = ViewBindings.findChildViewById(rootView, id);
      if (tvSelf == null) {
        break missingId;
      }

      id = R.id.view_line;
      View viewLine = ViewBindings.findChildViewById(rootView, id);
      if (viewLine == null) {
        break missingId;
      }

      // All nine lookups succeeded. rootView is cast to RelativeLayout, which throws
      // ClassCastException if the root is some other type.
      return new ActivityOtcSignBinding((RelativeLayout) rootView, fragmentContainer, ivGroup,
          ivSelf, llBottom, rlGroup, rlSelf, tvGroup, tvSelf, viewLine);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
