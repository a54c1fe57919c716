/*
 * Binds the uncall layout, a LinearLayout root holding an EditText, an ImageView and three
 * TextViews. Both inflate overloads load the layout and pass the root to bind. bind looks the
 * views up in the order et_phone, iv_address_book, tv_call, tv_cancel, tv_pop_title and throws
 * NullPointerException naming the first absent id. A returned binding holds every view as a
 * non-null final field.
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

public final class UncallBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etPhone;

  @NonNull
  public final ImageView ivAddressBook;

  @NonNull
  public final TextView tvCall;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvPopTitle;

  /**
   * Three TextView parameters sit next to each other, so the argument order in bind's return must
   * match this list exactly. Otherwise views end up on the wrong fields without any compile error.
   */
  private UncallBinding(@NonNull LinearLayout rootView, @NonNull EditText etPhone,
      @NonNull ImageView ivAddressBook, @NonNull TextView tvCall, @NonNull TextView tvCancel,
      @NonNull TextView tvPopTitle) {
    this.rootView = rootView;
    this.etPhone = etPhone;
    this.ivAddressBook = ivAddressBook;
    this.tvCall = tvCall;
    this.tvCancel = tvCancel;
    this.tvPopTitle = tvPopTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UncallBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UncallBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Detached inflation; addView below attaches only when asked, and then parent must be
    // non-null.
    View root = inflater.inflate(R.layout.uncall, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UncallBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.et_phone;
      EditText etPhone = ViewBindings.findChildViewById(rootView, id);
      if (etPhone == null) {
        break missingId;
      }

      id = R.id.iv_address_book;
      ImageView ivAddressBook = ViewBindings.findChildViewById(rootView, id);
      if (ivAddressBook == null) {
        break missingId;
      }

      id = R.id.tv_call;
      TextView tvCall = ViewBindings.findChildViewById(rootView, id);
      if (tvCall == null) {
        break missingId;
      }

      // tv_cancel is also looked up by other bindings here, but the lookup is scoped to rootView's
      // descendants, so it finds only this layout's view.
      id = R.id.tv_cancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_pop_title;
      TextView tvPopTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvPopTitle == null) {
        break missingId;
      }

      // A LinearLayout root is required; any other type throws at this cast.
      return new UncallBinding((LinearLayout) rootView, etPhone, ivAddressBook, tvCall, tvCancel,
          tvPopTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
