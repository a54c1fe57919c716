/*
 * Binds the test_activity layout: a LinearLayout root holding a TextView with id tv_visittype.
 * inflate loads the layout and defers to bind, which returns a binding only when that view is
 * found under the root and throws otherwise.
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

public final class TestActivityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Set once by the constructor; bind guarantees it is not null.
   */
  @NonNull
  public final TextView tvVisittype;

  private TestActivityBinding(@NonNull LinearLayout rootView, @NonNull TextView tvVisittype) {
    this.rootView = rootView;
    this.tvVisittype = tvVisittype;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TestActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TestActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating detached and calling addView separately means both overloads share the one bind
    // path below.
    View root = inflater.inflate(R.layout.test_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TestActivityBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.tv_visittype;
      TextView tvVisittype = ViewBindings.findChildViewById(rootView, id);
      if (tvVisittype == null) {
        break missingId;
      }

      // Needs rootView to be a LinearLayout, or the cast throws.
      return new TestActivityBinding((LinearLayout) rootView, tvVisittype);
    }
    // Names the missing id in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
