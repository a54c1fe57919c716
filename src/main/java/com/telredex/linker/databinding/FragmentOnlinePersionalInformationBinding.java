/*
 * Holds typed references to the views of the fragment_online_persional_information layout, whose
 * root is a LinearLayout. Callers either inflate the layout through one of the two inflate
 * methods, both of which end in bind, or pass an already inflated view straight to bind. bind
 * looks up thirty-five views by resource id, one after another, and builds the object through the
 * private constructor only when every lookup succeeds. The first id that cannot be found aborts
 * with a NullPointerException naming it. After construction the fields never change, and getRoot
 * hands the root back for a fragment or parent to show.
 */
package com.telredex.linker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telredex.linker.R;

public final class FragmentOnlinePersionalInformationBinding implements ViewBinding {
  /**
   * Kept private and returned only by getRoot, which is declared to return LinearLayout, so
   * callers get the exact root type without casting.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CheckBox cbHideCertNumber;

  @NonNull
  public final ImageView ivAlbum;

  @NonNull
  public final ImageView ivAuthorizeStatus;

  @NonNull
  public final ImageView ivCall;

  @NonNull
  public final ImageView ivJumpWx;

  @NonNull
  public final ImageView ivWx;

  @NonNull
  public final LinearLayout llAuthorizeInfo;

  @NonNull
  public final LinearLayout llDistributor;

  @NonNull
  public final LinearLayout llHos;

  @NonNull
  public final LinearLayout llMark;

  @NonNull
  public final LinearLayout llPha;

  @NonNull
  public final RelativeLayout rlBind;

  @NonNull
  public final RelativeLayout rlUnbind;

  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final RecyclerView rvTel;

  @NonNull
  public final TextView tvAddress;

  /**
   * Declared as a Button despite the tv prefix, so the view with id tv_create_task must be a
   * Button or a subclass, or bind fails with a ClassCastException.
   */
  @NonNull
  public final Button tvCreateTask;

  @NonNull
  public final TextView tvDepartment;

  @NonNull
  public final TextView tvDepartmentSy;

  @NonNull
  public final TextView tvDevice;

  @NonNull
  public final TextView tvDoctorCode;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvPhone;

  @NonNull
  public final TextView tvPhoneLeft;

  @NonNull
  public final TextView tvSex;

  @NonNull
  public final TextView tvUnbind;

  @NonNull
  public final TextView tvWx;

  @NonNull
  public final TextView tvWxLeft;

  /**
   * Bound to the id tv_wx_left_ with a trailing underscore, not to a name matching the field, so
   * renaming the field or the id means updating the lookup in bind to match.
   */
  @NonNull
  public final TextView tvWxLeft1;

  @NonNull
  public final TextView tvWxName;

  @NonNull
  public final TextView tvYaoshihui;

  @NonNull
  public final TextView tvZhicheng;

  @NonNull
  public final TextView tvZhiwei;

  @NonNull
  public final TextView tvZhiwu;

  @NonNull
  public final View viewMark;

