package com.valrelia.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.android.material.textfield.TextInputLayout;
import com.valrelia.R;
import com.valrelia.EspOrganization;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.nio.file.Files;
import java.util.List;

import standin.server.StandInServer;
import standin.server.Store;
import utils.AsUser;
import utils.HttpWait;
import utils.Screens;
import utils.SignedIn;

/** Job 28: a request picked from the catalogue (narrowed by its filter) is sent once its required fields are filled (a receipt picked and an asset chosen from its list among them, in the form's second section), with its allowance worked out from the days and rate typed (the days corrected on the way to the rate), kept by the server and listed at once; it opens with its stage and its history. */
@RunWith(RobolectricTestRunner.class)
public class NewRequestTest {

    @After public void stopServer() {
        StandInServer.stop();
    }

    @Test public void aRequestFromTheCatalogueIsSentOnceItsRequiredFieldIsFilled() throws Exception {
        EspOrganization.tabs("esp", "espRecords", "profile");
        EspOrganization.catalogue();
        // the leave form also works out a travel allowance from the days and the daily rate
        JsonArray sections = StandInServer.start().store.find("esp/definitions", "id", 12).getAsJsonObject("form").getAsJsonArray("sections");
        sections.get(0).getAsJsonObject().getAsJsonArray("fields").addAll(JsonParser.parseString("[{\"id\":53,\"type\":3,\"label\":\"Days\"},{\"id\":54,\"type\":3,\"label\":\"Rate\"},"
                        + "{\"id\":55,\"type\":3,\"label\":\"Allowance\",\"formula\":\"[53]*[54]\"}]").getAsJsonArray());
        // and asks, in a second section, for a receipt and for one of the organization's assets
        sections.add(JsonParser.parseString("{\"id\":7,\"defaultName\":\"Expenses\",\"fields\":[{\"id\":56,\"type\":7,\"label\":\"Receipt\",\"required\":true},"
                        + "{\"id\":57,\"type\":13,\"label\":\"Asset\",\"required\":true,\"lookUpId\":9}]}"));
        StandInServer.start().store.add("esp/lookups", JsonParser.parseString("{\"id\":9,\"name\":\"Assets\",\"items\":[{\"id\":301,\"name\":\"Laptop\"},{\"id\":302,\"name\":\"Phone\"}]}").getAsJsonObject());
        SignedIn user = SignedIn.newUser("Rana", "501234567");

        Activity tabs = AsUser.start();
        HttpWait.until(() -> Screens.text(tabs, "Catalog") != null);
        AsUser.pressText(tabs, "Catalog");
        HttpWait.until(() -> Screens.text(tabs, "Days off work") != null);
        // the catalogue narrowed through its filter to one category shows that category's tag over its requests
        // its filter mark is the picture that its background carries
        AsUser.shown(tabs, "ivfilter").performClick();
        Activity filter = AsUser.next(tabs);
        HttpWait.until(() -> filter.findViewById(R.id.rlacceptapprove).isShown());
        AsUser.pressText(filter, "HR");
        AsUser.press(filter, "btapplyfilter");
        assertTrue(filter.isFinishing());
        // the catalogue takes the filter as it comes back into view: here as its tab is entered again
        AsUser.pressText(tabs, "Mine");
        AsUser.pressText(tabs, "Catalog");
        assertNotNull(Screens.text(AsUser.shown(tabs, "filter_horizontal_list"), "HR"));
        AsUser.pressText(tabs, "Leave");

        Activity form = AsUser.next(tabs);
        HttpWait.until(() -> form.findViewById(R.id.submit_btn).isShown());
        // the form's fields and rules are set up just after its answer
        AsUser.idle(500);
        View submit = AsUser.shown(form, "submit_btn");
        assertFalse("the required reason keeps the request from being sent", submit.isEnabled());
        // the reason tapped and left empty, on the way to the days, still keeps it from being sent
        AsUser.shownIn(field(form, "Reason *"), "tilFieldValue").requestFocus();
        AsUser.idle(1000);
        AsUser.shownIn(field(form, "Days"), "tilFieldValue").requestFocus();
        AsUser.idle(1000);
        assertFalse("the reason left empty keeps the request from being sent", submit.isEnabled());
        assertTrue(StandInServer.start().store.table("esp/applications").isEmpty());
        AsUser.type(field(form, "Reason *"), "tilFieldValue", "Family visit");
        AsUser.pressText(form, "Sick");
        AsUser.type(field(form, "Days"), "tilFieldValue", "6");
        AsUser.type(field(form, "Rate"), "tilFieldValue", "100");
        // the calculation the days set off leaves the rate being typed in alone
        TextView rate = (TextView) AsUser.shownIn(field(form, "Rate"), "tilFieldValue");
        AsUser.idle(1000);
        assertTrue("the rate keeps its focus", rate.hasFocus());
        // Done on the keyboard: the allowance shows the days times the rate, and the form keeps what was typed
        rate.onEditorAction(EditorInfo.IME_ACTION_DONE);
        HttpWait.until(() -> "600".equals(text(form, "Allowance")));
        AsUser.idle(1000);
        assertEquals("6 100 600", text(form, "Days") + " " + text(form, "Rate") + " " + text(form, "Allowance"));
        // the days corrected and the rate tapped next: the allowance the days give shows, and the keys then pressed go into the rate
        AsUser.type(field(form, "Days"), "tilFieldValue", "8");
        AsUser.shownIn(field(form, "Rate"), "tilFieldValue").requestFocus();
        HttpWait.until(() -> "800".equals(text(form, "Allowance")));
        AsUser.idle(1000);
        TextView typedIn = (TextView) focused(form.getWindow().getDecorView());
        assertNotNull("a field holds the cursor", typedIn);
        typedIn.setText("140");
        typedIn.onEditorAction(EditorInfo.IME_ACTION_DONE);
        HttpWait.until(() -> !"800".equals(text(form, "Allowance")));
        AsUser.idle(1000);
        assertEquals("8 140 1120", text(form, "Days") + " " + text(form, "Rate") + " " + text(form, "Allowance"));
        // the receipt is picked through its field's file picker and the asset from its field's list, each holding the request back till then
        assertFalse("the receipt and the asset keep the request from being sent", submit.isEnabled());
        AsUser.pressText(form, "Choose a file");
        Intent picker = shadowOf(form).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, picker.getAction());
        File receipt = new File(form.getCacheDir(), "receipt.pdf");
        Files.write(receipt.toPath(), "%PDF-1.4 taxi".getBytes());
        shadowOf(form).receiveResult(picker, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(receipt)));
        HttpWait.until(() -> Screens.text(form, "receipt.pdf") != null);
        assertFalse("the asset keeps the request from being sent", submit.isEnabled());
        AsUser.pressIn(field(form, "Asset *"), "tilFieldValue");
        Activity assets = AsUser.next(form);
        HttpWait.until(() -> Screens.text(assets, "Phone") != null);
        AsUser.pressText(assets, "Phone");
        HttpWait.until(() -> "Phone".equals(text(form, "Asset *")));
        assertTrue(submit.isEnabled());
        AsUser.press(form, "submit_btn");
        HttpWait.until(form::isFinishing);

        List<JsonObject> sent = StandInServer.start().store.table("esp/applications");
        assertEquals(1, sent.size());
        assertEquals("12", Store.str(sent.get(0), "definitionId"));
        assertEquals(user.userIdenedi, Store.str(sent.get(0), "createdBy"));
        assertTrue(Store.mentions(sent.get(0).get("sectionValues"), "Family visit"));
        assertEquals("8 140 1120", sent(sent.get(0), "53") + " " + sent(sent.get(0), "54") + " " + sent(sent.get(0), "55"));
        assertEquals("receipt.pdf", Store.str(StandInServer.start().store.find("files", "Id", sent(sent.get(0), "56")), "FileName"));
        assertEquals("302", sent(sent.get(0), "57"));

        // back on the tabs, the user's own requests list the new one
        AsUser.pressText(tabs, "Mine");
        HttpWait.until(() -> Screens.text(tabs, "Family visit") != null && Screens.text(tabs, "Family visit").isShown());
        assertNotNull(Screens.text(tabs, "REQ-" + Store.str(sent.get(0), "applicationId")));

        // it opens with the stage it waits in and the history the server kept of it
        AsUser.pressText(tabs, "Leave");
        Activity detail = AsUser.next(tabs);
        HttpWait.until(() -> detail.findViewById(R.id.layoutHistory).isShown());
        View stages = AsUser.shown(detail, "rvStages");
        assertNotNull(Screens.text(stages, "Manager approval"));
        assertEquals("OPEN", ((TextView) AsUser.shownIn(stages, "txtstatus")).getText().toString());
        AsUser.pressText(stages, "Manager approval");
        Activity stage = AsUser.next(detail);
        HttpWait.until(() -> Screens.text(stage, "Days available") != null);
        AsUser.press(stage, "ibToolbarBack");
        AsUser.pressText(detail, "History (1)");
        Activity history = AsUser.next(detail);
        AsUser.shown(history, "recyclerView");
        assertNotNull(Screens.text(history, "submitted"));
        assertNotNull(Screens.text(history, "Rana Tester"));
        assertEquals(1, StandInServer.start().store.where("esp/history", "applicationId", Store.str(sent.get(0), "applicationId")).size());
    }

    /** The form's text field of this label (its hint). */
    private static View field(Activity form, String label) {
        View found = field(form.getWindow().getDecorView(), label);
        assertNotNull(label + " is on the form", found);
        return found;
    }

    private static View field(View root, String label) {
        if (root instanceof TextInputLayout && label.equals(String.valueOf(((TextInputLayout) root).getHint()))) return root;
        for (int i = 0; root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) {
            View found = field(((ViewGroup) root).getChildAt(i), label);
            if (found != null) return found;
        }
        return null;
    }

    /** The view that holds the cursor, where the keys pressed go. */
    private static View focused(View root) {
        if (root.isFocused()) return root;
        for (int i = 0; root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) {
            View found = focused(((ViewGroup) root).getChildAt(i));
            if (found != null) return found;
        }
        return null;
    }

    private static String text(Activity form, String label) {
        return String.valueOf(((TextView) field(form, label).findViewById(R.id.tilFieldValue)).getText());
    }

    /** The value the request was sent with in this field. */
    private static String sent(JsonObject request, String field) {
        for (JsonElement section : request.getAsJsonArray("sectionValues"))
            for (JsonElement instance : section.getAsJsonObject().getAsJsonArray("instances"))
                for (JsonElement value : instance.getAsJsonObject().getAsJsonArray("values"))
                    if (field.equals(Store.str(value.getAsJsonObject(), "sectionCustomFieldId"))) return Store.str(value.getAsJsonObject(), "value");
        return null;
    }
}
