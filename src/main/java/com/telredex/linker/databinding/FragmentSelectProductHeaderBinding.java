/*
 * Binds the fragment_select_product_header layout to typed fields, so callers skip repeated
 * findViewById calls. Both inflate overloads end in bind, which looks up five required children by
 * id. It builds the binding only if every one is found; otherwise it throws, naming the first id
 * that was missing. The constructor is private, so every instance comes from bind and each public
 * field has already passed its null check. The root must be a RelativeLayout, and getRoot returns
 * it with that type.
 */
package com.telredex.linker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telredex.linker.R;
import com.telredex.linker.diyview.CenteredEditText;

public final class FragmentSelectProductHeaderBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CheckBox ckSelectall;

  @NonNull
  public final CenteredEditText etSearchDevices;

  @NonNull
  public final RelativeLayout rlSearch;

  @NonNull
  public final RelativeLayout rlSelectall;

  @NonNull
  public final TextView tvSelectall;

  private FragmentSelectProductHeaderBinding(@NonNull RelativeLayout rootView,
      @NonNull CheckBox ckSelectall, @NonNull CenteredEditText etSearchDevices,
      @NonNull RelativeLayout rlSearch, @NonNull RelativeLayout rlSelectall,
      @NonNull TextView tvSelectall) {
    this.rootView = rootView;
    this.ckSelectall = ckSelectall;
    this.etSearchDevices = etSearchDevices;
    this.rlSearch = rlSearch;
    this.rlSelectall = rlSelectall;
    this.tvSelectall = tvSelectall;
  }

  /**
   * Returns the narrower RelativeLayout type rather than View, so callers can use layout-specific
   * methods on the root without a cast.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the inflated root gets no parent-derived LayoutParams and is not attached to
   * anything.
   */
  @NonNull
  public static FragmentSelectProductHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSelectProductHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the inflater build LayoutParams from the
    // parent, and leaves the attaching to the explicit addView below; if attachToParent is true
    // while parent is null, addView throws NullPointerException.
    View root = inflater.inflate(R.layout.fragment_select_product_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSelectProductHeaderBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.ck_selectall;
      CheckBox ckSelectall = ViewBindings.findChildViewById(rootView, id);
      if (ckSelectall == null) {
        break missingId;
      }

      id = R.id.et_search_devices;
      CenteredEditText etSearchDevices = ViewBindings.findChildViewById(rootView, id);
      if (etSearchDevices == null) {
        break missingId;
      }

      id = R.id.rl_search;
      RelativeLayout rlSearch = ViewBindings.findChildViewById(rootView, id);
      if (rlSearch == null) {
        break missingId;
      }

      id = R.id.rl_selectall;
      RelativeLayout rlSelectall = ViewBindings.findChildViewById(rootView, id);
      if (rlSelectall == null) {
        break missingId;
      }

      id = R.id.tv_selectall;
      TextView tvSelectall = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectall == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a RelativeLayout, even when all five
      // children were found.
      return new FragmentSelectProductHeaderBinding((RelativeLayout) rootView, ckSelectall,
          etSearchDevices, rlSearch, rlSelectall, tvSelectall);
    }
    // Reached only through a break, so id holds the first lookup that returned null;
    // getResourceName turns it into a readable package:type/name string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
