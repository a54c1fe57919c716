/*
 * Binds the activity_show_academic layout, whose views include a SlidingTabLayout, a ViewPager, a
 * ScrollView, two ImageViews, a TextView, a RelativeLayout and three plain Views. The inflate
 * overloads build the layout and pass its root to bind. bind locates these ten IDs in a fixed
 * order and either returns a binding holding all of them or throws naming the first missing one.
 */
package com.telredex.linker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.flyco.tablayout.SlidingTabLayout;
import com.telredex.linker.R;

/**
 * Immutable holder: the private constructor stores each looked-up view once, and bind is its only
 * caller.
 */
public final class ActivityShowAcademicBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView configHidden;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivRight;

  @NonNull
  public final RelativeLayout rlTitle;

  @NonNull
  public final ScrollView sv;

  /**
   * Typed as the library's SlidingTabLayout, so the element with ID tab_customer_label must be
   * that class for the assignment in bind to succeed.
   */
  @NonNull
  public final SlidingTabLayout tabCustomerLabel;

  @NonNull
  public final View vBack;

  @NonNull
  public final View vRight;

  @NonNull
  public final View view;

  @NonNull
  public final ViewPager vpCustomContent;

  private ActivityShowAcademicBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView configHidden, @NonNull ImageView ivBack, @NonNull ImageView ivRight,
      @NonNull RelativeLayout rlTitle, @NonNull ScrollView sv,
      @NonNull SlidingTabLayout tabCustomerLabel, @NonNull View vBack, @NonNull View vRight,
      @NonNull View view, @NonNull ViewPager vpCustomContent) {
    this.rootView = rootView;
    this.configHidden = configHidden;
    this.ivBack = ivBack;
    this.ivRight = ivRight;
    this.rlTitle = rlTitle;
    this.sv = sv;
    this.tabCustomerLabel = tabCustomerLabel;
    this.vBack = vBack;
    this.vRight = vRight;
    this.view = view;
    this.vpCustomContent = vpCustomContent;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityShowAcademicBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root has no container layout parameters and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityShowAcademicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false gives the root layout parameters for that container
    // while keeping the return value the layout's own root.
    View root = inflater.inflate(R.layout.activity_show_academic, parent, false);
    // parent must not be null here, or addView throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityShowAcademicBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; id then holds that view's ID.
    int id;
    missingId: {
      id = R.id.config_hidden;
      TextView configHidden = ViewBindings.findChildViewById(rootView, id);
      if (configHidden == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_right;
      ImageView ivRight = ViewBindings.findChildViewById(rootView, id);
      if (ivRight == null) {
        break missingId;
      }

      id = R.id.rl_title;
      RelativeLayout rlTitle = ViewBindings.findChildViewById(rootView, id);
      if (rlTitle == null) {
        break missingId;
      }

      id = R.id.sv;
      ScrollView sv = ViewBindings.findChildViewById(rootView, id);
      if (sv == null) {
        break missingId;
      }

      id = R.id.tab_customer_label;
      // The lookup result is cast to the declared type on assignment. A view of another class
      // under this ID throws ClassCastException instead of taking the missing-ID path.
      SlidingTabLayout tabCustomerLabel = ViewBindings.findChildViewById(rootView, id);
      if (tabCustomerLabel == null) {
        break missingId;
      }

      id = R.id.v_back;
      View vBack = ViewBindings.findChildViewById(rootView, id);
      if (vBack == null) {
        break missingId;
      }

      id = R.id.v_right;
      View vRight = ViewBindings.findChildViewById(rootView, id);
      if (vRight == null) {
        break missingId;
      }

      id = R.id.view;
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      id = R.id.vp_custom_content;
      ViewPager vpCustomContent = ViewBindings.findChildViewById(rootView, id);
      if (vpCustomContent == null) {
        break missingId;
      }

      // The root is not looked up by ID but cast to RelativeLayout, which must match the layout's
      // top element.
      return new ActivityShowAcademicBinding((RelativeLayout) rootView, configHidden, ivBack,
          ivRight, rlTitle, sv, tabCustomerLabel, vBack, vRight, view, vpCustomContent);
    }
    // Only the first absent ID in check order is named. For example, if only vp_custom_content is
    // missing, the message ends "com.telredex.linker:id/vp_custom_content".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
