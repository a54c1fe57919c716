/*
 * Binds the item_relationship_org layout, a FrameLayout root with two required TextViews, tvOrg
 * and tvType. inflate builds the tree and forwards it to bind, which finds both children or
 * throws, and only then calls the private constructor.
 */
package com.telredex.linker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telredex.linker.R;

public final class ItemRelationshipOrgBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView tvOrg;

  @NonNull
  public final TextView tvType;

  private ItemRelationshipOrgBinding(@NonNull FrameLayout rootView, @NonNull TextView tvOrg,
      @NonNull TextView tvType) {
    this.rootView = rootView;
    this.tvOrg = tvOrg;
    this.tvType = tvType;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRelationshipOrgBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRelationshipOrgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflated root, not parent, reaches bind; addView below attaches
    // it when asked.
    View root = inflater.inflate(R.layout.item_relationship_org, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRelationshipOrgBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its ID.
    int id;
    // tv_org is checked before tv_type, so when both are absent the message names tv_org; id
    // always holds the lookup that broke out.
    missingId: {
      id = R.id.tv_org;
      TextView tvOrg = ViewBindings.findChildViewById(rootView, id);
      if (tvOrg == null) {
        break missingId;
      }

      id = R.id.tv_type;
      TextView tvType = ViewBindings.findChildViewById(rootView, id);
      if (tvType == null) {
        break missingId;
      }

      // Both lookups succeeded here; a root that is not a FrameLayout makes the cast throw
      // ClassCastException.
      return new ItemRelationshipOrgBinding((FrameLayout) rootView, tvOrg, tvType);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
