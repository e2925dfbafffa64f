/*
 * Binds the filter screen's views to DynamicFilterActivity fields and attaches click handling to
 * the apply and reset buttons, both of which call the activity's single onClickListener method
 * with the clicked view. The constructor keeps the two button views in its own fields so unbind
 * can detach their listeners after nulling the activity's fields. Each lookup is required, so a
 * missing id stops binding with an exception. unbind may run only once.
 */
package com.lormetra.indicators.activities;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lormetra.indicators.R;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public class DynamicFilterActivity_ViewBinding implements Unbinder {
  private DynamicFilterActivity target;

  /**
   * The apply button view, kept so unbind can remove its listener even after the activity's
   * btnApplyFilter field is nulled.
   */
  private View btnApplyFilterView;

  /**
   * The reset button view; the activity has no field for it, so this is the only reference unbind
   * uses to detach its listener.
   */
  private View btnResetView;

  public DynamicFilterActivity_ViewBinding(DynamicFilterActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * target is final because the anonymous click listeners below capture it.
   */
  public DynamicFilterActivity_ViewBinding(final DynamicFilterActivity target, View source) {
    this.target = target;

    View view;
    target.appBarLayout = Utils.findRequiredViewAsType(source, R.id.ablHeader, "field 'appBarLayout'", AppBarLayout.class);
    target.datesContainer = Utils.findRequiredViewAsType(source, R.id.dates_container, "field 'datesContainer'", LinearLayout.class);
    target.indicatorStartDateContainer = Utils.findRequiredViewAsType(source, R.id.start_date_text_input_layout, "field 'indicatorStartDateContainer'", TextInputLayout.class);
    target.indicatorStartDate = Utils.findRequiredViewAsType(source, R.id.start_date_edit_text, "field 'indicatorStartDate'", TextInputEditText.class);
    target.indicatorEndDateContainer = Utils.findRequiredViewAsType(source, R.id.end_date_text_input_layout, "field 'indicatorEndDateContainer'", TextInputLayout.class);
    target.indicatorEndDate = Utils.findRequiredViewAsType(source, R.id.end_date_edit_text, "field 'indicatorEndDate'", TextInputEditText.class);
    target.indicatorDueDate = Utils.findRequiredViewAsType(source, R.id.date_edit_text, "field 'indicatorDueDate'", TextInputEditText.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", RelativeLayout.class);
    target.tvToolbarTitle = Utils.findRequiredViewAsType(source, R.id.tvToolbarTitle, "field 'tvToolbarTitle'", TextView.class);
    target.ibToolbarBack = Utils.findRequiredViewAsType(source, R.id.ibToolbarBack, "field 'ibToolbarBack'", ImageView.class);
    target.ibToolbarRight = Utils.findRequiredViewAsType(source, R.id.ibToolbarRight, "field 'ibToolbarRight'", ImageView.class);
    // findRequiredView and castView are split so the same untyped view can be cast into the field
    // and also given a listener; the message names both uses for the error text.
    view = Utils.findRequiredView(source, R.id.btnApplyFilter, "field 'btnApplyFilter' and method 'onClickListener'");
    target.btnApplyFilter = Utils.castView(view, R.id.btnApplyFilter, "field 'btnApplyFilter'", Button.class);
    btnApplyFilterView = view;
    // Butter Knife's DebouncingOnClickListener ignores a click that arrives before the previous
    // one has finished being dispatched, so a quick double tap reaches doClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        // Both buttons call this same method, so onClickListener has to tell them apart from
        // clickedView, for example by its id.
        target.onClickListener(clickedView);
      }
    });
    target.rvFilter = Utils.findRequiredViewAsType(source, R.id.rvFilter, "field 'rvFilter'", RecyclerView.class);
    target.indicatorDueDateContainer = Utils.findRequiredViewAsType(source, R.id.date_text_input_layout, "field 'indicatorDueDateContainer'", TextInputLayout.class);
    // The reset button is bound only for its click, with no activity field.
    view = Utils.findRequiredView(source, R.id.btnReset, "method 'onClickListener'");
    btnResetView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClickListener(clickedView);
      }
    });
  }

  @Override
  public void unbind() {
    DynamicFilterActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.appBarLayout = null;
    target.datesContainer = null;
    target.indicatorStartDateContainer = null;
    target.indicatorStartDate = null;
    target.indicatorEndDateContainer = null;
    target.indicatorEndDate = null;
    target.indicatorDueDate = null;
    target.toolbar = null;
    target.tvToolbarTitle = null;
    target.ibToolbarBack = null;
    target.ibToolbarRight = null;
    target.btnApplyFilter = null;
    target.rvFilter = null;
    target.indicatorDueDateContainer = null;

    // The listeners hold target, so detaching them stops the button views from keeping the
    // activity reachable and prevents a later click from calling into an unbound activity.
    btnApplyFilterView.setOnClickListener(null);
    btnApplyFilterView = null;
    btnResetView.setOnClickListener(null);
    btnResetView = null;
  }
}
