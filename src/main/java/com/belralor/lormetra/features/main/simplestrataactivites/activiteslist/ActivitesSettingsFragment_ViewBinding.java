/*
 * Wires the four text views of ActivitesSettingsFragment to views found under its root view, and
 * clears those fields again on unbind. Construction must happen once the fragment's view exists.
 * Unbind works only once: a second call finds the target already null and throws
 * IllegalStateException.
 */
package com.belralor.lormetra.features.main.simplestrataactivites.activiteslist;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belralor.lormetra.R;

public class ActivitesSettingsFragment_ViewBinding implements Unbinder {
    private ActivitesSettingsFragment target;

    public ActivitesSettingsFragment_ViewBinding(ActivitesSettingsFragment target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is missing or the view is not a TextView, and
        // the message names the quoted field. So a layout lacking any of these four ids fails here
        // instead of leaving a field null.
        target.reportingCutOffDateTextView = Utils.findRequiredViewAsType(source, R.id.reporting_cut_off_date_text_view, "field 'reportingCutOffDateTextView'", TextView.class);
        target.reminderValueTextView = Utils.findRequiredViewAsType(source, R.id.reminder_value_text_view, "field 'reminderValueTextView'", TextView.class);
        target.recurrenceValueTextView = Utils.findRequiredViewAsType(source, R.id.recurrence_value_text_view, "field 'recurrenceValueTextView'", TextView.class);
        target.distributionValueTextView = Utils.findRequiredViewAsType(source, R.id.distribution_value_text_view, "field 'distributionValueTextView'", TextView.class);
    }

    @Override
    public void unbind() {
        ActivitesSettingsFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.reportingCutOffDateTextView = null;
        target.reminderValueTextView = null;
        target.recurrenceValueTextView = null;
        target.distributionValueTextView = null;
    }
}
