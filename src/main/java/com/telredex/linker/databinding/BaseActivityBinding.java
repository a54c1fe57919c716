/*
 * Binds the base_activity layout, a LinearLayout root whose thirteen required child views are
 * exposed as final fields. Callers obtain it by inflating the layout through the inflate overloads
 * or by passing an already-inflated tree to bind. Both paths meet in bind, which checks each
 * required id in a fixed order and constructs the object only when all are present. The result
 * does not change afterwards: each field keeps the view it was bound to, and getRoot gives the top
 * LinearLayout.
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

public final class BaseActivityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout frameContent;

  @NonNull
  public final RelativeLayout frameTitle;

  /**
   * Declared as plain View, so the lookup accepts any widget type under frame_title_line.
   */
  @NonNull
  public final View frameTitleLine;

  @NonNull
  public final LinearLayout titleCenterContainer;

  @NonNull
  public final ImageView titleCenterRightImg;

  @NonNull
  public final TextView titleCenterText;

  @NonNull
  public final ImageView titleLeftImg;

  @NonNull
  public final TextView titleLeftText;

  @NonNull
  public final ImageView titleRightImg;

  @NonNull
  public final LinearLayout titleRightLayout;

  @NonNull
  public final ImageView titleRightLayoutImg;

  @NonNull
  public final TextView titleRightLayoutText;

  @NonNull
  public final TextView titleRightText;

  /**
   * Private: bind is the only caller, so all thirteen children are non-null when they reach these
   * assignments.
   */
  private BaseActivityBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout frameContent,
      @NonNull RelativeLayout frameTitle, @NonNull View frameTitleLine,
      @NonNull LinearLayout titleCenterContainer, @NonNull ImageView titleCenterRightImg,
      @NonNull TextView titleCenterText, @NonNull ImageView titleLeftImg,
      @NonNull TextView titleLeftText, @NonNull ImageView titleRightImg,
      @NonNull LinearLayout titleRightLayout, @NonNull ImageView titleRightLayoutImg,
      @NonNull TextView titleRightLayoutText, @NonNull TextView titleRightText) {
    this.rootView = rootView;
    this.frameContent = frameContent;
    this.frameTitle = frameTitle;
    this.frameTitleLine = frameTitleLine;
    this.titleCenterContainer = titleCenterContainer;
    this.titleCenterRightImg = titleCenterRightImg;
    this.titleCenterText = titleCenterText;
    this.titleLeftImg = titleLeftImg;
    this.titleLeftText = titleLeftText;
    this.titleRightImg = titleRightImg;
    this.titleRightLayout = titleRightLayout;
    this.titleRightLayoutImg = titleRightLayoutImg;
    this.titleRightLayoutText = titleRightLayoutText;
    this.titleRightText = titleRightText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BaseActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent and no attachment, so the caller adds getRoot to a container afterwards
    // and the root's XML layout parameters are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BaseActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Never attaches during inflation, so the returned View is always the root of base_activity
    // rather than the parent.
    View root = inflater.inflate(R.layout.base_activity, parent, false);
    if (attachToParent) {
      // Runs only when attachToParent is true; that case needs a non-null parent, or addView
      // throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BaseActivityBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be named in the exception.
    int id;
    missingId: {
      // Lookups run in the order of the fields; the first null stops the block with id still
      // pointing at that view's resource.
      id = R.id.frame_content;
      FrameLayout frameContent = ViewBindings.findChildViewById(rootView, id);
      if (frameContent == null) {
        break missingId;
      }

      id = R.id.frame_title;
      RelativeLayout frameTitle = ViewBindings.findChildViewById(rootView, id);
      if (frameTitle == null) {
        break missingId;
      }

      id = R.id.frame_title_line;
      View frameTitleLine = ViewBindings.findChildViewById(rootView, id);
      if (frameTitleLine == null) {
        break missingId;
      }

      id = R.id.title_center_container;
      LinearLayout titleCenterContainer = ViewBindings.findChildViewById(rootView, id);
      if (titleCenterContainer == null) {
        break missingId;
      }

      // title_center_right_img is looked up after title_center_container; if both are missing,
      // only the container's id is reported.
      id = R.id.title_center_right_img;
      ImageView titleCenterRightImg = ViewBindings.findChildViewById(rootView, id);
      if (titleCenterRightImg == null) {
        break missingId;
      }

      id = R.id.title_center_text;
      TextView titleCenterText = ViewBindings.findChildViewById(rootView, id);
      if (titleCenterText == null) {
        break missingId;
      }

      id = R.id.title_left_img;
      ImageView titleLeftImg = ViewBindings.findChildViewById(rootView, id);
      if (titleLeftImg == null) {
        break missingId;
      }

      id = R.id.title_left_text;
      TextView titleLeftText = ViewBindings.findChildViewById(rootView, id);
      if (titleLeftText == null) {
        break missingId;
      }

      id = R.id.title_right_img;
      ImageView titleRightImg = ViewBindings.findChildViewById(rootView, id);
      if (titleRightImg == null) {
        break missingId;
      }

      // title_right_layout and its image and text below are separate lookups from rootView, so
      // each must be present for binding to succeed.
      id = R.id.title_right_layout;
      LinearLayout titleRightLayout = ViewBindings.findChildViewById(rootView, id);
      if (titleRightLayout == null) {
        break missingId;
      }

      id = R.id.title_right_layout_img;
      ImageView titleRightLayoutImg = ViewBindings.findChildViewById(rootView, id);
      if (titleRightLayoutImg == null) {
        break missingId;
      }

      id = R.id.title_right_layout_text;
      TextView titleRightLayoutText = ViewBindings.findChildViewById(rootView, id);
      if (titleRightLayoutText == null) {
        break missingId;
      }

      id = R.id.title_right_text;
      TextView titleRightText = ViewBindings.findChildViewById(rootView, id);
      if (titleRightText == null) {
        break missingId;
      }

      // Reached only if all thirteen lookups returned views; a root that is not a LinearLayout
      // fails this cast with ClassCastException.
      return new BaseActivityBinding((LinearLayout) rootView, frameContent, frameTitle,
          frameTitleLine, titleCenterContainer, titleCenterRightImg, titleCenterText, titleLeftImg,
          titleLeftText, titleRightImg, titleRightLayout, titleRightLayoutImg, titleRightLayoutText,
          titleRightText);
    }
    // Looks up the name of the failed id, so a layout lacking title_right_text produces a message
    // ending in id/title_right_text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
