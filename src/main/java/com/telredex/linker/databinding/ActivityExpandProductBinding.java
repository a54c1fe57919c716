/*
 * Inflates or wraps the activity_expand_product layout and exposes its children as typed fields: a
 * RelativeLayout root, a RecyclerView, a SmartRefreshLayout, and two included layouts wrapped in
 * their own bindings. Both inflate overloads end in bind, which looks up every child by id and is
 * the only caller of the private constructor. A missing child makes bind throw instead of
 * returning a partial binding.
 */
package com.telredex.linker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.telredex.linker.R;

public final class ActivityExpandProductBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Binding of the included bottom layout, built by CreateTaskBottomLayoutBinding.bind on the view
   * found under R.id.botton.
   */
  @NonNull
  public final CreateTaskBottomLayoutBinding botton;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout smartRefreshLayout;

  @NonNull
  public final ViewEmptyBinding viewEmpty;

  private ActivityExpandProductBinding(@NonNull RelativeLayout rootView,
      @NonNull CreateTaskBottomLayoutBinding botton, @NonNull RecyclerView recyclerView,
      @NonNull SmartRefreshLayout smartRefreshLayout, @NonNull ViewEmptyBinding viewEmpty) {
    this.rootView = rootView;
    this.botton = botton;
    this.recyclerView = recyclerView;
    this.smartRefreshLayout = smartRefreshLayout;
    this.viewEmpty = viewEmpty;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityExpandProductBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityExpandProductBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToParent false so the returned root is the layout's own root, then adds
    // it by hand; parent must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_expand_product, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityExpandProductBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    // Any failed lookup breaks out of this labeled block, skipping the constructor and reaching
    // the throw with id still holding the first missing view's id.
    missingId: {
      id = R.id.botton;
      View botton = ViewBindings.findChildViewById(rootView, id);
      if (botton == null) {
        break missingId;
      }
      // Included layouts are bound right after their lookup, so a view missing inside one fails
      // there, before the later lookups run.
      CreateTaskBottomLayoutBinding binding_botton = CreateTaskBottomLayoutBinding.bind(botton);

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.smartRefreshLayout;
      SmartRefreshLayout smartRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (smartRefreshLayout == null) {
        break missingId;
      }

      id = R.id.view_empty;
      View viewEmpty = ViewBindings.findChildViewById(rootView, id);
      if (viewEmpty == null) {
        break missingId;
      }
      ViewEmptyBinding binding_viewEmpty = ViewEmptyBinding.bind(viewEmpty);

      // The cast requires the layout's root to be a RelativeLayout; any other root type throws
      // ClassCastException here.
      return new ActivityExpandProductBinding((RelativeLayout) rootView, binding_botton,
          recyclerView, smartRefreshLayout, binding_viewEmpty);
    }
    // Turns the numeric id into its resource name so the exception message names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
