/*
 * Gives typed access to the views of the activity_report_detail layout. Both inflate overloads
 * build the view tree and pass it to bind, which is the only way to get an instance because the
 * constructor is private. bind looks up thirteen required children by id in a fixed order. It
 * either returns a binding holding them and the root, or throws naming the first id it could not
 * find.
 */
package com.telredex.linker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telredex.linker.R;
import com.telredex.linker.ui.activity_.workreport.widgets.NineGridView;

public final class ActivityReportDetailBinding implements ViewBinding {
  /**
   * The inflated top-level view, kept private and exposed through getRoot; bind requires it to be
   * a LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText editText;

  @NonNull
  public final ImageView imgAvatar;

  /**
   * Nested binding for the included title layout, built in bind from the include's root view, so
   * that layout's children are reached through this object.
   */
  @NonNull
  public final IncludeTitleNewRelativeBinding includeTitle;

  @NonNull
  public final ImageView ivDot;

  @NonNull
  public final RelativeLayout layoutEdit;

  @NonNull
  public final NineGridView nineGridView;

  @NonNull
  public final RelativeLayout rlBotton;

  @NonNull
  public final RelativeLayout rlLeft;

  @NonNull
  public final TextView tvBigName;

  @NonNull
  public final TextView tvLocation;

  @NonNull
  public final TextView tvSubmit;

  @NonNull
  public final TextView tvWeekReport;

  @NonNull
  public final TextView txtUserName;

  private ActivityReportDetailBinding(@NonNull LinearLayout rootView, @NonNull EditText editText,
      @NonNull ImageView imgAvatar, @NonNull IncludeTitleNewRelativeBinding includeTitle,
      @NonNull ImageView ivDot, @NonNull RelativeLayout layoutEdit,
      @NonNull NineGridView nineGridView, @NonNull RelativeLayout rlBotton,
      @NonNull RelativeLayout rlLeft, @NonNull TextView tvBigName, @NonNull TextView tvLocation,
      @NonNull TextView tvSubmit, @NonNull TextView tvWeekReport, @NonNull TextView txtUserName) {
    this.rootView = rootView;
    this.editText = editText;
    this.imgAvatar = imgAvatar;
    this.includeTitle = includeTitle;
    this.ivDot = ivDot;
    this.layoutEdit = layoutEdit;
    this.nineGridView = nineGridView;
    this.rlBotton = rlBotton;
    this.rlLeft = rlLeft;
    this.tvBigName = tvBigName;
    this.tvLocation = tvLocation;
    this.tvSubmit = tvSubmit;
    this.tvWeekReport = tvWeekReport;
    this.txtUserName = txtUserName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Same as the three-argument form with no parent and no attaching, so the returned root is left
   * detached.
   */
  @NonNull
  public static ActivityReportDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityReportDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the inflated root itself is what reaches bind. With
    // attachToRoot true, inflate would return the parent instead; a non-null parent still supplies
    // layout params for the root.
    View root = inflater.inflate(R.layout.activity_report_detail, parent, false);
    // parent must be non-null whenever attachToParent is true, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each lookup sets id before searching, so when one returns null and the break leaves the
   * labelled block, id still names the missing view. For example, if edit_text and img_avatar are
   * found but include_title is not, the break leaves id equal to R.id.include_title. The message
   * then ends with its resource name, in the form package:id/include_title.
   */
  @NonNull
  public static ActivityReportDetailBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.edit_text;
      // A null result means no view with this id was found under the root. Because the lookup's
      // return type is generic, a view of the wrong class fails with ClassCastException at this
      // assignment rather than returning null.
      EditText editText = ViewBindings.findChildViewById(rootView, id);
      if (editText == null) {
        break missingId;
      }

      id = R.id.img_avatar;
      ImageView imgAvatar = ViewBindings.findChildViewById(rootView, id);
      if (imgAvatar == null) {
        break missingId;
      }

      id = R.id.include_title;
      View includeTitle = ViewBindings.findChildViewById(rootView, id);
      if (includeTitle == null) {
        break missingId;
      }
      IncludeTitleNewRelativeBinding binding_includeTitle = IncludeTitleNewRelativeBinding.bind(includeTitle);

      id = R.id.iv_dot;
      ImageView ivDot = ViewBindings.findChildViewById(rootView, id);
      if (ivDot == null) {
        break missingId;
      }

      id = R.id.layout_edit;
      RelativeLayout layoutEdit = ViewBindings.findChildViewById(rootView, id);
      if (layoutEdit == null) {
        break missingId;
      }

      id = R.id.nine_grid_view;
      NineGridView nineGridView = ViewBindings.findChildViewById(rootView, id);
      if (nineGridView == null) {
        break missingId;
      }

      id = R.id.rl_botton;
      RelativeLayout rlBotton = ViewBindings.findChildViewById(rootView, id);
      if (rlBotton == null) {
        break missingId;
      }

      id = R.id.rl_left;
      RelativeLayout rlLeft = ViewBindings.findChildViewById(rootView, id);
      if (rlLeft == null) {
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

      id = R.id.tv_submit;
      TextView tvSubmit = ViewBindings.findChildViewById(rootView, id);
      if (tvSubmit == null) {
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

      // Reached only after all thirteen lookups succeed; the cast throws ClassCastException if the
      // layout's root is not a LinearLayout.
      return new ActivityReportDetailBinding((LinearLayout) rootView, editText, imgAvatar,
          binding_includeTitle, ivDot, layoutEdit, nineGridView, rlBotton, rlLeft, tvBigName,
          tvLocation, tvSubmit, tvWeekReport, txtUserName);
    }
    // Reached only through a break, so id holds the id that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
