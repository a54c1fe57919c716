/*
 * Binds the mfragment_select_data layout: a RelativeLayout root with a search field, tab row,
 * refreshable RecyclerView, empty-state container, divider views and two included sub-layouts.
 * bind resolves fifteen children in field order and exits at the first one missing. One included
 * layout is wrapped in its own CreateTaskBottomLayoutBinding, produced by that class's bind. The
 * other is exposed only as its LinearLayout root.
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

public final class MfragmentSelectDataBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CenteredEditText etSearch;

  /**
   * Only the include's root view is kept here, typed as LinearLayout, so its inner children must
   * be looked up by hand. This differs from includeCreateTaskBottom.
   */
  @NonNull
  public final LinearLayout includeCloudProduct;

  /**
   * A nested binding rather than a View, so the include's children are reached as
   * includeCreateTaskBottom's fields.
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
  public final RelativeLayout rlSearch;

  @NonNull
  public final SmartRefreshLayout smartRefreshlayout;

  @NonNull
  public final TextView tvDetail;

  @NonNull
  public final TextView tvFile;

  @NonNull
  public final TextView tvProduct;

  @NonNull
  public final View vDark;

  @NonNull
  public final View view1;

  @NonNull
  public final View view2;

  private MfragmentSelectDataBinding(@NonNull RelativeLayout rootView,
      @NonNull CenteredEditText etSearch, @NonNull LinearLayout includeCloudProduct,
      @NonNull CreateTaskBottomLayoutBinding includeCreateTaskBottom,
      @NonNull LinearLayout llEmpty, @NonNull LinearLayout llTab,
      @NonNull RecyclerView recycleDisplayFile, @NonNull RelativeLayout rlData,
      @NonNull RelativeLayout rlSearch, @NonNull SmartRefreshLayout smartRefreshlayout,
      @NonNull TextView tvDetail, @NonNull TextView tvFile, @NonNull TextView tvProduct,
      @NonNull View vDark, @NonNull View view1, @NonNull View view2) {
    this.rootView = rootView;
    this.etSearch = etSearch;
    this.includeCloudProduct = includeCloudProduct;
    this.includeCreateTaskBottom = includeCreateTaskBottom;
    this.llEmpty = llEmpty;
    this.llTab = llTab;
    this.recycleDisplayFile = recycleDisplayFile;
    this.rlData = rlData;
    this.rlSearch = rlSearch;
    this.smartRefreshlayout = smartRefreshlayout;
    this.tvDetail = tvDetail;
    this.tvFile = tvFile;
    this.tvProduct = tvProduct;
    this.vDark = vDark;
    this.view1 = view1;
    this.view2 = view2;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MfragmentSelectDataBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MfragmentSelectDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater does not attach, so the method always returns the fragment root. addView below
    // requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.mfragment_select_data, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MfragmentSelectDataBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // id is set before every lookup. After a break it names the first required child that was
    // null, which the code after the block reports.
    missingId: {
      id = R.id.et_search;
      CenteredEditText etSearch = ViewBindings.findChildViewById(rootView, id);
      if (etSearch == null) {
        break missingId;
      }

      id = R.id.include_cloud_product;
      LinearLayout includeCloudProduct = ViewBindings.findChildViewById(rootView, id);
      if (includeCloudProduct == null) {
        break missingId;
      }

      // The include is first found as a plain View under this root, and only its presence is
      // checked here.
      id = R.id.include_create_task_bottom;
      View includeCreateTaskBottom = ViewBindings.findChildViewById(rootView, id);
      if (includeCreateTaskBottom == null) {
        break missingId;
      }
      // CreateTaskBottomLayoutBinding.bind runs its own lookups on the included root. A child
      // missing inside the include fails there, with that class's exception, before the remaining
      // views here are searched.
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

      id = R.id.rl_search;
      RelativeLayout rlSearch = ViewBindings.findChildViewById(rootView, id);
      if (rlSearch == null) {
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

      id = R.id.tv_product;
      TextView tvProduct = ViewBindings.findChildViewById(rootView, id);
      if (tvProduct == null) {
        break missingId;
      }

      id = R.id.v_dark;
      View vDark = ViewBindings.findChildViewById(rootView, id);
      if (vDark == null) {
        break missingId;
      }

      id = R.id.view_1;
      View view1 = ViewBindings.findChildViewById(rootView, id);
      if (view1 == null) {
        break missingId;
      }

      id = R.id.view_2;
      View view2 = ViewBindings.findChildViewById(rootView, id);
      if (view2 == null) {
        break missingId;
      }

      // Arguments follow the constructor order. The cast assumes the layout's top element is a
      // RelativeLayout, otherwise it throws ClassCastException.
      return new MfragmentSelectDataBinding((RelativeLayout) rootView, etSearch,
          includeCloudProduct, binding_includeCreateTaskBottom, llEmpty, llTab,
          recycleDisplayFile, rlData, rlSearch, smartRefreshlayout, tvDetail, tvFile, tvProduct,
          vDark, view1, view2);
    }
    // Reached only when a lookup in this method returned null. A failure inside the nested bind
    // throws from there and never gets here.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
