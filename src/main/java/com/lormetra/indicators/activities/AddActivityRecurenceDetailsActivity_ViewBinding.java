/*
 * Binds AddActivityRecurenceDetailsActivity's views for ButterKnife. The constructor looks up each
 * bound id in a source view and assigns the result to the activity's package-visible field. It
 * throws if a view is missing or has a different type. unbind nulls those same fields and can
 * succeed only once per binding object.
 */
package com.lormetra.indicators.activities;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lormetra.indicators.R;

public class AddActivityRecurenceDetailsActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind; a null value marks that the bindings have already been cleared.
   */
  private AddActivityRecurenceDetailsActivity target;

  @UiThread
  public AddActivityRecurenceDetailsActivity_ViewBinding(AddActivityRecurenceDetailsActivity target) {
    // The decor view is the window's root, so any id in the activity's content view can be found
    // from it.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddActivityRecurenceDetailsActivity_ViewBinding(AddActivityRecurenceDetailsActivity target,
      View source) {
    this.target = target;

    // Each lookup throws if the id is absent or the view is not of the given class, and the quoted
    // text names the field in that error. The fields cannot be private, because this class assigns
    // them directly.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", RelativeLayout.class);
    target.tvToolbarTitle = Utils.findRequiredViewAsType(source, R.id.tvToolbarTitle, "field 'tvToolbarTitle'", TextView.class);
    target.ibToolbarBack = Utils.findRequiredViewAsType(source, R.id.ibToolbarBack, "field 'ibToolbarBack'", ImageView.class);
    target.ibToolbarRight = Utils.findRequiredViewAsType(source, R.id.ibToolbarRight, "field 'ibToolbarRight'", ImageView.class);
    target.everyWeekTextView = Utils.findRequiredViewAsType(source, R.id.every_weeks_text_view, "field 'everyWeekTextView'", TextView.class);
    target.tillTextView = Utils.findRequiredViewAsType(source, R.id.till_text_view, "field 'tillTextView'", TextView.class);
    target.distrubutionTextView = Utils.findRequiredViewAsType(source, R.id.distribution_text_view, "field 'distrubutionTextView'", TextView.class);
    target.scheduleButton = Utils.findRequiredViewAsType(source, R.id.recurring_button, "field 'scheduleButton'", Button.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recurrence_results_recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.llEmptyView = Utils.findRequiredViewAsType(source, R.id.llEmptyView, "field 'llEmptyView'", LinearLayout.class);
    target.tvEmptyMsg = Utils.findRequiredViewAsType(source, R.id.tvEmptyMsg, "field 'tvEmptyMsg'", TextView.class);
    target.tvEmptyDesc = Utils.findRequiredViewAsType(source, R.id.tvEmptyDesc, "field 'tvEmptyDesc'", TextView.class);
    target.ivEmpty = Utils.findRequiredViewAsType(source, R.id.ivEmpty, "field 'ivEmpty'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AddActivityRecurenceDetailsActivity target = this.target;
    // A second call throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields are nulled, so this object no longer holds the activity once
    // unbinding starts.
    this.target = null;

    target.toolbar = null;
    target.tvToolbarTitle = null;
    target.ibToolbarBack = null;
    target.ibToolbarRight = null;
    target.everyWeekTextView = null;
    target.tillTextView = null;
    target.distrubutionTextView = null;
    target.scheduleButton = null;
    target.recyclerView = null;
    target.llEmptyView = null;
    target.tvEmptyMsg = null;
    target.tvEmptyDesc = null;
    target.ivEmpty = null;
  }
}
