/*
 * Gives typed access to the create_task_footer_view layout: a button, a LinearLayout and four
 * TextViews under a LinearLayout root. inflate builds the tree and calls bind. bind looks up all
 * six children by id in declaration order and either returns a binding holding every one of them
 * or throws a NullPointerException naming the first id it could not find. Fields are final, so a
 * binding always refers to the views it was built with.
 */
package com.telredex.linker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telredex.linker.R;

public final class CreateTaskFooterViewBinding implements ViewBinding {
  /**
   * Returned by getRoot; it is what a caller adds to a container when inflate was called without
   * attaching.
   */
  private final LinearLayout rootView;

  public final Button btnCreateTask;

  public final LinearLayout llAddCustomer;

  public final TextView tvFollowuser;

  public final TextView tvStartime;

  public final TextView tvTaskdescribe;

  public final TextView tvTaskdescribeTitle;

  private CreateTaskFooterViewBinding(LinearLayout rootView, Button btnCreateTask,
      LinearLayout llAddCustomer, TextView tvFollowuser, TextView tvStartime, TextView tvTaskdescribe,
      TextView tvTaskdescribeTitle) {
    this.rootView = rootView;
    this.btnCreateTask = btnCreateTask;
    this.llAddCustomer = llAddCustomer;
    this.tvFollowuser = tvFollowuser;
    this.tvStartime = tvStartime;
    this.tvTaskdescribe = tvTaskdescribe;
    this.tvTaskdescribeTitle = tvTaskdescribeTitle;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static CreateTaskFooterViewBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static CreateTaskFooterViewBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.create_task_footer_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static CreateTaskFooterViewBinding bind(View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup either stores its view or leaves the block early, so the return at the block's
    // end sees only non-null views.
    missingId: {
      id = R.id.btn_create_task;
      Button btnCreateTask = ViewBindings.findChildViewById(rootView, id);
      if (btnCreateTask == null) {
        break missingId;
      }

      id = R.id.ll_add_customer;
      LinearLayout llAddCustomer = ViewBindings.findChildViewById(rootView, id);
      if (llAddCustomer == null) {
        break missingId;
      }

      id = R.id.tv_followuser;
      TextView tvFollowuser = ViewBindings.findChildViewById(rootView, id);
      if (tvFollowuser == null) {
        break missingId;
      }

      id = R.id.tv_startime;
      TextView tvStartime = ViewBindings.findChildViewById(rootView, id);
      if (tvStartime == null) {
        break missingId;
      }

      id = R.id.tv_taskdescribe;
      TextView tvTaskdescribe = ViewBindings.findChildViewById(rootView, id);
      if (tvTaskdescribe == null) {
        break missingId;
      }

      id = R.id.tv_taskdescribe_title;
      TextView tvTaskdescribeTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTaskdescribeTitle == null) {
        break missingId;
      }

      // Arguments follow the constructor's parameter order, which matches the field order;
      // swapping two TextViews would compile but wire the wrong views.
      return new CreateTaskFooterViewBinding((LinearLayout) rootView, btnCreateTask, llAddCustomer,
          tvFollowuser, tvStartime, tvTaskdescribe, tvTaskdescribeTitle);
    }
    // The full resource name of the failing id in package:type/entry form; for example, a missing
    // tv_startime gives a name ending in id/tv_startime.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
