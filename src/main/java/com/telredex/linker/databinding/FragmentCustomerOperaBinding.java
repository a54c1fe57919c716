/*
 * Binds the fragment_customer_opera layout, which holds text inputs, radio buttons, lists and
 * layout rows, to 58 final typed fields plus its LinearLayout root. inflate creates the view tree
 * and passes it to bind, which looks up every child by ID in one fixed order. It builds the
 * binding only if all of them exist; the first absent ID stops the search and is reported in a
 * NullPointerException. The fields, the constructor parameters and the lookups all follow the
 * alphabetical order of the IDs, and the private constructor is positional, so the three lists
 * must be changed together.
 */
package com.telredex.linker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telredex.linker.R;

/**
 * Instances exist only as returned by inflate or bind, and every field is final, so a binding
 * never mixes views from two different trees.
 */
public final class FragmentCustomerOperaBinding implements ViewBinding {
  /**
   * Exposed only through getRoot, which returns it as a LinearLayout so callers need no cast.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Like every public field here it is non-null by construction: bind throws before the
   * constructor runs if the matching view is absent.
   */
  @NonNull
  public final CheckBox cbHideCertNumber;

  /**
   * The 13 EditText fields share one type, so any two of them can be swapped in the constructor
   * call without a compile error; bind names each local after its field to keep that visible.
   */
  @NonNull
  public final EditText etAddress;

  @NonNull
  public final EditText etAdminPost;

  @NonNull
  public final EditText etContactName;

  @NonNull
  public final EditText etCooperation;

  @NonNull
  public final EditText etDoctorCode;

  @NonNull
  public final EditText etHobby;

  @NonNull
  public final EditText etMajor;

  @NonNull
  public final EditText etName;

  @NonNull
  public final EditText etRegion;

  @NonNull
  public final EditText etRemarks;

  @NonNull
  public final EditText etSchool;

  @NonNull
  public final EditText etSociologyPost;

  @NonNull
  public final EditText etZhiwu;

  /**
   * The ImageView fields come from iv_album_selected, iv_delete and iv_wx; a view of an unrelated
   * class under one of these IDs fails with ClassCastException in bind, not with the absent-view
   * exception.
   */
  @NonNull
  public final ImageView ivAlbumSelected;

  @NonNull
  public final ImageView ivDelete;

  @NonNull
  public final ImageView ivWx;

  /**
   * The 15 LinearLayout fields have the same class as the root but are separate children, each
   * found by its own ID.
   */
  @NonNull
  public final LinearLayout llAddTel;

  @NonNull
  public final LinearLayout llAuthentication;

  @NonNull
  public final LinearLayout llBindWx;

  @NonNull
  public final LinearLayout llCommit;

  @NonNull
  public final LinearLayout llInterest;

  @NonNull
  public final LinearLayout llMajor;

  @NonNull
  public final LinearLayout llMark;

  @NonNull
  public final LinearLayout llMore;

  @NonNull
  public final LinearLayout llPhone;

  @NonNull
  public final LinearLayout llPostHos;

  @NonNull
  public final LinearLayout llPostPhar;

  @NonNull
  public final LinearLayout llPostSy;

  @NonNull
  public final LinearLayout llSchool;

  @NonNull
  public final LinearLayout llSelectDevice;

  @NonNull
  public final LinearLayout llUnbindWx;

  /**
   * The RadioButton fields and the RadioGroup fields are bound separately, so a caller reads
   * checked state from whichever object it holds; the binding itself records no link between them.
   */
  @NonNull
  public final RadioButton rbMan;

  @NonNull
  public final RadioButton rbWoman;

  @NonNull
  public final RadioButton rbYshNo;

  @NonNull
  public final RadioButton rbYshYes;

  @NonNull
  public final RadioGroup rgSelectSex;

  @NonNull
  public final RadioGroup rgSelectYsh;

  /**
   * This field is checked by a cast, so switching the layout element to an unrelated container
   * class requires changing this field, its constructor parameter and its lookup together.
   */
  @NonNull
  public final RelativeLayout rlAlbum;

  @NonNull
  public final RelativeLayout rlAuthorize;

