/*
 * Gives typed access to the nineteen child views of the activity_report_write_ layout, rooted in a
 * LinearLayout, with no nested include bindings. inflate always builds the tree detached,
 * optionally adds it to the given parent, then passes the root to bind. bind searches for each
 * child by id in declaration order and either constructs the binding from all of them or throws at
 * the first missing one, naming its resource. The public fields are final and set once in the
 * private constructor, so each binding describes exactly one inflated tree.
 */
package com.telredex.linker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.suke.widget.SwitchButton;
import com.telredex.linker.R;

public final class ActivityReportWriteBinding implements ViewBinding {
  /**
   * Held privately and returned by getRoot; bind casts the inflated root to LinearLayout, so the
   * layout's root must be that class.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CheckBox ckTitle;

  /**
   * Declared as EditText despite its name, so bind accepts the gridview id only when that view is
   * an EditText or a subclass; any other class fails the cast.
   */
  @NonNull
  public final EditText gridview;

  @NonNull
  public final ImageView iv;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivLeftToRight;

  @NonNull
  public final ImageView ivLeftToTvRight;

  @NonNull
  public final ImageView ivRight;

  @NonNull
  public final RelativeLayout rlBotton;

  @NonNull
  public final RelativeLayout rlTitle;

  /**
   * Typed with SwitchButton from the com.suke.widget library, so the sw_choose view in the layout
   * must be that class for bind to succeed.
   */
  @NonNull
  public final SwitchButton swChoose;

  @NonNull
  public final TextView tvRight;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvTitleLeft;

  @NonNull
  public final TextView tvTitleRight;

  /**
   * This and the other fields typed plain View accept a view of any class with the matching id;
   * only a missing id makes their lookup fail.
   */
  @NonNull
  public final View vCenter;

  @NonNull
  public final View vTitleLeft;

  @NonNull
  public final View vTitleRight;

  @NonNull
  public final View view;

  @NonNull
  public final View viewLine;

