/*
 * Binds the layout for picking group members to start a conversation. That layout holds a button
 * inside a bottom container, a load-more progress bar, a RecyclerView and a SwipeRefreshLayout
 * under a root LinearLayout. inflate creates the tree and passes it to bind. bind resolves five
 * child ids in a fixed order and stops at the first one that is absent. The root is not looked up;
 * it is cast and stored both as rootView and as llParent.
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

public final class ActivityGroupMembersListToSelectForConversationBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatButton btnNewConversation;

  @NonNull
  public final LinearLayout llBottomBtnCont;

  @NonNull
  public final LinearLayout llParent;

  @NonNull
  public final ProgressBar pbLoadMore;

  @NonNull
  public final RecyclerView rvMembersList;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshView;

  private ActivityGroupMembersListToSelectForConversationBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatButton btnNewConversation, @NonNull LinearLayout llBottomBtnCont,
      @NonNull LinearLayout llParent, @NonNull ProgressBar pbLoadMore,
      @NonNull RecyclerView rvMembersList, @NonNull SwipeRefreshLayout swipeRefreshView) {
    this.rootView = rootView;
    this.btnNewConversation = btnNewConversation;
    this.llBottomBtnCont = llBottomBtnCont;
    this.llParent = llParent;
    this.pbLoadMore = pbLoadMore;
    this.rvMembersList = rvMembersList;
    this.swipeRefreshView = swipeRefreshView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGroupMembersListToSelectForConversationBinding inflate(
      @NonNull LayoutInflater inflater) {
    // The single-argument form passes a null parent and false, so nothing is attached and no
    // parent layout params apply.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGroupMembersListToSelectForConversationBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated unattached and then added only on request. Passing true with a null
    // parent fails at addView.
    View root = inflater.inflate(R.layout.activity_group_members_list_to_select_for_conversation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGroupMembersListToSelectForConversationBinding bind(
      @NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // The lookup order decides which id the exception reports: btnNewConversation,
      // llBottomBtnCont, pb_load_more, rvMembersList, then swipe_refresh_view.
      id = R.id.btnNewConversation;
      AppCompatButton btnNewConversation = ViewBindings.findChildViewById(rootView, id);
      if (btnNewConversation == null) {
        break missingId;
      }

      id = R.id.llBottomBtnCont;
      LinearLayout llBottomBtnCont = ViewBindings.findChildViewById(rootView, id);
      if (llBottomBtnCont == null) {
        break missingId;
      }

      // The cast comes after two lookups. If the button or its container is missing, the
      // missing-view exception is thrown before a wrong root type could raise ClassCastException.
      LinearLayout llParent = (LinearLayout) rootView;

      // The field is pbLoadMore but the layout id is pb_load_more. Renaming the id in the layout
      // means changing this constant too.
      id = R.id.pb_load_more;
      ProgressBar pbLoadMore = ViewBindings.findChildViewById(rootView, id);
      if (pbLoadMore == null) {
        break missingId;
      }

      id = R.id.rvMembersList;
      RecyclerView rvMembersList = ViewBindings.findChildViewById(rootView, id);
      if (rvMembersList == null) {
        break missingId;
      }

      // ViewBindings.findChildViewById searches the descendants of the root, so this view may be
      // nested inside other containers, as long as the id is present somewhere under the root.
      id = R.id.swipe_refresh_view;
      SwipeRefreshLayout swipeRefreshView = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefreshView == null) {
        break missingId;
      }

      // Arguments are positional and match the constructor's parameter order. The root is passed
      // twice, once as rootView and once as llParent.
      return new ActivityGroupMembersListToSelectForConversationBinding((LinearLayout) rootView,
          btnNewConversation, llBottomBtnCont, llParent, pbLoadMore, rvMembersList,
          swipeRefreshView);
    }
    // For example, if only rvMembersList is missing, id holds R.id.rvMembersList at this point,
    // and the message ends with its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
