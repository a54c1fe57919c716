/*
 * Gives typed access to the views of the item_home_apps layout: an app icon, an option icon, a
 * name label, an unread-count label and the outer container. The inflate overloads create the view
 * tree and pass its root to bind, which looks up the four children, casts the root to
 * RelativeLayout and keeps all of them in one immutable instance. bind can also wrap a tree
 * inflated elsewhere, and it fails with a NullPointerException naming the first absent child.
 */
package com.telredex.linker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telredex.linker.R;

public final class ItemHomeAppsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivAppIcon;

  @NonNull
  public final ImageView ivOption;

  @NonNull
  public final TextView tvAppName;

  @NonNull
  public final TextView tvUnreadNum;

  /**
   * Refers to the same object as rootView, since the outer RelativeLayout also serves as the
   * container.
   */
  @NonNull
  public final RelativeLayout viewContainer;

  private ItemHomeAppsBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivAppIcon,
      @NonNull ImageView ivOption, @NonNull TextView tvAppName, @NonNull TextView tvUnreadNum,
      @NonNull RelativeLayout viewContainer) {
    this.rootView = rootView;
    this.ivAppIcon = ivAppIcon;
    this.ivOption = ivOption;
    this.tvAppName = tvAppName;
    this.tvUnreadNum = tvUnreadNum;
    this.viewContainer = viewContainer;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHomeAppsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHomeAppsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can create fitting layout params; attaching is
    // done separately below, so bind always receives this layout's own root.
    View root = inflater.inflate(R.layout.item_home_apps, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHomeAppsBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      id = R.id.iv_app_icon;
      ImageView ivAppIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivAppIcon == null) {
        break missingId;
      }

      id = R.id.iv_option;
      ImageView ivOption = ViewBindings.findChildViewById(rootView, id);
      if (ivOption == null) {
        break missingId;
      }

      id = R.id.tv_app_name;
      TextView tvAppName = ViewBindings.findChildViewById(rootView, id);
      if (tvAppName == null) {
        break missingId;
      }

      id = R.id.tv_unread_num;
      TextView tvUnreadNum = ViewBindings.findChildViewById(rootView, id);
      if (tvUnreadNum == null) {
        break missingId;
      }

      // Taken from the root by cast rather than by ID lookup; a root of any other type throws
      // ClassCastException.
      RelativeLayout viewContainer = (RelativeLayout) rootView;

      return new ItemHomeAppsBinding((RelativeLayout) rootView, ivAppIcon, ivOption, tvAppName,
          tvUnreadNum, viewContainer);
    }
    // id still holds the ID whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
