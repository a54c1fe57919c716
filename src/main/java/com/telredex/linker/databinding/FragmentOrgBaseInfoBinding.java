/*
 * Gives typed access to the views of the fragment_org_base_info layout, whose root is a
 * LinearLayout holding a list, a relationship section and text fields. The two inflate methods
 * inflate the layout and pass its root to bind. bind resolves ten ids in a fixed order and
 * constructs the object only when every one is found; otherwise it reports the first missing id in
 * a NullPointerException. The fields are final, so the binding stays tied to the views it was
 * built with.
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

public final class FragmentOrgBaseInfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llRelationship;

  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final TextView tvAddress;

  @NonNull
  public final TextView tvArea;

  @NonNull
  public final TextView tvLat;

  @NonNull
  public final TextView tvLevel;

  @NonNull
  public final TextView tvLon;

  @NonNull
  public final TextView tvMap;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvTel;

  /**
   * Eight TextView parameters come in a row, so a mismatch with the argument order in bind would
   * compile but would swap which text view each field refers to.
   */
  private FragmentOrgBaseInfoBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llRelationship, @NonNull RecyclerView rv, @NonNull TextView tvAddress,
      @NonNull TextView tvArea, @NonNull TextView tvLat, @NonNull TextView tvLevel,
      @NonNull TextView tvLon, @NonNull TextView tvMap, @NonNull TextView tvName,
      @NonNull TextView tvTel) {
    this.rootView = rootView;
    this.llRelationship = llRelationship;
    this.rv = rv;
    this.tvAddress = tvAddress;
    this.tvArea = tvArea;
    this.tvLat = tvLat;
    this.tvLevel = tvLevel;
    this.tvLon = tvLon;
    this.tvMap = tvMap;
    this.tvName = tvName;
    this.tvTel = tvTel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentOrgBaseInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOrgBaseInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching, so the returned view is this layout's root even when a parent is
    // supplied for layout params.
    View root = inflater.inflate(R.layout.fragment_org_base_info, parent, false);
    // addView is called on parent, so a null parent is only allowed when attachToParent is false.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOrgBaseInfoBinding bind(@NonNull View rootView) {
    int id;
    // Any failed lookup breaks out here with id set to that lookup's id; falling through every
    // check is the only path to the return.
    missingId: {
      id = R.id.ll_relationship;
      LinearLayout llRelationship = ViewBindings.findChildViewById(rootView, id);
      if (llRelationship == null) {
        break missingId;
      }

      id = R.id.rv;
      RecyclerView rv = ViewBindings.findChildViewById(rootView, id);
      if (rv == null) {
        break missingId;
      }

      id = R.id.tv_address;
      TextView tvAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvAddress == null) {
        break missingId;
      }

      id = R.id.tv_area;
      TextView tvArea = ViewBindings.findChildViewById(rootView, id);
      if (tvArea == null) {
        break missingId;
      }

      id = R.id.tv_lat;
      TextView tvLat = ViewBindings.findChildViewById(rootView, id);
      if (tvLat == null) {
        break missingId;
      }

      id = R.id.tv_level;
      TextView tvLevel = ViewBindings.findChildViewById(rootView, id);
      if (tvLevel == null) {
        break missingId;
      }

      id = R.id.tv_lon;
      TextView tvLon = ViewBindings.findChildViewById(rootView, id);
      if (tvLon == null) {
        break missingId;
      }

      id = R.id.tv_map;
      TextView tvMap = ViewBindings.findChildViewById(rootView, id);
      if (tvMap == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_tel;
      TextView tvTel = ViewBindings.findChildViewById(rootView, id);
      if (tvTel == null) {
        break missingId;
      }

      // A root that is not a LinearLayout throws a ClassCastException at this cast, after all ten
      // children have been found.
      return new FragmentOrgBaseInfoBinding((LinearLayout) rootView, llRelationship, rv, tvAddress,
          tvArea, tvLat, tvLevel, tvLon, tvMap, tvName, tvTel);
    }
    // Example: with tv_lat missing and the ids before it present, id equals R.id.tv_lat, and the
    // message ends in ":id/tv_lat"; later missing ids are not checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
