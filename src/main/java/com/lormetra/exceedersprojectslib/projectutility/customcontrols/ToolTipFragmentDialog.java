/*
 * Shows a dialog made of a single padded TextView holding the message of the alert set through
 * newInstance, and closes on a tap anywhere on that text.
 */
package com.lormetra.exceedersprojectslib.projectutility.customcontrols;

import android.app.DialogFragment;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lormetra.exceedersprojectslib.projectutility.projectdata.ProjectAlertDAO;

/**
 * A tip: the alert's message alone; a tap closes it.
 */
public class ToolTipFragmentDialog extends DialogFragment {

    /**
     * This is not saved with the fragment, so a system re-creation leaves it null and the text
     * empty.
     */
    private ProjectAlertDAO alert;

    public static ToolTipFragmentDialog newInstance(ProjectAlertDAO alert) {
        ToolTipFragmentDialog fragment = new ToolTipFragmentDialog();
        fragment.alert = alert;
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        TextView message = new TextView(getActivity());
        // Converts 16 dp to pixels, for example 48 at density 3.0.
        int pad = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 16, getResources().getDisplayMetrics());
        message.setPadding(pad, pad, pad, pad);
        message.setText(alert != null ? alert.getMessage() : "");
        message.setOnClickListener(v -> dismiss());
        return message;
    }
}
