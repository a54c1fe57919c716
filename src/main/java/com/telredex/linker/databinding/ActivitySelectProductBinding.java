/*
 * Binds the expand image, tab row, tab strip and pager of the activity_select_product layout to
 * typed final fields under a LinearLayout root. bind looks up the four IDs in field order and
 * throws naming the first one missing. Both inflate overloads create the tree and finish with that
 * call.
 */
package com.telredex.linker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.flyco.tablayout.SlidingTabLayout;
import com.telredex.linker.R;

public final class ActivitySelectProductBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Despite the rl prefix, this ID is bound as an ImageView, so bind throws ClassCastException if
   * the layout puts another view class there.
   */
  @NonNull
  public final ImageView rlExpand;

  @NonNull
  public final RelativeLayout rlTab;

  @NonNull
  public final SlidingTabLayout tabCustomerLabel;

  @NonNull
  public final ViewPager vpCustomContent;

  /**
   * Private, so instances come only from bind once all four views are found.
   */
  private ActivitySelectProductBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView rlExpand, @NonNull RelativeLayout rlTab,
      @NonNull SlidingTabLayout tabCustomerLabel, @NonNull ViewPager vpCustomContent) {
    this.rootView = rootView;
    this.rlExpand = rlExpand;
    this.rlTab = rlTab;
    this.tabCustomerLabel = tabCustomerLabel;
    this.vpCustomContent = vpCustomContent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySelectProductBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySelectProductBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false limits the parent, if given, to supplying layout parameters; the addView below
    // performs the requested attach.
    View root = inflater.inflate(R.layout.activity_select_product, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySelectProductBinding bind(@NonNull View rootView) {
    int id;
    // Each break leaves id at the ID that was not found, which the code after this block turns
    // into a message.
    missingId: {
      id = R.id.rl_expand;
      ImageView rlExpand = ViewBindings.findChildViewById(rootView, id);
      if (rlExpand == null) {
        break missingId;
      }

      id = R.id.rl_tab;
      RelativeLayout rlTab = ViewBindings.findChildViewById(rootView, id);
      if (rlTab == null) {
        break missingId;
      }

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

      // The cast throws if the given root is not a LinearLayout.
      return new ActivitySelectProductBinding((LinearLayout) rootView, rlExpand, rlTab,
          tabCustomerLabel, vpCustomContent);
    }
    // For a layout without vp_custom_content this yields com.telredex.linker:id/vp_custom_content.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
