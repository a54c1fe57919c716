/*
 * Binds the select input form row, a LinearLayout holding three TextViews and a divider view, to
 * typed fields. inflate creates the layout and passes it to bind, which resolves each child by id
 * in field order and either builds the binding or throws naming the first id that is not found.
 * Callers get a binding with every field non-null.
 */
package com.telredex.linker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telredex.linker.R;

public final class ItemFormSelectInputBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvRequire;

  @NonNull
  public final TextView tvTitle;

  /**
   * Held as a plain View, so whatever widget carries view_divider is accepted.
   */
  @NonNull
  public final View viewDivider;

  private ItemFormSelectInputBinding(@NonNull LinearLayout rootView, @NonNull TextView tvContent,
      @NonNull TextView tvRequire, @NonNull TextView tvTitle, @NonNull View viewDivider) {
    this.rootView = rootView;
    this.tvContent = tvContent;
    this.tvRequire = tvRequire;
    this.tvTitle = tvTitle;
    this.viewDivider = viewDivider;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFormSelectInputBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attachment; the caller is left to add the returned root to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFormSelectInputBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false to the inflater regardless of the argument, so the inflater returns the item
    // root and the optional attach is done separately by addView.
    View root = inflater.inflate(R.layout.item_form_select_input, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFormSelectInputBinding bind(@NonNull View rootView) {
    int id;
    // Labelled block used as a single failure exit for the four lookups below.
    missingId: {
      // Each lookup first records its id, so a break leaves id naming exactly the view that was
      // missing.
      id = R.id.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_require;
      TextView tvRequire = ViewBindings.findChildViewById(rootView, id);
      if (tvRequire == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.view_divider;
      View viewDivider = ViewBindings.findChildViewById(rootView, id);
      if (viewDivider == null) {
        break missingId;
      }

      // The LinearLayout cast comes after every lookup has succeeded, so a root of the wrong type
      // surfaces as ClassCastException instead of a missing-view message.
      return new ItemFormSelectInputBinding((LinearLayout) rootView, tvContent, tvRequire, tvTitle,
          viewDivider);
    }
    // id here is the first child in the order tv_content, tv_require, tv_title, view_divider whose
    // lookup returned null. getResourceName gives its package:type/name text for the
    // NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
