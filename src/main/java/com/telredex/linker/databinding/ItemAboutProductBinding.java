/*
 * Turns the item_about_product layout into a holder with its four text views ready to use. The
 * inflate overloads build the view tree, optionally add it to a parent, and delegate to bind. bind
 * checks the four ids in a fixed order, casts the root to LinearLayout and returns the binding, or
 * throws if any of the views is absent.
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

public final class ItemAboutProductBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvFactory;

  @NonNull
  public final TextView tvOption;

  @NonNull
  public final TextView tvProduct;

  @NonNull
  public final TextView tvTimes;

  private ItemAboutProductBinding(@NonNull LinearLayout rootView, @NonNull TextView tvFactory,
      @NonNull TextView tvOption, @NonNull TextView tvProduct, @NonNull TextView tvTimes) {
    // Fields are final and set once, so a binding keeps pointing at the views of the tree it was
    // created from.
    this.rootView = rootView;
    this.tvFactory = tvFactory;
    this.tvOption = tvOption;
    this.tvProduct = tvProduct;
    this.tvTimes = tvTimes;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAboutProductBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating without a parent. The resulting root is detached and gets no
    // container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAboutProductBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_about_product, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAboutProductBinding bind(@NonNull View rootView) {
    // Records the id being looked up so the failure below can name the missing view.
    int id;
    // Each lookup below searches the root's descendants. Reaching the end of this block without a
    // break means all four views exist.
    missingId: {
      id = R.id.tv_factory;
      TextView tvFactory = ViewBindings.findChildViewById(rootView, id);
      if (tvFactory == null) {
        break missingId;
      }

      id = R.id.tv_option;
      TextView tvOption = ViewBindings.findChildViewById(rootView, id);
      if (tvOption == null) {
        break missingId;
      }

      id = R.id.tv_product;
      TextView tvProduct = ViewBindings.findChildViewById(rootView, id);
      if (tvProduct == null) {
        break missingId;
      }

      id = R.id.tv_times;
      TextView tvTimes = ViewBindings.findChildViewById(rootView, id);
      if (tvTimes == null) {
        break missingId;
      }

      // The root is cast only here, so a root that is not a LinearLayout fails with
      // ClassCastException after all four lookups succeed.
      return new ItemAboutProductBinding((LinearLayout) rootView, tvFactory, tvOption, tvProduct,
          tvTimes);
    }
    // For example, "com.telredex.linker:id/tv_option" when the option text view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
