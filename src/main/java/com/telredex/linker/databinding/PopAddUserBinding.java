/*
 * Binds pop_add_user, a LinearLayout root with an EditText and two TextViews, to final fields.
 * inflate builds the tree and calls bind. bind looks up et, tv_pop_title and tv_sure in that order
 * and either constructs the binding or throws, naming the first missing id. The labelled block
 * lets all three checks share that one failure path.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telredex.linker.R;

public final class PopAddUserBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText et;

  @NonNull
  public final TextView tvPopTitle;

  @NonNull
  public final TextView tvSure;

  private PopAddUserBinding(@NonNull LinearLayout rootView, @NonNull EditText et,
      @NonNull TextView tvPopTitle, @NonNull TextView tvSure) {
    this.rootView = rootView;
    this.et = et;
    this.tvPopTitle = tvPopTitle;
    this.tvSure = tvSure;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopAddUserBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopAddUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the returned view the inflated root rather than parent, while a non-null parent
    // still supplies layout params.
    View root = inflater.inflate(R.layout.pop_add_user, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopAddUserBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id for the error message.
    int id;
    missingId: {
      id = R.id.et;
      // The assignment requires the view with this id to be an EditText or subclass; otherwise
      // ClassCastException is thrown instead of the missing-view error.
      EditText et = ViewBindings.findChildViewById(rootView, id);
      if (et == null) {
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

      // The cast throws ClassCastException unless the root is a LinearLayout.
      return new PopAddUserBinding((LinearLayout) rootView, et, tvPopTitle, tvSure);
    }
    // Example: if et and tv_pop_title exist but tv_sure does not, id is R.id.tv_sure here and the
    // message carries its package:type/entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
