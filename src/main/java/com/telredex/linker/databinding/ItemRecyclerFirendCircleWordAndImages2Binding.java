/*
 * Binds the item_recycler_firend_circle_word_and_images2 layout, whose FrameLayout root holds
 * eleven named views, including a NineGridView from the app's workreport widgets package. Both
 * inflate overloads end in bind. bind resolves the views one by one in a fixed order, stops at the
 * first ID it cannot find, and throws with that ID's name. Once constructed, every field is final
 * and non-null, and getRoot returns the same root view that was bound.
 */
package com.telredex.linker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telredex.linker.R;
import com.telredex.linker.ui.activity_.workreport.widgets.NineGridView;

public final class ItemRecyclerFirendCircleWordAndImages2Binding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView imgAvatar;

  @NonNull
  public final ImageView ivDot;

  @NonNull
  public final NineGridView nineGridView;

  @NonNull
  public final RelativeLayout rlLeft;

  @NonNull
  public final RelativeLayout rlNewComments;

  @NonNull
  public final TextView tvBigName;

  @NonNull
  public final TextView tvLocation;

  @NonNull
  public final TextView tvNewComments;

  @NonNull
  public final TextView tvWeekReport;

  @NonNull
  public final TextView txtUserName;

  @NonNull
  public final View viewBottom;

  private ItemRecyclerFirendCircleWordAndImages2Binding(@NonNull FrameLayout rootView,
      @NonNull ImageView imgAvatar, @NonNull ImageView ivDot, @NonNull NineGridView nineGridView,
      @NonNull RelativeLayout rlLeft, @NonNull RelativeLayout rlNewComments,
      @NonNull TextView tvBigName, @NonNull TextView tvLocation, @NonNull TextView tvNewComments,
      @NonNull TextView tvWeekReport, @NonNull TextView txtUserName, @NonNull View viewBottom) {
    this.rootView = rootView;
    this.imgAvatar = imgAvatar;
    this.ivDot = ivDot;
    this.nineGridView = nineGridView;
    this.rlLeft = rlLeft;
    this.rlNewComments = rlNewComments;
    this.tvBigName = tvBigName;
    this.tvLocation = tvLocation;
    this.tvNewComments = tvNewComments;
    this.tvWeekReport = tvWeekReport;
    this.txtUserName = txtUserName;
    this.viewBottom = viewBottom;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and without attaching, so the root keeps no layout parameters from a
   * container until one adds it.
   */
  @NonNull
  public static ItemRecyclerFirendCircleWordAndImages2Binding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRecyclerFirendCircleWordAndImages2Binding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // false is always passed here, so parent only provides layout parameters. Attaching happens in
    // the next step.
    View root = inflater.inflate(R.layout.item_recycler_firend_circle_word_and_images2, parent, false);
    // attachToParent set to true requires a non-null parent, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts an already inflated root. It must be a FrameLayout containing all eleven IDs, or the
   * call throws.
   */
  @NonNull
  public static ItemRecyclerFirendCircleWordAndImages2Binding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // All eleven misses share this labeled exit. id is updated before each lookup, so after a
    // break it holds the ID that failed.
    missingId: {
      id = R.id.img_avatar;
      ImageView imgAvatar = ViewBindings.findChildViewById(rootView, id);
      if (imgAvatar == null) {
        break missingId;
      }

      id = R.id.iv_dot;
      ImageView ivDot = ViewBindings.findChildViewById(rootView, id);
      if (ivDot == null) {
        break missingId;
      }

      id = R.id.nine_grid_view;
      // The found view is assigned to a NineGridView variable, so a view with this ID of another
      // class fails here with ClassCastException instead of taking the null path.
      NineGridView nineGridView = ViewBindings.findChildViewById(rootView, id);
      if (nineGridView == null) {
        // Example: with img_avatar and iv_dot found but nine_grid_view absent, this break leaves
        // id as R.id.nine_grid_view, and the two views already found are dropped.
        break missingId;
      }

      id = R.id.rl_left;
      RelativeLayout rlLeft = ViewBindings.findChildViewById(rootView, id);
      if (rlLeft == null) {
        break missingId;
      }

      id = R.id.rl_new_comments;
      RelativeLayout rlNewComments = ViewBindings.findChildViewById(rootView, id);
      if (rlNewComments == null) {
        break missingId;
      }

      id = R.id.tv_big_name;
      TextView tvBigName = ViewBindings.findChildViewById(rootView, id);
      if (tvBigName == null) {
        break missingId;
      }

      id = R.id.tv_location;
      TextView tvLocation = ViewBindings.findChildViewById(rootView, id);
      if (tvLocation == null) {
        break missingId;
      }

      id = R.id.tv_new_comments;
      TextView tvNewComments = ViewBindings.findChildViewById(rootView, id);
      if (tvNewComments == null) {
        break missingId;
      }

      id = R.id.tv_week_report;
      TextView tvWeekReport = ViewBindings.findChildViewById(rootView, id);
      if (tvWeekReport == null) {
        break missingId;
      }

      id = R.id.txt_user_name;
      TextView txtUserName = ViewBindings.findChildViewById(rootView, id);
      if (txtUserName == null) {
        break missingId;
      }

      id = R.id.view_bottom;
      View viewBottom = ViewBindings.findChildViewById(rootView, id);
      if (viewBottom == null) {
        break missingId;
      }

      // Reached only when all eleven lookups returned views. The cast of rootView to FrameLayout
      // happens here.
      return new ItemRecyclerFirendCircleWordAndImages2Binding((FrameLayout) rootView, imgAvatar,
          ivDot, nineGridView, rlLeft, rlNewComments, tvBigName, tvLocation, tvNewComments,
          tvWeekReport, txtUserName, viewBottom);
    }
    // Converts the failing ID number into its package:type/entry resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // The message names one view only, the first missing in lookup order, since later IDs are
    // never searched.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
