/*
 * Binds the fragment_item_list layout, whose root element is itself the RecyclerView, so bind does
 * no child lookup and only casts the view it gets.
 */
package com.telredex.linker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.telredex.linker.R;

public final class FragmentItemListBinding implements ViewBinding {
  @NonNull
  private final RecyclerView rootView;

  /**
   * The same object as rootView: bind passes one cast view for both fields, so list and getRoot
   * always refer to the layout root.
   */
  @NonNull
  public final RecyclerView list;

  private FragmentItemListBinding(@NonNull RecyclerView rootView, @NonNull RecyclerView list) {
    this.rootView = rootView;
    this.list = list;
  }

  @Override
  @NonNull
  public RecyclerView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentItemListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentItemListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_item_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentItemListBinding bind(@NonNull View rootView) {
    // Explicit check, because casting null would succeed and yield a binding holding null; the
    // cast that follows throws ClassCastException if the root is not a RecyclerView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    RecyclerView list = (RecyclerView) rootView;

    return new FragmentItemListBinding((RecyclerView) rootView, list);
  }
}
