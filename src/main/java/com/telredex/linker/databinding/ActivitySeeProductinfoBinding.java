/*
 * Binds the product info layout: a RelativeLayout root with a CenteredEditText search field, a
 * LinearLayout, a RecyclerView and a SmartRefreshLayout. inflate builds the tree and hands it to
 * bind, which resolves the four children in order and constructs the binding only when all are
 * present. Any missing child makes bind throw with that child's resource name, so callers never
 * receive a partly filled binding.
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
import com.telredex.linker.diyview.CenteredEditText;

public final class ActivitySeeProductinfoBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CenteredEditText etSearchDevices;

  @NonNull
  public final LinearLayout llEmpty;

  @NonNull
  public final RecyclerView recycleProduceinfo;

  @NonNull
  public final SmartRefreshLayout smartRefreshlayout;

  private ActivitySeeProductinfoBinding(@NonNull RelativeLayout rootView,
      @NonNull CenteredEditText etSearchDevices, @NonNull LinearLayout llEmpty,
      @NonNull RecyclerView recycleProduceinfo,
      @NonNull SmartRefreshLayout smartRefreshlayout) {
    this.rootView = rootView;
    this.etSearchDevices = etSearchDevices;
    this.llEmpty = llEmpty;
    this.recycleProduceinfo = recycleProduceinfo;
    this.smartRefreshlayout = smartRefreshlayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySeeProductinfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so the root is neither attached nor given container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySeeProductinfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the returned view is this layout's root. parent, when given, only
    // supplies layout params, and attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.activity_see_productinfo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySeeProductinfoBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.et_search_devices;
      CenteredEditText etSearchDevices = ViewBindings.findChildViewById(rootView, id);
      if (etSearchDevices == null) {
        break missingId;
      }

      id = R.id.ll_empty;
      LinearLayout llEmpty = ViewBindings.findChildViewById(rootView, id);
      if (llEmpty == null) {
        break missingId;
      }

      // The id is recycle_produceinfo while the layout is activity_see_productinfo; R.id here must
      // match the layout's spelling exactly.
      id = R.id.recycle_produceinfo;
      RecyclerView recycleProduceinfo = ViewBindings.findChildViewById(rootView, id);
      if (recycleProduceinfo == null) {
        break missingId;
      }

      id = R.id.smart_refreshlayout;
      SmartRefreshLayout smartRefreshlayout = ViewBindings.findChildViewById(rootView, id);
      if (smartRefreshlayout == null) {
        break missingId;
      }

      return new ActivitySeeProductinfoBinding((RelativeLayout) rootView, etSearchDevices, llEmpty,
          recycleProduceinfo, smartRefreshlayout);
    }
    // For example, with et_search_devices and ll_empty present but smart_refreshlayout missing,
    // lookups pass up to recycle_produceinfo, and the message names smart_refreshlayout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
