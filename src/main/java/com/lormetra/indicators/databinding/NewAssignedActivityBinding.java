/*
 * Collects typed references to the views of the new_assigned_activity layout, whose root is a
 * FrameLayout. Besides plain views it holds two nested bindings, GeneralEmptyLayoutBinding and
 * LayoutSearchFollowingGroupingBinding, made from included sub-trees. inflate creates the tree and
 * passes its root to bind. bind resolves twenty-three IDs in a fixed order, binds the two included
 * sub-trees as soon as each is found, and calls the private constructor only when nothing is
 * missing.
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

public final class NewAssignedActivityBinding implements ViewBinding {
  /**
   * Same object as rootLayout: this private copy backs getRoot, while rootLayout exposes the root
   * as a named public field.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AppBarLayout ablHeader;

  @NonNull
  public final AppCompatButton addNewAssignedButton;

  @NonNull
  public final LinearLayout addNewAssignedButtonLinearLayout;

  @NonNull
  public final ImageView avatarImageView;

  @NonNull
  public final CardView cvWeeklyEffortsHeader;

  @NonNull
  public final TextView effortsLabelTextView;

  @NonNull
  public final TextView effortsValueTextView;

  /**
   * A binding for an included layout rather than a View; bind finds its root under R.id.empty_view
   * and passes that to GeneralEmptyLayoutBinding.bind.
   */
  @NonNull
  public final GeneralEmptyLayoutBinding emptyView;

  /**
   * Also a nested binding, built by LayoutSearchFollowingGroupingBinding.bind from the view whose
   * ID is llSearchView.
   */
  @NonNull
  public final LayoutSearchFollowingGroupingBinding llSearchView;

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
  public final LinearLayout recyclerViewCotainer;

  @NonNull
  public final RecyclerView recyclerViewNewAssigned;

  @NonNull
  public final TextView resultsLabelTextView;

  @NonNull
  public final TextView resultsValueTextView;

  /**
   * Not found by ID: bind sets it to rootView cast to FrameLayout, so this field and getRoot
   * return the same view.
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
  public final TextView userRoleTextView;

  @NonNull
  public final TextView userTextView;

  /**
   * Receives the two nested bindings already built instead of their raw views; only bind calls it,
   * once every lookup has succeeded.
   */
  private NewAssignedActivityBinding(@NonNull FrameLayout rootView,
      @NonNull AppBarLayout ablHeader, @NonNull AppCompatButton addNewAssignedButton,
      @NonNull LinearLayout addNewAssignedButtonLinearLayout, @NonNull ImageView avatarImageView,
      @NonNull CardView cvWeeklyEffortsHeader, @NonNull TextView effortsLabelTextView,
      @NonNull TextView effortsValueTextView, @NonNull GeneralEmptyLayoutBinding emptyView,
      @NonNull LayoutSearchFollowingGroupingBinding llSearchView,
      @NonNull ImageView measureImageView, @NonNull TextView overdueLabelTextView,
      @NonNull TextView overdueValueTextView, @NonNull ProgressBar pbLoadMore,
      @NonNull ProgressBar progressbar, @NonNull LinearLayout recyclerViewCotainer,
      @NonNull RecyclerView recyclerViewNewAssigned, @NonNull TextView resultsLabelTextView,
      @NonNull TextView resultsValueTextView, @NonNull FrameLayout rootLayout,
      @NonNull SwipeRefreshLayout swipeRefreshView, @NonNull FrameLayout teamImageViewContainer,
      @NonNull TextView textViewAvatar, @NonNull TextView userRoleTextView,
      @NonNull TextView userTextView) {
    this.rootView = rootView;
    this.ablHeader = ablHeader;
    this.addNewAssignedButton = addNewAssignedButton;
    this.addNewAssignedButtonLinearLayout = addNewAssignedButtonLinearLayout;
    this.avatarImageView = avatarImageView;
    this.cvWeeklyEffortsHeader = cvWeeklyEffortsHeader;
    this.effortsLabelTextView = effortsLabelTextView;
    this.effortsValueTextView = effortsValueTextView;
    this.emptyView = emptyView;
    this.llSearchView = llSearchView;
    this.measureImageView = measureImageView;
    this.overdueLabelTextView = overdueLabelTextView;
    this.overdueValueTextView = overdueValueTextView;
    this.pbLoadMore = pbLoadMore;
    this.progressbar = progressbar;
    this.recyclerViewCotainer = recyclerViewCotainer;
    this.recyclerViewNewAssigned = recyclerViewNewAssigned;
    this.resultsLabelTextView = resultsLabelTextView;
    this.resultsValueTextView = resultsValueTextView;
    this.rootLayout = rootLayout;
    this.swipeRefreshView = swipeRefreshView;
    this.teamImageViewContainer = teamImageViewContainer;
    this.textViewAvatar = textViewAvatar;
    this.userRoleTextView = userRoleTextView;
    this.userTextView = userTextView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Produces a tree with no parent layout parameters that is not attached anywhere, so the caller
   * must add getRoot to a container.
   */
  @NonNull
  public static NewAssignedActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewAssignedActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, inflate returns the layout root itself, which bind needs; a
    // non-null parent still supplies layout parameters.
    View root = inflater.inflate(R.layout.new_assigned_activity, parent, false);
    // Attaching is done here instead of by the inflater, so attachToParent true with a null parent
    // makes addView throw NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewAssignedActivityBinding bind(@NonNull View rootView) {
    // id tracks the lookup in progress, so after a break it names the first missing view in the
    // order below, and the views after it are skipped.
    int id;
    missingId: {
      // This is the first lookup, so if ablHeader is absent the exception names it and nothing
      // else is searched.
      id = R.id.ablHeader;
      AppBarLayout ablHeader = ViewBindings.findChildViewById(rootView, id);
      if (ablHeader == null) {
        break missingId;
      }

      id = R.id.add_new_assigned_button;
      AppCompatButton addNewAssignedButton = ViewBindings.findChildViewById(rootView, id);
      if (addNewAssignedButton == null) {
        break missingId;
      }

      id = R.id.add_new_assigned_button_linear_layout;
      LinearLayout addNewAssignedButtonLinearLayout = ViewBindings.findChildViewById(rootView, id);
      if (addNewAssignedButtonLinearLayout == null) {
        break missingId;
      }

      id = R.id.avatar_image_view;
      ImageView avatarImageView = ViewBindings.findChildViewById(rootView, id);
      if (avatarImageView == null) {
        break missingId;
      }

      id = R.id.cvWeeklyEffortsHeader;
      CardView cvWeeklyEffortsHeader = ViewBindings.findChildViewById(rootView, id);
      if (cvWeeklyEffortsHeader == null) {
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

      // An included layout is found like any other view but is read as a plain View, because only
      // its own binding class knows its children.
      id = R.id.empty_view;
      View emptyView = ViewBindings.findChildViewById(rootView, id);
      if (emptyView == null) {
        break missingId;
      }
      // The nested binding is created as soon as its root is found, before the lookups that
      // follow, and it is stored in place of the View.
      GeneralEmptyLayoutBinding binding_emptyView = GeneralEmptyLayoutBinding.bind(emptyView);

      id = R.id.llSearchView;
      View llSearchView = ViewBindings.findChildViewById(rootView, id);
      if (llSearchView == null) {
        break missingId;
      }
      // Same pattern as the empty view: llSearchView must exist before its nested binding can be
      // made.
      LayoutSearchFollowingGroupingBinding binding_llSearchView = LayoutSearchFollowingGroupingBinding.bind(llSearchView);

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

      id = R.id.recycler_view_cotainer;
      LinearLayout recyclerViewCotainer = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewCotainer == null) {
        break missingId;
      }

      id = R.id.recycler_view_new_assigned;
      RecyclerView recyclerViewNewAssigned = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewNewAssigned == null) {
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

      // findChildViewById only searches children, so the root is taken directly; this step leaves
      // id unchanged and can fail only with ClassCastException if the root is not a FrameLayout.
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

      // rootView is cast again for the private root field, and this gives the same object as
      // rootLayout.
      return new NewAssignedActivityBinding((FrameLayout) rootView, ablHeader, addNewAssignedButton,
          addNewAssignedButtonLinearLayout, avatarImageView, cvWeeklyEffortsHeader,
          effortsLabelTextView, effortsValueTextView, binding_emptyView, binding_llSearchView,
          measureImageView, overdueLabelTextView, overdueValueTextView, pbLoadMore, progressbar,
          recyclerViewCotainer, recyclerViewNewAssigned, resultsLabelTextView, resultsValueTextView,
          rootLayout, swipeRefreshView, teamImageViewContainer, textViewAvatar, userRoleTextView,
          userTextView);
    }
    // Reached only through a break; the ID left in id is turned into its resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    // If, for example, every view up to swipeRefreshView was found but that one was not, the
    // message ends with the resource name of R.id.swipeRefreshView.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
