/*
 * Binds the three children of the all_weeks_single_row layout to fields under a CardView root.
 * Both inflate overloads inflate the layout and pass the root to bind. bind checks show_hide_view,
 * then the two week text views, and throws NullPointerException naming the first missing id;
 * otherwise it returns the filled instance.
 */
package com.lormetra.indicators.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lormetra.indicators.R;

public final class AllWeeksSingleRowBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  /**
   * Typed as plain View, so any view class with id show_hide_view is accepted. Only a missing id
   * can make this lookup fail.
   */
  @NonNull
  public final View showHideView;

  @NonNull
  public final TextView weekAboveTextView;

  @NonNull
  public final TextView weekBelowTextView;

  private AllWeeksSingleRowBinding(@NonNull CardView rootView, @NonNull View showHideView,
      @NonNull TextView weekAboveTextView, @NonNull TextView weekBelowTextView) {
    this.rootView = rootView;
    this.showHideView = showHideView;
    this.weekAboveTextView = weekAboveTextView;
    this.weekBelowTextView = weekBelowTextView;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static AllWeeksSingleRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AllWeeksSingleRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that the inflater returns the card itself, which bind then
    // reads. A true attachToParent requires a non-null parent for addView.
    View root = inflater.inflate(R.layout.all_weeks_single_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AllWeeksSingleRowBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.show_hide_view;
      View showHideView = ViewBindings.findChildViewById(rootView, id);
      if (showHideView == null) {
        break missingId;
      }

      id = R.id.week_above_text_view;
      TextView weekAboveTextView = ViewBindings.findChildViewById(rootView, id);
      if (weekAboveTextView == null) {
        break missingId;
      }

      id = R.id.week_below_text_view;
      TextView weekBelowTextView = ViewBindings.findChildViewById(rootView, id);
      if (weekBelowTextView == null) {
        break missingId;
      }

      // The cast to CardView happens only after all three lookups pass, so a root of another class
      // throws ClassCastException here.
      return new AllWeeksSingleRowBinding((CardView) rootView, showHideView, weekAboveTextView,
          weekBelowTextView);
    }
    // Reached only through a break; id still holds the failed lookup's id, for example
    // R.id.week_below_text_view when only that view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
