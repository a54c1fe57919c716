/*
 * Binds the popwindow_surveying layout to five LinearLayout fields. bind looks up ll_code,
 * ll_share, ll_static and ll_stop under the root in that order and sets llRoot to the root itself.
 * The first absent id ends bind with a NullPointerException; otherwise the private constructor
 * stores all six references.
 */
package com.telredex.linker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telredex.linker.R;

public final class PopwindowSurveyingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llCode;

  @NonNull
  public final LinearLayout llRoot;

  @NonNull
  public final LinearLayout llShare;

  @NonNull
  public final LinearLayout llStatic;

  @NonNull
  public final LinearLayout llStop;

  /**
   * All six parameters share the type LinearLayout, so a swapped argument in bind would still
   * compile; keep the order aligned with the fields.
   */
  private PopwindowSurveyingBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout llCode,
      @NonNull LinearLayout llRoot, @NonNull LinearLayout llShare, @NonNull LinearLayout llStatic,
      @NonNull LinearLayout llStop) {
    this.rootView = rootView;
    this.llCode = llCode;
    this.llRoot = llRoot;
    this.llShare = llShare;
    this.llStatic = llStatic;
    this.llStop = llStop;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopwindowSurveyingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopwindowSurveyingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.popwindow_surveying, parent, false);
    // attachToParent true needs a non-null parent, and the add happens after inflation so bind
    // receives the inflated root.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopwindowSurveyingBinding bind(@NonNull View rootView) {
    // Leaving the block early reports the id of the first view not found.
    int id;
    missingId: {
      id = R.id.ll_code;
      LinearLayout llCode = ViewBindings.findChildViewById(rootView, id);
      if (llCode == null) {
        break missingId;
      }

      // llRoot and getRoot() return the same object. The cast comes before the ll_share lookup, so
      // a wrong root type is reported ahead of a missing ll_share, ll_static or ll_stop.
      LinearLayout llRoot = (LinearLayout) rootView;

      id = R.id.ll_share;
      LinearLayout llShare = ViewBindings.findChildViewById(rootView, id);
      if (llShare == null) {
        break missingId;
      }

      id = R.id.ll_static;
      LinearLayout llStatic = ViewBindings.findChildViewById(rootView, id);
      if (llStatic == null) {
        break missingId;
      }

      // With ll_static and ll_stop both missing, the break at ll_static fires first and the
      // message names ll_static.
      id = R.id.ll_stop;
      LinearLayout llStop = ViewBindings.findChildViewById(rootView, id);
      if (llStop == null) {
        break missingId;
      }

      return new PopwindowSurveyingBinding((LinearLayout) rootView, llCode, llRoot, llShare,
          llStatic, llStop);
    }
    // getResourceName turns the int id into a name like "com.telredex.linker:id/ll_stop".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