  /**
   * Private, so instances come only from bind, which passes a non-null value for every parameter.
   * The argument list in bind must follow this parameter order exactly, and because most
   * parameters share the type TextView, swapping two of them would still compile but would point
   * fields at the wrong views.
   */
  private FragmentOnlinePersionalInformationBinding(@NonNull LinearLayout rootView,
      @NonNull CheckBox cbHideCertNumber, @NonNull ImageView ivAlbum,
      @NonNull ImageView ivAuthorizeStatus, @NonNull ImageView ivCall, @NonNull ImageView ivJumpWx,
      @NonNull ImageView ivWx, @NonNull LinearLayout llAuthorizeInfo,
      @NonNull LinearLayout llDistributor, @NonNull LinearLayout llHos,
      @NonNull LinearLayout llMark, @NonNull LinearLayout llPha, @NonNull RelativeLayout rlBind,
      @NonNull RelativeLayout rlUnbind, @NonNull RecyclerView rv, @NonNull RecyclerView rvTel,
      @NonNull TextView tvAddress, @NonNull Button tvCreateTask, @NonNull TextView tvDepartment,
      @NonNull TextView tvDepartmentSy, @NonNull TextView tvDevice, @NonNull TextView tvDoctorCode,
      @NonNull TextView tvName, @NonNull TextView tvPhone, @NonNull TextView tvPhoneLeft,
      @NonNull TextView tvSex, @NonNull TextView tvUnbind, @NonNull TextView tvWx,
      @NonNull TextView tvWxLeft, @NonNull TextView tvWxLeft1, @NonNull TextView tvWxName,
      @NonNull TextView tvYaoshihui, @NonNull TextView tvZhicheng, @NonNull TextView tvZhiwei,
      @NonNull TextView tvZhiwu, @NonNull View viewMark) {
    this.rootView = rootView;
    this.cbHideCertNumber = cbHideCertNumber;
    this.ivAlbum = ivAlbum;
    this.ivAuthorizeStatus = ivAuthorizeStatus;
    this.ivCall = ivCall;
    this.ivJumpWx = ivJumpWx;
    this.ivWx = ivWx;
    this.llAuthorizeInfo = llAuthorizeInfo;
    this.llDistributor = llDistributor;
    this.llHos = llHos;
    this.llMark = llMark;
    this.llPha = llPha;
    this.rlBind = rlBind;
    this.rlUnbind = rlUnbind;
    this.rv = rv;
    this.rvTel = rvTel;
    this.tvAddress = tvAddress;
    this.tvCreateTask = tvCreateTask;
    this.tvDepartment = tvDepartment;
    this.tvDepartmentSy = tvDepartmentSy;
    this.tvDevice = tvDevice;
    this.tvDoctorCode = tvDoctorCode;
    this.tvName = tvName;
    this.tvPhone = tvPhone;
    this.tvPhoneLeft = tvPhoneLeft;
    this.tvSex = tvSex;
    this.tvUnbind = tvUnbind;
    this.tvWx = tvWx;
    this.tvWxLeft = tvWxLeft;
    this.tvWxLeft1 = tvWxLeft1;
    this.tvWxName = tvWxName;
    this.tvYaoshihui = tvYaoshihui;
    this.tvZhicheng = tvZhicheng;
    this.tvZhiwei = tvZhiwei;
    this.tvZhiwu = tvZhiwu;
    this.viewMark = viewMark;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentOnlinePersionalInformationBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for the case with no parent: the root is inflated without layout params from a
    // parent and is not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOnlinePersionalInformationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the inflater can build the root's layout params from it. Attaching
    // is always false here, so inflate returns the layout's own root and not the parent, and the
    // addView below stays the only place where attaching happens.
    View root = inflater.inflate(R.layout.fragment_online_persional_information, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOnlinePersionalInformationBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that, after a break, it still holds the id whose
    // lookup failed.
    int id;
    // Each break jumps past the return to the error code after the block, so only a run in which
    // all thirty-five lookups succeed reaches the constructor.
    missingId: {
      // Every step stores the id before its lookup, which is what lets the error message name the
      // exact view that was missing.
      id = R.id.cb_hide_cert_number;
      // findChildViewById returns null when no view under rootView carries this id. The result is
      // cast to CheckBox on assignment, so a view of another class throws a ClassCastException
      // here and does not return null.
      CheckBox cbHideCertNumber = ViewBindings.findChildViewById(rootView, id);
      if (cbHideCertNumber == null) {
        break missingId;
      }

      id = R.id.iv_album;
      ImageView ivAlbum = ViewBindings.findChildViewById(rootView, id);
      if (ivAlbum == null) {
        break missingId;
      }

      id = R.id.iv_authorize_status;
      ImageView ivAuthorizeStatus = ViewBindings.findChildViewById(rootView, id);
      if (ivAuthorizeStatus == null) {
        break missingId;
      }

      id = R.id.iv_call;
      ImageView ivCall = ViewBindings.findChildViewById(rootView, id);
      if (ivCall == null) {
        break missingId;
      }

      id = R.id.iv_jump_wx;
      ImageView ivJumpWx = ViewBindings.findChildViewById(rootView, id);
      if (ivJumpWx == null) {
        break missingId;
      }

      id = R.id.iv_wx;
      ImageView ivWx = ViewBindings.findChildViewById(rootView, id);
      if (ivWx == null) {
        break missingId;
      }

      id = R.id.ll_authorize_info;
      LinearLayout llAuthorizeInfo = ViewBindings.findChildViewById(rootView, id);
      if (llAuthorizeInfo == null) {
        break missingId;
      }

      id = R.id.ll_distributor;
      LinearLayout llDistributor = ViewBindings.findChildViewById(rootView, id);
      if (llDistributor == null) {
        break missingId;
      }

      id = R.id.ll_hos;
      LinearLayout llHos = ViewBindings.findChildViewById(rootView, id);
      if (llHos == null) {
        break missingId;
      }

      id = R.id.ll_mark;
      LinearLayout llMark = ViewBindings.findChildViewById(rootView, id);
      if (llMark == null) {
        break missingId;
      }

      id = R.id.ll_pha;
      LinearLayout llPha = ViewBindings.findChildViewById(rootView, id);
      if (llPha == null) {
        break missingId;
      }

      id = R.id.rl_bind;
      RelativeLayout rlBind = ViewBindings.findChildViewById(rootView, id);
      if (rlBind == null) {
        break missingId;
      }

      id = R.id.rl_unbind;
      RelativeLayout rlUnbind = ViewBindings.findChildViewById(rootView, id);
      if (rlUnbind == null) {
        break missingId;
      }

      id = R.id.rv;
      RecyclerView rv = ViewBindings.findChildViewById(rootView, id);
      if (rv == null) {
        break missingId;
      }

      id = R.id.rv_tel;
      RecyclerView rvTel = ViewBindings.findChildViewById(rootView, id);
      if (rvTel == null) {
        break missingId;
      }

      id = R.id.tv_address;
      TextView tvAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvAddress == null) {
        break missingId;
      }

      id = R.id.tv_create_task;
      Button tvCreateTask = ViewBindings.findChildViewById(rootView, id);
      if (tvCreateTask == null) {
        break missingId;
      }

      id = R.id.tv_department;
      TextView tvDepartment = ViewBindings.findChildViewById(rootView, id);
      if (tvDepartment == null) {
        break missingId;
      }

      id = R.id.tv_department_sy;
      TextView tvDepartmentSy = ViewBindings.findChildViewById(rootView, id);
      if (tvDepartmentSy == null) {
        break missingId;
      }

      id = R.id.tv_device;
      TextView tvDevice = ViewBindings.findChildViewById(rootView, id);
      if (tvDevice == null) {
        break missingId;
      }

      id = R.id.tv_doctor_code;
      TextView tvDoctorCode = ViewBindings.findChildViewById(rootView, id);
      if (tvDoctorCode == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_phone;
      TextView tvPhone = ViewBindings.findChildViewById(rootView, id);
      if (tvPhone == null) {
        break missingId;
      }

      id = R.id.tv_phone_left;
      TextView tvPhoneLeft = ViewBindings.findChildViewById(rootView, id);
      if (tvPhoneLeft == null) {
        break missingId;
      }

      id = R.id.tv_sex;
      TextView tvSex = ViewBindings.findChildViewById(rootView, id);
      if (tvSex == null) {
        break missingId;
      }

      id = R.id.tv_unbind;
      TextView tvUnbind = ViewBindings.findChildViewById(rootView, id);
      if (tvUnbind == null) {
        break missingId;
      }

      id = R.id.tv_wx;
      TextView tvWx = ViewBindings.findChildViewById(rootView, id);
      if (tvWx == null) {
        break missingId;
      }

      id = R.id.tv_wx_left;
      TextView tvWxLeft = ViewBindings.findChildViewById(rootView, id);
      if (tvWxLeft == null) {
        break missingId;
      }

      // Trailing underscore is part of the resource id itself.
      id = R.id.tv_wx_left_;
      TextView tvWxLeft1 = ViewBindings.findChildViewById(rootView, id);
      if (tvWxLeft1 == null) {
        break missingId;
      }

      id = R.id.tv_wx_name;
      TextView tvWxName = ViewBindings.findChildViewById(rootView, id);
      if (tvWxName == null) {
        break missingId;
      }

      id = R.id.tv_yaoshihui;
      TextView tvYaoshihui = ViewBindings.findChildViewById(rootView, id);
      if (tvYaoshihui == null) {
        break missingId;
      }

      id = R.id.tv_zhicheng;
      TextView tvZhicheng = ViewBindings.findChildViewById(rootView, id);
      if (tvZhicheng == null) {
        break missingId;
      }

      id = R.id.tv_zhiwei;
      TextView tvZhiwei = ViewBindings.findChildViewById(rootView, id);
      if (tvZhiwei == null) {
        break missingId;
      }

      id = R.id.tv_zhiwu;
      TextView tvZhiwu = ViewBindings.findChildViewById(rootView, id);
      if (tvZhiwu == null) {
        break missingId;
      }

      // Typed as plain View, so any view class with this id is accepted.
      id = R.id.view_mark;
      View viewMark = ViewBindings.findChildViewById(rootView, id);
      if (viewMark == null) {
        break missingId;
      }

      // rootView is cast to LinearLayout only after all children are found, so a root of another
      // class throws a ClassCastException even when every child is present.
      return new FragmentOnlinePersionalInformationBinding((LinearLayout) rootView, cbHideCertNumber,
          ivAlbum, ivAuthorizeStatus, ivCall, ivJumpWx, ivWx, llAuthorizeInfo, llDistributor,
          llHos, llMark, llPha, rlBind, rlUnbind, rv, rvTel, tvAddress, tvCreateTask,
          tvDepartment, tvDepartmentSy, tvDevice, tvDoctorCode, tvName, tvPhone, tvPhoneLeft, tvSex,
          tvUnbind, tvWx, tvWxLeft, tvWxLeft1, tvWxName, tvYaoshihui, tvZhicheng, tvZhiwei,
          tvZhiwu, viewMark);
    }
    // getResourceName returns the full package:type/entry name. For example, if tv_name is the
    // first view that is missing, the message ends in ":id/tv_name". Checks run in field order, so
    // when several views are missing only the first one is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
