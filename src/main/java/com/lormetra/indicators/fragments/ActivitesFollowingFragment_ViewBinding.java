/*
 * ButterKnife binding for ActivitesFollowingFragment. The constructor looks up twelve views in the
 * inflated layout by id and stores each in the matching package-visible field of the target, and
 * unbind clears the same twelve fields. The constructor runs on the UI thread once the layout
 * exists, and unbind may be called once; a second call throws.
 */
package com.lormetra.indicators.fragments;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lormetra.indicators.R;

public class ActivitesFollowingFragment_ViewBinding implements Unbinder {
  /**
   * Held only between construction and unbind; nulling it is what makes a repeated unbind fail.
   */
  private ActivitesFollowingFragment target;

  @UiThread
  public ActivitesFollowingFragment_ViewBinding(ActivitesFollowingFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType checks both that the id exists and that the view has the given class.
    // A widget type changed in the layout but not here therefore fails at bind time instead of on
    // first use.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view_following, "field 'recyclerView'", RecyclerView.class);
    target.emptyView = Utils.findRequiredView(source, R.id.empty_view, "field 'emptyView'");
    target.emptyText = Utils.findRequiredViewAsType(source, R.id.empty_text, "field 'emptyText'", TextView.class);
    target.emptyImage = Utils.findRequiredViewAsType(source, R.id.empty_image, "field 'emptyImage'", ImageView.class);
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.etSearch, "field 'etSearch'", AppCompatEditText.class);
    target.filterFrameLayout = Utils.findRequiredViewAsType(source, R.id.flFilterView, "field 'filterFrameLayout'", FrameLayout.class);
    target.ibFilter = Utils.findRequiredViewAsType(source, R.id.ibFilter, "field 'ibFilter'", AppCompatImageButton.class);
    target.ivFilterActiveIndicator = Utils.findRequiredViewAsType(source, R.id.ivFilterActiveIndicator, "field 'ivFilterActiveIndicator'", ImageView.class);
    target.layoutFilter = Utils.findRequiredViewAsType(source, R.id.layoutFilter, "field 'layoutFilter'", FrameLayout.class);
    target.ibClear = Utils.findRequiredViewAsType(source, R.id.ibClear, "field 'ibClear'", ImageButton.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressbar, "field 'progressBar'", ProgressBar.class);
    target.pbLoadMore = Utils.findRequiredViewAsType(source, R.id.pbLoadMore, "field 'pbLoadMore'", ProgressBar.class);
  }

  @Override
  public void unbind() {
    ActivitesFollowingFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first, so the state check above catches any later call.
    this.target = null;

    // Dropping the view references lets the old view hierarchy be collected while the fragment
    // instance lives on.
    target.recyclerView = null;
    target.emptyView = null;
    target.emptyText = null;
    target.emptyImage = null;
    target.etSearch = null;
    target.filterFrameLayout = null;
    target.ibFilter = null;
    target.ivFilterActiveIndicator = null;
    target.layoutFilter = null;
    target.ibClear = null;
    target.progressBar = null;
    target.pbLoadMore = null;
  }
}
