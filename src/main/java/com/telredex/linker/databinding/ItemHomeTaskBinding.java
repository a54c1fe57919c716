/*
 * Gives typed access to the fifteen child views of the item_home_task layout, whose root is a
 * CardView: a Button, two ImageViews, a LinearLayout, a plain View, a SwipeMenuLayout, eight
 * TextViews and a FrameLayout container. inflate builds the tree and forwards its root to bind;
 * bind resolves each child by ID in a fixed order, casts the root and stores everything in final
 * fields of a new instance. Callers read the public fields directly and use getRoot to place the
 * card in a parent. Binding is all or nothing: one absent child ends it with a
 * NullPointerException and no instance.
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

public final class ItemHomeTaskBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final Button btDel;

  @NonNull
  public final ImageView ivAddress;

  @NonNull
  public final ImageView ivStatus;

  @NonNull
  public final LinearLayout llZhengTime;

  @NonNull
  public final View shuXian;

  /**
   * Typed as the app's own SwipeMenuLayout, so a layout that puts a different view class under
   * this ID fails with ClassCastException when bind assigns it.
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
  public final TextView tvSuifang;

  @NonNull
  public final TextView tvSwfwStatus;

  @NonNull
  public final TextView tvTaskTime;

  /**
   * Unlike the root, this container is a separate FrameLayout found below the root by ID.
   */
  @NonNull
  public final FrameLayout viewContainer;

  /**
   * Private, so instances come only from bind, after every view has been found.
   */
  private ItemHomeTaskBinding(@NonNull CardView rootView, @NonNull Button btDel,
      @NonNull ImageView ivAddress, @NonNull ImageView ivStatus, @NonNull LinearLayout llZhengTime,
      @NonNull View shuXian, @NonNull SwipeMenuLayout swipeMenuLayout, @NonNull TextView tvHour,
      @NonNull TextView tvMinute, @NonNull TextView tvObj, @NonNull TextView tvOpera,
      @NonNull TextView tvOrgName, @NonNull TextView tvSuifang, @NonNull TextView tvSwfwStatus,
      @NonNull TextView tvTaskTime, @NonNull FrameLayout viewContainer) {
    this.rootView = rootView;
    this.btDel = btDel;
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
  public static ItemHomeTaskBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHomeTaskBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching gives the root layout params suited to that
    // parent while leaving it free; attachment, if asked for, follows.
    View root = inflater.inflate(R.layout.item_home_task, parent, false);
    // With attachToParent true, parent must be non-null, otherwise addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHomeTaskBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      // The order below decides which ID is reported when several are absent: if both tv_hour and
      // tv_obj are gone, the message names tv_hour because its check comes first.
      id = R.id.bt_del;
      Button btDel = ViewBindings.findChildViewById(rootView, id);
      if (btDel == null) {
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

      id = R.id.view_container;
      FrameLayout viewContainer = ViewBindings.findChildViewById(rootView, id);
      if (viewContainer == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a CardView; any other root type throws
      // ClassCastException here.
      return new ItemHomeTaskBinding((CardView) rootView, btDel, ivAddress, ivStatus, llZhengTime,
          shuXian, swipeMenuLayout, tvHour, tvMinute, tvObj, tvOpera, tvOrgName, tvSuifang,
          tvSwfwStatus, tvTaskTime, viewContainer);
    }
    // getResourceName turns the last tried ID into a name of the form package:id/entry for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
