/*
 * Holds the three views of R.layout.fragment_notify, a RecyclerView, a SmartRefreshLayout and a
 * TextView, under a RelativeLayout root. Both inflate overloads end in bind, which returns a
 * complete holder or throws a NullPointerException for the first ID it cannot find, so code
 * reading the fields never meets null.
 */
package com.telredex.linker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.telredex.linker.R;

public final class FragmentNotifyBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RecyclerView rycNotify;

  @NonNull
  public final SmartRefreshLayout smartRefreshlayout;

  @NonNull
  public final TextView tvEmpty;

  /**
   * Private; only bind calls it, after each of the three lookups has returned a view.
   */
  private FragmentNotifyBinding(@NonNull RelativeLayout rootView,
      @NonNull RecyclerView rycNotify, @NonNull SmartRefreshLayout smartRefreshlayout,
      @NonNull TextView tvEmpty) {
    this.rootView = rootView;
    this.rycNotify = rycNotify;
    this.smartRefreshlayout = smartRefreshlayout;
    this.tvEmpty = tvEmpty;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentNotifyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNotifyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Returns the inflated root, not parent, because attachToRoot is false; parent only
    // contributes layout parameters.
    View root = inflater.inflate(R.layout.fragment_notify, parent, false);
    // Attaching afterwards needs a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentNotifyBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its ID.
    int id;
    // Lookup order is ryc_notify, smart_refreshlayout, tv_empty; when more than one is missing,
    // the earliest in that order is the one reported.
    missingId: {
      id = R.id.ryc_notify;
      RecyclerView rycNotify = ViewBindings.findChildViewById(rootView, id);
      if (rycNotify == null) {
        break missingId;
      }

      id = R.id.smart_refreshlayout;
      SmartRefreshLayout smartRefreshlayout = ViewBindings.findChildViewById(rootView, id);
      if (smartRefreshlayout == null) {
        break missingId;
      }

      id = R.id.tv_empty;
      TextView tvEmpty = ViewBindings.findChildViewById(rootView, id);
      if (tvEmpty == null) {
        break missingId;
      }

      // The cast expects the layout root to be a RelativeLayout.
      return new FragmentNotifyBinding((RelativeLayout) rootView, rycNotify, smartRefreshlayout,
          tvEmpty);
    }
    // Reports, e.g., "com.telredex.linker:id/tv_empty" when tv_empty is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
