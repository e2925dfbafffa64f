/*
 * Looks up each view that ScoreCardKeyResultsActivity uses in a view tree by resource id, casts it
 * to the field's type and stores it in the activity, then clears those fields again in unbind. The
 * one-argument constructor uses the activity's window decor view as that tree, so it must run
 * after the content view is set. One instance binds once and may unbind once.
 */
package com.lormetra.indicators.activities;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lormetra.indicators.R;

public class ScoreCardKeyResultsActivity_ViewBinding implements Unbinder {
  /**
   * Holds the bound activity until unbind; null afterwards marks the bindings as cleared.
   */
  private ScoreCardKeyResultsActivity target;

  /**
   * The content view must already be set, or the required lookups below will not find their ids.
   */
  public ScoreCardKeyResultsActivity_ViewBinding(ScoreCardKeyResultsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each lookup below is required: a missing id or a view of another type throws, and the quoted
   * description names the field in that error, so the layout must contain every id listed here.
   */
  public ScoreCardKeyResultsActivity_ViewBinding(ScoreCardKeyResultsActivity target, View source) {
    this.target = target;

    target.pbLoadMore = Utils.findRequiredViewAsType(source, R.id.pbLoadMore, "field 'pbLoadMore'", ProgressBar.class);
    target.tvToolbarTitle = Utils.findRequiredViewAsType(source, R.id.tvToolbarTitle, "field 'tvToolbarTitle'", TextView.class);
    target.ibToolbarBack = Utils.findRequiredViewAsType(source, R.id.ibToolbarBack, "field 'ibToolbarBack'", ImageView.class);
    target.totalCountTextView = Utils.findRequiredViewAsType(source, R.id.results_value_text_view, "field 'totalCountTextView'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view_following, "field 'recyclerView'", RecyclerView.class);
    // emptyView is kept as a plain View, so no cast is done and any view class with this id is
    // accepted; searchRootLayout below works the same way.
    target.emptyView = Utils.findRequiredView(source, R.id.empty_view, "field 'emptyView'");
    target.emptyDesc = Utils.findRequiredViewAsType(source, R.id.empty_text, "field 'emptyDesc'", TextView.class);
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeRefreshView, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.etSearch, "field 'etSearch'", AppCompatEditText.class);
    target.searchRootLayout = Utils.findRequiredView(source, R.id.llSearchView, "field 'searchRootLayout'");
    target.ibClear = Utils.findRequiredViewAsType(source, R.id.ibClear, "field 'ibClear'", ImageButton.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressbar, "field 'progressBar'", ProgressBar.class);
    target.linkProjectButton = Utils.findRequiredViewAsType(source, R.id.link_project, "field 'linkProjectButton'", LinearLayout.class);
    target.newJobButton = Utils.findRequiredViewAsType(source, R.id.new_job, "field 'newJobButton'", LinearLayout.class);
    target.newJobTitle = Utils.findRequiredViewAsType(source, R.id.new_job_title, "field 'newJobTitle'", TextView.class);
    target.optionContainer = Utils.findRequiredViewAsType(source, R.id.job_options_container, "field 'optionContainer'", LinearLayout.class);
    target.rootLayout = Utils.findRequiredViewAsType(source, R.id.rootLayout, "field 'rootLayout'", FrameLayout.class);
    target.add_board_button = Utils.findRequiredViewAsType(source, R.id.add_board_button, "field 'add_board_button'", ImageView.class);
    target.add_job_button = Utils.findRequiredViewAsType(source, R.id.add_job_button, "field 'add_job_button'", ImageView.class);
  }

  @Override
  public void unbind() {
    // The target is read into a local before the field is nulled, so a second unbind call sees
    // null and throws instead of clearing an already released activity twice.
    ScoreCardKeyResultsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping every view reference lets the view tree be collected while the activity object may
    // still be alive; after this the activity must not touch these fields.
    target.pbLoadMore = null;
    target.tvToolbarTitle = null;
    target.ibToolbarBack = null;
    target.totalCountTextView = null;
    target.recyclerView = null;
    target.emptyView = null;
    target.emptyDesc = null;
    target.swipeRefreshLayout = null;
    target.etSearch = null;
    target.searchRootLayout = null;
    target.ibClear = null;
    target.progressBar = null;
    target.linkProjectButton = null;
    target.newJobButton = null;
    target.newJobTitle = null;
    target.optionContainer = null;
    target.rootLayout = null;
    target.add_board_button = null;
    target.add_job_button = null;
  }
}
