/*
 * Binds the item_process_child layout: a LinearLayout root with two images and six text views. The
 * inflate overloads pass the new tree to bind. Bind resolves all eight children in declaration
 * order, stops at the first missing ID, and reports that ID's resource name. Instances exist only
 * through bind, since the constructor is private.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telredex.linker.R;

public final class ItemProcessChildBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Bound as an ImageView, so the iv_status view must be an ImageView or subclass.
   */
  @NonNull
  public final ImageView ivStatus;

  @NonNull
  public final ImageView ivUserHead;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvRemarks;

  @NonNull
  public final TextView tvUserDel;

  /**
   * Separate from ivUserHead: the layout has both an image and a text view under distinct IDs, and
   * both must be present.
   */
  @NonNull
  public final TextView tvUserHead;

  @NonNull
  public final TextView tvUserName;

  @NonNull
  public final TextView tvUserRole;

  private ItemProcessChildBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivStatus,
      @NonNull ImageView ivUserHead, @NonNull TextView tvDate, @NonNull TextView tvRemarks,
      @NonNull TextView tvUserDel, @NonNull TextView tvUserHead, @NonNull TextView tvUserName,
      @NonNull TextView tvUserRole) {
    this.rootView = rootView;
    this.ivStatus = ivStatus;
    this.ivUserHead = ivUserHead;
    this.tvDate = tvDate;
    this.tvRemarks = tvRemarks;
    this.tvUserDel = tvUserDel;
    this.tvUserHead = tvUserHead;
    this.tvUserName = tvUserName;
    this.tvUserRole = tvUserRole;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemProcessChildBinding inflate(@NonNull LayoutInflater inflater) {
    // Creates the root detached, with no container-supplied layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemProcessChildBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is forced false so parent only shapes layout params; the explicit add below needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_process_child, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemProcessChildBinding bind(@NonNull View rootView) {
    // A failed lookup breaks out of the block to report the missing view ID.
    int id;
    // Lookup order decides which ID is reported. If tv_remarks and tv_user_del are both absent,
    // the search stops at tv_remarks, which comes first, so only that name appears in the message.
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

      id = R.id.tv_date;
      TextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tv_remarks;
      TextView tvRemarks = ViewBindings.findChildViewById(rootView, id);
      if (tvRemarks == null) {
        break missingId;
      }

      id = R.id.tv_user_del;
      TextView tvUserDel = ViewBindings.findChildViewById(rootView, id);
      if (tvUserDel == null) {
        break missingId;
      }

      // Shares R.id.tv_user_head with the parent and child2 item bindings, each binding it as a
      // TextView under its own root.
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

      // Only reached when all eight children are non-null; the cast requires a LinearLayout root.
      return new ItemProcessChildBinding((LinearLayout) rootView, ivStatus, ivUserHead, tvDate,
          tvRemarks, tvUserDel, tvUserHead, tvUserName, tvUserRole);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
