package com.belralor.lormetra.features.main.profile.groups.smartcontracts;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;

import com.belralor.lormetra.R;
import com.belralor.lormetra.core.ion.BaseNetworkResponseBean;
import com.belralor.lormetra.core.ion.NetworkManager;
import com.belralor.lormetra.core.ion.requests.groups.smartcontracts.PostContractStatusNetworkRequest;
import com.belralor.lormetra.features.main.profile.Pages;
import com.google.android.material.textfield.TextInputLayout;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.nio.file.Files;
import java.util.Calendar;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

import standin.server.StandInServer;
import standin.server.Store;
import utils.AsUser;
import utils.HttpWait;
import utils.Screens;
import utils.SignedIn;

/**
 * Job 24: a contract template made (a reserved name refused) and given a single-selection field, a contract issued from it
 * to a member with the field chosen and a document attached, which she reads and accepts from her profile; a status change
 * without the right is refused.
 */
@RunWith(RobolectricTestRunner.class)
public class SmartContractsTest {
    @After public void stopServer() {
        StandInServer.stop();
    }

    /** Names the template in the add-template dialog and presses Create. */
    private static void name(View dialog, String name) throws InterruptedException {
        AsUser.type(dialog, "etField", name);
        AsUser.pressIn(dialog, "btnPositive");
    }

    /** Picks a day for the issue form's date row at this position: the row opens the date picker, a day is chosen, OK. */
    private static void date(Activity issue, int row, Calendar day) throws InterruptedException {
        ViewGroup fields = issue.findViewById(R.id.rv_issue_contract_fields);
        View field = fields.getChildAt(row);
        View over = field.findViewById(R.id.btn_row_click);
        // the row's press area lies over its field, which carries the row's label
        assertTrue(over.isShown() && over.getWidth() > 0 && over.getHeight() > 0);
        assertNotNull(((TextInputLayout) field.findViewById(R.id.et_input_layout_label)).getHint());
        over.performClick();
        AsUser.idle(300);
        DatePickerDialog picker = (DatePickerDialog) Pages.opened("OK");
        picker.updateDate(day.get(Calendar.YEAR), day.get(Calendar.MONTH), day.get(Calendar.DAY_OF_MONTH));
        AsUser.pressText(picker.getWindow().getDecorView(), "OK");
    }

