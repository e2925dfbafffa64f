/*
 * Binds the views of the conversations-list layout into one object with a field per view, so
 * callers reach them without repeated lookups. Either inflate overload creates the layout and
 * hands its root to bind. bind finds each child by id in a fixed order and builds the object only
 * when all of them are present. The first absent view stops the search and becomes a
 * NullPointerException naming that id. The root is a LinearLayout exposed twice, through getRoot
 * and through llParent.
 */
package com.belralor.lormetra.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belralor.lormetra.R;

public final class ActivityConversationsListBinding implements ViewBinding {
  /**
   * Root of the inflated layout, returned by getRoot; it is the very same object as llParent.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatButton btnNewConversation;

  @NonNull
  public final LinearLayout llNewConversationBtnCont;

  @NonNull
  public final LinearLayout llParent;

  @NonNull
  public final ProgressBar pbLoadMore;

  @NonNull
  public final RecyclerView rvConversationsList;

  /**
   * Not a plain view but a nested binding, built by LayoutSearchWithFilterBinding.bind from the
   * view found under R.id.searchView.
   */
  @NonNull
  public final LayoutSearchWithFilterBinding searchView;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshView;

  /**
   * Private, so bind is the only way in; it stores the references it is given and does no checks
   * of its own.
   */
  private ActivityConversationsListBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatButton btnNewConversation,
      @NonNull LinearLayout llNewConversationBtnCont, @NonNull LinearLayout llParent,
      @NonNull ProgressBar pbLoadMore, @NonNull RecyclerView rvConversationsList,
      @NonNull LayoutSearchWithFilterBinding searchView,
      @NonNull SwipeRefreshLayout swipeRefreshView) {
    this.rootView = rootView;
    this.btnNewConversation = btnNewConversation;
    this.llNewConversationBtnCont = llNewConversationBtnCont;
    this.llParent = llParent;
    this.pbLoadMore = pbLoadMore;
    this.rvConversationsList = rvConversationsList;
    this.searchView = searchView;
    this.swipeRefreshView = swipeRefreshView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityConversationsListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityConversationsListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater build layout params from the parent without
    // attaching; any attaching is done by hand below, so parent must be non-null whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.activity_conversations_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityConversationsListBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.btnNewConversation;
      AppCompatButton btnNewConversation = ViewBindings.findChildViewById(rootView, id);
      if (btnNewConversation == null) {
        break missingId;
      }

      id = R.id.llNewConversationBtnCont;
      LinearLayout llNewConversationBtnCont = ViewBindings.findChildViewById(rootView, id);
      if (llNewConversationBtnCont == null) {
        break missingId;
      }

      // No lookup here: findChildViewById searches below the root, so the root itself is reused,
      // cast to LinearLayout, and this step cannot break out of the block.
      LinearLayout llParent = (LinearLayout) rootView;

      id = R.id.pb_load_more;
      ProgressBar pbLoadMore = ViewBindings.findChildViewById(rootView, id);
      if (pbLoadMore == null) {
        break missingId;
      }

      id = R.id.rvConversationsList;
      RecyclerView rvConversationsList = ViewBindings.findChildViewById(rootView, id);
      if (rvConversationsList == null) {
        break missingId;
      }

      id = R.id.searchView;
      View searchView = ViewBindings.findChildViewById(rootView, id);
      if (searchView == null) {
        break missingId;
      }
      // Runs only after the null check above, so the nested bind always receives the view actually
      // found.
      LayoutSearchWithFilterBinding binding_searchView = LayoutSearchWithFilterBinding.bind(searchView);

      id = R.id.swipe_refresh_view;
      SwipeRefreshLayout swipeRefreshView = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefreshView == null) {
        break missingId;
      }

      return new ActivityConversationsListBinding((LinearLayout) rootView, btnNewConversation,
          llNewConversationBtnCont, llParent, pbLoadMore, rvConversationsList, binding_searchView,
          swipeRefreshView);
    }
    // Reached only through a break, with id still holding the lookup that failed; for example, if
    // the button is found but llNewConversationBtnCont is not, the name resolved here is that
    // container's.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
