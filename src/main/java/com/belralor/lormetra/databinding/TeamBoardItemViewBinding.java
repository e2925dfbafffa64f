/*
 * Binds the team_board_item_view layout, whose LinearLayoutCompat root must contain a boardName
 * TextView and a more_option ImageView. inflate builds the view tree and hands it to bind, which
 * looks up both children and only then constructs the object.
 */
package com.belralor.lormetra.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belralor.lormetra.R;

/**
 * @noinspection ALL
 */
public final class TeamBoardItemViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final TextView boardName;

  @NonNull
  public final ImageView moreOption;

  private TeamBoardItemViewBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull TextView boardName, @NonNull ImageView moreOption) {
    this.rootView = rootView;
    this.boardName = boardName;
    this.moreOption = moreOption;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static TeamBoardItemViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TeamBoardItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent is used only for layout params here. Attaching happens in the next step and requires
    // a non-null parent.
    View root = inflater.inflate(R.layout.team_board_item_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TeamBoardItemViewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.boardName;
      TextView boardName = ViewBindings.findChildViewById(rootView, id);
      if (boardName == null) {
        break missingId;
      }

      // This lookup is reached only once boardName is found, so if both views are missing, the
      // message names boardName.
      id = R.id.more_option;
      ImageView moreOption = ViewBindings.findChildViewById(rootView, id);
      if (moreOption == null) {
        break missingId;
      }

      // The LinearLayoutCompat cast comes after both lookups, so a wrong root type surfaces as
      // ClassCastException, not as a missing-ID error.
      return new TeamBoardItemViewBinding((LinearLayoutCompat) rootView, boardName, moreOption);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
