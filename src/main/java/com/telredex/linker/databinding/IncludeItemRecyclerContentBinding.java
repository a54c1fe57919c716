/*
 * Gives typed access to the include_item_recycler_content layout: a LinearLayout root that also
 * serves as llContent, plus a MyKeyWordTextView and a TextView. inflate loads the layout and calls
 * bind. bind casts the root first, then looks up txt_content and txt_state in that order, throwing
 * NullPointerException that names the first ID it cannot find.
 */
package com.telredex.linker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telredex.linker.R;
import com.telredex.linker.customView.MyKeyWordTextView;

public final class IncludeItemRecyclerContentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llContent;

  @NonNull
  public final MyKeyWordTextView txtContent;

  @NonNull
  public final TextView txtState;

  private IncludeItemRecyclerContentBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llContent, @NonNull MyKeyWordTextView txtContent,
      @NonNull TextView txtState) {
    this.rootView = rootView;
    this.llContent = llContent;
    this.txtContent = txtContent;
    this.txtState = txtState;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeItemRecyclerContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeItemRecyclerContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.include_item_recycler_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeItemRecyclerContentBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The cast comes before any lookup, so a wrongly typed root fails with ClassCastException
      // before any ID is checked. Because id is not assigned yet, no missing-ID message can refer
      // to the root.
      LinearLayout llContent = (LinearLayout) rootView;

      id = R.id.txt_content;
      MyKeyWordTextView txtContent = ViewBindings.findChildViewById(rootView, id);
      if (txtContent == null) {
        break missingId;
      }

      id = R.id.txt_state;
      TextView txtState = ViewBindings.findChildViewById(rootView, id);
      if (txtState == null) {
        break missingId;
      }

      return new IncludeItemRecyclerContentBinding((LinearLayout) rootView, llContent, txtContent,
          txtState);
    }
    // getResourceName turns the numeric id into its package:type/entry name, so the message shows
    // the layout's ID rather than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
