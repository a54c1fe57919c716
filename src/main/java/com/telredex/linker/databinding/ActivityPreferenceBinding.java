/*
 * Binds the activity_preference layout: a nested binding for the included title, one LinearLayout
 * and three SwitchButton widgets from a third-party library. bind looks up the children by ID in
 * the written order and turns the include's root into its own binding. It calls the private
 * constructor only after all five are found; the first missing ID ends the search and is thrown as
 * a NullPointerException carrying the resource name.
 */
package com.telredex.linker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.suke.widget.SwitchButton;
import com.telredex.linker.R;

public final class ActivityPreferenceBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * A binding of its own, built in bind from the included layout's root, so the title's child
   * views are reached through this field.
   */
  @NonNull
  public final IncludeTitleNewRelativeBinding includeTitle;

  @NonNull
  public final LinearLayout llShowFloat;

  @NonNull
  public final SwitchButton switchButtonCompress;

  @NonNull
  public final SwitchButton switchButtonSave;

  @NonNull
  public final SwitchButton switchFloat;

  private ActivityPreferenceBinding(@NonNull LinearLayout rootView,
      @NonNull IncludeTitleNewRelativeBinding includeTitle,
      @NonNull LinearLayout llShowFloat,
      @NonNull SwitchButton switchButtonCompress,
      @NonNull SwitchButton switchButtonSave,
      @NonNull SwitchButton switchFloat) {
    this.rootView = rootView;
    this.includeTitle = includeTitle;
    this.llShowFloat = llShowFloat;
    this.switchButtonCompress = switchButtonCompress;
    this.switchButtonSave = switchButtonSave;
    this.switchFloat = switchFloat;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPreferenceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPreferenceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the layout root is returned; when attachToParent is true the root is
    // added to parent by hand, which fails if parent is null.
    View root = inflater.inflate(R.layout.activity_preference, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPreferenceBinding bind(@NonNull View rootView) {
    // Holds the ID being looked up, so after a break it names the view that was missing.
    int id;
    missingId: {
      id = R.id.include_title;
      View includeTitle = ViewBindings.findChildViewById(rootView, id);
      if (includeTitle == null) {
        break missingId;
      }
      // Runs only once the include has been found, so the nested bind is never given null.
      IncludeTitleNewRelativeBinding binding_includeTitle = IncludeTitleNewRelativeBinding.bind(includeTitle);

      id = R.id.ll_show_float;
      LinearLayout llShowFloat = ViewBindings.findChildViewById(rootView, id);
      if (llShowFloat == null) {
        break missingId;
      }

      id = R.id.switch_button_compress;
      SwitchButton switchButtonCompress = ViewBindings.findChildViewById(rootView, id);
      if (switchButtonCompress == null) {
        break missingId;
      }

      id = R.id.switch_button_save;
      SwitchButton switchButtonSave = ViewBindings.findChildViewById(rootView, id);
      if (switchButtonSave == null) {
        break missingId;
      }

      id = R.id.switch_float;
      SwitchButton switchFloat = ViewBindings.findChildViewById(rootView, id);
      if (switchFloat == null) {
        break missingId;
      }

      return new ActivityPreferenceBinding((LinearLayout) rootView, binding_includeTitle,
          llShowFloat, switchButtonCompress, switchButtonSave, switchFloat);
    }
    // If, say, switch_button_save is missing, the lookups before it have passed, id equals
    // R.id.switch_button_save, and switch_float is never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
