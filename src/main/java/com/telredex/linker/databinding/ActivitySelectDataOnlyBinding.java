/*
 * Binds the views of the activity_select_data_only layout, under a RelativeLayout root, to typed
 * final fields. The inflate overloads create the view tree and pass its root to bind. bind checks
 * fifteen IDs in the same order as the fields, wraps the included bottom layout in BottomBinding,
 * and throws on the first ID that is absent. Because the fields are final and set once, a binding
 * always refers to the views found at bind time.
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

public final class ActivitySelectDataOnlyBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Holds the binding of the included bottom layout rather than a plain view, so its children are
   * reached through it.
   */
  @NonNull
  public final BottomBinding bottom;

  @NonNull
  public final CenteredEditText etSearch;

  /**
   * Bound as a plain LinearLayout, not as a nested binding, so its children need their own
   * lookups.
   */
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

  /**
   * vDark, view1 and view2 are bound as plain View, so only View methods are available without a
   * cast.
   */
  @NonNull
  public final View vDark;

  @NonNull
  public final View view1;

  @NonNull
  public final View view2;

  /**
   * Private; bind is the only caller and passes the arguments in the same order as the fields.
   */
  private ActivitySelectDataOnlyBinding(@NonNull RelativeLayout rootView,
      @NonNull BottomBinding bottom, @NonNull CenteredEditText etSearch,
      @NonNull LinearLayout includeCloudProduct, @NonNull LinearLayout llEmpty,
      @NonNull LinearLayout llTab, @NonNull RecyclerView recycleDisplayFile,
      @NonNull RelativeLayout rlData, @NonNull RelativeLayout rlSearch,
      @NonNull SmartRefreshLayout smartRefreshlayout, @NonNull TextView tvDetail,
      @NonNull TextView tvFile, @NonNull TextView tvProduct, @NonNull View vDark,
      @NonNull View view1, @NonNull View view2) {
    this.rootView = rootView;
    this.bottom = bottom;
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
  public static ActivitySelectDataOnlyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySelectDataOnlyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only supplies layout parameters here. Attaching happens just below,
    // so both overloads end in the same bind call.
    View root = inflater.inflate(R.layout.activity_select_data_only, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySelectDataOnlyBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its ID in id before searching, so a break leaves id naming the view that
    // was not found.
    missingId: {
      id = R.id.bottom;
      View bottom = ViewBindings.findChildViewById(rootView, id);
      if (bottom == null) {
        break missingId;
      }
      // BottomBinding.bind checks the included layout's own children and may throw before the
      // later IDs are examined.
      BottomBinding binding_bottom = BottomBinding.bind(bottom);

      id = R.id.et_search;
      // The lookup's generic result is cast to CenteredEditText here, so a view of another class
      // under this ID throws ClassCastException rather than breaking out.
      CenteredEditText etSearch = ViewBindings.findChildViewById(rootView, id);
      if (etSearch == null) {
        break missingId;
      }

      id = R.id.include_cloud_product;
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

      // Reached only when all fifteen lookups succeeded; the root cast requires a RelativeLayout.
      return new ActivitySelectDataOnlyBinding((RelativeLayout) rootView, binding_bottom, etSearch,
          includeCloudProduct, llEmpty, llTab, recycleDisplayFile, rlData, rlSearch,
          smartRefreshlayout, tvDetail, tvFile, tvProduct, vDark, view1, view2);
    }
    // For example, a layout without view_2 yields the message Missing required view with ID:
    // com.telredex.linker:id/view_2.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
