/*
 * Holds typed references to the four child views of the fragment_areas_of_speciality layout: a
 * scroll area, a bottom container and two FlowLayout views. inflate builds the layout and passes
 * its root to bind. bind looks up each child under that root and either builds the binding or
 * throws, naming the first id it could not find.
 */
package com.landalin.vacancies.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.landalin.vacancies.R;

import ui.CustomViews.FlowLayout;

public final class FragmentAreasOfSpecialityBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout bottomLayout;

  @NonNull
  public final FlowLayout flowSelectedSpeciality;

  @NonNull
  public final FlowLayout flowSpecialities;

  @NonNull
  public final ScrollView scroll;

  /**
   * Private, so instances exist only through bind, which checks each argument first.
   */
  private FragmentAreasOfSpecialityBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout bottomLayout, @NonNull FlowLayout flowSelectedSpeciality,
      @NonNull FlowLayout flowSpecialities, @NonNull ScrollView scroll) {
    this.rootView = rootView;
    this.bottomLayout = bottomLayout;
    this.flowSelectedSpeciality = flowSelectedSpeciality;
    this.flowSpecialities = flowSpecialities;
    this.scroll = scroll;
  }

  /**
   * Returns the ConstraintLayout root, the same view that was passed to bind.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAreasOfSpecialityBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent and no attaching, so the caller must place the returned root into a
    // hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAreasOfSpecialityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater derive the root's layout params from it, while attaching is
    // left to the line below. parent must be non-null if attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_areas_of_speciality, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAreasOfSpecialityBinding bind(@NonNull View rootView) {
    // Each required child view is looked up in turn; the first missing id is reported.
    int id;
    // A failed lookup breaks out of this block with id still set to that view's id.
    missingId: {
      id = R.id.bottomLayout;
      FrameLayout bottomLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomLayout == null) {
        break missingId;
      }

      id = R.id.flowSelectedSpeciality;
      FlowLayout flowSelectedSpeciality = ViewBindings.findChildViewById(rootView, id);
      if (flowSelectedSpeciality == null) {
        break missingId;
      }

      id = R.id.flowSpecialities;
      FlowLayout flowSpecialities = ViewBindings.findChildViewById(rootView, id);
      if (flowSpecialities == null) {
        break missingId;
      }

      id = R.id.scroll;
      ScrollView scroll = ViewBindings.findChildViewById(rootView, id);
      if (scroll == null) {
        break missingId;
      }

      // The cast requires rootView to be a ConstraintLayout; any other root type throws
      // ClassCastException, even when all four children were found.
      return new FragmentAreasOfSpecialityBinding((ConstraintLayout) rootView, bottomLayout,
          flowSelectedSpeciality, flowSpecialities, scroll);
    }
    // For example, if bottomLayout and flowSelectedSpeciality exist but flowSpecialities does not,
    // id is R.id.flowSpecialities and the message ends with "id/flowSpecialities".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
