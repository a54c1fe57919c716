/*
 * Binds the selected-product layout, a LinearLayout root with one RecyclerView under the id
 * rey_seeselectproduct. inflate inflates activity_see_select_productinfo and passes it to bind,
 * which returns the binding when that view is found and otherwise throws an exception naming the
 * id.
 */
package com.telredex.linker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telredex.linker.R;

public final class ActivitySeeSelectProductinfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView reySeeselectproduct;

  private ActivitySeeSelectProductinfoBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView reySeeselectproduct) {
    this.rootView = rootView;
    this.reySeeselectproduct = reySeeselectproduct;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySeeSelectProductinfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySeeSelectProductinfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the layout's own root is returned. The root is added to parent
    // only when attachToParent is true, which then requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_see_select_productinfo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySeeSelectProductinfoBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.rey_seeselectproduct;
      RecyclerView reySeeselectproduct = ViewBindings.findChildViewById(rootView, id);
      if (reySeeselectproduct == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout; another root type throws
      // ClassCastException.
      return new ActivitySeeSelectProductinfoBinding((LinearLayout) rootView, reySeeselectproduct);
    }
    // Only one lookup exists, so id here is always rey_seeselectproduct.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
