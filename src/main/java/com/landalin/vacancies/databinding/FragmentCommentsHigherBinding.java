/*
 * Turns the fragment_comments_higher layout into a holder with typed fields for its views. The
 * inflate overloads build the view tree from the layout and pass its root to bind. bind looks up
 * fourteen child views by id and hands them, with the root, to the private constructor. The root
 * must itself be a SwipeRefreshLayout, and that same object also fills swipeToRefresh. Every field
 * is final and set once, so the holder only keeps references to views that were found.
 */
package com.landalin.vacancies.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.clans.fab.FloatingActionButton;
import com.github.clans.fab.FloatingActionMenu;
import com.landalin.vacancies.R;

import ui.CustomViews.CustomButton;

public final class FragmentCommentsHigherBinding implements ViewBinding {
  /**
   * Root of the inflated tree, returned by getRoot; it is the same instance as swipeToRefresh.
   */
  @NonNull
  private final SwipeRefreshLayout rootView;

  @NonNull
  public final CustomButton btComments;

  @NonNull
  public final CustomButton btEmail;

  @NonNull
  public final CustomButton btInterviews;

  @NonNull
  public final CustomButton btLinkedin;

  @NonNull
  public final CustomButton btTasks;

  @NonNull
  public final FloatingActionButton fabAddComment;

  @NonNull
  public final FloatingActionButton fabAddTask;

  @NonNull
  public final FloatingActionMenu fabMenu;

  @NonNull
  public final FloatingActionButton fabSchedualInterview;

  @NonNull
  public final FloatingActionButton fabSubmitFeedback;

  @NonNull
  public final LinearLayout linearFilterLayout;

  @NonNull
  public final LinearLayout lnCommentsNoCommentsHigher;

  @NonNull
  public final ProgressBar pbLoadingComments;

  @NonNull
  public final RecyclerView rcCommentsList;

  /**
   * Not looked up by id: bind fills it by casting the root, so this field and getRoot always
   * return the same object.
   */
  @NonNull
  public final SwipeRefreshLayout swipeToRefresh;

  /**
   * Private, so bind is the only way to build an instance, and every field comes from a lookup
   * that succeeded.
   */
  private FragmentCommentsHigherBinding(@NonNull SwipeRefreshLayout rootView,
      @NonNull CustomButton btComments, @NonNull CustomButton btEmail,
      @NonNull CustomButton btInterviews, @NonNull CustomButton btLinkedin,
      @NonNull CustomButton btTasks, @NonNull FloatingActionButton fabAddComment,
      @NonNull FloatingActionButton fabAddTask, @NonNull FloatingActionMenu fabMenu,
      @NonNull FloatingActionButton fabSchedualInterview,
      @NonNull FloatingActionButton fabSubmitFeedback, @NonNull LinearLayout linearFilterLayout,
      @NonNull LinearLayout lnCommentsNoCommentsHigher, @NonNull ProgressBar pbLoadingComments,
      @NonNull RecyclerView rcCommentsList, @NonNull SwipeRefreshLayout swipeToRefresh) {
    this.rootView = rootView;
    this.btComments = btComments;
    this.btEmail = btEmail;
    this.btInterviews = btInterviews;
    this.btLinkedin = btLinkedin;
    this.btTasks = btTasks;
    this.fabAddComment = fabAddComment;
    this.fabAddTask = fabAddTask;
    this.fabMenu = fabMenu;
    this.fabSchedualInterview = fabSchedualInterview;
    this.fabSubmitFeedback = fabSubmitFeedback;
    this.linearFilterLayout = linearFilterLayout;
    this.lnCommentsNoCommentsHigher = lnCommentsNoCommentsHigher;
    this.pbLoadingComments = pbLoadingComments;
    this.rcCommentsList = rcCommentsList;
    this.swipeToRefresh = swipeToRefresh;
  }

  /**
   * Narrows the ViewBinding return type to SwipeRefreshLayout, so callers can use its refresh
   * methods without casting.
   */
  @Override
  @NonNull
  public SwipeRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCommentsHigherBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and is not attached; the
    // caller must add getRoot to a view hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCommentsHigherBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false while still giving parent lets the inflater take layout params from parent
    // without adding the view; attaching is done below instead. When attachToParent is true,
    // parent must be non-null or addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.fragment_comments_higher, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups run in the listed order and stop at the first missing id, so only that id shows in the
   * error. For example, if bt_email is absent, bt_comments has already passed, the message ends
   * with the resource name of bt_email, and the later ids are never checked.
   */
  @NonNull
  public static FragmentCommentsHigherBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out of the block; its id is then reported in the exception.
    int id;
    missingId: {
      id = R.id.bt_comments;
      CustomButton btComments = ViewBindings.findChildViewById(rootView, id);
      if (btComments == null) {
        break missingId;
      }

      id = R.id.bt_email;
      CustomButton btEmail = ViewBindings.findChildViewById(rootView, id);
      if (btEmail == null) {
        break missingId;
      }

      id = R.id.bt_interviews;
      CustomButton btInterviews = ViewBindings.findChildViewById(rootView, id);
      if (btInterviews == null) {
        break missingId;
      }

      id = R.id.bt_linkedin;
      CustomButton btLinkedin = ViewBindings.findChildViewById(rootView, id);
      if (btLinkedin == null) {
        break missingId;
      }

      id = R.id.bt_tasks;
      CustomButton btTasks = ViewBindings.findChildViewById(rootView, id);
      if (btTasks == null) {
        break missingId;
      }

      id = R.id.fab_add_comment;
      FloatingActionButton fabAddComment = ViewBindings.findChildViewById(rootView, id);
      if (fabAddComment == null) {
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

      id = R.id.fab_schedual_interview;
      FloatingActionButton fabSchedualInterview = ViewBindings.findChildViewById(rootView, id);
      if (fabSchedualInterview == null) {
        break missingId;
      }

      id = R.id.fab_submit_feedback;
      FloatingActionButton fabSubmitFeedback = ViewBindings.findChildViewById(rootView, id);
      if (fabSubmitFeedback == null) {
        break missingId;
      }

      id = R.id.linear_filterLayout;
      LinearLayout linearFilterLayout = ViewBindings.findChildViewById(rootView, id);
      if (linearFilterLayout == null) {
        break missingId;
      }

      id = R.id.ln_comments_no_comments_higher;
      LinearLayout lnCommentsNoCommentsHigher = ViewBindings.findChildViewById(rootView, id);
      if (lnCommentsNoCommentsHigher == null) {
        break missingId;
      }

      id = R.id.pb_loading_comments;
      ProgressBar pbLoadingComments = ViewBindings.findChildViewById(rootView, id);
      if (pbLoadingComments == null) {
        break missingId;
      }

      id = R.id.rc_comments_list;
      RecyclerView rcCommentsList = ViewBindings.findChildViewById(rootView, id);
      if (rcCommentsList == null) {
        break missingId;
      }

      // The root doubles as the refresh container. A root of any other type fails here with
      // ClassCastException, and only after all child lookups have passed.
      SwipeRefreshLayout swipeToRefresh = (SwipeRefreshLayout) rootView;

      return new FragmentCommentsHigherBinding((SwipeRefreshLayout) rootView, btComments, btEmail,
          btInterviews, btLinkedin, btTasks, fabAddComment, fabAddTask, fabMenu,
          fabSchedualInterview, fabSubmitFeedback, linearFilterLayout, lnCommentsNoCommentsHigher,
          pbLoadingComments, rcCommentsList, swipeToRefresh);
    }
    // getResourceName returns the full package:type/entry name, so the message points at the exact
    // layout id that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
