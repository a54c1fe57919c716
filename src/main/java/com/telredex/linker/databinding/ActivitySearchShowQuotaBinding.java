/*
 * Binds the activity_search_show_quota layout to typed, final fields. inflate builds the view
 * tree, optionally attaches it to a parent, then calls bind. bind looks up twenty ids under the
 * root in a fixed order, including four numbered rl_, iv_ and tv_ groups, and constructs the
 * binding only when every one is found. Because the constructor is private and called only from
 * there, each public field of a live instance is non-null. The first id that cannot be found stops
 * the lookups and is thrown, by resource name, as a NullPointerException.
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

import com.flyco.tablayout.CommonTabLayout;
import com.telredex.linker.R;
import com.telredex.linker.customView.EditTextWithClear;

public final class ActivitySearchShowQuotaBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditTextWithClear etSearch;

  @NonNull
  public final ImageView iv1;

  @NonNull
  public final ImageView iv2;

  @NonNull
  public final ImageView iv3;

  @NonNull
  public final ImageView iv4;

  @NonNull
  public final ImageView ivSearch;

  @NonNull
  public final LinearLayout llEditSearch;

  @NonNull
  public final LinearLayout llIndex;

  @NonNull
  public final LinearLayout llSearch;

  @NonNull
  public final RelativeLayout rl1;

  @NonNull
  public final RelativeLayout rl2;

  @NonNull
  public final RelativeLayout rl3;

  @NonNull
  public final RelativeLayout rl4;

  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final CommonTabLayout tabLayout;

  @NonNull
  public final TextView tv1;

  @NonNull
  public final TextView tv2;

  @NonNull
  public final TextView tv3;

  @NonNull
  public final TextView tv4;

  @NonNull
  public final TextView tvCancel;

  /**
   * Twenty view arguments plus the root; bind supplies them in the same order as its lookups.
   */
  private ActivitySearchShowQuotaBinding(@NonNull LinearLayout rootView,
      @NonNull EditTextWithClear etSearch, @NonNull ImageView iv1, @NonNull ImageView iv2,
      @NonNull ImageView iv3, @NonNull ImageView iv4, @NonNull ImageView ivSearch,
      @NonNull LinearLayout llEditSearch, @NonNull LinearLayout llIndex,
      @NonNull LinearLayout llSearch, @NonNull RelativeLayout rl1, @NonNull RelativeLayout rl2,
      @NonNull RelativeLayout rl3, @NonNull RelativeLayout rl4, @NonNull RecyclerView rv,
      @NonNull CommonTabLayout tabLayout, @NonNull TextView tv1, @NonNull TextView tv2,
      @NonNull TextView tv3, @NonNull TextView tv4, @NonNull TextView tvCancel) {
    this.rootView = rootView;
    this.etSearch = etSearch;
    this.iv1 = iv1;
    this.iv2 = iv2;
    this.iv3 = iv3;
    this.iv4 = iv4;
    this.ivSearch = ivSearch;
    this.llEditSearch = llEditSearch;
    this.llIndex = llIndex;
    this.llSearch = llSearch;
    this.rl1 = rl1;
    this.rl2 = rl2;
    this.rl3 = rl3;
    this.rl4 = rl4;
    this.rv = rv;
    this.tabLayout = tabLayout;
    this.tv1 = tv1;
    this.tv2 = tv2;
    this.tv3 = tv3;
    this.tv4 = tv4;
    this.tvCancel = tvCancel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySearchShowQuotaBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent the root is returned detached, with no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySearchShowQuotaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return the layout root itself; with true it would return parent,
    // and bind needs the root. The parent still sets the root's layout params, and attaching by
    // hand needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_search_show_quota, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Attaching happens before binding, so a missing id throws after the root is already inside
    // parent.
    return bind(root);
  }

  @NonNull
  public static ActivitySearchShowQuotaBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    // A successful run returns from inside the block. Any break lands after it with id set to the
    // id that failed; for example, a layout missing only rl_3 passes eleven lookups and reports
    // R.id.rl_3.
    missingId: {
      id = R.id.et_search;
      EditTextWithClear etSearch = ViewBindings.findChildViewById(rootView, id);
      if (etSearch == null) {
        break missingId;
      }

      id = R.id.iv_1;
      ImageView iv1 = ViewBindings.findChildViewById(rootView, id);
      if (iv1 == null) {
        break missingId;
      }

      id = R.id.iv_2;
      ImageView iv2 = ViewBindings.findChildViewById(rootView, id);
      if (iv2 == null) {
        break missingId;
      }

      id = R.id.iv_3;
      ImageView iv3 = ViewBindings.findChildViewById(rootView, id);
      if (iv3 == null) {
        break missingId;
      }

      id = R.id.iv_4;
      ImageView iv4 = ViewBindings.findChildViewById(rootView, id);
      if (iv4 == null) {
        break missingId;
      }

      id = R.id.iv_search;
      ImageView ivSearch = ViewBindings.findChildViewById(rootView, id);
      if (ivSearch == null) {
        break missingId;
      }

      id = R.id.ll_edit_search;
      LinearLayout llEditSearch = ViewBindings.findChildViewById(rootView, id);
      if (llEditSearch == null) {
        break missingId;
      }

      id = R.id.ll_index;
      LinearLayout llIndex = ViewBindings.findChildViewById(rootView, id);
      if (llIndex == null) {
        break missingId;
      }

      id = R.id.ll_search;
      LinearLayout llSearch = ViewBindings.findChildViewById(rootView, id);
      if (llSearch == null) {
        break missingId;
      }

      // The rl_ group is checked in ascending order, so when several are missing the message names
      // the lowest-numbered one.
      id = R.id.rl_1;
      RelativeLayout rl1 = ViewBindings.findChildViewById(rootView, id);
      if (rl1 == null) {
        break missingId;
      }

      id = R.id.rl_2;
      RelativeLayout rl2 = ViewBindings.findChildViewById(rootView, id);
      if (rl2 == null) {
        break missingId;
      }

      id = R.id.rl_3;
      RelativeLayout rl3 = ViewBindings.findChildViewById(rootView, id);
      if (rl3 == null) {
        break missingId;
      }

      id = R.id.rl_4;
      RelativeLayout rl4 = ViewBindings.findChildViewById(rootView, id);
      if (rl4 == null) {
        break missingId;
      }

      id = R.id.rv;
      RecyclerView rv = ViewBindings.findChildViewById(rootView, id);
      if (rv == null) {
        break missingId;
      }

      id = R.id.tab_layout;
      CommonTabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.tv_1;
      TextView tv1 = ViewBindings.findChildViewById(rootView, id);
      if (tv1 == null) {
        break missingId;
      }

      id = R.id.tv_2;
      TextView tv2 = ViewBindings.findChildViewById(rootView, id);
      if (tv2 == null) {
        break missingId;
      }

      id = R.id.tv_3;
      TextView tv3 = ViewBindings.findChildViewById(rootView, id);
      if (tv3 == null) {
        break missingId;
      }

      id = R.id.tv_4;
      TextView tv4 = ViewBindings.findChildViewById(rootView, id);
      if (tv4 == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      // Reached only when all twenty lookups found a view; the root is cast here, last.
      return new ActivitySearchShowQuotaBinding((LinearLayout) rootView, etSearch, iv1, iv2, iv3,
          iv4, ivSearch, llEditSearch, llIndex, llSearch, rl1, rl2, rl3, rl4, rv, tabLayout, tv1,
          tv2, tv3, tv4, tvCancel);
    }
    // Maps the numeric id back to its resource name so the message shows which view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    // Unchecked, so the failure shows up at run time from inflate or bind without any declared
    // throws.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
