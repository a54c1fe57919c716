/*
 * Holds typed references to the fragment_see_file layout's RelativeLayout root and its required
 * children: image, PDF, video, web and animation views, error and progress containers, and three
 * plain views. inflate builds the tree, and bind looks each id up below the root in a fixed order,
 * throwing for the first one missing. rlRoot is not looked up; bind fills it with the root itself,
 * so rlRoot and getRoot return the same object.
 */
package com.telredex.linker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.github.barteksc.pdfviewer.PDFView;
import com.github.chrisbanes.photoview.PhotoView;
import com.telredex.linker.R;

public final class FragmentSeeFileBinding implements ViewBinding {
  /**
   * Same object as rlRoot; both come from the root passed to bind.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final PhotoView iv;

  @NonNull
  public final ImageView ivError;

  @NonNull
  public final LottieAnimationView lottieLikeanim;

  @NonNull
  public final PDFView pdfView;

  @NonNull
  public final RelativeLayout rlError;

  @NonNull
  public final RelativeLayout rlProgress;

  @NonNull
  public final RelativeLayout rlRoot;

  @NonNull
  public final TextView tvButton;

  @NonNull
  public final TextView tvError;

  /**
   * Typed only as View, as are view1 and view2, so callers need a cast to use any subclass
   * methods.
   */
  @NonNull
  public final View view;

  @NonNull
  public final View view1;

  @NonNull
  public final View view2;

  @NonNull
  public final VideoView vv;

  @NonNull
  public final WebView wv;

  /**
   * Takes fifteen views, all already checked by bind; the root appears twice, as rootView and
   * rlRoot.
   */
  private FragmentSeeFileBinding(@NonNull RelativeLayout rootView, @NonNull PhotoView iv,
      @NonNull ImageView ivError, @NonNull LottieAnimationView lottieLikeanim,
      @NonNull PDFView pdfView, @NonNull RelativeLayout rlError, @NonNull RelativeLayout rlProgress,
      @NonNull RelativeLayout rlRoot, @NonNull TextView tvButton, @NonNull TextView tvError,
      @NonNull View view, @NonNull View view1, @NonNull View view2, @NonNull VideoView vv,
      @NonNull WebView wv) {
    this.rootView = rootView;
    this.iv = iv;
    this.ivError = ivError;
    this.lottieLikeanim = lottieLikeanim;
    this.pdfView = pdfView;
    this.rlError = rlError;
    this.rlProgress = rlProgress;
    this.rlRoot = rlRoot;
    this.tvButton = tvButton;
    this.tvError = tvError;
    this.view = view;
    this.view1 = view1;
    this.view2 = view2;
    this.vv = vv;
    this.wv = wv;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSeeFileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSeeFileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach stays false so inflate returns this layout's root rather than parent. When
    // attachToParent is true, the root is added afterwards, which needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_see_file, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSeeFileBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.iv;
      // findChildViewById is generic, so the result is typed by the assignment. A view with this
      // id but of another class fails here with ClassCastException, not with the missing-view
      // error.
      PhotoView iv = ViewBindings.findChildViewById(rootView, id);
      if (iv == null) {
        break missingId;
      }

      id = R.id.iv_error;
      ImageView ivError = ViewBindings.findChildViewById(rootView, id);
      if (ivError == null) {
        break missingId;
      }

      id = R.id.lottie_likeanim;
      LottieAnimationView lottieLikeanim = ViewBindings.findChildViewById(rootView, id);
      if (lottieLikeanim == null) {
        break missingId;
      }

      id = R.id.pdfView;
      PDFView pdfView = ViewBindings.findChildViewById(rootView, id);
      if (pdfView == null) {
        break missingId;
      }

      id = R.id.rl_error;
      RelativeLayout rlError = ViewBindings.findChildViewById(rootView, id);
      if (rlError == null) {
        break missingId;
      }

      id = R.id.rl_progress;
      RelativeLayout rlProgress = ViewBindings.findChildViewById(rootView, id);
      if (rlProgress == null) {
        break missingId;
      }

      // There is no lookup and no id update here, because the root cannot be missing. The cast
      // still throws ClassCastException if the root is not a RelativeLayout, before the remaining
      // ids are checked.
      RelativeLayout rlRoot = (RelativeLayout) rootView;

      id = R.id.tv_button;
      TextView tvButton = ViewBindings.findChildViewById(rootView, id);
      if (tvButton == null) {
        break missingId;
      }

      id = R.id.tv_error;
      TextView tvError = ViewBindings.findChildViewById(rootView, id);
      if (tvError == null) {
        break missingId;
      }

      id = R.id.view;
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      id = R.id.view_1;
      View view1 = ViewBindings.findChildViewById(rootView, id);
      if (view1 == null) {
        break missingId;
      }

      id = R.id.view_2;
      View view2 = ViewBindings.findChildViewById(rootView, id);
      if (view2 == null) {
        break missingId;
      }

      id = R.id.vv;
      VideoView vv = ViewBindings.findChildViewById(rootView, id);
      if (vv == null) {
        break missingId;
      }

      id = R.id.wv;
      WebView wv = ViewBindings.findChildViewById(rootView, id);
      if (wv == null) {
        break missingId;
      }

      // The same cast appears again; it cannot fail here, since the cast for rlRoot already
      // succeeded.
      return new FragmentSeeFileBinding((RelativeLayout) rootView, iv, ivError, lottieLikeanim,
          pdfView, rlError, rlProgress, rlRoot, tvButton, tvError, view, view1, view2, vv, wv);
    }
    // Example: with both view_1 and wv missing, the break happens at view_1, so only that id is
    // named in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
