/*
 * Gives typed access to the views of the score card details layout, so callers read fields instead
 * of looking views up by id. Either inflate overload builds R.layout.fragment_score_card_details
 * and passes its root to bind, and bind can also be called on a root inflated elsewhere. bind
 * resolves every required child, wraps the included search layout in its own binding, and only
 * then calls the private constructor. A finished object therefore has no null field, and every
 * field sits beneath the LinearLayout that getRoot returns.
 */
package com.belralor.lormetra.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.cardview.widget.CardView;
import androidx.fragment.app.FragmentContainerView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belralor.lormetra.R;

public final class FragmentScoreCardDetailsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatButton addBoardButton;

  @NonNull
  public final LinearLayout addBoardButtonContainer;

  @NonNull
  public final ImageView boardOwnerImageView;

  @NonNull
  public final TextView boardOwnerTextView;

  @NonNull
  public final ImageView btnHierarchy;

  @NonNull
  public final FrameLayout contentContainer;

  @NonNull
  public final FragmentContainerView fragmentContainer;

  /**
   * Holds a nested binding rather than a view: the included search layout is bound on its own, and
   * its views are reached through this object's fields.
   */
  @NonNull
  public final LayoutSearchFollowingGroupingBinding layoutSearch;

  @NonNull
  public final LinearLayout mineHeaderContiner;

  @NonNull
  public final ProgressBar pbLoadMore;

  @NonNull
  public final CardView rootCardView;

  @NonNull
  public final RecyclerView scoreCardRecyclerView;

  @NonNull
  public final TextView scoreLabelTextView;

  @NonNull
  public final TextView scoreValueTextView;

  @NonNull
  public final TextView textViewAvatar;

  private FragmentScoreCardDetailsBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatButton addBoardButton, @NonNull LinearLayout addBoardButtonContainer,
      @NonNull ImageView boardOwnerImageView, @NonNull TextView boardOwnerTextView,
      @NonNull ImageView btnHierarchy, @NonNull FrameLayout contentContainer,
      @NonNull FragmentContainerView fragmentContainer,
      @NonNull LayoutSearchFollowingGroupingBinding layoutSearch,
      @NonNull LinearLayout mineHeaderContiner, @NonNull ProgressBar pbLoadMore,
      @NonNull CardView rootCardView, @NonNull RecyclerView scoreCardRecyclerView,
      @NonNull TextView scoreLabelTextView, @NonNull TextView scoreValueTextView,
      @NonNull TextView textViewAvatar) {
    this.rootView = rootView;
    this.addBoardButton = addBoardButton;
    this.addBoardButtonContainer = addBoardButtonContainer;
    this.boardOwnerImageView = boardOwnerImageView;
    this.boardOwnerTextView = boardOwnerTextView;
    this.btnHierarchy = btnHierarchy;
    this.contentContainer = contentContainer;
    this.fragmentContainer = fragmentContainer;
    this.layoutSearch = layoutSearch;
    this.mineHeaderContiner = mineHeaderContiner;
    this.pbLoadMore = pbLoadMore;
    this.rootCardView = rootCardView;
    this.scoreCardRecyclerView = scoreCardRecyclerView;
    this.scoreLabelTextView = scoreLabelTextView;
    this.scoreValueTextView = scoreValueTextView;
    this.textViewAvatar = textViewAvatar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentScoreCardDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentScoreCardDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here, because with true inflate would return the parent instead of
    // this layout's root and bind would search the wrong view. The parent is still passed so the
    // root gets layout params from it.
    View root = inflater.inflate(R.layout.fragment_score_card_details, parent, false);
    if (attachToParent) {
      // Attaching is done by hand after inflating; with attachToParent true the parent must be
      // non-null, or this call throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentScoreCardDetailsBinding bind(@NonNull View rootView) {
    // id lives outside the labeled block so the throw after it can read it. Each failed lookup
    // breaks to that throw, and a full pass returns from inside the block.
    int id;
    missingId: {
      // Each id is stored before its lookup, so after a break it names the absent view: if
      // add_board_button resolves but add_board_button_container does not, the message names the
      // container and no later id is checked.
      id = R.id.add_board_button;
      AppCompatButton addBoardButton = ViewBindings.findChildViewById(rootView, id);
      if (addBoardButton == null) {
        break missingId;
      }

      id = R.id.add_board_button_container;
      LinearLayout addBoardButtonContainer = ViewBindings.findChildViewById(rootView, id);
      if (addBoardButtonContainer == null) {
        break missingId;
      }

      id = R.id.board_owner_image_view;
      ImageView boardOwnerImageView = ViewBindings.findChildViewById(rootView, id);
      if (boardOwnerImageView == null) {
        break missingId;
      }

      id = R.id.board_owner_text_view;
      TextView boardOwnerTextView = ViewBindings.findChildViewById(rootView, id);
      if (boardOwnerTextView == null) {
        break missingId;
      }

      id = R.id.btnHierarchy;
      ImageView btnHierarchy = ViewBindings.findChildViewById(rootView, id);
      if (btnHierarchy == null) {
        break missingId;
      }

      id = R.id.content_container;
      FrameLayout contentContainer = ViewBindings.findChildViewById(rootView, id);
      if (contentContainer == null) {
        break missingId;
      }

      id = R.id.fragment_container;
      FragmentContainerView fragmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (fragmentContainer == null) {
        break missingId;
      }

      id = R.id.layoutSearch;
      // Fetched as a plain View because it is the root of an included layout; a missing include
      // fails here like any other view.
      View layoutSearch = ViewBindings.findChildViewById(rootView, id);
      if (layoutSearch == null) {
        break missingId;
      }
      // The found view is handed to the nested binding's bind, and the result, not the raw view,
      // is what the constructor receives.
      LayoutSearchFollowingGroupingBinding binding_layoutSearch = LayoutSearchFollowingGroupingBinding.bind(layoutSearch);

      id = R.id.mineHeaderContiner;
      LinearLayout mineHeaderContiner = ViewBindings.findChildViewById(rootView, id);
      if (mineHeaderContiner == null) {
        break missingId;
      }

      id = R.id.pb_load_more;
      ProgressBar pbLoadMore = ViewBindings.findChildViewById(rootView, id);
      if (pbLoadMore == null) {
        break missingId;
      }

      id = R.id.root_card_view;
      CardView rootCardView = ViewBindings.findChildViewById(rootView, id);
      if (rootCardView == null) {
        break missingId;
      }

      id = R.id.score_card_recycler_view;
      RecyclerView scoreCardRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (scoreCardRecyclerView == null) {
        break missingId;
      }

      id = R.id.score_label_text_view;
      TextView scoreLabelTextView = ViewBindings.findChildViewById(rootView, id);
      if (scoreLabelTextView == null) {
        break missingId;
      }

      id = R.id.score_value_text_view;
      TextView scoreValueTextView = ViewBindings.findChildViewById(rootView, id);
      if (scoreValueTextView == null) {
        break missingId;
      }

      id = R.id.text_view_avatar;
      TextView textViewAvatar = ViewBindings.findChildViewById(rootView, id);
      if (textViewAvatar == null) {
        break missingId;
      }

      // The root is cast only after all child lookups succeed, so a root that is not a
      // LinearLayout throws ClassCastException here rather than the missing-view exception.
      return new FragmentScoreCardDetailsBinding((LinearLayout) rootView, addBoardButton,
          addBoardButtonContainer, boardOwnerImageView, boardOwnerTextView, btnHierarchy,
          contentContainer, fragmentContainer, binding_layoutSearch, mineHeaderContiner, pbLoadMore,
          rootCardView, scoreCardRecyclerView, scoreLabelTextView, scoreValueTextView,
          textViewAvatar);
    }
    // getResourceName turns the numeric id into its package:type/entry name, so the message
    // identifies the view by its layout id rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
