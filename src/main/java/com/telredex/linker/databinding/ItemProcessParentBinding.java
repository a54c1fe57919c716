/*
 * Binds the item_process_parent layout, a LinearLayout root holding two images, a nested
 * RecyclerView, five text views and a plain View. Inflation goes through the inflate overloads
 * into bind. Bind finds nine children in declaration order and throws with the first missing ID's
 * resource name. The nested list is only located here; filling it is left to whoever holds the
 * binding.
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

import com.telredex.linker.R;

public final class ItemProcessParentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivStatus;

  @NonNull
  public final ImageView ivUserHead;

  /**
   * The binding finds this list but sets no adapter or layout manager on it.
   */
  @NonNull
  public final RecyclerView rvChild;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvUserAdd;

  @NonNull
  public final TextView tvUserHead;

  @NonNull
  public final TextView tvUserName;

  @NonNull
  public final TextView tvUserRole;

  /**
   * Typed as plain View, so any view class under view_shuxian satisfies the lookup.
   */
  @NonNull
  public final View viewShuxian;

  private ItemProcessParentBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivStatus,
      @NonNull ImageView ivUserHead, @NonNull RecyclerView rvChild, @NonNull TextView tvDate,
      @NonNull TextView tvUserAdd, @NonNull TextView tvUserHead, @NonNull TextView tvUserName,
      @NonNull TextView tvUserRole, @NonNull View viewShuxian) {
    this.rootView = rootView;
    this.ivStatus = ivStatus;
    this.ivUserHead = ivUserHead;
    this.rvChild = rvChild;
    this.tvDate = tvDate;
    this.tvUserAdd = tvUserAdd;
    this.tvUserHead = tvUserHead;
    this.tvUserName = tvUserName;
    this.tvUserRole = tvUserRole;
    this.viewShuxian = viewShuxian;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemProcessParentBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, so the root gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemProcessParentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false keeps its layout params for the root; attachToParent true
    // with a null parent throws at addView below.
    View root = inflater.inflate(R.layout.item_process_parent, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemProcessParentBinding bind(@NonNull View rootView) {
    // A failed lookup breaks out of the block to report the missing view ID.
    int id;
    // Nine lookups share one error path; id always holds the ID of the lookup in progress. For
    // example, when only rv_child is missing, iv_status and iv_user_head succeed, then the break
    // reports rv_child.
    missingId: {
      id = R.id.iv_status;
      ImageView ivStatus = ViewBindings.findChildViewById(rootView, id);
      if (ivStatus == null) {
        break missingId;
      }

      id = R.id.iv_user_head;
      ImageView ivUserHead = ViewBindings.findChildViewById(rootView, id);
      if (ivUserHead == null) {
        break missingId;
      }

      id = R.id.rv_child;
      RecyclerView rvChild = ViewBindings.findChildViewById(rootView, id);
      if (rvChild == null) {
        break missingId;
      }

      id = R.id.tv_date;
      TextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tv_user_add;
      TextView tvUserAdd = ViewBindings.findChildViewById(rootView, id);
      if (tvUserAdd == null) {
        break missingId;
      }

      id = R.id.tv_user_head;
      TextView tvUserHead = ViewBindings.findChildViewById(rootView, id);
      if (tvUserHead == null) {
        break missingId;
      }

      id = R.id.tv_user_name;
      TextView tvUserName = ViewBindings.findChildViewById(rootView, id);
      if (tvUserName == null) {
        break missingId;
      }

      id = R.id.tv_user_role;
      TextView tvUserRole = ViewBindings.findChildViewById(rootView, id);
      if (tvUserRole == null) {
        break missingId;
      }

      id = R.id.view_shuxian;
      // A null here means view_shuxian is absent, since the plain View type places no constraint
      // on its class.
      View viewShuxian = ViewBindings.findChildViewById(rootView, id);
      if (viewShuxian == null) {
        break missingId;
      }

      // All nine children are non-null; the cast requires the bound root to be a LinearLayout.
      return new ItemProcessParentBinding((LinearLayout) rootView, ivStatus, ivUserHead, rvChild,
          tvDate, tvUserAdd, tvUserHead, tvUserName, tvUserRole, viewShuxian);
    }
    // getResourceName converts the failing numeric ID to its package:type/name text for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
