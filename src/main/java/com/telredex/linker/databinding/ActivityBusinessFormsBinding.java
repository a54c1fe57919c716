/*
 * Inflates or binds the business-forms layout and exposes seven of its child views as final fields
 * on one holder object. Both inflate overloads end in bind. bind looks each view up by id below
 * the root in a fixed order, then either builds the holder or throws naming the first id it could
 * not find. The include field holds a nested binding made from the included view, so its views are
 * reached through that object rather than directly.
 */
package com.telredex.linker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telredex.linker.R;

/**
 * Instances come only from bind, because the constructor is private. bind builds one only after
 * every lookup returned non-null, so every field is non-null for the life of the object.
 */
public final class ActivityBusinessFormsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etContent;

  @NonNull
  public final IncludeTitleNewRelativeBinding include;

  @NonNull
  public final LinearLayout llOpera;

  @NonNull
  public final LinearLayout rlProduct;

  @NonNull
  public final NestedScrollView rv;

  @NonNull
  public final TextView tvOpera;

  @NonNull
  public final TextView tvRefuse;

  private ActivityBusinessFormsBinding(@NonNull LinearLayout rootView, @NonNull EditText etContent,
      @NonNull IncludeTitleNewRelativeBinding include, @NonNull LinearLayout llOpera,
      @NonNull LinearLayout rlProduct, @NonNull NestedScrollView rv, @NonNull TextView tvOpera,
      @NonNull TextView tvRefuse) {
    this.rootView = rootView;
    this.etContent = etContent;
    this.include = include;
    this.llOpera = llOpera;
    this.rlProduct = rlProduct;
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
  public static ActivityBusinessFormsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no layout params from a container and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBusinessFormsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the inflater build layout params that fit
    // parent, while the attach decision is made below. When attachToParent is true, parent must be
    // non-null because addView is called on it.
    View root = inflater.inflate(R.layout.activity_business_forms, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBusinessFormsBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.et_content;
      EditText etContent = ViewBindings.findChildViewById(rootView, id);
      if (etContent == null) {
        break missingId;
      }

      id = R.id.include;
      View include = ViewBindings.findChildViewById(rootView, id);
      if (include == null) {
        break missingId;
      }
      // The found view is the root of the included layout, so it is bound with its own binding
      // class instead of being stored as a plain View.
      IncludeTitleNewRelativeBinding binding_include = IncludeTitleNewRelativeBinding.bind(include);

      id = R.id.ll_opera;
      LinearLayout llOpera = ViewBindings.findChildViewById(rootView, id);
      if (llOpera == null) {
        break missingId;
      }

      id = R.id.rl_product;
      LinearLayout rlProduct = ViewBindings.findChildViewById(rootView, id);
      if (rlProduct == null) {
        break missingId;
      }

      id = R.id.rv;
      NestedScrollView rv = ViewBindings.findChildViewById(rootView, id);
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

      // The cast requires the layout's root to be a LinearLayout; getRoot returns this same
      // object.
      return new ActivityBusinessFormsBinding((LinearLayout) rootView, etContent, binding_include,
          llOpera, rlProduct, rv, tvOpera, tvRefuse);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // For example, if et_content is found but include is not, id still holds R.id.include and the
    // message ends with that id's full resource name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
