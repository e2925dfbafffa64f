/*
 * Shows a single dialog as soon as the activity is created, choosing its title and message from
 * the launching intent's extras, and calls logout when the user confirms. Guest sessions skip the
 * dialog and call logout at once.
 */
package com.belralor.lormetra.features.others;

import android.os.Bundle;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.belralor.lormetra.R;
import com.belralor.lormetra.core.ion.IdenediApiException;
import com.belralor.lormetra.core.ion.model.UserConfig;
import com.belralor.lormetra.core.platform.BaseActivity;

public class AlertDialogActivity extends BaseActivity {

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        showSessionOutDialog();
    }

    @Override
    public int layoutId() {
        return -1;
    }

    private void showSessionOutDialog() {

        if (UserConfig.getInstance().isGuestLogIn()) {
            logout();
        } else {
            String itemTitle = "Session Expired";
            String itemDetails = "Your session has been expired, Please login again.";

            // An intent flagged USER_NOT_FOUND swaps the default text for an error title and the
            // caller's errorMessage extra, which is null if that extra was never put.
            if (getIntent().getBooleanExtra(IdenediApiException.USER_NOT_FOUND, false)) {
                itemTitle = ca.getResourceString(R.string.error);
                itemDetails = getIntent().getStringExtra("errorMessage");
            }

            // Checked after the USER_NOT_FOUND case, so when both flags are true the login title
            // and message win.
            if (getIntent().getBooleanExtra("isLoginApp", false)) {
                itemTitle = ca.getResourceString(R.string.login);
                itemDetails = ca.getResourceString(R.string.error_message_proceed_to_login);
            }

            // Not cancelable, so back presses and outside touches do nothing; the OK button is the
            // only way out, and it always leads to logout.
            MaterialDialog dialog = new MaterialDialog.Builder(this)
                    .cancelable(false)
                    .title(itemTitle)
                    .content(itemDetails)
                    .positiveText(ca.getResourceString(R.string.dialog_btn_positive_ok))
                    .onPositive(new MaterialDialog.SingleButtonCallback() {
                        @Override
                        public void onClick(MaterialDialog dialog, DialogAction which) {
                            logout();
                        }
                    })
                    .build();

            if (dialog != null && !dialog.isShowing()) {
                dialog.show();
            }
        }
    }
}
