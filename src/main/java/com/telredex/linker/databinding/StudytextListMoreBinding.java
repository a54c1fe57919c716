/*
 * Binds the studytext_list_more layout, a RelativeLayout root with three LinearLayouts and a
 * TextView, tvCancel. Both inflate overloads load the layout and pass its root to bind, which
 * finds ll_code, ll_edit, ll_tongji and tv_cancel in that order and throws on the first one
 * absent. The root is exposed twice, through getRoot and through rlRoot.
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

public final class StudytextListMoreBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout llCode;

  @NonNull
  public final LinearLayout llEdit;

  @NonNull
  public final LinearLayout llTongji;

  /**
   * Same object as rootView. bind takes it from the root itself, since a findChildViewById lookup
   * searches only below the root and would not find it.
   */
  @NonNull
  public final RelativeLayout rlRoot;

  @NonNull
  public final TextView tvCancel;

  private StudytextListMoreBinding(@NonNull RelativeLayout rootView, @NonNull LinearLayout llCode,
      @NonNull LinearLayout llEdit, @NonNull LinearLayout llTongji, @NonNull RelativeLayout rlRoot,
      @NonNull TextView tvCancel) {
    this.rootView = rootView;
    this.llCode = llCode;
    this.llEdit = llEdit;
    this.llTongji = llTongji;
    this.rlRoot = rlRoot;
    this.tvCancel = tvCancel;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StudytextListMoreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StudytextListMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the root. When attachToParent is true the branch below adds it,
    // and parent must then be non-null.
    View root = inflater.inflate(R.layout.studytext_list_more, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StudytextListMoreBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.ll_code;
      LinearLayout llCode = ViewBindings.findChildViewById(rootView, id);
      if (llCode == null) {
        break missingId;
      }

      id = R.id.ll_edit;
      LinearLayout llEdit = ViewBindings.findChildViewById(rootView, id);
      if (llEdit == null) {
        break missingId;
      }

      id = R.id.ll_tongji;
      LinearLayout llTongji = ViewBindings.findChildViewById(rootView, id);
      if (llTongji == null) {
        break missingId;
      }

      // No null check is needed here: rootView is the view being bound, so it cannot be missing,
      // only of the wrong type.
      RelativeLayout rlRoot = (RelativeLayout) rootView;

      // With tv_cancel absent but the three LinearLayouts present, id holds tv_cancel when control
      // leaves the block, so that is the name in the message.
      id = R.id.tv_cancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      return new StudytextListMoreBinding((RelativeLayout) rootView, llCode, llEdit, llTongji,
          rlRoot, tvCancel);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
