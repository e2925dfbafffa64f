/*
 * Holds typed references to the views of the activity_following_inner layout, so callers can reach
 * them without their own id lookups. Callers either use one of the inflate overloads, which
 * inflates the layout and hands its root to bind, or call bind directly on a view already inflated
 * from that layout. bind finds every required child by id, wraps two included sub-layouts in their
 * own binding classes, and passes everything to the private constructor. An instance therefore
 * exists only when all views were found. All fields are final and set once, so one instance always
 * refers to one inflated view tree.
 */
package com.lormetra.indicators.databinding;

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
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lormetra.indicators.R;
import com.google.android.material.appbar.AppBarLayout;

/**
 * Implements ViewBinding so that code working with any binding can call getRoot to get the
 * layout's top view, which is a FrameLayout here.
 */
public final class ActivityFollowingInnerBinding implements ViewBinding {
  /**
   * Outermost view of the inflated layout, returned by getRoot; bind stores the same object in
   * rootLayout as well.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AppBarLayout ablHeader;

  @NonNull
  public final LinearLayout addActivityDimmedLinearLayout;

  @NonNull
  public final AppCompatButton addActivityFollowingButton;

  @NonNull
  public final FrameLayout addActivityFrameLayout;

  @NonNull
  public final LinearLayout addActivityLinearLayout;

  @NonNull
  public final LinearLayout addActivityOptionsLinearLayout;

  @NonNull
  public final LinearLayout assignedNotStartedOverdueLinearLayout;

  @NonNull
  public final ImageView avatarImageView;

  @NonNull
  public final TextView effortsLabelTextView;

  @NonNull
  public final TextView effortsValueTextView;

  /**
   * Holds a nested binding rather than a View: bind found the include's top view by its id and
   * passed it to GeneralEmptyLayoutBinding.bind, so the included views are reached through this
   * object's own fields.
   */
  @NonNull
  public final GeneralEmptyLayoutBinding emptyView;

  @NonNull
  public final AppCompatButton graphicalViewButton;

  @NonNull
  public final View lineDividerView;

  @NonNull
  public final View lineEmptyView;

  @NonNull
  public final AppCompatButton listViewButton;

  /**
   * Also a nested binding, built by the same steps as emptyView but for the llSearchView include.
   */
  @NonNull
  public final LayoutSearchWithGroupingActivityFollowingInnerBinding llSearchView;

  @NonNull
  public final ImageView measureImageView;

  @NonNull
  public final TextView overdueLabelTextView;

  @NonNull
  public final TextView overdueValueTextView;

  @NonNull
  public final ProgressBar pbLoadMore;

  @NonNull
  public final ProgressBar progressbar;

  @NonNull
  public final RecyclerView recyclerViewFollowing;

  @NonNull
  public final TextView resultsLabelTextView;

  @NonNull
  public final TextView resultsValueTextView;

  /**
   * Same object as rootView; bind takes it from the root by a cast, not by an id lookup.
   */
  @NonNull
  public final FrameLayout rootLayout;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshView;

  @NonNull
  public final FrameLayout teamImageViewContainer;

  @NonNull
  public final TextView textViewAvatar;

  @NonNull
  public final CardView userProfileCardView;

  @NonNull
  public final TextView userRoleTextView;

  @NonNull
  public final TextView userTextView;

