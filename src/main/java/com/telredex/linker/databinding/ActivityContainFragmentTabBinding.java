/*
 * Binds the activity_contain_fragment_tab layout, exposing two ImageViews and two TextViews under
 * a LinearLayout root. Both inflate overloads create the tree and delegate to bind. bind looks
 * each child up once, stores it in a final field and throws if any is absent.
 */
package com.telredex.linker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telredex.linker.R;

public final class ActivityContainFragmentTabBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivRight;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvTitle2;

  private ActivityContainFragmentTabBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivBack,
      @NonNull ImageView ivRight,
      @NonNull TextView tvTitle,
      @NonNull TextView tvTitle2) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.ivRight = ivRight;
    this.tvTitle = tvTitle;
    this.tvTitle2 = tvTitle2;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityContainFragmentTabBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityContainFragmentTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false and adding the view by hand means a true attachToParent
    // with a null parent fails at addView.
    View root = inflater.inflate(R.layout.activity_contain_fragment_tab, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityContainFragmentTabBinding bind(@NonNull View rootView) {
    // Kept outside the labeled block so the id of the failing lookup is still available after the
    // break.
    int id;
    missingId: {
      // Children are checked as iv_back, iv_right, tv_title, tv_title2. With iv_right and
      // tv_title2 both missing, iv_right is reported.
      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_right;
      ImageView ivRight = ViewBindings.findChildViewById(rootView, id);
      if (ivRight == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_title2;
      TextView tvTitle2 = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle2 == null) {
        break missingId;
      }

      // Reached only when all four lookups succeeded; the cast requires a LinearLayout root.
      return new ActivityContainFragmentTabBinding((LinearLayout) rootView, ivBack, ivRight,
          tvTitle, tvTitle2);
    }
    // Turns the int id into its resource name so the exception identifies which view the layout
    // lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
