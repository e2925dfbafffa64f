/*
 * Wraps a layout rooted at a RelativeLayout and resolves three children by id: a progress bar, a
 * RecyclerView and a CustomSearchBar. The inflate overloads build the view tree and hand it to
 * bind. bind looks up each required child in a fixed order and returns a binding holding all of
 * them, or throws with the first id it could not find. The fields are final and set only in the
 * private constructor, so a binding never holds a null child.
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

import com.landalin.vacancies.R;

import ui.CustomViews.CustomSearchBar;

public final class FragmentInterviewersBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ProgressBar pbLoading;

  @NonNull
  public final RecyclerView rcInterviewers;

  @NonNull
  public final CustomSearchBar sbUsers;

  private FragmentInterviewersBinding(@NonNull RelativeLayout rootView,
      @NonNull ProgressBar pbLoading, @NonNull RecyclerView rcInterviewers,
      @NonNull CustomSearchBar sbUsers) {
    this.rootView = rootView;
    this.pbLoading = pbLoading;
    this.rcInterviewers = rcInterviewers;
    this.sbUsers = sbUsers;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentInterviewersBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentInterviewersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false keeps the parent's layout parameters without adding the
    // view; the explicit addView then attaches it, which needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_interviewers, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentInterviewersBinding bind(@NonNull View rootView) {
    // A missing view leaves the block with its id set, for the error below.
    int id;
    // Lookups run in the order pbLoading, rc_interviewers, sb_users. Each break skips the
    // constructor call, so a partial binding is never returned.
    missingId: {
      id = R.id.pbLoading;
      ProgressBar pbLoading = ViewBindings.findChildViewById(rootView, id);
      if (pbLoading == null) {
        break missingId;
      }

      id = R.id.rc_interviewers;
      RecyclerView rcInterviewers = ViewBindings.findChildViewById(rootView, id);
      if (rcInterviewers == null) {
        break missingId;
      }

      id = R.id.sb_users;
      CustomSearchBar sbUsers = ViewBindings.findChildViewById(rootView, id);
      if (sbUsers == null) {
        break missingId;
      }

      return new FragmentInterviewersBinding((RelativeLayout) rootView, pbLoading, rcInterviewers,
          sbUsers);
    }
    // Example: if sb_users is absent, id still holds R.id.sb_users, and getResourceName turns it
    // into the package-qualified resource name used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
