/*
 * Binds the views of a SuccessMessageActivity by id from a root view into the activity's fields,
 * and routes taps on the positive button to the activity's onClickListener. ButterKnife's
 * findRequired helpers throw as soon as an id is missing or a view has the wrong type, so a layout
 * mismatch shows up at construction time. unbind reverses every assignment and may run only once.
 */
package com.belralor.lormetra.features.others;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belralor.lormetra.R;

public class SuccessMessageActivity_ViewBinding implements Unbinder {
  private SuccessMessageActivity target;

  /**
   * Kept so that unbind can detach the click listener set in the constructor.
   */
  private View btnPositive;

  public SuccessMessageActivity_ViewBinding(SuccessMessageActivity target) {
    // Searches from the window's decor view, so the activity's content view must already be set
    // when this runs.
    this(target, target.getWindow().getDecorView());
  }

  public SuccessMessageActivity_ViewBinding(final SuccessMessageActivity target, View source) {
    this.target = target;

    View view;
    target.tvHeading = Utils.findRequiredViewAsType(source, R.id.tvHeading, "field 'tvHeading'", TextView.class);
    target.tvSubHeading = Utils.findRequiredViewAsType(source, R.id.tvSubHeading, "field 'tvSubHeading'", TextView.class);
    // Bound as a plain View, so this one has no type check, unlike the TextView fields around it.
    target.llScheduleMeetingView = Utils.findRequiredView(source, R.id.llScheduleMeetingView, "field 'llScheduleMeetingView'");
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tvDate, "field 'tvDate'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tvTime, "field 'tvTime'", TextView.class);
    target.tvPerson = Utils.findRequiredViewAsType(source, R.id.tvPerson, "field 'tvPerson'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btnPositive, "method 'onClickListener'");
    btnPositive = view;
    // ButterKnife's debouncing listener ignores a repeat click that arrives before the previous
    // one has been handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickListener(p0);
      }
    });
  }

  @Override
  public void unbind() {
    SuccessMessageActivity target = this.target;
    // target is cleared before the fields are, so a second unbind throws instead of clearing
    // things twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvHeading = null;
    target.tvSubHeading = null;
    target.llScheduleMeetingView = null;
    target.tvDate = null;
    target.tvTime = null;
    target.tvPerson = null;

    // Removing the listener drops the anonymous class's reference to the activity.
    btnPositive.setOnClickListener(null);
    btnPositive = null;
  }
}
