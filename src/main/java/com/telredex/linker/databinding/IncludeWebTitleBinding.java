/*
 * Wraps the include_web_title layout so callers get its title-bar views as typed fields instead of
 * repeated lookups. Both inflate overloads build the view tree and hand its root to bind. bind
 * finds each required child by id, casts the root to RelativeLayout and builds the immutable
 * holder, and getRoot returns that same root. A missing child stops binding with an exception that
 * names it, so a partly filled binding is never returned.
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

public final class IncludeWebTitleBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivBackWeb;

  @NonNull
  public final ImageView ivCloseWeb;

  @NonNull
  public final ImageView ivMoreWeb;

  /**
   * Same object as the root view: bind fills it by casting the root, not by an id lookup.
   */
  @NonNull
  public final RelativeLayout rlTitleWeb;

  @NonNull
  public final TextView tvMoreWeb;

  @NonNull
  public final TextView tvTitleWeb;

  private IncludeWebTitleBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivBackWeb,
      @NonNull ImageView ivCloseWeb, @NonNull ImageView ivMoreWeb,
      @NonNull RelativeLayout rlTitleWeb, @NonNull TextView tvMoreWeb,
      @NonNull TextView tvTitleWeb) {
    this.rootView = rootView;
    this.ivBackWeb = ivBackWeb;
    this.ivCloseWeb = ivCloseWeb;
    this.ivMoreWeb = ivMoreWeb;
    this.rlTitleWeb = rlTitleWeb;
    this.tvMoreWeb = tvMoreWeb;
    this.tvTitleWeb = tvTitleWeb;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeWebTitleBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no container layout params and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeWebTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root's layout attributes resolve against it. Attaching is
    // done by hand below, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.include_web_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeWebTitleBinding bind(@NonNull View rootView) {
    // Records the id being looked up so the failure below can name the missing view.
    int id;
    // Views are looked up in declaration order, and the first absent one breaks out of this block,
    // so only that id is reported even if several are missing.
    missingId: {
      id = R.id.iv_back_web;
      ImageView ivBackWeb = ViewBindings.findChildViewById(rootView, id);
      if (ivBackWeb == null) {
        break missingId;
      }

      id = R.id.iv_close_web;
      ImageView ivCloseWeb = ViewBindings.findChildViewById(rootView, id);
      if (ivCloseWeb == null) {
        break missingId;
      }

      id = R.id.iv_more_web;
      ImageView ivMoreWeb = ViewBindings.findChildViewById(rootView, id);
      if (ivMoreWeb == null) {
        break missingId;
      }

      // This cast throws ClassCastException if the layout root is not a RelativeLayout, before the
      // two text views are checked.
      RelativeLayout rlTitleWeb = (RelativeLayout) rootView;

      id = R.id.tv_more_web;
      TextView tvMoreWeb = ViewBindings.findChildViewById(rootView, id);
      if (tvMoreWeb == null) {
        break missingId;
      }

      id = R.id.tv_title_web;
      TextView tvTitleWeb = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleWeb == null) {
        break missingId;
      }

      return new IncludeWebTitleBinding((RelativeLayout) rootView, ivBackWeb, ivCloseWeb, ivMoreWeb,
          rlTitleWeb, tvMoreWeb, tvTitleWeb);
    }
    // For example, an absent back icon gives "Missing required view with ID:
    // com.telredex.linker:id/iv_back_web".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
