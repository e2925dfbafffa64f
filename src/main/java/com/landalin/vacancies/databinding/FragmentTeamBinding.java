/*
 * Gives typed access to the fragment_team layout, whose RelativeLayout root holds a floating
 * action button, a progress bar and a RecyclerView. bind finds three of the four fields by id and
 * calls the private constructor only after all three are present. Either inflate overload reaches
 * bind after inflating the layout. The list field differs from the others: it is not looked up but
 * taken from the root itself.
 */
package com.landalin.vacancies.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.landalin.vacancies.R;

public final class FragmentTeamBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FloatingActionButton fabAddTeam;

  /**
   * Same object as rootView and getRoot, not a separate child.
   */
  @NonNull
  public final RelativeLayout list;

  @NonNull
  public final ProgressBar pbLoading;

  @NonNull
  public final RecyclerView rcTeams;

  private FragmentTeamBinding(@NonNull RelativeLayout rootView,
      @NonNull FloatingActionButton fabAddTeam, @NonNull RelativeLayout list,
      @NonNull ProgressBar pbLoading, @NonNull RecyclerView rcTeams) {
    this.rootView = rootView;
    this.fabAddTeam = fabAddTeam;
    this.list = list;
    this.pbLoading = pbLoading;
    this.rcTeams = rcTeams;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTeamBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTeamBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated unattached; attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.fragment_team, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTeamBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.fab_add_team;
      FloatingActionButton fabAddTeam = ViewBindings.findChildViewById(rootView, id);
      if (fabAddTeam == null) {
        break missingId;
      }

      // No id is set for this step because the root cannot be missing, so a failure on a later
      // lookup still reports that later id.
      RelativeLayout list = (RelativeLayout) rootView;

      id = R.id.pb_loading;
      ProgressBar pbLoading = ViewBindings.findChildViewById(rootView, id);
      if (pbLoading == null) {
        break missingId;
      }

      id = R.id.rc_teams;
      RecyclerView rcTeams = ViewBindings.findChildViewById(rootView, id);
      if (rcTeams == null) {
        break missingId;
      }

      // rootView is in effect passed twice, once as the root and once as list.
      return new FragmentTeamBinding((RelativeLayout) rootView, fabAddTeam, list, pbLoading,
          rcTeams);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
