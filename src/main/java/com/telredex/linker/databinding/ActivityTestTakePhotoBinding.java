/*
 * Binds the activity_test_take_photo layout, which holds a title include, one image and a list.
 * inflate builds the layout and hands its root to bind. bind looks up the three children by id in
 * order, wraps the include in its own binding, and returns a holder only when all three exist. Any
 * missing view ends in an exception naming its id.
 */
package com.telredex.linker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telredex.linker.R;

public final class ActivityTestTakePhotoBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final IncludeTitleNewRelativeBinding includeTitle;

  @NonNull
  public final ImageView iv1;

  @NonNull
  public final RecyclerView rv;

  private ActivityTestTakePhotoBinding(@NonNull RelativeLayout rootView,
      @NonNull IncludeTitleNewRelativeBinding includeTitle, @NonNull ImageView iv1,
      @NonNull RecyclerView rv) {
    this.rootView = rootView;
    this.includeTitle = includeTitle;
    this.iv1 = iv1;
    this.rv = rv;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTestTakePhotoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTestTakePhotoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only provides layout params during inflation. Attaching happens through addView,
    // so a null parent with attachToParent true fails there.
    View root = inflater.inflate(R.layout.activity_test_take_photo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTestTakePhotoBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id left in "id".
    int id;
    missingId: {
      id = R.id.include_title;
      View includeTitle = ViewBindings.findChildViewById(rootView, id);
      if (includeTitle == null) {
        break missingId;
      }
      IncludeTitleNewRelativeBinding binding_includeTitle = IncludeTitleNewRelativeBinding.bind(includeTitle);

      // Lookups run in a fixed order, so with both iv_1 and rv absent the exception reports iv_1.
      // The title include has already been bound by then.
      id = R.id.iv_1;
      ImageView iv1 = ViewBindings.findChildViewById(rootView, id);
      if (iv1 == null) {
        break missingId;
      }

      id = R.id.rv;
      RecyclerView rv = ViewBindings.findChildViewById(rootView, id);
      if (rv == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout, so a root view of another type fails with
      // ClassCastException.
      return new ActivityTestTakePhotoBinding((RelativeLayout) rootView, binding_includeTitle, iv1,
          rv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
