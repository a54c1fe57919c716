/*
 * Binds the item_process_child2 layout: a LinearLayout root with two text views. The inflate
 * overloads create the tree and pass it to bind. Bind finds both children by ID or throws naming
 * the absent one.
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

public final class ItemProcessChild2Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * A TextView here, under the same R.id.tv_user_head constant the other process item bindings
   * also bind as a TextView.
   */
  @NonNull
  public final TextView tvUserHead;

  @NonNull
  public final TextView tvUserName;

  private ItemProcessChild2Binding(@NonNull LinearLayout rootView, @NonNull TextView tvUserHead,
      @NonNull TextView tvUserName) {
    this.rootView = rootView;
    this.tvUserHead = tvUserHead;
    this.tvUserName = tvUserName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemProcessChild2Binding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a container, leaving the root unattached and without parent-derived layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemProcessChild2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent informs only the root's layout params; attaching waits for the branch below and needs
    // parent to be non-null.
    View root = inflater.inflate(R.layout.item_process_child2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemProcessChild2Binding bind(@NonNull View rootView) {
    // A failed lookup breaks out of the block to report the missing view ID.
    int id;
    // With two lookups, a missing tv_user_head is reported even if tv_user_name is also missing,
    // because the first failure breaks out.
    missingId: {
      id = R.id.tv_user_head;
      TextView tvUserHead = ViewBindings.findChildViewById(rootView, id);
      if (tvUserHead == null) {
        break missingId;
      }

      id = R.id.tv_user_name;
      TextView tvUserName = ViewBindings.findChildViewById(rootView, id);
      if (tvUserName == null) {
        break missingId;
      }

      // Both text views were found; the root must be a LinearLayout for this cast.
      return new ItemProcessChild2Binding((LinearLayout) rootView, tvUserHead, tvUserName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
