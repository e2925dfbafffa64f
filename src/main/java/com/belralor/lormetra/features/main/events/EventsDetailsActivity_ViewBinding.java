/*
 * Binds EventsDetailsActivity's view fields and sends clicks on four views to a single
 * target.onClickListener. The receiver tells the views apart by their id. tvUrlLink and btnApply
 * are both stored as fields and given listeners. btnCancel and llExpandCollapseAttendees get
 * listeners only, and are kept in this binding's private View fields solely so that unbind can
 * detach their listeners. unbind clears the target fields first, then removes each listener and
 * drops its view reference.
 */
package com.belralor.lormetra.features.main.events;

import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valrelia.R;

public class EventsDetailsActivity_ViewBinding implements Unbinder {
  private EventsDetailsActivity target;

  /**
   * The view references are held here, not read back from the target, because two of these views
   * have no target field.
   */
  private View tvUrlLinkView;

  private View btnApplyView;

  private View btnCancelView;

  private View llExpandCollapseAttendeesView;

  @UiThread
  public EventsDetailsActivity_ViewBinding(EventsDetailsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EventsDetailsActivity_ViewBinding(final EventsDetailsActivity target, View source) {
    this.target = target;

    // One scratch variable is reused for each clickable view. It is found once, optionally cast
    // into the field, then given its listener.
    View view;
    // The plain R in this file is com.valrelia.R, while most ids are fully qualified against the
    // app's own R. An id's owner has to match the module that defines it.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.tvToolbarTitle = Utils.findRequiredViewAsType(source, R.id.tvToolbarTitle, "field 'tvToolbarTitle'", TextView.class);
    target.ibToolbarBack = Utils.findRequiredViewAsType(source, com.lormetra.exceedersattachments.R.id.ibToolbarBack, "field 'ibToolbarBack'", ImageButton.class);
    target.ibToolbarRight = Utils.findRequiredViewAsType(source, com.lormetra.exceedersattachments.R.id.ibToolbarRight, "field 'ibToolbarRight'", ImageButton.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.tvType = Utils.findRequiredViewAsType(source, R.id.tvType, "field 'tvType'", TextView.class);
    target.tvTag = Utils.findRequiredViewAsType(source, R.id.tvTag, "field 'tvTag'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, com.belralor.lormetra.R.id.tvTime, "field 'tvTime'", TextView.class);
    target.tvTimeLeft = Utils.findRequiredViewAsType(source, com.belralor.lormetra.R.id.tvTimeLeft, "field 'tvTimeLeft'", TextView.class);
    // The description string names both the field and the method, so that a failure message covers
    // both uses of this view.
    view = Utils.findRequiredView(source, com.belralor.lormetra.R.id.tvUrlLink, "field 'tvUrlLink' and method 'onClickListener'");
    target.tvUrlLink = Utils.castView(view, com.belralor.lormetra.R.id.tvUrlLink, "field 'tvUrlLink'", TextView.class);
    tvUrlLinkView = view;
    // DebouncingOnClickListener drops clicks that arrive in quick succession, so a double tap on
    // the link runs onClickListener once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickListener(v);
      }
    });
    target.llAttendees = Utils.findRequiredViewAsType(source, com.belralor.lormetra.R.id.llAttendees, "field 'llAttendees'", LinearLayout.class);
    target.tvAttendees = Utils.findRequiredViewAsType(source, com.belralor.lormetra.R.id.tvAttendees, "field 'tvAttendees'", TextView.class);
    target.tvSeeAll = Utils.findRequiredViewAsType(source, com.belralor.lormetra.R.id.tvSeeAll, "field 'tvSeeAll'", TextView.class);
    target.rvAttendees = Utils.findRequiredViewAsType(source, com.belralor.lormetra.R.id.rvAttendees, "field 'rvAttendees'", RecyclerView.class);
    target.tvSummery = Utils.findRequiredViewAsType(source, com.belralor.lormetra.R.id.tvSummery, "field 'tvSummery'", TextView.class);
    view = Utils.findRequiredView(source, com.belralor.lormetra.R.id.btnApply, "field 'btnApply' and method 'onClickListener'");
    target.btnApply = Utils.castView(view, com.belralor.lormetra.R.id.btnApply, "field 'btnApply'", Button.class);
    btnApplyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickListener(v);
      }
    });
    target.calendarMeetingLinearLayoutCompat = Utils.findRequiredViewAsType(source, com.belralor.lormetra.R.id.calendar_meeting_linear_layout_compat, "field 'calendarMeetingLinearLayoutCompat'", LinearLayoutCompat.class);
    target.eventOwnerTextView = Utils.findRequiredViewAsType(source, com.belralor.lormetra.R.id.event_owner_text_view, "field 'eventOwnerTextView'", TextView.class);
    target.eventDateTextView = Utils.findRequiredViewAsType(source, com.belralor.lormetra.R.id.event_date_text_view, "field 'eventDateTextView'", TextView.class);
    // btnCancel is looked up for its click only, so the target has no field for it and no cast is
    // needed.
    view = Utils.findRequiredView(source, com.belralor.lormetra.R.id.btnCancel, "method 'onClickListener'");
    btnCancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickListener(v);
      }
    });
    view = Utils.findRequiredView(source, com.belralor.lormetra.R.id.llExpandCollapseAttendees, "method 'onClickListener'");
    llExpandCollapseAttendeesView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickListener(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    EventsDetailsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.tvToolbarTitle = null;
    target.ibToolbarBack = null;
    target.ibToolbarRight = null;
    target.tvTitle = null;
    target.tvType = null;
    target.tvTag = null;
    target.tvTime = null;
    target.tvTimeLeft = null;
    target.tvUrlLink = null;
    target.llAttendees = null;
    target.tvAttendees = null;
    target.tvSeeAll = null;
    target.rvAttendees = null;
    target.tvSummery = null;
    target.btnApply = null;
    target.calendarMeetingLinearLayoutCompat = null;
    target.eventOwnerTextView = null;
    target.eventDateTextView = null;

    // Listeners are removed because the views can outlive the target, and a leftover listener
    // would keep calling into the cleared activity.
    tvUrlLinkView.setOnClickListener(null);
    tvUrlLinkView = null;
    btnApplyView.setOnClickListener(null);
    btnApplyView = null;
    btnCancelView.setOnClickListener(null);
    btnCancelView = null;
    llExpandCollapseAttendeesView.setOnClickListener(null);
    llExpandCollapseAttendeesView = null;
  }
}
