package com.belralor.lormetra.features.main.profile.groups.smartcontracts;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.belralor.lormetra.R;
import com.belralor.lormetra.core.helper.utils.IdenediEnums;
import com.belralor.lormetra.core.ion.responsebeans.groups.smartcontracts.ContractTemplate;
import com.belralor.lormetra.features.others.EditSingleFieldDialogFragment;
import com.google.firebase.FirebaseApp;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import standin.server.StandInServer;
import utils.HttpWait;
import utils.SignedIn;

/** Job 24: a group admin creates a smart contract template; it is stored, listed and opened. */
@RunWith(RobolectricTestRunner.class)
public class SmartContractTemplatesTest {
    private SignedIn admin;

    @Before public void signIn() throws Exception {
        FirebaseApp.initializeApp(RuntimeEnvironment.getApplication());
        admin = SignedIn.newUser("Mona", "501234567");
    }

    @After public void stopServer() {
        StandInServer.stop();
    }

    private static SmartContractTemplatesActivity templates() throws InterruptedException {
        SmartContractTemplatesActivity screen = Robolectric.buildActivity(SmartContractTemplatesActivity.class).setup().get();
        HttpWait.until(() -> !((androidx.swiperefreshlayout.widget.SwipeRefreshLayout) screen.findViewById(R.id.swipeRefreshLayout)).isRefreshing());
        return screen;
    }

    /** Types the name into the add-template dialog and taps Create; gives the dialog. */
    private static DialogFragment create(SmartContractTemplatesActivity screen, String name) throws InterruptedException {
        screen.findViewById(R.id.btnAddTemplate).performClick();
        HttpWait.until(() -> screen.getSupportFragmentManager().getFragments().stream().anyMatch(f -> f instanceof EditSingleFieldDialogFragment));
        DialogFragment dialog = (DialogFragment) screen.getSupportFragmentManager().getFragments().stream().filter(f -> f instanceof EditSingleFieldDialogFragment).findFirst().get();
        View view = dialog.getView();
        ((EditText) view.findViewById(R.id.etField)).setText(name);
        view.findViewById(R.id.btnPositive).performClick();
        return dialog;
    }

    private static int listed(SmartContractTemplatesActivity screen) {
        return ((RecyclerView) screen.findViewById(R.id.rvList)).getAdapter().getItemCount();
    }

    @Test public void newTemplate_isStoredListedAndOpened() throws Exception {
        SmartContractTemplatesActivity screen = templates();
        assertEquals(0, listed(screen));

        create(screen, "Supply Agreement");
        HttpWait.until(() -> shadowOf(screen).peekNextStartedActivity() != null);

        Intent opened = shadowOf(screen).getNextStartedActivity();
        assertEquals(SmartContractTemplateActivity.class.getName(), opened.getComponent().getClassName());
        ContractTemplate template = opened.getParcelableExtra(IdenediEnums.KEY_EXTRA_CONTRACT_TEMPLATE);
        assertEquals("Supply Agreement", template.getName());
        assertEquals(template.getInstanceId(), StandInServer.start().store.find("group/" + admin.groupIdenedi + "/contracttemplate", "Name", "Supply Agreement").get("InstanceId").getAsString());
        assertEquals(1, listed(screen));
        // read back from the server on a new visit
        assertEquals(1, listed(templates()));
    }

    /** The ownership contract's name is refused: nothing is sent and the name dialog stays open. */
    @Test public void ownershipName_isRefused() throws Exception {
        SmartContractTemplatesActivity screen = templates();
        DialogFragment dialog = create(screen, "Ownership");
        shadowOf(android.os.Looper.getMainLooper()).idle();

        assertTrue(dialog.getDialog().isShowing());
        assertNull(StandInServer.start().store.find("group/" + admin.groupIdenedi + "/contracttemplate", "Name", "Ownership"));
        assertEquals(0, listed(screen));
    }
}
