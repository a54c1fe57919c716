/*
 * Binds the xactivity_select_file layout, whose root is a RelativeLayout, to a tab strip, a
 * ViewPager and a nested binding for an included layout. inflate inflates the layout and calls
 * bind, and bind looks up the three children in order and throws on the first one that is missing.
 * The constructor only stores the results.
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

public final class XactivitySelectFileBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CreateTaskBottomLayoutBinding includeCreateTaskBottom;

  @NonNull
  public final SlidingTabLayout tabFileLabel;

  @NonNull
  public final ViewPager vpFileClassify;

  private XactivitySelectFileBinding(@NonNull RelativeLayout rootView,
      @NonNull CreateTaskBottomLayoutBinding includeCreateTaskBottom,
      @NonNull SlidingTabLayout tabFileLabel, @NonNull ViewPager vpFileClassify) {
    this.rootView = rootView;
    this.includeCreateTaskBottom = includeCreateTaskBottom;
    this.tabFileLabel = tabFileLabel;
    this.vpFileClassify = vpFileClassify;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static XactivitySelectFileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static XactivitySelectFileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.xactivity_select_file, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static XactivitySelectFileBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view; id then names the missing one.
    int id;
    missingId: {
      id = R.id.include_create_task_bottom;
      // Found as a plain View because it is not stored directly; it is handed to the nested
      // binding instead.
      View includeCreateTaskBottom = ViewBindings.findChildViewById(rootView, id);
      if (includeCreateTaskBottom == null) {
        break missingId;
      }
      // The nested binding is built before the tab strip and pager are looked up, so any exception
      // it raises comes before their checks.
      CreateTaskBottomLayoutBinding binding_includeCreateTaskBottom = CreateTaskBottomLayoutBinding.bind(includeCreateTaskBottom);

      id = R.id.tab_file_label;
      SlidingTabLayout tabFileLabel = ViewBindings.findChildViewById(rootView, id);
      if (tabFileLabel == null) {
        break missingId;
      }

      id = R.id.vp_file_classify;
      ViewPager vpFileClassify = ViewBindings.findChildViewById(rootView, id);
      if (vpFileClassify == null) {
        break missingId;
      }

      // The cast throws a ClassCastException if the layout's root is not a RelativeLayout.
      return new XactivitySelectFileBinding((RelativeLayout) rootView,
          binding_includeCreateTaskBottom, tabFileLabel, vpFileClassify);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
