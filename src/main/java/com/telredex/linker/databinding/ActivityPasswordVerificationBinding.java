/*
 * Binds activity_password_verification's views under a LinearLayout root, including an included
 * title section that gets its own IncludeTitleNewRelativeBinding. bind looks up children by id in
 * sequence and builds the nested binding from the included view as soon as it is found. It then
 * continues with the remaining ids. A missing view ends the search with a NullPointerException
 * naming it.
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

public final class ActivityPasswordVerificationBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CheckBox cbHidePw;

  @NonNull
  public final EditText etPw;

  /**
   * Holds a nested binding for the included title section rather than a bare view, so that
   * section's children are reached through it.
   */
  @NonNull
  public final IncludeTitleNewRelativeBinding includeTitle;

  @NonNull
  public final LinearLayout llPassword;

  @NonNull
  public final TextView tvOpera;

  private ActivityPasswordVerificationBinding(@NonNull LinearLayout rootView,
      @NonNull CheckBox cbHidePw, @NonNull EditText etPw,
      @NonNull IncludeTitleNewRelativeBinding includeTitle, @NonNull LinearLayout llPassword,
      @NonNull TextView tvOpera) {
    this.rootView = rootView;
    this.cbHidePw = cbHidePw;
    this.etPw = etPw;
    this.includeTitle = includeTitle;
    this.llPassword = llPassword;
    this.tvOpera = tvOpera;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPasswordVerificationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPasswordVerificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false so root is the layout's own root. addView attaches it when
    // requested and needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_password_verification, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPasswordVerificationBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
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

      // The include is first located as a plain View, because it is handed to another binding's
      // bind rather than stored directly.
      id = R.id.include_title;
      View includeTitle = ViewBindings.findChildViewById(rootView, id);
      if (includeTitle == null) {
        break missingId;
      }
      // Any exception from the nested bind propagates straight out of this method, before
      // ll_password and tv_opera are searched.
      IncludeTitleNewRelativeBinding binding_includeTitle = IncludeTitleNewRelativeBinding.bind(includeTitle);

      id = R.id.ll_password;
      LinearLayout llPassword = ViewBindings.findChildViewById(rootView, id);
      if (llPassword == null) {
        break missingId;
      }

      id = R.id.tv_opera;
      TextView tvOpera = ViewBindings.findChildViewById(rootView, id);
      if (tvOpera == null) {
        break missingId;
      }

      return new ActivityPasswordVerificationBinding((LinearLayout) rootView, cbHidePw, etPw,
          binding_includeTitle, llPassword, tvOpera);
    }
    // Reached only through a break, with id holding the first of the five ids that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
