/*
 * Binds include_people_tag, a LinearLayout showing an image next to an interviewer name. bind
 * finds imageView, then tv_interviewer_name, and builds the binding only when both are present.
 * Otherwise it throws naming the first missing ID.
 */
package com.landalin.vacancies.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.landalin.vacancies.R;

import ui.CustomViews.CustomTextview;

public final class IncludePeopleTagBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final CustomTextview tvInterviewerName;

  private IncludePeopleTagBinding(@NonNull LinearLayout rootView, @NonNull ImageView imageView,
      @NonNull CustomTextview tvInterviewerName) {
    this.rootView = rootView;
    this.imageView = imageView;
    this.tvInterviewerName = tvInterviewerName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludePeopleTagBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludePeopleTagBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent gives layout parameters only. The root is attached only when attachToParent is
    // true, and then the parent must be non-null.
    View root = inflater.inflate(R.layout.include_people_tag, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludePeopleTagBinding bind(@NonNull View rootView) {
    int id;
    // The shared id variable lets the error path name the view that failed. imageView is searched
    // first, so it is the one reported when both are absent.
    missingId: {
      id = R.id.imageView;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.tv_interviewer_name;
      CustomTextview tvInterviewerName = ViewBindings.findChildViewById(rootView, id);
      if (tvInterviewerName == null) {
        break missingId;
      }

      // Casting to LinearLayout last means a wrong root type fails only after both children were
      // found.
      return new IncludePeopleTagBinding((LinearLayout) rootView, imageView, tvInterviewerName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
