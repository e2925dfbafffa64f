/*
 * Binds the users filter layout, which has two plain buttons and three FilterButton sort controls
 * under a RelativeLayout root. inflate creates the view tree and passes its root to bind. bind
 * finds the five views by id in a fixed order and, if one is not found, throws with its name
 * before constructing the binding.
 */
package com.landalin.vacancies.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.landalin.vacancies.R;

import ui.CustomViews.FilterButton;

public final class FragmentUsersFilterBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * The field keeps the spelling of the bt_applay id that bind looks up.
   */
  @NonNull
  public final Button btApplay;

  @NonNull
  public final Button btCancel;

  @NonNull
  public final FilterButton btSortByName;

  @NonNull
  public final FilterButton btSortByRole;

  @NonNull
  public final FilterButton btSortByStatus;

  private FragmentUsersFilterBinding(@NonNull RelativeLayout rootView, @NonNull Button btApplay,
      @NonNull Button btCancel, @NonNull FilterButton btSortByName,
      @NonNull FilterButton btSortByRole, @NonNull FilterButton btSortByStatus) {
    this.rootView = rootView;
    this.btApplay = btApplay;
    this.btCancel = btCancel;
    this.btSortByName = btSortByName;
    this.btSortByRole = btSortByRole;
    this.btSortByStatus = btSortByStatus;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentUsersFilterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentUsersFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view as the layout's root. The parent only supplies layout
    // params, and the addView below does the attaching.
    View root = inflater.inflate(R.layout.fragment_users_filter, parent, false);
    // A null parent with attachToParent true fails here with NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentUsersFilterBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks past the return and leaves id on the view that was not found. For
    // example, with bt_sort_by_role absent, id ends as R.id.bt_sort_by_role and the message names
    // it.
    missingId: {
      id = R.id.bt_applay;
      Button btApplay = ViewBindings.findChildViewById(rootView, id);
      if (btApplay == null) {
        break missingId;
      }

      id = R.id.bt_cancel;
      Button btCancel = ViewBindings.findChildViewById(rootView, id);
      if (btCancel == null) {
        break missingId;
      }

      id = R.id.bt_sort_by_name;
      FilterButton btSortByName = ViewBindings.findChildViewById(rootView, id);
      if (btSortByName == null) {
        break missingId;
      }

      id = R.id.bt_sort_by_role;
      FilterButton btSortByRole = ViewBindings.findChildViewById(rootView, id);
      if (btSortByRole == null) {
        break missingId;
      }

      id = R.id.bt_sort_by_status;
      FilterButton btSortByStatus = ViewBindings.findChildViewById(rootView, id);
      if (btSortByStatus == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's root is not a RelativeLayout.
      return new FragmentUsersFilterBinding((RelativeLayout) rootView, btApplay, btCancel,
          btSortByName, btSortByRole, btSortByStatus);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
