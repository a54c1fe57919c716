/*
 * Binds the activity_selectteam_item_detail_z2 layout, a LinearLayout root holding a checkbox and
 * two text views. inflate builds the tree and calls bind, which finds each child by id and passes
 * them to the private constructor. The root is stored both as rootView and as the public rl. The
 * first missing id stops bind with a NullPointerException that names it.
 */
package com.telredex.linker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telredex.linker.R;

public final class ActivitySelectteamItemDetailZ2Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CheckBox checkbox;

  /**
   * Same LinearLayout as rootView, exposed publicly.
   */
  @NonNull
  public final LinearLayout rl;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvNum;

  private ActivitySelectteamItemDetailZ2Binding(@NonNull LinearLayout rootView,
      @NonNull CheckBox checkbox, @NonNull LinearLayout rl, @NonNull TextView tvName,
      @NonNull TextView tvNum) {
    this.rootView = rootView;
    this.checkbox = checkbox;
    this.rl = rl;
    this.tvName = tvName;
    this.tvNum = tvNum;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySelectteamItemDetailZ2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySelectteamItemDetailZ2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so the returned view is this layout's root; the parent, if any, only
    // supplies layout parameters until addView runs.
    View root = inflater.inflate(R.layout.activity_selectteam_item_detail_z2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySelectteamItemDetailZ2Binding bind(@NonNull View rootView) {
    // Keeps the id of the current lookup so the error names the failed view.
    int id;
    missingId: {
      id = R.id.checkbox;
      CheckBox checkbox = ViewBindings.findChildViewById(rootView, id);
      if (checkbox == null) {
        break missingId;
      }

      // Cast rather than searched for, since findChildViewById only searches below the root; a
      // root that is not a LinearLayout throws ClassCastException here.
      LinearLayout rl = (LinearLayout) rootView;

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_num;
      TextView tvNum = ViewBindings.findChildViewById(rootView, id);
      if (tvNum == null) {
        break missingId;
      }

      // rootView and rl are the same object.
      return new ActivitySelectteamItemDetailZ2Binding((LinearLayout) rootView, checkbox, rl,
          tvName, tvNum);
    }
    // Converts the failed id to its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
