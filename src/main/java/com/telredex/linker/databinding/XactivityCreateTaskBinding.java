/*
 * Finds every required child view of the xactivity_create_task layout by resource id, keeps each
 * one in a public final field and exposes the top RelativeLayout as the root. Control runs from
 * inflate(inflater) to the three-argument inflate, then to bind, then to the private constructor;
 * bind can also be called directly on a tree that is already inflated. Binding is all or nothing:
 * bind either returns an object in which every field refers to a found view, or throws
 * NullPointerException naming the first absent id. Fields are assigned once, so a binding stays
 * tied to the single view tree it was built from.
 */
package com.telredex.linker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.suke.widget.SwitchButton;
import com.telredex.linker.R;

/**
 * Holds typed references to views inside one inflated tree, so callers read fields instead of
 * repeating id lookups and casts. The fields point at the tree's own views, so changing a field's
 * view changes what is on screen.
 */
public final class XactivityCreateTaskBinding implements ViewBinding {
  /**
   * Private and typed RelativeLayout because bind casts the view it is given to that type; it is
   * reachable only through getRoot.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final EditText etTaskDescrible;

  @NonNull
  public final ImageView ivAddress;

  @NonNull
  public final ImageView ivData;

  @NonNull
  public final ImageView ivFollow;

  @NonNull
  public final ImageView ivProduct;

  @NonNull
  public final ImageView ivXzry;

  @NonNull
  public final ImageView ivXzzd;

  @NonNull
  public final LinearLayout llEndTime;

  @NonNull
  public final LinearLayout llFull;

  @NonNull
  public final LinearLayout llLastProduct;

  @NonNull
  public final LinearLayout llMiaoshu;

  @NonNull
  public final LinearLayout llSelectTime;

  @NonNull
  public final LinearLayout llStartTime;

  @NonNull
  public final LinearLayout llType;

  @NonNull
  public final RelativeLayout rlData;

  @NonNull
  public final RelativeLayout rlRenyuan;

  @NonNull
  public final RelativeLayout rlReserve;

  @NonNull
  public final RelativeLayout rlSelectDevice;

  @NonNull
  public final RelativeLayout rlSelectFollowuser;

  @NonNull
  public final RelativeLayout rlSelectProduct;

  @NonNull
  public final RelativeLayout rlSwitch;

  @NonNull
  public final RelativeLayout rlVisitlist;

  /**
   * Declared as RecyclerView even though the prefix matches the RelativeLayout fields above; go by
   * the declared type when calling methods on it.
   */
  @NonNull
  public final RecyclerView rlVisittype;

  @NonNull
  public final RecyclerView rvBottom;

  @NonNull
  public final RecyclerView rvDevicetype;

  @NonNull
  public final RecyclerView rvProduct;

  /**
   * Both switch fields use SwitchButton from the imported com.suke.widget package, so its own API
   * applies rather than the platform Switch API.
   */
  @NonNull
  public final SwitchButton switchButton;

  @NonNull
  public final SwitchButton switchReserve;

  @NonNull
  public final TextView tvAllDay;

  @NonNull
  public final TextView tvDeviceType;

  @NonNull
  public final TextView tvEndTimeDay;

  @NonNull
  public final TextView tvEndTimeHour;

  @NonNull
  public final TextView tvFile;

  @NonNull
  public final TextView tvFollowUsrName;

  @NonNull
  public final TextView tvFullEndtime;

  @NonNull
  public final TextView tvFullStartime;

  @NonNull
  public final TextView tvProduct;

  @NonNull
  public final TextView tvReserve;

  @NonNull
  public final TextView tvSelectMenber;

  @NonNull
  public final TextView tvStart;

  @NonNull
  public final TextView tvStartTimeDay;

  @NonNull
  public final TextView tvStartTimeHour;

  @NonNull
  public final TextView tvSustomerName;

  @NonNull
  public final TextView tvVisitName;

  /**
   * Differs from tvVisittype below only in letter case; the two are bound to the separate ids
   * tv_visit_type and tv_visittype, so they are easy to swap by mistake.
   */
  @NonNull
  public final TextView tvVisitType;

  @NonNull
  public final TextView tvVisittype;

  /**
   * Typed plain View, like the four View fields after it, so only View methods are available
   * without a further cast.
   */
  @NonNull
  public final View vData;

