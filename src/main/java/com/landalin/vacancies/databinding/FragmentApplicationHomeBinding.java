/*
 * Gives typed access to the views of the fragment_application_home layout. Both inflate overloads
 * build the view tree and pass its root to bind. bind looks up five views by id and throws as soon
 * as one is absent; only when all are found does it call the private constructor. The returned
 * object keeps the root and those views in final fields, so each reference is non-null and stays
 * the same for the binding's whole life.
 */
package com.landalin.vacancies.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.landalin.vacancies.R;

public final class FragmentApplicationHomeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CardView cardView2;

  @NonNull
  public final FrameLayout fragmentContainer;

  @NonNull
  public final LinearLayout spinnerLayout;

  @NonNull
  public final Spinner spinnerViewBy;

  @NonNull
  public final TextView textView10;

  private FragmentApplicationHomeBinding(@NonNull ConstraintLayout rootView,
      @NonNull CardView cardView2, @NonNull FrameLayout fragmentContainer,
      @NonNull LinearLayout spinnerLayout, @NonNull Spinner spinnerViewBy,
      @NonNull TextView textView10) {
    // Only bind calls this, and only after every lookup has returned non-null, which is what keeps
    // the @NonNull promise on each field true.
    this.rootView = rootView;
    this.cardView2 = cardView2;
    this.fragmentContainer = fragmentContainer;
    this.spinnerLayout = spinnerLayout;
    this.spinnerViewBy = spinnerViewBy;
    this.textView10 = textView10;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Typed as ConstraintLayout because bind casts the given root to that class before building
    // the binding.
    return rootView;
  }

  @NonNull
  public static FragmentApplicationHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentApplicationHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflated root gets layout params that fit it; attaching is
    // done separately below. Calling with attachToParent true and a null parent therefore ends in
    // a NullPointerException at addView.
    View root = inflater.inflate(R.layout.fragment_application_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentApplicationHomeBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.cardView2;
      CardView cardView2 = ViewBindings.findChildViewById(rootView, id);
      if (cardView2 == null) {
        break missingId;
      }

      id = R.id.fragment_container;
      FrameLayout fragmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (fragmentContainer == null) {
        break missingId;
      }

      id = R.id.spinnerLayout;
      LinearLayout spinnerLayout = ViewBindings.findChildViewById(rootView, id);
      if (spinnerLayout == null) {
        break missingId;
      }

      id = R.id.spinnerViewBy;
      Spinner spinnerViewBy = ViewBindings.findChildViewById(rootView, id);
      if (spinnerViewBy == null) {
        break missingId;
      }

      id = R.id.textView10;
      TextView textView10 = ViewBindings.findChildViewById(rootView, id);
      if (textView10 == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the view handed to bind is not a ConstraintLayout,
      // even when all five children were found.
      return new FragmentApplicationHomeBinding((ConstraintLayout) rootView, cardView2,
          fragmentContainer, spinnerLayout, spinnerViewBy, textView10);
    }
    // Reached only by a break, with id holding the first id in lookup order that was not found. If
    // cardView2 and textView10 are both absent, the message names cardView2, and getResourceName
    // renders it in package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
