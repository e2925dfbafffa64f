/*
 * Wraps the team-selection layout so callers reach its next button, loading spinner and team list
 * as typed fields instead of repeated lookups. Either inflate overload creates the view tree and
 * hands it to bind. bind finds each required child in a fixed order and builds the holder; a
 * missing child ends in a NullPointerException naming the first id not found.
 */
package com.landalin.vacancies.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.landalin.vacancies.R;

/**
 * View binding for the {@code fragment_selet_team} layout.
 */
public final class FragmentSeletTeamBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btNext;

  @NonNull
  public final ProgressBar pbLoadingTeam;

  @NonNull
  public final RecyclerView rcTeams;

  private FragmentSeletTeamBinding(@NonNull RelativeLayout rootView, @NonNull Button btNext,
      @NonNull ProgressBar pbLoadingTeam, @NonNull RecyclerView rcTeams) {
    this.rootView = rootView;
    this.btNext = btNext;
    this.pbLoadingTeam = pbLoadingTeam;
    this.rcTeams = rcTeams;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSeletTeamBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSeletTeamBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching, while a non-null parent still supplies the
    // layout parameters. The manual addView below does the attaching, so attachToParent true needs
    // a non-null parent.
    View root = inflater.inflate(R.layout.fragment_selet_team, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSeletTeamBinding bind(@NonNull View rootView) {
    // Each lookup sets id first, so a missing view is reported by its resource name.
    int id;
    // Breaking out of this labeled block skips the constructor call and falls through to the error
    // path, with id still holding the failed lookup.
    missingId: {
      id = R.id.bt_next;
      Button btNext = ViewBindings.findChildViewById(rootView, id);
      if (btNext == null) {
        break missingId;
      }

      id = R.id.pb_loading_team;
      ProgressBar pbLoadingTeam = ViewBindings.findChildViewById(rootView, id);
      if (pbLoadingTeam == null) {
        break missingId;
      }

      id = R.id.rc_teams;
      RecyclerView rcTeams = ViewBindings.findChildViewById(rootView, id);
      if (rcTeams == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a RelativeLayout; another root type fails here with
      // a ClassCastException.
      return new FragmentSeletTeamBinding((RelativeLayout) rootView, btNext, pbLoadingTeam,
          rcTeams);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
