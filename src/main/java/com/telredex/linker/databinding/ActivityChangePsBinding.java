/*
 * Inflates or binds the change-password layout, exposing three EditTextWithClear inputs and a
 * nested title binding as final fields. bind looks the ids up in order, turns the include_title
 * view into an IncludeTitleNewBinding, and throws naming the first id it could not find. Both
 * inflate overloads end in that call.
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
import com.telredex.linker.customView.EditTextWithClear;

/**
 * Built only by bind once all four lookups succeed, so every public field is non-null.
 */
public final class ActivityChangePsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditTextWithClear etNewPs;

  @NonNull
  public final EditTextWithClear etOldPs;

  @NonNull
  public final EditTextWithClear etSurePs;

  @NonNull
  public final IncludeTitleNewBinding includeTitle;

  private ActivityChangePsBinding(@NonNull LinearLayout rootView,
      @NonNull EditTextWithClear etNewPs, @NonNull EditTextWithClear etOldPs,
      @NonNull EditTextWithClear etSurePs, @NonNull IncludeTitleNewBinding includeTitle) {
    this.rootView = rootView;
    this.etNewPs = etNewPs;
    this.etOldPs = etOldPs;
    this.etSurePs = etSurePs;
    this.includeTitle = includeTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityChangePsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityChangePsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params. Attaching happens below and needs a non-null parent
    // when requested.
    View root = inflater.inflate(R.layout.activity_change_ps, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityChangePsBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.et_new_ps;
      // Lookups run in the order et_new_ps, et_old_ps, et_sure_ps, include_title, which decides
      // which id the exception names when several are absent.
      EditTextWithClear etNewPs = ViewBindings.findChildViewById(rootView, id);
      if (etNewPs == null) {
        break missingId;
      }

      id = R.id.et_old_ps;
      EditTextWithClear etOldPs = ViewBindings.findChildViewById(rootView, id);
      if (etOldPs == null) {
        break missingId;
      }

      id = R.id.et_sure_ps;
      EditTextWithClear etSurePs = ViewBindings.findChildViewById(rootView, id);
      if (etSurePs == null) {
        break missingId;
      }

      id = R.id.include_title;
      View includeTitle = ViewBindings.findChildViewById(rootView, id);
      if (includeTitle == null) {
        break missingId;
      }
      // The include view is bound only after it is found, so a missing include_title is reported
      // as that id before any nested binding is tried.
      IncludeTitleNewBinding binding_includeTitle = IncludeTitleNewBinding.bind(includeTitle);

      // Requires the layout root to be a LinearLayout, otherwise this throws ClassCastException.
      return new ActivityChangePsBinding((LinearLayout) rootView, etNewPs, etOldPs, etSurePs,
          binding_includeTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
