/*
 * Binds the fragment_work_z2 layout to typed fields: a LinearLayout root and ten required child
 * views. Both inflate overloads end in bind, and bind is the only caller of the private
 * constructor, so every instance has passed the same lookups. If a child is missing, binding stops
 * with a NullPointerException that names that id. A root that is not a LinearLayout fails the cast
 * in bind.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telredex.linker.R;

public final class FragmentWorkZ2Binding implements ViewBinding {
  /**
   * Private, and exposed only through getRoot, which returns it typed as LinearLayout rather than
   * plain View.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout flMenu;

  @NonNull
  public final FrameLayout flMessage;

  @NonNull
  public final ImageView ivError;

  @NonNull
  public final ImageView ivMessage;

  @NonNull
  public final LinearLayout llEmpty;

  /**
   * Holds a RelativeLayout even though its name starts with ll.
   */
  @NonNull
  public final RelativeLayout llTitle;

  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final TextView tvError;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvUnreadNum;

  private FragmentWorkZ2Binding(@NonNull LinearLayout rootView, @NonNull FrameLayout flMenu,
      @NonNull FrameLayout flMessage, @NonNull ImageView ivError, @NonNull ImageView ivMessage,
      @NonNull LinearLayout llEmpty, @NonNull RelativeLayout llTitle, @NonNull RecyclerView rv,
      @NonNull TextView tvError, @NonNull TextView tvTitle, @NonNull TextView tvUnreadNum) {
    this.rootView = rootView;
    this.flMenu = flMenu;
    this.flMessage = flMessage;
    this.ivError = ivError;
    this.ivMessage = ivMessage;
    this.llEmpty = llEmpty;
    this.llTitle = llTitle;
    this.rv = rv;
    this.tvError = tvError;
    this.tvTitle = tvTitle;
    this.tvUnreadNum = tvUnreadNum;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentWorkZ2Binding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and attachToParent false, so the returned root is not added to
    // any view group.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentWorkZ2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root's layout params are built for it. Attach stays false,
    // so the call returns the inflated root itself rather than the parent, and bind receives the
    // layout's own root.
    View root = inflater.inflate(R.layout.fragment_work_z2, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentWorkZ2Binding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id, which is reported below.
    int id;
    // Lookups run in a fixed order, so only the first missing view is reported, and the views
    // found before it are dropped.
    missingId: {
      id = R.id.fl_menu;
      FrameLayout flMenu = ViewBindings.findChildViewById(rootView, id);
      if (flMenu == null) {
        break missingId;
      }

      id = R.id.fl_message;
      FrameLayout flMessage = ViewBindings.findChildViewById(rootView, id);
      if (flMessage == null) {
        break missingId;
      }

      id = R.id.iv_error;
      ImageView ivError = ViewBindings.findChildViewById(rootView, id);
      if (ivError == null) {
        break missingId;
      }

      id = R.id.iv_message;
      ImageView ivMessage = ViewBindings.findChildViewById(rootView, id);
      if (ivMessage == null) {
        break missingId;
      }

      id = R.id.ll_empty;
      LinearLayout llEmpty = ViewBindings.findChildViewById(rootView, id);
      if (llEmpty == null) {
        break missingId;
      }

      id = R.id.ll_title;
      RelativeLayout llTitle = ViewBindings.findChildViewById(rootView, id);
      if (llTitle == null) {
        break missingId;
      }

      id = R.id.rv;
      RecyclerView rv = ViewBindings.findChildViewById(rootView, id);
      if (rv == null) {
        break missingId;
      }

      id = R.id.tv_error;
      TextView tvError = ViewBindings.findChildViewById(rootView, id);
      if (tvError == null) {
        break missingId;
      }

      // This id is tvTitle, in camel case, unlike the other ids looked up here.
      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_unread_num;
      TextView tvUnreadNum = ViewBindings.findChildViewById(rootView, id);
      if (tvUnreadNum == null) {
        break missingId;
      }

      // The cast assumes the layout's root element is a LinearLayout. Any other root type throws
      // ClassCastException here, after all ten children were found.
      return new FragmentWorkZ2Binding((LinearLayout) rootView, flMenu, flMessage, ivError,
          ivMessage, llEmpty, llTitle, rv, tvError, tvTitle, tvUnreadNum);
    }
    // Example: if only tv_error is absent, the seven lookups before it succeed and the block
    // breaks with id still holding R.id.tv_error. getResourceName then gives package:type/entry
    // form, so the message ends in <package>:id/tv_error.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
