/*
 * Binds a layout whose only required child is a ViewPager under a RelativeLayout root. inflate
 * builds the tree and passes it to bind, which looks up the pager by id and throws, naming the id,
 * if the pager is absent.
 */
package com.telredex.linker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.telredex.linker.R;

public final class ActivityLookUpFileBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ViewPager vpCustomContent;

  private ActivityLookUpFileBinding(@NonNull RelativeLayout rootView,
      @NonNull ViewPager vpCustomContent) {
    this.rootView = rootView;
    this.vpCustomContent = vpCustomContent;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLookUpFileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLookUpFileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for building LayoutParams; attaching happens in addView below, which
    // needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_look_up_file, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLookUpFileBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.vp_custom_content;
      // A null result means no view under the root has this id. An existing view that is not a
      // ViewPager fails here with ClassCastException instead.
      ViewPager vpCustomContent = ViewBindings.findChildViewById(rootView, id);
      if (vpCustomContent == null) {
        break missingId;
      }

      // The root has to be a RelativeLayout, or this cast throws.
      return new ActivityLookUpFileBinding((RelativeLayout) rootView, vpCustomContent);
    }
    // The only id this method can report is R.id.vp_custom_content, since it is the only one
    // looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