  /**
   * The two RecyclerView fields are only references; adapters and layout managers are not set
   * anywhere in this binding.
   */
  @NonNull
  public final RecyclerView rvMark;

  @NonNull
  public final RecyclerView rvPhone;

  /**
   * The 15 TextView fields are bound the same way as the inputs; a subclass of TextView under one
   * of these IDs also satisfies the cast.
   */
  @NonNull
  public final TextView tvAuthenticationTip;

  @NonNull
  public final TextView tvAuthorizeData;

  @NonNull
  public final TextView tvAuthorizeTitle;

  @NonNull
  public final TextView tvBirthday;

  @NonNull
  public final TextView tvBumen;

  @NonNull
  public final TextView tvCommit;

  @NonNull
  public final TextView tvDevice;

  @NonNull
  public final TextView tvDeviceRequired;

  @NonNull
  public final TextView tvKeshi;

  @NonNull
  public final TextView tvLookMore;

  @NonNull
  public final TextView tvNameRequired;

  @NonNull
  public final TextView tvUnbind;

  @NonNull
  public final TextView tvWxNick;

  @NonNull
  public final TextView tvZhicheng;

  @NonNull
  public final TextView tvZhiwei;

  /**
   * Typed as plain View, so any widget placed under view_wx_line satisfies the lookup; only its
   * absence can make bind fail on it.
   */
  @NonNull
  public final View viewWxLine;

