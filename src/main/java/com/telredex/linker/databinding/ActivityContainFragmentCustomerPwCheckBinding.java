/*
 * Binds the activity_contain_fragment_customer_pw_check layout: a CheckBox, an EditText, an
 * included title layout, a TextView and a plain View under a LinearLayout root. inflate builds the
 * tree and bind finds the five children in order. The first one missing aborts with an exception;
 * otherwise all are stored in final fields.
 */
package com.telredex.linker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telredex.linker.R;

public final class ActivityContainFragmentCustomerPwCheckBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CheckBox cbHidePw;

  @NonNull
  public final EditText etPw;

  @NonNull
  public final IncludeTitleNewRelativeBinding includeTitle;

  @NonNull
  public final TextView tvOpera;

  /**
   * Stored as a plain View, so whatever widget carries the view_pw id is accepted.
   */
  @NonNull
  public final View viewPw;

  private ActivityContainFragmentCustomerPwCheckBinding(@NonNull LinearLayout rootView,
      @NonNull CheckBox cbHidePw,
      @NonNull EditText etPw,
      @NonNull IncludeTitleNewRelativeBinding includeTitle,
      @NonNull TextView tvOpera,
      @NonNull View viewPw) {
    this.rootView = rootView;
    this.cbHidePw = cbHidePw;
    this.etPw = etPw;
    this.includeTitle = includeTitle;
    this.tvOpera = tvOpera;
    this.viewPw = viewPw;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityContainFragmentCustomerPwCheckBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityContainFragmentCustomerPwCheckBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is consulted only for layout params; attachToParent decides separately whether the
    // root is added to it.
    View root = inflater.inflate(R.layout.activity_contain_fragment_customer_pw_check, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityContainFragmentCustomerPwCheckBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Order is cb_hide_pw, et_pw, include_title, tv_opera, view_pw. The first null decides which
      // id the exception reports.
      id = R.id.cb_hide_pw;
      CheckBox cbHidePw = ViewBindings.findChildViewById(rootView, id);
      if (cbHidePw == null) {
        break missingId;
      }

      id = R.id.et_pw;
      EditText etPw = ViewBindings.findChildViewById(rootView, id);
      if (etPw == null) {
        break missingId;
      }

      id = R.id.include_title;
      View includeTitle = ViewBindings.findChildViewById(rootView, id);
      if (includeTitle == null) {
        break missingId;
      }
      // Wrapping happens right after the include is found, before tv_opera and view_pw are
      // checked.
      IncludeTitleNewRelativeBinding binding_includeTitle = IncludeTitleNewRelativeBinding.bind(includeTitle);

      id = R.id.tv_opera;
      TextView tvOpera = ViewBindings.findChildViewById(rootView, id);
      if (tvOpera == null) {
        break missingId;
      }

      id = R.id.view_pw;
      // Because the target type is View, this lookup cannot fail with a ClassCastException; it
      // fails only when the id is absent.
      View viewPw = ViewBindings.findChildViewById(rootView, id);
      if (viewPw == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws before any binding exists.
      return new ActivityContainFragmentCustomerPwCheckBinding((LinearLayout) rootView, cbHidePw,
          etPw, binding_includeTitle, tvOpera, viewPw);
    }
    // id still holds the id of the lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
