package com.belralor.lormetra.features.others;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** Job 57: the session-ended screen shows its message in a dialog that only its button leaves, or the server's own error. */
@RunWith(RobolectricTestRunner.class)
public class AlertDialogActivityTest {

    private static String shownMessage(Intent intent) {
        Robolectric.buildActivity(AlertDialogActivity.class, intent).setup();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        return ((TextView) dialog.findViewById(android.R.id.message)).getText().toString();
    }

    @Test public void anEndedSession_asksToSignInAgain_andAUnknownUserSeesTheServersError() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AlertDialogActivity.class);
        assertEquals("Your session has been expired, Please login again.", shownMessage(intent));

        intent.putExtra(com.belralor.lormetra.core.ion.IdenediApiException.USER_NOT_FOUND, true).putExtra("errorMessage", "No such user");
        assertEquals("No such user", shownMessage(intent));
    }
}