  /**
   * Takes 59 views in the same order as the fields, with the root first; being private, it is
   * called only from bind, which passes them positionally.
   */
  private FragmentCustomerOperaBinding(@NonNull LinearLayout rootView,
      @NonNull CheckBox cbHideCertNumber,
      @NonNull EditText etAddress,
      @NonNull EditText etAdminPost,
      @NonNull EditText etContactName,
      @NonNull EditText etCooperation,
      @NonNull EditText etDoctorCode,
      @NonNull EditText etHobby,
      @NonNull EditText etMajor,
      @NonNull EditText etName,
      @NonNull EditText etRegion,
      @NonNull EditText etRemarks,
      @NonNull EditText etSchool,
      @NonNull EditText etSociologyPost,
      @NonNull EditText etZhiwu,
      @NonNull ImageView ivAlbumSelected,
      @NonNull ImageView ivDelete,
      @NonNull ImageView ivWx,
      @NonNull LinearLayout llAddTel,
      @NonNull LinearLayout llAuthentication,
      @NonNull LinearLayout llBindWx,
      @NonNull LinearLayout llCommit,
      @NonNull LinearLayout llInterest,
      @NonNull LinearLayout llMajor,
      @NonNull LinearLayout llMark,
      @NonNull LinearLayout llMore,
      @NonNull LinearLayout llPhone,
      @NonNull LinearLayout llPostHos,
      @NonNull LinearLayout llPostPhar,
      @NonNull LinearLayout llPostSy,
      @NonNull LinearLayout llSchool,
      @NonNull LinearLayout llSelectDevice,
      @NonNull LinearLayout llUnbindWx,
      @NonNull RadioButton rbMan,
      @NonNull RadioButton rbWoman,
      @NonNull RadioButton rbYshNo,
      @NonNull RadioButton rbYshYes,
      @NonNull RadioGroup rgSelectSex,
      @NonNull RadioGroup rgSelectYsh,
      @NonNull RelativeLayout rlAlbum,
      @NonNull RelativeLayout rlAuthorize,
      @NonNull RecyclerView rvMark,
      @NonNull RecyclerView rvPhone,
      @NonNull TextView tvAuthenticationTip,
      @NonNull TextView tvAuthorizeData,
      @NonNull TextView tvAuthorizeTitle,
      @NonNull TextView tvBirthday,
      @NonNull TextView tvBumen,
      @NonNull TextView tvCommit,
      @NonNull TextView tvDevice,
      @NonNull TextView tvDeviceRequired,
      @NonNull TextView tvKeshi,
      @NonNull TextView tvLookMore,
      @NonNull TextView tvNameRequired,
      @NonNull TextView tvUnbind,
      @NonNull TextView tvWxNick,
      @NonNull TextView tvZhicheng,
      @NonNull TextView tvZhiwei,
      @NonNull View viewWxLine) {
    // Plain assignments with no checks, because bind has already verified that each argument is
    // non-null.
    this.rootView = rootView;
    this.cbHideCertNumber = cbHideCertNumber;
    this.etAddress = etAddress;
    this.etAdminPost = etAdminPost;
    this.etContactName = etContactName;
    this.etCooperation = etCooperation;
    this.etDoctorCode = etDoctorCode;
    this.etHobby = etHobby;
    this.etMajor = etMajor;
    this.etName = etName;
    this.etRegion = etRegion;
    this.etRemarks = etRemarks;
    this.etSchool = etSchool;
    this.etSociologyPost = etSociologyPost;
    this.etZhiwu = etZhiwu;
    this.ivAlbumSelected = ivAlbumSelected;
    this.ivDelete = ivDelete;
    this.ivWx = ivWx;
    this.llAddTel = llAddTel;
    this.llAuthentication = llAuthentication;
    this.llBindWx = llBindWx;
    this.llCommit = llCommit;
    this.llInterest = llInterest;
    this.llMajor = llMajor;
    this.llMark = llMark;
    this.llMore = llMore;
    this.llPhone = llPhone;
    this.llPostHos = llPostHos;
    this.llPostPhar = llPostPhar;
    this.llPostSy = llPostSy;
    this.llSchool = llSchool;
    this.llSelectDevice = llSelectDevice;
    this.llUnbindWx = llUnbindWx;
    this.rbMan = rbMan;
    this.rbWoman = rbWoman;
    this.rbYshNo = rbYshNo;
    this.rbYshYes = rbYshYes;
    this.rgSelectSex = rgSelectSex;
    this.rgSelectYsh = rgSelectYsh;
    this.rlAlbum = rlAlbum;
    this.rlAuthorize = rlAuthorize;
    this.rvMark = rvMark;
    this.rvPhone = rvPhone;
    this.tvAuthenticationTip = tvAuthenticationTip;
    this.tvAuthorizeData = tvAuthorizeData;
    this.tvAuthorizeTitle = tvAuthorizeTitle;
    this.tvBirthday = tvBirthday;
    this.tvBumen = tvBumen;
    this.tvCommit = tvCommit;
    this.tvDevice = tvDevice;
    this.tvDeviceRequired = tvDeviceRequired;
    this.tvKeshi = tvKeshi;
    this.tvLookMore = tvLookMore;
    this.tvNameRequired = tvNameRequired;
    this.tvUnbind = tvUnbind;
    this.tvWxNick = tvWxNick;
    this.tvZhicheng = tvZhicheng;
    this.tvZhiwei = tvZhiwei;
    this.viewWxLine = viewWxLine;
  }

