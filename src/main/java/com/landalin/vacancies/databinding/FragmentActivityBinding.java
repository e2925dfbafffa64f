/*
 * Gives typed access to the views of the fragment_activity layout: three FloatingActionButtons and
 * a FloatingActionMenu from the com.github.clans.fab library, a SwipeRefreshLayout, a
 * RecyclerView, a TextView and a ProgressBar under a RelativeLayout root. inflate creates the
 * layout and then binds it, while bind can also be called directly on a root inflated elsewhere.
 * bind resolves all eight children in a fixed order and throws on the first one it cannot find, so
 * a constructed instance has every field set.
 */
package com.landalin.vacancies.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.clans.fab.FloatingActionButton;
import com.github.clans.fab.FloatingActionMenu;
import com.landalin.vacancies.R;

public final class FragmentActivityBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * The three button fields and fabMenu are each found by their own id; bind does not check that
   * the buttons sit inside the menu.
   */
  @NonNull
  public final FloatingActionButton fabAddInterview;

  @NonNull
  public final FloatingActionButton fabAddTask;

  @NonNull
  public final FloatingActionMenu fabMenu;

  @NonNull
  public final FloatingActionButton fabSubmitFeedback;

  @NonNull
  public final TextView noActivityPlaceholder;

  @NonNull
  public final ProgressBar pbLoadingActivity;

  @NonNull
  public final RecyclerView rvComments;

  /**
   * Found by id like the other children, so this refresh layout is a descendant of the root and
   * never the root itself.
   */
  @NonNull
  public final SwipeRefreshLayout swipeActivities;

  /**
   * Private; instances are built only by bind once all eight lookups have succeeded.
   */
  private FragmentActivityBinding(@NonNull RelativeLayout rootView,
      @NonNull FloatingActionButton fabAddInterview, @NonNull FloatingActionButton fabAddTask,
      @NonNull FloatingActionMenu fabMenu, @NonNull FloatingActionButton fabSubmitFeedback,
      @NonNull TextView noActivityPlaceholder, @NonNull ProgressBar pbLoadingActivity,
      @NonNull RecyclerView rvComments, @NonNull SwipeRefreshLayout swipeActivities) {
    this.rootView = rootView;
    this.fabAddInterview = fabAddInterview;
    this.fabAddTask = fabAddTask;
    this.fabMenu = fabMenu;
    this.fabSubmitFeedback = fabSubmitFeedback;
    this.noActivityPlaceholder = noActivityPlaceholder;
    this.pbLoadingActivity = pbLoadingActivity;
    this.rvComments = rvComments;
    this.swipeActivities = swipeActivities;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Equals inflate(inflater, null, false); with no parent, the root element's layout_ attributes
    // are not turned into LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With a non-null parent its layout params are applied to the root, but the root is never
    // attached during inflation; that is left to addView below.
    View root = inflater.inflate(R.layout.fragment_activity, parent, false);
    // Attaching after inflation keeps the returned view the fragment_activity root; true with a
    // null parent throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentActivityBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // Order decides the reported id: with fab_menu and swipe_activities both absent, the block
      // breaks while id holds R.id.fab_menu.
      id = R.id.fab_add_interview;
      FloatingActionButton fabAddInterview = ViewBindings.findChildViewById(rootView, id);
      if (fabAddInterview == null) {
        break missingId;
      }

      id = R.id.fab_add_task;
      FloatingActionButton fabAddTask = ViewBindings.findChildViewById(rootView, id);
      if (fabAddTask == null) {
        break missingId;
      }

      id = R.id.fab_menu;
      FloatingActionMenu fabMenu = ViewBindings.findChildViewById(rootView, id);
      if (fabMenu == null) {
        break missingId;
      }

      id = R.id.fab_submit_feedback;
      FloatingActionButton fabSubmitFeedback = ViewBindings.findChildViewById(rootView, id);
      if (fabSubmitFeedback == null) {
        break missingId;
      }

      id = R.id.no_activity_placeholder;
      TextView noActivityPlaceholder = ViewBindings.findChildViewById(rootView, id);
      if (noActivityPlaceholder == null) {
        break missingId;
      }

      id = R.id.pb_loading_activity;
      ProgressBar pbLoadingActivity = ViewBindings.findChildViewById(rootView, id);
      if (pbLoadingActivity == null) {
        break missingId;
      }

      id = R.id.rvComments;
      RecyclerView rvComments = ViewBindings.findChildViewById(rootView, id);
      if (rvComments == null) {
        break missingId;
      }

      id = R.id.swipe_activities;
      SwipeRefreshLayout swipeActivities = ViewBindings.findChildViewById(rootView, id);
      if (swipeActivities == null) {
        break missingId;
      }

      // Reached only after all eight lookups succeed; the cast still requires the bound view to be
      // a RelativeLayout.
      return new FragmentActivityBinding((RelativeLayout) rootView, fabAddInterview, fabAddTask,
          fabMenu, fabSubmitFeedback, noActivityPlaceholder, pbLoadingActivity, rvComments,
          swipeActivities);
    }
    // The message carries the full resource name, for example "com.landalin.vacancies:id/fab_menu".
    String missingId = rootView.getResources().getResourceName(id);
    // The first missing view aborts binding here, so bind never returns a partly filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
