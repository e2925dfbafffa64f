/*
 * Connects the eleven views that ActivitesFollowingFragment uses for its searchable, filterable
 * list to its fields, and clears them again. The constructor looks each view up under source by id
 * and type. unbind detaches the target first, so a repeated call throws IllegalStateException, and
 * then nulls every field it set. After unbind the fragment must not touch those views.
 */
package com.belralor.lormetra.features.main.simplestrataactivites.activiteslist;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belralor.lormetra.R;

public class ActivitesFollowingFragment_ViewBinding implements Unbinder {
  private ActivitesFollowingFragment target;

  @UiThread
  public ActivitesFollowingFragment_ViewBinding(ActivitesFollowingFragment target, View source) {
    this.target = target;

    // Each lookup throws an exception naming the quoted field when the id is missing under source
    // or the view has another type, so every one of these ids is required in the layout.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view_following, "field 'recyclerView'", RecyclerView.class);
    target.emptyView = Utils.findRequiredViewAsType(source, R.id.llEmptyListLayout, "field 'emptyView'", LinearLayout.class);
    // This id comes from com.valrelia.R, not this package's R. The layout must contain the
    // view under that resource id.
    target.emptyDesc = Utils.findRequiredViewAsType(source, com.valrelia.R.id.tvEmptyMsg, "field 'emptyDesc'", TextView.class);
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.etSearch, "field 'etSearch'", AppCompatEditText.class);
    target.filterFrameLayout = Utils.findRequiredViewAsType(source, R.id.flFilterView, "field 'filterFrameLayout'", FrameLayout.class);
    // ibFilter is looked up as AppCompatImageButton and ibClear as ImageButton; each field has to
    // keep a type these casts accept.
    target.ibFilter = Utils.findRequiredViewAsType(source, R.id.ibFilter, "field 'ibFilter'", AppCompatImageButton.class);
    target.ivFilterActiveIndicator = Utils.findRequiredViewAsType(source, R.id.ivFilterActiveIndicator, "field 'ivFilterActiveIndicator'", ImageView.class);
    target.ibClear = Utils.findRequiredViewAsType(source, R.id.ibClear, "field 'ibClear'", ImageButton.class);
    // Two separate progress bars are bound here: progressbar goes to progressBar, and pbLoadMore
    // goes to its own field.
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressbar, "field 'progressBar'", ProgressBar.class);
    target.addActivityButton = Utils.findRequiredViewAsType(source, R.id.add_activity_following_button, "field 'addActivityButton'", Button.class);
    target.pbLoadMore = Utils.findRequiredViewAsType(source, R.id.pbLoadMore, "field 'pbLoadMore'", ProgressBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ActivitesFollowingFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.emptyView = null;
    target.emptyDesc = null;
    target.etSearch = null;
    target.filterFrameLayout = null;
    target.ibFilter = null;
    target.ivFilterActiveIndicator = null;
    target.ibClear = null;
    target.progressBar = null;
    target.addActivityButton = null;
    target.pbLoadMore = null;
  }
}
