/*
 * Finds the schedule-meeting screen's views under a root view, stores them in the activity's
 * fields and routes their events back to the activity. Taps on the appointment row and the
 * schedule and cancel buttons all go to target.onClickListener. Text edits in the name, email,
 * mobile number and agenda fields all go to target.onTextChanged. The views that carry listeners,
 * and the text watchers, are kept in this object so that unbind can detach exactly those listeners
 * and then clear every field it set. unbind may run only once per binding, because a second call
 * throws.
 */
package com.belralor.lormetra.features.main.products.details.schedulemeeting;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lormetra.exceedersattachments.R;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

/**
 * Binding object whose lifetime runs from construction to a single unbind call; it owns every
 * listener it attaches.
 */
public class ScheduleMeetingDetailsActivity_ViewBinding implements Unbinder {
  /**
   * Becomes null in unbind, and that null is how a repeated unbind is detected.
   */
  private ScheduleMeetingDetailsActivity target;

  /**
   * Kept only so unbind can remove the click listener; views without listeners are not stored
   * here.
   */
  private View llCheckSendAnAppoinmentView;

  private View etNameView;

  /**
   * The same watcher instance is needed later, because removeTextChangedListener removes only the
   * object that was added.
   */
  private TextWatcher etNameTextWatcher;

  private View etEmailView;

  private TextWatcher etEmailTextWatcher;

  private View etMobileNumberView;

  private TextWatcher etMobileNumberTextWatcher;

  private View etAgendaView;

  private TextWatcher etAgendaTextWatcher;

  private View btnScheduleView;

  private View btnCancelView;

