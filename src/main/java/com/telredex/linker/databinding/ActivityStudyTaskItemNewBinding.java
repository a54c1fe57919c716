/*
 * Binds the views of the activity_study_task_item_new layout, whose root is a CardView, to typed
 * fields so callers need no lookups of their own. Either inflate overload inflates the layout and
 * passes its root to bind. bind can also be called on a root that is already inflated. It finds
 * each required child by id and hands them all to the private constructor, or throws if any is
 * missing, so a returned binding never has a null field.
 */
package com.telredex.linker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telredex.linker.R;
import com.telredex.linker.utils.myview.SwipeMenuLayout;

public final class ActivityStudyTaskItemNewBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final Button btRight;

  @NonNull
  public final ImageView ivFile;

  @NonNull
  public final ImageView ivMore;

  /**
   * Declared as a LinearLayout despite the rl prefix; the lookup in bind is typed the same, so the
   * layout must give rl_root to a LinearLayout.
   */
  @NonNull
  public final LinearLayout rlRoot;

  @NonNull
  public final SwipeMenuLayout swipeMenuLayout;

  @NonNull
  public final TextView tvFileCount;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvTestType;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvType;

  /**
   * Private, so instances come only from bind, which calls it only after every lookup has found
   * its view.
   */
  private ActivityStudyTaskItemNewBinding(@NonNull CardView rootView, @NonNull Button btRight,
      @NonNull ImageView ivFile, @NonNull ImageView ivMore, @NonNull LinearLayout rlRoot,
      @NonNull SwipeMenuLayout swipeMenuLayout, @NonNull TextView tvFileCount,
      @NonNull TextView tvName, @NonNull TextView tvTestType, @NonNull TextView tvTime,
      @NonNull TextView tvTitle, @NonNull TextView tvType) {
    this.rootView = rootView;
    this.btRight = btRight;
    this.ivFile = ivFile;
    this.ivMore = ivMore;
    this.rlRoot = rlRoot;
    this.swipeMenuLayout = swipeMenuLayout;
    this.tvFileCount = tvFileCount;
    this.tvName = tvName;
    this.tvTestType = tvTestType;
    this.tvTime = tvTime;
    this.tvTitle = tvTitle;
    this.tvType = tvType;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent and no attaching, so the root gets no layout params from a parent until
   * the caller places it in a view tree.
   */
  @NonNull
  public static ActivityStudyTaskItemNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater is always told not to attach, so the parent only supplies layout params and bind
   * gets the layout's own root; attaching is then done by hand, and a null parent with
   * attachToParent true throws at addView.
   */
  @NonNull
  public static ActivityStudyTaskItemNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_study_task_item_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityStudyTaskItemNewBinding bind(@NonNull View rootView) {
    // Each missing view breaks out to the error below with its id.
    int id;
    missingId: {
      // Lookups run in this order and stop at the first absent view: with bt_right present and
      // both iv_file and tv_name absent, only iv_file is named in the error.
      id = R.id.bt_right;
      // The generic lookup is assigned to a Button, so a view of another class with this id ends
      // in a ClassCastException rather than the missing-view error.
      Button btRight = ViewBindings.findChildViewById(rootView, id);
      if (btRight == null) {
        break missingId;
      }

      id = R.id.iv_file;
      ImageView ivFile = ViewBindings.findChildViewById(rootView, id);
      if (ivFile == null) {
        break missingId;
      }

      id = R.id.iv_more;
      ImageView ivMore = ViewBindings.findChildViewById(rootView, id);
      if (ivMore == null) {
        break missingId;
      }

      id = R.id.rl_root;
      LinearLayout rlRoot = ViewBindings.findChildViewById(rootView, id);
      if (rlRoot == null) {
        break missingId;
      }

      id = R.id.swipeMenuLayout;
      SwipeMenuLayout swipeMenuLayout = ViewBindings.findChildViewById(rootView, id);
      if (swipeMenuLayout == null) {
        break missingId;
      }

      id = R.id.tv_file_count;
      TextView tvFileCount = ViewBindings.findChildViewById(rootView, id);
      if (tvFileCount == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_test_type;
      TextView tvTestType = ViewBindings.findChildViewById(rootView, id);
      if (tvTestType == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_type;
      TextView tvType = ViewBindings.findChildViewById(rootView, id);
      if (tvType == null) {
        break missingId;
      }

      // The root given to bind must be a CardView, or this cast throws ClassCastException even
      // though every child was found.
      return new ActivityStudyTaskItemNewBinding((CardView) rootView, btRight, ivFile, ivMore,
          rlRoot, swipeMenuLayout, tvFileCount, tvName, tvTestType, tvTime, tvTitle, tvType);
    }
    // Reached only through a break; getResourceName resolves the id that failed to its
    // package:type/entry name, and throws Resources.NotFoundException for an id it cannot resolve.
    String missingId = rootView.getResources().getResourceName(id);
    // Unchecked, so bind and both inflate methods declare nothing and the failure shows at binding
    // time rather than at a later field access.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
