/*
 * Binds the activity_selectteam_item_detail layout, a RelativeLayout root holding a checkbox and
 * two text views. inflate builds the tree and calls bind, which finds each child by id and passes
 * them to the private constructor. The root is stored both as rootView and as the public rl. The
 * first missing id ends bind with a NullPointerException that names it.
 */
package com.telredex.linker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telredex.linker.R;

public final class ActivitySelectteamItemDetailBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CheckBox checkbox;

  /**
   * Same RelativeLayout as rootView, exposed publicly.
   */
  @NonNull
  public final RelativeLayout rl;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvNum;

  private ActivitySelectteamItemDetailBinding(@NonNull RelativeLayout rootView,
      @NonNull CheckBox checkbox, @NonNull RelativeLayout rl, @NonNull TextView tvName,
      @NonNull TextView tvNum) {
    this.rootView = rootView;
    this.checkbox = checkbox;
    this.rl = rl;
    this.tvName = tvName;
    this.tvNum = tvNum;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySelectteamItemDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySelectteamItemDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach false so bind gets the layout's root; addView adds it to the parent
    // later if requested.
    View root = inflater.inflate(R.layout.activity_selectteam_item_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySelectteamItemDetailBinding bind(@NonNull View rootView) {
    // Holds the id of the current lookup, so a failure reports the right view.
    int id;
    missingId: {
      id = R.id.checkbox;
      CheckBox checkbox = ViewBindings.findChildViewById(rootView, id);
      if (checkbox == null) {
        break missingId;
      }

      // The root is cast, not searched for, because findChildViewById looks only at the root's
      // descendants.
      RelativeLayout rl = (RelativeLayout) rootView;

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

      // Both rootView and rl receive the same root object.
      return new ActivitySelectteamItemDetailBinding((RelativeLayout) rootView, checkbox, rl,
          tvName, tvNum);
    }
    // Names the missing view by its resource name instead of its number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