    @Test public void aTemplateIsMade_aContractIssuedFromIt_andAccepted() throws Exception {
        SignedIn me = SignedIn.newUser("Mona", "501234567");   // the group's first member administers it
        Store store = StandInServer.start().store;
        Activity main = AsUser.start();
        View profile = Pages.profile(main);
        AsUser.pressText(profile, "Group settings");
        Activity settings = AsUser.next(main);
        AsUser.pressText(settings, "Smart contract templates");
        Activity templates = AsUser.next(settings);

        // the ownership contract's name is refused
        AsUser.press(templates, "btnAddTemplate");
        View dialog = Pages.dialog("Contract template name");
        name(dialog, "Ownership");
        Pages.opened("ownership").dismiss();
        assertNull(store.find("group/" + me.groupIdenedi + "/contracttemplate", "Name", "Ownership"));
        name(dialog, "Employment");
        Activity made = AsUser.next(templates);
        assertNotNull(Screens.text(made, "Employment"));
        JsonObject stored = store.find("group/" + me.groupIdenedi + "/contracttemplate", "Name", "Employment");

        // back on the list, the template's options open its edit screen, which adds a single-selection field: day or night
        AsUser.press(made, "ibToolbarBack");
        AsUser.back(made, templates);
        AsUser.press(templates, "ibOptions");
        AsUser.pressText(Pages.dialog("Edit"), "Edit");
        Activity edit = AsUser.next(templates);
        AsUser.press(edit, "btnAddAdditionalField");
        Activity field = AsUser.next(edit);
        AsUser.choose(field, "actType", "Single Selection");
        AsUser.type(field, "etFieldName", "Shift");
        ViewGroup values = field.findViewById(R.id.rvAdditionalFields);
        AsUser.type(values.getChildAt(0), "et_field_value", "Day");
        AsUser.type(values.getChildAt(1), "et_field_value", "Night");
        AsUser.press(field, "btnAddUpdate");
        AsUser.back(field, edit);
        assertEquals("Shift", Store.str(stored.getAsJsonArray("CustomFields").get(0).getAsJsonObject(), "Label"));
        AsUser.press(edit, "ibToolbarBack");
        AsUser.back(edit, templates);
        AsUser.pressText(templates, "Employment");
        Activity template = AsUser.next(templates);

        // issued to a member: here the admin herself, from the admins' tab
        AsUser.pressText(template, "Issue contract");
        AsUser.pressText(Pages.dialog("Select member"), "Select member");
        Activity members = AsUser.next(template);
        AsUser.pressText(members, "Admins");
        AsUser.pressText(members, "Mona Tester");
        Activity issue = AsUser.next(members);
        Calendar start = Calendar.getInstance(), end = Calendar.getInstance();
        end.add(Calendar.YEAR, 1);
        date(issue, 0, start);
        date(issue, 1, end);
        // the shift is chosen on the form and a document attached to the contract
        AsUser.pressText(issue, "Night");
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.READ_MEDIA_VIDEO,
                Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_EXTERNAL_STORAGE);
        AsUser.press(issue, "cvUploadAnAttachment");
        AsUser.pressText(Pages.dialog("Upload a document"), "Upload a document");
        File handbook = new File(issue.getCacheDir(), "handbook.pdf");
        Files.write(handbook.toPath(), "%PDF-1.4 staff handbook".getBytes());
        shadowOf(issue).receiveResult(shadowOf(issue).getNextStartedActivityForResult().intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(handbook)));
        HttpWait.until(() -> Screens.text(issue, "handbook") != null);
        AsUser.press(issue, "btnIssue");
        Pages.pressButton(Pages.dialog("Issue contract"), "Issue");
        String contracts = "group/" + me.groupIdenedi + "/contracttemplate/" + Store.str(stored, "InstanceId") + "/contract";
        HttpWait.until(() -> !store.table(contracts).isEmpty());
        List<JsonObject> issued = store.table(contracts);
        assertEquals(1, issued.size());
        assertEquals(me.userIdenedi, Store.str(issued.get(0), "MemberIdenedi"));
        assertEquals("Pending", Store.str(issued.get(0), "CurrentStatus"));
        assertEquals("[\"Night\"]", issued.get(0).getAsJsonArray("CustomFields").get(0).getAsJsonObject().get("Value").toString());
        assertEquals("handbook.pdf", Store.str(issued.get(0).getAsJsonArray("AttachedFiles").get(0).getAsJsonObject(), "FileName"));

        // the member opens her contracts from her profile and accepts it
        for (Activity open : new Activity[]{issue, members, template, templates, settings}) open.finish();
        profile = Pages.profile(main);
        View row = profile.findViewById(R.id.rowSmartContracts);
        HttpWait.until(row::isShown);
        AsUser.pressText(profile, "Smart contracts");
        Activity mine = AsUser.next(main);
        HttpWait.until(() -> Screens.text(mine, "Employment") != null);
        AsUser.pressText(mine, "Employment");
        Activity details = AsUser.next(mine);
        // its details show the chosen shift and the attached document
        HttpWait.until(() -> Screens.text(details, "Night") != null);
        assertNotNull(Screens.text(details, "handbook"));
        AsUser.press(details, "btnAccept");
        HttpWait.until(() -> "Accepted".equals(Store.str(issued.get(0), "CurrentStatus")));
        assertEquals("Accepted", Store.str(issued.get(0), "CurrentStatus"));

        // no one changes the status without the right: the member rejecting it once accepted, another member deleting it
        String id = Store.str(issued.get(0), "InstanceId");
        assertNotNull(statusChange(me.groupIdenedi, id, "Rejected"));
        SignedIn.newUser("Rana", "501234568");
        assertNotNull(statusChange(me.groupIdenedi, id, "Deleted"));
        assertEquals("Accepted", Store.str(issued.get(0), "CurrentStatus"));
    }

    /** Sends the app's own status change of a contract as the user signed in, and gives the error it met (null if none). */
    private static Exception statusChange(String group, String contract, String status) throws InterruptedException {
        AtomicReference<Object[]> answer = new AtomicReference<>();
        NetworkManager.getInstance().execute(new PostContractStatusNetworkRequest(100, group, contract, status),
                (int what, Exception e, BaseNetworkResponseBean response) -> answer.set(new Object[]{e}));
        HttpWait.until(() -> answer.get() != null);
        return (Exception) answer.get()[0];
    }
}
