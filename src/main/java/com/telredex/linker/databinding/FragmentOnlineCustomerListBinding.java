/*
 * Binds the views of the fragment_online_customer_list layout: a SlidingTabLayout, a ViewPager and
 * the header views around them. An instance comes from inflate or from a direct bind call. bind
 * looks up the eight children in a fixed order and builds the binding only when all are found;
 * otherwise it throws with the first missing ID. Connecting tab to vp is left to the caller, since
 * nothing here links them.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.flyco.tablayout.SlidingTabLayout;
import com.telredex.linker.R;

/**
 * FragmentOnlineCustomer线上客户
 */
public final class FragmentOnlineCustomerListBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivSelect;

  @NonNull
  public final LinearLayout pop;

  @NonNull
  public final RelativeLayout rlTab;

  @NonNull
  public final SlidingTabLayout tab;

  @NonNull
  public final TextView tvCount;

  /**
   * vLeft and view are typed as plain View, so only View members are available on them without a
   * cast.
   */
  @NonNull
  public final View vLeft;

  @NonNull
  public final View view;

  @NonNull
  public final ViewPager vp;

  private FragmentOnlineCustomerListBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivSelect, @NonNull LinearLayout pop, @NonNull RelativeLayout rlTab,
      @NonNull SlidingTabLayout tab, @NonNull TextView tvCount, @NonNull View vLeft,
      @NonNull View view, @NonNull ViewPager vp) {
    this.rootView = rootView;
    this.ivSelect = ivSelect;
    this.pop = pop;
    this.rlTab = rlTab;
    this.tab = tab;
    this.tvCount = tvCount;
    this.vLeft = vLeft;
    this.view = view;
    this.vp = vp;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentOnlineCustomerListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOnlineCustomerListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is always false here so the call returns the layout root. parent still
    // supplies layout params, and the addView below needs it non-null when attaching.
    View root = inflater.inflate(R.layout.fragment_online_customer_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOnlineCustomerListBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this block with id set to the missing view's ID, which
    // skips the constructor call.
    missingId: {
      id = R.id.iv_select;
      ImageView ivSelect = ViewBindings.findChildViewById(rootView, id);
      if (ivSelect == null) {
        break missingId;
      }

      id = R.id.pop;
      LinearLayout pop = ViewBindings.findChildViewById(rootView, id);
      if (pop == null) {
        break missingId;
      }

      id = R.id.rl_tab;
      RelativeLayout rlTab = ViewBindings.findChildViewById(rootView, id);
      if (rlTab == null) {
        break missingId;
      }

      id = R.id.tab;
      SlidingTabLayout tab = ViewBindings.findChildViewById(rootView, id);
      if (tab == null) {
        break missingId;
      }

      id = R.id.tv_count;
      TextView tvCount = ViewBindings.findChildViewById(rootView, id);
      if (tvCount == null) {
        break missingId;
      }

      id = R.id.v_left;
      View vLeft = ViewBindings.findChildViewById(rootView, id);
      if (vLeft == null) {
        break missingId;
      }

      id = R.id.view;
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      id = R.id.vp;
      ViewPager vp = ViewBindings.findChildViewById(rootView, id);
      if (vp == null) {
        break missingId;
      }

      // Casting to RelativeLayout assumes the layout root is that class; otherwise this throws
      // ClassCastException instead of the missing-view error.
      return new FragmentOnlineCustomerListBinding((RelativeLayout) rootView, ivSelect, pop, rlTab,
          tab, tvCount, vLeft, view, vp);
    }
    // Builds the message from the resource name of id, for example the name for R.id.vp when only
    // the pager is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
