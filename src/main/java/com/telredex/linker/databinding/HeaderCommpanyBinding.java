/*
 * Builds a typed holder for the header_commpany layout. inflate loads the layout and hands the
 * result to bind, which finds the two required children by ID and fails fast if either is absent.
 * The single-argument inflate delegates to the three-argument form with no parent, so both inflate
 * paths end in bind. The holder's fields are fixed once the private constructor stores them.
 */
package com.telredex.linker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telredex.linker.R;

public final class HeaderCommpanyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout rlTop;

  @NonNull
  public final TextView tvCompany;

  private HeaderCommpanyBinding(@NonNull LinearLayout rootView, @NonNull RelativeLayout rlTop,
      @NonNull TextView tvCompany) {
    this.rootView = rootView;
    this.rlTop = rlTop;
    this.tvCompany = tvCompany;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HeaderCommpanyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HeaderCommpanyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while giving false lets the inflater size the root from the parent's layout
    // params without attaching it. Attachment happens below only when requested, and then parent
    // must be non-null or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.header_commpany, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HeaderCommpanyBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.rl_top;
      RelativeLayout rlTop = ViewBindings.findChildViewById(rootView, id);
      if (rlTop == null) {
        break missingId;
      }

      id = R.id.tv_company;
      TextView tvCompany = ViewBindings.findChildViewById(rootView, id);
      if (tvCompany == null) {
        break missingId;
      }

      return new HeaderCommpanyBinding((LinearLayout) rootView, rlTop, tvCompany);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
