/*
 * Binds the board_parent_level_list_item layout and exposes its two text views as fields. inflate
 * inflates the layout and passes the root to bind, which looks up both ids in order and throws
 * NullPointerException naming the first missing one.
 */
package com.belralor.lormetra.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belralor.lormetra.R;

/**
 * The root has no public field of its own here; only getRoot exposes it.
 */
public final class BoardParentLevelListItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final TextView parentBoardLevel;

  @NonNull
  public final TextView parentBoardName;

  private BoardParentLevelListItemBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull TextView parentBoardLevel, @NonNull TextView parentBoardName) {
    this.rootView = rootView;
    this.parentBoardLevel = parentBoardLevel;
    this.parentBoardName = parentBoardName;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static BoardParentLevelListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BoardParentLevelListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is added to parent by hand after inflating with attachToRoot false, so bind always
    // receives the layout's root rather than parent.
    View root = inflater.inflate(R.layout.board_parent_level_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * parent_board_level is checked before parent_board_name, so if both are absent the message
   * names parent_board_level.
   */
  @NonNull
  public static BoardParentLevelListItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.parent_board_level;
      TextView parentBoardLevel = ViewBindings.findChildViewById(rootView, id);
      if (parentBoardLevel == null) {
        break missingId;
      }

      id = R.id.parent_board_name;
      TextView parentBoardName = ViewBindings.findChildViewById(rootView, id);
      if (parentBoardName == null) {
        break missingId;
      }

      // The root is cast only after both lookups succeed, so a missing id is reported before a
      // root of the wrong type is noticed.
      return new BoardParentLevelListItemBinding((LinearLayoutCompat) rootView, parentBoardLevel,
          parentBoardName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
