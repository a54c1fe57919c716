/*
 * Inflates the pop_delay_time layout and binds five child views to final fields: an EditText, an
 * inner LinearLayout, a RecyclerView and two TextViews. The two inflate overloads route through
 * bind, which looks each id up under the given root and builds the binding only after all of them
 * resolve. Callers reach the views through the fields and the outer LinearLayout through getRoot.
 * A missing id makes bind throw a NullPointerException naming it.
 */
package com.telredex.linker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telredex.linker.R;

public final class PopDelayTimeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etInfo;

  @NonNull
  public final LinearLayout llRv;

  @NonNull
  public final RecyclerView rvPop;

  @NonNull
  public final TextView tvPopTitle;

  @NonNull
  public final TextView tvSure;

  /**
   * Private; bind is the sole caller and only invokes it with five non-null views.
   */
  private PopDelayTimeBinding(@NonNull LinearLayout rootView, @NonNull EditText etInfo,
      @NonNull LinearLayout llRv, @NonNull RecyclerView rvPop, @NonNull TextView tvPopTitle,
      @NonNull TextView tvSure) {
    this.rootView = rootView;
    this.etInfo = etInfo;
    this.llRv = llRv;
    this.rvPop = rvPop;
    this.tvPopTitle = tvPopTitle;
    this.tvSure = tvSure;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopDelayTimeBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflating with no parent and no attachment, so the caller must add getRoot to
    // a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopDelayTimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.pop_delay_time, parent, false);
    // A null parent with attachToParent set to true throws NullPointerException at addView, before
    // bind runs.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopDelayTimeBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run from et_info to tv_sure and stop at the first null. id keeps that last id so the
    // error below can name it.
    missingId: {
      id = R.id.et_info;
      EditText etInfo = ViewBindings.findChildViewById(rootView, id);
      if (etInfo == null) {
        break missingId;
      }

      id = R.id.ll_rv;
      LinearLayout llRv = ViewBindings.findChildViewById(rootView, id);
      if (llRv == null) {
        break missingId;
      }

      id = R.id.rv_pop;
      RecyclerView rvPop = ViewBindings.findChildViewById(rootView, id);
      if (rvPop == null) {
        break missingId;
      }

      id = R.id.tv_pop_title;
      TextView tvPopTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvPopTitle == null) {
        break missingId;
      }

      id = R.id.tv_sure;
      TextView tvSure = ViewBindings.findChildViewById(rootView, id);
      if (tvSure == null) {
        break missingId;
      }

      return new PopDelayTimeBinding((LinearLayout) rootView, etInfo, llRv, rvPop, tvPopTitle,
          tvSure);
    }
    // For example, if et_info, ll_rv and rv_pop resolve but tv_pop_title does not, the fourth
    // break leaves id at R.id.tv_pop_title, and getResourceName turns it into the text of the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
