/*
 * Binds the item_exam_option2 layout to an image, an inner LinearLayout and a text view under its
 * LinearLayout root. inflate feeds the new root to bind, which finds all three children by id in
 * order and throws on the first absent one. Only after all three are found does the private
 * constructor run.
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

public final class ItemExamOption2Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivStatus;

  @NonNull
  public final LinearLayout llOption;

  @NonNull
  public final TextView tvContent;

  private ItemExamOption2Binding(@NonNull LinearLayout rootView, @NonNull ImageView ivStatus,
      @NonNull LinearLayout llOption, @NonNull TextView tvContent) {
    this.rootView = rootView;
    this.ivStatus = ivStatus;
    this.llOption = llOption;
    this.tvContent = tvContent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemExamOption2Binding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so there is no attaching and no container layout params for the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemExamOption2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned view is the root, which bind casts, while parent
    // only supplies layout params.
    View root = inflater.inflate(R.layout.item_exam_option2, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemExamOption2Binding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its id.
    int id;
    missingId: {
      id = R.id.iv_status;
      ImageView ivStatus = ViewBindings.findChildViewById(rootView, id);
      if (ivStatus == null) {
        break missingId;
      }

      // ll_option is a real child here, looked up like the others, so it is a different view from
      // the root.
      id = R.id.ll_option;
      LinearLayout llOption = ViewBindings.findChildViewById(rootView, id);
      if (llOption == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      return new ItemExamOption2Binding((LinearLayout) rootView, ivStatus, llOption, tvContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
