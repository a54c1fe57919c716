/*
 * Gives typed access to three views of the fragment_select_file layout. The inflate overloads
 * build the tree and pass its root to bind. bind checks each id and returns an instance only when
 * all three are present; otherwise it throws an exception naming the first missing one.
 */
package com.telredex.linker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.telredex.linker.R;

public final class FragmentSelectFileBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout llEmpty;

  @NonNull
  public final RecyclerView recycleDisplayFile;

  @NonNull
  public final SmartRefreshLayout smartRefreshlayout;

  /**
   * Reachable only from bind, after each of the three lookups returned non-null.
   */
  private FragmentSelectFileBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout llEmpty, @NonNull RecyclerView recycleDisplayFile,
      @NonNull SmartRefreshLayout smartRefreshlayout) {
    this.rootView = rootView;
    this.llEmpty = llEmpty;
    this.recycleDisplayFile = recycleDisplayFile;
    this.smartRefreshlayout = smartRefreshlayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSelectFileBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent; the root is neither attached nor given parent-based layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSelectFileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent contributes layout params only; attaching is handled below, and a true
    // attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_select_file, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSelectFileBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // The first failed lookup breaks out with id still set to it; with both ll_empty and
    // smart_refreshlayout absent, only ll_empty is reported.
    missingId: {
      id = R.id.ll_empty;
      LinearLayout llEmpty = ViewBindings.findChildViewById(rootView, id);
      if (llEmpty == null) {
        break missingId;
      }

      id = R.id.recycle_display_file;
      RecyclerView recycleDisplayFile = ViewBindings.findChildViewById(rootView, id);
      if (recycleDisplayFile == null) {
        break missingId;
      }

      id = R.id.smart_refreshlayout;
      SmartRefreshLayout smartRefreshlayout = ViewBindings.findChildViewById(rootView, id);
      if (smartRefreshlayout == null) {
        break missingId;
      }

      // The root cast requires the view given to bind to be a RelativeLayout.
      return new FragmentSelectFileBinding((RelativeLayout) rootView, llEmpty, recycleDisplayFile,
          smartRefreshlayout);
    }
    // Turns the numeric id into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
