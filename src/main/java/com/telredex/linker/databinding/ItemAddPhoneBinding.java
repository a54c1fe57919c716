/*
 * Binds the item_add_phone layout, exposing its phone edit field, three icons, switch row and two
 * labels as final fields. inflate builds the tree and forwards its root to bind. bind resolves
 * seven children by id, one after another, and either returns a fully populated binding or throws,
 * naming the first absent id.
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

public final class ItemAddPhoneBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etPhone;

  @NonNull
  public final ImageView ivBook;

  @NonNull
  public final ImageView ivDel;

  @NonNull
  public final LinearLayout llSwitch;

  @NonNull
  public final ImageView switchButton;

  @NonNull
  public final TextView tvChangyong;

  @NonNull
  public final TextView tvTag;

  private ItemAddPhoneBinding(@NonNull LinearLayout rootView, @NonNull EditText etPhone,
      @NonNull ImageView ivBook, @NonNull ImageView ivDel, @NonNull LinearLayout llSwitch,
      @NonNull ImageView switchButton, @NonNull TextView tvChangyong, @NonNull TextView tvTag) {
    this.rootView = rootView;
    this.etPhone = etPhone;
    this.ivBook = ivBook;
    this.ivDel = ivDel;
    this.llSwitch = llSwitch;
    this.switchButton = switchButton;
    this.tvChangyong = tvChangyong;
    this.tvTag = tvTag;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAddPhoneBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attachment, so the returned root sits in no view
    // hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAddPhoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_add_phone, parent, false);
    if (attachToParent) {
      // The view is added after inflation rather than by the inflater, so one code path serves
      // both attachment choices. A null parent here throws.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAddPhoneBinding bind(@NonNull View rootView) {
    // Records the id being looked up so the failure below can name the missing view.
    int id;
    missingId: {
      id = R.id.et_phone;
      // Each lookup is typed by its target variable. A view with the right id but a different
      // class throws ClassCastException on assignment rather than returning null.
      EditText etPhone = ViewBindings.findChildViewById(rootView, id);
      if (etPhone == null) {
        break missingId;
      }

      id = R.id.iv_book;
      ImageView ivBook = ViewBindings.findChildViewById(rootView, id);
      if (ivBook == null) {
        break missingId;
      }

      id = R.id.iv_del;
      ImageView ivDel = ViewBindings.findChildViewById(rootView, id);
      if (ivDel == null) {
        break missingId;
      }

      // llSwitch is a separate child found by id and is distinct from switchButton, which is
      // looked up next as an ImageView.
      id = R.id.ll_switch;
      LinearLayout llSwitch = ViewBindings.findChildViewById(rootView, id);
      if (llSwitch == null) {
        break missingId;
      }

      id = R.id.switch_button;
      ImageView switchButton = ViewBindings.findChildViewById(rootView, id);
      if (switchButton == null) {
        break missingId;
      }

      id = R.id.tv_changyong;
      TextView tvChangyong = ViewBindings.findChildViewById(rootView, id);
      if (tvChangyong == null) {
        break missingId;
      }

      id = R.id.tv_tag;
      TextView tvTag = ViewBindings.findChildViewById(rootView, id);
      if (tvTag == null) {
        break missingId;
      }

      // Reached only when all seven lookups succeeded. The root cast requires the layout root to
      // be a LinearLayout.
      return new ItemAddPhoneBinding((LinearLayout) rootView, etPhone, ivBook, ivDel, llSwitch,
          switchButton, tvChangyong, tvTag);
    }
    // For example, "com.telredex.linker:id/tv_tag" when the tag text view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
