/*
 * Binds the activity_selectteam_item row layout to typed references. inflate builds the tree and
 * calls bind, which finds a checkbox and four text views under the root, in a fixed order, and
 * passes them to the private constructor. The root is exposed twice, through getRoot() and through
 * rlRoot. The first missing id stops bind with a NullPointerException that names it.
 */
package com.telredex.linker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telredex.linker.R;

public final class ActivitySelectteamItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CheckBox checkbox;

  /**
   * Same object as rootView, made public because rootView is private.
   */
  @NonNull
  public final RelativeLayout rlRoot;

  @NonNull
  public final TextView textview;

  @NonNull
  public final TextView textviewPic;

  @NonNull
  public final TextView tvBfIng;

  @NonNull
  public final TextView tvCompany;

  private ActivitySelectteamItemBinding(@NonNull RelativeLayout rootView,
      @NonNull CheckBox checkbox, @NonNull RelativeLayout rlRoot, @NonNull TextView textview,
      @NonNull TextView textviewPic, @NonNull TextView tvBfIng, @NonNull TextView tvCompany) {
    this.rootView = rootView;
    this.checkbox = checkbox;
    this.rlRoot = rlRoot;
    this.textview = textview;
    this.textviewPic = textviewPic;
    this.tvBfIng = tvBfIng;
    this.tvCompany = tvCompany;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySelectteamItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySelectteamItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here, so the result is the row's own root rather than the parent;
    // addView attaches it afterwards only when asked.
    View root = inflater.inflate(R.layout.activity_selectteam_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySelectteamItemBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up, so the exception below names the view that was not found.
    int id;
    missingId: {
      id = R.id.checkbox;
      CheckBox checkbox = ViewBindings.findChildViewById(rootView, id);
      if (checkbox == null) {
        break missingId;
      }

      // Taken by casting rootView with no lookup: findChildViewById searches only below the root,
      // so the root cannot be found by its own id.
      RelativeLayout rlRoot = (RelativeLayout) rootView;

      id = R.id.textview;
      TextView textview = ViewBindings.findChildViewById(rootView, id);
      if (textview == null) {
        break missingId;
      }

      id = R.id.textview_pic;
      TextView textviewPic = ViewBindings.findChildViewById(rootView, id);
      if (textviewPic == null) {
        break missingId;
      }

      id = R.id.tv_bf_ing;
      TextView tvBfIng = ViewBindings.findChildViewById(rootView, id);
      if (tvBfIng == null) {
        break missingId;
      }

      id = R.id.tv_company;
      TextView tvCompany = ViewBindings.findChildViewById(rootView, id);
      if (tvCompany == null) {
        break missingId;
      }

      // rootView is passed twice, once as the root and once as rlRoot, so both fields refer to the
      // same RelativeLayout.
      return new ActivitySelectteamItemBinding((RelativeLayout) rootView, checkbox, rlRoot, textview,
          textviewPic, tvBfIng, tvCompany);
    }
    // Resolves the failed id to its resource name for the error message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
