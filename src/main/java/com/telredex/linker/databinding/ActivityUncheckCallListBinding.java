/*
 * Binds the activity_uncheck_call_list layout, whose single required child is the included title.
 * Both inflate overloads end in bind. bind finds the include by id, wraps it in a title binding
 * and keeps the root as a LinearLayout. A missing include throws with the id's resource name.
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

import com.telredex.linker.R;

public final class ActivityUncheckCallListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Title include, exposed as its binding object rather than as the bare view.
   */
  @NonNull
  public final IncludeTitleNewRelativeBinding includeTitle;

  private ActivityUncheckCallListBinding(@NonNull LinearLayout rootView,
      @NonNull IncludeTitleNewRelativeBinding includeTitle) {
    this.rootView = rootView;
    this.includeTitle = includeTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityUncheckCallListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUncheckCallListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches the root itself; addView does that afterward, so attachToParent
    // true needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_uncheck_call_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityUncheckCallListBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id left in "id".
    int id;
    missingId: {
      id = R.id.include_title;
      View includeTitle = ViewBindings.findChildViewById(rootView, id);
      if (includeTitle == null) {
        break missingId;
      }
      IncludeTitleNewRelativeBinding binding_includeTitle = IncludeTitleNewRelativeBinding.bind(includeTitle);

      // Casts the root to LinearLayout, so a root of any other type ends with ClassCastException.
      return new ActivityUncheckCallListBinding((LinearLayout) rootView, binding_includeTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
