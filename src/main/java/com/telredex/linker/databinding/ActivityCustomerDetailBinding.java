/*
 * Inflates or wraps the activity_customer_detail layout and keeps typed references to its thirteen
 * named child views, one nested binding for an included title layout, and its LinearLayout root.
 * Both inflate overloads funnel into bind, which checks fourteen ids in a fixed order before
 * calling the private constructor. The first id that cannot be found stops the lookups and becomes
 * a NullPointerException naming that resource. Because of this, an instance exists only when every
 * field is non-null.
 */
package com.telredex.linker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.telredex.linker.R;

public final class ActivityCustomerDetailBinding implements ViewBinding {
  /**
   * Exposed through getRoot as a LinearLayout, so callers can use LinearLayout methods on the root
   * directly.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Unlike the other fields this holds a binding object, not a View; the title's own views are
   * reached through its fields.
   */
  @NonNull
  public final IncludeTitleNewRelativeBinding includeTitle;

  @NonNull
  public final ImageView ivAuthentication;

  @NonNull
  public final ImageView ivHead;

  @NonNull
  public final LinearLayout llCommit;

  @NonNull
  public final RecyclerView rvAttribute;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final TextView tvBigName;

  @NonNull
  public final TextView tvCommit;

  @NonNull
  public final TextView tvKeshi;

  @NonNull
  public final TextView tvLevel;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvOrg;

  @NonNull
  public final TextView tvZhicheng;

  @NonNull
  public final ViewPager2 viewPager;

  private ActivityCustomerDetailBinding(@NonNull LinearLayout rootView,
      @NonNull IncludeTitleNewRelativeBinding includeTitle, @NonNull ImageView ivAuthentication,
      @NonNull ImageView ivHead, @NonNull LinearLayout llCommit,
      @NonNull RecyclerView rvAttribute, @NonNull TabLayout tabLayout, @NonNull TextView tvBigName,
      @NonNull TextView tvCommit, @NonNull TextView tvKeshi, @NonNull TextView tvLevel,
      @NonNull TextView tvName, @NonNull TextView tvOrg, @NonNull TextView tvZhicheng,
      @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.includeTitle = includeTitle;
    this.ivAuthentication = ivAuthentication;
    this.ivHead = ivHead;
    this.llCommit = llCommit;
    this.rvAttribute = rvAttribute;
    this.tabLayout = tabLayout;
    this.tvBigName = tvBigName;
    this.tvCommit = tvCommit;
    this.tvKeshi = tvKeshi;
    this.tvLevel = tvLevel;
    this.tvName = tvName;
    this.tvOrg = tvOrg;
    this.tvZhicheng = tvZhicheng;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCustomerDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Standalone inflation: a null parent means the root's layout params from the XML are not
    // applied against any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCustomerDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so that the returned view is the layout's own root; attaching through
    // the inflater would return the parent and break the LinearLayout cast in bind.
    View root = inflater.inflate(R.layout.activity_customer_detail, parent, false);
    if (attachToParent) {
      // Only this branch touches parent, so parent may be null only when attachToParent is false.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCustomerDetailBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    // Lookups run in this order and the first failure wins: if tv_keshi and view_pager are both
    // missing, only tv_keshi is reported.
    missingId: {
      id = R.id.include_title;
      // The include tag's id locates the included layout's root; it is typed only as View because
      // the nested binding does its own typed lookups.
      View includeTitle = ViewBindings.findChildViewById(rootView, id);
      if (includeTitle == null) {
        break missingId;
      }
      // The nested bind runs before any later id is checked, so whatever it does happens even when
      // a later view turns out to be missing.
      IncludeTitleNewRelativeBinding binding_includeTitle = IncludeTitleNewRelativeBinding.bind(includeTitle);

      id = R.id.iv_authentication;
      ImageView ivAuthentication = ViewBindings.findChildViewById(rootView, id);
      if (ivAuthentication == null) {
        break missingId;
      }

      id = R.id.iv_head;
      ImageView ivHead = ViewBindings.findChildViewById(rootView, id);
      if (ivHead == null) {
        break missingId;
      }

      id = R.id.ll_commit;
      LinearLayout llCommit = ViewBindings.findChildViewById(rootView, id);
      if (llCommit == null) {
        break missingId;
      }

      id = R.id.rv_attribute;
      RecyclerView rvAttribute = ViewBindings.findChildViewById(rootView, id);
      if (rvAttribute == null) {
        break missingId;
      }

      id = R.id.tab_layout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.tv_big_name;
      TextView tvBigName = ViewBindings.findChildViewById(rootView, id);
      if (tvBigName == null) {
        break missingId;
      }

      id = R.id.tv_commit;
      TextView tvCommit = ViewBindings.findChildViewById(rootView, id);
      if (tvCommit == null) {
        break missingId;
      }

      id = R.id.tv_keshi;
      TextView tvKeshi = ViewBindings.findChildViewById(rootView, id);
      if (tvKeshi == null) {
        break missingId;
      }

      id = R.id.tv_level;
      TextView tvLevel = ViewBindings.findChildViewById(rootView, id);
      if (tvLevel == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_org;
      TextView tvOrg = ViewBindings.findChildViewById(rootView, id);
      if (tvOrg == null) {
        break missingId;
      }

      id = R.id.tv_zhicheng;
      TextView tvZhicheng = ViewBindings.findChildViewById(rootView, id);
      if (tvZhicheng == null) {
        break missingId;
      }

      id = R.id.view_pager;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // Reached only after all fourteen lookups succeed; the cast assumes the layout's root is a
      // LinearLayout.
      return new ActivityCustomerDetailBinding((LinearLayout) rootView, binding_includeTitle,
          ivAuthentication, ivHead, llCommit, rvAttribute, tabLayout, tvBigName, tvCommit, tvKeshi,
          tvLevel, tvName, tvOrg, tvZhicheng, viewPager);
    }
    // The label and this String share the name missingId, which Java allows because labels live in
    // a separate namespace.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as NullPointerException with a message like "Missing required view with ID:
    // <package>:id/tv_org".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
