/*
 * Binds the rv_file_download layout to a holder with a checkbox, two images, a progress
 * RelativeLayout, five TextViews and three plain Views. The LinearLayout root is exposed both as
 * llRoot and through getRoot. inflate creates the tree, optionally attaches it to the parent, and
 * then calls bind. bind resolves the twelve children that need a lookup, one by one in a fixed
 * order. At the first absent child it breaks out to a single throw that names that child's ID, so
 * a holder is built only when every child was found.
 */
package com.telredex.linker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telredex.linker.R;

public final class RvFileDownloadBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CheckBox checkbox;

  @NonNull
  public final ImageView imgDispaly;

  @NonNull
  public final ImageView imgFiletype;

  /**
   * llRoot and rootView refer to the same LinearLayout. bind assigns this field by casting the
   * root, not by an ID lookup.
   */
  @NonNull
  public final LinearLayout llRoot;

  @NonNull
  public final RelativeLayout rlProgress;

  @NonNull
  public final TextView tvFileName;

  @NonNull
  public final TextView tvSize;

  @NonNull
  public final TextView tvSpeed;

  @NonNull
  public final TextView tvSpeedLeft;

  @NonNull
  public final TextView tvTime;

  /**
   * view1, view2 and viewBottom are typed as plain View, so they carry no widget-specific API.
   * Callers that need more must cast them.
   */
  @NonNull
  public final View view1;

  @NonNull
  public final View view2;

  @NonNull
  public final View viewBottom;

  /**
   * The arguments follow the field order, which also matches the lookup order in bind except for
   * llRoot. llRoot takes no lookup and comes from the root itself.
   */
  private RvFileDownloadBinding(@NonNull LinearLayout rootView, @NonNull CheckBox checkbox,
      @NonNull ImageView imgDispaly, @NonNull ImageView imgFiletype, @NonNull LinearLayout llRoot,
      @NonNull RelativeLayout rlProgress, @NonNull TextView tvFileName, @NonNull TextView tvSize,
      @NonNull TextView tvSpeed, @NonNull TextView tvSpeedLeft, @NonNull TextView tvTime,
      @NonNull View view1, @NonNull View view2, @NonNull View viewBottom) {
    this.rootView = rootView;
    this.checkbox = checkbox;
    this.imgDispaly = imgDispaly;
    this.imgFiletype = imgFiletype;
    this.llRoot = llRoot;
    this.rlProgress = rlProgress;
    this.tvFileName = tvFileName;
    this.tvSize = tvSize;
    this.tvSpeed = tvSpeed;
    this.tvSpeedLeft = tvSpeedLeft;
    this.tvTime = tvTime;
    this.view1 = view1;
    this.view2 = view2;
    this.viewBottom = viewBottom;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RvFileDownloadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RvFileDownloadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params without attaching anything here. If attachToParent is
    // true, parent must be non-null or addView throws.
    View root = inflater.inflate(R.layout.rv_file_download, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RvFileDownloadBinding bind(@NonNull View rootView) {
    // id always holds the ID of the last lookup tried. The message after the block depends on it,
    // so every new lookup must assign id before searching.
    int id;
    missingId: {
      // Lookups go checkbox, img_dispaly, img_filetype, rl_progress, tv_file_name, tv_size,
      // tv_speed, tv_speed_left, tv_time, view_1, view_2, view_bottom. With tv_size and tv_time
      // both missing, only tv_size is reported.
      id = R.id.checkbox;
      CheckBox checkbox = ViewBindings.findChildViewById(rootView, id);
      if (checkbox == null) {
        break missingId;
      }

      id = R.id.img_dispaly;
      ImageView imgDispaly = ViewBindings.findChildViewById(rootView, id);
      if (imgDispaly == null) {
        break missingId;
      }

      id = R.id.img_filetype;
      ImageView imgFiletype = ViewBindings.findChildViewById(rootView, id);
      if (imgFiletype == null) {
        break missingId;
      }

      // This cast sits in the middle of the lookups but cannot break out of the block, because the
      // root is not searched for.
      LinearLayout llRoot = (LinearLayout) rootView;

      // Each lookup returns the generic type inferred from its local variable. If the view found
      // has a different class, the assignment fails with ClassCastException rather than a null.
      id = R.id.rl_progress;
      RelativeLayout rlProgress = ViewBindings.findChildViewById(rootView, id);
      if (rlProgress == null) {
        break missingId;
      }

      id = R.id.tv_file_name;
      TextView tvFileName = ViewBindings.findChildViewById(rootView, id);
      if (tvFileName == null) {
        break missingId;
      }

      id = R.id.tv_size;
      TextView tvSize = ViewBindings.findChildViewById(rootView, id);
      if (tvSize == null) {
        break missingId;
      }

      id = R.id.tv_speed;
      TextView tvSpeed = ViewBindings.findChildViewById(rootView, id);
      if (tvSpeed == null) {
        break missingId;
      }

      id = R.id.tv_speed_left;
      TextView tvSpeedLeft = ViewBindings.findChildViewById(rootView, id);
      if (tvSpeedLeft == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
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

      id = R.id.view_bottom;
      View viewBottom = ViewBindings.findChildViewById(rootView, id);
      if (viewBottom == null) {
        break missingId;
      }

      // The same root is cast again for the rootView argument, so this holder keeps two references
      // to one LinearLayout.
      return new RvFileDownloadBinding((LinearLayout) rootView, checkbox, imgDispaly, imgFiletype,
          llRoot, rlProgress, tvFileName, tvSize, tvSpeed, tvSpeedLeft, tvTime, view1, view2,
          viewBottom);
    }
    // Reached only through a break, with id holding the missing view, e.g. "Missing required view
    // with ID: com.telredex.linker:id/tv_speed".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
