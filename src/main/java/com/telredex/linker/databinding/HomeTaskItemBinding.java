/*
 * Wraps the home_task_item layout, whose root is a SwipeItemLayout, in a holder exposing eight
 * child views: a Button, a plain View, a LinearLayout and five TextViews. Both inflate overloads
 * load the layout and route through bind. bind looks up the children in a fixed order and throws
 * on the first one missing. The constructor only stores what bind found, so a holder exists only
 * when all eight children were present.
 */
package com.telredex.linker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telredex.linker.R;
import com.telredex.linker.ui.view.SwipeItemLayout;

public final class HomeTaskItemBinding implements ViewBinding {
  /**
   * The root is kept private and reached through getRoot, which returns the SwipeItemLayout type
   * so callers need no cast.
   */
  @NonNull
  private final SwipeItemLayout rootView;

  @NonNull
  public final Button delete;

  @NonNull
  public final View line;

  @NonNull
  public final LinearLayout llSignStatus;

  @NonNull
  public final TextView tvCusname;

  @NonNull
  public final TextView tvEndtiem;

  @NonNull
  public final TextView tvOrgname;

  @NonNull
  public final TextView tvStatus;

  @NonNull
  public final TextView tvTimekey;

  private HomeTaskItemBinding(@NonNull SwipeItemLayout rootView, @NonNull Button delete,
      @NonNull View line, @NonNull LinearLayout llSignStatus, @NonNull TextView tvCusname,
      @NonNull TextView tvEndtiem, @NonNull TextView tvOrgname, @NonNull TextView tvStatus,
      @NonNull TextView tvTimekey) {
    this.rootView = rootView;
    this.delete = delete;
    this.line = line;
    this.llSignStatus = llSignStatus;
    this.tvCusname = tvCusname;
    this.tvEndtiem = tvEndtiem;
    this.tvOrgname = tvOrgname;
    this.tvStatus = tvStatus;
    this.tvTimekey = tvTimekey;
  }

  @Override
  @NonNull
  public SwipeItemLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeTaskItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeTaskItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params for the inflated root, but the inflater never attaches it.
    // When attachToParent is true, the code adds the root itself, which requires a non-null
    // parent.
    View root = inflater.inflate(R.layout.home_task_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeTaskItemBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets any failed lookup jump straight to the error path. id is updated
    // before each lookup, so it names the view that was not found. For example, if tv_status is
    // absent, the exception message ends with the resource name for tv_status, and the later
    // tv_timekey lookup never runs.
    missingId: {
      id = R.id.delete;
      Button delete = ViewBindings.findChildViewById(rootView, id);
      if (delete == null) {
        break missingId;
      }

      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.ll_sign_status;
      LinearLayout llSignStatus = ViewBindings.findChildViewById(rootView, id);
      if (llSignStatus == null) {
        break missingId;
      }

      id = R.id.tv_cusname;
      TextView tvCusname = ViewBindings.findChildViewById(rootView, id);
      if (tvCusname == null) {
        break missingId;
      }

      id = R.id.tv_endtiem;
      TextView tvEndtiem = ViewBindings.findChildViewById(rootView, id);
      if (tvEndtiem == null) {
        break missingId;
      }

      id = R.id.tv_orgname;
      TextView tvOrgname = ViewBindings.findChildViewById(rootView, id);
      if (tvOrgname == null) {
        break missingId;
      }

      id = R.id.tv_status;
      TextView tvStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }

      id = R.id.tv_timekey;
      TextView tvTimekey = ViewBindings.findChildViewById(rootView, id);
      if (tvTimekey == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a SwipeItemLayout. A differently rooted view passed
      // to bind raises ClassCastException here, even after every child was found.
      return new HomeTaskItemBinding((SwipeItemLayout) rootView, delete, line, llSignStatus,
          tvCusname, tvEndtiem, tvOrgname, tvStatus, tvTimekey);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
