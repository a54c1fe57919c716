/*
 * Binds the look_up_selected layout, a RelativeLayout root holding an ImageView and a nested
 * RelativeLayout, both found by id. inflate builds the view tree and passes it to bind, which
 * returns a binding with both fields set or throws naming the first id it could not find.
 */
package com.telredex.linker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telredex.linker.R;

public final class LookUpSelectedBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView imgPicture;

  @NonNull
  public final RelativeLayout rlBg;

  private LookUpSelectedBinding(@NonNull RelativeLayout rootView, @NonNull ImageView imgPicture,
      @NonNull RelativeLayout rlBg) {
    this.rootView = rootView;
    this.imgPicture = imgPicture;
    this.rlBg = rlBg;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LookUpSelectedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LookUpSelectedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater uses the parent only for layout params; when attachToParent is true the addView
    // below attaches the root and needs a non-null parent.
    View root = inflater.inflate(R.layout.look_up_selected, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LookUpSelectedBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // img_picture is checked before rl_bg, so when both are absent the exception names
      // img_picture.
      id = R.id.img_picture;
      ImageView imgPicture = ViewBindings.findChildViewById(rootView, id);
      if (imgPicture == null) {
        break missingId;
      }

      id = R.id.rl_bg;
      RelativeLayout rlBg = ViewBindings.findChildViewById(rootView, id);
      if (rlBg == null) {
        break missingId;
      }

      // The root must be a RelativeLayout; any other type fails here with ClassCastException even
      // though both children were found.
      return new LookUpSelectedBinding((RelativeLayout) rootView, imgPicture, rlBg);
    }
    // Reached only through a break, with id holding the lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
