/*
 * Gives typed access to the activity_map layout: the autocomplete field mapEtAutoCompletePlaces
 * and the progress bar mapPbLoading, under a LinearLayout root. inflate builds the view tree and
 * hands it to bind, which looks up both children by id and throws if either is absent. The root is
 * exposed both by getRoot and as llParent.
 */
package com.belralor.lormetra.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatAutoCompleteTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belralor.lormetra.R;

public final class ActivityMapBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llParent;

  @NonNull
  public final AppCompatAutoCompleteTextView mapEtAutoCompletePlaces;

  @NonNull
  public final ProgressBar mapPbLoading;

  private ActivityMapBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout llParent,
      @NonNull AppCompatAutoCompleteTextView mapEtAutoCompletePlaces,
      @NonNull ProgressBar mapPbLoading) {
    this.rootView = rootView;
    this.llParent = llParent;
    this.mapEtAutoCompletePlaces = mapEtAutoCompletePlaces;
    this.mapPbLoading = mapPbLoading;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMapBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false here and attaches through addView below, so the returned root is the layout's
    // own root. parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_map, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMapBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // The root is cast before any lookup, so a root that is not a LinearLayout fails with
      // ClassCastException before any missing child is reported.
      LinearLayout llParent = (LinearLayout) rootView;

      id = R.id.map_et_auto_complete_places;
      AppCompatAutoCompleteTextView mapEtAutoCompletePlaces = ViewBindings.findChildViewById(rootView, id);
      if (mapEtAutoCompletePlaces == null) {
        break missingId;
      }

      id = R.id.map_pb_loading;
      ProgressBar mapPbLoading = ViewBindings.findChildViewById(rootView, id);
      if (mapPbLoading == null) {
        break missingId;
      }

      return new ActivityMapBinding((LinearLayout) rootView, llParent, mapEtAutoCompletePlaces,
          mapPbLoading);
    }
    // id holds the lookup that failed. If the text field is absent, id is
    // R.id.map_et_auto_complete_places and the progress bar is never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
