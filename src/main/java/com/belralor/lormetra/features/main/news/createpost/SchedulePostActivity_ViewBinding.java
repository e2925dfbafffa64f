/*
 * Wires the activity's annotated fields and handlers to views found under a given root view and
 * undoes that wiring on unbind. Each required view is looked up by id and cast to its field's
 * type. The date and time fields get a debounced click listener and a text watcher that forward to
 * the activity, and the schedule and cancel buttons get click listeners only. Listener and watcher
 * references are kept so unbind can detach those instances and clear the activity's view fields; a
 * second unbind throws.
 */
package com.belralor.lormetra.features.main.news.createpost;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lormetra.exceedersattachments.R;
import com.google.android.material.textfield.TextInputEditText;

public class SchedulePostActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which also marks the binding as cleared.
   */
  private SchedulePostActivity target;

  /**
   * Views and watchers are stored so unbind can remove these exact listener instances.
   */
  private View etDateView;
  private TextWatcher etDateTextWatcher;
  private View etTimeView;
  private TextWatcher etTimeTextWatcher;
  private View btnScheduleView;
  private View btnCancelView;

  public SchedulePostActivity_ViewBinding(SchedulePostActivity target) {
    // Uses the window's decor view as the lookup root, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public SchedulePostActivity_ViewBinding(final SchedulePostActivity target, View source) {
    this.target = target;

    View view;
    // Toolbar ids come from the attachments module's R class imported above, while form ids use
    // the app's own R class.
    target.llParent = Utils.findRequiredViewAsType(source, R.id.llParent, "field 'llParent'", LinearLayout.class);
    target.tvToolbarTitle = Utils.findRequiredViewAsType(source, R.id.tvToolbarTitle, "field 'tvToolbarTitle'", TextView.class);
    target.ibToolbarBack = Utils.findRequiredViewAsType(source, R.id.ibToolbarBack, "field 'ibToolbarBack'", ImageButton.class);
    // The description names every binding on this view, so a missing id fails with a message
    // covering all of them.
    view = Utils.findRequiredView(source, com.belralor.lormetra.R.id.etDate, "field 'etDate', method 'onClickListener', and method 'onTextChanged'");
    target.etDate = Utils.castView(view, com.belralor.lormetra.R.id.etDate, "field 'etDate'", TextInputEditText.class);
    etDateView = view;
    // The debouncing listener ignores further clicks until the main thread has handled the current
    // one, so a quick double tap opens the picker only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClickListener(clickedView);
      }
    });
    // Only onTextChanged forwards; TextWatcher requires the other two callbacks, and they are left
    // empty.
    etDateTextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {
        target.onTextChanged(s);
      }

      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void afterTextChanged(Editable s) {
      }
    };
    ((TextView) view).addTextChangedListener(etDateTextWatcher);
    // Same pattern as the date field, and both watchers call the same activity handler.
    view = Utils.findRequiredView(source, com.belralor.lormetra.R.id.etTime, "field 'etTime', method 'onClickListener', and method 'onTextChanged'");
    target.etTime = Utils.castView(view, com.belralor.lormetra.R.id.etTime, "field 'etTime'", TextInputEditText.class);
    etTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClickListener(clickedView);
      }
    });
    etTimeTextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {
        target.onTextChanged(s);
      }

      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void afterTextChanged(Editable s) {
      }
    };
    ((TextView) view).addTextChangedListener(etTimeTextWatcher);
    view = Utils.findRequiredView(source, com.belralor.lormetra.R.id.btnSchedule, "field 'btnSchedule' and method 'onClickListener'");
    target.btnSchedule = Utils.castView(view, com.belralor.lormetra.R.id.btnSchedule, "field 'btnSchedule'", Button.class);
    btnScheduleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClickListener(clickedView);
      }
    });
    // The cancel button has no field on the activity, so it is only found and given a click
    // listener.
    view = Utils.findRequiredView(source, com.belralor.lormetra.R.id.btnCancel, "method 'onClickListener'");
    btnCancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClickListener(clickedView);
      }
    });
  }

  @Override
  public void unbind() {
    SchedulePostActivity target = this.target;
    // Stops a second unbind once the target has already been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llParent = null;
    target.tvToolbarTitle = null;
    target.ibToolbarBack = null;
    target.etDate = null;
    target.etTime = null;
    target.btnSchedule = null;

    // Removing the stored watcher instance is what detaches it, because a newly created
    // TextWatcher would not match.
    etDateView.setOnClickListener(null);
    ((TextView) etDateView).removeTextChangedListener(etDateTextWatcher);
    etDateTextWatcher = null;
    etDateView = null;
    etTimeView.setOnClickListener(null);
    ((TextView) etTimeView).removeTextChangedListener(etTimeTextWatcher);
    etTimeTextWatcher = null;
    etTimeView = null;
    btnScheduleView.setOnClickListener(null);
    btnScheduleView = null;
    btnCancelView.setOnClickListener(null);
    btnCancelView = null;
  }
}
