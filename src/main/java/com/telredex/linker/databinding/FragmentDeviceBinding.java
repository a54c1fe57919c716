/*
 * Binds the views of the fragment_device layout to typed fields. Either inflate overload creates
 * the view tree and hands it to bind, which looks up each required child by ID and builds the
 * instance through the private constructor. The included bottom section is wrapped in its own
 * CreateTaskBottomLayoutBinding rather than kept as a plain view. All fields are final and set
 * once, so each binding describes exactly one inflated tree.
 */
package com.telredex.linker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.telredex.linker.R;
import com.telredex.linker.diyview.CenteredEditText;

/**
 * A view binding for the layout file {@link com.telredex.linker.R.layout#fragment_device
 * fragment_device.xml}. The view binding instance can be created by calling an inflate
 * method or a bind method.
 */
public final class FragmentDeviceBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CenteredEditText etSearchDevices;

  /**
   * Holds a nested binding made from the included view, so callers reach that layout's children
   * through this object rather than through a View.
   */
  @NonNull
  public final CreateTaskBottomLayoutBinding includeCreateTaskBottom;

  @NonNull
  public final LinearLayout llEmpty;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout smartRefreshlayout;

  @NonNull
  public final TextView tvEmpty;

  private FragmentDeviceBinding(@NonNull RelativeLayout rootView,
      @NonNull CenteredEditText etSearchDevices,
      @NonNull CreateTaskBottomLayoutBinding includeCreateTaskBottom,
      @NonNull LinearLayout llEmpty, @NonNull RecyclerView recyclerView,
      @NonNull SmartRefreshLayout smartRefreshlayout, @NonNull TextView tvEmpty) {
    this.rootView = rootView;
    this.etSearchDevices = etSearchDevices;
    this.includeCreateTaskBottom = includeCreateTaskBottom;
    this.llEmpty = llEmpty;
    this.recyclerView = recyclerView;
    this.smartRefreshlayout = smartRefreshlayout;
    this.tvEmpty = tvEmpty;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attachment, so the caller must add getRoot() to a container
   * itself.
   */
  @NonNull
  public static FragmentDeviceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the inflater can give the new view layout parameters suited to that
    // parent, but attaching is always left to the explicit addView below; attachToParent true
    // therefore needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_device, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDeviceBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so that the first missing view can be reported.
    int id;
    // If, say, ll_empty is absent, the break at that step skips recyclerView, smart_refreshlayout
    // and tv_empty, so the exception names ll_empty alone even when later views are missing too.
    missingId: {
      id = R.id.et_search_devices;
      CenteredEditText etSearchDevices = ViewBindings.findChildViewById(rootView, id);
      if (etSearchDevices == null) {
        break missingId;
      }

      id = R.id.include_create_task_bottom;
      View includeCreateTaskBottom = ViewBindings.findChildViewById(rootView, id);
      if (includeCreateTaskBottom == null) {
        break missingId;
      }
      // The nested bind runs only after the included view was found, so it is never handed a null
      // view.
      CreateTaskBottomLayoutBinding binding_includeCreateTaskBottom = CreateTaskBottomLayoutBinding.bind(includeCreateTaskBottom);

      id = R.id.ll_empty;
      LinearLayout llEmpty = ViewBindings.findChildViewById(rootView, id);
      if (llEmpty == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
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

      // The root is cast to RelativeLayout; a root of any other type fails here with
      // ClassCastException instead of the missing-view exception.
      return new FragmentDeviceBinding((RelativeLayout) rootView, etSearchDevices,
          binding_includeCreateTaskBottom, llEmpty, recyclerView, smartRefreshlayout, tvEmpty);
    }
    // getResourceName turns the numeric ID into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
