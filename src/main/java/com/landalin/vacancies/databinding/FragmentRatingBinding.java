/*
 * Binds the fragment_rating layout to typed, final fields for its seven child views, with a
 * RelativeLayout root returned by getRoot. Both inflate methods inflate without attaching,
 * optionally add the root to a parent, and then call bind. bind looks up the views by id in a
 * fixed order and throws a NullPointerException naming the first id it cannot find.
 */
package com.landalin.vacancies.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.landalin.vacancies.R;

import ui.CustomViews.FixRecyclerView;

public final class FragmentRatingBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FloatingActionButton fabRatingAddRate;

  @NonNull
  public final ProgressBar pbLoading;

  @NonNull
  public final ProgressBar pbLoadingRates;

  /**
   * Both lists are bound as the app's FixRecyclerView type. The element under each id must be of
   * that class, or the assignment in bind fails with ClassCastException.
   */
  @NonNull
  public final FixRecyclerView rcRatingList;

  @NonNull
  public final FixRecyclerView rcSets;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView tvSubTitle;

  private FragmentRatingBinding(@NonNull RelativeLayout rootView,
      @NonNull FloatingActionButton fabRatingAddRate, @NonNull ProgressBar pbLoading,
      @NonNull ProgressBar pbLoadingRates, @NonNull FixRecyclerView rcRatingList,
      @NonNull FixRecyclerView rcSets, @NonNull TextView title, @NonNull TextView tvSubTitle) {
    this.rootView = rootView;
    this.fabRatingAddRate = fabRatingAddRate;
    this.pbLoading = pbLoading;
    this.pbLoadingRates = pbLoadingRates;
    this.rcRatingList = rcRatingList;
    this.rcSets = rcSets;
    this.title = title;
    this.tvSubTitle = tvSubTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRatingBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is left detached and gets no parent-built layout parameters. The
    // caller has to attach getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRatingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes inflate return the layout root, which bind casts to RelativeLayout.
    // If attachToParent is true, parent must then be non-null for addView.
    View root = inflater.inflate(R.layout.fragment_rating, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRatingBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each failed lookup breaks out here with id still set to that view's id, and the code after
    // the block reports it. For example, a missing rc_sets means the first four lookups passed and
    // the last two were never tried.
    missingId: {
      id = R.id.fab_rating_add_rate;
      FloatingActionButton fabRatingAddRate = ViewBindings.findChildViewById(rootView, id);
      if (fabRatingAddRate == null) {
        break missingId;
      }

      id = R.id.pb_loading;
      ProgressBar pbLoading = ViewBindings.findChildViewById(rootView, id);
      if (pbLoading == null) {
        break missingId;
      }

      id = R.id.pb_loading_rates;
      ProgressBar pbLoadingRates = ViewBindings.findChildViewById(rootView, id);
      if (pbLoadingRates == null) {
        break missingId;
      }

      id = R.id.rc_rating_list;
      FixRecyclerView rcRatingList = ViewBindings.findChildViewById(rootView, id);
      if (rcRatingList == null) {
        break missingId;
      }

      id = R.id.rc_sets;
      FixRecyclerView rcSets = ViewBindings.findChildViewById(rootView, id);
      if (rcSets == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.tv_sub_title;
      TextView tvSubTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSubTitle == null) {
        break missingId;
      }

      // Reached only when all seven views exist. The cast throws ClassCastException if rootView is
      // not a RelativeLayout.
      return new FragmentRatingBinding((RelativeLayout) rootView, fabRatingAddRate, pbLoading,
          pbLoadingRates, rcRatingList, rcSets, title, tvSubTitle);
    }
    // Runs only after a break, so id is the lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
