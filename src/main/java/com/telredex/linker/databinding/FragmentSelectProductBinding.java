/*
 * Gives typed access to the views of the fragment_select_product layout, including an included
 * section wrapped in its own binding. The inflate overloads build the tree and pass its root to
 * bind, which checks eight ids in order. The included section's binding is created as the third
 * step. If every id resolves, the results go to the private constructor; the first missing id
 * raises an exception that names it.
 */
package com.telredex.linker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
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

public final class FragmentSelectProductBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CheckBox ckSelectall;

  @NonNull
  public final CenteredEditText etSearchDevices;

  /**
   * A nested binding, not a View; the included layout's children are reached through its fields.
   */
  @NonNull
  public final CreateTaskBottomLayoutBinding includeCreateTaskBottom;

  @NonNull
  public final RecyclerView recycleProduceinfo;

  @NonNull
  public final RelativeLayout rlSearch;

  @NonNull
  public final RelativeLayout rlSelectall;

  @NonNull
  public final SmartRefreshLayout smartRefreshlayout;

  @NonNull
  public final TextView tvSelectall;

  /**
   * Private; bind calls it only once all eight lookups have succeeded, so every field is non-null
   * and fixed.
   */
  private FragmentSelectProductBinding(@NonNull RelativeLayout rootView,
      @NonNull CheckBox ckSelectall, @NonNull CenteredEditText etSearchDevices,
      @NonNull CreateTaskBottomLayoutBinding includeCreateTaskBottom,
      @NonNull RecyclerView recycleProduceinfo, @NonNull RelativeLayout rlSearch,
      @NonNull RelativeLayout rlSelectall, @NonNull SmartRefreshLayout smartRefreshlayout,
      @NonNull TextView tvSelectall) {
    this.rootView = rootView;
    this.ckSelectall = ckSelectall;
    this.etSearchDevices = etSearchDevices;
    this.includeCreateTaskBottom = includeCreateTaskBottom;
    this.recycleProduceinfo = recycleProduceinfo;
    this.rlSearch = rlSearch;
    this.rlSelectall = rlSelectall;
    this.smartRefreshlayout = smartRefreshlayout;
    this.tvSelectall = tvSelectall;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSelectProductBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching; the caller places getRoot() in a hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSelectProductBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Giving the parent lets the inflater build matching layout params while attaching is deferred
    // to the next step.
    View root = inflater.inflate(R.layout.fragment_select_product, parent, false);
    // A true attachToParent with a null parent throws NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSelectProductBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Lookups run in the order written, and the first null breaks out with id naming it. A missing
    // ck_selectall is therefore reported before the included layout is examined.
    missingId: {
      id = R.id.ck_selectall;
      CheckBox ckSelectall = ViewBindings.findChildViewById(rootView, id);
      if (ckSelectall == null) {
        break missingId;
      }

      id = R.id.et_search_devices;
      CenteredEditText etSearchDevices = ViewBindings.findChildViewById(rootView, id);
      if (etSearchDevices == null) {
        break missingId;
      }

      id = R.id.include_create_task_bottom;
      // Fetched as plain View because it is passed straight to the included layout's bind.
      View includeCreateTaskBottom = ViewBindings.findChildViewById(rootView, id);
      if (includeCreateTaskBottom == null) {
        break missingId;
      }
      // Any exception from the nested bind is not caught here and ends this method before
      // recycle_produceinfo and later ids are checked.
      CreateTaskBottomLayoutBinding binding_includeCreateTaskBottom = CreateTaskBottomLayoutBinding.bind(includeCreateTaskBottom);

      id = R.id.recycle_produceinfo;
      RecyclerView recycleProduceinfo = ViewBindings.findChildViewById(rootView, id);
      if (recycleProduceinfo == null) {
        break missingId;
      }

      id = R.id.rl_search;
      RelativeLayout rlSearch = ViewBindings.findChildViewById(rootView, id);
      if (rlSearch == null) {
        break missingId;
      }

      id = R.id.rl_selectall;
      RelativeLayout rlSelectall = ViewBindings.findChildViewById(rootView, id);
      if (rlSelectall == null) {
        break missingId;
      }

      id = R.id.smart_refreshlayout;
      SmartRefreshLayout smartRefreshlayout = ViewBindings.findChildViewById(rootView, id);
      if (smartRefreshlayout == null) {
        break missingId;
      }

      id = R.id.tv_selectall;
      TextView tvSelectall = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectall == null) {
        break missingId;
      }

      // All lookups passed; the view given to bind must be a RelativeLayout for this cast to
      // succeed.
      return new FragmentSelectProductBinding((RelativeLayout) rootView, ckSelectall, etSearchDevices,
          binding_includeCreateTaskBottom, recycleProduceinfo, rlSearch, rlSelectall,
          smartRefreshlayout, tvSelectall);
    }
    // Resolves the recorded id to its resource name so the message identifies the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
