/*
 * Gives typed access to the four text views of the item_table_four layout, whose root is a
 * LinearLayout. Both inflate overloads build the view tree and pass its root to bind, which looks
 * up each child by id and only then calls the private constructor; bind also works alone on a view
 * inflated elsewhere.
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

public final class ItemTableFourBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tv1;

  @NonNull
  public final TextView tv2;

  @NonNull
  public final TextView tv3;

  @NonNull
  public final TextView tv4;

  /**
   * Same object as rootView, because bind passes the cast root for both arguments.
   */
  @NonNull
  public final LinearLayout viewContainer;

  private ItemTableFourBinding(@NonNull LinearLayout rootView, @NonNull TextView tv1,
      @NonNull TextView tv2, @NonNull TextView tv3, @NonNull TextView tv4,
      @NonNull LinearLayout viewContainer) {
    this.rootView = rootView;
    this.tv1 = tv1;
    this.tv2 = tv2;
    this.tv3 = tv3;
    this.tv4 = tv4;
    this.viewContainer = viewContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTableFourBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTableFourBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, so it returns the layout's own root for bind; attaching happens
    // below, and a true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.item_table_four, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTableFourBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // id is set before each search, so a break leaves it naming the first missing view in tv_1 to
    // tv_4 order; with tv_2 and tv_4 both absent the message names tv_2.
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

      id = R.id.tv_3;
      TextView tv3 = ViewBindings.findChildViewById(rootView, id);
      if (tv3 == null) {
        break missingId;
      }

      id = R.id.tv_4;
      TextView tv4 = ViewBindings.findChildViewById(rootView, id);
      if (tv4 == null) {
        break missingId;
      }

      LinearLayout viewContainer = (LinearLayout) rootView;

      return new ItemTableFourBinding((LinearLayout) rootView, tv1, tv2, tv3, tv4, viewContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
