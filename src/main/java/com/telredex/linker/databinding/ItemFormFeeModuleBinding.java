/*
 * Wraps the inflated fee form row so callers reach its three EditText inputs and two TextViews
 * through typed fields instead of repeated lookups. The layout is created through inflate, which
 * hands the new root to bind, and bind resolves every child by resource id before the private
 * constructor stores them. bind can also be called directly on an already inflated view. No state
 * is shared between instances, and each field refers to the same view object for the binding's
 * whole life.
 */
package com.telredex.linker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telredex.linker.R;

public final class ItemFormFeeModuleBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final EditText etFoodFee;

  @NonNull
  public final EditText etOtherFee;

  @NonNull
  public final EditText etTeachFee;

  @NonNull
  public final TextView tvTotalFee;

  @NonNull
  public final TextView tvTotalFeeTitle;

  private ItemFormFeeModuleBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull EditText etFoodFee, @NonNull EditText etOtherFee, @NonNull EditText etTeachFee,
      @NonNull TextView tvTotalFee, @NonNull TextView tvTotalFeeTitle) {
    this.rootView = rootView;
    this.etFoodFee = etFoodFee;
    this.etOtherFee = etOtherFee;
    this.etTeachFee = etTeachFee;
    this.tvTotalFee = tvTotalFee;
    this.tvTotalFeeTitle = tvTotalFeeTitle;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFormFeeModuleBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the inflater has no container to build layout params from, and the
    // root's own layout attributes only take effect once some caller adds it to a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFormFeeModuleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToParent false and adds the view by hand afterwards, so the inflater
    // returns the new root rather than the parent while the parent still supplies its layout
    // params.
    View root = inflater.inflate(R.layout.item_form_fee_module, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFormFeeModuleBinding bind(@NonNull View rootView) {
    int id;
    // bind uses a labelled block as a shared failure exit: any failed lookup breaks to the code
    // after the block, and a full run returns from inside it.
    missingId: {
      // id is reassigned before each lookup so that, after a break, it still holds the id of the
      // view that was not found.
      id = R.id.et_food_fee;
      EditText etFoodFee = ViewBindings.findChildViewById(rootView, id);
      if (etFoodFee == null) {
        break missingId;
      }

      id = R.id.et_other_fee;
      EditText etOtherFee = ViewBindings.findChildViewById(rootView, id);
      if (etOtherFee == null) {
        break missingId;
      }

      id = R.id.et_teach_fee;
      EditText etTeachFee = ViewBindings.findChildViewById(rootView, id);
      if (etTeachFee == null) {
        break missingId;
      }

      id = R.id.tv_total_fee;
      TextView tvTotalFee = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalFee == null) {
        break missingId;
      }

      id = R.id.tv_total_fee_title;
      TextView tvTotalFeeTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalFeeTitle == null) {
        break missingId;
      }

      // The cast runs only after all five children are found, so a root that is not a
      // LinearLayoutCompat fails with a ClassCastException rather than the missing-view message.
      return new ItemFormFeeModuleBinding((LinearLayoutCompat) rootView, etFoodFee, etOtherFee,
          etTeachFee, tvTotalFee, tvTotalFeeTitle);
    }
    // getResourceName turns the numeric id into its package:type/name form, so the exception names
    // the view. For example, a missing et_other_fee stops the search after et_food_fee and reports
    // et_other_fee.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
