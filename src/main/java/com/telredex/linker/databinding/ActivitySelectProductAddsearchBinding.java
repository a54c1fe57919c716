/*
 * Binds the tab strip, pager and included bottom layout of the activity_select_product_addsearch
 * layout to typed final fields. The inflate overloads create the tree and pass its root to bind.
 * bind checks three IDs in order, builds the nested CreateTaskBottomLayoutBinding for the included
 * view, and throws on the first ID not found.
 */
package com.telredex.linker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.flyco.tablayout.SlidingTabLayout;
import com.telredex.linker.R;

public final class ActivitySelectProductAddsearchBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Holds a nested binding rather than a view, so the included layout's children are reached
   * through its fields.
   */
  @NonNull
  public final CreateTaskBottomLayoutBinding includeCreateTaskBottom;

  @NonNull
  public final SlidingTabLayout tabCustomerLabel;

  @NonNull
  public final ViewPager vpCustomContent;

  /**
   * Private; bind is the only caller.
   */
  private ActivitySelectProductAddsearchBinding(@NonNull RelativeLayout rootView,
      @NonNull CreateTaskBottomLayoutBinding includeCreateTaskBottom,
      @NonNull SlidingTabLayout tabCustomerLabel, @NonNull ViewPager vpCustomContent) {
    this.rootView = rootView;
    this.includeCreateTaskBottom = includeCreateTaskBottom;
    this.tabCustomerLabel = tabCustomerLabel;
    this.vpCustomContent = vpCustomContent;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySelectProductAddsearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySelectProductAddsearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only provides layout parameters during inflation; the flag is honoured by the
    // addView call below.
    View root = inflater.inflate(R.layout.activity_select_product_addsearch, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySelectProductAddsearchBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.include_create_task_bottom;
      View includeCreateTaskBottom = ViewBindings.findChildViewById(rootView, id);
      if (includeCreateTaskBottom == null) {
        break missingId;
      }
      // Created before the tab and pager lookups, so a missing view inside the included layout
      // makes the nested bind throw before those IDs are checked.
      CreateTaskBottomLayoutBinding binding_includeCreateTaskBottom = CreateTaskBottomLayoutBinding.bind(includeCreateTaskBottom);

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

      // The root must be a RelativeLayout for this cast to succeed.
      return new ActivitySelectProductAddsearchBinding((RelativeLayout) rootView,
          binding_includeCreateTaskBottom, tabCustomerLabel, vpCustomContent);
    }
    // id still holds the ID whose lookup failed, for example
    // com.telredex.linker:id/tab_customer_label.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
