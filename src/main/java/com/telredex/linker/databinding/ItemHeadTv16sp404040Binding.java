/*
 * Binds the item_head_tv_16sp_404040 layout, exposing its single TextView tv next to the
 * LinearLayout root. inflate inflates the layout and calls bind, which throws a
 * NullPointerException if the tv id is absent.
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

public final class ItemHeadTv16sp404040Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tv;

  private ItemHeadTv16sp404040Binding(@NonNull LinearLayout rootView, @NonNull TextView tv) {
    this.rootView = rootView;
    this.tv = tv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHeadTv16sp404040Binding inflate(@NonNull LayoutInflater inflater) {
    // Returns a detached binding; the caller must place getRoot() in a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHeadTv16sp404040Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_head_tv_16sp_404040, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHeadTv16sp404040Binding bind(@NonNull View rootView) {
    int id = R.id.tv;
    // Only one view is required, so the null check and the error are handled inline without a
    // labeled block, and the message names the tv resource.
    TextView tv = ViewBindings.findChildViewById(rootView, id);
    if (tv == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // Casting assumes a LinearLayout root; a different root type throws ClassCastException.
    return new ItemHeadTv16sp404040Binding((LinearLayout) rootView, tv);
  }
}
