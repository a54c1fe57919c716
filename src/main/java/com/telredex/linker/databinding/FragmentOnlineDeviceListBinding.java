/*
 * Binds the two views of the fragment_online_device_list layout, a SlidingTabLayout and a
 * ViewPager, under a LinearLayout root. inflate passes the inflated root to bind, which finds both
 * children by ID and builds the binding, or throws naming whichever ID is missing first.
 */
package com.telredex.linker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.flyco.tablayout.SlidingTabLayout;
import com.telredex.linker.R;

public final class FragmentOnlineDeviceListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SlidingTabLayout tabCustomerLabel;

  @NonNull
  public final ViewPager vpCustomContent;

  private FragmentOnlineDeviceListBinding(@NonNull LinearLayout rootView,
      @NonNull SlidingTabLayout tabCustomerLabel, @NonNull ViewPager vpCustomContent) {
    this.rootView = rootView;
    this.tabCustomerLabel = tabCustomerLabel;
    this.vpCustomContent = vpCustomContent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentOnlineDeviceListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOnlineDeviceListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never allowed to attach, so bind receives the layout root. Attaching is done
    // by addView, which needs parent to be non-null.
    View root = inflater.inflate(R.layout.fragment_online_device_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOnlineDeviceListBinding bind(@NonNull View rootView) {
    int id;
    // If the tab layout is missing, id keeps its ID and the pager is never looked up, so only the
    // first absent view is reported.
    missingId: {
      id = R.id.tab_customer_label;
      SlidingTabLayout tabCustomerLabel = ViewBindings.findChildViewById(rootView, id);
      if (tabCustomerLabel == null) {
        break missingId;
      }

      id = R.id.vp_custom_content;
      ViewPager vpCustomContent = ViewBindings.findChildViewById(rootView, id);
      if (vpCustomContent == null) {
        break missingId;
      }

      // Casts the root to LinearLayout, matching the return type of getRoot; a root of another
      // class throws ClassCastException.
      return new FragmentOnlineDeviceListBinding((LinearLayout) rootView, tabCustomerLabel,
          vpCustomContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
