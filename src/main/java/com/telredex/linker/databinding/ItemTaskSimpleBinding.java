/*
 * Binds the item_task_simple layout, whose root is a CardView rather than a LinearLayout, holding
 * a LinearLayout, a plain View and six text views. inflate creates the tree and passes its root to
 * bind, which resolves all eight children in a fixed order and throws on the first that is
 * missing. Only then does the private constructor store them, so every field is set. getRoot
 * returns the CardView, so callers get that type without a cast.
 */
package com.telredex.linker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telredex.linker.R;

public final class ItemTaskSimpleBinding implements ViewBinding {
  /**
   * Typed as CardView, so getRoot and the cast in bind both depend on the layout keeping a
   * CardView root.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final LinearLayout llZhengTime;

  /**
   * Held as a plain View, so only View methods are available without a cast.
   */
  @NonNull
  public final View shuXian;

  @NonNull
  public final TextView tvHour;

  @NonNull
  public final TextView tvMinute;

  @NonNull
  public final TextView tvObj;

  @NonNull
  public final TextView tvOrgName;

  @NonNull
  public final TextView tvProductOrCustomer;

  @NonNull
  public final TextView tvTaskTime;

  private ItemTaskSimpleBinding(@NonNull CardView rootView, @NonNull LinearLayout llZhengTime,
      @NonNull View shuXian, @NonNull TextView tvHour, @NonNull TextView tvMinute,
      @NonNull TextView tvObj, @NonNull TextView tvOrgName, @NonNull TextView tvProductOrCustomer,
      @NonNull TextView tvTaskTime) {
    this.rootView = rootView;
    this.llZhengTime = llZhengTime;
    this.shuXian = shuXian;
    this.tvHour = tvHour;
    this.tvMinute = tvMinute;
    this.tvObj = tvObj;
    this.tvOrgName = tvOrgName;
    this.tvProductOrCustomer = tvProductOrCustomer;
    this.tvTaskTime = tvTaskTime;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTaskSimpleBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so the card gets no container layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTaskSimpleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from attaching, so bind receives the card itself; a true
    // attachToParent adds it afterwards and then requires a non-null parent.
    View root = inflater.inflate(R.layout.item_task_simple, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTaskSimpleBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // Because id is set before each search, a break leaves it naming the first missing view; if
    // tv_hour and tv_task_time are both gone, the message names tv_hour.
    missingId: {
      id = R.id.ll_zheng_time;
      LinearLayout llZhengTime = ViewBindings.findChildViewById(rootView, id);
      if (llZhengTime == null) {
        break missingId;
      }

      id = R.id.shu_xian;
      View shuXian = ViewBindings.findChildViewById(rootView, id);
      if (shuXian == null) {
        break missingId;
      }

      id = R.id.tv_hour;
      TextView tvHour = ViewBindings.findChildViewById(rootView, id);
      if (tvHour == null) {
        break missingId;
      }

      id = R.id.tv_minute;
      TextView tvMinute = ViewBindings.findChildViewById(rootView, id);
      if (tvMinute == null) {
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

      id = R.id.tv_product_or_customer;
      TextView tvProductOrCustomer = ViewBindings.findChildViewById(rootView, id);
      if (tvProductOrCustomer == null) {
        break missingId;
      }

      id = R.id.tv_task_time;
      TextView tvTaskTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTaskTime == null) {
        break missingId;
      }

      // A root of any type other than CardView makes this cast throw ClassCastException.
      return new ItemTaskSimpleBinding((CardView) rootView, llZhengTime, shuXian, tvHour, tvMinute,
          tvObj, tvOrgName, tvProductOrCustomer, tvTaskTime);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
