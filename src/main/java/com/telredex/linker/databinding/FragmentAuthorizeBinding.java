/*
 * Holds typed references to every view with an id that the fragment_authorize layout must contain,
 * so callers reach these views as fields instead of looking them up. inflate builds the layout
 * from R.layout.fragment_authorize and hands its root to bind. bind finds each required child by
 * id and either returns a fully filled binding or throws. All fields are final and set once in the
 * private constructor, which only bind calls, so any binding that exists has no null view. getRoot
 * gives back the outermost RelativeLayout for the caller to display or attach.
 */
package com.telredex.linker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.telredex.linker.R;

/**
 * The constructor is private, so the static inflate and bind methods are the only way to get an
 * instance; getRoot is the one method ViewBinding requires.
 */
public final class FragmentAuthorizeBinding implements ViewBinding {
  /**
   * Stored as RelativeLayout because bind casts the view it receives to that type; a layout whose
   * root has another type would fail in bind with a ClassCastException.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Declared as TextView, so the layout may use TextView or any subclass of it, such as Button,
   * under R.id.bt_search.
   */
  @NonNull
  public final TextView btSearch;

  /**
   * cbLiuxiang and cbLiuxiang2 are two separate CheckBoxes under R.id.cb_liuxiang and
   * R.id.cb_liuxiang2; each is looked up on its own, so if either is absent, bind fails.
   */
  @NonNull
  public final CheckBox cbLiuxiang;

  @NonNull
  public final CheckBox cbLiuxiang2;

  @NonNull
  public final EditText etName;

  @NonNull
  public final ImageView ivError;

  @NonNull
  public final LinearLayout llEmpty;

  @NonNull
  public final LinearLayout llProduct;

  @NonNull
  public final LinearLayout llSearchPeople;

  @NonNull
  public final LinearLayout llSearchResult;

  @NonNull
  public final LinearLayout llSearchResult2;

  /**
   * The rl fields keep the exact RelativeLayout type, so callers can use RelativeLayout methods on
   * them without a cast.
   */
  @NonNull
  public final RelativeLayout rlDevice;

  @NonNull
  public final RelativeLayout rlPerson;

  @NonNull
  public final RelativeLayout rlProduct;

  /**
   * rv and rvPop are two distinct RecyclerViews; this class sets neither an adapter nor a layout
   * manager on either of them.
   */
  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final RecyclerView rvPop;

  /**
   * sr and srPop come from the SmartRefreshLayout library; like every other field they are only
   * located here, and no refresh or load listener is attached to them.
   */
  @NonNull
  public final SmartRefreshLayout sr;

  @NonNull
  public final SmartRefreshLayout srPop;

  @NonNull
  public final NestedScrollView sv;

  @NonNull
  public final TextView tvAll;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvDevice;

  @NonNull
  public final TextView tvDeviceCancel;

  @NonNull
  public final TextView tvDeviceName;

  @NonNull
  public final TextView tvError;

  @NonNull
  public final TextView tvHave;

  @NonNull
  public final TextView tvLeft;

  @NonNull
  public final TextView tvNotHave;

  @NonNull
  public final TextView tvPerson;

  @NonNull
  public final TextView tvPersonCancel;

  @NonNull
  public final TextView tvPersonName;

  @NonNull
  public final TextView tvProduct;

  @NonNull
  public final TextView tvProductCancel;

  @NonNull
  public final TextView tvProductLeft;

  @NonNull
  public final TextView tvProductName;

  @NonNull
  public final TextView tvProductRight;

  @NonNull
  public final TextView tvSearchResult;

  @NonNull
  public final TextView tvSearchResult2;

  /**
   * The view fields are typed as plain View, so only View methods such as visibility, background
   * and layout params can be used on them without a cast.
   */
  @NonNull
  public final View viewDeviceLeft;

  @NonNull
  public final View viewDeviceRight;

  @NonNull
  public final View viewLeft;

  @NonNull
  public final View viewPersonLeft;

  @NonNull
  public final View viewPersonRight;

  @NonNull
  public final View viewProductLeft;

  @NonNull
  public final View viewProductRight;

  @NonNull
  public final View viewRight;

  /**
   * viewY is the last view bind checks, so a binding holding it means every earlier lookup
   * succeeded.
   */
  @NonNull
  public final View viewY;

