/*
 * Binds the expandablelist_item0_customer layout, a LinearLayout root holding an image and two
 * text views, to typed fields. inflate creates the tree, optionally adds it to a parent, and hands
 * the root to bind. bind looks up the three children by id. It returns a binding only when all
 * three are found and otherwise throws, naming the first missing id.
 */
package com.telredex.linker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telredex.linker.R;

public final class ExpandablelistItem0CustomerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgAddDoctor;

  @NonNull
  public final TextView tvHasptialLevel;

  @NonNull
  public final TextView tvHasptialName;

  private ExpandablelistItem0CustomerBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView imgAddDoctor, @NonNull TextView tvHasptialLevel,
      @NonNull TextView tvHasptialName) {
    this.rootView = rootView;
    this.imgAddDoctor = imgAddDoctor;
    this.tvHasptialLevel = tvHasptialLevel;
    this.tvHasptialName = tvHasptialName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ExpandablelistItem0CustomerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ExpandablelistItem0CustomerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used here only so the inflater can build layout params. Attaching is left to
    // the next step, so attachToParent set to true needs a non-null parent.
    View root = inflater.inflate(R.layout.expandablelist_item0_customer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ExpandablelistItem0CustomerBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id, which is reported below.
    int id;
    // If img_add_doctor exists but tv_hasptial_level does not, the break happens with id equal to
    // R.id.tv_hasptial_level, tv_hasptial_name is not looked up, and the thrown message names
    // tv_hasptial_level.
    missingId: {
      id = R.id.img_add_doctor;
      ImageView imgAddDoctor = ViewBindings.findChildViewById(rootView, id);
      if (imgAddDoctor == null) {
        break missingId;
      }

      id = R.id.tv_hasptial_level;
      TextView tvHasptialLevel = ViewBindings.findChildViewById(rootView, id);
      if (tvHasptialLevel == null) {
        break missingId;
      }

      id = R.id.tv_hasptial_name;
      TextView tvHasptialName = ViewBindings.findChildViewById(rootView, id);
      if (tvHasptialName == null) {
        break missingId;
      }

      // The cast needs the layout root to be a LinearLayout. Any other root type fails here with
      // ClassCastException, and only after all three lookups have succeeded.
      return new ExpandablelistItem0CustomerBinding((LinearLayout) rootView, imgAddDoctor,
          tvHasptialLevel, tvHasptialName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
