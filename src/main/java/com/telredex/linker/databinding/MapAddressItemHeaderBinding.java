/*
 * Binds the map_address_item_header layout, which has a single required TextView, tvSearch, under
 * a RelativeLayout root. inflate hands the new root to bind, and bind either returns a complete
 * binding or throws.
 */
package com.telredex.linker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telredex.linker.R;

/**
 * 地图搜索头部
 */
public final class MapAddressItemHeaderBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView tvSearch;

  private MapAddressItemHeaderBinding(@NonNull RelativeLayout rootView, @NonNull TextView tvSearch) {
    this.rootView = rootView;
    this.tvSearch = tvSearch;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MapAddressItemHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MapAddressItemHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach set to false and then calls addView itself, so the method returns this
    // root rather than the parent. A true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.map_address_item_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MapAddressItemHeaderBinding bind(@NonNull View rootView) {
    int id;
    // With only one lookup, the break can fire only for tv_search. That is the id the message
    // reports.
    missingId: {
      id = R.id.tv_search;
      TextView tvSearch = ViewBindings.findChildViewById(rootView, id);
      if (tvSearch == null) {
        break missingId;
      }

      return new MapAddressItemHeaderBinding((RelativeLayout) rootView, tvSearch);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
