/*
 * Binds the select-time screen's header, frame, item list, scroll view and separator to fields on
 * a LinearLayout root. inflate creates the views from R.layout.activity_select_time and calls
 * bind. bind looks up five ids in order and builds the holder once all are found; otherwise it
 * throws, naming the first missing id. llParent is the root itself, so it and getRoot return the
 * same view.
 */
package com.lormetra.indicators.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lormetra.indicators.R;

public final class ActivitySelectTimeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout frame;

  @NonNull
  public final LinearLayout headerLayout;

  @NonNull
  public final LinearLayout llParent;

  @NonNull
  public final RecyclerView rvItems;

  @NonNull
  public final ScrollView scrollView;

  /**
   * Typed as plain View, so any view class under R.id.separator satisfies the lookup.
   */
  @NonNull
  public final View separator;

  private ActivitySelectTimeBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout frame,
      @NonNull LinearLayout headerLayout, @NonNull LinearLayout llParent,
      @NonNull RecyclerView rvItems, @NonNull ScrollView scrollView, @NonNull View separator) {
    this.rootView = rootView;
    this.frame = frame;
    this.headerLayout = headerLayout;
    this.llParent = llParent;
    this.rvItems = rvItems;
    this.scrollView = scrollView;
    this.separator = separator;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySelectTimeBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root's layout_ attributes are not applied until the caller adds
    // it to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySelectTimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached and then added by hand, so the returned view is always the inflated
    // root. A non-null parent is needed when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_select_time, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySelectTimeBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.frame;
      FrameLayout frame = ViewBindings.findChildViewById(rootView, id);
      if (frame == null) {
        break missingId;
      }

      id = R.id.headerLayout;
      LinearLayout headerLayout = ViewBindings.findChildViewById(rootView, id);
      if (headerLayout == null) {
        break missingId;
      }

      // This cast sits between lookups and leaves id unchanged. A ClassCastException here is
      // therefore not reported through the missing-id message.
      LinearLayout llParent = (LinearLayout) rootView;

      id = R.id.rvItems;
      RecyclerView rvItems = ViewBindings.findChildViewById(rootView, id);
      if (rvItems == null) {
        break missingId;
      }

      id = R.id.scrollView;
      ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.separator;
      View separator = ViewBindings.findChildViewById(rootView, id);
      if (separator == null) {
        break missingId;
      }

      // Reached only when frame, headerLayout, rvItems, scrollView and separator were all found.
      return new ActivitySelectTimeBinding((LinearLayout) rootView, frame, headerLayout, llParent,
          rvItems, scrollView, separator);
    }
    // id still holds the value set just before the failing lookup. If rvItems is absent, for
    // example, the message names rvItems, and scrollView and separator are never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
