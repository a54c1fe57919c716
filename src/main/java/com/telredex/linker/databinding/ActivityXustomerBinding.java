/*
 * Binds activity_xustomer, a LinearLayout root with a SlidingTabLayout from the
 * com.flyco.tablayout library and an androidx ViewPager. The inflate overloads build the view tree
 * and delegate to bind. bind requires tab_customer_label and then vp_custom_content, and throws a
 * NullPointerException naming the first one absent.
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

/**
 * Generated class from view activity_xustomer
 */
public final class ActivityXustomerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * This class stores the tab strip and the pager but never connects them; linking them is left to
   * callers.
   */
  @NonNull
  public final SlidingTabLayout tabCustomerLabel;

  @NonNull
  public final ViewPager vpCustomContent;

  private ActivityXustomerBinding(@NonNull LinearLayout rootView,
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
  public static ActivityXustomerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityXustomerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so parent only informs layout parameters. The addView below runs
    // on request and needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_xustomer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityXustomerBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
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

      // The root must be a LinearLayout for this cast; any other root type throws
      // ClassCastException.
      return new ActivityXustomerBinding((LinearLayout) rootView, tabCustomerLabel,
          vpCustomContent);
    }
    // For example, if only vp_custom_content is missing, the message names it, because
    // tab_customer_label was resolved first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
