/*
 * Binds the views of a ScheduleMeetingActivity layout into the activity's fields and sends clicks
 * from three duration buttons, a next button and a cancel button to the activity's single
 * onClickListener. The one-argument constructor searches the window's decor view. The two-argument
 * constructor does every lookup at once, so a view id missing from the layout fails right there
 * with an exception. unbind clears the activity's fields and detaches all five click listeners,
 * and it may run only once per instance. The private view references exist so unbind can still
 * reach the clicked views after the activity's fields are nulled.
 */
package com.belralor.lormetra.features.main.products.details.schedulemeeting;

import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lormetra.exceedersattachments.R;
import com.haibin.calendarview.CalendarLayout;
import com.haibin.calendarview.CalendarView;

public class ScheduleMeetingActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind. A null value means the bindings were already released, and a second
   * unbind call then throws.
   */
  private ScheduleMeetingActivity target;

  /**
   * The click-bound views are kept apart from the activity's fields because btnCancel has no
   * field, and unbind needs all five to remove their listeners.
   */
  private View viewBtnNext;

  private View viewBtnDuration15;

  private View viewBtnDuration30;

  private View viewBtnDuration60;

  private View viewBtnCancel;

  public ScheduleMeetingActivity_ViewBinding(ScheduleMeetingActivity target) {
    // Uses the whole window decor view as the search root, so the activity's content view must
    // already be set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  public ScheduleMeetingActivity_ViewBinding(final ScheduleMeetingActivity target, View source) {
    this.target = target;

    // Reused holder for each view that both fills a field and gets a click listener.
    View view;
    target.llParent = Utils.findRequiredViewAsType(source, R.id.llParent, "field 'llParent'", LinearLayout.class);
    target.tvToolbarTitle = Utils.findRequiredViewAsType(source, R.id.tvToolbarTitle, "field 'tvToolbarTitle'", TextView.class);
    target.ibToolbarBack = Utils.findRequiredViewAsType(source, R.id.ibToolbarBack, "field 'ibToolbarBack'", ImageButton.class);
    // Ids come from several resource packages, and each R class used here must be the one that
    // defines that id.
    target.tvMonth = Utils.findRequiredViewAsType(source, com.belralor.lormetra.R.id.tvMonth, "field 'tvMonth'", TextView.class);
    target.calendarLayout = Utils.findRequiredViewAsType(source, com.belralor.lormetra.R.id.calendarLayout, "field 'calendarLayout'", CalendarLayout.class);
    target.calendarView = Utils.findRequiredViewAsType(source, com.belralor.lormetra.R.id.calendarView, "field 'calendarView'", CalendarView.class);
    // The description names both the field and the method, so a lookup failure points at both uses
    // of the view.
    view = Utils.findRequiredView(source, com.belralor.lormetra.R.id.btnDuration15, "field 'btnDuration15' and method 'onClickListener'");
    target.btnDuration15 = Utils.castView(view, com.belralor.lormetra.R.id.btnDuration15, "field 'btnDuration15'", TextView.class);
    viewBtnDuration15 = view;
    // The debouncing listener drops a repeat click that arrives before the previous one is done,
    // so a quick double tap runs onClickListener once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClickListener(clickedView);
      }
    });
    view = Utils.findRequiredView(source, com.belralor.lormetra.R.id.btnDuration30, "field 'btnDuration30' and method 'onClickListener'");
    target.btnDuration30 = Utils.castView(view, com.belralor.lormetra.R.id.btnDuration30, "field 'btnDuration30'", TextView.class);
    viewBtnDuration30 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClickListener(clickedView);
      }
    });
    view = Utils.findRequiredView(source, com.belralor.lormetra.R.id.btnDuration60, "field 'btnDuration60' and method 'onClickListener'");
    target.btnDuration60 = Utils.castView(view, com.belralor.lormetra.R.id.btnDuration60, "field 'btnDuration60'", TextView.class);
    viewBtnDuration60 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClickListener(clickedView);
      }
    });
    target.llEmptyView = Utils.findRequiredViewAsType(source, R.id.llEmptyView, "field 'llEmptyView'", LinearLayout.class);
    target.ivEmpty = Utils.findRequiredViewAsType(source, com.valrelia.R.id.ivEmpty, "field 'ivEmpty'", ImageView.class);
    target.tvEmptyMsg = Utils.findRequiredViewAsType(source, com.valrelia.R.id.tvEmptyMsg, "field 'tvEmptyMsg'", TextView.class);
    target.tvEmptyDesc = Utils.findRequiredViewAsType(source, R.id.tvEmptyDesc, "field 'tvEmptyDesc'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.btnNext, "field 'btnNext' and method 'onClickListener'");
    target.btnNext = Utils.castView(view, R.id.btnNext, "field 'btnNext'", Button.class);
    viewBtnNext = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClickListener(clickedView);
      }
    });
    // btnCancel is looked up only for its click; no field on the activity receives it.
    view = Utils.findRequiredView(source, com.belralor.lormetra.R.id.btnCancel, "method 'onClickListener'");
    viewBtnCancel = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClickListener(clickedView);
      }
    });
  }

  @Override
  public void unbind() {
    ScheduleMeetingActivity target = this.target;
    // Makes unbind one-shot: a second call throws instead of touching fields that are already
    // cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before anything else, so the instance counts as released even if a later step
    // throws.
    this.target = null;

    target.llParent = null;
    target.tvToolbarTitle = null;
    target.ibToolbarBack = null;
    target.tvMonth = null;
    target.calendarLayout = null;
    target.calendarView = null;
    target.btnDuration15 = null;
    target.btnDuration30 = null;
    target.btnDuration60 = null;
    target.llEmptyView = null;
    target.ivEmpty = null;
    target.tvEmptyMsg = null;
    target.tvEmptyDesc = null;
    target.recyclerView = null;
    target.btnNext = null;

    // Removing the listeners stops the views from holding anonymous listeners that reference the
    // activity.
    viewBtnDuration15.setOnClickListener(null);
    viewBtnDuration15 = null;
    viewBtnDuration30.setOnClickListener(null);
    viewBtnDuration30 = null;
    viewBtnDuration60.setOnClickListener(null);
    viewBtnDuration60 = null;
    viewBtnNext.setOnClickListener(null);
    viewBtnNext = null;
    viewBtnCancel.setOnClickListener(null);
    viewBtnCancel = null;
  }
}
