/*
 * Inflates the pop_cloud_fragment_mark_type layout and binds five child views, four TextViews and
 * one plain View, to final fields that sit alongside the root returned by getRoot. inflate
 * delegates to bind, which searches rootView for each id in turn and builds the object only once
 * all five are found. A missing view stops the search and is reported by resource name in a
 * NullPointerException.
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

public final class PopCloudFragmentMarkTypeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvShare;

  @NonNull
  public final TextView tvStudy;

  @NonNull
  public final TextView tvSurvey;

  @NonNull
  public final TextView tvTest;

  @NonNull
  public final View vMarkDark;

  /**
   * Private, so the only way to get an instance is through bind after all five lookups have
   * succeeded.
   */
  private PopCloudFragmentMarkTypeBinding(@NonNull LinearLayout rootView, @NonNull TextView tvShare,
      @NonNull TextView tvStudy, @NonNull TextView tvSurvey, @NonNull TextView tvTest,
      @NonNull View vMarkDark) {
    this.rootView = rootView;
    this.tvShare = tvShare;
    this.tvStudy = tvStudy;
    this.tvSurvey = tvSurvey;
    this.tvTest = tvTest;
    this.vMarkDark = vMarkDark;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopCloudFragmentMarkTypeBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root receives no container layout params and is returned unattached, for
    // the caller to place wherever it needs.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopCloudFragmentMarkTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.pop_cloud_fragment_mark_type, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopCloudFragmentMarkTypeBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.tv_share;
      TextView tvShare = ViewBindings.findChildViewById(rootView, id);
      if (tvShare == null) {
        break missingId;
      }

      id = R.id.tv_study;
      TextView tvStudy = ViewBindings.findChildViewById(rootView, id);
      if (tvStudy == null) {
        break missingId;
      }

      id = R.id.tv_survey;
      TextView tvSurvey = ViewBindings.findChildViewById(rootView, id);
      if (tvSurvey == null) {
        break missingId;
      }

      id = R.id.tv_test;
      TextView tvTest = ViewBindings.findChildViewById(rootView, id);
      if (tvTest == null) {
        break missingId;
      }

      id = R.id.v_mark_dark;
      View vMarkDark = ViewBindings.findChildViewById(rootView, id);
      if (vMarkDark == null) {
        break missingId;
      }

      // The cast throws ClassCastException if rootView is not a LinearLayout, even when all five
      // children exist.
      return new PopCloudFragmentMarkTypeBinding((LinearLayout) rootView, tvShare, tvStudy,
          tvSurvey, tvTest, vMarkDark);
    }
    // For example, with tv_share and tv_study present but tv_survey missing, the third check
    // breaks and id still holds R.id.tv_survey for this message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
