/*
 * Binds the item_form_textarea_input layout, exposing the content EditText, the require and title
 * labels, the divider and llSupplement. Unlike the other views, llSupplement is not looked up: it
 * is the root itself, so it always exists and never triggers the missing-view error. inflate
 * creates the tree and hands it to bind. bind checks the other four ids in order and throws a
 * NullPointerException naming the first one that is absent.
 */
package com.telredex.linker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telredex.linker.R;

public final class ItemFormTextareaInputBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etContent;

  /**
   * Refers to the same object as getRoot(), so layout or visibility changes made through either
   * reference affect the whole item.
   */
  @NonNull
  public final LinearLayout llSupplement;

  @NonNull
  public final TextView tvRequire;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final View viewDivider;

  private ItemFormTextareaInputBinding(@NonNull LinearLayout rootView,
      @NonNull EditText etContent, @NonNull LinearLayout llSupplement,
      @NonNull TextView tvRequire, @NonNull TextView tvTitle, @NonNull View viewDivider) {
    this.rootView = rootView;
    this.etContent = etContent;
    this.llSupplement = llSupplement;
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
  public static ItemFormTextareaInputBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFormTextareaInputBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Here parent only supplies layout parameters. The view is added afterwards, and only when
    // attachToParent is true, in which case parent must be non-null.
    View root = inflater.inflate(R.layout.item_form_textarea_input, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFormTextareaInputBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.et_content;
      EditText etContent = ViewBindings.findChildViewById(rootView, id);
      if (etContent == null) {
        break missingId;
      }

      // The root layout itself carries the ll_supplement id
      LinearLayout llSupplement = (LinearLayout) rootView;

      // The root cast above runs before this lookup. A root that is not a LinearLayout therefore
      // throws ClassCastException before any later view is checked, though a missing et_content is
      // still reported first.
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

      return new ItemFormTextareaInputBinding((LinearLayout) rootView, etContent, llSupplement,
          tvRequire, tvTitle, viewDivider);
    }
    // id is the last value assigned before the break; for example, it is R.id.tv_title when the
    // title view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
