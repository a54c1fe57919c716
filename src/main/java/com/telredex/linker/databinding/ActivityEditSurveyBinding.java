/*
 * Collects the eighteen required children of the activity_edit_survey layout, whose root is a
 * RelativeLayout, into one object of public final fields. inflate builds the tree and passes its
 * root to bind. bind looks each id up in the order the fields are declared and wraps the rl_title
 * include in a TitleBinding. It returns a new binding only after every lookup succeeded. The first
 * missing id ends the search and is reported by resource name in a NullPointerException, so
 * lookups after it are never tried.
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

public final class ActivityEditSurveyBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivBg;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivDelete;

  @NonNull
  public final ImageView ivEdit;

  @NonNull
  public final ImageView ivSave;

  @NonNull
  public final ImageView ivSee;

  @NonNull
  public final LinearLayout llDark;

  @NonNull
  public final RelativeLayout rlAdd;

  @NonNull
  public final RelativeLayout rlBottom;

  @NonNull
  public final RelativeLayout rlData;

  /**
   * rlTitle holds a TitleBinding for the included section, while title below is a separate
   * RelativeLayout found under its own id.
   */
  @NonNull
  public final TitleBinding rlTitle;

  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final RecyclerView rvCustomize;

  @NonNull
  public final RecyclerView rvPreset;

  @NonNull
  public final RelativeLayout title;

  @NonNull
  public final TextView tvAdd;

  @NonNull
  public final TextView tvTestTitle;

  /**
   * Typed as plain View, so any view class with the v_dark id passes the lookup without a cast
   * failure.
   */
  @NonNull
  public final View vDark;

  /**
   * Private, so instances come only from bind, which passes in views already checked for null.
   */
  private ActivityEditSurveyBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivBg,
      @NonNull ImageView ivClose, @NonNull ImageView ivDelete, @NonNull ImageView ivEdit,
      @NonNull ImageView ivSave, @NonNull ImageView ivSee, @NonNull LinearLayout llDark,
      @NonNull RelativeLayout rlAdd, @NonNull RelativeLayout rlBottom,
      @NonNull RelativeLayout rlData, @NonNull TitleBinding rlTitle, @NonNull RecyclerView rv,
      @NonNull RecyclerView rvCustomize, @NonNull RecyclerView rvPreset,
      @NonNull RelativeLayout title, @NonNull TextView tvAdd, @NonNull TextView tvTestTitle,
      @NonNull View vDark) {
    this.rootView = rootView;
    this.ivBg = ivBg;
    this.ivClose = ivClose;
    this.ivDelete = ivDelete;
    this.ivEdit = ivEdit;
    this.ivSave = ivSave;
    this.ivSee = ivSee;
    this.llDark = llDark;
    this.rlAdd = rlAdd;
    this.rlBottom = rlBottom;
    this.rlData = rlData;
    this.rlTitle = rlTitle;
    this.rv = rv;
    this.rvCustomize = rvCustomize;
    this.rvPreset = rvPreset;
    this.title = title;
    this.tvAdd = tvAdd;
    this.tvTestTitle = tvTestTitle;
    this.vDark = vDark;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityEditSurveyBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root has no parent-derived layout params and is not
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEditSurveyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is handled by addView below rather than by the inflater; passing true with a
    // null parent makes that call throw NullPointerException.
    View root = inflater.inflate(R.layout.activity_edit_survey, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEditSurveyBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id for the error below.
    int id;
    missingId: {
      id = R.id.iv_bg;
      // Each typed lookup casts its result through the generic findChildViewById, so a view with
      // the right id but the wrong class throws ClassCastException instead of being reported as
      // missing.
      ImageView ivBg = ViewBindings.findChildViewById(rootView, id);
      if (ivBg == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.iv_delete;
      ImageView ivDelete = ViewBindings.findChildViewById(rootView, id);
      if (ivDelete == null) {
        break missingId;
      }

      id = R.id.iv_edit;
      ImageView ivEdit = ViewBindings.findChildViewById(rootView, id);
      if (ivEdit == null) {
        break missingId;
      }

      id = R.id.iv_save;
      ImageView ivSave = ViewBindings.findChildViewById(rootView, id);
      if (ivSave == null) {
        break missingId;
      }

      id = R.id.iv_see;
      ImageView ivSee = ViewBindings.findChildViewById(rootView, id);
      if (ivSee == null) {
        break missingId;
      }

      id = R.id.ll_dark;
      LinearLayout llDark = ViewBindings.findChildViewById(rootView, id);
      if (llDark == null) {
        break missingId;
      }

      id = R.id.rl_add;
      RelativeLayout rlAdd = ViewBindings.findChildViewById(rootView, id);
      if (rlAdd == null) {
        break missingId;
      }

      id = R.id.rl_bottom;
      RelativeLayout rlBottom = ViewBindings.findChildViewById(rootView, id);
      if (rlBottom == null) {
        break missingId;
      }

      id = R.id.rl_data;
      RelativeLayout rlData = ViewBindings.findChildViewById(rootView, id);
      if (rlData == null) {
        break missingId;
      }

      id = R.id.rl_title;
      View rlTitle = ViewBindings.findChildViewById(rootView, id);
      if (rlTitle == null) {
        break missingId;
      }
      // The view found under rl_title is handed to TitleBinding.bind to wrap its contents; the
      // resulting binding, not the view, is stored in rlTitle.
      TitleBinding binding_rlTitle = TitleBinding.bind(rlTitle);

      id = R.id.rv;
      RecyclerView rv = ViewBindings.findChildViewById(rootView, id);
      if (rv == null) {
        break missingId;
      }

      id = R.id.rv_customize;
      RecyclerView rvCustomize = ViewBindings.findChildViewById(rootView, id);
      if (rvCustomize == null) {
        break missingId;
      }

      id = R.id.rv_preset;
      RecyclerView rvPreset = ViewBindings.findChildViewById(rootView, id);
      if (rvPreset == null) {
        break missingId;
      }

      id = R.id.title;
      RelativeLayout title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.tv_add;
      TextView tvAdd = ViewBindings.findChildViewById(rootView, id);
      if (tvAdd == null) {
        break missingId;
      }

      id = R.id.tv_test_title;
      TextView tvTestTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTestTitle == null) {
        break missingId;
      }

      id = R.id.v_dark;
      View vDark = ViewBindings.findChildViewById(rootView, id);
      if (vDark == null) {
        break missingId;
      }

      // Casting the root requires the layout's top element to be a RelativeLayout; any other type
      // throws ClassCastException.
      return new ActivityEditSurveyBinding((RelativeLayout) rootView, ivBg, ivClose, ivDelete, ivEdit,
          ivSave, ivSee, llDark, rlAdd, rlBottom, rlData, binding_rlTitle, rv, rvCustomize, rvPreset,
          title, tvAdd, tvTestTitle, vDark);
    }
    // id still holds the value from the lookup that failed: if iv_save is absent, the message
    // names iv_save even when later views are absent too.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
