/*
 * Holds typed references to the views of the activity_rv layout: a LinearLayout root, a binding
 * for an included title view, a LinearLayout, a RecyclerView and two TextViews. The constructor is
 * private, so instances come only from inflate or bind. inflate builds the tree from
 * R.layout.activity_rv and passes its root to bind. bind finds every required child by id and
 * throws before construction if one is absent, so each final field is non-null from then on.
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

public final class ActivityRvBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Holds the result of IncludeTitleNewRelativeBinding.bind on the included view, not the view
   * itself.
   */
  @NonNull
  public final IncludeTitleNewRelativeBinding include;

  @NonNull
  public final LinearLayout llOpera;

  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final TextView tvOpera;

  @NonNull
  public final TextView tvRefuse;

  private ActivityRvBinding(@NonNull LinearLayout rootView,
      @NonNull IncludeTitleNewRelativeBinding include,
      @NonNull LinearLayout llOpera,
      @NonNull RecyclerView rv,
      @NonNull TextView tvOpera,
      @NonNull TextView tvRefuse) {
    this.rootView = rootView;
    this.include = include;
    this.llOpera = llOpera;
    this.rv = rv;
    this.tvOpera = tvOpera;
    this.tvRefuse = tvRefuse;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRvBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRvBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the call returns the layout's own root rather than parent, while a
    // non-null parent still provides layout parameters; attaching is done by hand below.
    View root = inflater.inflate(R.layout.activity_rv, parent, false);
    if (attachToParent) {
      // A true attachToParent needs a non-null parent, since addView is called on it.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRvBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id in id before searching, and a break skips the return. id therefore
    // names the first view that was not found, in the order written: with no include, id stays
    // R.id.include and the ll_opera lookup never runs.
    missingId: {
      id = R.id.include;
      View include = ViewBindings.findChildViewById(rootView, id);
      if (include == null) {
        break missingId;
      }
      IncludeTitleNewRelativeBinding binding_include = IncludeTitleNewRelativeBinding.bind(include);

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

      id = R.id.tv_refuse;
      TextView tvRefuse = ViewBindings.findChildViewById(rootView, id);
      if (tvRefuse == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout; any other root type throws
      // ClassCastException here.
      return new ActivityRvBinding((LinearLayout) rootView, binding_include, llOpera, rv, tvOpera,
          tvRefuse);
    }
    // The message carries the resource name of the missing id, not its raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
