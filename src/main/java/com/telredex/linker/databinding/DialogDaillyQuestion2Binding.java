/*
 * Gives typed, non-null access to the views of the dialog_dailly_question2 layout. Either inflate
 * overload builds the tree and passes the root to bind. bind looks up six children by id in a
 * fixed order and constructs the binding only once every one is found; otherwise it throws, naming
 * the first absent id. The returned object holds view references and nothing else.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telredex.linker.R;

public final class DialogDaillyQuestion2Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivAnswerFalse;

  @NonNull
  public final ImageView ivAnswerTrue;

  @NonNull
  public final ImageView ivCommonHead;

  /**
   * Only the RecyclerView reference is bound here; this class sets no adapter or layout manager on
   * it.
   */
  @NonNull
  public final RecyclerView rvData;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvSubmit;

  private DialogDaillyQuestion2Binding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivAnswerFalse, @NonNull ImageView ivAnswerTrue,
      @NonNull ImageView ivCommonHead, @NonNull RecyclerView rvData, @NonNull TextView tvCancel,
      @NonNull TextView tvSubmit) {
    this.rootView = rootView;
    this.ivAnswerFalse = ivAnswerFalse;
    this.ivAnswerTrue = ivAnswerTrue;
    this.ivCommonHead = ivCommonHead;
    this.rvData = rvData;
    this.tvCancel = tvCancel;
    this.tvSubmit = tvSubmit;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogDaillyQuestion2Binding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with a null parent and attachToParent false, so the root
    // gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogDaillyQuestion2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches through the inflater, because with attachToRoot true it would
    // return parent instead of the layout root. attachToParent true with a null parent throws
    // NullPointerException at addView.
    View root = inflater.inflate(R.layout.dialog_dailly_question2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogDaillyQuestion2Binding bind(@NonNull View rootView) {
    // A missing child breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.iv_answer_false;
      // findChildViewById returns null when no view carries the id. A view of another type at that
      // id instead fails this assignment with ClassCastException.
      ImageView ivAnswerFalse = ViewBindings.findChildViewById(rootView, id);
      if (ivAnswerFalse == null) {
        break missingId;
      }

      id = R.id.iv_answer_true;
      ImageView ivAnswerTrue = ViewBindings.findChildViewById(rootView, id);
      if (ivAnswerTrue == null) {
        break missingId;
      }

      id = R.id.iv_common_head;
      ImageView ivCommonHead = ViewBindings.findChildViewById(rootView, id);
      if (ivCommonHead == null) {
        break missingId;
      }

      id = R.id.rv_data;
      RecyclerView rvData = ViewBindings.findChildViewById(rootView, id);
      if (rvData == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_submit;
      TextView tvSubmit = ViewBindings.findChildViewById(rootView, id);
      if (tvSubmit == null) {
        break missingId;
      }

      // The root cast requires a LinearLayout root; any other root type throws ClassCastException,
      // but only after all six lookups succeed.
      return new DialogDaillyQuestion2Binding((LinearLayout) rootView, ivAnswerFalse, ivAnswerTrue,
          ivCommonHead, rvData, tvCancel, tvSubmit);
    }
    // getResourceName yields "package:type/entry", e.g. "com.telredex.linker:id/rv_data".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
