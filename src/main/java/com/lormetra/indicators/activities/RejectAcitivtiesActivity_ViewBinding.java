/*
 * Looks up each view field of RejectAcitivtiesActivity by its resource id and assigns it, then
 * clears those fields again on unbind. Each lookup goes through Utils.findRequiredViewAsType,
 * which is given the field name for its error text. The binding keeps the activity as its target,
 * and unbind clears that reference first, so unbind can succeed only once.
 */
package com.lormetra.indicators.activities;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lormetra.indicators.R;
import com.google.android.material.textfield.TextInputLayout;

public class RejectAcitivtiesActivity_ViewBinding implements Unbinder {
  private RejectAcitivtiesActivity target;

  public RejectAcitivtiesActivity_ViewBinding(RejectAcitivtiesActivity target) {
    // With no root view given, the window's decor view is used, so any view in the activity's
    // window can be found.
    this(target, target.getWindow().getDecorView());
  }

  public RejectAcitivtiesActivity_ViewBinding(RejectAcitivtiesActivity target, View source) {
    this.target = target;

    // Each id must be present in the layout currently set on the activity and must match the
    // stated widget class.
    target.dueDateContainer = Utils.findRequiredViewAsType(source, R.id.due_date_container, "field 'dueDateContainer'", FrameLayout.class);
    target.rejectReasonTextInputLayout = Utils.findRequiredViewAsType(source, R.id.title_text_input_layout, "field 'rejectReasonTextInputLayout'", TextInputLayout.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", RelativeLayout.class);
    target.topLinearLayout = Utils.findRequiredViewAsType(source, R.id.top_linear_layout, "field 'topLinearLayout'", LinearLayout.class);
    target.tvToolbarTitle = Utils.findRequiredViewAsType(source, R.id.tvToolbarTitle, "field 'tvToolbarTitle'", TextView.class);
    target.ibToolbarBack = Utils.findRequiredViewAsType(source, R.id.ibToolbarBack, "field 'ibToolbarBack'", ImageView.class);
    target.ibToolbarRight = Utils.findRequiredViewAsType(source, R.id.ibToolbarRight, "field 'ibToolbarRight'", ImageView.class);
    target.addActivityButtonGreyed = Utils.findRequiredViewAsType(source, R.id.add_activity_button_greyed, "field 'addActivityButtonGreyed'", Button.class);
    target.addActivityButtonGreened = Utils.findRequiredViewAsType(source, R.id.add_activity_button_greened, "field 'addActivityButtonGreened'", Button.class);
    target.indicatorDescription = Utils.findRequiredViewAsType(source, R.id.title_add_activity_edit_text, "field 'indicatorDescription'", EditText.class);
    target.indicatorDueDateEditText = Utils.findRequiredViewAsType(source, R.id.date_edit_text, "field 'indicatorDueDateEditText'", EditText.class);
  }

  @Override
  public void unbind() {
    RejectAcitivtiesActivity target = this.target;
    // A second unbind finds the target already null and throws instead of clearing the fields
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the activity's references to its views once they are no longer
    // needed.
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
