/*
 * Binds the fragment_zhibo_detail layout: a LinearLayout root and nine required children, among
 * them a NestedScrollView, a RecyclerView, a SmartRefreshLayout and a WebView. Both inflate
 * overloads pass the root to bind, and bind alone calls the private constructor. bind checks the
 * children in a fixed order and either returns a binding with every field set or throws a
 * NullPointerException naming the first id it could not find.
 */
package com.telredex.linker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.telredex.linker.R;

public final class FragmentZhiboDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivPinglun;

  @NonNull
  public final NestedScrollView ns;

  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final SmartRefreshLayout sr;

  /**
   * Despite the tv prefix, this field holds a WebView found by tv_content, so TextView methods
   * such as setText are not available on it.
   */
  @NonNull
  public final WebView tvContent;

  @NonNull
  public final TextView tvMeetingMain;

  @NonNull
  public final TextView tvMeetingTime;

  @NonNull
  public final TextView tvMeetingTitle;

  @NonNull
  public final TextView tvToPinglun;

  /**
   * Only bind calls this constructor, after all nine lookups succeeded, so no field is null.
   */
  private FragmentZhiboDetailBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivPinglun,
      @NonNull NestedScrollView ns, @NonNull RecyclerView rv, @NonNull SmartRefreshLayout sr,
      @NonNull WebView tvContent, @NonNull TextView tvMeetingMain, @NonNull TextView tvMeetingTime,
      @NonNull TextView tvMeetingTitle, @NonNull TextView tvToPinglun) {
    this.rootView = rootView;
    this.ivPinglun = ivPinglun;
    this.ns = ns;
    this.rv = rv;
    this.sr = sr;
    this.tvContent = tvContent;
    this.tvMeetingMain = tvMeetingMain;
    this.tvMeetingTime = tvMeetingTime;
    this.tvMeetingTitle = tvMeetingTitle;
    this.tvToPinglun = tvToPinglun;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentZhiboDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and attachToParent false, so the root is not added anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentZhiboDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so inflate returns the layout's own root for bind rather than the parent.
    // The parent only shapes the root's layout params.
    View root = inflater.inflate(R.layout.fragment_zhibo_detail, parent, false);
    // A true attachToParent requires a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentZhiboDetailBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id, which is reported below.
    int id;
    // Lookups run from iv_pinglun to tv_to_pinglun. The first missing id ends the block, and later
    // ids are not checked.
    missingId: {
      id = R.id.iv_pinglun;
      ImageView ivPinglun = ViewBindings.findChildViewById(rootView, id);
      if (ivPinglun == null) {
        break missingId;
      }

      id = R.id.ns;
      NestedScrollView ns = ViewBindings.findChildViewById(rootView, id);
      if (ns == null) {
        break missingId;
      }

      id = R.id.rv;
      RecyclerView rv = ViewBindings.findChildViewById(rootView, id);
      if (rv == null) {
        break missingId;
      }

      id = R.id.sr;
      SmartRefreshLayout sr = ViewBindings.findChildViewById(rootView, id);
      if (sr == null) {
        break missingId;
      }

      id = R.id.tv_content;
      // The found view is cast to WebView at this assignment, so a tv_content of another view
      // class throws ClassCastException rather than breaking out.
      WebView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_meeting_main;
      TextView tvMeetingMain = ViewBindings.findChildViewById(rootView, id);
      if (tvMeetingMain == null) {
        break missingId;
      }

      id = R.id.tv_meeting_time;
      TextView tvMeetingTime = ViewBindings.findChildViewById(rootView, id);
      if (tvMeetingTime == null) {
        break missingId;
      }

      id = R.id.tv_meeting_title;
      TextView tvMeetingTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvMeetingTitle == null) {
        break missingId;
      }

      id = R.id.tv_to_pinglun;
      TextView tvToPinglun = ViewBindings.findChildViewById(rootView, id);
      if (tvToPinglun == null) {
        break missingId;
      }

      // The cast requires the layout's root element to be a LinearLayout and throws
      // ClassCastException otherwise.
      return new FragmentZhiboDetailBinding((LinearLayout) rootView, ivPinglun, ns, rv, sr,
          tvContent, tvMeetingMain, tvMeetingTime, tvMeetingTitle, tvToPinglun);
    }
    // Example: if only tv_meeting_time is absent, the six lookups before it succeed and the
    // message ends with <package>:id/tv_meeting_time.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
