/*
 * Exposes the seven child views of the item_home_task_header layout, rooted in a FrameLayout: a
 * LinearLayout, a plain View and five TextViews. inflate creates the tree and passes its root to
 * bind, which finds each child by ID, casts the root and returns an immutable instance holding
 * them. A missing child yields a NullPointerException that names it instead of an instance.
 */
package com.telredex.linker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telredex.linker.R;

public final class ItemHomeTaskHeaderBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout llView;

  /**
   * Held as a plain View, so any view class under the shu_xian ID satisfies the lookup.
   */
  @NonNull
  public final View shuXian;

  @NonNull
  public final TextView tvObj;

  @NonNull
  public final TextView tvOrgName;

  @NonNull
  public final TextView tvTaskTime;

  @NonNull
  public final TextView tvUncheck;

  @NonNull
  public final TextView tvWaitNum;

  /**
   * Only bind calls this, after all seven lookups succeed.
   */
  private ItemHomeTaskHeaderBinding(@NonNull FrameLayout rootView, @NonNull LinearLayout llView,
      @NonNull View shuXian, @NonNull TextView tvObj, @NonNull TextView tvOrgName,
      @NonNull TextView tvTaskTime, @NonNull TextView tvUncheck, @NonNull TextView tvWaitNum) {
    this.rootView = rootView;
    this.llView = llView;
    this.shuXian = shuXian;
    this.tvObj = tvObj;
    this.tvOrgName = tvOrgName;
    this.tvTaskTime = tvTaskTime;
    this.tvUncheck = tvUncheck;
    this.tvWaitNum = tvWaitNum;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHomeTaskHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    // Produces an unattached root with no parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHomeTaskHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_home_task_header, parent, false);
    // parent may be null only when this flag is false.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHomeTaskHeaderBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      // Lookups run in this order, so the first absent ID in it is the one reported, e.g. ll_view
      // before tv_wait_num.
      id = R.id.ll_view;
      LinearLayout llView = ViewBindings.findChildViewById(rootView, id);
      if (llView == null) {
        break missingId;
      }

      id = R.id.shu_xian;
      View shuXian = ViewBindings.findChildViewById(rootView, id);
      if (shuXian == null) {
        break missingId;
      }

      id = R.id.tv_obj;
      TextView tvObj = ViewBindings.findChildViewById(rootView, id);
      if (tvObj == null) {
        break missingId;
      }

      id = R.id.tv_org_name;
      TextView tvOrgName = ViewBindings.findChildViewById(rootView, id);
      if (tvOrgName == null) {
        break missingId;
      }

      id = R.id.tv_task_time;
      TextView tvTaskTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTaskTime == null) {
        break missingId;
      }

      id = R.id.tv_uncheck;
      TextView tvUncheck = ViewBindings.findChildViewById(rootView, id);
      if (tvUncheck == null) {
        break missingId;
      }

      id = R.id.tv_wait_num;
      TextView tvWaitNum = ViewBindings.findChildViewById(rootView, id);
      if (tvWaitNum == null) {
        break missingId;
      }

      // A root that is not a FrameLayout throws ClassCastException here even though every child
      // was found.
      return new ItemHomeTaskHeaderBinding((FrameLayout) rootView, llView, shuXian, tvObj,
          tvOrgName, tvTaskTime, tvUncheck, tvWaitNum);
    }
    // Reached only through a break, when id holds the ID that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
