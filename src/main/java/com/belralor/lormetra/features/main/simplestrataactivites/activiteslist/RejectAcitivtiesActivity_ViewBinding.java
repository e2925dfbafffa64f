/*
 * Butter Knife binding for RejectAcitivtiesActivity: the constructor finds each view by id under a
 * root view and stores it in the matching activity field, and unbind clears those same eleven
 * fields so the activity stops holding the views.
 */
package com.belralor.lormetra.features.main.simplestrataactivites.activiteslist;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belralor.lormetra.R;
import com.google.android.material.textfield.TextInputLayout;

public class RejectAcitivtiesActivity_ViewBinding implements Unbinder {
  private RejectAcitivtiesActivity target;

  @UiThread
  public RejectAcitivtiesActivity_ViewBinding(RejectAcitivtiesActivity target) {
    // Uses the window's decor view as the root, so every view in the activity's window can be
    // found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RejectAcitivtiesActivity_ViewBinding(RejectAcitivtiesActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when the id is absent or the view is not of the given class,
    // and its message names the quoted field.
    target.dueDateContainer = Utils.findRequiredViewAsType(source, R.id.due_date_container, "field 'dueDateContainer'", FrameLayout.class);
    target.rejectReasonTextInputLayout = Utils.findRequiredViewAsType(source, R.id.title_text_input_layout, "field 'rejectReasonTextInputLayout'", TextInputLayout.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.topLinearLayout = Utils.findRequiredViewAsType(source, R.id.top_linear_layout, "field 'topLinearLayout'", LinearLayout.class);
    target.tvToolbarTitle = Utils.findRequiredViewAsType(source, R.id.tvToolbarTitle, "field 'tvToolbarTitle'", TextView.class);
    target.ibToolbarBack = Utils.findRequiredViewAsType(source, R.id.ibToolbarBack, "field 'ibToolbarBack'", ImageButton.class);
    target.ibToolbarRight = Utils.findRequiredViewAsType(source, R.id.ibToolbarRight, "field 'ibToolbarRight'", ImageButton.class);
    target.addActivityButtonGreyed = Utils.findRequiredViewAsType(source, R.id.add_activity_button_greyed, "field 'addActivityButtonGreyed'", Button.class);
    target.addActivityButtonGreened = Utils.findRequiredViewAsType(source, R.id.add_activity_button_greened, "field 'addActivityButtonGreened'", Button.class);
    target.indicatorDescription = Utils.findRequiredViewAsType(source, R.id.inputIndicatorDescription, "field 'indicatorDescription'", EditText.class);
    target.indicatorDueDateEditText = Utils.findRequiredViewAsType(source, R.id.indicatorDueDate, "field 'indicatorDueDateEditText'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RejectAcitivtiesActivity target = this.target;
    // Unbinding works once; a second call finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields marks the binding as used, which is what the check above
    // detects.
    this.target = null;

    target.dueDateContainer = null;
    target.rejectReasonTextInputLayout = null;
    target.toolbar = null;
    target.topLinearLayout = null;
    target.tvToolbarTitle = null;
    target.ibToolbarBack = null;
    target.ibToolbarRight = null;
    target.addActivityButtonGreyed = null;
    target.addActivityButtonGreened = null;
    target.indicatorDescription = null;
    target.indicatorDueDateEditText = null;
  }
}
