/*
 * Builds a typed holder for the item_visit_info layout: a LinearLayout root plus three required
 * TextViews. Both inflate overloads inflate the layout and hand the new root to bind, and bind is
 * also usable on a view that already exists. bind is the only place that resolves children and
 * creates instances, so any binding returned has every field set.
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

public final class ItemVisitInfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tv1;

  @NonNull
  public final TextView tv2;

  @NonNull
  public final TextView tvName;

  /**
   * Private, so the only way to get an instance is through bind, after all three lookups have
   * succeeded.
   */
  private ItemVisitInfoBinding(@NonNull LinearLayout rootView, @NonNull TextView tv1,
      @NonNull TextView tv2, @NonNull TextView tvName) {
    this.rootView = rootView;
    this.tv1 = tv1;
    this.tv2 = tv2;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemVisitInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with a null parent, so the root is built without a container's layout params and is
    // left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemVisitInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attachToRoot false so the inflater can use the parent's layout
    // params but still return the new root itself. Attaching is done by hand below, and
    // attachToParent true with a null parent throws from addView.
    View root = inflater.inflate(R.layout.item_visit_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemVisitInfoBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one breaks out with its id.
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

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      return new ItemVisitInfoBinding((LinearLayout) rootView, tv1, tv2, tvName);
    }
    // Reached only through a break, with id still holding the failed lookup. For example, if tv_1
    // and tv_2 exist but tv_name does not, the message ends with tv_name's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
