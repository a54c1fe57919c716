/*
 * Wraps the views of the activity_dis_quota layout in one object with typed, non-null fields. The
 * inflate methods build the view tree and hand its root to bind. bind finds the three required
 * children by id in a fixed order and binds the included title section through
 * IncludeTitleNewRelativeBinding. It then either returns a binding or throws, naming the first id
 * it could not find.
 */
package com.telredex.linker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telredex.linker.R;

public final class ActivityDisQuotaBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final IncludeTitleNewRelativeBinding includeTitle;

  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final TextView tvYear;

  /**
   * Private, so bind is the only way to create an instance, and each field is set only after its
   * view was found.
   */
  private ActivityDisQuotaBinding(@NonNull LinearLayout rootView,
      @NonNull IncludeTitleNewRelativeBinding includeTitle, @NonNull RecyclerView rv,
      @NonNull TextView tvYear) {
    this.rootView = rootView;
    this.includeTitle = includeTitle;
    this.rv = rv;
    this.tvYear = tvYear;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the root passed to the constructor, typed as LinearLayout rather than the View the
    // interface declares.
    return rootView;
  }

  @NonNull
  public static ActivityDisQuotaBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDisQuotaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root gets layout params that fit it; attaching happens
    // separately below, and attachToParent true with a null parent makes addView throw
    // NullPointerException.
    View root = inflater.inflate(R.layout.activity_dis_quota, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDisQuotaBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id for the error below.
    int id;
    missingId: {
      id = R.id.include_title;
      View includeTitle = ViewBindings.findChildViewById(rootView, id);
      if (includeTitle == null) {
        break missingId;
      }
      IncludeTitleNewRelativeBinding binding_includeTitle = IncludeTitleNewRelativeBinding.bind(includeTitle);

      id = R.id.rv;
      RecyclerView rv = ViewBindings.findChildViewById(rootView, id);
      if (rv == null) {
        break missingId;
      }

      id = R.id.tv_year;
      TextView tvYear = ViewBindings.findChildViewById(rootView, id);
      if (tvYear == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's root is not a LinearLayout.
      return new ActivityDisQuotaBinding((LinearLayout) rootView, binding_includeTitle, rv, tvYear);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
