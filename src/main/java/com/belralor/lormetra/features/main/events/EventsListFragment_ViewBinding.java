/*
 * Binds EventsListFragment's view fields against a root view supplied by the caller, and routes
 * clicks on the right toolbar button to target.onClickListener. Only the two-argument constructor
 * exists, so the caller must pass the fragment's inflated view. Several fields are bound to ids
 * with unrelated names, such as rvProductsList to rvMaterialsList, eventSettingsIcon to ibGroup,
 * eventSettingContainer to flFilterView and backButton to ibToolbarBack. Anyone changing the
 * layout has to follow the ids, not the field names. unbind nulls every field and then detaches
 * the one listener.
 */
package com.belralor.lormetra.features.main.events;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belralor.lormetra.R;

public class EventsListFragment_ViewBinding implements Unbinder {
  private EventsListFragment target;

  /**
   * This is the only clickable view here, and it is kept so that unbind can remove its listener.
   */
  private View ibToolbarRightView;

  @UiThread
  public EventsListFragment_ViewBinding(final EventsListFragment target, View source) {
    this.target = target;

    View view;
    // llSearchView, llEmptyView and eventSettingContainer are bound as plain Views, so any widget
    // type with these ids is accepted.
    target.llSearchView = Utils.findRequiredView(source, R.id.llSearchView, "field 'llSearchView'");
    target.llEmptyView = Utils.findRequiredView(source, R.id.llEmptyView, "field 'llEmptyView'");
    target.emptyImage = Utils.findRequiredViewAsType(source, R.id.empty_image, "field 'emptyImage'", ImageView.class);
    target.emptyText = Utils.findRequiredViewAsType(source, R.id.empty_text, "field 'emptyText'", TextView.class);
    target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.materialsSwipeRefresh, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
    target.rvProductsList = Utils.findRequiredViewAsType(source, R.id.rvMaterialsList, "field 'rvProductsList'", RecyclerView.class);
    target.pbLoadMore = Utils.findRequiredViewAsType(source, R.id.pb_load_more, "field 'pbLoadMore'", ProgressBar.class);
    target.eventSettingsIcon = Utils.findRequiredViewAsType(source, R.id.ibGroup, "field 'eventSettingsIcon'", ImageButton.class);
    target.eventSettingContainer = Utils.findRequiredView(source, R.id.flFilterView, "field 'eventSettingContainer'");
    target.eventFilterIcon = Utils.findRequiredViewAsType(source, R.id.ibFilter, "field 'eventFilterIcon'", ImageButton.class);
    target.ivFilterActiveIndicator = Utils.findRequiredViewAsType(source, R.id.ivFilterActiveIndicator, "field 'ivFilterActiveIndicator'", ImageView.class);
    // The title is bound as AppCompatTextView, which is narrower than the TextView used in the
    // activity bindings, so the layout's view must be that class or a subclass of it.
    target.tvToolbarTitle = Utils.findRequiredViewAsType(source, R.id.tvToolbarTitle, "field 'tvToolbarTitle'", AppCompatTextView.class);
    view = Utils.findRequiredView(source, com.lormetra.exceedersattachments.R.id.ibToolbarRight, "field 'ibToolbarRight' and method 'onClickListener'");
    target.ibToolbarRight = Utils.castView(view, com.lormetra.exceedersattachments.R.id.ibToolbarRight, "field 'ibToolbarRight'", ImageButton.class);
    ibToolbarRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickListener(v);
      }
    });
    // backButton gets no click listener here, so any back handling has to be attached by the
    // fragment itself.
    target.backButton = Utils.findRequiredViewAsType(source, com.lormetra.exceedersattachments.R.id.ibToolbarBack, "field 'backButton'", ImageButton.class);
    target.ivToolbarChatUnReadCountActiveIndicator = Utils.findRequiredViewAsType(source, R.id.ivToolbarChatUnReadCountActiveIndicator, "field 'ivToolbarChatUnReadCountActiveIndicator'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EventsListFragment target = this.target;
    // A second unbind throws instead of failing later on the already-cleared view reference.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llSearchView = null;
    target.llEmptyView = null;
    target.emptyImage = null;
    target.emptyText = null;
    target.mSwipeRefreshLayout = null;
    target.rvProductsList = null;
    target.pbLoadMore = null;
    target.eventSettingsIcon = null;
    target.eventSettingContainer = null;
    target.eventFilterIcon = null;
    target.ivFilterActiveIndicator = null;
    target.tvToolbarTitle = null;
    target.ibToolbarRight = null;
    target.backButton = null;
    target.ivToolbarChatUnReadCountActiveIndicator = null;

    // The listener is detached after the fields are cleared, and the reference is then dropped so
    // the view no longer points back at the fragment.
    ibToolbarRightView.setOnClickListener(null);
    ibToolbarRightView = null;
  }
}