  /**
   * Returns the root that bind cast once; the narrower return type still satisfies the ViewBinding
   * interface, whose getRoot returns View.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCustomerOperaBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so the root's XML layout parameters are not turned into LayoutParams and the
    // returned view is attached to nothing.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCustomerOperaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach false so the returned view is this layout's LinearLayout root;
    // with attach true the inflater would return parent instead, and bind would search and cast
    // the wrong view.
    View root = inflater.inflate(R.layout.fragment_customer_opera, parent, false);
    // Adding the root by hand after inflation keeps the attach step separate; a true flag with a
    // null parent makes addView throw a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts any already inflated tree, as long as its root is a LinearLayout containing all 58
   * IDs.
   */
  @NonNull
  public static FragmentCustomerOperaBinding bind(@NonNull View rootView) {
    // Updated before every lookup so that, after a break, it still holds the ID that failed.
    int id;
    // All 58 lookups sit inside this labeled block; an absent view jumps past the return to the
    // error code, and a full set reaches the constructor call.
    missingId: {
      id = R.id.cb_hide_cert_number;
      // findChildViewById is generic, so the CheckBox type is enforced only by the cast at this
      // assignment.
      CheckBox cbHideCertNumber = ViewBindings.findChildViewById(rootView, id);
      if (cbHideCertNumber == null) {
        break missingId;
      }

      // Example of the ordering: if et_address is absent, the error names et_address even when
      // dozens of later views are also absent, since nothing after the break is checked.
      id = R.id.et_address;
      EditText etAddress = ViewBindings.findChildViewById(rootView, id);
      if (etAddress == null) {
        break missingId;
      }

      id = R.id.et_admin_post;
      EditText etAdminPost = ViewBindings.findChildViewById(rootView, id);
      if (etAdminPost == null) {
        break missingId;
      }

      id = R.id.et_contact_name;
      EditText etContactName = ViewBindings.findChildViewById(rootView, id);
      if (etContactName == null) {
        break missingId;
      }

      id = R.id.et_cooperation;
      EditText etCooperation = ViewBindings.findChildViewById(rootView, id);
      if (etCooperation == null) {
        break missingId;
      }

      id = R.id.et_doctor_code;
      EditText etDoctorCode = ViewBindings.findChildViewById(rootView, id);
      if (etDoctorCode == null) {
        break missingId;
      }

      id = R.id.et_hobby;
      EditText etHobby = ViewBindings.findChildViewById(rootView, id);
      if (etHobby == null) {
        break missingId;
      }

      id = R.id.et_major;
      EditText etMajor = ViewBindings.findChildViewById(rootView, id);
      if (etMajor == null) {
        break missingId;
      }

      id = R.id.et_name;
      EditText etName = ViewBindings.findChildViewById(rootView, id);
      if (etName == null) {
        break missingId;
      }

      id = R.id.et_region;
      EditText etRegion = ViewBindings.findChildViewById(rootView, id);
      if (etRegion == null) {
        break missingId;
      }

      id = R.id.et_remarks;
      EditText etRemarks = ViewBindings.findChildViewById(rootView, id);
      if (etRemarks == null) {
        break missingId;
      }

      id = R.id.et_school;
      EditText etSchool = ViewBindings.findChildViewById(rootView, id);
      if (etSchool == null) {
        break missingId;
      }

      id = R.id.et_sociology_post;
      EditText etSociologyPost = ViewBindings.findChildViewById(rootView, id);
      if (etSociologyPost == null) {
        break missingId;
      }

      id = R.id.et_zhiwu;
      EditText etZhiwu = ViewBindings.findChildViewById(rootView, id);
      if (etZhiwu == null) {
        break missingId;
      }

      // The images follow the EditTexts because lookups run in alphabetical ID order, which need
      // not match where the views sit in the layout.
      id = R.id.iv_album_selected;
      ImageView ivAlbumSelected = ViewBindings.findChildViewById(rootView, id);
      if (ivAlbumSelected == null) {
        break missingId;
      }

      id = R.id.iv_delete;
      ImageView ivDelete = ViewBindings.findChildViewById(rootView, id);
      if (ivDelete == null) {
        break missingId;
      }

      id = R.id.iv_wx;
      ImageView ivWx = ViewBindings.findChildViewById(rootView, id);
      if (ivWx == null) {
        break missingId;
      }

      // First LinearLayout lookup; from here to ll_unbind_wx, each of the 15 rows must exist or
      // bind fails on the first absent one.
      id = R.id.ll_add_tel;
      LinearLayout llAddTel = ViewBindings.findChildViewById(rootView, id);
      if (llAddTel == null) {
        break missingId;
      }

      id = R.id.ll_authentication;
      LinearLayout llAuthentication = ViewBindings.findChildViewById(rootView, id);
      if (llAuthentication == null) {
        break missingId;
      }

      id = R.id.ll_bind_wx;
      LinearLayout llBindWx = ViewBindings.findChildViewById(rootView, id);
      if (llBindWx == null) {
        break missingId;
      }

      id = R.id.ll_commit;
      LinearLayout llCommit = ViewBindings.findChildViewById(rootView, id);
      if (llCommit == null) {
        break missingId;
      }

      id = R.id.ll_interest;
      LinearLayout llInterest = ViewBindings.findChildViewById(rootView, id);
      if (llInterest == null) {
        break missingId;
      }

      id = R.id.ll_major;
      LinearLayout llMajor = ViewBindings.findChildViewById(rootView, id);
      if (llMajor == null) {
        break missingId;
      }

      id = R.id.ll_mark;
      LinearLayout llMark = ViewBindings.findChildViewById(rootView, id);
      if (llMark == null) {
        break missingId;
      }

      id = R.id.ll_more;
      LinearLayout llMore = ViewBindings.findChildViewById(rootView, id);
      if (llMore == null) {
        break missingId;
      }

      id = R.id.ll_phone;
      LinearLayout llPhone = ViewBindings.findChildViewById(rootView, id);
      if (llPhone == null) {
        break missingId;
      }

      id = R.id.ll_post_hos;
      LinearLayout llPostHos = ViewBindings.findChildViewById(rootView, id);
      if (llPostHos == null) {
        break missingId;
      }

      id = R.id.ll_post_phar;
      LinearLayout llPostPhar = ViewBindings.findChildViewById(rootView, id);
      if (llPostPhar == null) {
        break missingId;
      }

      id = R.id.ll_post_sy;
      LinearLayout llPostSy = ViewBindings.findChildViewById(rootView, id);
      if (llPostSy == null) {
        break missingId;
      }

      id = R.id.ll_school;
      LinearLayout llSchool = ViewBindings.findChildViewById(rootView, id);
      if (llSchool == null) {
        break missingId;
      }

      id = R.id.ll_select_device;
      LinearLayout llSelectDevice = ViewBindings.findChildViewById(rootView, id);
      if (llSelectDevice == null) {
        break missingId;
      }

      id = R.id.ll_unbind_wx;
      LinearLayout llUnbindWx = ViewBindings.findChildViewById(rootView, id);
      if (llUnbindWx == null) {
        break missingId;
      }

      // Radio buttons are looked up before their groups, and each lookup is independent of any
      // RadioGroup that may contain it.
      id = R.id.rb_man;
      RadioButton rbMan = ViewBindings.findChildViewById(rootView, id);
      if (rbMan == null) {
        break missingId;
      }

      id = R.id.rb_woman;
      RadioButton rbWoman = ViewBindings.findChildViewById(rootView, id);
      if (rbWoman == null) {
        break missingId;
      }

      id = R.id.rb_ysh_no;
      RadioButton rbYshNo = ViewBindings.findChildViewById(rootView, id);
      if (rbYshNo == null) {
        break missingId;
      }

      id = R.id.rb_ysh_yes;
      RadioButton rbYshYes = ViewBindings.findChildViewById(rootView, id);
      if (rbYshYes == null) {
        break missingId;
      }

      // Groups are found by their own IDs; nothing here checks that rb_man or rb_woman actually
      // sits inside rg_select_sex.
      id = R.id.rg_select_sex;
      RadioGroup rgSelectSex = ViewBindings.findChildViewById(rootView, id);
      if (rgSelectSex == null) {
        break missingId;
      }

      id = R.id.rg_select_ysh;
      RadioGroup rgSelectYsh = ViewBindings.findChildViewById(rootView, id);
      if (rgSelectYsh == null) {
        break missingId;
      }

      id = R.id.rl_album;
      RelativeLayout rlAlbum = ViewBindings.findChildViewById(rootView, id);
      if (rlAlbum == null) {
        break missingId;
      }

      id = R.id.rl_authorize;
      RelativeLayout rlAuthorize = ViewBindings.findChildViewById(rootView, id);
      if (rlAuthorize == null) {
        break missingId;
      }

      // Each RecyclerView lookup only confirms the view exists; a list with no adapter still binds
      // successfully.
      id = R.id.rv_mark;
      RecyclerView rvMark = ViewBindings.findChildViewById(rootView, id);
      if (rvMark == null) {
        break missingId;
      }

      id = R.id.rv_phone;
      RecyclerView rvPhone = ViewBindings.findChildViewById(rootView, id);
      if (rvPhone == null) {
        break missingId;
      }

      // Start of the 15 TextView lookups, which run from tv_authentication_tip to tv_zhiwei before
      // the final View lookup.
      id = R.id.tv_authentication_tip;
      TextView tvAuthenticationTip = ViewBindings.findChildViewById(rootView, id);
      if (tvAuthenticationTip == null) {
        break missingId;
      }

      id = R.id.tv_authorize_data;
      TextView tvAuthorizeData = ViewBindings.findChildViewById(rootView, id);
      if (tvAuthorizeData == null) {
        break missingId;
      }

      id = R.id.tv_authorize_title;
      TextView tvAuthorizeTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvAuthorizeTitle == null) {
        break missingId;
      }

      id = R.id.tv_birthday;
      TextView tvBirthday = ViewBindings.findChildViewById(rootView, id);
      if (tvBirthday == null) {
        break missingId;
      }

      id = R.id.tv_bumen;
      TextView tvBumen = ViewBindings.findChildViewById(rootView, id);
      if (tvBumen == null) {
        break missingId;
      }

      id = R.id.tv_commit;
      TextView tvCommit = ViewBindings.findChildViewById(rootView, id);
      if (tvCommit == null) {
        break missingId;
      }

      // tv_device and tv_device_required are separate TextViews, both required; removing either
      // from the layout breaks bind even if the other remains.
      id = R.id.tv_device;
      TextView tvDevice = ViewBindings.findChildViewById(rootView, id);
      if (tvDevice == null) {
        break missingId;
      }

      id = R.id.tv_device_required;
      TextView tvDeviceRequired = ViewBindings.findChildViewById(rootView, id);
      if (tvDeviceRequired == null) {
        break missingId;
      }

      id = R.id.tv_keshi;
      TextView tvKeshi = ViewBindings.findChildViewById(rootView, id);
      if (tvKeshi == null) {
        break missingId;
      }

      id = R.id.tv_look_more;
      TextView tvLookMore = ViewBindings.findChildViewById(rootView, id);
      if (tvLookMore == null) {
        break missingId;
      }

      id = R.id.tv_name_required;
      TextView tvNameRequired = ViewBindings.findChildViewById(rootView, id);
      if (tvNameRequired == null) {
        break missingId;
      }

      id = R.id.tv_unbind;
      TextView tvUnbind = ViewBindings.findChildViewById(rootView, id);
      if (tvUnbind == null) {
        break missingId;
      }

      id = R.id.tv_wx_nick;
      TextView tvWxNick = ViewBindings.findChildViewById(rootView, id);
      if (tvWxNick == null) {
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

      // Last lookup; since it is typed as View, no cast can fail, and only an absent ID stops the
      // binding here.
      id = R.id.view_wx_line;
      View viewWxLine = ViewBindings.findChildViewById(rootView, id);
      if (viewWxLine == null) {
        break missingId;
      }

      // Reached only when all 58 lookups succeeded; the arguments must match the constructor's
      // order exactly, since several neighbours share a type and a swap would still compile.
      return new FragmentCustomerOperaBinding((LinearLayout) rootView, cbHideCertNumber, etAddress,
          etAdminPost, etContactName, etCooperation, etDoctorCode, etHobby, etMajor, etName,
          etRegion, etRemarks, etSchool, etSociologyPost, etZhiwu, ivAlbumSelected, ivDelete, ivWx,
          llAddTel, llAuthentication, llBindWx, llCommit, llInterest, llMajor, llMark, llMore,
          llPhone, llPostHos, llPostPhar, llPostSy, llSchool, llSelectDevice, llUnbindWx, rbMan,
          rbWoman, rbYshNo, rbYshYes, rgSelectSex, rgSelectYsh, rlAlbum, rlAuthorize, rvMark,
          rvPhone, tvAuthenticationTip, tvAuthorizeData, tvAuthorizeTitle, tvBirthday, tvBumen,
          tvCommit, tvDevice, tvDeviceRequired, tvKeshi, tvLookMore, tvNameRequired, tvUnbind,
          tvWxNick, tvZhicheng, tvZhiwei, viewWxLine);
    }
    // Reached only after a break; getResourceName turns the failing ID into its package:type/entry
    // form, so an absent name field gives a message ending in id/et_name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