  /**
   * Private, so bind is the only way to create an instance; it only stores references and checks
   * nothing, because bind has already rejected every null lookup.
   */
  private ActivityFollowingInnerBinding(@NonNull FrameLayout rootView,
      @NonNull AppBarLayout ablHeader, @NonNull LinearLayout addActivityDimmedLinearLayout,
      @NonNull AppCompatButton addActivityFollowingButton,
      @NonNull FrameLayout addActivityFrameLayout, @NonNull LinearLayout addActivityLinearLayout,
      @NonNull LinearLayout addActivityOptionsLinearLayout,
      @NonNull LinearLayout assignedNotStartedOverdueLinearLayout,
      @NonNull ImageView avatarImageView, @NonNull TextView effortsLabelTextView,
      @NonNull TextView effortsValueTextView, @NonNull GeneralEmptyLayoutBinding emptyView,
      @NonNull AppCompatButton graphicalViewButton, @NonNull View lineDividerView,
      @NonNull View lineEmptyView, @NonNull AppCompatButton listViewButton,
      @NonNull LayoutSearchWithGroupingActivityFollowingInnerBinding llSearchView,
      @NonNull ImageView measureImageView, @NonNull TextView overdueLabelTextView,
      @NonNull TextView overdueValueTextView, @NonNull ProgressBar pbLoadMore,
      @NonNull ProgressBar progressbar, @NonNull RecyclerView recyclerViewFollowing,
      @NonNull TextView resultsLabelTextView, @NonNull TextView resultsValueTextView,
      @NonNull FrameLayout rootLayout, @NonNull SwipeRefreshLayout swipeRefreshView,
      @NonNull FrameLayout teamImageViewContainer, @NonNull TextView textViewAvatar,
      @NonNull CardView userProfileCardView, @NonNull TextView userRoleTextView,
      @NonNull TextView userTextView) {
    this.rootView = rootView;
    this.ablHeader = ablHeader;
    this.addActivityDimmedLinearLayout = addActivityDimmedLinearLayout;
    this.addActivityFollowingButton = addActivityFollowingButton;
    this.addActivityFrameLayout = addActivityFrameLayout;
    this.addActivityLinearLayout = addActivityLinearLayout;
    this.addActivityOptionsLinearLayout = addActivityOptionsLinearLayout;
    this.assignedNotStartedOverdueLinearLayout = assignedNotStartedOverdueLinearLayout;
    this.avatarImageView = avatarImageView;
    this.effortsLabelTextView = effortsLabelTextView;
    this.effortsValueTextView = effortsValueTextView;
    this.emptyView = emptyView;
    this.graphicalViewButton = graphicalViewButton;
    this.lineDividerView = lineDividerView;
    this.lineEmptyView = lineEmptyView;
    this.listViewButton = listViewButton;
    this.llSearchView = llSearchView;
    this.measureImageView = measureImageView;
    this.overdueLabelTextView = overdueLabelTextView;
    this.overdueValueTextView = overdueValueTextView;
    this.pbLoadMore = pbLoadMore;
    this.progressbar = progressbar;
    this.recyclerViewFollowing = recyclerViewFollowing;
    this.resultsLabelTextView = resultsLabelTextView;
    this.resultsValueTextView = resultsValueTextView;
    this.rootLayout = rootLayout;
    this.swipeRefreshView = swipeRefreshView;
    this.teamImageViewContainer = teamImageViewContainer;
    this.textViewAvatar = textViewAvatar;
    this.userProfileCardView = userProfileCardView;
    this.userRoleTextView = userRoleTextView;
    this.userTextView = userTextView;
  }

