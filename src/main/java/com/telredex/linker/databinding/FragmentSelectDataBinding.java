/*
 * Gives typed access to the views of the fragment_select_data layout, one of them an included
 * section wrapped in its own binding. The inflate overloads build the tree and pass its root to
 * bind, which resolves ten ids in order. The included section's binding is created in the middle
 * of that sequence. All results go to the private constructor, and the first missing id raises an
 * exception that names it.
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

public final class FragmentSelectDataBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Holds a nested binding for the included layout rather than a View; its own fields give access
   * to the included children.
   */
  @NonNull
  public final CreateTaskBottomLayoutBinding includeCreateTaskBottom;

  @NonNull
  public final LinearLayout llEmpty;

  @NonNull
  public final LinearLayout llTab;

  @NonNull
  public final RecyclerView recycleDisplayFile;

  @NonNull
  public final RelativeLayout rlData;

  @NonNull
  public final SmartRefreshLayout smartRefreshlayout;

  @NonNull
  public final TextView tvDetail;

  @NonNull
  public final TextView tvFile;

  @NonNull
  public final TextView tvLine;

  @NonNull
  public final TextView tvProduct;

  /**
   * Private; bind supplies every argument once all lookups succeed, so every field is set and
   * never reassigned.
   */
  private FragmentSelectDataBinding(@NonNull RelativeLayout rootView,
      @NonNull CreateTaskBottomLayoutBinding includeCreateTaskBottom,
      @NonNull LinearLayout llEmpty, @NonNull LinearLayout llTab,
      @NonNull RecyclerView recycleDisplayFile, @NonNull RelativeLayout rlData,
      @NonNull SmartRefreshLayout smartRefreshlayout, @NonNull TextView tvDetail,
      @NonNull TextView tvFile, @NonNull TextView tvLine, @NonNull TextView tvProduct) {
    this.rootView = rootView;
    this.includeCreateTaskBottom = includeCreateTaskBottom;
    this.llEmpty = llEmpty;
    this.llTab = llTab;
    this.recycleDisplayFile = recycleDisplayFile;
    this.rlData = rlData;
    this.smartRefreshlayout = smartRefreshlayout;
    this.tvDetail = tvDetail;
    this.tvFile = tvFile;
    this.tvLine = tvLine;
    this.tvProduct = tvProduct;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSelectDataBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent and no attaching; the caller adds getRoot() to a container later.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSelectDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the layout params; attaching happens below, so the returned root is
    // this layout's root.
    View root = inflater.inflate(R.layout.fragment_select_data, parent, false);
    // Requires a non-null parent whenever attachToParent is true, else addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSelectDataBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // A break skips construction and leaves id naming the first lookup that failed, in the order
    // written below.
    missingId: {
      id = R.id.include_create_task_bottom;
      // Looked up as a plain View because it is only handed to the included layout's own bind.
      View includeCreateTaskBottom = ViewBindings.findChildViewById(rootView, id);
      if (includeCreateTaskBottom == null) {
        break missingId;
      }
      // Runs before the remaining lookups, and nothing here catches its exceptions. If the
      // included layout is missing one of its views, that failure ends this method before ll_empty
      // or later ids are checked.
      CreateTaskBottomLayoutBinding binding_includeCreateTaskBottom = CreateTaskBottomLayoutBinding.bind(includeCreateTaskBottom);

      id = R.id.ll_empty;
      LinearLayout llEmpty = ViewBindings.findChildViewById(rootView, id);
      if (llEmpty == null) {
        break missingId;
      }

      id = R.id.ll_tab;
      LinearLayout llTab = ViewBindings.findChildViewById(rootView, id);
      if (llTab == null) {
        break missingId;
      }

      id = R.id.recycle_display_file;
      RecyclerView recycleDisplayFile = ViewBindings.findChildViewById(rootView, id);
      if (recycleDisplayFile == null) {
        break missingId;
      }

      id = R.id.rl_data;
      RelativeLayout rlData = ViewBindings.findChildViewById(rootView, id);
      if (rlData == null) {
        break missingId;
      }

      id = R.id.smart_refreshlayout;
      SmartRefreshLayout smartRefreshlayout = ViewBindings.findChildViewById(rootView, id);
      if (smartRefreshlayout == null) {
        break missingId;
      }

      id = R.id.tv_detail;
      TextView tvDetail = ViewBindings.findChildViewById(rootView, id);
      if (tvDetail == null) {
        break missingId;
      }

      id = R.id.tv_file;
      TextView tvFile = ViewBindings.findChildViewById(rootView, id);
      if (tvFile == null) {
        break missingId;
      }

      id = R.id.tv_line;
      TextView tvLine = ViewBindings.findChildViewById(rootView, id);
      if (tvLine == null) {
        break missingId;
      }

      id = R.id.tv_product;
      TextView tvProduct = ViewBindings.findChildViewById(rootView, id);
      if (tvProduct == null) {
        break missingId;
      }

      // All ten lookups succeeded; the root must be a RelativeLayout or this cast throws
      // ClassCastException.
      return new FragmentSelectDataBinding((RelativeLayout) rootView, binding_includeCreateTaskBottom,
          llEmpty, llTab, recycleDisplayFile, rlData, smartRefreshlayout, tvDetail, tvFile, tvLine,
          tvProduct);
    }
    // The failed id is resolved to its resource name so the exception message identifies the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
