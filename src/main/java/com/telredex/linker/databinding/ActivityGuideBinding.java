/*
 * Binds the activity_guide layout, a RelativeLayout root, to a ViewPager, a Button, a LinearLayout
 * and three ImageViews. inflate builds the tree and passes the root to bind. bind resolves the six
 * ids one after another and constructs the binding only if every one resolves. The first id with
 * no view stops the lookups and is named in a NullPointerException, so callers never receive a
 * binding with a null field.
 */
package com.telredex.linker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.telredex.linker.R;

public final class ActivityGuideBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnExperience;

  /**
   * imgIndiactor1 to imgIndiactor3 are three separate fields bound to three separate ids. Nothing
   * here groups them, so code that treats them as a set must list all three itself.
   */
  @NonNull
  public final ImageView imgIndiactor1;

  @NonNull
  public final ImageView imgIndiactor2;

  @NonNull
  public final ImageView imgIndiactor3;

  @NonNull
  public final LinearLayout llIndiactor;

  @NonNull
  public final ViewPager vpGuide;

  /**
   * The three ImageView arguments share a type. Passing them out of order in bind would compile
   * but attach each field to the wrong indicator view.
   */
  private ActivityGuideBinding(@NonNull RelativeLayout rootView, @NonNull Button btnExperience,
      @NonNull ImageView imgIndiactor1, @NonNull ImageView imgIndiactor2,
      @NonNull ImageView imgIndiactor3, @NonNull LinearLayout llIndiactor,
      @NonNull ViewPager vpGuide) {
    this.rootView = rootView;
    this.btnExperience = btnExperience;
    this.imgIndiactor1 = imgIndiactor1;
    this.imgIndiactor2 = imgIndiactor2;
    this.imgIndiactor3 = imgIndiactor3;
    this.llIndiactor = llIndiactor;
    this.vpGuide = vpGuide;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGuideBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the returned root is detached and has no layout params
    // from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGuideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_guide, parent, false);
    // A true flag with a null parent throws NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGuideBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id for the error below.
    int id;
    missingId: {
      id = R.id.btn_experience;
      Button btnExperience = ViewBindings.findChildViewById(rootView, id);
      if (btnExperience == null) {
        break missingId;
      }

      // The indicator images are looked up in numeric order. If only img_indiactor2 and
      // img_indiactor3 are missing, the error names img_indiactor2.
      id = R.id.img_indiactor1;
      ImageView imgIndiactor1 = ViewBindings.findChildViewById(rootView, id);
      if (imgIndiactor1 == null) {
        break missingId;
      }

      id = R.id.img_indiactor2;
      ImageView imgIndiactor2 = ViewBindings.findChildViewById(rootView, id);
      if (imgIndiactor2 == null) {
        break missingId;
      }

      id = R.id.img_indiactor3;
      ImageView imgIndiactor3 = ViewBindings.findChildViewById(rootView, id);
      if (imgIndiactor3 == null) {
        break missingId;
      }

      id = R.id.ll_indiactor;
      LinearLayout llIndiactor = ViewBindings.findChildViewById(rootView, id);
      if (llIndiactor == null) {
        break missingId;
      }

      id = R.id.vp_guide;
      ViewPager vpGuide = ViewBindings.findChildViewById(rootView, id);
      if (vpGuide == null) {
        break missingId;
      }

      // Runs only when all six lookups returned a view. The cast fails with ClassCastException if
      // the root is not a RelativeLayout.
      return new ActivityGuideBinding((RelativeLayout) rootView, btnExperience, imgIndiactor1,
          imgIndiactor2, imgIndiactor3, llIndiactor, vpGuide);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
