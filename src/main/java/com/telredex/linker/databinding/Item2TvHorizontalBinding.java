/*
 * Binds the item_2_tv_horizontal layout, a LinearLayout holding two text views and a top line
 * view, into one holder object. inflate creates the view tree and passes its root to bind. bind
 * looks up each child by id and throws, naming the first one it cannot find. On success every
 * field is non-null and getRoot returns the inflated root.
 */
package com.telredex.linker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telredex.linker.R;

public final class Item2TvHorizontalBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tv1;

  @NonNull
  public final TextView tv2;

  /**
   * Not a separate child: bind sets it to the root view itself, so it and getRoot refer to the
   * same LinearLayout.
   */
  @NonNull
  public final LinearLayout viewContainer;

  @NonNull
  public final View viewTopLine;

  private Item2TvHorizontalBinding(@NonNull LinearLayout rootView, @NonNull TextView tv1,
      @NonNull TextView tv2, @NonNull LinearLayout viewContainer, @NonNull View viewTopLine) {
    this.rootView = rootView;
    this.tv1 = tv1;
    this.tv2 = tv2;
    this.viewContainer = viewContainer;
    this.viewTopLine = viewTopLine;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static Item2TvHorizontalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static Item2TvHorizontalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false lets the parent supply layout params while the addView
    // below controls attachment. Passing true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.item_2_tv_horizontal, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static Item2TvHorizontalBinding bind(@NonNull View rootView) {
    // Records the id being looked up so the failure below can name the missing view.
    int id;
    missingId: {
      id = R.id.tv_1;
      TextView tv1 = ViewBindings.findChildViewById(rootView, id);
      if (tv1 == null) {
        break missingId;
      }

      id = R.id.tv_2;
      TextView tv2 = ViewBindings.findChildViewById(rootView, id);
      if (tv2 == null) {
        break missingId;
      }

      LinearLayout viewContainer = (LinearLayout) rootView;

      // The line is bound as a plain View, so any view class carrying this id is accepted.
      id = R.id.view_top_line;
      View viewTopLine = ViewBindings.findChildViewById(rootView, id);
      if (viewTopLine == null) {
        break missingId;
      }

      return new Item2TvHorizontalBinding((LinearLayout) rootView, tv1, tv2, viewContainer,
          viewTopLine);
    }
    // The name has the form package:id/entry, e.g. "com.telredex.linker:id/tv_2".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