  private FragmentAuthorizeBinding(@NonNull RelativeLayout rootView, @NonNull TextView btSearch,
      @NonNull CheckBox cbLiuxiang, @NonNull CheckBox cbLiuxiang2, @NonNull EditText etName,
      @NonNull ImageView ivError, @NonNull LinearLayout llEmpty, @NonNull LinearLayout llProduct,
      @NonNull LinearLayout llSearchPeople, @NonNull LinearLayout llSearchResult,
      @NonNull LinearLayout llSearchResult2, @NonNull RelativeLayout rlDevice,
      @NonNull RelativeLayout rlPerson, @NonNull RelativeLayout rlProduct, @NonNull RecyclerView rv,
      @NonNull RecyclerView rvPop, @NonNull SmartRefreshLayout sr,
      @NonNull SmartRefreshLayout srPop, @NonNull NestedScrollView sv, @NonNull TextView tvAll,
      @NonNull TextView tvCancel, @NonNull TextView tvDevice, @NonNull TextView tvDeviceCancel,
      @NonNull TextView tvDeviceName, @NonNull TextView tvError, @NonNull TextView tvHave,
      @NonNull TextView tvLeft, @NonNull TextView tvNotHave, @NonNull TextView tvPerson,
      @NonNull TextView tvPersonCancel, @NonNull TextView tvPersonName,
      @NonNull TextView tvProduct, @NonNull TextView tvProductCancel,
      @NonNull TextView tvProductLeft, @NonNull TextView tvProductName,
      @NonNull TextView tvProductRight, @NonNull TextView tvSearchResult,
      @NonNull TextView tvSearchResult2, @NonNull View viewDeviceLeft, @NonNull View viewDeviceRight,
      @NonNull View viewLeft, @NonNull View viewPersonLeft, @NonNull View viewPersonRight,
      @NonNull View viewProductLeft, @NonNull View viewProductRight, @NonNull View viewRight,
      @NonNull View viewY) {
    // Because the fields are final and assigned only here, a binding refers to the same view
    // objects for as long as it lives.
    this.rootView = rootView;
    this.btSearch = btSearch;
    this.cbLiuxiang = cbLiuxiang;
    this.cbLiuxiang2 = cbLiuxiang2;
    this.etName = etName;
    this.ivError = ivError;
    this.llEmpty = llEmpty;
    this.llProduct = llProduct;
    this.llSearchPeople = llSearchPeople;
    this.llSearchResult = llSearchResult;
    this.llSearchResult2 = llSearchResult2;
    this.rlDevice = rlDevice;
    this.rlPerson = rlPerson;
    this.rlProduct = rlProduct;
    this.rv = rv;
    this.rvPop = rvPop;
    this.sr = sr;
    this.srPop = srPop;
    this.sv = sv;
    this.tvAll = tvAll;
    this.tvCancel = tvCancel;
    this.tvDevice = tvDevice;
    this.tvDeviceCancel = tvDeviceCancel;
    this.tvDeviceName = tvDeviceName;
    this.tvError = tvError;
    this.tvHave = tvHave;
    this.tvLeft = tvLeft;
    this.tvNotHave = tvNotHave;
    this.tvPerson = tvPerson;
    this.tvPersonCancel = tvPersonCancel;
    this.tvPersonName = tvPersonName;
    this.tvProduct = tvProduct;
    this.tvProductCancel = tvProductCancel;
    this.tvProductLeft = tvProductLeft;
    this.tvProductName = tvProductName;
    this.tvProductRight = tvProductRight;
    this.tvSearchResult = tvSearchResult;
    this.tvSearchResult2 = tvSearchResult2;
    this.viewDeviceLeft = viewDeviceLeft;
    this.viewDeviceRight = viewDeviceRight;
    this.viewLeft = viewLeft;
    this.viewPersonLeft = viewPersonLeft;
    this.viewPersonRight = viewPersonRight;
    this.viewProductLeft = viewProductLeft;
    this.viewProductRight = viewProductRight;
    this.viewRight = viewRight;
    this.viewY = viewY;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the same object that bind was given, which is the root that inflate produced when
    // inflate was used.
    return rootView;
  }

