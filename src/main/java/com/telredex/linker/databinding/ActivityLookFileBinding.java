/*
 * Binds the file viewer layout: a FrameLayout container plus a title bar that comes from an
 * included layout. Inflation goes through bind, which checks both children by id and then wraps
 * the title subtree in its own IncludeTitleNewRelativeBinding.
 */
package com.telredex.linker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telredex.linker.R;

public final class ActivityLookFileBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout flContain;

  @NonNull
  public final IncludeTitleNewRelativeBinding includeTitle;

  private ActivityLookFileBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout flContain,
      @NonNull IncludeTitleNewRelativeBinding includeTitle) {
    this.rootView = rootView;
    this.flContain = flContain;
    this.includeTitle = includeTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLookFileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLookFileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build LayoutParams; attaching is done by
    // addView, and parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_look_file, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLookFileBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.fl_contain;
      FrameLayout flContain = ViewBindings.findChildViewById(rootView, id);
      if (flContain == null) {
        break missingId;
      }

      id = R.id.include_title;
      // This lookup uses the id on the include element, so it finds the root of the included title
      // layout. That root is taken as a plain View because its fields are bound separately on the
      // next line.
      View includeTitle = ViewBindings.findChildViewById(rootView, id);
      if (includeTitle == null) {
        break missingId;
      }
      // Nested binding: the title's own views are reached through includeTitle's fields, not
      // through this class.
      IncludeTitleNewRelativeBinding binding_includeTitle = IncludeTitleNewRelativeBinding.bind(includeTitle);

      // The cast requires the root of this layout to be a LinearLayout; otherwise
      // ClassCastException is thrown instead of the missing-id error.
      return new ActivityLookFileBinding((LinearLayout) rootView, flContain, binding_includeTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
