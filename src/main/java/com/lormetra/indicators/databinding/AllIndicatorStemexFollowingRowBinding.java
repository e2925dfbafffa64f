/*
 * Inflates or wraps a list row whose root is a CardView and exposes its child views as typed final
 * fields, so callers avoid repeated id lookups. Both inflate overloads end in bind, which resolves
 * every child by id and is the only caller of the private constructor. A binding therefore exists
 * only when every required view was found, and it keeps pointing at that one view tree.
 */
package com.lormetra.indicators.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lormetra.indicators.R;

public final class AllIndicatorStemexFollowingRowBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageView avatarImageView;

  @NonNull
  public final TextView effortsLabelTextView;

  @NonNull
  public final TextView effortsValueTextView;

  @NonNull
  public final TextView groupByNameTextView;

  /**
   * Not a child view: bind fills it with the root itself, so it is the same object that getRoot
   * returns.
   */
  @NonNull
  public final CardView itemLayout;

  @NonNull
  public final ImageView measureImageView;

  @NonNull
  public final TextView overdueLabelTextView;

  @NonNull
  public final TextView overdueValueTextView;

  @NonNull
  public final ImageView pinnedUser;

  @NonNull
  public final TextView resultsLabelTextView;

  @NonNull
  public final TextView resultsValueTextView;

  @NonNull
  public final FrameLayout teamImageViewContainer;

  @NonNull
  public final TextView textViewAvatar;

  /**
   * Private, so instances come only from bind after all lookups have succeeded.
   */
  private AllIndicatorStemexFollowingRowBinding(@NonNull CardView rootView,
      @NonNull ImageView avatarImageView, @NonNull TextView effortsLabelTextView,
      @NonNull TextView effortsValueTextView, @NonNull TextView groupByNameTextView,
      @NonNull CardView itemLayout, @NonNull ImageView measureImageView,
      @NonNull TextView overdueLabelTextView, @NonNull TextView overdueValueTextView,
      @NonNull ImageView pinnedUser, @NonNull TextView resultsLabelTextView,
      @NonNull TextView resultsValueTextView, @NonNull FrameLayout teamImageViewContainer,
      @NonNull TextView textViewAvatar) {
    this.rootView = rootView;
    this.avatarImageView = avatarImageView;
    this.effortsLabelTextView = effortsLabelTextView;
    this.effortsValueTextView = effortsValueTextView;
    this.groupByNameTextView = groupByNameTextView;
    this.itemLayout = itemLayout;
    this.measureImageView = measureImageView;
    this.overdueLabelTextView = overdueLabelTextView;
    this.overdueValueTextView = overdueValueTextView;
    this.pinnedUser = pinnedUser;
    this.resultsLabelTextView = resultsLabelTextView;
    this.resultsValueTextView = resultsValueTextView;
    this.teamImageViewContainer = teamImageViewContainer;
    this.textViewAvatar = textViewAvatar;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    // The return type is narrowed to CardView, so callers can use card methods without a cast.
    return rootView;
  }

  @NonNull
  public static AllIndicatorStemexFollowingRowBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the inflater has no ViewGroup to build layout params from and the row
    // is returned unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AllIndicatorStemexFollowingRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false and attaches by hand below: the parent still supplies layout params, and
    // the inflater returns the row rather than the parent, which bind needs.
    View root = inflater.inflate(R.layout.all_indicator_stemex_following_row, parent, false);
    // When attachToParent is true, parent must be non-null, or addView is called on null and
    // throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AllIndicatorStemexFollowingRowBinding bind(@NonNull View rootView) {
    // A missing child breaks out of the block with its id kept for the error message.
    int id;
    // Lookups run in a fixed order, so when several views are missing, the error names the first
    // one checked.
    missingId: {
      id = R.id.avatar_image_view;
      ImageView avatarImageView = ViewBindings.findChildViewById(rootView, id);
      if (avatarImageView == null) {
        break missingId;
      }

      id = R.id.efforts_label_text_view;
      TextView effortsLabelTextView = ViewBindings.findChildViewById(rootView, id);
      if (effortsLabelTextView == null) {
        break missingId;
      }

      id = R.id.efforts_value_text_view;
      TextView effortsValueTextView = ViewBindings.findChildViewById(rootView, id);
      if (effortsValueTextView == null) {
        break missingId;
      }

      id = R.id.group_by_name_text_view;
      TextView groupByNameTextView = ViewBindings.findChildViewById(rootView, id);
      if (groupByNameTextView == null) {
        break missingId;
      }

      // The root is cast rather than looked up, so no id is set here; a root that is not a
      // CardView throws ClassCastException at this line.
      CardView itemLayout = (CardView) rootView;

      id = R.id.measure_image_view;
      ImageView measureImageView = ViewBindings.findChildViewById(rootView, id);
      if (measureImageView == null) {
        break missingId;
      }

      id = R.id.overdue_label_text_view;
      TextView overdueLabelTextView = ViewBindings.findChildViewById(rootView, id);
      if (overdueLabelTextView == null) {
        break missingId;
      }

      id = R.id.overdue_value_text_view;
      TextView overdueValueTextView = ViewBindings.findChildViewById(rootView, id);
      if (overdueValueTextView == null) {
        break missingId;
      }

      id = R.id.pinned_user;
      ImageView pinnedUser = ViewBindings.findChildViewById(rootView, id);
      if (pinnedUser == null) {
        break missingId;
      }

      id = R.id.results_label_text_view;
      TextView resultsLabelTextView = ViewBindings.findChildViewById(rootView, id);
      if (resultsLabelTextView == null) {
        break missingId;
      }

      id = R.id.results_value_text_view;
      TextView resultsValueTextView = ViewBindings.findChildViewById(rootView, id);
      if (resultsValueTextView == null) {
        break missingId;
      }

      id = R.id.team_image_view_container;
      FrameLayout teamImageViewContainer = ViewBindings.findChildViewById(rootView, id);
      if (teamImageViewContainer == null) {
        break missingId;
      }

      id = R.id.text_view_avatar;
      TextView textViewAvatar = ViewBindings.findChildViewById(rootView, id);
      if (textViewAvatar == null) {
        break missingId;
      }

      // The root is cast again, so rootView and itemLayout hold the same object.
      return new AllIndicatorStemexFollowingRowBinding((CardView) rootView, avatarImageView,
          effortsLabelTextView, effortsValueTextView, groupByNameTextView, itemLayout,
          measureImageView, overdueLabelTextView, overdueValueTextView, pinnedUser,
          resultsLabelTextView, resultsValueTextView, teamImageViewContainer, textViewAvatar);
    }
    // Reached only through a break, so id still holds the lookup that returned null. For example,
    // if the avatar is found but efforts_label_text_view is absent, the message names
    // efforts_label_text_view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