  /**
   * Called only from bind after every lookup returned a view, so all nineteen arguments are
   * non-null.
   */
  private ActivityReportWriteBinding(@NonNull LinearLayout rootView, @NonNull CheckBox ckTitle,
      @NonNull EditText gridview, @NonNull ImageView iv, @NonNull ImageView ivBack,
      @NonNull ImageView ivLeftToRight, @NonNull ImageView ivLeftToTvRight,
      @NonNull ImageView ivRight, @NonNull RelativeLayout rlBotton, @NonNull RelativeLayout rlTitle,
      @NonNull SwitchButton swChoose, @NonNull TextView tvRight, @NonNull TextView tvTitle,
      @NonNull TextView tvTitleLeft, @NonNull TextView tvTitleRight, @NonNull View vCenter,
      @NonNull View vTitleLeft, @NonNull View vTitleRight, @NonNull View view,
      @NonNull View viewLine) {
    this.rootView = rootView;
    this.ckTitle = ckTitle;
    this.gridview = gridview;
    this.iv = iv;
    this.ivBack = ivBack;
    this.ivLeftToRight = ivLeftToRight;
    this.ivLeftToTvRight = ivLeftToTvRight;
    this.ivRight = ivRight;
    this.rlBotton = rlBotton;
    this.rlTitle = rlTitle;
    this.swChoose = swChoose;
    this.tvRight = tvRight;
    this.tvTitle = tvTitle;
    this.tvTitleLeft = tvTitleLeft;
    this.tvTitleRight = tvTitleRight;
    this.vCenter = vCenter;
    this.vTitleLeft = vTitleLeft;
    this.vTitleRight = vTitleRight;
    this.view = view;
    this.viewLine = viewLine;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Delegates with a null parent and no attaching, leaving the root detached for the caller to
   * place.
   */
  @NonNull
  public static ActivityReportWriteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityReportWriteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that inflate returns the layout's own root, which bind then
    // casts. A non-null parent only contributes layout params at this step.
    View root = inflater.inflate(R.layout.activity_report_write_, parent, false);
    // When this flag is true, parent must be non-null, since addView is called on it without a
    // check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The first failed lookup ends the search, so views later in the order are never looked up. For
   * example, if ck_title is present but gridview is missing, the block is left with id equal to
   * R.id.gridview. The exception message then ends with a name of the form package:id/gridview.
   */
  @NonNull
  public static ActivityReportWriteBinding bind(@NonNull View rootView) {
    int id;
    // Breaking out of this labelled block skips the return below and falls through to the
    // exception, carrying the last value assigned to id.
    missingId: {
      id = R.id.ck_title;
      CheckBox ckTitle = ViewBindings.findChildViewById(rootView, id);
      if (ckTitle == null) {
        break missingId;
      }

      id = R.id.gridview;
      // If a view with this id exists but is not an EditText, the generic lookup result fails with
      // ClassCastException on this assignment instead of returning null.
      EditText gridview = ViewBindings.findChildViewById(rootView, id);
      if (gridview == null) {
        break missingId;
      }

      id = R.id.iv;
      ImageView iv = ViewBindings.findChildViewById(rootView, id);
      if (iv == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_left_to_right;
      ImageView ivLeftToRight = ViewBindings.findChildViewById(rootView, id);
      if (ivLeftToRight == null) {
        break missingId;
      }

      id = R.id.iv_left_to_tv_right;
      ImageView ivLeftToTvRight = ViewBindings.findChildViewById(rootView, id);
      if (ivLeftToTvRight == null) {
        break missingId;
      }

      id = R.id.iv_right;
      ImageView ivRight = ViewBindings.findChildViewById(rootView, id);
      if (ivRight == null) {
        break missingId;
      }

      id = R.id.rl_botton;
      RelativeLayout rlBotton = ViewBindings.findChildViewById(rootView, id);
      if (rlBotton == null) {
        break missingId;
      }

      id = R.id.rl_title;
      RelativeLayout rlTitle = ViewBindings.findChildViewById(rootView, id);
      if (rlTitle == null) {
        break missingId;
      }

      id = R.id.sw_choose;
      SwitchButton swChoose = ViewBindings.findChildViewById(rootView, id);
      if (swChoose == null) {
        break missingId;
      }

      id = R.id.tv_right;
      TextView tvRight = ViewBindings.findChildViewById(rootView, id);
      if (tvRight == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_title_left;
      TextView tvTitleLeft = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleLeft == null) {
        break missingId;
      }

      id = R.id.tv_title_right;
      TextView tvTitleRight = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleRight == null) {
        break missingId;
      }

      id = R.id.v_center;
      View vCenter = ViewBindings.findChildViewById(rootView, id);
      if (vCenter == null) {
        break missingId;
      }

      id = R.id.v_title_left;
      View vTitleLeft = ViewBindings.findChildViewById(rootView, id);
      if (vTitleLeft == null) {
        break missingId;
      }

      id = R.id.v_title_right;
      View vTitleRight = ViewBindings.findChildViewById(rootView, id);
      if (vTitleRight == null) {
        break missingId;
      }

      // Both the local variable and the field are named view, as the id is, and the field typed
      // View accepts whatever class the layout puts there.
      id = R.id.view;
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      id = R.id.view_line;
      View viewLine = ViewBindings.findChildViewById(rootView, id);
      if (viewLine == null) {
        break missingId;
      }

      // Reached only after all nineteen lookups succeed; a root that is not a LinearLayout throws
      // ClassCastException here.
      return new ActivityReportWriteBinding((LinearLayout) rootView, ckTitle, gridview, iv, ivBack,
          ivLeftToRight, ivLeftToTvRight, ivRight, rlBotton, rlTitle, swChoose, tvRight, tvTitle,
          tvTitleLeft, tvTitleRight, vCenter, vTitleLeft, vTitleRight, view, viewLine);
    }
    // Only the break path reaches this line, so id is the id whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    // The missing view is reported as a NullPointerException whose message ends with that view's
    // resource name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
