/*
 * Binds the image upload form row to typed fields: a RecyclerView with its container, three
 * TextViews and a divider. The layout comes from inflate, which hands it to bind, and bind finds
 * each child by id in declaration order, stopping at the first one that is absent. As in the file
 * upload row, llSupplement is the root view itself, not a child. Unlike that row it has no tvUp
 * field, so the layout needs one fewer child id.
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

public final class ItemFormImageUploadBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llRv;

  @NonNull
  public final LinearLayout llSupplement;

  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final TextView tvRequire;

  @NonNull
  public final TextView tvSum;

  @NonNull
  public final TextView tvTitle;

  /**
   * Declared as View, so only the presence of view_divider is checked, not its widget class.
   */
  @NonNull
  public final View viewDivider;

  private ItemFormImageUploadBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout llRv,
      @NonNull LinearLayout llSupplement, @NonNull RecyclerView rv, @NonNull TextView tvRequire,
      @NonNull TextView tvSum, @NonNull TextView tvTitle, @NonNull View viewDivider) {
    this.rootView = rootView;
    this.llRv = llRv;
    this.llSupplement = llSupplement;
    this.rv = rv;
    this.tvRequire = tvRequire;
    this.tvSum = tvSum;
    this.tvTitle = tvTitle;
    this.viewDivider = viewDivider;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFormImageUploadBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and attachToParent false, leaving the root detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFormImageUploadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching lets the parent provide layout params while this method still
    // receives the item root and not the container.
    View root = inflater.inflate(R.layout.item_form_image_upload, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFormImageUploadBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // ll_rv is checked first, so a layout missing both ll_rv and rv reports ll_rv.
      id = R.id.ll_rv;
      LinearLayout llRv = ViewBindings.findChildViewById(rootView, id);
      if (llRv == null) {
        break missingId;
      }

      // The root is reused as llSupplement with a cast, so it needs no lookup and getRoot()
      // returns this same view. A non-LinearLayout root fails here with ClassCastException.
      LinearLayout llSupplement = (LinearLayout) rootView;

      id = R.id.rv;
      RecyclerView rv = ViewBindings.findChildViewById(rootView, id);
      if (rv == null) {
        break missingId;
      }

      id = R.id.tv_require;
      TextView tvRequire = ViewBindings.findChildViewById(rootView, id);
      if (tvRequire == null) {
        break missingId;
      }

      id = R.id.tv_sum;
      TextView tvSum = ViewBindings.findChildViewById(rootView, id);
      if (tvSum == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // view_divider is the last required child. Once it is found, construction cannot fail on a
      // missing id.
      id = R.id.view_divider;
      View viewDivider = ViewBindings.findChildViewById(rootView, id);
      if (viewDivider == null) {
        break missingId;
      }

      return new ItemFormImageUploadBinding((LinearLayout) rootView, llRv, llSupplement, rv,
          tvRequire, tvSum, tvTitle, viewDivider);
    }
    // Only a failed lookup reaches this point, and id then holds the missing child's id, which
    // becomes the package:type/name text in the NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
