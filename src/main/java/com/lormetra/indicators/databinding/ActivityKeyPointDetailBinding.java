/*
 * Gives typed access to the views of the activity_key_point_detail layout: its pager, tab strip,
 * title, image and score views. Both inflate overloads inflate the layout and call bind. bind
 * finds each required view by id and builds the instance through the private constructor. A
 * missing view makes bind throw instead of returning a partly filled binding.
 */
package com.lormetra.indicators.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.lormetra.indicators.R;
import com.google.android.material.progressindicator.LinearProgressIndicator;
import com.google.android.material.tabs.TabLayout;

public final class ActivityKeyPointDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final ViewPager2 pager;

  @NonNull
  public final LinearProgressIndicator scoreProgress;

  @NonNull
  public final LinearLayout scoreRoot;

  @NonNull
  public final TextView scoreText;

  @NonNull
  public final ImageView signedImageview;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final TextView titleTextView;

  @NonNull
  public final LinearLayout topHeaderRelativeLayout;

  /**
   * Same object as rootView; bind gets it by casting the root, not by an id lookup.
   */
  @NonNull
  public final LinearLayoutCompat topParent;

  private ActivityKeyPointDetailBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull ViewPager2 pager, @NonNull LinearProgressIndicator scoreProgress,
      @NonNull LinearLayout scoreRoot, @NonNull TextView scoreText,
      @NonNull ImageView signedImageview, @NonNull TabLayout tabLayout,
      @NonNull TextView titleTextView, @NonNull LinearLayout topHeaderRelativeLayout,
      @NonNull LinearLayoutCompat topParent) {
    this.rootView = rootView;
    this.pager = pager;
    this.scoreProgress = scoreProgress;
    this.scoreRoot = scoreRoot;
    this.scoreText = scoreText;
    this.signedImageview = signedImageview;
    this.tabLayout = tabLayout;
    this.titleTextView = titleTextView;
    this.topHeaderRelativeLayout = topHeaderRelativeLayout;
    this.topParent = topParent;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityKeyPointDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityKeyPointDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the inflater returns the layout's own root for bind, while a
    // non-null parent still supplies layout params. Attachment happens just below, and it then
    // needs that parent to be non-null.
    View root = inflater.inflate(R.layout.activity_key_point_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityKeyPointDetailBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup stores its id first, so a break leaves id naming the first view not found. Once
    // one view is missing, the views after it are not checked.
    missingId: {
      id = R.id.pager;
      ViewPager2 pager = ViewBindings.findChildViewById(rootView, id);
      if (pager == null) {
        break missingId;
      }

      id = R.id.score_progress;
      // The generic lookup is cast to LinearProgressIndicator at assignment, so a view with this
      // id of another type throws ClassCastException rather than counting as missing.
      LinearProgressIndicator scoreProgress = ViewBindings.findChildViewById(rootView, id);
      if (scoreProgress == null) {
        break missingId;
      }

      id = R.id.score_root;
      LinearLayout scoreRoot = ViewBindings.findChildViewById(rootView, id);
      if (scoreRoot == null) {
        break missingId;
      }

      id = R.id.score_text;
      TextView scoreText = ViewBindings.findChildViewById(rootView, id);
      if (scoreText == null) {
        break missingId;
      }

      id = R.id.signed_imageview;
      ImageView signedImageview = ViewBindings.findChildViewById(rootView, id);
      if (signedImageview == null) {
        break missingId;
      }

      id = R.id.tab_layout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.title_text_view;
      TextView titleTextView = ViewBindings.findChildViewById(rootView, id);
      if (titleTextView == null) {
        break missingId;
      }

      id = R.id.top_header_relative_layout;
      LinearLayout topHeaderRelativeLayout = ViewBindings.findChildViewById(rootView, id);
      if (topHeaderRelativeLayout == null) {
        break missingId;
      }

      // A root that is not a LinearLayoutCompat throws ClassCastException here, outside the
      // missing-id reporting.
      LinearLayoutCompat topParent = (LinearLayoutCompat) rootView;

      // Reached only after all eight lookups succeed, so every field of the new instance is
      // non-null.
      return new ActivityKeyPointDetailBinding((LinearLayoutCompat) rootView, pager, scoreProgress,
          scoreRoot, scoreText, signedImageview, tabLayout, titleTextView, topHeaderRelativeLayout,
          topParent);
    }
    // Converts the failing id to its resource name; for example, a layout without tab_layout
    // yields a message ending in :id/tab_layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
