/*
 * Exposes the seventeen child views of the item_home_task_team layout, whose root is a CardView:
 * two Buttons, two ImageViews, a LinearLayout, a plain View, a SwipeMenuLayout, nine TextViews and
 * a FrameLayout container. Callers obtain an instance through inflate, which builds the tree and
 * hands its root to bind, or through bind on an existing tree. bind resolves each child by ID in a
 * set order, casts the root and fills the final fields of one new instance; it never returns a
 * partly bound object, since one missing child ends it with a NullPointerException naming that ID.
 */
package com.telredex.linker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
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

public final class ItemHomeTaskTeamBinding implements ViewBinding {
  /**
   * Returned by getRoot; it is the whole card a caller adds to its parent.
   */
  @NonNull
  private final CardView rootView;

  /**
   * This binding carries btLight and btShade where ItemHomeTaskBinding has btDel, and adds
   * tvProductOrCustomer; the other fields match that class by name and type.
   */
  @NonNull
  public final Button btLight;

  @NonNull
  public final Button btShade;

  @NonNull
  public final ImageView ivAddress;

  @NonNull
  public final ImageView ivStatus;

  @NonNull
  public final LinearLayout llZhengTime;

  @NonNull
  public final View shuXian;

  /**
   * Uses the app's SwipeMenuLayout class, so the view under this ID must be that class or a
   * subclass, or assignment in bind throws ClassCastException.
   */
  @NonNull
  public final SwipeMenuLayout swipeMenuLayout;

  @NonNull
  public final TextView tvHour;

  @NonNull
  public final TextView tvMinute;

  @NonNull
  public final TextView tvObj;

  @NonNull
  public final TextView tvOpera;

  @NonNull
  public final TextView tvOrgName;

  @NonNull
  public final TextView tvProductOrCustomer;

  @NonNull
  public final TextView tvSuifang;

  @NonNull
  public final TextView tvSwfwStatus;

  @NonNull
  public final TextView tvTaskTime;

  @NonNull
  public final FrameLayout viewContainer;

  /**
   * Private so that every instance has all seventeen views; only bind calls it.
   */
  private ItemHomeTaskTeamBinding(@NonNull CardView rootView, @NonNull Button btLight,
      @NonNull Button btShade, @NonNull ImageView ivAddress, @NonNull ImageView ivStatus,
      @NonNull LinearLayout llZhengTime, @NonNull View shuXian,
      @NonNull SwipeMenuLayout swipeMenuLayout, @NonNull TextView tvHour,
      @NonNull TextView tvMinute, @NonNull TextView tvObj, @NonNull TextView tvOpera,
      @NonNull TextView tvOrgName, @NonNull TextView tvProductOrCustomer,
      @NonNull TextView tvSuifang, @NonNull TextView tvSwfwStatus, @NonNull TextView tvTaskTime,
      @NonNull FrameLayout viewContainer) {
    this.rootView = rootView;
    this.btLight = btLight;
    this.btShade = btShade;
    this.ivAddress = ivAddress;
    this.ivStatus = ivStatus;
    this.llZhengTime = llZhengTime;
    this.shuXian = shuXian;
    this.swipeMenuLayout = swipeMenuLayout;
    this.tvHour = tvHour;
    this.tvMinute = tvMinute;
    this.tvObj = tvObj;
    this.tvOpera = tvOpera;
    this.tvOrgName = tvOrgName;
    this.tvProductOrCustomer = tvProductOrCustomer;
    this.tvSuifang = tvSuifang;
    this.tvSwfwStatus = tvSwfwStatus;
    this.tvTaskTime = tvTaskTime;
    this.viewContainer = viewContainer;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHomeTaskTeamBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHomeTaskTeamBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater produce layout params that suit it, while false leaves
    // attaching to the next step.
    View root = inflater.inflate(R.layout.item_home_task_team, parent, false);
    // attachToParent true with a null parent throws NullPointerException from addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHomeTaskTeamBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      // The sequence fixes which ID a failure names: with both bt_shade and tv_task_time missing,
      // the check for bt_shade runs first, so the message names bt_shade.
      id = R.id.bt_light;
      Button btLight = ViewBindings.findChildViewById(rootView, id);
      if (btLight == null) {
        break missingId;
      }

      id = R.id.bt_shade;
      Button btShade = ViewBindings.findChildViewById(rootView, id);
      if (btShade == null) {
        break missingId;
      }

      id = R.id.iv_address;
      ImageView ivAddress = ViewBindings.findChildViewById(rootView, id);
      if (ivAddress == null) {
        break missingId;
      }

      id = R.id.iv_status;
      ImageView ivStatus = ViewBindings.findChildViewById(rootView, id);
      if (ivStatus == null) {
        break missingId;
      }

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

      id = R.id.swipeMenuLayout;
      SwipeMenuLayout swipeMenuLayout = ViewBindings.findChildViewById(rootView, id);
      if (swipeMenuLayout == null) {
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

      id = R.id.tv_opera;
      TextView tvOpera = ViewBindings.findChildViewById(rootView, id);
      if (tvOpera == null) {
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

      id = R.id.tv_suifang;
      TextView tvSuifang = ViewBindings.findChildViewById(rootView, id);
      if (tvSuifang == null) {
        break missingId;
      }

      id = R.id.tv_swfw_status;
      TextView tvSwfwStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvSwfwStatus == null) {
        break missingId;
      }

      id = R.id.tv_task_time;
      TextView tvTaskTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTaskTime == null) {
        break missingId;
      }

      // Looked up like the others, unlike the root, which is taken by cast below.
      id = R.id.view_container;
      FrameLayout viewContainer = ViewBindings.findChildViewById(rootView, id);
      if (viewContainer == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a CardView; otherwise ClassCastException is
      // thrown after all lookups succeed.
      return new ItemHomeTaskTeamBinding((CardView) rootView, btLight, btShade, ivAddress, ivStatus,
          llZhengTime, shuXian, swipeMenuLayout, tvHour, tvMinute, tvObj, tvOpera, tvOrgName,
          tvProductOrCustomer, tvSuifang, tvSwfwStatus, tvTaskTime, viewContainer);
    }
    // id holds the ID from the failed check; getResourceName turns it into a package:id/entry name
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
