/*
 * Binds the fragment_whats_new layout to typed fields. Its root is a SwipeRefreshLayout, and the
 * fields cover a clear-all Button, a header, a no-records area, a ProgressBar, a RecyclerView and
 * a CustomTextview. inflate builds the tree detached, attaches it on request, and passes it to
 * bind. bind checks six children by id and takes the swipe-refresh view from the root itself. If a
 * child is missing, it throws with the first missing id. The root is exposed twice, through
 * getRoot and through swipeToRefresh.
 */
package com.landalin.vacancies.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.landalin.vacancies.R;

import ui.CustomViews.CustomTextview;

public final class FragmentWhatsNewBinding implements ViewBinding {
  @NonNull
  private final SwipeRefreshLayout rootView;

  @NonNull
  public final Button btnClearAll;

  @NonNull
  public final LinearLayout header;

  @NonNull
  public final LinearLayout linearNoRecordsLayout;

  @NonNull
  public final ProgressBar pbLoading;

  @NonNull
  public final RecyclerView rcWhatsNew;

  /**
   * Refers to the same object as rootView, because bind sets both from the root, so changes
   * through either reference affect one view.
   */
  @NonNull
  public final SwipeRefreshLayout swipeToRefresh;

  @NonNull
  public final CustomTextview tvNoRecords;

  /**
   * Private and called only from bind once the six child lookups and the root cast have succeeded.
   */
  private FragmentWhatsNewBinding(@NonNull SwipeRefreshLayout rootView,
      @NonNull Button btnClearAll, @NonNull LinearLayout header,
      @NonNull LinearLayout linearNoRecordsLayout, @NonNull ProgressBar pbLoading,
      @NonNull RecyclerView rcWhatsNew, @NonNull SwipeRefreshLayout swipeToRefresh,
      @NonNull CustomTextview tvNoRecords) {
    this.rootView = rootView;
    this.btnClearAll = btnClearAll;
    this.header = header;
    this.linearNoRecordsLayout = linearNoRecordsLayout;
    this.pbLoading = pbLoading;
    this.rcWhatsNew = rcWhatsNew;
    this.swipeToRefresh = swipeToRefresh;
    this.tvNoRecords = tvNoRecords;
  }

  @Override
  @NonNull
  public SwipeRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentWhatsNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentWhatsNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the tree here. parent only supplies layout parameters, and
    // addView below attaches it when attachToParent is true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_whats_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentWhatsNewBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Example: if btn_clear_all exists but header does not, the second break fires with id equal
    // to R.id.header. The list, progress bar and text views are then never searched.
    missingId: {
      id = R.id.btn_clear_all;
      Button btnClearAll = ViewBindings.findChildViewById(rootView, id);
      if (btnClearAll == null) {
        break missingId;
      }

      id = R.id.header;
      LinearLayout header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      id = R.id.linear_no_records_layout;
      LinearLayout linearNoRecordsLayout = ViewBindings.findChildViewById(rootView, id);
      if (linearNoRecordsLayout == null) {
        break missingId;
      }

      id = R.id.pb_loading;
      ProgressBar pbLoading = ViewBindings.findChildViewById(rootView, id);
      if (pbLoading == null) {
        break missingId;
      }

      id = R.id.rc_whats_new;
      RecyclerView rcWhatsNew = ViewBindings.findChildViewById(rootView, id);
      if (rcWhatsNew == null) {
        break missingId;
      }

      // No lookup happens here: the swipe-refresh view is the root itself, and findChildViewById
      // searches only beneath the root. The view is therefore taken by a cast, and id is left
      // holding R.id.rc_whats_new. A root of another type fails with ClassCastException rather
      // than being reported as missing.
      SwipeRefreshLayout swipeToRefresh = (SwipeRefreshLayout) rootView;

      id = R.id.tv_no_records;
      CustomTextview tvNoRecords = ViewBindings.findChildViewById(rootView, id);
      if (tvNoRecords == null) {
        break missingId;
      }

      // The same root reference fills both rootView and swipeToRefresh. This cast repeats the
      // earlier one, so it cannot fail once that one has passed.
      return new FragmentWhatsNewBinding((SwipeRefreshLayout) rootView, btnClearAll, header,
          linearNoRecordsLayout, pbLoading, rcWhatsNew, swipeToRefresh, tvNoRecords);
    }
    // Resolves the id of the failed child lookup to its resource name so the exception message
    // names the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