  /**
   * Uses the window's decor view as the search root, so the activity's content must already be
   * set; otherwise the required lookups below throw.
   */
  public ScheduleMeetingDetailsActivity_ViewBinding(ScheduleMeetingDetailsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ScheduleMeetingDetailsActivity_ViewBinding(final ScheduleMeetingDetailsActivity target,
      View source) {
    // Stored before any lookup so that unbind can clear the fields set here.
    this.target = target;

    // Scratch reference reused for each view that needs both a target field and a listener.
    View view;
    // llParent and ibToolbarBack resolve their ids through the imported R class. The other views
    // name com.belralor.lormetra.R explicitly, so changing the import changes only these two
    // lookups.
    target.llParent = Utils.findRequiredViewAsType(source, R.id.llParent, "field 'llParent'", LinearLayout.class);
    target.tvToolbarTitle = Utils.findRequiredViewAsType(source, com.belralor.lormetra.R.id.tvToolbarTitle, "field 'tvToolbarTitle'", TextView.class);
    target.ibToolbarBack = Utils.findRequiredViewAsType(source, R.id.ibToolbarBack, "field 'ibToolbarBack'", ImageButton.class);
    target.llMeetingInfoView = Utils.findRequiredViewAsType(source, com.belralor.lormetra.R.id.llMeetingInfoView, "field 'llMeetingInfoView'", LinearLayout.class);
    target.tvDate = Utils.findRequiredViewAsType(source, com.belralor.lormetra.R.id.tvDate, "field 'tvDate'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, com.belralor.lormetra.R.id.tvTime, "field 'tvTime'", TextView.class);
    target.tvPerson = Utils.findRequiredViewAsType(source, com.belralor.lormetra.R.id.tvPerson, "field 'tvPerson'", TextView.class);
    // Uses findRequiredView and castView instead of findRequiredViewAsType because the untyped
    // View is also kept for the listener; the description string names the field and the method,
    // for the error raised when the id is absent.
    view = Utils.findRequiredView(source, com.belralor.lormetra.R.id.llCheckSendAnAppoinment, "field 'llCheckSendAnAppoinment' and method 'onClickListener'");
    target.llCheckSendAnAppoinment = Utils.castView(view, com.belralor.lormetra.R.id.llCheckSendAnAppoinment, "field 'llCheckSendAnAppoinment'", LinearLayout.class);
    llCheckSendAnAppoinmentView = view;
    // The debouncing listener drops rapid repeat taps, so a double tap does not call the handler
    // twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // All three clickable views share this handler, so target must tell them apart by v.
        target.onClickListener(v);
      }
    });
    target.cbAppoinment = Utils.findRequiredViewAsType(source, com.belralor.lormetra.R.id.cbAppoinment, "field 'cbAppoinment'", CheckBox.class);
    target.iplName = Utils.findRequiredViewAsType(source, com.belralor.lormetra.R.id.iplName, "field 'iplName'", TextInputLayout.class);
    view = Utils.findRequiredView(source, com.belralor.lormetra.R.id.etName, "field 'etName' and method 'onTextChanged'");
    target.etName = Utils.castView(view, com.belralor.lormetra.R.id.etName, "field 'etName'", TextInputEditText.class);
    etNameView = view;
    // Only onTextChanged forwards; the other two callbacks do nothing.
    etNameTextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Only the text is passed on, so the handler cannot tell from its argument which of the
        // four fields changed.
        target.onTextChanged(s);
      }

      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void afterTextChanged(Editable s) {
      }
    };
    ((TextView) view).addTextChangedListener(etNameTextWatcher);
    // The email field is wired the same way as the name field.
    target.iplEmail = Utils.findRequiredViewAsType(source, com.belralor.lormetra.R.id.iplEmail, "field 'iplEmail'", TextInputLayout.class);
    view = Utils.findRequiredView(source, com.belralor.lormetra.R.id.etEmail, "field 'etEmail' and method 'onTextChanged'");
    target.etEmail = Utils.castView(view, com.belralor.lormetra.R.id.etEmail, "field 'etEmail'", TextInputEditText.class);
    etEmailView = view;
    etEmailTextWatcher = new TextWatcher() {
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
    ((TextView) view).addTextChangedListener(etEmailTextWatcher);
    // The mobile number field is wired the same way as the name field.
    target.iplMobileNumber = Utils.findRequiredViewAsType(source, com.belralor.lormetra.R.id.iplMobileNumber, "field 'iplMobileNumber'", TextInputLayout.class);
    view = Utils.findRequiredView(source, com.belralor.lormetra.R.id.etMobileNumber, "field 'etMobileNumber' and method 'onTextChanged'");
    target.etMobileNumber = Utils.castView(view, com.belralor.lormetra.R.id.etMobileNumber, "field 'etMobileNumber'", TextInputEditText.class);
    etMobileNumberView = view;
    etMobileNumberTextWatcher = new TextWatcher() {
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
    ((TextView) view).addTextChangedListener(etMobileNumberTextWatcher);
    // The agenda field is wired the same way as the name field.
    target.iplAgenda = Utils.findRequiredViewAsType(source, com.belralor.lormetra.R.id.iplAgenda, "field 'iplAgenda'", TextInputLayout.class);
    view = Utils.findRequiredView(source, com.belralor.lormetra.R.id.etAgenda, "field 'etAgenda' and method 'onTextChanged'");
    target.etAgenda = Utils.castView(view, com.belralor.lormetra.R.id.etAgenda, "field 'etAgenda'", TextInputEditText.class);
    etAgendaView = view;
    etAgendaTextWatcher = new TextWatcher() {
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
    ((TextView) view).addTextChangedListener(etAgendaTextWatcher);
    // Same pattern as the appointment row: a typed field plus a debounced click.
    view = Utils.findRequiredView(source, com.belralor.lormetra.R.id.btnSchedule, "field 'btnSchedule' and method 'onClickListener'");
    target.btnSchedule = Utils.castView(view, com.belralor.lormetra.R.id.btnSchedule, "field 'btnSchedule'", Button.class);
    btnScheduleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickListener(v);
      }
    });
    // The cancel button gets a listener but no target field, so unbind clears no activity field
    // for it.
    view = Utils.findRequiredView(source, com.belralor.lormetra.R.id.btnCancel, "method 'onClickListener'");
    btnCancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickListener(v);
      }
    });
  }

  @Override
  public void unbind() {
    // The field is copied to a local and nulled before anything else, so a second call fails at
    // the check and never touches released views.
    ScheduleMeetingDetailsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clears the activity's view references so it holds no views after unbinding.
    target.llParent = null;
    target.tvToolbarTitle = null;
    target.ibToolbarBack = null;
    target.llMeetingInfoView = null;
    target.tvDate = null;
    target.tvTime = null;
    target.tvPerson = null;
    target.llCheckSendAnAppoinment = null;
    target.cbAppoinment = null;
    target.iplName = null;
    target.etName = null;
    target.iplEmail = null;
    target.etEmail = null;
    target.iplMobileNumber = null;
    target.etMobileNumber = null;
    target.iplAgenda = null;
    target.etAgenda = null;
    target.btnSchedule = null;

    // The anonymous listeners capture target, so each must be detached, or the views would keep
    // the activity reachable.
    llCheckSendAnAppoinmentView.setOnClickListener(null);
    llCheckSendAnAppoinmentView = null;
    ((TextView) etNameView).removeTextChangedListener(etNameTextWatcher);
    // Cleared only after the watcher has been removed from its view.
    etNameTextWatcher = null;
    etNameView = null;
    ((TextView) etEmailView).removeTextChangedListener(etEmailTextWatcher);
    etEmailTextWatcher = null;
    etEmailView = null;
    ((TextView) etMobileNumberView).removeTextChangedListener(etMobileNumberTextWatcher);
    etMobileNumberTextWatcher = null;
    etMobileNumberView = null;
    ((TextView) etAgendaView).removeTextChangedListener(etAgendaTextWatcher);
    etAgendaTextWatcher = null;
    etAgendaView = null;
    btnScheduleView.setOnClickListener(null);
    btnScheduleView = null;
    // Last listener removed; after this no view set up here refers back to the activity.
    btnCancelView.setOnClickListener(null);
    btnCancelView = null;
  }
}
