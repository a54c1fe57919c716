/*
 * Binds ten named views of the item_recycler_firend_circle_only_word layout, with a FrameLayout
 * root, to final fields. It matches the only_word2 binding except that its last view is view_bg
 * instead of view_bottom. Either inflate overload inflates the layout and returns bind's result.
 * bind looks up each ID in order, and the first miss throws before any instance is made.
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

public final class ItemRecyclerFirendCircleOnlyWordBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView imgAvatar;

  @NonNull
  public final ImageView ivDot;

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
  public final View viewBg;

  private ItemRecyclerFirendCircleOnlyWordBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView imgAvatar, @NonNull ImageView ivDot, @NonNull RelativeLayout rlLeft,
      @NonNull RelativeLayout rlNewComments, @NonNull TextView tvBigName,
      @NonNull TextView tvLocation, @NonNull TextView tvNewComments, @NonNull TextView tvWeekReport,
      @NonNull TextView txtUserName, @NonNull View viewBg) {
    this.rootView = rootView;
    this.imgAvatar = imgAvatar;
    this.ivDot = ivDot;
    this.rlLeft = rlLeft;
    this.rlNewComments = rlNewComments;
    this.tvBigName = tvBigName;
    this.tvLocation = tvLocation;
    this.tvNewComments = tvNewComments;
    this.tvWeekReport = tvWeekReport;
    this.txtUserName = txtUserName;
    this.viewBg = viewBg;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Same as calling the three-argument form with a null parent and no attach. The root then gets
   * no layout parameters from a container.
   */
  @NonNull
  public static ItemRecyclerFirendCircleOnlyWordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRecyclerFirendCircleOnlyWordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here; parent, when given, is used only to build the root's
    // layout parameters.
    View root = inflater.inflate(R.layout.item_recycler_firend_circle_only_word, parent, false);
    // When this flag is true, parent must not be null, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after the attach, so a missing view throws even after the root has been added to
    // parent.
    return bind(root);
  }

  /**
   * The argument has to be a FrameLayout whose subtree holds all ten IDs. A root of another class
   * fails at the cast in the return statement.
   */
  @NonNull
  public static ItemRecyclerFirendCircleOnlyWordBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The label gives all ten misses a single error exit. id is reassigned before each lookup, so
    // it keeps the ID that failed.
    missingId: {
      id = R.id.img_avatar;
      // findChildViewById returns null rather than throwing when nothing under rootView has this
      // ID, and that null is what triggers each break.
      ImageView imgAvatar = ViewBindings.findChildViewById(rootView, id);
      if (imgAvatar == null) {
        break missingId;
      }

      id = R.id.iv_dot;
      ImageView ivDot = ViewBindings.findChildViewById(rootView, id);
      if (ivDot == null) {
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

      id = R.id.view_bg;
      View viewBg = ViewBindings.findChildViewById(rootView, id);
      if (viewBg == null) {
        // Example: if every view but view_bg is present, this is the break taken, and the message
        // names view_bg.
        break missingId;
      }

      return new ItemRecyclerFirendCircleOnlyWordBinding((FrameLayout) rootView, imgAvatar, ivDot,
          rlLeft, rlNewComments, tvBigName, tvLocation, tvNewComments, tvWeekReport, txtUserName,
          viewBg);
    }
    // getResourceName maps the ID number to its full package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
