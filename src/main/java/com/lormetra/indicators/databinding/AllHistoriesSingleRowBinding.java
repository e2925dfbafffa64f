/*
 * Binds a history row whose root is a LinearLayout, exposing seven descendants found by ID. These
 * are two date text views, two action text views, an avatar text view, and a user image with its
 * container. inflate creates the row from its layout and passes it to bind. bind looks the views
 * up in a fixed order and returns a binding only when all seven exist; otherwise it throws naming
 * the first missing ID.
 */
package com.lormetra.indicators.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lormetra.indicators.R;

public final class AllHistoriesSingleRowBinding implements ViewBinding {
  /**
   * Returned by getRoot typed as LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView dueDateLeftBottomTextView;

  @NonNull
  public final TextView dueDateLeftTopTextView;

  @NonNull
  public final FrameLayout teamImageViewContainer;

  @NonNull
  public final TextView textViewAvatar;

  @NonNull
  public final TextView topHistoryActionLeftTextView;

  @NonNull
  public final TextView topHistoryActionRightTextView;

  @NonNull
  public final ImageView userImageView;

  private AllHistoriesSingleRowBinding(@NonNull LinearLayout rootView,
      @NonNull TextView dueDateLeftBottomTextView, @NonNull TextView dueDateLeftTopTextView,
      @NonNull FrameLayout teamImageViewContainer, @NonNull TextView textViewAvatar,
      @NonNull TextView topHistoryActionLeftTextView,
      @NonNull TextView topHistoryActionRightTextView, @NonNull ImageView userImageView) {
    this.rootView = rootView;
    this.dueDateLeftBottomTextView = dueDateLeftBottomTextView;
    this.dueDateLeftTopTextView = dueDateLeftTopTextView;
    this.teamImageViewContainer = teamImageViewContainer;
    this.textViewAvatar = textViewAvatar;
    this.topHistoryActionLeftTextView = topHistoryActionLeftTextView;
    this.topHistoryActionRightTextView = topHistoryActionRightTextView;
    this.userImageView = userImageView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AllHistoriesSingleRowBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so no LayoutParams are created for the root from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AllHistoriesSingleRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False keeps the returned view as the row root instead of the parent. addView attaches it
    // afterwards, which needs a non-null parent.
    View root = inflater.inflate(R.layout.all_histories_single_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AllHistoriesSingleRowBinding bind(@NonNull View rootView) {
    int id;
    // Setting id before each lookup means a break leaves it equal to the first ID that was not
    // found. For example, a layout lacking text_view_avatar stops there and reports that name.
    missingId: {
      id = R.id.due_date_left_bottom_text_view;
      TextView dueDateLeftBottomTextView = ViewBindings.findChildViewById(rootView, id);
      if (dueDateLeftBottomTextView == null) {
        break missingId;
      }

      id = R.id.due_date_left_top_text_view;
      TextView dueDateLeftTopTextView = ViewBindings.findChildViewById(rootView, id);
      if (dueDateLeftTopTextView == null) {
        break missingId;
      }

      // team_image_view_container, text_view_avatar and user_image_view are also bound by the chat
      // row class.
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

      id = R.id.top_history_action_left_text_view;
      TextView topHistoryActionLeftTextView = ViewBindings.findChildViewById(rootView, id);
      if (topHistoryActionLeftTextView == null) {
        break missingId;
      }

      id = R.id.top_history_action_right_text_view;
      TextView topHistoryActionRightTextView = ViewBindings.findChildViewById(rootView, id);
      if (topHistoryActionRightTextView == null) {
        break missingId;
      }

      id = R.id.user_image_view;
      ImageView userImageView = ViewBindings.findChildViewById(rootView, id);
      if (userImageView == null) {
        break missingId;
      }

      // Runs only when all seven lookups returned non-null; the cast to LinearLayout throws
      // ClassCastException for another root type.
      return new AllHistoriesSingleRowBinding((LinearLayout) rootView, dueDateLeftBottomTextView,
          dueDateLeftTopTextView, teamImageViewContainer, textViewAvatar,
          topHistoryActionLeftTextView, topHistoryActionRightTextView, userImageView);
    }
    // getResourceName maps the ID to its package:type/name for the NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
