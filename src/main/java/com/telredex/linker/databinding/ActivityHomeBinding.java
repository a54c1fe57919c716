/*
 * Binds the activity_home layout, with a RelativeLayout root, to nineteen typed child views.
 * inflate creates the tree, optionally adds it to a parent, and passes the root to bind. bind
 * resolves the nineteen ids in the order the fields are declared and constructs the binding only
 * after every lookup returns a view. The first failed lookup ends the search and is reported as a
 * NullPointerException with that id's resource name, so an instance never holds a null view. The
 * handset, light and mask groups each have an image, a layout and a text view, but every one is a
 * separate field with its own required id.
 */
package com.telredex.linker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telredex.linker.R;

public final class ActivityHomeBinding implements ViewBinding {
  /**
   * Root of the tree, cast from the View given to bind. It is returned by getRoot and must be a
   * RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Declared as ImageView, while butStartGather below is a Button. bind casts each found view to
   * its field's type, so changing either view's class in the layout gives ClassCastException.
   */
  @NonNull
  public final ImageView butSetting;

  @NonNull
  public final Button butStartGather;

  @NonNull
  public final TextView faceAgreement;

  @NonNull
  public final ImageView handsetImage;

  @NonNull
  public final RelativeLayout handsetLayout;

  @NonNull
  public final TextView handsetTxt;

  @NonNull
  public final TextView homeGreetSdkTxt;

  @NonNull
  public final TextView homeGreetTxt;

  /**
   * Holds only the view reference, not its checked state, so isChecked() read through this field
   * always reflects the current view.
   */
  @NonNull
  public final CheckBox isCheckBox;

  @NonNull
  public final TextView isTongyi;

  @NonNull
  public final ImageView lightImage;

  @NonNull
  public final RelativeLayout lightLayout;

  @NonNull
  public final TextView lightTxt;

  @NonNull
  public final ImageView maskImage;

  @NonNull
  public final RelativeLayout maskLayout;

  @NonNull
  public final TextView maskTxt;

  @NonNull
  public final TextView textHomeLogo;

  /**
   * The field name and its id are the same string, textView, because the id is written in camel
   * case unlike the snake-case ids around it.
   */
  @NonNull
  public final TextView textView;

  @NonNull
  public final RelativeLayout titlebarLayout;

