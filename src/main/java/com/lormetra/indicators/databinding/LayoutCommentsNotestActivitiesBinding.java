/*
 * Wraps the view tree inflated from R.layout.layout_comments_notest_activities in an object whose
 * final fields hold its root LinearLayout and four required children. Both inflate overloads end
 * in bind. bind looks up each child by id in a fixed order and builds the binding only when every
 * one is found; otherwise it throws, naming the first missing id. The constructor is private, so
 * instances come only from bind and every field is non-null once a binding exists.
 */
package com.lormetra.indicators.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentContainerView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lormetra.indicators.R;

public final class LayoutCommentsNotestActivitiesBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView commentCount;

  @NonNull
  public final FragmentContainerView frameLayoutAddNewCommentNotesActivitiesContainer;

  @NonNull
  public final LinearLayout notesCommentsNoCommentsLinearLayout;

  @NonNull
  public final RecyclerView notesCommentsRecylerView;

  private LayoutCommentsNotestActivitiesBinding(@NonNull LinearLayout rootView,
      @NonNull TextView commentCount,
      @NonNull FragmentContainerView frameLayoutAddNewCommentNotesActivitiesContainer,
      @NonNull LinearLayout notesCommentsNoCommentsLinearLayout,
      @NonNull RecyclerView notesCommentsRecylerView) {
    this.rootView = rootView;
    this.commentCount = commentCount;
    this.frameLayoutAddNewCommentNotesActivitiesContainer = frameLayoutAddNewCommentNotesActivitiesContainer;
    this.notesCommentsNoCommentsLinearLayout = notesCommentsNoCommentsLinearLayout;
    this.notesCommentsRecylerView = notesCommentsRecylerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutCommentsNotestActivitiesBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and no attach, the root gets no layout params from a parent and stays
    // detached until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCommentsNotestActivitiesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here. A given parent only supplies layout params, and attaching
    // is done below so that bind receives this layout's root rather than the parent that inflate
    // would return on attach.
    View root = inflater.inflate(R.layout.layout_comments_notest_activities, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true, which needs a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutCommentsNotestActivitiesBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id, which names it in the error below.
    int id;
    missingId: {
      id = R.id.comment_count;
      TextView commentCount = ViewBindings.findChildViewById(rootView, id);
      if (commentCount == null) {
        break missingId;
      }

      id = R.id.frame_layout_add_new_comment_notes_activities_container;
      FragmentContainerView frameLayoutAddNewCommentNotesActivitiesContainer = ViewBindings.findChildViewById(rootView, id);
      if (frameLayoutAddNewCommentNotesActivitiesContainer == null) {
        break missingId;
      }

      id = R.id.notes_comments_no_comments_linear_layout;
      LinearLayout notesCommentsNoCommentsLinearLayout = ViewBindings.findChildViewById(rootView, id);
      if (notesCommentsNoCommentsLinearLayout == null) {
        break missingId;
      }

      id = R.id.notes_comments_recyler_view;
      RecyclerView notesCommentsRecylerView = ViewBindings.findChildViewById(rootView, id);
      if (notesCommentsRecylerView == null) {
        break missingId;
      }

      return new LayoutCommentsNotestActivitiesBinding((LinearLayout) rootView, commentCount,
          frameLayoutAddNewCommentNotesActivitiesContainer, notesCommentsNoCommentsLinearLayout,
          notesCommentsRecylerView);
    }
    // id still holds the lookup that came back null, and getResourceName expands it to the
    // package:type/entry form shown in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
