/*
 * Binds the item_exam_option layout to six children of its LinearLayout root: an edit text, an
 * image, two inner LinearLayouts and two text views. Both inflate overloads end in bind, which
 * checks each child by id in a fixed order and throws on the first one missing, so an instance is
 * never partly filled. The private constructor is only called from bind. The final fields keep the
 * same views for the binding's life.
 */
package com.telredex.linker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telredex.linker.R;

public final class ItemExamOptionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etOption;

  @NonNull
  public final ImageView ivDuigou;

  @NonNull
  public final LinearLayout llEt;

  @NonNull
  public final LinearLayout llOption;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvOptionNo;

  private ItemExamOptionBinding(@NonNull LinearLayout rootView, @NonNull EditText etOption,
      @NonNull ImageView ivDuigou, @NonNull LinearLayout llEt, @NonNull LinearLayout llOption,
      @NonNull TextView tvContent, @NonNull TextView tvOptionNo) {
    this.rootView = rootView;
    this.etOption = etOption;
    this.ivDuigou = ivDuigou;
    this.llEt = llEt;
    this.llOption = llOption;
    this.tvContent = tvContent;
    this.tvOptionNo = tvOptionNo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemExamOptionBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent, so the root is not attached and gets no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemExamOptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done through addView below instead of by inflate, so inflate returns the new
    // root and bind always receives it.
    View root = inflater.inflate(R.layout.item_exam_option, parent, false);
    if (attachToParent) {
      // parent must be non-null here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemExamOptionBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its id.
    int id;
    // With et_option through ll_option present but tv_content absent, id equals R.id.tv_content
    // when the block breaks, and tv_option_no is never looked up.
    missingId: {
      id = R.id.et_option;
      EditText etOption = ViewBindings.findChildViewById(rootView, id);
      if (etOption == null) {
        break missingId;
      }

      id = R.id.iv_duigou;
      ImageView ivDuigou = ViewBindings.findChildViewById(rootView, id);
      if (ivDuigou == null) {
        break missingId;
      }

      id = R.id.ll_et;
      LinearLayout llEt = ViewBindings.findChildViewById(rootView, id);
      if (llEt == null) {
        break missingId;
      }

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

      id = R.id.tv_option_no;
      TextView tvOptionNo = ViewBindings.findChildViewById(rootView, id);
      if (tvOptionNo == null) {
        break missingId;
      }

      // Reached only after all six lookups succeed. The cast throws ClassCastException if the root
      // is not a LinearLayout.
      return new ItemExamOptionBinding((LinearLayout) rootView, etOption, ivDuigou, llEt, llOption,
          tvContent, tvOptionNo);
    }
    // Yields a name like com.telredex.linker:id/ll_et, so the message shows the entry name instead
    // of the raw number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
