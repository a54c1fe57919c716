/*
 * Ties the activity_knowledge_field layout to a binding object whose final fields hold its search
 * box, tab row, file list, refresh container, empty-state and error views. Callers get an instance
 * either through inflate, which inflates the layout and hands its root to bind, or by calling bind
 * on an existing tree with that layout. bind checks eighteen child ids in a fixed order, stopping
 * at the first one that is absent and throwing with that id's resource name. Only a complete set
 * of views reaches the private constructor, so every field can be used without null checks.
 */
package com.telredex.linker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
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

public final class ActivityKnowledgeFieldBinding implements ViewBinding {
  /**
   * The root is stored as a RelativeLayout because bind casts to that type; a layout whose root is
   * another class fails there with a ClassCastException.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * CenteredEditText is the project's own class; bind requires the et_search view to be an
   * instance of it, or the assignment throws a ClassCastException.
   */
  @NonNull
  public final CenteredEditText etSearch;

  /**
   * Bound only as a LinearLayout: bind checks that include_cloud_product exists and has that type,
   * but none of its own children are bound here, so they must be looked up separately.
   */
  @NonNull
  public final LinearLayout includeCloudProduct;

  @NonNull
  public final ImageView ivError;

  @NonNull
  public final ImageView ivSwitch;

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
  public final RelativeLayout rlSearchAll;

  /**
   * Typed as the refresh library's SmartRefreshLayout, so the smart_refreshlayout view must be of
   * that class for bind to succeed.
   */
  @NonNull
  public final SmartRefreshLayout smartRefreshlayout;

  @NonNull
  public final TextView tvDetail;

  @NonNull
  public final TextView tvError;

  @NonNull
  public final TextView tvFile;

  @NonNull
  public final TextView tvProduct;

  /**
   * vDark, view1 and view2 are typed as plain View, so any view class with those ids passes bind's
   * type check; only their presence is required.
   */
  @NonNull
  public final View vDark;

  @NonNull
  public final View view1;

  @NonNull
  public final View view2;

  /**
   * Private, so the only way to build an instance is through bind, after every argument has passed
   * its null check.
   */
  private ActivityKnowledgeFieldBinding(@NonNull RelativeLayout rootView,
      @NonNull CenteredEditText etSearch, @NonNull LinearLayout includeCloudProduct,
      @NonNull ImageView ivError, @NonNull ImageView ivSwitch, @NonNull LinearLayout llEmpty,
      @NonNull LinearLayout llTab, @NonNull RecyclerView recycleDisplayFile,
      @NonNull RelativeLayout rlData, @NonNull RelativeLayout rlSearch,
      @NonNull RelativeLayout rlSearchAll,
      @NonNull SmartRefreshLayout smartRefreshlayout, @NonNull TextView tvDetail,
      @NonNull TextView tvError, @NonNull TextView tvFile, @NonNull TextView tvProduct,
      @NonNull View vDark, @NonNull View view1, @NonNull View view2) {
    this.rootView = rootView;
    this.etSearch = etSearch;
    this.includeCloudProduct = includeCloudProduct;
    this.ivError = ivError;
    this.ivSwitch = ivSwitch;
    this.llEmpty = llEmpty;
    this.llTab = llTab;
    this.recycleDisplayFile = recycleDisplayFile;
    this.rlData = rlData;
    this.rlSearch = rlSearch;
    this.rlSearchAll = rlSearchAll;
    this.smartRefreshlayout = smartRefreshlayout;
    this.tvDetail = tvDetail;
    this.tvError = tvError;
    this.tvFile = tvFile;
    this.tvProduct = tvProduct;
    this.vDark = vDark;
    this.view1 = view1;
    this.view2 = view2;
  }

  /**
   * Returns the same view given to bind, which is the inflated root on the inflate paths.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with a null parent and no attach, so the root's XML layout parameters are not
   * resolved against any container.
   */
  @NonNull
  public static ActivityKnowledgeFieldBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityKnowledgeFieldBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the parent only provides layout parameters and the
    // root is added exactly once by addView below. A true attachToParent with a null parent throws
    // a NullPointerException at addView.
    View root = inflater.inflate(R.layout.activity_knowledge_field, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups are generic, so a view found under the right id but of the wrong class throws a
   * ClassCastException at its assignment rather than falling through to the missing-view
   * exception.
   */
  @NonNull
  public static ActivityKnowledgeFieldBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id, which is reported below.
    int id;
    // Each lookup first writes its id, so leaving the block early keeps the id that failed. If
    // ll_tab is missing, for example, the first five lookups succeed and id ends as R.id.ll_tab.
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

      id = R.id.iv_error;
      ImageView ivError = ViewBindings.findChildViewById(rootView, id);
      if (ivError == null) {
        break missingId;
      }

      id = R.id.iv_switch;
      ImageView ivSwitch = ViewBindings.findChildViewById(rootView, id);
      if (ivSwitch == null) {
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

      id = R.id.rl_search_all;
      RelativeLayout rlSearchAll = ViewBindings.findChildViewById(rootView, id);
      if (rlSearchAll == null) {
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

      id = R.id.tv_error;
      TextView tvError = ViewBindings.findChildViewById(rootView, id);
      if (tvError == null) {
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

      // Reached only after all eighteen lookups returned views.
      return new ActivityKnowledgeFieldBinding((RelativeLayout) rootView, etSearch,
          includeCloudProduct, ivError, ivSwitch, llEmpty, llTab, recycleDisplayFile, rlData,
          rlSearch, rlSearchAll, smartRefreshlayout, tvDetail, tvError, tvFile, tvProduct, vDark,
          view1, view2);
    }
    // getResourceName turns the integer id into a readable package:type/entry name for the
    // message. Only the first absent view is named, even when several are missing.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null keeps callers from ever holding a partly filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
