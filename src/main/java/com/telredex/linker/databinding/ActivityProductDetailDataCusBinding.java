/*
 * Binds the activity_product_detail_data_cus layout, holding a nested title binding, a TabLayout,
 * a ViewPager2 and five TextViews under a LinearLayout root. Either inflate overload builds the
 * view tree and passes its root to bind. bind finds each child by ID in a fixed order and builds
 * the instance only when none is missing. A missing view makes bind throw a NullPointerException
 * naming the first absent ID, so the fields of a returned binding are never null.
 */
package com.telredex.linker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.telredex.linker.R;

public final class ActivityProductDetailDataCusBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Built in bind from the include's root by IncludeTitleNewRelativeBinding.bind, not looked up as
   * a plain view.
   */
  @NonNull
  public final IncludeTitleNewRelativeBinding includeTitle;

  /**
   * Only references are held here; nothing in this class links the tabs to viewPager.
   */
  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final TextView tv1;

  @NonNull
  public final TextView tv2;

  @NonNull
  public final TextView tv3;

  @NonNull
  public final TextView tvDispose;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final ViewPager2 viewPager;

  /**
   * Private, so every instance comes from bind with all lookups already passed.
   */
  private ActivityProductDetailDataCusBinding(@NonNull LinearLayout rootView,
      @NonNull IncludeTitleNewRelativeBinding includeTitle,
      @NonNull TabLayout tabLayout,
      @NonNull TextView tv1,
      @NonNull TextView tv2,
      @NonNull TextView tv3,
      @NonNull TextView tvDispose,
      @NonNull TextView tvName,
      @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.includeTitle = includeTitle;
    this.tabLayout = tabLayout;
    this.tv1 = tv1;
    this.tv2 = tv2;
    this.tv3 = tv3;
    this.tvDispose = tvDispose;
    this.tvName = tvName;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityProductDetailDataCusBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityProductDetailDataCusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attach false so the method gets the layout root back; attaching happens next,
    // and works only with a non-null parent.
    View root = inflater.inflate(R.layout.activity_product_detail_data_cus, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityProductDetailDataCusBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores the ID before the lookup and breaks on null, leaving the failing ID in id
    // for the code after the block.
    missingId: {
      id = R.id.include_title;
      View includeTitle = ViewBindings.findChildViewById(rootView, id);
      if (includeTitle == null) {
        break missingId;
      }
      IncludeTitleNewRelativeBinding binding_includeTitle = IncludeTitleNewRelativeBinding.bind(includeTitle);

      id = R.id.tab_layout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.tv1;
      TextView tv1 = ViewBindings.findChildViewById(rootView, id);
      if (tv1 == null) {
        break missingId;
      }

      id = R.id.tv2;
      TextView tv2 = ViewBindings.findChildViewById(rootView, id);
      if (tv2 == null) {
        break missingId;
      }

      id = R.id.tv3;
      TextView tv3 = ViewBindings.findChildViewById(rootView, id);
      if (tv3 == null) {
        break missingId;
      }

      id = R.id.tv_dispose;
      TextView tvDispose = ViewBindings.findChildViewById(rootView, id);
      if (tvDispose == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.view_pager;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // The layout root must be a LinearLayout for this cast to succeed.
      return new ActivityProductDetailDataCusBinding((LinearLayout) rootView, binding_includeTitle,
          tabLayout, tv1, tv2, tv3, tvDispose, tvName, viewPager);
    }
    // For example, with tab_layout present but tv2 absent, the lookups of include_title,
    // tab_layout and tv1 pass, id ends as R.id.tv2, and the message names tv2.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
