/*
 * Holds typed references to the views of the users screen: a search bar, a user list, a loading
 * bar, empty-state texts and an image, count and vacancy-name labels, and a floating action menu
 * with its buttons. inflate builds the view tree from the layout and hands its root to bind, or a
 * caller passes an already inflated tree to bind directly. bind looks up all fifteen views by id
 * and creates the binding only when every one is found. If one is not found, it throws before any
 * field is set.
 */
package com.landalin.vacancies.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.clans.fab.FloatingActionMenu;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.landalin.vacancies.R;

import ui.CustomViews.CustomSearchBar;
import ui.CustomViews.CustomTextview;

public final class FragmentUsersBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FloatingActionButton fabAddOrgUser;

  /**
   * This is the clans library's FloatingActionButton, written with its full name because the
   * imported Material FloatingActionButton already uses the short name. fabLinkUsers is the same
   * clans type, while fabAddOrgUser is the Material one.
   */
  @NonNull
  public final com.github.clans.fab.FloatingActionButton fabAddUser;

  @NonNull
  public final com.github.clans.fab.FloatingActionButton fabLinkUsers;

  @NonNull
  public final FloatingActionMenu fabMenu;

  @NonNull
  public final ImageView ivNoDataImage;

  @NonNull
  public final LinearLayout linearNoUsers;

  @NonNull
  public final LinearLayout lnResultLayout;

  @NonNull
  public final ProgressBar pbLoading;

  @NonNull
  public final RecyclerView rcUsers;

  @NonNull
  public final CustomSearchBar sbUsersSearch;

  @NonNull
  public final TextView tvNoDataHint;

  @NonNull
  public final TextView tvNoDataMessage;

  @NonNull
  public final TextView tvNoMembers;

  @NonNull
  public final CustomTextview tvUserCount;

  @NonNull
  public final CustomTextview tvVacancyName;

  /**
   * The constructor is private, so instances come only from bind, which has already checked every
   * view for null. The constructor stores them without checking again.
   */
  private FragmentUsersBinding(@NonNull RelativeLayout rootView,
      @NonNull FloatingActionButton fabAddOrgUser,
      @NonNull com.github.clans.fab.FloatingActionButton fabAddUser,
      @NonNull com.github.clans.fab.FloatingActionButton fabLinkUsers,
      @NonNull FloatingActionMenu fabMenu,
      @NonNull ImageView ivNoDataImage, @NonNull LinearLayout linearNoUsers,
      @NonNull LinearLayout lnResultLayout, @NonNull ProgressBar pbLoading,
      @NonNull RecyclerView rcUsers, @NonNull CustomSearchBar sbUsersSearch,
      @NonNull TextView tvNoDataHint, @NonNull TextView tvNoDataMessage,
      @NonNull TextView tvNoMembers, @NonNull CustomTextview tvUserCount,
      @NonNull CustomTextview tvVacancyName) {
    this.rootView = rootView;
    this.fabAddOrgUser = fabAddOrgUser;
    this.fabAddUser = fabAddUser;
    this.fabLinkUsers = fabLinkUsers;
    this.fabMenu = fabMenu;
    this.ivNoDataImage = ivNoDataImage;
    this.linearNoUsers = linearNoUsers;
    this.lnResultLayout = lnResultLayout;
    this.pbLoading = pbLoading;
    this.rcUsers = rcUsers;
    this.sbUsersSearch = sbUsersSearch;
    this.tvNoDataHint = tvNoDataHint;
    this.tvNoDataMessage = tvNoDataMessage;
    this.tvNoMembers = tvNoMembers;
    this.tvUserCount = tvUserCount;
    this.tvVacancyName = tvVacancyName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentUsersBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has nothing to build layout params from, so the root's layout
    // attributes from the XML are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentUsersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the returned view is the layout's own root and not the
    // parent. The parent only supplies layout params, and the addView below does any attaching.
    View root = inflater.inflate(R.layout.fragment_users, parent, false);
    // attachToParent true needs a non-null parent, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentUsersBinding bind(@NonNull View rootView) {
    // id is set before each lookup, so after a break it holds the id of the first view that was
    // not found.
    int id;
    // The labeled block works as a forward jump. Any failed check breaks out to the error path
    // below, and only a full pass reaches the return inside.
    missingId: {
      id = R.id.fab_add_org_user;
      // The result is cast to the declared type. If a view of another class has this id, the cast
      // throws ClassCastException instead of breaking out.
      FloatingActionButton fabAddOrgUser = ViewBindings.findChildViewById(rootView, id);
      if (fabAddOrgUser == null) {
        break missingId;
      }

      id = R.id.fab_add_user;
      com.github.clans.fab.FloatingActionButton fabAddUser = ViewBindings.findChildViewById(rootView, id);
      if (fabAddUser == null) {
        break missingId;
      }

      id = R.id.fab_link_users;
      com.github.clans.fab.FloatingActionButton fabLinkUsers = ViewBindings.findChildViewById(rootView, id);
      if (fabLinkUsers == null) {
        break missingId;
      }

      id = R.id.fab_menu;
      FloatingActionMenu fabMenu = ViewBindings.findChildViewById(rootView, id);
      if (fabMenu == null) {
        break missingId;
      }

      id = R.id.iv_no_data_image;
      ImageView ivNoDataImage = ViewBindings.findChildViewById(rootView, id);
      if (ivNoDataImage == null) {
        break missingId;
      }

      id = R.id.linear_no_users;
      LinearLayout linearNoUsers = ViewBindings.findChildViewById(rootView, id);
      if (linearNoUsers == null) {
        break missingId;
      }

      id = R.id.ln_result_layout;
      LinearLayout lnResultLayout = ViewBindings.findChildViewById(rootView, id);
      if (lnResultLayout == null) {
        break missingId;
      }

      // The checks run in a fixed order. For example, if both pbLoading and rc_users are absent,
      // the break happens here and the message names only pbLoading.
      id = R.id.pbLoading;
      ProgressBar pbLoading = ViewBindings.findChildViewById(rootView, id);
      if (pbLoading == null) {
        break missingId;
      }

      id = R.id.rc_users;
      RecyclerView rcUsers = ViewBindings.findChildViewById(rootView, id);
      if (rcUsers == null) {
        break missingId;
      }

      id = R.id.sb_users_search;
      CustomSearchBar sbUsersSearch = ViewBindings.findChildViewById(rootView, id);
      if (sbUsersSearch == null) {
        break missingId;
      }

      id = R.id.tv_no_data_hint;
      TextView tvNoDataHint = ViewBindings.findChildViewById(rootView, id);
      if (tvNoDataHint == null) {
        break missingId;
      }

      id = R.id.tv_no_data_message;
      TextView tvNoDataMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvNoDataMessage == null) {
        break missingId;
      }

      id = R.id.tv_no_members;
      TextView tvNoMembers = ViewBindings.findChildViewById(rootView, id);
      if (tvNoMembers == null) {
        break missingId;
      }

      id = R.id.tv_user_count;
      CustomTextview tvUserCount = ViewBindings.findChildViewById(rootView, id);
      if (tvUserCount == null) {
        break missingId;
      }

      id = R.id.tv_vacancy_name;
      CustomTextview tvVacancyName = ViewBindings.findChildViewById(rootView, id);
      if (tvVacancyName == null) {
        break missingId;
      }

      // The cast requires the root itself to be a RelativeLayout and throws ClassCastException
      // otherwise.
      return new FragmentUsersBinding((RelativeLayout) rootView, fabAddOrgUser, fabAddUser,
          fabLinkUsers, fabMenu, ivNoDataImage, linearNoUsers, lnResultLayout, pbLoading, rcUsers,
          sbUsersSearch, tvNoDataHint, tvNoDataMessage, tvNoMembers, tvUserCount, tvVacancyName);
    }
    // getResourceName turns the numeric id into its full package:type/entry name for the message.
    // It throws Resources.NotFoundException for an id these resources don't know.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
