/*
 * Binds the selected_departlist layout, exposing its ImageView, its inner RelativeLayout rlCloes
 * and its TextView under a RelativeLayout root. Inflation and binding run in sequence: inflate
 * makes the tree without attaching and optionally adds it to the parent. bind then resolves each
 * child by id and either returns the filled holder or throws, naming the first absent id. The
 * instance only references views and keeps no other state.
 */
package com.telredex.linker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telredex.linker.R;

public final class SelectedDepartlistBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView imgDeleteSelectedDepart;

  @NonNull
  public final RelativeLayout rlCloes;

  @NonNull
  public final TextView tvSelectedDepartlist;

  private SelectedDepartlistBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView imgDeleteSelectedDepart, @NonNull RelativeLayout rlCloes,
      @NonNull TextView tvSelectedDepartlist) {
    this.rootView = rootView;
    this.imgDeleteSelectedDepart = imgDeleteSelectedDepart;
    this.rlCloes = rlCloes;
    this.tvSelectedDepartlist = tvSelectedDepartlist;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SelectedDepartlistBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SelectedDepartlistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.selected_departlist, parent, false);
    // Adding after inflation, instead of letting the inflater attach, keeps the return value the
    // inflated root itself; an inflater told to attach returns the parent instead.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SelectedDepartlistBinding bind(@NonNull View rootView) {
    // On a missing child view, id holds its id for the error message.
    int id;
    missingId: {
      // Lookup order matches the constructor's parameter order. Reordering these blocks changes
      // which id is reported when several are missing, but not the result when all exist.
      id = R.id.img_delete_selected_depart;
      ImageView imgDeleteSelectedDepart = ViewBindings.findChildViewById(rootView, id);
      if (imgDeleteSelectedDepart == null) {
        break missingId;
      }

      id = R.id.rl_cloes;
      RelativeLayout rlCloes = ViewBindings.findChildViewById(rootView, id);
      if (rlCloes == null) {
        break missingId;
      }

      id = R.id.tv_selected_departlist;
      TextView tvSelectedDepartlist = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectedDepartlist == null) {
        break missingId;
      }

      return new SelectedDepartlistBinding((RelativeLayout) rootView, imgDeleteSelectedDepart,
          rlCloes, tvSelectedDepartlist);
    }
    // Yields the full name, e.g. "com.telredex.linker:id/rl_cloes" when rl_cloes is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
