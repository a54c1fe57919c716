/*
 * Gives callers direct fields for the fourteen child views of the item_select_customer_right
 * layout: a checkbox, seven image views, a FrameLayout and five text views, all under a
 * LinearLayout root. Both inflate overloads end in bind. bind looks up every child by id in a
 * fixed order and calls the private constructor only when all of them are present. The inflater
 * never attaches the view itself; when attachment is asked for, it is a separate addView call.
 */
package com.telredex.linker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telredex.linker.R;

/**
 * A view binding class for the layout {@code item_select_customer_right.xml}.
 */
public final class ItemSelectCustomerRightBinding implements ViewBinding {
  /**
   * The top-level row; getRoot returns this same object, which bind gets by casting the view it
   * was given.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CheckBox cb;

  @NonNull
  public final ImageView iv1;

  @NonNull
  public final ImageView iv2;

  @NonNull
  public final ImageView iv3;

  @NonNull
  public final ImageView iv4;

  @NonNull
  public final ImageView iv5;

  @NonNull
  public final ImageView ivCertified;

  @NonNull
  public final ImageView ivHead;

  @NonNull
  public final FrameLayout llItem;

  @NonNull
  public final TextView tvGroup;

  @NonNull
  public final TextView tvHead;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvTodayVisited;

  @NonNull
  public final TextView tvVisitTime;

  /**
   * Private, so instances come only from bind, and bind passes its arguments here only after every
   * lookup has succeeded.
   */
  private ItemSelectCustomerRightBinding(@NonNull LinearLayout rootView, @NonNull CheckBox cb,
      @NonNull ImageView iv1, @NonNull ImageView iv2, @NonNull ImageView iv3,
      @NonNull ImageView iv4, @NonNull ImageView iv5, @NonNull ImageView ivCertified,
      @NonNull ImageView ivHead, @NonNull FrameLayout llItem, @NonNull TextView tvGroup,
      @NonNull TextView tvHead, @NonNull TextView tvName, @NonNull TextView tvTodayVisited,
      @NonNull TextView tvVisitTime) {
    this.rootView = rootView;
    this.cb = cb;
    this.iv1 = iv1;
    this.iv2 = iv2;
    this.iv3 = iv3;
    this.iv4 = iv4;
    this.iv5 = iv5;
    this.ivCertified = ivCertified;
    this.ivHead = ivHead;
    this.llItem = llItem;
    this.tvGroup = tvGroup;
    this.tvHead = tvHead;
    this.tvName = tvName;
    this.tvTodayVisited = tvTodayVisited;
    this.tvVisitTime = tvVisitTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Uses no parent and no attachment, so the caller must add getRoot() to a container itself.
   */
  @NonNull
  public static ItemSelectCustomerRightBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A true attachToParent with a null parent fails at parent.addView with a NullPointerException,
   * so attaching needs a real parent.
   */
  @NonNull
  public static ItemSelectCustomerRightBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is still passed so the inflater can build layout params for the root; passing
    // false keeps inflate returning the row rather than the parent.
    View root = inflater.inflate(R.layout.item_select_customer_right, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Wraps a view that is already inflated, so it can be reused without inflating again; it throws
   * instead of returning a partly filled binding.
   */
  @NonNull
  public static ItemSelectCustomerRightBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each failed lookup breaks out of this block with id still holding the id of the missing
    // view, which the code after the block turns into its name.
    missingId: {
      id = R.id.cb;
      CheckBox cb = ViewBindings.findChildViewById(rootView, id);
      if (cb == null) {
        break missingId;
      }

      // For example, if cb, iv_1 and iv_2 are found but iv_3 is not, id is R.id.iv_3 at the break
      // and iv_4 onwards are never searched.
      id = R.id.iv_1;
      ImageView iv1 = ViewBindings.findChildViewById(rootView, id);
      if (iv1 == null) {
        break missingId;
      }

      id = R.id.iv_2;
      ImageView iv2 = ViewBindings.findChildViewById(rootView, id);
      if (iv2 == null) {
        break missingId;
      }

      id = R.id.iv_3;
      ImageView iv3 = ViewBindings.findChildViewById(rootView, id);
      if (iv3 == null) {
        break missingId;
      }

      id = R.id.iv_4;
      ImageView iv4 = ViewBindings.findChildViewById(rootView, id);
      if (iv4 == null) {
        break missingId;
      }

      id = R.id.iv_5;
      ImageView iv5 = ViewBindings.findChildViewById(rootView, id);
      if (iv5 == null) {
        break missingId;
      }

      id = R.id.iv_certified;
      ImageView ivCertified = ViewBindings.findChildViewById(rootView, id);
      if (ivCertified == null) {
        break missingId;
      }

      id = R.id.iv_head;
      ImageView ivHead = ViewBindings.findChildViewById(rootView, id);
      if (ivHead == null) {
        break missingId;
      }

      id = R.id.ll_item;
      FrameLayout llItem = ViewBindings.findChildViewById(rootView, id);
      if (llItem == null) {
        break missingId;
      }

      id = R.id.tv_group;
      TextView tvGroup = ViewBindings.findChildViewById(rootView, id);
      if (tvGroup == null) {
        break missingId;
      }

      id = R.id.tv_head;
      TextView tvHead = ViewBindings.findChildViewById(rootView, id);
      if (tvHead == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_today_visited;
      TextView tvTodayVisited = ViewBindings.findChildViewById(rootView, id);
      if (tvTodayVisited == null) {
        break missingId;
      }

      id = R.id.tv_visit_time;
      TextView tvVisitTime = ViewBindings.findChildViewById(rootView, id);
      if (tvVisitTime == null) {
        break missingId;
      }

      // The cast to LinearLayout comes last, so a root of another type passes every lookup and
      // then fails here with a ClassCastException.
      return new ItemSelectCustomerRightBinding((LinearLayout) rootView, cb, iv1, iv2, iv3, iv4,
          iv5, ivCertified, ivHead, llItem, tvGroup, tvHead, tvName, tvTodayVisited, tvVisitTime);
    }
    // Turns the numeric id into its full name for the message, e.g. com.telredex.linker:id/cb when
    // the first lookup fails. Only the first missing view is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
