/*
 * Looks up the measures list screen's five views in its root view and assigns them to the
 * fragment's fields, with no listeners attached. unbind() clears those fields and nulls its own
 * target, so calling it a second time throws IllegalStateException.
 */
package com.lormetra.indicators.fragments;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lormetra.indicators.R;

public class MeasuresFragment_ViewBinding implements Unbinder {
  private MeasuresFragment target;

  public MeasuresFragment_ViewBinding(MeasuresFragment target, View source) {
    this.target = target;

    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeRefreshView, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    target.rvItems = Utils.findRequiredViewAsType(source, R.id.rvItems, "field 'rvItems'", RecyclerView.class);
    target.pbLoadMore = Utils.findRequiredViewAsType(source, R.id.pbLoadMore, "field 'pbLoadMore'", ProgressBar.class);
    // emptyView is bound as a plain View because the fragment only changes its visibility.
    target.emptyView = Utils.findRequiredView(source, R.id.empty_view, "field 'emptyView'");
    target.emptyText = Utils.findRequiredViewAsType(source, R.id.empty_text, "field 'emptyText'", TextView.class);
  }

  @Override
  public void unbind() {
    MeasuresFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target before clearing the fields is what makes a second unbind() fail at the check
    // above.
    this.target = null;

    target.swipeRefreshLayout = null;
    target.rvItems = null;
    target.pbLoadMore = null;
    target.emptyView = null;
    target.emptyText = null;
  }
}
