/*
 * Binds the nested_team_item_view layout, a LinearLayoutCompat root holding a required TextView
 * with id team_name. The inflate overloads create the view and pass it to bind. bind finds
 * team_name among the root's children and throws a NullPointerException naming that id when it is
 * absent.
 */
package com.belralor.lormetra.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belralor.lormetra.R;

public final class NestedTeamItemViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  /**
   * Never null once constructed, because bind returns only after finding this view.
   */
  @NonNull
  public final TextView teamName;

  private NestedTeamItemViewBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull TextView teamName) {
    this.rootView = rootView;
    this.teamName = teamName;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static NestedTeamItemViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NestedTeamItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while not attaching lets the inflater size the root for that parent; the
    // addView below is the only attachment.
    View root = inflater.inflate(R.layout.nested_team_item_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NestedTeamItemViewBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    missingId: {
      TextView teamName = ViewBindings.findChildViewById(rootView, R.id.team_name);
      if (teamName == null) {
        id = R.id.team_name;
        break missingId;
      }

      // The root is cast only after the child is found, so a missing team_name is reported before
      // a wrong root type would be.
      return new NestedTeamItemViewBinding((LinearLayoutCompat) rootView, teamName);
    }
    // Reached only through the break, with id holding the missing view's id, so the message ends
    // in the form id/team_name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
