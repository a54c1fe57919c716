/*
 * Inflates the pop_online_fragment_customer_list layout and binds four child views, three
 * TextViews and one plain View, to final fields that sit alongside the root returned by getRoot.
 * Both inflate overloads end in bind, which resolves tv_all, tv_bind, tv_unbind and v_dark in that
 * order. The binding is built only when all four exist; otherwise bind throws a
 * NullPointerException naming the first missing id.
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

public final class PopOnlineFragmentCustomerListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvAll;

  @NonNull
  public final TextView tvBind;

  @NonNull
  public final TextView tvUnbind;

  /**
   * Typed as plain View, so its lookup accepts any view with the v_dark id.
   */
  @NonNull
  public final View vDark;

  private PopOnlineFragmentCustomerListBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvAll, @NonNull TextView tvBind, @NonNull TextView tvUnbind,
      @NonNull View vDark) {
    this.rootView = rootView;
    this.tvAll = tvAll;
    this.tvBind = tvBind;
    this.tvUnbind = tvUnbind;
    this.vDark = vDark;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopOnlineFragmentCustomerListBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as passing a null parent and false, so the returned root is detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopOnlineFragmentCustomerListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching, so the result is the layout's root. A null parent with
    // attachToParent set to true fails at addView.
    View root = inflater.inflate(R.layout.pop_online_fragment_customer_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopOnlineFragmentCustomerListBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id tracks the lookup in progress, so breaking out leaves it naming the view that was absent.
    missingId: {
      id = R.id.tv_all;
      TextView tvAll = ViewBindings.findChildViewById(rootView, id);
      if (tvAll == null) {
        break missingId;
      }

      id = R.id.tv_bind;
      TextView tvBind = ViewBindings.findChildViewById(rootView, id);
      if (tvBind == null) {
        break missingId;
      }

      id = R.id.tv_unbind;
      TextView tvUnbind = ViewBindings.findChildViewById(rootView, id);
      if (tvUnbind == null) {
        break missingId;
      }

      id = R.id.v_dark;
      View vDark = ViewBindings.findChildViewById(rootView, id);
      if (vDark == null) {
        break missingId;
      }

      return new PopOnlineFragmentCustomerListBinding((LinearLayout) rootView, tvAll, tvBind,
          tvUnbind, vDark);
    }
    // For example, if tv_all and tv_bind are found but tv_unbind is not, the third check breaks
    // and the message names tv_unbind.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
