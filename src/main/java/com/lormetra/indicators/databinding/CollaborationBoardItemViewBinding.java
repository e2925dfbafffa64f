/*
 * Binds an item layout with a CardView root to nine typed children: text views, an image and two
 * LinearLayout containers. inflate always builds the tree and passes it to bind. bind searches for
 * each child by ID in a fixed order. It either returns a binding with all nine set, or throws
 * NullPointerException naming the first ID it could not find, so a constructed binding never holds
 * a null field.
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
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lormetra.indicators.R;

public final class CollaborationBoardItemViewBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextView closedTextView;

  /**
   * Looked up under this card's own tree. The same R.id.more_options used by the other item
   * bindings does not collide, because each search is scoped to its own root.
   */
  @NonNull
  public final ImageView moreOptions;

  @NonNull
  public final TextView openTextView;

  @NonNull
  public final TextView overdueTextView;

  @NonNull
  public final LinearLayout ownerContainer;

  @NonNull
  public final TextView ownerValueTextView;

  @NonNull
  public final LinearLayout shareWithContainer;

  @NonNull
  public final TextView sharedWithTextView;

  /**
   * Uses R.id.title, which ChosenSelectedListItemBinding also uses. Resolution is per root, so
   * each binding gets its own view.
   */
  @NonNull
  public final TextView title;

  /**
   * Private, so bind is the only caller, and it calls this only after every child was found.
   */
  private CollaborationBoardItemViewBinding(@NonNull CardView rootView,
      @NonNull TextView closedTextView, @NonNull ImageView moreOptions,
      @NonNull TextView openTextView, @NonNull TextView overdueTextView,
      @NonNull LinearLayout ownerContainer, @NonNull TextView ownerValueTextView,
      @NonNull LinearLayout shareWithContainer, @NonNull TextView sharedWithTextView,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.closedTextView = closedTextView;
    this.moreOptions = moreOptions;
    this.openTextView = openTextView;
    this.overdueTextView = overdueTextView;
    this.ownerContainer = ownerContainer;
    this.ownerValueTextView = ownerValueTextView;
    this.shareWithContainer = shareWithContainer;
    this.sharedWithTextView = sharedWithTextView;
    this.title = title;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static CollaborationBoardItemViewBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the card comes back detached, with no parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CollaborationBoardItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout params, because attachToRoot is false. Attachment
    // happens below, and it needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.collaboration_board_item_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CollaborationBoardItemViewBinding bind(@NonNull View rootView) {
    int id;
    // id is set before every search, so a break leaves it holding the ID that failed. For example,
    // if closed_text_view and more_options are found but open_text_view is not, the exception
    // names R.id.open_text_view, and the remaining six lookups are skipped.
    missingId: {
      id = R.id.closed_text_view;
      // The generic lookup result is cast on assignment, so a view of the wrong class under this
      // ID throws ClassCastException, not the missing-ID exception.
      TextView closedTextView = ViewBindings.findChildViewById(rootView, id);
      if (closedTextView == null) {
        break missingId;
      }

      id = R.id.more_options;
      ImageView moreOptions = ViewBindings.findChildViewById(rootView, id);
      if (moreOptions == null) {
        break missingId;
      }

      id = R.id.open_text_view;
      TextView openTextView = ViewBindings.findChildViewById(rootView, id);
      if (openTextView == null) {
        break missingId;
      }

      id = R.id.overdue_text_view;
      TextView overdueTextView = ViewBindings.findChildViewById(rootView, id);
      if (overdueTextView == null) {
        break missingId;
      }

      id = R.id.owner_container;
      LinearLayout ownerContainer = ViewBindings.findChildViewById(rootView, id);
      if (ownerContainer == null) {
        break missingId;
      }

      id = R.id.owner_value_text_view;
      TextView ownerValueTextView = ViewBindings.findChildViewById(rootView, id);
      if (ownerValueTextView == null) {
        break missingId;
      }

      id = R.id.share_with_container;
      LinearLayout shareWithContainer = ViewBindings.findChildViewById(rootView, id);
      if (shareWithContainer == null) {
        break missingId;
      }

      id = R.id.shared_with_text_view;
      TextView sharedWithTextView = ViewBindings.findChildViewById(rootView, id);
      if (sharedWithTextView == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Reached only if all nine lookups succeed. The root cast throws ClassCastException when the
      // layout's root is not a CardView.
      return new CollaborationBoardItemViewBinding((CardView) rootView, closedTextView, moreOptions,
          openTextView, overdueTextView, ownerContainer, ownerValueTextView, shareWithContainer,
          sharedWithTextView, title);
    }
    // Converts the failing numeric ID into its resource name, so the message shows which required
    // view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