  /**
   * Inflates with no parent, so no parent's layout params are applied and nothing is attached; the
   * caller must add the root to a container itself.
   */
  @NonNull
  public static FragmentAuthorizeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAuthorizeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, even when attachToParent is true. With true,
    // LayoutInflater would return the parent instead of the layout's root, and bind would then
    // search the wrong view. Passing parent still lets the inflater build layout params that fit
    // it.
    View root = inflater.inflate(R.layout.fragment_authorize, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      // Adding the root after inflation, with the params built above, gives the same tree as
      // inflating attached, while root stays the layout's own root.
      parent.addView(root);
    }
    // If a required view is missing, bind throws and so does inflate; when attachToParent was
    // true, root has already been added to parent by then.
    return bind(root);
  }

  /**
   * Works on any view whose tree matches fragment_authorize, not only one made by inflate. Each
   * required id is checked in turn, and the first absent one ends the search with an exception.
   */
  @NonNull
  public static FragmentAuthorizeBinding bind(@NonNull View rootView) {
    // Each lookup leaves the block with the id of the first missing view.
    int id;
    // The labeled block lets every failed lookup jump with break to the single error path below,
    // instead of repeating the throw for each view.
    missingId: {
      // id is written before each lookup, not after it, so that after a break it still names the
      // view that was not found.
      id = R.id.bt_search;
      // findChildViewById searches among rootView's descendants and returns null, rather than
      // throwing, when no view has the id, so each result is checked at once.
      TextView btSearch = ViewBindings.findChildViewById(rootView, id);
      if (btSearch == null) {
        break missingId;
      }

      id = R.id.cb_liuxiang;
      CheckBox cbLiuxiang = ViewBindings.findChildViewById(rootView, id);
      if (cbLiuxiang == null) {
        break missingId;
      }

      id = R.id.cb_liuxiang2;
      CheckBox cbLiuxiang2 = ViewBindings.findChildViewById(rootView, id);
      if (cbLiuxiang2 == null) {
        break missingId;
      }

      id = R.id.et_name;
      EditText etName = ViewBindings.findChildViewById(rootView, id);
      if (etName == null) {
        break missingId;
      }

      id = R.id.iv_error;
      ImageView ivError = ViewBindings.findChildViewById(rootView, id);
      if (ivError == null) {
        break missingId;
      }

      id = R.id.ll_empty;
      LinearLayout llEmpty = ViewBindings.findChildViewById(rootView, id);
      if (llEmpty == null) {
        break missingId;
      }

      id = R.id.ll_product;
      LinearLayout llProduct = ViewBindings.findChildViewById(rootView, id);
      if (llProduct == null) {
        break missingId;
      }

      id = R.id.ll_search_people;
      LinearLayout llSearchPeople = ViewBindings.findChildViewById(rootView, id);
      if (llSearchPeople == null) {
        break missingId;
      }

      id = R.id.ll_search_result;
      LinearLayout llSearchResult = ViewBindings.findChildViewById(rootView, id);
      if (llSearchResult == null) {
        break missingId;
      }

      id = R.id.ll_search_result2;
      LinearLayout llSearchResult2 = ViewBindings.findChildViewById(rootView, id);
      if (llSearchResult2 == null) {
        break missingId;
      }

      id = R.id.rl_device;
      RelativeLayout rlDevice = ViewBindings.findChildViewById(rootView, id);
      if (rlDevice == null) {
        break missingId;
      }

      id = R.id.rl_person;
      RelativeLayout rlPerson = ViewBindings.findChildViewById(rootView, id);
      if (rlPerson == null) {
        break missingId;
      }

      id = R.id.rl_product;
      RelativeLayout rlProduct = ViewBindings.findChildViewById(rootView, id);
      if (rlProduct == null) {
        break missingId;
      }

      // Lookup order only decides which view the message names. If both rv and view_y are missing,
      // the block stops here at rv, and the exception reports rv.
      id = R.id.rv;
      RecyclerView rv = ViewBindings.findChildViewById(rootView, id);
      if (rv == null) {
        break missingId;
      }

      id = R.id.rv_pop;
      RecyclerView rvPop = ViewBindings.findChildViewById(rootView, id);
      if (rvPop == null) {
        break missingId;
      }

      id = R.id.sr;
      SmartRefreshLayout sr = ViewBindings.findChildViewById(rootView, id);
      if (sr == null) {
        break missingId;
      }

      id = R.id.sr_pop;
      SmartRefreshLayout srPop = ViewBindings.findChildViewById(rootView, id);
      if (srPop == null) {
        break missingId;
      }

      id = R.id.sv;
      NestedScrollView sv = ViewBindings.findChildViewById(rootView, id);
      if (sv == null) {
        break missingId;
      }

      id = R.id.tv_all;
      TextView tvAll = ViewBindings.findChildViewById(rootView, id);
      if (tvAll == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_device;
      TextView tvDevice = ViewBindings.findChildViewById(rootView, id);
      if (tvDevice == null) {
        break missingId;
      }

      id = R.id.tv_device_cancel;
      TextView tvDeviceCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvDeviceCancel == null) {
        break missingId;
      }

      id = R.id.tv_device_name;
      TextView tvDeviceName = ViewBindings.findChildViewById(rootView, id);
      if (tvDeviceName == null) {
        break missingId;
      }

      id = R.id.tv_error;
      TextView tvError = ViewBindings.findChildViewById(rootView, id);
      if (tvError == null) {
        break missingId;
      }

      id = R.id.tv_have;
      TextView tvHave = ViewBindings.findChildViewById(rootView, id);
      if (tvHave == null) {
        break missingId;
      }

      id = R.id.tv_left;
      TextView tvLeft = ViewBindings.findChildViewById(rootView, id);
      if (tvLeft == null) {
        break missingId;
      }

      id = R.id.tv_not_have;
      TextView tvNotHave = ViewBindings.findChildViewById(rootView, id);
      if (tvNotHave == null) {
        break missingId;
      }

      id = R.id.tv_person;
      TextView tvPerson = ViewBindings.findChildViewById(rootView, id);
      if (tvPerson == null) {
        break missingId;
      }

      id = R.id.tv_person_cancel;
      TextView tvPersonCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvPersonCancel == null) {
        break missingId;
      }

      id = R.id.tv_person_name;
      TextView tvPersonName = ViewBindings.findChildViewById(rootView, id);
      if (tvPersonName == null) {
        break missingId;
      }

      id = R.id.tv_product;
      TextView tvProduct = ViewBindings.findChildViewById(rootView, id);
      if (tvProduct == null) {
        break missingId;
      }

      id = R.id.tv_product_cancel;
      TextView tvProductCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvProductCancel == null) {
        break missingId;
      }

      id = R.id.tv_product_left;
      TextView tvProductLeft = ViewBindings.findChildViewById(rootView, id);
      if (tvProductLeft == null) {
        break missingId;
      }

      id = R.id.tv_product_name;
      TextView tvProductName = ViewBindings.findChildViewById(rootView, id);
      if (tvProductName == null) {
        break missingId;
      }

      id = R.id.tv_product_right;
      TextView tvProductRight = ViewBindings.findChildViewById(rootView, id);
      if (tvProductRight == null) {
        break missingId;
      }

      id = R.id.tv_search_result;
      TextView tvSearchResult = ViewBindings.findChildViewById(rootView, id);
      if (tvSearchResult == null) {
        break missingId;
      }

      id = R.id.tv_search_result2;
      TextView tvSearchResult2 = ViewBindings.findChildViewById(rootView, id);
      if (tvSearchResult2 == null) {
        break missingId;
      }

      id = R.id.view_device_left;
      View viewDeviceLeft = ViewBindings.findChildViewById(rootView, id);
      if (viewDeviceLeft == null) {
        break missingId;
      }

      id = R.id.view_device_right;
      View viewDeviceRight = ViewBindings.findChildViewById(rootView, id);
      if (viewDeviceRight == null) {
        break missingId;
      }

      id = R.id.view_left;
      View viewLeft = ViewBindings.findChildViewById(rootView, id);
      if (viewLeft == null) {
        break missingId;
      }

      id = R.id.view_person_left;
      View viewPersonLeft = ViewBindings.findChildViewById(rootView, id);
      if (viewPersonLeft == null) {
        break missingId;
      }

      id = R.id.view_person_right;
      View viewPersonRight = ViewBindings.findChildViewById(rootView, id);
      if (viewPersonRight == null) {
        break missingId;
      }

      id = R.id.view_product_left;
      View viewProductLeft = ViewBindings.findChildViewById(rootView, id);
      if (viewProductLeft == null) {
        break missingId;
      }

      id = R.id.view_product_right;
      View viewProductRight = ViewBindings.findChildViewById(rootView, id);
      if (viewProductRight == null) {
        break missingId;
      }

      id = R.id.view_right;
      View viewRight = ViewBindings.findChildViewById(rootView, id);
      if (viewRight == null) {
        break missingId;
      }

      // Once this check passes, every local variable above holds a non-null view.
      id = R.id.view_y;
      View viewY = ViewBindings.findChildViewById(rootView, id);
      if (viewY == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a RelativeLayout; all child views have already been
      // found by this point, so a wrong root type only shows up here, as a ClassCastException.
      return new FragmentAuthorizeBinding((RelativeLayout) rootView, btSearch, cbLiuxiang,
          cbLiuxiang2, etName, ivError, llEmpty, llProduct, llSearchPeople, llSearchResult,
          llSearchResult2, rlDevice, rlPerson, rlProduct, rv, rvPop, sr, srPop, sv, tvAll, tvCancel,
          tvDevice, tvDeviceCancel, tvDeviceName, tvError, tvHave, tvLeft, tvNotHave, tvPerson,
          tvPersonCancel, tvPersonName, tvProduct, tvProductCancel, tvProductLeft, tvProductName,
          tvProductRight, tvSearchResult, tvSearchResult2, viewDeviceLeft, viewDeviceRight, viewLeft,
          viewPersonLeft, viewPersonRight, viewProductLeft, viewProductRight, viewRight, viewY);
    }
    // getResourceName gives the full "package:type/entry" form, so a missing bt_search is reported
    // as "com.telredex.linker:id/bt_search", not as a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Nothing writes the local id after the break, so it still holds the id from the failed
    // lookup. The exception reports the absent view as a NullPointerException, with the full
    // resource name in its message.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
