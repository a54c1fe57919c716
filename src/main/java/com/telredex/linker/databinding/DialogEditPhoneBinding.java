/*
 * Binds the dialog_edit_phone layout to nine typed children under a LinearLayout root. inflate
 * produces the view tree and hands it to bind, which resolves every child by id in field order.
 * The private constructor runs only when all nine are found; otherwise bind throws
 * NullPointerException naming the first missing id. The binding stores references only and does no
 * view setup.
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

public final class DialogEditPhoneBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etInput;

  @NonNull
  public final ImageView ivBook;

  @NonNull
  public final LinearLayout llInputPhone;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvConfirm;

  /**
   * Bound under its own id, separately from tvConfirm; bind fails if either one is absent.
   */
  @NonNull
  public final TextView tvConfirm2;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvTitle;

  /**
   * Typed as plain View, so no widget-specific methods are available without a cast, and any view
   * class at xpopup_divider2 satisfies bind.
   */
  @NonNull
  public final View xpopupDivider2;

  private DialogEditPhoneBinding(@NonNull LinearLayout rootView, @NonNull EditText etInput,
      @NonNull ImageView ivBook, @NonNull LinearLayout llInputPhone, @NonNull TextView tvCancel,
      @NonNull TextView tvConfirm, @NonNull TextView tvConfirm2, @NonNull TextView tvContent,
      @NonNull TextView tvTitle, @NonNull View xpopupDivider2) {
    this.rootView = rootView;
    this.etInput = etInput;
    this.ivBook = ivBook;
    this.llInputPhone = llInputPhone;
    this.tvCancel = tvCancel;
    this.tvConfirm = tvConfirm;
    this.tvConfirm2 = tvConfirm2;
    this.tvContent = tvContent;
    this.tvTitle = tvTitle;
    this.xpopupDivider2 = xpopupDivider2;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogEditPhoneBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and attachToParent false.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogEditPhoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes the inflater return the layout root itself. Adding to parent is
    // done by hand and needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_edit_phone, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogEditPhoneBinding bind(@NonNull View rootView) {
    // A missing child breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      // Lookup order follows field order, so with both et_input and tv_title absent, the exception
      // names et_input.
      id = R.id.et_input;
      EditText etInput = ViewBindings.findChildViewById(rootView, id);
      if (etInput == null) {
        break missingId;
      }

      id = R.id.iv_book;
      ImageView ivBook = ViewBindings.findChildViewById(rootView, id);
      if (ivBook == null) {
        break missingId;
      }

      id = R.id.ll_input_phone;
      LinearLayout llInputPhone = ViewBindings.findChildViewById(rootView, id);
      if (llInputPhone == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_confirm;
      TextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = R.id.tv_confirm2;
      TextView tvConfirm2 = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm2 == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.xpopup_divider2;
      // Because the target type is View, this lookup can fail only when no descendant has the id,
      // never through a type mismatch.
      View xpopupDivider2 = ViewBindings.findChildViewById(rootView, id);
      if (xpopupDivider2 == null) {
        break missingId;
      }

      // The ten arguments are positional, and several are TextViews, so reordering them still
      // compiles but binds fields to the wrong views. The root cast throws ClassCastException if
      // the root is not a LinearLayout.
      return new DialogEditPhoneBinding((LinearLayout) rootView, etInput, ivBook, llInputPhone,
          tvCancel, tvConfirm, tvConfirm2, tvContent, tvTitle, xpopupDivider2);
    }
    // Lookups stop at the first gap, so only that id is reported, e.g.
    // "com.telredex.linker:id/tv_confirm2".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
