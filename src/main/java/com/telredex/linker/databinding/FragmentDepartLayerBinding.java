package com.telredex.linker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telredex.linker.R;

/**
 * A view binding for the layout file {@link com.telredex.linker.R.layout#fragment_depart_layer
 * fragment_depart_layer.xml}. The view binding instance can be created by calling an inflate
 * method or a bind method.
 */
public final class FragmentDepartLayerBinding implements ViewBinding {
  /**
   * The same view that was passed to bind, cast to LinearLayout. getRoot returns this exact
   * instance.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout flChildfragment;

  private FragmentDepartLayerBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout flChildfragment) {
    this.rootView = rootView;
    this.flChildfragment = flChildfragment;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflate a new view binding from the given {@code layoutInflater}, with the {@code root} view
   * as its parent and optionally attached to that parent.
   *
   * @param layoutInflater The layout inflater used to inflate the XML layout.
   * @param root The root view this binding might attach to. This does <em>not</em> get inflated.
   * @param attachToRoot whether to attach the inflated view to {@code root}.
   *
   * @return A new view binding instance.
   */
  @NonNull
  public static FragmentDepartLayerBinding inflate(@NonNull LayoutInflater layoutInflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The view is inflated with attach set to false even when the caller wants it attached. The
    // root is only used to build layout params, so the returned view is always the layout's own
    // top element and never the parent.
    View view = layoutInflater.inflate(R.layout.fragment_depart_layer, root, false);
    // When attachToRoot is true, root must not be null; a null root fails here with a
    // NullPointerException.
    if (attachToRoot) {
      root.addView(view);
    }
    return bind(view);
  }

  /**
   * Inflate a new view binding from the given {@code layoutInflater}. No view is set as a parent of
   * the inflated hierarchy. When attaching to a view, you must call either
   * {@link ViewGroup#addView(View) parent.addView(view)} or use an
   * {@link FragmentDepartLayerBinding#inflate(LayoutInflater, ViewGroup, boolean)} overload that
   * allows you to avoid the call to add to a parent.
   *
   * @param layoutInflater The layout inflater used to inflate the XML layout.
   *
   * @return A new view binding instance.
   */
  @NonNull
  public static FragmentDepartLayerBinding inflate(@NonNull LayoutInflater layoutInflater) {
    return inflate(layoutInflater, null, false);
  }

  /**
   * Bind the provided {@code view} without requiring to inflate
   * from the layout file.
   *
   * @param rootView The inflated view.
   *
   * @return A new view binding instance.
   *
   * @throws NullPointerException if the provided view does not include all the required
   *   children to generate a valid binding class. A missing element's ID will be appended
   *   to the exception's message.
   */
  @NonNull
  public static FragmentDepartLayerBinding bind(@NonNull View rootView) {
    String missingId;
    // Only one child is required, so this is the only ID the error message can name.
    int id = R.id.fl_childfragment;
    FrameLayout flChildfragment = ViewBindings.findChildViewById(rootView, id);
    if (flChildfragment == null) {
      missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    // This cast assumes the layout's top element is a LinearLayout. Any other root type throws
    // ClassCastException once the child lookup has succeeded.
    return new FragmentDepartLayerBinding((LinearLayout) rootView, flChildfragment);
  }
}
