/*
 * Binds the activity_meeting_join layout to typed fields. inflate builds the view tree from that
 * layout and hands its root to bind, which looks up nine child views by id and passes them, with
 * the root, to the private constructor. Every field is final and set once, so a binding always
 * reflects the tree it was built from. A layout that lacks any listed id makes bind throw instead
 * of returning a partial binding.
 */
package com.telredex.linker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telredex.linker.R;

public final class ActivityMeetingJoinBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button bt;

  @NonNull
  public final EditText et;

  @NonNull
  public final ImageView ivCopy;

  @NonNull
  public final ImageView ivMedio;

  @NonNull
  public final ImageView ivVedio;

  @NonNull
  public final RelativeLayout rlLeft;

  @NonNull
  public final RelativeLayout rlRight;

  @NonNull
  public final TextView tvMedio;

  @NonNull
  public final TextView tvVedio;

  private ActivityMeetingJoinBinding(@NonNull LinearLayout rootView, @NonNull Button bt,
      @NonNull EditText et, @NonNull ImageView ivCopy, @NonNull ImageView ivMedio,
      @NonNull ImageView ivVedio, @NonNull RelativeLayout rlLeft, @NonNull RelativeLayout rlRight,
      @NonNull TextView tvMedio, @NonNull TextView tvVedio) {
    this.rootView = rootView;
    this.bt = bt;
    this.et = et;
    this.ivCopy = ivCopy;
    this.ivMedio = ivMedio;
    this.ivVedio = ivVedio;
    this.rlLeft = rlLeft;
    this.rlRight = rlRight;
    this.tvMedio = tvMedio;
    this.tvVedio = tvVedio;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMeetingJoinBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMeetingJoinBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false the inflater returns the layout's own root rather than parent, which
    // is what bind must receive; parent is still passed so layout params can be generated from it.
    // A true attachToParent with a null parent reaches parent.addView and throws.
    View root = inflater.inflate(R.layout.activity_meeting_join, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMeetingJoinBinding bind(@NonNull View rootView) {
    // Records the id of each lookup so the first missing view can be reported by name.
    int id;
    // Each lookup stores its id before searching, so when one returns null the break leaves id
    // naming that view. For example, with bt present and et absent, id is R.id.et and the message
    // ends with a name of the form package:id/et.
    missingId: {
      id = R.id.bt;
      Button bt = ViewBindings.findChildViewById(rootView, id);
      if (bt == null) {
        break missingId;
      }

      id = R.id.et;
      EditText et = ViewBindings.findChildViewById(rootView, id);
      if (et == null) {
        break missingId;
      }

      id = R.id.iv_copy;
      ImageView ivCopy = ViewBindings.findChildViewById(rootView, id);
      if (ivCopy == null) {
        break missingId;
      }

      id = R.id.iv_medio;
      ImageView ivMedio = ViewBindings.findChildViewById(rootView, id);
      if (ivMedio == null) {
        break missingId;
      }

      id = R.id.iv_vedio;
      ImageView ivVedio = ViewBindings.findChildViewById(rootView, id);
      if (ivVedio == null) {
        break missingId;
      }

      id = R.id.rl_left;
      RelativeLayout rlLeft = ViewBindings.findChildViewById(rootView, id);
      if (rlLeft == null) {
        break missingId;
      }

      id = R.id.rl_right;
      RelativeLayout rlRight = ViewBindings.findChildViewById(rootView, id);
      if (rlRight == null) {
        break missingId;
      }

      id = R.id.tv_medio;
      TextView tvMedio = ViewBindings.findChildViewById(rootView, id);
      if (tvMedio == null) {
        break missingId;
      }

      id = R.id.tv_vedio;
      TextView tvVedio = ViewBindings.findChildViewById(rootView, id);
      if (tvVedio == null) {
        break missingId;
      }

      // Reached only when all nine lookups succeeded; the cast throws ClassCastException if
      // rootView is not a LinearLayout.
      return new ActivityMeetingJoinBinding((LinearLayout) rootView, bt, et, ivCopy, ivMedio,
          ivVedio, rlLeft, rlRight, tvMedio, tvVedio);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
