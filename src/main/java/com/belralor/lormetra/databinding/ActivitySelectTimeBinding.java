/*
 * Gives typed access to the views of the activity_select_time layout. inflate inflates the layout
 * without attaching it, optionally adds it to the parent, and then calls bind. bind finds each
 * required child in declaration order and throws a NullPointerException naming the first id it
 * cannot find. The root itself doubles as llParent, and the private constructor, which only bind
 * calls, stores every reference in a final field.
 */
package com.belralor.lormetra.databinding;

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

import com.belralor.lormetra.R;

public final class ActivitySelectTimeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout frame;

  @NonNull
  public final LinearLayout headerLayout;

  /**
   * This is the same object as rootView; bind casts the root rather than searching for it.
   */
  @NonNull
  public final LinearLayout llParent;

  @NonNull
  public final RecyclerView rvItems;

  @NonNull
  public final ScrollView scrollView;

  /**
   * Declared only as View, so any kind of view carrying this id satisfies the lookup.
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
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySelectTimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent without attaching lets the inflater use its layout parameters; attaching
    // follows separately.
    View root = inflater.inflate(R.layout.activity_select_time, parent, false);
    // With attachToParent true, a null parent makes addView throw a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySelectTimeBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    // The first absent view ends the block. For example, if frame is found but headerLayout is
    // not, id still holds R.id.headerLayout, and rvItems, scrollView and separator are never
    // looked up.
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

      // No id is assigned for this step, so a non-LinearLayout root fails with a
      // ClassCastException instead of the missing-view message.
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

      return new ActivitySelectTimeBinding((LinearLayout) rootView, frame, headerLayout, llParent,
          rvItems, scrollView, separator);
    }
    // Reached only through a break, with id naming the absent view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
