/*
 * Builds a dialog's view in code from a ProjectAlertDAO. It shows an optional image looked up by
 * resource name, an optional title, the message, and then an end-aligned row of cancel and ok
 * buttons according to the alert's flags. The alert is set only by newInstance. Each button runs
 * the alert's own listener and closes the dialog itself only when that listener is missing.
 */
package com.lormetra.exceedersprojectslib.projectutility.customcontrols;

import android.app.DialogFragment;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lormetra.exceedersprojectslib.projectutility.projectdata.ProjectAlertDAO;

/**
 * A message box: title, message, an optional image (a drawable named by the alert), and ok and cancel buttons
 * that run the alert's click listeners. The alert is held by the instance (its listeners are not kept in a bundle).
 */
public class AlertFragmentDialog extends DialogFragment {

    /**
     * This is not saved in the arguments, so a fragment re-created by the system comes back with
     * it null and shows only the padded empty layout.
     */
    protected ProjectAlertDAO alert;

    public static AlertFragmentDialog newInstance(ProjectAlertDAO alert) {
        AlertFragmentDialog fragment = new AlertFragmentDialog();
        fragment.alert = alert;
        return fragment;
    }

    protected int dp(int value) {
        // Converts density-independent pixels to pixels for this screen; at density 2.0, dp(20)
        // gives 40.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        LinearLayout root = new LinearLayout(getActivity());
        root.setOrientation(LinearLayout.VERTICAL);
        root.setPadding(dp(20), dp(20), dp(20), dp(12));
        if (alert == null) {
            return root;
        }
        if (alert.isImage() && alert.getiMageName() != null) {
            // getIdentifier returns 0 when no drawable has that name, so an unknown name simply
            // drops the image.
            int res = getResources().getIdentifier(alert.getiMageName(), "drawable", getActivity().getPackageName());
            if (res != 0) {
                ImageView image = new ImageView(getActivity());
                image.setImageResource(res);
                root.addView(image, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, dp(80)));
            }
        }
        if (alert.getTitle() != null && alert.getTitle().length() > 0) {
            TextView title = new TextView(getActivity());
            title.setText(alert.getTitle());
            title.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
            root.addView(title);
        }
        TextView message = new TextView(getActivity());
        message.setText(alert.getMessage());
        message.setPadding(0, dp(8), 0, dp(8));
        root.addView(message);

        LinearLayout buttons = new LinearLayout(getActivity());
        buttons.setGravity(Gravity.END);
        // Cancel is added first, so it sits to the left of ok in the end-aligned row.
        if (alert.isCancelVisible()) {
            buttons.addView(button(alert.getCancel_text(), alert.getCancelClicked()));
        }
        if (alert.isOkVisible()) {
            buttons.addView(button(alert.getOk_text(), alert.getOkClicked()));
        }
        root.addView(buttons);
        return root;
    }

    private Button button(String text, View.OnClickListener listener) {
        Button button = new Button(getActivity());
        button.setText(text);
        button.setOnClickListener(v -> {
            // A given listener replaces dismissal, so that listener must close the dialog itself
            // if the dialog should go away.
            if (listener != null) {
                listener.onClick(v);
            } else {
                dismiss();
            }
        });
        return button;
    }
}
