/*
 * Holds typed references to the fragment_rv_opera layout's root LinearLayout and five required
 * children: a list, a container and three text views. inflate creates the view tree and hands it
 * to bind, which checks ll_opera, rv, tv_opera, tv_refuse and tv_tip in that order and throws
 * naming the first one absent. Only a complete set of views reaches the private constructor.
 */
package com.telredex.linker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telredex.linker.R;

public final class FragmentRvOperaBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llOpera;

  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final TextView tvOpera;

  @NonNull
  public final TextView tvRefuse;

  @NonNull
  public final TextView tvTip;

  /**
   * Stores the views as given; bind has already checked that none is null.
   */
  private FragmentRvOperaBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout llOpera,
      @NonNull RecyclerView rv, @NonNull TextView tvOpera, @NonNull TextView tvRefuse,
      @NonNull TextView tvTip) {
    this.rootView = rootView;
    this.llOpera = llOpera;
    this.rv = rv;
    this.tvOpera = tvOpera;
    this.tvRefuse = tvRefuse;
    this.tvTip = tvTip;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRvOperaBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRvOperaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is always false here, so inflate returns the layout's own root for bind, and parent
    // only supplies layout params; attaching happens afterwards through addView.
    View root = inflater.inflate(R.layout.fragment_rv_opera, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRvOperaBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.ll_opera;
      LinearLayout llOpera = ViewBindings.findChildViewById(rootView, id);
      if (llOpera == null) {
        break missingId;
      }

      id = R.id.rv;
      RecyclerView rv = ViewBindings.findChildViewById(rootView, id);
      if (rv == null) {
        break missingId;
      }

      id = R.id.tv_opera;
      TextView tvOpera = ViewBindings.findChildViewById(rootView, id);
      if (tvOpera == null) {
        break missingId;
      }

      // Lookup order decides which id is reported: with both tv_refuse and tv_tip missing, the
      // break happens here and only tv_refuse is named.
      id = R.id.tv_refuse;
      TextView tvRefuse = ViewBindings.findChildViewById(rootView, id);
      if (tvRefuse == null) {
        break missingId;
      }

      id = R.id.tv_tip;
      TextView tvTip = ViewBindings.findChildViewById(rootView, id);
      if (tvTip == null) {
        break missingId;
      }

      return new FragmentRvOperaBinding((LinearLayout) rootView, llOpera, rv, tvOpera, tvRefuse,
          tvTip);
    }
    // getResourceName gives the full package:id/entry form of the id that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
