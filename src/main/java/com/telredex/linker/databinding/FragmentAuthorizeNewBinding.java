/*
 * Wraps the view tree of R.layout.fragment_authorize_new, holding its RelativeLayout root and 37
 * child views in final public fields. Both inflate methods end in bind, and bind can also take a
 * tree inflated elsewhere. bind looks up every ID in a fixed order and builds the object only
 * after all 37 lookups succeed, so no field is ever null. The first ID that cannot be found stops
 * the lookups and throws a NullPointerException carrying that ID's resource name.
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

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.telredex.linker.R;

/**
 * Only bind creates instances, since the constructor is private; every field is final and is set
 * once from the views bind found.
 */
public final class FragmentAuthorizeNewBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot. bind casts its argument to RelativeLayout only after
   * all 37 lookups succeed, so a layout with another root type reports any missing ID first and
   * otherwise fails with ClassCastException.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Held as a TextView despite its bt prefix; bind casts the view at R.id.bt_search to TextView,
   * so a Button there, being a TextView subclass, is also accepted.
   */
  @NonNull
  public final TextView btSearch;

  @NonNull
  public final EditText etName;

  @NonNull
  public final ImageView ivError;

  @NonNull
  public final LinearLayout llEmpty;

  @NonNull
  public final LinearLayout llSearchPeople;

  @NonNull
  public final LinearLayout llSearchResult;

  /**
   * The device, person and product groups each bind the same six-part set: a RelativeLayout, a
   * TextView named for the group, cancel and name TextViews, and left and right plain Views.
   * Renaming an ID in one group means changing its field, its lookup in bind and its constructor
   * argument together.
   */
  @NonNull
  public final RelativeLayout rlDevice;

  @NonNull
  public final RelativeLayout rlPerson;

  @NonNull
  public final RelativeLayout rlProduct;

  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final RecyclerView rvPop;

  @NonNull
  public final SmartRefreshLayout sr;

  @NonNull
  public final SmartRefreshLayout srPop;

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
  public final TextView tvProductName;

  @NonNull
  public final TextView tvSearchResult;

  /**
   * The View fields are looked up as plain View, so bind applies no narrower cast to them and any
   * view type at those IDs is accepted.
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
   * Called only from bind, which passes the views in declaration order. Many parameters share a
   * type (17 TextViews, 8 plain Views), so two same-typed arguments swapped in the call would
   * still compile and bind the wrong views.
   */
  private FragmentAuthorizeNewBinding(@NonNull RelativeLayout rootView, @NonNull TextView btSearch,
      @NonNull EditText etName, @NonNull ImageView ivError, @NonNull LinearLayout llEmpty,
      @NonNull LinearLayout llSearchPeople, @NonNull LinearLayout llSearchResult,
      @NonNull RelativeLayout rlDevice, @NonNull RelativeLayout rlPerson,
      @NonNull RelativeLayout rlProduct, @NonNull RecyclerView rv, @NonNull RecyclerView rvPop,
      @NonNull SmartRefreshLayout sr, @NonNull SmartRefreshLayout srPop, @NonNull TextView tvAll,
      @NonNull TextView tvCancel, @NonNull TextView tvDevice, @NonNull TextView tvDeviceCancel,
      @NonNull TextView tvDeviceName, @NonNull TextView tvError, @NonNull TextView tvHave,
      @NonNull TextView tvLeft, @NonNull TextView tvNotHave, @NonNull TextView tvPerson,
      @NonNull TextView tvPersonCancel, @NonNull TextView tvPersonName, @NonNull TextView tvProduct,
      @NonNull TextView tvProductCancel, @NonNull TextView tvProductName,
      @NonNull TextView tvSearchResult, @NonNull View viewDeviceLeft, @NonNull View viewDeviceRight,
      @NonNull View viewLeft, @NonNull View viewPersonLeft, @NonNull View viewPersonRight,
      @NonNull View viewProductLeft, @NonNull View viewProductRight, @NonNull View viewRight) {
    this.rootView = rootView;
    this.btSearch = btSearch;
    this.etName = etName;
    this.ivError = ivError;
    this.llEmpty = llEmpty;
    this.llSearchPeople = llSearchPeople;
    this.llSearchResult = llSearchResult;
    this.rlDevice = rlDevice;
    this.rlPerson = rlPerson;
    this.rlProduct = rlProduct;
    this.rv = rv;
    this.rvPop = rvPop;
    this.sr = sr;
    this.srPop = srPop;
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
    this.tvProductName = tvProductName;
    this.tvSearchResult = tvSearchResult;
    this.viewDeviceLeft = viewDeviceLeft;
    this.viewDeviceRight = viewDeviceRight;
    this.viewLeft = viewLeft;
    this.viewPersonLeft = viewPersonLeft;
    this.viewPersonRight = viewPersonRight;
    this.viewProductLeft = viewProductLeft;
    this.viewProductRight = viewProductRight;
    this.viewRight = viewRight;
  }

  /**
   * Returns the same view bind received, typed as RelativeLayout rather than View, narrowing the
   * return type of the ViewBinding contract.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root's layout_ attributes have no parent to build params from
   * and the tree is left unattached; the caller adds getRoot() to a hierarchy itself.
   */
  @NonNull
  public static FragmentAuthorizeNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflation always passes false for attaching, but giving parent still lets LayoutInflater build
   * the root's layout params from it; attachment, when requested, is done afterwards by addView.
   */
  @NonNull
  public static FragmentAuthorizeNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_authorize_new, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attachment, so if a required ID is missing the exception is thrown with
    // the root already added to parent.
    return bind(root);
  }

  /**
   * Accepts any tree whose root is a RelativeLayout holding all 37 IDs. Each step stores its ID in
   * id before the lookup, so when a lookup returns null and breaks out, id still names the failing
   * view for the message below.
   */
  @NonNull
  public static FragmentAuthorizeNewBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Breaking out of this labelled block skips the constructor call and lands on the throw;
    // falling through every check is the only way to return. For example, if tv_have were absent,
    // the 19 lookups before it succeed, id becomes R.id.tv_have, its lookup returns null and the
    // break reports that ID.
    missingId: {
      id = R.id.bt_search;
      // findChildViewById searches beneath rootView and returns a generic result that is cast to
      // the local's type here, so an ID present with the wrong view class throws
      // ClassCastException instead of the missing-view error.
      TextView btSearch = ViewBindings.findChildViewById(rootView, id);
      if (btSearch == null) {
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

      id = R.id.tv_product_name;
      TextView tvProductName = ViewBindings.findChildViewById(rootView, id);
      if (tvProductName == null) {
        break missingId;
      }

      id = R.id.tv_search_result;
      TextView tvSearchResult = ViewBindings.findChildViewById(rootView, id);
      if (tvSearchResult == null) {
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

      // Reached only once every lookup has returned a view; the arguments must follow the
      // constructor's parameter order, and the root cast happens here, after all lookups.
      return new FragmentAuthorizeNewBinding((RelativeLayout) rootView, btSearch, etName, ivError,
          llEmpty, llSearchPeople, llSearchResult, rlDevice, rlPerson, rlProduct, rv, rvPop, sr,
          srPop, tvAll, tvCancel, tvDevice, tvDeviceCancel, tvDeviceName, tvError, tvHave, tvLeft,
          tvNotHave, tvPerson, tvPersonCancel, tvPersonName, tvProduct, tvProductCancel,
          tvProductName, tvSearchResult, viewDeviceLeft, viewDeviceRight, viewLeft, viewPersonLeft,
          viewPersonRight, viewProductLeft, viewProductRight, viewRight);
    }
    // getResourceName turns the numeric ID back into its package:type/entry name for the message,
    // and can itself throw Resources.NotFoundException for an ID the resources do not know. The
    // String reuses the block label's name, which Java allows because labels have their own
    // namespace.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
