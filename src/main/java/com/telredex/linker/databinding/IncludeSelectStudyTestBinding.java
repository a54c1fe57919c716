/*
 * Binds the views of the include_select_study_test layout to typed fields, so callers reach them
 * without doing their own lookups. Both inflate overloads build the view tree and hand its root to
 * bind. bind looks up each required child by id in a fixed order and passes them all to the
 * private constructor. If any child is absent, bind stops at the first missing one and throws a
 * NullPointerException naming its resource, so a returned instance has every field non-null. The
 * layout root must be a RelativeLayout, because bind casts it to that type.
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

import com.telredex.linker.R;

public final class IncludeSelectStudyTestBinding implements ViewBinding {
  /**
   * Root of the inflated tree, kept private and handed out through getRoot.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final EditText etMark;

  /**
   * Not looked up by id: bind fills this with the root view itself, so it is the same object that
   * getRoot() returns.
   */
  @NonNull
  public final RelativeLayout includeStudy;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivMark;

  @NonNull
  public final LinearLayout llBottom;

  @NonNull
  public final LinearLayout llType;

  @NonNull
  public final RelativeLayout rlProduct;

  @NonNull
  public final RelativeLayout rlTop;

  @NonNull
  public final RecyclerView rvMark;

  @NonNull
  public final RecyclerView rvType;

  @NonNull
  public final TextView tvDepartment;

  @NonNull
  public final TextView tvDepartmentLeft;

  @NonNull
  public final TextView tvDeseaseLeft;

  @NonNull
  public final TextView tvDisease;

  @NonNull
  public final TextView tvMarkLeft;

  @NonNull
  public final TextView tvProduct;

  @NonNull
  public final TextView tvProductLeft;

  @NonNull
  public final TextView tvSearch;

  @NonNull
  public final TextView tvVisitType;

  @NonNull
  public final View vDark;

  @NonNull
  public final View vTop;

  /**
   * Private, so instances come only from bind, which has already checked that every argument is
   * non-null; the constructor only stores the references.
   */
  private IncludeSelectStudyTestBinding(@NonNull RelativeLayout rootView, @NonNull EditText etMark,
      @NonNull RelativeLayout includeStudy, @NonNull ImageView ivClose, @NonNull ImageView ivMark,
      @NonNull LinearLayout llBottom, @NonNull LinearLayout llType,
      @NonNull RelativeLayout rlProduct, @NonNull RelativeLayout rlTop, @NonNull RecyclerView rvMark,
      @NonNull RecyclerView rvType, @NonNull TextView tvDepartment,
      @NonNull TextView tvDepartmentLeft, @NonNull TextView tvDeseaseLeft,
      @NonNull TextView tvDisease, @NonNull TextView tvMarkLeft, @NonNull TextView tvProduct,
      @NonNull TextView tvProductLeft, @NonNull TextView tvSearch, @NonNull TextView tvVisitType,
      @NonNull View vDark, @NonNull View vTop) {
    this.rootView = rootView;
    this.etMark = etMark;
    this.includeStudy = includeStudy;
    this.ivClose = ivClose;
    this.ivMark = ivMark;
    this.llBottom = llBottom;
    this.llType = llType;
    this.rlProduct = rlProduct;
    this.rlTop = rlTop;
    this.rvMark = rvMark;
    this.rvType = rvType;
    this.tvDepartment = tvDepartment;
    this.tvDepartmentLeft = tvDepartmentLeft;
    this.tvDeseaseLeft = tvDeseaseLeft;
    this.tvDisease = tvDisease;
    this.tvMarkLeft = tvMarkLeft;
    this.tvProduct = tvProduct;
    this.tvProductLeft = tvProductLeft;
    this.tvSearch = tvSearch;
    this.tvVisitType = tvVisitType;
    this.vDark = vDark;
    this.vTop = vTop;
  }

  /**
   * Returns the RelativeLayout given to bind, narrowing the return type that ViewBinding declares.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root is not attached and gets no layout params from a
   * container; the caller must add getRoot() to a hierarchy itself.
   */
  @NonNull
  public static IncludeSelectStudyTestBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing a parent lets the inflater build layout params for the root even when attachToParent
   * is false.
   */
  @NonNull
  public static IncludeSelectStudyTestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is always false here; when attachToParent is true the root is added afterwards with
    // addView, so parent must then be non-null.
    View root = inflater.inflate(R.layout.include_select_study_test, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // All lookups happen in bind, so a layout lacking any required id fails here with bind's
    // exception.
    return bind(root);
  }

  @NonNull
  public static IncludeSelectStudyTestBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported below.
    int id;
    // A labeled block: each failed lookup breaks out to the throw after it, while the success path
    // returns from inside, so the code after the block runs only when a view is missing.
    missingId: {
      id = R.id.et_mark;
      // findChildViewById returns null when no view with that id exists under the root. Its
      // generic result takes the type of the assignment, so a view of another class under this id
      // fails with ClassCastException rather than null.
      EditText etMark = ViewBindings.findChildViewById(rootView, id);
      if (etMark == null) {
        break missingId;
      }

      // The cast succeeds only if the layout root is a RelativeLayout; any other root type throws
      // ClassCastException here, after et_mark has already resolved.
      RelativeLayout includeStudy = (RelativeLayout) rootView;

      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.iv_mark;
      ImageView ivMark = ViewBindings.findChildViewById(rootView, id);
      if (ivMark == null) {
        break missingId;
      }

      id = R.id.ll_bottom;
      LinearLayout llBottom = ViewBindings.findChildViewById(rootView, id);
      if (llBottom == null) {
        break missingId;
      }

      id = R.id.ll_type;
      LinearLayout llType = ViewBindings.findChildViewById(rootView, id);
      if (llType == null) {
        break missingId;
      }

      id = R.id.rl_product;
      RelativeLayout rlProduct = ViewBindings.findChildViewById(rootView, id);
      if (rlProduct == null) {
        break missingId;
      }

      id = R.id.rl_top;
      RelativeLayout rlTop = ViewBindings.findChildViewById(rootView, id);
      if (rlTop == null) {
        break missingId;
      }

      id = R.id.rv_mark;
      RecyclerView rvMark = ViewBindings.findChildViewById(rootView, id);
      if (rvMark == null) {
        break missingId;
      }

      id = R.id.rv_type;
      RecyclerView rvType = ViewBindings.findChildViewById(rootView, id);
      if (rvType == null) {
        break missingId;
      }

      id = R.id.tv_department;
      TextView tvDepartment = ViewBindings.findChildViewById(rootView, id);
      if (tvDepartment == null) {
        break missingId;
      }

      id = R.id.tv_department_left;
      TextView tvDepartmentLeft = ViewBindings.findChildViewById(rootView, id);
      if (tvDepartmentLeft == null) {
        break missingId;
      }

      id = R.id.tv_desease_left;
      TextView tvDeseaseLeft = ViewBindings.findChildViewById(rootView, id);
      if (tvDeseaseLeft == null) {
        break missingId;
      }

      id = R.id.tv_disease;
      TextView tvDisease = ViewBindings.findChildViewById(rootView, id);
      if (tvDisease == null) {
        break missingId;
      }

      id = R.id.tv_mark_left;
      TextView tvMarkLeft = ViewBindings.findChildViewById(rootView, id);
      if (tvMarkLeft == null) {
        break missingId;
      }

      id = R.id.tv_product;
      TextView tvProduct = ViewBindings.findChildViewById(rootView, id);
      if (tvProduct == null) {
        break missingId;
      }

      id = R.id.tv_product_left;
      TextView tvProductLeft = ViewBindings.findChildViewById(rootView, id);
      if (tvProductLeft == null) {
        break missingId;
      }

      id = R.id.tv_search;
      TextView tvSearch = ViewBindings.findChildViewById(rootView, id);
      if (tvSearch == null) {
        break missingId;
      }

      id = R.id.tv_visit_type;
      TextView tvVisitType = ViewBindings.findChildViewById(rootView, id);
      if (tvVisitType == null) {
        break missingId;
      }

      // Declared as plain View, so any view class under this id is accepted.
      id = R.id.v_dark;
      View vDark = ViewBindings.findChildViewById(rootView, id);
      if (vDark == null) {
        break missingId;
      }

      id = R.id.v_top;
      View vTop = ViewBindings.findChildViewById(rootView, id);
      if (vTop == null) {
        break missingId;
      }

      // Reached only when all twenty lookups returned non-null; rootView is cast again for the
      // root field and is the same object as includeStudy.
      return new IncludeSelectStudyTestBinding((RelativeLayout) rootView, etMark, includeStudy,
          ivClose, ivMark, llBottom, llType, rlProduct, rlTop, rvMark, rvType, tvDepartment,
          tvDepartmentLeft, tvDeseaseLeft, tvDisease, tvMarkLeft, tvProduct, tvProductLeft,
          tvSearch, tvVisitType, vDark, vTop);
    }
    // id still holds the value set just before the failing lookup. For example, if et_mark and
    // iv_close resolve but iv_mark does not, the message names iv_mark and not any later id.
    // getResourceName returns the full package:type/entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
