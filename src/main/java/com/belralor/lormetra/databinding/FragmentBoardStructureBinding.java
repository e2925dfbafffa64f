/*
 * Holds direct references to the children of the board-structure layout so callers can use them
 * without repeated ID lookups. Both inflate methods create the view tree and pass its root to
 * bind, and bind can also be given a root that was inflated elsewhere. bind searches for all six
 * children in a fixed order and constructs the object only when every one is found. Otherwise it
 * throws, naming the first missing ID. The root itself stays private and is reached through
 * getRoot.
 */
package com.belralor.lormetra.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belralor.lormetra.R;

public final class FragmentBoardStructureBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final ImageView back;

  @NonNull
  public final RecyclerView boardList;

  @NonNull
  public final TextView parentBoard;

  @NonNull
  public final LinearLayoutCompat parentContainer;

  @NonNull
  public final FrameLayout parentDropDown;

  @NonNull
  public final ImageView parentHierarchy;

  private FragmentBoardStructureBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull ImageView back, @NonNull RecyclerView boardList, @NonNull TextView parentBoard,
      @NonNull LinearLayoutCompat parentContainer, @NonNull FrameLayout parentDropDown,
      @NonNull ImageView parentHierarchy) {
    this.rootView = rootView;
    this.back = back;
    this.boardList = boardList;
    this.parentBoard = parentBoard;
    this.parentContainer = parentContainer;
    this.parentDropDown = parentDropDown;
    this.parentHierarchy = parentHierarchy;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBoardStructureBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing a null parent leaves the new root detached and without layout params from any
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBoardStructureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so this returns the inflated root, which bind needs, rather than
    // parent. Parent still supplies layout params. When attachToParent is true, parent must be
    // non-null because the view is added by hand below.
    View root = inflater.inflate(R.layout.fragment_board_structure, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBoardStructureBinding bind(@NonNull View rootView) {
    int id;
    // Any failed lookup breaks out of this block to the throw below. id is set just before each
    // search, so after a break it names the view that was not found.
    missingId: {
      id = R.id.back;
      ImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.board_list;
      RecyclerView boardList = ViewBindings.findChildViewById(rootView, id);
      if (boardList == null) {
        break missingId;
      }

      id = R.id.parent_board;
      TextView parentBoard = ViewBindings.findChildViewById(rootView, id);
      if (parentBoard == null) {
        break missingId;
      }

      id = R.id.parent_container;
      LinearLayoutCompat parentContainer = ViewBindings.findChildViewById(rootView, id);
      if (parentContainer == null) {
        break missingId;
      }

      id = R.id.parent_drop_down;
      FrameLayout parentDropDown = ViewBindings.findChildViewById(rootView, id);
      if (parentDropDown == null) {
        break missingId;
      }

      id = R.id.parent_hierarchy;
      ImageView parentHierarchy = ViewBindings.findChildViewById(rootView, id);
      if (parentHierarchy == null) {
        break missingId;
      }

      return new FragmentBoardStructureBinding((LinearLayoutCompat) rootView, back, boardList,
          parentBoard, parentContainer, parentDropDown, parentHierarchy);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
