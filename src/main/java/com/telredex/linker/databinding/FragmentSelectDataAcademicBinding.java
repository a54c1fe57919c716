/*
 * Gives typed access to the views of the fragment_select_data_academic layout. The inflate
 * overloads build the tree and pass its root to bind. bind resolves fourteen child ids one after
 * another and passes the results to the private constructor, so a finished instance holds every
 * view. The first missing id aborts the process with an exception that names it. An included
 * section is held only as its LinearLayout container; none of its children are bound here.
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

public final class FragmentSelectDataAcademicBinding implements ViewBinding {
  /**
   * Kept private and returned by getRoot, whose return type is narrowed to RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CenteredEditText etSearch;

  @NonNull
  public final LinearLayout includeCloudProduct;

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

  /**
   * Only bind calls this, and only after each lookup has returned non-null, which is what makes
   * the NonNull annotations on the fields hold.
   */
  private FragmentSelectDataAcademicBinding(@NonNull RelativeLayout rootView,
      @NonNull CenteredEditText etSearch, @NonNull LinearLayout includeCloudProduct,
      @NonNull LinearLayout llEmpty, @NonNull LinearLayout llTab,
      @NonNull RecyclerView recycleDisplayFile, @NonNull RelativeLayout rlData,
      @NonNull RelativeLayout rlSearch, @NonNull SmartRefreshLayout smartRefreshlayout,
      @NonNull TextView tvDetail, @NonNull TextView tvFile, @NonNull TextView tvProduct,
      @NonNull View vDark, @NonNull View view1, @NonNull View view2) {
    this.rootView = rootView;
    this.etSearch = etSearch;
    this.includeCloudProduct = includeCloudProduct;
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
  public static FragmentSelectDataAcademicBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching, so the caller must place getRoot() in a hierarchy
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSelectDataAcademicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to derive layout params here; attaching is done separately below, so
    // the returned root is always the layout's own root.
    View root = inflater.inflate(R.layout.fragment_select_data_academic, parent, false);
    // A null parent combined with a true attachToParent fails at addView with
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSelectDataAcademicBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Each failed check jumps past the return to the error code below. The id at that moment is
    // the first missing one in this order; for example, if ll_tab and view_2 were both absent, the
    // message names ll_tab.
    missingId: {
      id = R.id.et_search;
      CenteredEditText etSearch = ViewBindings.findChildViewById(rootView, id);
      if (etSearch == null) {
        break missingId;
      }

      id = R.id.include_cloud_product;
      // The included section is bound as a plain LinearLayout rather than through a binding of its
      // own, so callers reach its children by their own lookups.
      LinearLayout includeCloudProduct = ViewBindings.findChildViewById(rootView, id);
      if (includeCloudProduct == null) {
        break missingId;
      }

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
      // The assignment casts to SmartRefreshLayout, so a view with this id but a different class
      // throws ClassCastException here.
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
      // Declared as plain View, so any view with this id is accepted and the cast cannot fail; the
      // same holds for view_1 and view_2.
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

      // The unchecked cast assumes the view passed to bind is a RelativeLayout, as getRoot
      // promises.
      return new FragmentSelectDataAcademicBinding((RelativeLayout) rootView, etSearch,
          includeCloudProduct, llEmpty, llTab, recycleDisplayFile, rlData, rlSearch,
          smartRefreshlayout, tvDetail, tvFile, tvProduct, vDark, view1, view2);
    }
    // Converts the recorded numeric id into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