  /**
   * The root plus nineteen view arguments, in field order. Many share a type: nine TextViews, four
   * RelativeLayouts and four ImageViews. A swapped pair of same-typed arguments in bind would
   * compile yet bind the wrong view to a field.
   */
  private ActivityHomeBinding(@NonNull RelativeLayout rootView, @NonNull ImageView butSetting,
      @NonNull Button butStartGather, @NonNull TextView faceAgreement,
      @NonNull ImageView handsetImage, @NonNull RelativeLayout handsetLayout,
      @NonNull TextView handsetTxt, @NonNull TextView homeGreetSdkTxt,
      @NonNull TextView homeGreetTxt, @NonNull CheckBox isCheckBox, @NonNull TextView isTongyi,
      @NonNull ImageView lightImage, @NonNull RelativeLayout lightLayout, @NonNull TextView lightTxt,
      @NonNull ImageView maskImage, @NonNull RelativeLayout maskLayout, @NonNull TextView maskTxt,
      @NonNull TextView textHomeLogo, @NonNull TextView textView,
      @NonNull RelativeLayout titlebarLayout) {
    this.rootView = rootView;
    this.butSetting = butSetting;
    this.butStartGather = butStartGather;
    this.faceAgreement = faceAgreement;
    this.handsetImage = handsetImage;
    this.handsetLayout = handsetLayout;
    this.handsetTxt = handsetTxt;
    this.homeGreetSdkTxt = homeGreetSdkTxt;
    this.homeGreetTxt = homeGreetTxt;
    this.isCheckBox = isCheckBox;
    this.isTongyi = isTongyi;
    this.lightImage = lightImage;
    this.lightLayout = lightLayout;
    this.lightTxt = lightTxt;
    this.maskImage = maskImage;
    this.maskLayout = maskLayout;
    this.maskTxt = maskTxt;
    this.textHomeLogo = textHomeLogo;
    this.textView = textView;
    this.titlebarLayout = titlebarLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityHomeBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, with no parent, leaving the caller to attach getRoot() where it is
    // needed.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the layout's own root comes back instead of the parent. The
    // parent, if given, only supplies layout params.
    View root = inflater.inflate(R.layout.activity_home, parent, false);
    if (attachToParent) {
      // Reached only with attachToParent true, where a null parent throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHomeBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id for the error below.
    int id;
    missingId: {
      id = R.id.but_setting;
      ImageView butSetting = ViewBindings.findChildViewById(rootView, id);
      if (butSetting == null) {
        break missingId;
      }

      id = R.id.but_start_gather;
      Button butStartGather = ViewBindings.findChildViewById(rootView, id);
      if (butStartGather == null) {
        break missingId;
      }

      id = R.id.face_agreement;
      TextView faceAgreement = ViewBindings.findChildViewById(rootView, id);
      if (faceAgreement == null) {
        break missingId;
      }

      id = R.id.handset_image;
      ImageView handsetImage = ViewBindings.findChildViewById(rootView, id);
      if (handsetImage == null) {
        break missingId;
      }

      id = R.id.handset_layout;
      RelativeLayout handsetLayout = ViewBindings.findChildViewById(rootView, id);
      if (handsetLayout == null) {
        break missingId;
      }

      id = R.id.handset_txt;
      TextView handsetTxt = ViewBindings.findChildViewById(rootView, id);
      if (handsetTxt == null) {
        break missingId;
      }

      id = R.id.home_greet_sdk_txt;
      TextView homeGreetSdkTxt = ViewBindings.findChildViewById(rootView, id);
      if (homeGreetSdkTxt == null) {
        break missingId;
      }

      id = R.id.home_greet_txt;
      TextView homeGreetTxt = ViewBindings.findChildViewById(rootView, id);
      if (homeGreetTxt == null) {
        break missingId;
      }

      // If the layout drops is_check_box, the eight lookups before it succeed and this one returns
      // null, so the message names is_check_box. The ten lookups after it never run.
      id = R.id.is_check_box;
      CheckBox isCheckBox = ViewBindings.findChildViewById(rootView, id);
      if (isCheckBox == null) {
        break missingId;
      }

      id = R.id.is_tongyi;
      TextView isTongyi = ViewBindings.findChildViewById(rootView, id);
      if (isTongyi == null) {
        break missingId;
      }

      id = R.id.light_image;
      ImageView lightImage = ViewBindings.findChildViewById(rootView, id);
      if (lightImage == null) {
        break missingId;
      }

      id = R.id.light_layout;
      RelativeLayout lightLayout = ViewBindings.findChildViewById(rootView, id);
      if (lightLayout == null) {
        break missingId;
      }

      id = R.id.light_txt;
      TextView lightTxt = ViewBindings.findChildViewById(rootView, id);
      if (lightTxt == null) {
        break missingId;
      }

      id = R.id.mask_image;
      ImageView maskImage = ViewBindings.findChildViewById(rootView, id);
      if (maskImage == null) {
        break missingId;
      }

      id = R.id.mask_layout;
      RelativeLayout maskLayout = ViewBindings.findChildViewById(rootView, id);
      if (maskLayout == null) {
        break missingId;
      }

      id = R.id.mask_txt;
      TextView maskTxt = ViewBindings.findChildViewById(rootView, id);
      if (maskTxt == null) {
        break missingId;
      }

      id = R.id.text_home_logo;
      TextView textHomeLogo = ViewBindings.findChildViewById(rootView, id);
      if (textHomeLogo == null) {
        break missingId;
      }

      id = R.id.textView;
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      id = R.id.titlebar_layout;
      RelativeLayout titlebarLayout = ViewBindings.findChildViewById(rootView, id);
      if (titlebarLayout == null) {
        break missingId;
      }

      // Arguments follow the constructor's order exactly. The cast throws ClassCastException if
      // the root is not a RelativeLayout.
      return new ActivityHomeBinding((RelativeLayout) rootView, butSetting, butStartGather,
          faceAgreement, handsetImage, handsetLayout, handsetTxt, homeGreetSdkTxt, homeGreetTxt,
          isCheckBox, isTongyi, lightImage, lightLayout, lightTxt, maskImage, maskLayout, maskTxt,
          textHomeLogo, textView, titlebarLayout);
    }
    // Converts the int id left by the failed step into its full resource name, so the exception
    // names the missing view rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
