/*
 * Holds typed references to the fragment_sale_visit layout's root LinearLayout and ten required
 * descendants: a container, a RadioGroup, three RadioButtons and five TextViews. Both inflate
 * overloads end in bind, which looks up each id below the root in the order the fields are
 * declared. It either returns a fully populated binding or throws for the first id missing.
 */
package com.telredex.linker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telredex.linker.R;

public final class FragmentSaleVisitBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout ll1;

  /**
   * The group and its buttons are separate fields found by independent lookups, so bind does not
   * check that the buttons sit inside this group, only that they are somewhere below the root.
   */
  @NonNull
  public final RadioGroup radioGroup;

  @NonNull
  public final RadioButton rb30;

  @NonNull
  public final RadioButton rb60;

  @NonNull
  public final RadioButton rb90;

  @NonNull
  public final TextView tvLookDetail;

  @NonNull
  public final TextView tvMoney;

  @NonNull
  public final TextView tvSales;

  @NonNull
  public final TextView tvTaskOrg;

  @NonNull
  public final TextView tvTaskTime;

  /**
   * Private; bind is the only caller, and it passes views it has already checked for null.
   */
  private FragmentSaleVisitBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout ll1,
      @NonNull RadioGroup radioGroup, @NonNull RadioButton rb30, @NonNull RadioButton rb60,
      @NonNull RadioButton rb90, @NonNull TextView tvLookDetail, @NonNull TextView tvMoney,
      @NonNull TextView tvSales, @NonNull TextView tvTaskOrg, @NonNull TextView tvTaskTime) {
    this.rootView = rootView;
    this.ll1 = ll1;
    this.radioGroup = radioGroup;
    this.rb30 = rb30;
    this.rb60 = rb60;
    this.rb90 = rb90;
    this.tvLookDetail = tvLookDetail;
    this.tvMoney = tvMoney;
    this.tvSales = tvSales;
    this.tvTaskOrg = tvTaskOrg;
    this.tvTaskTime = tvTaskTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSaleVisitBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root keeps no container layout params and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSaleVisitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflated root as the return value that bind expects; when
    // attachToParent is true, parent must be non-null for addView.
    View root = inflater.inflate(R.layout.fragment_sale_visit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSaleVisitBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.ll_1;
      LinearLayout ll1 = ViewBindings.findChildViewById(rootView, id);
      if (ll1 == null) {
        break missingId;
      }

      id = R.id.radioGroup;
      RadioGroup radioGroup = ViewBindings.findChildViewById(rootView, id);
      if (radioGroup == null) {
        break missingId;
      }

      // The three RadioButtons are looked up one by one; if rb_60 is missing, rb_30 was already
      // found but is dropped when the exception is thrown.
      id = R.id.rb_30;
      RadioButton rb30 = ViewBindings.findChildViewById(rootView, id);
      if (rb30 == null) {
        break missingId;
      }

      id = R.id.rb_60;
      RadioButton rb60 = ViewBindings.findChildViewById(rootView, id);
      if (rb60 == null) {
        break missingId;
      }

      id = R.id.rb_90;
      RadioButton rb90 = ViewBindings.findChildViewById(rootView, id);
      if (rb90 == null) {
        break missingId;
      }

      id = R.id.tv_look_detail;
      TextView tvLookDetail = ViewBindings.findChildViewById(rootView, id);
      if (tvLookDetail == null) {
        break missingId;
      }

      id = R.id.tv_money;
      TextView tvMoney = ViewBindings.findChildViewById(rootView, id);
      if (tvMoney == null) {
        break missingId;
      }

      id = R.id.tv_sales;
      TextView tvSales = ViewBindings.findChildViewById(rootView, id);
      if (tvSales == null) {
        break missingId;
      }

      id = R.id.tv_taskOrg;
      TextView tvTaskOrg = ViewBindings.findChildViewById(rootView, id);
      if (tvTaskOrg == null) {
        break missingId;
      }

      id = R.id.tv_taskTime;
      TextView tvTaskTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTaskTime == null) {
        break missingId;
      }

      // The cast requires the layout's top element to be a LinearLayout; otherwise a
      // ClassCastException is thrown instead of the missing-view error.
      return new FragmentSaleVisitBinding((LinearLayout) rootView, ll1, radioGroup, rb30, rb60, rb90,
          tvLookDetail, tvMoney, tvSales, tvTaskOrg, tvTaskTime);
    }
    // Example: with tv_taskOrg missing, id was last set to R.id.tv_taskOrg, so the message ends
    // with that entry's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