  @NonNull
  public final View view1;

  @NonNull
  public final View viewReserve;

  @NonNull
  public final View viewSelectFollowuser;

  @NonNull
  public final View viewSwitch;

  /**
   * Private, so bind is the only way to get an instance and every instance has passed bind's null
   * checks. The parameter order must match the call at the end of bind, so adding a view means
   * changing the field, parameter, assignment, lookup and call together.
   */
  private XactivityCreateTaskBinding(@NonNull RelativeLayout rootView,
      @NonNull EditText etTaskDescrible, @NonNull ImageView ivAddress, @NonNull ImageView ivData,
      @NonNull ImageView ivFollow, @NonNull ImageView ivProduct, @NonNull ImageView ivXzry,
      @NonNull ImageView ivXzzd, @NonNull LinearLayout llEndTime, @NonNull LinearLayout llFull,
      @NonNull LinearLayout llLastProduct, @NonNull LinearLayout llMiaoshu,
      @NonNull LinearLayout llSelectTime, @NonNull LinearLayout llStartTime,
      @NonNull LinearLayout llType, @NonNull RelativeLayout rlData,
      @NonNull RelativeLayout rlRenyuan, @NonNull RelativeLayout rlReserve,
      @NonNull RelativeLayout rlSelectDevice, @NonNull RelativeLayout rlSelectFollowuser,
      @NonNull RelativeLayout rlSelectProduct, @NonNull RelativeLayout rlSwitch,
      @NonNull RelativeLayout rlVisitlist, @NonNull RecyclerView rlVisittype,
      @NonNull RecyclerView rvBottom, @NonNull RecyclerView rvDevicetype,
      @NonNull RecyclerView rvProduct, @NonNull SwitchButton switchButton,
      @NonNull SwitchButton switchReserve, @NonNull TextView tvAllDay,
      @NonNull TextView tvDeviceType, @NonNull TextView tvEndTimeDay,
      @NonNull TextView tvEndTimeHour, @NonNull TextView tvFile,
      @NonNull TextView tvFollowUsrName, @NonNull TextView tvFullEndtime,
      @NonNull TextView tvFullStartime, @NonNull TextView tvProduct, @NonNull TextView tvReserve,
      @NonNull TextView tvSelectMenber, @NonNull TextView tvStart,
      @NonNull TextView tvStartTimeDay, @NonNull TextView tvStartTimeHour,
      @NonNull TextView tvSustomerName, @NonNull TextView tvVisitName,
      @NonNull TextView tvVisitType, @NonNull TextView tvVisittype, @NonNull View vData,
      @NonNull View view1, @NonNull View viewReserve, @NonNull View viewSelectFollowuser,
      @NonNull View viewSwitch) {
    this.rootView = rootView;
    this.etTaskDescrible = etTaskDescrible;
    this.ivAddress = ivAddress;
    this.ivData = ivData;
    this.ivFollow = ivFollow;
    this.ivProduct = ivProduct;
    this.ivXzry = ivXzry;
    this.ivXzzd = ivXzzd;
    this.llEndTime = llEndTime;
    this.llFull = llFull;
    this.llLastProduct = llLastProduct;
    this.llMiaoshu = llMiaoshu;
    this.llSelectTime = llSelectTime;
    this.llStartTime = llStartTime;
    this.llType = llType;
    this.rlData = rlData;
    this.rlRenyuan = rlRenyuan;
    this.rlReserve = rlReserve;
    this.rlSelectDevice = rlSelectDevice;
    this.rlSelectFollowuser = rlSelectFollowuser;
    this.rlSelectProduct = rlSelectProduct;
    this.rlSwitch = rlSwitch;
    this.rlVisitlist = rlVisitlist;
    this.rlVisittype = rlVisittype;
    this.rvBottom = rvBottom;
    this.rvDevicetype = rvDevicetype;
    this.rvProduct = rvProduct;
    this.switchButton = switchButton;
    this.switchReserve = switchReserve;
    this.tvAllDay = tvAllDay;
    this.tvDeviceType = tvDeviceType;
    this.tvEndTimeDay = tvEndTimeDay;
    this.tvEndTimeHour = tvEndTimeHour;
    this.tvFile = tvFile;
    this.tvFollowUsrName = tvFollowUsrName;
    this.tvFullEndtime = tvFullEndtime;
    this.tvFullStartime = tvFullStartime;
    this.tvProduct = tvProduct;
    this.tvReserve = tvReserve;
    this.tvSelectMenber = tvSelectMenber;
    this.tvStart = tvStart;
    this.tvStartTimeDay = tvStartTimeDay;
    this.tvStartTimeHour = tvStartTimeHour;
    this.tvSustomerName = tvSustomerName;
    this.tvVisitName = tvVisitName;
    this.tvVisitType = tvVisitType;
    this.tvVisittype = tvVisittype;
    this.vData = vData;
    this.view1 = view1;
    this.viewReserve = viewReserve;
    this.viewSelectFollowuser = viewSelectFollowuser;
    this.viewSwitch = viewSwitch;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static XactivityCreateTaskBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static XactivityCreateTaskBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here because inflating with true returns the parent instead of
    // the inflated root, and bind needs the layout's own RelativeLayout. Attaching, when asked
    // for, is done by hand below.
    View root = inflater.inflate(R.layout.xactivity_create_task, parent, false);
    if (attachToParent) {
      // Runs before bind, but the order has no effect on the lookups because bind searches from
      // root, not from parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static XactivityCreateTaskBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id, which names it in the error below.
    int id;
    // Leaving the labeled block by break means a view was missing, with id still holding its id.
    // The only normal way out of the block is the return at its end, so falling through to the
    // error code always follows a break.
    missingId: {
      // id is assigned before each lookup so that, on a break, it already holds the id being
      // looked for.
      id = R.id.et_task_describle;
      // findChildViewById has a generic return type inferred from the local variable. If a view
      // with this id exists but is not an EditText, the assignment throws ClassCastException
      // rather than reaching the missing-view error.
      EditText etTaskDescrible = ViewBindings.findChildViewById(rootView, id);
      if (etTaskDescrible == null) {
        break missingId;
      }

      // Each lookup from here on repeats the same three steps: set id, search under rootView,
      // break on null. A view that is found is kept only in a local until the constructor call.
      id = R.id.iv_address;
      ImageView ivAddress = ViewBindings.findChildViewById(rootView, id);
      if (ivAddress == null) {
        break missingId;
      }

      id = R.id.iv_data;
      ImageView ivData = ViewBindings.findChildViewById(rootView, id);
      if (ivData == null) {
        break missingId;
      }

      id = R.id.iv_follow;
      ImageView ivFollow = ViewBindings.findChildViewById(rootView, id);
      if (ivFollow == null) {
        break missingId;
      }

      id = R.id.iv_product;
      ImageView ivProduct = ViewBindings.findChildViewById(rootView, id);
      if (ivProduct == null) {
        break missingId;
      }

      id = R.id.iv_xzry;
      ImageView ivXzry = ViewBindings.findChildViewById(rootView, id);
      if (ivXzry == null) {
        break missingId;
      }

      id = R.id.iv_xzzd;
      ImageView ivXzzd = ViewBindings.findChildViewById(rootView, id);
      if (ivXzzd == null) {
        break missingId;
      }

      id = R.id.ll_end_time;
      LinearLayout llEndTime = ViewBindings.findChildViewById(rootView, id);
      if (llEndTime == null) {
        break missingId;
      }

      id = R.id.ll_full;
      LinearLayout llFull = ViewBindings.findChildViewById(rootView, id);
      if (llFull == null) {
        break missingId;
      }

      id = R.id.ll_last_product;
      LinearLayout llLastProduct = ViewBindings.findChildViewById(rootView, id);
      if (llLastProduct == null) {
        break missingId;
      }

      id = R.id.ll_miaoshu;
      LinearLayout llMiaoshu = ViewBindings.findChildViewById(rootView, id);
      if (llMiaoshu == null) {
        break missingId;
      }

      id = R.id.ll_select_time;
      LinearLayout llSelectTime = ViewBindings.findChildViewById(rootView, id);
      if (llSelectTime == null) {
        break missingId;
      }

      id = R.id.ll_start_time;
      LinearLayout llStartTime = ViewBindings.findChildViewById(rootView, id);
      if (llStartTime == null) {
        break missingId;
      }

      id = R.id.ll_type;
      LinearLayout llType = ViewBindings.findChildViewById(rootView, id);
      if (llType == null) {
        break missingId;
      }

      // RelativeLayout lookups would fail with ClassCastException if the layout put some other
      // ViewGroup under one of these ids.
      id = R.id.rl_data;
      RelativeLayout rlData = ViewBindings.findChildViewById(rootView, id);
      if (rlData == null) {
        break missingId;
      }

      id = R.id.rl_renyuan;
      RelativeLayout rlRenyuan = ViewBindings.findChildViewById(rootView, id);
      if (rlRenyuan == null) {
        break missingId;
      }

      id = R.id.rl_reserve;
      RelativeLayout rlReserve = ViewBindings.findChildViewById(rootView, id);
      if (rlReserve == null) {
        break missingId;
      }

      id = R.id.rl_select_device;
      RelativeLayout rlSelectDevice = ViewBindings.findChildViewById(rootView, id);
      if (rlSelectDevice == null) {
        break missingId;
      }

      id = R.id.rl_select_followuser;
      RelativeLayout rlSelectFollowuser = ViewBindings.findChildViewById(rootView, id);
      if (rlSelectFollowuser == null) {
        break missingId;
      }

      id = R.id.rl_select_product;
      RelativeLayout rlSelectProduct = ViewBindings.findChildViewById(rootView, id);
      if (rlSelectProduct == null) {
        break missingId;
      }

      id = R.id.rl_switch;
      RelativeLayout rlSwitch = ViewBindings.findChildViewById(rootView, id);
      if (rlSwitch == null) {
        break missingId;
      }

      id = R.id.rl_visitlist;
      RelativeLayout rlVisitlist = ViewBindings.findChildViewById(rootView, id);
      if (rlVisitlist == null) {
        break missingId;
      }

      // Assigned to a RecyclerView local despite the rl prefix, so the view under rl_visittype
      // must be a RecyclerView.
      id = R.id.rl_visittype;
      RecyclerView rlVisittype = ViewBindings.findChildViewById(rootView, id);
      if (rlVisittype == null) {
        break missingId;
      }

      id = R.id.rv_bottom;
      RecyclerView rvBottom = ViewBindings.findChildViewById(rootView, id);
      if (rvBottom == null) {
        break missingId;
      }

      id = R.id.rv_devicetype;
      RecyclerView rvDevicetype = ViewBindings.findChildViewById(rootView, id);
      if (rvDevicetype == null) {
        break missingId;
      }

      id = R.id.rv_product;
      RecyclerView rvProduct = ViewBindings.findChildViewById(rootView, id);
      if (rvProduct == null) {
        break missingId;
      }

      // A view under switch_button or switch_reserve that is not a SwitchButton fails on the cast,
      // not on the null check.
      id = R.id.switch_button;
      SwitchButton switchButton = ViewBindings.findChildViewById(rootView, id);
      if (switchButton == null) {
        break missingId;
      }

      id = R.id.switch_reserve;
      SwitchButton switchReserve = ViewBindings.findChildViewById(rootView, id);
      if (switchReserve == null) {
        break missingId;
      }

      id = R.id.tv_all_day;
      TextView tvAllDay = ViewBindings.findChildViewById(rootView, id);
      if (tvAllDay == null) {
        break missingId;
      }

      id = R.id.tv_device_type;
      TextView tvDeviceType = ViewBindings.findChildViewById(rootView, id);
      if (tvDeviceType == null) {
        break missingId;
      }

      id = R.id.tv_end_time_day;
      TextView tvEndTimeDay = ViewBindings.findChildViewById(rootView, id);
      if (tvEndTimeDay == null) {
        break missingId;
      }

      id = R.id.tv_end_time_hour;
      TextView tvEndTimeHour = ViewBindings.findChildViewById(rootView, id);
      if (tvEndTimeHour == null) {
        break missingId;
      }

      id = R.id.tv_file;
      TextView tvFile = ViewBindings.findChildViewById(rootView, id);
      if (tvFile == null) {
        break missingId;
      }

      id = R.id.tv_follow_usr_name;
      TextView tvFollowUsrName = ViewBindings.findChildViewById(rootView, id);
      if (tvFollowUsrName == null) {
        break missingId;
      }

      id = R.id.tv_full_endtime;
      TextView tvFullEndtime = ViewBindings.findChildViewById(rootView, id);
      if (tvFullEndtime == null) {
        break missingId;
      }

      id = R.id.tv_full_startime;
      TextView tvFullStartime = ViewBindings.findChildViewById(rootView, id);
      if (tvFullStartime == null) {
        break missingId;
      }

      id = R.id.tv_product;
      TextView tvProduct = ViewBindings.findChildViewById(rootView, id);
      if (tvProduct == null) {
        break missingId;
      }

      id = R.id.tv_reserve;
      TextView tvReserve = ViewBindings.findChildViewById(rootView, id);
      if (tvReserve == null) {
        break missingId;
      }

      id = R.id.tv_select_menber;
      TextView tvSelectMenber = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectMenber == null) {
        break missingId;
      }

      id = R.id.tv_start;
      TextView tvStart = ViewBindings.findChildViewById(rootView, id);
      if (tvStart == null) {
        break missingId;
      }

      id = R.id.tv_start_time_day;
      TextView tvStartTimeDay = ViewBindings.findChildViewById(rootView, id);
      if (tvStartTimeDay == null) {
        break missingId;
      }

      id = R.id.tv_start_time_hour;
      TextView tvStartTimeHour = ViewBindings.findChildViewById(rootView, id);
      if (tvStartTimeHour == null) {
        break missingId;
      }

      id = R.id.tv_sustomer_name;
      TextView tvSustomerName = ViewBindings.findChildViewById(rootView, id);
      if (tvSustomerName == null) {
        break missingId;
      }

      id = R.id.tv_visit_name;
      TextView tvVisitName = ViewBindings.findChildViewById(rootView, id);
      if (tvVisitName == null) {
        break missingId;
      }

      // These two lookups use ids that differ only in underscores and case; both must be present
      // for bind to succeed.
      id = R.id.tv_visit_type;
      TextView tvVisitType = ViewBindings.findChildViewById(rootView, id);
      if (tvVisitType == null) {
        break missingId;
      }

      id = R.id.tv_visittype;
      TextView tvVisittype = ViewBindings.findChildViewById(rootView, id);
      if (tvVisittype == null) {
        break missingId;
      }

      // Plain View locals accept a view of any type under these ids, so these final five checks
      // can fail only when the id is absent.
      id = R.id.v_data;
      View vData = ViewBindings.findChildViewById(rootView, id);
      if (vData == null) {
        break missingId;
      }

      id = R.id.view_1;
      View view1 = ViewBindings.findChildViewById(rootView, id);
      if (view1 == null) {
        break missingId;
      }

      id = R.id.view_reserve;
      View viewReserve = ViewBindings.findChildViewById(rootView, id);
      if (viewReserve == null) {
        break missingId;
      }

      id = R.id.view_select_followuser;
      View viewSelectFollowuser = ViewBindings.findChildViewById(rootView, id);
      if (viewSelectFollowuser == null) {
        break missingId;
      }

      id = R.id.view_switch;
      View viewSwitch = ViewBindings.findChildViewById(rootView, id);
      if (viewSwitch == null) {
        break missingId;
      }

      // Casts the root and passes the locals in constructor order. Many neighbouring parameters
      // share a type, such as the run of TextViews, so swapping two arguments still compiles but
      // wires the wrong views to the fields.
      return new XactivityCreateTaskBinding((RelativeLayout) rootView, etTaskDescrible, ivAddress,
          ivData, ivFollow, ivProduct, ivXzry, ivXzzd, llEndTime, llFull, llLastProduct, llMiaoshu,
          llSelectTime, llStartTime, llType, rlData, rlRenyuan, rlReserve, rlSelectDevice,
          rlSelectFollowuser, rlSelectProduct, rlSwitch, rlVisitlist, rlVisittype, rvBottom,
          rvDevicetype, rvProduct, switchButton, switchReserve, tvAllDay, tvDeviceType,
          tvEndTimeDay, tvEndTimeHour, tvFile, tvFollowUsrName, tvFullEndtime, tvFullStartime,
          tvProduct, tvReserve, tvSelectMenber, tvStart, tvStartTimeDay, tvStartTimeHour,
          tvSustomerName, tvVisitName, tvVisitType, tvVisittype, vData, view1, viewReserve,
          viewSelectFollowuser, viewSwitch);
    }
    // Turns the failing numeric id into its resource name in the package:type/entry form, so the
    // message shows the id's name instead of a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    // NullPointerException is unchecked, so it passes through both inflate methods to their
    // callers without being declared.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
