/*
 * Binds the activity_setting_face layout, giving typed access to three Switch views, four
 * RelativeLayout containers, an ImageView, three TextViews and a plain View. Both inflate
 * overloads create the layout and pass its root to bind. bind is also the entry point for a view
 * inflated elsewhere. It resolves twelve IDs in a fixed order and either returns a complete,
 * immutable binding or throws naming the first ID it did not find.
 */
package com.telredex.linker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telredex.linker.R;

/**
 * Every field is final and non-null once built; only bind calls the private constructor, after all
 * twelve lookups succeed.
 */
public final class ActivitySettingFaceBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout actionliveLayout;

  /**
   * Declared as android.widget.Switch, so the element with this ID must be that class or a
   * subclass. Any other type fails with ClassCastException at the assignment in bind, not through
   * the missing-ID path.
   */
  @NonNull
  public final Switch actionliveSwitch;

  @NonNull
  public final RelativeLayout agreementLayout;

  @NonNull
  public final RelativeLayout announcementsLayout;

  @NonNull
  public final Switch announcementsSwitch;

  @NonNull
  public final ImageView butSettingReturn;

  @NonNull
  public final Switch liveDetectSwitch;

  @NonNull
  public final RelativeLayout liveLayout;

  @NonNull
  public final TextView promptTxt;

  @NonNull
  public final TextView textLogo;

  @NonNull
  public final TextView textView2;

  /**
   * Typed only as View, so any element carrying the ID view satisfies the lookup.
   */
  @NonNull
  public final View view;

  private ActivitySettingFaceBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout actionliveLayout, @NonNull Switch actionliveSwitch,
      @NonNull RelativeLayout agreementLayout, @NonNull RelativeLayout announcementsLayout,
      @NonNull Switch announcementsSwitch, @NonNull ImageView butSettingReturn,
      @NonNull Switch liveDetectSwitch, @NonNull RelativeLayout liveLayout,
      @NonNull TextView promptTxt, @NonNull TextView textLogo, @NonNull TextView textView2,
      @NonNull View view) {
    this.rootView = rootView;
    this.actionliveLayout = actionliveLayout;
    this.actionliveSwitch = actionliveSwitch;
    this.agreementLayout = agreementLayout;
    this.announcementsLayout = announcementsLayout;
    this.announcementsSwitch = announcementsSwitch;
    this.butSettingReturn = butSettingReturn;
    this.liveDetectSwitch = liveDetectSwitch;
    this.liveLayout = liveLayout;
    this.promptTxt = promptTxt;
    this.textLogo = textLogo;
    this.textView2 = textView2;
    this.view = view;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySettingFaceBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false).
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySettingFaceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so inflate returns the layout root itself; attaching, when asked
    // for, is done below with addView.
    View root = inflater.inflate(R.layout.activity_setting_face, parent, false);
    // A true attachToParent with a null parent fails at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySettingFaceBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; id then holds that view's ID.
    int id;
    missingId: {
      id = R.id.actionlive_layout;
      RelativeLayout actionliveLayout = ViewBindings.findChildViewById(rootView, id);
      if (actionliveLayout == null) {
        break missingId;
      }

      id = R.id.actionlive_switch;
      // Each lookup reassigns id before searching, so on a break id names exactly the view that
      // was not found.
      Switch actionliveSwitch = ViewBindings.findChildViewById(rootView, id);
      if (actionliveSwitch == null) {
        break missingId;
      }

      id = R.id.agreement_layout;
      RelativeLayout agreementLayout = ViewBindings.findChildViewById(rootView, id);
      if (agreementLayout == null) {
        break missingId;
      }

      id = R.id.announcements_layout;
      RelativeLayout announcementsLayout = ViewBindings.findChildViewById(rootView, id);
      if (announcementsLayout == null) {
        break missingId;
      }

      id = R.id.announcements_switch;
      Switch announcementsSwitch = ViewBindings.findChildViewById(rootView, id);
      if (announcementsSwitch == null) {
        break missingId;
      }

      id = R.id.but_setting_return;
      ImageView butSettingReturn = ViewBindings.findChildViewById(rootView, id);
      if (butSettingReturn == null) {
        break missingId;
      }

      id = R.id.live_detect_switch;
      Switch liveDetectSwitch = ViewBindings.findChildViewById(rootView, id);
      if (liveDetectSwitch == null) {
        break missingId;
      }

      id = R.id.live_layout;
      RelativeLayout liveLayout = ViewBindings.findChildViewById(rootView, id);
      if (liveLayout == null) {
        break missingId;
      }

      id = R.id.prompt_txt;
      TextView promptTxt = ViewBindings.findChildViewById(rootView, id);
      if (promptTxt == null) {
        break missingId;
      }

      id = R.id.text_logo;
      TextView textLogo = ViewBindings.findChildViewById(rootView, id);
      if (textLogo == null) {
        break missingId;
      }

      id = R.id.textView2;
      TextView textView2 = ViewBindings.findChildViewById(rootView, id);
      if (textView2 == null) {
        break missingId;
      }

      id = R.id.view;
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      // Reached only when all twelve lookups returned non-null. The root is cast to
      // RelativeLayout, so a different root type throws ClassCastException.
      return new ActivitySettingFaceBinding((RelativeLayout) rootView, actionliveLayout,
          actionliveSwitch, agreementLayout, announcementsLayout, announcementsSwitch,
          butSettingReturn, liveDetectSwitch, liveLayout, promptTxt, textLogo, textView2, view);
    }
    // For example, if prompt_txt is the first view absent, the message reads "Missing required
    // view with ID: com.telredex.linker:id/prompt_txt".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
