/*
 * Binds the fragment_group_members_admins layout: a LinearLayout root holding a members list in a
 * pull-to-refresh container, a load-more progress bar, two action buttons with their containers
 * and an included search bar with a filter. bind resolves the children by id in field order, takes
 * llParent from the root by cast, and builds a nested binding for the search include. The first
 * missing id stops bind with a NullPointerException naming it.
 */
package com.belralor.lormetra.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belralor.lormetra.R;

public final class FragmentGroupMembersAdminsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatButton btnAddSubGroup;

  @NonNull
  public final AppCompatButton btnNewConversation;

  /**
   * Found separately from the buttons. bind does not check which button, if any, this container
   * holds.
   */
  @NonNull
  public final FrameLayout flAddMemberBtnCont;

  @NonNull
  public final LinearLayoutCompat llNewConversationBtnCont;

  /**
   * Same object as the root, taken by cast in bind rather than by id.
   */
  @NonNull
  public final LinearLayout llParent;

  @NonNull
  public final ProgressBar pbLoadMore;

  @NonNull
  public final RecyclerView rvMembersList;

  /**
   * Nested binding for the included search layout. Its own views are reached through its fields.
   */
  @NonNull
  public final LayoutSearchWithFilterBinding searchView;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshView;

  private FragmentGroupMembersAdminsBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatButton btnAddSubGroup, @NonNull AppCompatButton btnNewConversation,
      @NonNull FrameLayout flAddMemberBtnCont, @NonNull LinearLayoutCompat llNewConversationBtnCont,
      @NonNull LinearLayout llParent, @NonNull ProgressBar pbLoadMore,
      @NonNull RecyclerView rvMembersList, @NonNull LayoutSearchWithFilterBinding searchView,
      @NonNull SwipeRefreshLayout swipeRefreshView) {
    this.rootView = rootView;
    this.btnAddSubGroup = btnAddSubGroup;
    this.btnNewConversation = btnNewConversation;
    this.flAddMemberBtnCont = flAddMemberBtnCont;
    this.llNewConversationBtnCont = llNewConversationBtnCont;
    this.llParent = llParent;
    this.pbLoadMore = pbLoadMore;
    this.rvMembersList = rvMembersList;
    this.searchView = searchView;
    this.swipeRefreshView = swipeRefreshView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentGroupMembersAdminsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentGroupMembersAdminsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // addView below attaches the view, not the inflater, and it needs a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_group_members_admins, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentGroupMembersAdminsBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each null breaks out with id holding the failing id. For example, with searchView absent, id
    // is R.id.searchView at the break, and swipeRefreshView is never looked up.
    missingId: {
      id = R.id.btnAddSubGroup;
      AppCompatButton btnAddSubGroup = ViewBindings.findChildViewById(rootView, id);
      if (btnAddSubGroup == null) {
        break missingId;
      }

      id = R.id.btnNewConversation;
      AppCompatButton btnNewConversation = ViewBindings.findChildViewById(rootView, id);
      if (btnNewConversation == null) {
        break missingId;
      }

      id = R.id.flAddMemberBtnCont;
      FrameLayout flAddMemberBtnCont = ViewBindings.findChildViewById(rootView, id);
      if (flAddMemberBtnCont == null) {
        break missingId;
      }

      id = R.id.llNewConversationBtnCont;
      LinearLayoutCompat llNewConversationBtnCont = ViewBindings.findChildViewById(rootView, id);
      if (llNewConversationBtnCont == null) {
        break missingId;
      }

      // Plain cast with no null check, so this step never breaks out.
      LinearLayout llParent = (LinearLayout) rootView;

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

      id = R.id.searchView;
      // Kept as a plain View because LayoutSearchWithFilterBinding.bind decides how the include
      // root is typed.
      View searchView = ViewBindings.findChildViewById(rootView, id);
      if (searchView == null) {
        break missingId;
      }
      // Any exception from this nested bind is raised before the swipeRefreshView lookup.
      LayoutSearchWithFilterBinding binding_searchView = LayoutSearchWithFilterBinding.bind(searchView);

      id = R.id.swipeRefreshView;
      SwipeRefreshLayout swipeRefreshView = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefreshView == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only after every lookup has succeeded.
      return new FragmentGroupMembersAdminsBinding((LinearLayout) rootView, btnAddSubGroup,
          btnNewConversation, flAddMemberBtnCont, llNewConversationBtnCont, llParent, pbLoadMore,
          rvMembersList, binding_searchView, swipeRefreshView);
    }
    // Turns the int id left by the break into a readable resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
