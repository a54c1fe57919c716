/*
 * Binds the views of the activity_test_kt3 layout into one holder object. Either inflate overload
 * inflates the layout and passes its root to bind. bind looks up each required child by id in a
 * fixed order and builds the holder only when all of them are found, and otherwise throws. The
 * fields then give non-null access to the edit text, the title binding, two images, the list and
 * the text view.
 */
package com.telredex.linker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telredex.linker.R;

public final class ActivityTestKt3Binding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final EditText et;

  @NonNull
  public final IncludeTitleNewRelativeBinding includeTitle;

  @NonNull
  public final ImageView iv1;

  @NonNull
  public final ImageView ivSplash;

  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final TextView tvTest;

  private ActivityTestKt3Binding(@NonNull RelativeLayout rootView, @NonNull EditText et,
      @NonNull IncludeTitleNewRelativeBinding includeTitle, @NonNull ImageView iv1,
      @NonNull ImageView ivSplash, @NonNull RecyclerView rv, @NonNull TextView tvTest) {
    this.rootView = rootView;
    this.et = et;
    this.includeTitle = includeTitle;
    this.iv1 = iv1;
    this.ivSplash = ivSplash;
    this.rv = rv;
    this.tvTest = tvTest;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTestKt3Binding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a parent and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTestKt3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the parent only supplies layout params. addView below
    // does the attaching, and it needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_test_kt3, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTestKt3Binding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id left in "id".
    int id;
    missingId: {
      // Ids are checked in this order, so the first missing one is reported: if both iv_1 and rv
      // are absent, the message names iv_1.
      id = R.id.et;
      EditText et = ViewBindings.findChildViewById(rootView, id);
      if (et == null) {
        break missingId;
      }

      id = R.id.include_title;
      View includeTitle = ViewBindings.findChildViewById(rootView, id);
      if (includeTitle == null) {
        break missingId;
      }
      IncludeTitleNewRelativeBinding binding_includeTitle = IncludeTitleNewRelativeBinding.bind(includeTitle);

      id = R.id.iv_1;
      ImageView iv1 = ViewBindings.findChildViewById(rootView, id);
      if (iv1 == null) {
        break missingId;
      }

      id = R.id.iv_splash;
      ImageView ivSplash = ViewBindings.findChildViewById(rootView, id);
      if (ivSplash == null) {
        break missingId;
      }

      id = R.id.rv;
      RecyclerView rv = ViewBindings.findChildViewById(rootView, id);
      if (rv == null) {
        break missingId;
      }

      id = R.id.tv_test;
      TextView tvTest = ViewBindings.findChildViewById(rootView, id);
      if (tvTest == null) {
        break missingId;
      }

      return new ActivityTestKt3Binding((RelativeLayout) rootView, et, binding_includeTitle, iv1,
          ivSplash, rv, tvTest);
    }
    // Turns the numeric id of the first missing view into its resource name so the exception
    // message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
