/*
 * Binds a chat row whose root is a CardView, holding the root again as cardViewAttachmentsAll plus
 * twelve descendants found by ID. These include title, description and time text, avatar views and
 * a delete icon. The inflate overloads create the row from its layout and pass it to bind. bind
 * resolves the views in a fixed order and returns an instance only when all twelve are found; the
 * first absent one ends the search and is reported by resource name in a NullPointerException.
 * Callers use the public fields directly afterward.
 */
package com.lormetra.indicators.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lormetra.indicators.R;

public final class AllChatsSingleRowBinding implements ViewBinding {
  /**
   * Private; getRoot returns it typed as CardView.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final CardView cardViewAttachmentsAll;

  @NonNull
  public final LinearLayout chatByDelete;

  @NonNull
  public final TextView chatDescriptionTextView;

  @NonNull
  public final TextView chatTimeTextView;

  @NonNull
  public final TextView chatTitleTextView;

  @NonNull
  public final LinearLayout container;

  /**
   * bind assigns the view with ID linear_layout to this RelativeLayout field, so a different view
   * type under that ID fails with ClassCastException.
   */
  @NonNull
  public final RelativeLayout linearLayout;

  @NonNull
  public final TextView notesSeeMoreTextView;

  @NonNull
  public final FrameLayout notesTextContainer;

  @NonNull
  public final FrameLayout teamImageViewContainer;

  @NonNull
  public final TextView textViewAvatar;

  @NonNull
  public final ImageView userImageView;

  @NonNull
  public final ImageView viewDelete;

  private AllChatsSingleRowBinding(@NonNull CardView rootView,
      @NonNull CardView cardViewAttachmentsAll, @NonNull LinearLayout chatByDelete,
      @NonNull TextView chatDescriptionTextView, @NonNull TextView chatTimeTextView,
      @NonNull TextView chatTitleTextView, @NonNull LinearLayout container,
      @NonNull RelativeLayout linearLayout, @NonNull TextView notesSeeMoreTextView,
      @NonNull FrameLayout notesTextContainer, @NonNull FrameLayout teamImageViewContainer,
      @NonNull TextView textViewAvatar, @NonNull ImageView userImageView,
      @NonNull ImageView viewDelete) {
    this.rootView = rootView;
    this.cardViewAttachmentsAll = cardViewAttachmentsAll;
    this.chatByDelete = chatByDelete;
    this.chatDescriptionTextView = chatDescriptionTextView;
    this.chatTimeTextView = chatTimeTextView;
    this.chatTitleTextView = chatTitleTextView;
    this.container = container;
    this.linearLayout = linearLayout;
    this.notesSeeMoreTextView = notesSeeMoreTextView;
    this.notesTextContainer = notesTextContainer;
    this.teamImageViewContainer = teamImageViewContainer;
    this.textViewAvatar = textViewAvatar;
    this.userImageView = userImageView;
    this.viewDelete = viewDelete;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static AllChatsSingleRowBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent: the row is inflated without layout params from any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AllChatsSingleRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is false so the call returns the card, not the parent. addView then attaches it,
    // which requires parent to be non-null.
    View root = inflater.inflate(R.layout.all_chats_single_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AllChatsSingleRowBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
    // Placed before any id assignment because it is a cast, not a lookup: it cannot break to the
    // missing-ID path, and a non-CardView root throws ClassCastException instead.
    CardView cardViewAttachmentsAll = (CardView) rootView;

      // Each lookup sets id first so that a break leaves id naming this view for the error
      // message.
      id = R.id.chat_by_delete;
      LinearLayout chatByDelete = ViewBindings.findChildViewById(rootView, id);
      if (chatByDelete == null) {
        break missingId;
      }

      id = R.id.chat_description_text_view;
      TextView chatDescriptionTextView = ViewBindings.findChildViewById(rootView, id);
      if (chatDescriptionTextView == null) {
        break missingId;
      }

      id = R.id.chat_time_text_view;
      TextView chatTimeTextView = ViewBindings.findChildViewById(rootView, id);
      if (chatTimeTextView == null) {
        break missingId;
      }

      id = R.id.chat_title_text_view;
      TextView chatTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (chatTitleTextView == null) {
        break missingId;
      }

      id = R.id.container;
      LinearLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.linear_layout;
      RelativeLayout linearLayout = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout == null) {
        break missingId;
      }

      id = R.id.notes_see_more_text_view;
      TextView notesSeeMoreTextView = ViewBindings.findChildViewById(rootView, id);
      if (notesSeeMoreTextView == null) {
        break missingId;
      }

      id = R.id.notes_text_container;
      FrameLayout notesTextContainer = ViewBindings.findChildViewById(rootView, id);
      if (notesTextContainer == null) {
        break missingId;
      }

      // team_image_view_container and text_view_avatar are also bound, with the same field names,
      // by the history row class.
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

      id = R.id.user_image_view;
      ImageView userImageView = ViewBindings.findChildViewById(rootView, id);
      if (userImageView == null) {
        break missingId;
      }

      // view_delete is also bound by the attachment row classes; R.id values are shared across
      // layouts, and each lookup searches only this row's views.
      id = R.id.view_delete;
      ImageView viewDelete = ViewBindings.findChildViewById(rootView, id);
      if (viewDelete == null) {
        break missingId;
      }

      // The root is passed twice, once as the private root and once as cardViewAttachmentsAll.
      return new AllChatsSingleRowBinding((CardView) rootView, cardViewAttachmentsAll, chatByDelete,
          chatDescriptionTextView, chatTimeTextView, chatTitleTextView, container, linearLayout,
          notesSeeMoreTextView, notesTextContainer, teamImageViewContainer, textViewAvatar,
          userImageView, viewDelete);
    }
    // Reached only by a break; getResourceName gives the package:type/name of the missing ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