  /**
   * Narrows ViewBinding's View return type to FrameLayout; this is the view a host attaches to its
   * window or to a container.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Passes no parent, so the layout's root gets no layout params from a container; use the
   * three-argument form when the eventual parent is known.
   */
  @NonNull
  public static ActivityFollowingInnerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFollowingInnerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when attaching. The parent then only supplies layout
    // params, and the returned view is the layout's own root rather than the parent, which is what
    // bind needs. Attachment is done by hand just below.
    View root = inflater.inflate(R.layout.activity_following_inner, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Fails fast. It throws NullPointerException naming the first required id that is not found. It
   * throws ClassCastException if the root is not a FrameLayout or if a found view has a different
   * type than its field.
   */
  @NonNull
  public static ActivityFollowingInnerBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The labeled block lets a failed lookup jump straight to the error code after it. id is
    // assigned before every lookup, so on a break it still holds the id that failed. Lookups run
    // in this order and stop at the first miss, so only one missing id is reported even when
    // several are absent.
    missingId: {
      id = R.id.ablHeader;
      // findChildViewById returns null instead of throwing when no view with the id is found, and
      // the null checks in this block rely on that. The result is cast to the variable's type at
      // assignment.
      AppBarLayout ablHeader = ViewBindings.findChildViewById(rootView, id);
      if (ablHeader == null) {
        break missingId;
      }

      id = R.id.add_activity_dimmed_linear_layout;
      LinearLayout addActivityDimmedLinearLayout = ViewBindings.findChildViewById(rootView, id);
      if (addActivityDimmedLinearLayout == null) {
        break missingId;
      }

      id = R.id.add_activity_following_button;
      AppCompatButton addActivityFollowingButton = ViewBindings.findChildViewById(rootView, id);
      if (addActivityFollowingButton == null) {
        break missingId;
      }

      id = R.id.add_activity_frame_layout;
      FrameLayout addActivityFrameLayout = ViewBindings.findChildViewById(rootView, id);
      if (addActivityFrameLayout == null) {
        break missingId;
      }

      id = R.id.add_activity_linear_layout;
      LinearLayout addActivityLinearLayout = ViewBindings.findChildViewById(rootView, id);
      if (addActivityLinearLayout == null) {
        break missingId;
      }

      id = R.id.add_activity_options_linear_layout;
      LinearLayout addActivityOptionsLinearLayout = ViewBindings.findChildViewById(rootView, id);
      if (addActivityOptionsLinearLayout == null) {
        break missingId;
      }

      id = R.id.assigned_not_started_overdue_linear_layout;
      LinearLayout assignedNotStartedOverdueLinearLayout = ViewBindings.findChildViewById(rootView, id);
      if (assignedNotStartedOverdueLinearLayout == null) {
        break missingId;
      }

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

      id = R.id.empty_view;
      View emptyView = ViewBindings.findChildViewById(rootView, id);
      if (emptyView == null) {
        break missingId;
      }
      // Wraps the found include root in its own binding; any exception thrown by that bind call
      // propagates out of this method unchanged.
      GeneralEmptyLayoutBinding binding_emptyView = GeneralEmptyLayoutBinding.bind(emptyView);

      id = R.id.graphical_view_button;
      AppCompatButton graphicalViewButton = ViewBindings.findChildViewById(rootView, id);
      if (graphicalViewButton == null) {
        break missingId;
      }

      id = R.id.line_divider_view;
      View lineDividerView = ViewBindings.findChildViewById(rootView, id);
      if (lineDividerView == null) {
        break missingId;
      }

      id = R.id.line_empty_view;
      View lineEmptyView = ViewBindings.findChildViewById(rootView, id);
      if (lineEmptyView == null) {
        break missingId;
      }

      id = R.id.list_view_button;
      AppCompatButton listViewButton = ViewBindings.findChildViewById(rootView, id);
      if (listViewButton == null) {
        break missingId;
      }

      id = R.id.llSearchView;
      View llSearchView = ViewBindings.findChildViewById(rootView, id);
      if (llSearchView == null) {
        break missingId;
      }
      // Same wrapping as for empty_view, here for the search include.
      LayoutSearchWithGroupingActivityFollowingInnerBinding binding_llSearchView = LayoutSearchWithGroupingActivityFollowingInnerBinding.bind(llSearchView);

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

      id = R.id.pbLoadMore;
      ProgressBar pbLoadMore = ViewBindings.findChildViewById(rootView, id);
      if (pbLoadMore == null) {
        break missingId;
      }

      id = R.id.progressbar;
      ProgressBar progressbar = ViewBindings.findChildViewById(rootView, id);
      if (progressbar == null) {
        break missingId;
      }

      id = R.id.recycler_view_following;
      RecyclerView recyclerViewFollowing = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewFollowing == null) {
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

      // This is not a lookup: the root itself is this view, so it is cast rather than searched
      // for, and id keeps its previous value. A root that is not a FrameLayout fails here with
      // ClassCastException rather than with the missing-id message.
      FrameLayout rootLayout = (FrameLayout) rootView;

      id = R.id.swipeRefreshView;
      SwipeRefreshLayout swipeRefreshView = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefreshView == null) {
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

      id = R.id.user_profile_card_view;
      CardView userProfileCardView = ViewBindings.findChildViewById(rootView, id);
      if (userProfileCardView == null) {
        break missingId;
      }

      id = R.id.user_role_text_view;
      TextView userRoleTextView = ViewBindings.findChildViewById(rootView, id);
      if (userRoleTextView == null) {
        break missingId;
      }

      id = R.id.user_text_view;
      TextView userTextView = ViewBindings.findChildViewById(rootView, id);
      if (userTextView == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded. The root is cast again for the rootView field,
      // so rootView and rootLayout end up as the same object.
      return new ActivityFollowingInnerBinding((FrameLayout) rootView, ablHeader,
          addActivityDimmedLinearLayout, addActivityFollowingButton, addActivityFrameLayout,
          addActivityLinearLayout, addActivityOptionsLinearLayout,
          assignedNotStartedOverdueLinearLayout, avatarImageView, effortsLabelTextView,
          effortsValueTextView, binding_emptyView, graphicalViewButton, lineDividerView,
          lineEmptyView, listViewButton, binding_llSearchView, measureImageView,
          overdueLabelTextView, overdueValueTextView, pbLoadMore, progressbar, recyclerViewFollowing,
          resultsLabelTextView, resultsValueTextView, rootLayout, swipeRefreshView,
          teamImageViewContainer, textViewAvatar, userProfileCardView, userRoleTextView,
          userTextView);
    }
    // getResourceName turns the numeric id into its full resource name. For example, a layout
    // without graphical_view_button produces a message ending in :id/graphical_view_button, which
    // is easier to trace than the raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
