/*
 * Binds the manage higher teams screen from activity_manage_higher_teams. The root is a
 * LinearLayoutCompat that holds a button, a progress bar, a RecyclerView, a SwipeRefreshLayout and
 * a text view. bind looks up those five children in order and throws a NullPointerException naming
 * the first missing id. Both inflate overloads reach bind, and the private constructor only stores
 * what bind found.
 */
package com.belralor.lormetra.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belralor.lormetra.R;

public final class ActivityManageHigherTeamsBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final AppCompatButton btnManage;

  /**
   * Filled from the id pb_load_more, not from an id matching this field's name.
   */
  @NonNull
  public final ProgressBar pbLoadMore;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshView;

  @NonNull
  public final AppCompatTextView tvEmailUsed;

  /**
   * Private, so every instance comes from bind with all five children already found.
   */
  private ActivityManageHigherTeamsBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull AppCompatButton btnManage, @NonNull ProgressBar pbLoadMore,
      @NonNull RecyclerView recyclerView, @NonNull SwipeRefreshLayout swipeRefreshView,
      @NonNull AppCompatTextView tvEmailUsed) {
    this.rootView = rootView;
    this.btnManage = btnManage;
    this.pbLoadMore = pbLoadMore;
    this.recyclerView = recyclerView;
    this.swipeRefreshView = swipeRefreshView;
    this.tvEmailUsed = tvEmailUsed;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityManageHigherTeamsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityManageHigherTeamsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays off here so the inflater returns the layout's root, which bind expects; the
    // parent only provides layout params.
    View root = inflater.inflate(R.layout.activity_manage_higher_teams, parent, false);
    if (attachToParent) {
      // Needs a non-null parent when attachToParent is true, or it throws a NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityManageHigherTeamsBinding bind(@NonNull View rootView) {
    // A missing required view breaks out of the block, keeping its id for the error below.
    int id;
    // Checks stop at the first gap: with btnManage and recyclerView both missing, only btnManage
    // is reported.
    missingId: {
      id = R.id.btnManage;
      AppCompatButton btnManage = ViewBindings.findChildViewById(rootView, id);
      if (btnManage == null) {
        break missingId;
      }

      // This id is pb_load_more, not pbLoadMore.
      id = R.id.pb_load_more;
      ProgressBar pbLoadMore = ViewBindings.findChildViewById(rootView, id);
      if (pbLoadMore == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.swipeRefreshView;
      SwipeRefreshLayout swipeRefreshView = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefreshView == null) {
        break missingId;
      }

      id = R.id.tvEmailUsed;
      AppCompatTextView tvEmailUsed = ViewBindings.findChildViewById(rootView, id);
      if (tvEmailUsed == null) {
        break missingId;
      }

      // Casts the root only after all lookups pass; a root that is not a LinearLayoutCompat throws
      // ClassCastException.
      return new ActivityManageHigherTeamsBinding((LinearLayoutCompat) rootView, btnManage,
          pbLoadMore, recyclerView, swipeRefreshView, tvEmailUsed);
    }
    // Only a break reaches here, so id is the failing id, and it is shown by its full resource
    // name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
