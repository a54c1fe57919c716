/*
 * Inflates or binds the cancellation layout, with two password inputs, a notice section, a
 * LinearLayoutCompat row and three further views, and holds each in a final field. Every path goes
 * through bind, which checks the seven ids in declaration order. It either returns a fully
 * populated holder or throws naming the first id not found below the root. There is no static
 * state; each bind call does fresh lookups on the view it is given.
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
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telredex.linker.R;

/**
 * Fields are final and set once in the private constructor, which bind calls only after all seven
 * views were found, so none of them is null.
 */
public final class ActivityCancellationBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etPw;

  @NonNull
  public final EditText etPwAgain;

  @NonNull
  public final LinearLayout llCancellationNotice;

  @NonNull
  public final LinearLayoutCompat llPw;

  @NonNull
  public final TextView tvOpera;

  @NonNull
  public final TextView tvTip;

  /**
   * Typed as plain View, so callers get no widget-specific methods without a cast.
   */
  @NonNull
  public final View viewPw;

  private ActivityCancellationBinding(@NonNull LinearLayout rootView, @NonNull EditText etPw,
      @NonNull EditText etPwAgain, @NonNull LinearLayout llCancellationNotice,
      @NonNull LinearLayoutCompat llPw, @NonNull TextView tvOpera, @NonNull TextView tvTip,
      @NonNull View viewPw) {
    this.rootView = rootView;
    this.etPw = etPw;
    this.etPwAgain = etPwAgain;
    this.llCancellationNotice = llCancellationNotice;
    this.llPw = llPw;
    this.tvOpera = tvOpera;
    this.tvTip = tvTip;
    this.viewPw = viewPw;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCancellationBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attachment, so the caller must add getRoot to a
    // container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCancellationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching gives the root layout params suited to parent.
    // Attaching afterward requires parent to be non-null.
    View root = inflater.inflate(R.layout.activity_cancellation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCancellationBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.et_pw;
      EditText etPw = ViewBindings.findChildViewById(rootView, id);
      if (etPw == null) {
        break missingId;
      }

      id = R.id.et_pw_again;
      EditText etPwAgain = ViewBindings.findChildViewById(rootView, id);
      if (etPwAgain == null) {
        break missingId;
      }

      id = R.id.ll_cancellation_notice;
      LinearLayout llCancellationNotice = ViewBindings.findChildViewById(rootView, id);
      if (llCancellationNotice == null) {
        break missingId;
      }

      id = R.id.ll_pw;
      // The assignment casts the found view to the declared type. A layout that declares a
      // different class under ll_pw therefore fails here with ClassCastException.
      LinearLayoutCompat llPw = ViewBindings.findChildViewById(rootView, id);
      if (llPw == null) {
        break missingId;
      }

      id = R.id.tv_opera;
      TextView tvOpera = ViewBindings.findChildViewById(rootView, id);
      if (tvOpera == null) {
        break missingId;
      }

      id = R.id.tv_tip;
      TextView tvTip = ViewBindings.findChildViewById(rootView, id);
      if (tvTip == null) {
        break missingId;
      }

      id = R.id.view_pw;
      View viewPw = ViewBindings.findChildViewById(rootView, id);
      if (viewPw == null) {
        break missingId;
      }

      return new ActivityCancellationBinding((LinearLayout) rootView, etPw, etPwAgain,
          llCancellationNotice, llPw, tvOpera, tvTip, viewPw);
    }
    // If et_pw is found but et_pw_again is not, id still equals R.id.et_pw_again here and the
    // message names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
