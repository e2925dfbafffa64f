/*
 * Binds the comment entry layout: a LinearLayout root holding an EditTextBackEvent with id
 * comment_edit_text and an ImageView with id send_comment_image_view. inflate builds the layout
 * and passes it to bind. bind finds both children in that order and throws NullPointerException
 * naming the first id it cannot find.
 */
package com.lormetra.indicators.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lormetra.indicators.R;
import com.lormetra.indicators.views.EditTextBackEvent;

public final class ActivitiesNotesCommentsAddNewCommentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Declared as EditTextBackEvent, so the view with id comment_edit_text must be of that class for
   * the value from the lookup to be assigned.
   */
  @NonNull
  public final EditTextBackEvent commentEditText;

  @NonNull
  public final ImageView sendCommentImageView;

  private ActivitiesNotesCommentsAddNewCommentBinding(@NonNull LinearLayout rootView,
      @NonNull EditTextBackEvent commentEditText, @NonNull ImageView sendCommentImageView) {
    this.rootView = rootView;
    this.commentEditText = commentEditText;
    this.sendCommentImageView = sendCommentImageView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitiesNotesCommentsAddNewCommentBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitiesNotesCommentsAddNewCommentBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // A true attachToParent requires a non-null parent, because the view is inflated unattached
    // and then added with parent.addView.
    View root = inflater.inflate(R.layout.activities_notes_comments_add_new_comment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitiesNotesCommentsAddNewCommentBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      // If this lookup fails, id still holds R.id.comment_edit_text and the send image is never
      // searched for.
      id = R.id.comment_edit_text;
      EditTextBackEvent commentEditText = ViewBindings.findChildViewById(rootView, id);
      if (commentEditText == null) {
        break missingId;
      }

      id = R.id.send_comment_image_view;
      ImageView sendCommentImageView = ViewBindings.findChildViewById(rootView, id);
      if (sendCommentImageView == null) {
        break missingId;
      }

      // Reached only when both views were found; the root cast needs the layout root to be a
      // LinearLayout.
      return new ActivitiesNotesCommentsAddNewCommentBinding((LinearLayout) rootView, commentEditText,
          sendCommentImageView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
