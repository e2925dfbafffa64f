/*
 * Binds the reports layout, whose views are a manage button, a load-more progress bar, a list
 * inside a swipe-refresh container and an email text view, to typed fields under a
 * LinearLayoutCompat root. inflate builds R.layout.fragment_power_bi_reports and hands the root to
 * bind. bind searches the tree by id for all five views in declaration order and constructs the
 * instance only after each is found. The first id that cannot be found is named in a
 * NullPointerException.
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

public final class FragmentPowerBiReportsBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final AppCompatButton btnManageDashboards;

  @NonNull
  public final ProgressBar pbLoadMore;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshView;

  @NonNull
  public final AppCompatTextView tvEmailUsed;

  private FragmentPowerBiReportsBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull AppCompatButton btnManageDashboards, @NonNull ProgressBar pbLoadMore,
      @NonNull RecyclerView recyclerView, @NonNull SwipeRefreshLayout swipeRefreshView,
      @NonNull AppCompatTextView tvEmailUsed) {
    this.rootView = rootView;
    this.btnManageDashboards = btnManageDashboards;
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
  public static FragmentPowerBiReportsBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is inflated without container layout params and is not
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPowerBiReportsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent provides layout params only; attaching is done manually below, so attachToParent
    // set to true needs a non-null parent or addView fails.
    View root = inflater.inflate(R.layout.fragment_power_bi_reports, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPowerBiReportsBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported in the exception below.
    int id;
    missingId: {
      // Checks run in field order and stop at the first miss, so when several views are absent,
      // the earliest one in this sequence is the one reported.
      id = R.id.btnManageDashboards;
      AppCompatButton btnManageDashboards = ViewBindings.findChildViewById(rootView, id);
      if (btnManageDashboards == null) {
        break missingId;
      }

      // The lookup uses the layout id pb_load_more, while the field is named pbLoadMore; renaming
      // the id in the layout means changing it here as well.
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
      // findChildViewById searches below the root, so this container is found even though
      // recyclerView is looked up separately rather than through it.
      SwipeRefreshLayout swipeRefreshView = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefreshView == null) {
        break missingId;
      }

      id = R.id.tvEmailUsed;
      AppCompatTextView tvEmailUsed = ViewBindings.findChildViewById(rootView, id);
      if (tvEmailUsed == null) {
        break missingId;
      }

      // The cast requires a LinearLayoutCompat root; any other root type throws
      // ClassCastException.
      return new FragmentPowerBiReportsBinding((LinearLayoutCompat) rootView, btnManageDashboards,
          pbLoadMore, recyclerView, swipeRefreshView, tvEmailUsed);
    }
    // id keeps the last id tried, the one that failed, and getResourceName expands it for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
