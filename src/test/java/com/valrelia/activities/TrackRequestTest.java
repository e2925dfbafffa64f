/*
 * Drives the app under Robolectric against a server whose store each test seeds first: a
 * definition, a sent request and, where needed, extra fields, a lookup, a file record or stage
 * data. Only then are the user screens opened. Each flow opens the tabs and presses through to a
 * request's detail, then on to its chat, feedback sheet, stage or linked submissions. It then
 * checks both what the screens show and what the server's store now holds. The last test uses no
 * server and calls the stage screen's value-building methods directly on a hand-built form.
 */
package com.valrelia.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.test.platform.app.InstrumentationRegistry;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.valrelia.EspOrganization;
import com.valrelia.R;
import com.valrelia.models.form.ESP_LIB_DynamicFormSectionDAO;
import com.valrelia.models.form.ESP_LIB_DynamicFormSectionFieldDAO;
import com.valrelia.models.form.ESP_LIB_DynamicFormSectionFieldsCardsDAO;
import com.valrelia.models.form.ESP_LIB_DynamicStagesCriteriaListDAO;
import com.valrelia.submissions.ESP_LIB_SubmissionCardDetails;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.nio.file.Files;
import java.util.List;

import standin.server.StandInServer;
import standin.server.Store;
import utils.AsUser;
import utils.HttpWait;
import utils.Screens;
import utils.SignedIn;
import utilities.data.applicants.dynamics.ESP_LIB_DynamicFormDAO;

/** Job 29: a sent request opens from the list with its number and values, a question asked in its chat is kept under it, feedback left on it shows on its detail, and its assessor's approval from its stage moves it on, shows on its detail, leaves the Actions list and is kept in its history. */
@RunWith(RobolectricTestRunner.class)
public class TrackRequestTest {

    /**
     * Runs after each test and stops the server that test started.
     */
    @After public void stopServer() {
        StandInServer.stop();
    }

    /**
     * Follows one request end to end: its seeded values on its card and detail, then one chat
     * question stored as one comment, then feedback created and updated in place, and finally a
     * chat that holds only its own message.
     */
    @Test public void aSentRequestOpensItsChatKeepsTheQuestionAndItsFeedbackShows() throws Exception {
        EspOrganization.tabs("esp", "espRecords", "profile");
        EspOrganization.catalogue();
        // the leave also names one of the organization's assets and carries a receipt, uploaded as the form uploads it
        Store store = StandInServer.start().store;
        // Adds two fields to the first section of definition 12: id 56, labelled Receipt, and id
        // 57, labelled Asset and bound by lookUpId 9 to the lookup added next. Each id equals its
        // sectionCustomFieldId so the request's values added below resolve to them.
        store.find("esp/definitions", "id", 12).getAsJsonObject("form").getAsJsonArray("sections").get(0).getAsJsonObject().getAsJsonArray("fields")
                .addAll(JsonParser.parseString("[{\"id\":56,\"sectionCustomFieldId\":56,\"type\":7,\"label\":\"Receipt\"},{\"id\":57,\"sectionCustomFieldId\":57,\"type\":13,\"label\":\"Asset\",\"lookUpId\":9}]").getAsJsonArray());
        // Lookup 9 maps item 302 to the name Phone, which is the name the screens must show for
        // the stored value 302.
        store.add("esp/lookups", JsonParser.parseString("{\"id\":9,\"name\":\"Assets\",\"items\":[{\"id\":301,\"name\":\"Laptop\"},{\"id\":302,\"name\":\"Phone\"}]}").getAsJsonObject());
        // The file's id is taken from the store's counter and reused twice: as the file record's
        // Id and as the Receipt value of the request.
        String file = String.valueOf(store.nextId());
        // The record gives that id the file name receipt.pdf, which the card and detail are
        // expected to show; its DownloadUrl points at the same server.
        store.add("files", Store.obj("Id", file, "FileName", "receipt.pdf", "ContentType", "application/pdf", "FileSize", 3, "DownloadUrl", StandInServer.url("FileService/Services/File.asmx/" + file + "/receipt.pdf")));
        // the admin lets the leave's senders rate it
        store.find("esp/definitions", "id", 12).addProperty("feedbackEnabled", true);
        SignedIn user = SignedIn.newUser("Rana", "501234567");
        // Stores a request of definition 12 for this user; the next line reads it back as the
        // store's first application.
        EspOrganization.sentBefore(user.userIdenedi, 12, "Family visit");
        JsonObject request = store.first("esp/applications");
        String number = Store.str(request, "applicationNumber");
        // sent as the form sends them: the file's id and the item's id
        request.getAsJsonArray("sectionValues").get(0).getAsJsonObject().getAsJsonArray("instances").get(0).getAsJsonObject().getAsJsonArray("values")
                .addAll(JsonParser.parseString("[{\"sectionCustomFieldId\":56,\"type\":7,\"value\":\"" + file + "\"},{\"sectionCustomFieldId\":57,\"type\":13,\"value\":\"302\"}]").getAsJsonArray());

        Activity tabs = AsUser.start();
        // The list counts as loaded once the request's number appears as text anywhere on the
        // tabs.
        HttpWait.until(() -> Screens.text(tabs, number) != null);
        // its card names the asset and the receipt
        assertNotNull(Screens.text(tabs, "Phone"));
        assertNotNull(Screens.text(tabs, "receipt.pdf"));
        AsUser.pressText(tabs, "Leave");
        Activity detail = AsUser.next(tabs);
        // The chat icon ivrighticon being shown marks the detail as loaded before its texts are
        // read.
        HttpWait.until(() -> detail.findViewById(R.id.ivrighticon).isShown());
        AsUser.shown(detail, "toolbarsubheading");
        assertNotNull(Screens.text(detail, number));
        assertNotNull(Screens.text(detail, "Family visit"));
        // its details read the asset by its name and the receipt by its file's name; the server keeps their ids
        View card = AsUser.shown(detail, "topcardviewdetail");
        assertNotNull(Screens.text(card, "Phone"));
        assertNotNull(Screens.text(card, "receipt.pdf"));
        View form = AsUser.shown(detail, "recyclerViewFormdata");
        assertNotNull(Screens.text(form, "Phone"));
        assertNotNull(Screens.text(form, "receipt.pdf"));
        // Read after the screens rendered the names: the stored values still hold 302 and never
        // Phone, so the name is resolved for display only.
        assertTrue(Store.mentions(store.first("esp/applications").get("sectionValues"), "302") && !Store.mentions(store.first("esp/applications").get("sectionValues"), "Phone"));

        AsUser.press(detail, "ivrighticon");
        Activity chat = AsUser.next(detail);
        // The chat opens on its empty state because no comment exists yet for this request.
        HttpWait.until(() -> chat.findViewById(R.id.llemptyscreen).isShown());
        AsUser.type(chat, "etTypeMessage", "When is it ready?");
        AsUser.press(chat, "ibSendMessage");
        // The comments table is read only after it stops being empty, so the checks below see the
        // stored question.
        HttpWait.until(() -> !StandInServer.start().store.table("esp/comments").isEmpty());

        List<JsonObject> comments = StandInServer.start().store.table("esp/comments");
        // Exactly one comment is stored, linked by applicationId to the seeded request and holding
        // the typed text unchanged.
        assertEquals(1, comments.size());
        assertEquals(Store.str(request, "applicationId"), Store.str(comments.get(0), "applicationId"));
        assertEquals("When is it ready?", Store.str(comments.get(0), "comment"));
        // The message is looked up by its prefix, When, and its whole text is compared, so nothing
        // may be cut off or added.
        assertEquals("the question shows as a message", "When is it ready?", Screens.text(AsUser.shown(chat, "txtmessage"), "When").getText().toString());

        // back on the detail, the user leaves feedback with four stars: it shows under the request, which now offers to update it
        AsUser.press(chat, "ibToolbarBack");
        AsUser.pressText(detail, "Leave feedback");
        Activity sheet = AsUser.next(detail);
        ((RatingBar) AsUser.shown(sheet, "ratingBar")).setRating(4);
        AsUser.type(sheet, "txtreason", "Quick and clear");
        AsUser.press(sheet, "btnsubmit");
        HttpWait.until(() -> Screens.text(detail, "Quick and clear") != null);
        // The feedback list names its author by the signed-in user's display name. The feedback
        // area's button now reads Update feedback.
        assertNotNull(Screens.text(AsUser.shown(detail, "rvFeedbacks"), "Rana Tester"));
        assertNotNull(Screens.text(AsUser.shown(detail, "llfeedback"), "Update feedback"));
        List<JsonObject> feedback = store.table("esp/feedback");
        assertEquals(1, feedback.size());
        // createdBy must equal the signed-in user's id, which ties this row to the user whose
        // update follows.
        assertEquals(user.userIdenedi, Store.str(feedback.get(0), "createdBy"));
        assertEquals("4", Store.str(feedback.get(0), "rating"));
        // a second press updates the user's own feedback
        AsUser.pressText(detail, "Update feedback");
        Activity update = AsUser.next(detail);
        AsUser.type(update, "txtreason", "Quick, clear and kind");
        AsUser.press(update, "btnsubmit");
        HttpWait.until(() -> Screens.text(detail, "Quick, clear and kind") != null);
        // After the second submit the table still holds one row, whose text is now the new one;
        // the update replaced the user's feedback instead of adding a second row.
        assertEquals(1, store.table("esp/feedback").size());
        assertEquals("Quick, clear and kind", Store.str(store.first("esp/feedback"), "feedback"));
        // the chat, opened again, lists its own question and not the feedback
        AsUser.press(detail, "ivrighticon");
        Activity reopened = AsUser.next(detail);
        HttpWait.until(() -> Screens.text(reopened, "When is it ready?") != null);
        // The question is there in the reopened chat and the feedback text is not, so feedback is
        // not listed among the chat's comments.
        assertNull(Screens.text(reopened, "Quick, clear and kind"));
    }

    /**
     * A document picked through the attach screen and sent with no typed words must still create
     * one comment whose attachments name the file.
     */
    @Test public void aFileSentInTheChatWithoutWordsIsKeptUnderTheRequest() throws Exception {
        EspOrganization.tabs("esp", "espRecords", "profile");
        EspOrganization.catalogue();
        SignedIn user = SignedIn.newUser("Rana", "501234567");
        EspOrganization.sentBefore(user.userIdenedi, 12, "Family visit");
        String number = Store.str(StandInServer.start().store.first("esp/applications"), "applicationNumber");

        Activity tabs = AsUser.start();
        HttpWait.until(() -> Screens.text(tabs, number) != null);
        AsUser.pressText(tabs, "Leave");
        Activity detail = AsUser.next(tabs);
        HttpWait.until(() -> detail.findViewById(R.id.ivrighticon).isShown());
        AsUser.press(detail, "ivrighticon");
        Activity chat = AsUser.next(detail);
        HttpWait.until(() -> chat.findViewById(R.id.llemptyscreen).isShown());
        // a receipt picked as a document and sent with no words typed
        AsUser.press(chat, "ibAttachment");
        Activity attach = AsUser.next(chat);
        // This press opens a chooser dialog. The short idles let the dialog show, and then let the
        // document button's press start the picker.
        AsUser.press(attach, "llattachmentlayout");
        AsUser.idle(500);
        // The document button belongs to the latest dialog's window, so it is searched in that
        // window's decor view, not in the activity.
        AsUser.pressIn(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "btdoument");
        AsUser.idle(500);
        // The picker's intent is taken from Robolectric's record of started activities, so the
        // result can be delivered against that same intent.
        Intent picker = shadowOf(attach).getNextStartedActivity();
        // A real file is written to the cache, so the returned Uri points at content the attach
        // screen can read and name.
        File receipt = new File(attach.getCacheDir(), "receipt.pdf");
        Files.write(receipt.toPath(), "%PDF-1.4 taxi".getBytes());
        // Hands the file's Uri back as the picker's OK result.
        shadowOf(attach).receiveResult(picker, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(receipt)));
        // Submit is pressed only after the attach screen lists the file by name, that is, once it
        // has processed the result.
        HttpWait.until(() -> Screens.text(attach, "receipt.pdf") != null);
        AsUser.press(attach, "btsubmit");

        HttpWait.until(() -> !StandInServer.start().store.table("esp/comments").isEmpty());
        List<JsonObject> comments = StandInServer.start().store.table("esp/comments");
        assertEquals(1, comments.size());
        // Only the stored attachments are checked, since no words were typed.
        assertTrue(Store.mentions(comments.get(0).get("attachments"), "receipt.pdf"));
    }

    /**
     * A criterion's stored comments show on the stage screen whether they carry no files or a file
     * whose name has no extension.
     */
    @Test public void aStagesCommentsShowWithTheirFiles() throws Exception {
        EspOrganization.tabs("esp", "espRecords", "profile");
        EspOrganization.catalogue();
        SignedIn manager = SignedIn.newUser("Rana", "501234567");
        // Stores a request of definition 12 sent by 50002, with the signed-in user's id passed as
        // the last argument.
        EspOrganization.sentBefore("50002", 12, "Conference", manager.userIdenedi);
        // its criterion already holds a comment with no files and one with a file whose name has no extension
        StandInServer.start().store.first("esp/applications").getAsJsonArray("stages").get(0).getAsJsonObject().getAsJsonArray("criteriaList").get(0).getAsJsonObject().getAsJsonArray("comments")
                .addAll(JsonParser.parseString("[{\"comment\":\"Dates checked\",\"attachments\":[]},{\"comment\":\"Form attached\",\"attachments\":[{\"name\":\"signedform\"}]}]").getAsJsonArray());

        Activity tabs = AsUser.start();
        HttpWait.until(() -> Screens.text(tabs, "Conference") != null);
        AsUser.pressText(tabs, "Leave");
        Activity detail = AsUser.next(tabs);
        HttpWait.until(() -> detail.findViewById(R.id.rvStages).isShown());
        AsUser.pressText(AsUser.shown(detail, "rvStages"), "Manager approval");
        Activity stage = AsUser.next(detail);
        // Waits on the second comment's text; once it appears, the first comment and the
        // extension-less file name must show as well.
        HttpWait.until(() -> Screens.text(stage, "Form attached") != null);
        assertNotNull(Screens.text(stage, "Dates checked"));
        assertNotNull(Screens.text(stage, "signedform"));
    }

    /**
     * The submissions screen of a link stage still shows the stage's name and OPEN after it is
     * recreated from its saved state.
     */
    @Test public void aLinkStagesSubmissionsStayWhenThePhoneTurns() throws Exception {
        EspOrganization.tabs("esp", "espRecords", "profile");
        EspOrganization.catalogue();
        SignedIn manager = SignedIn.newUser("Rana", "501234567");
        EspOrganization.sentBefore("50002", 12, "Conference", manager.userIdenedi);
        // its stage gathers the requests sent under a linked request type
        JsonObject stage = StandInServer.start().store.first("esp/applications").getAsJsonArray("stages").get(0).getAsJsonObject();
        // Marks the first stage as a link stage whose linkDefinitionDAO names definition 14, with
        // all three counts at zero; the stage row's link card is pressed below.
        stage.addProperty("linkStage", true);
        stage.add("linkDefinitionDAO", JsonParser.parseString("{\"id\":14,\"name\":\"Expense claim\",\"pendingLinkApplications\":0,\"acceptedLinkApplications\":0,\"rejectedLinkApplications\":0}"));

        Activity tabs = AsUser.start();
        HttpWait.until(() -> Screens.text(tabs, "Conference") != null);
        AsUser.pressText(tabs, "Leave");
        Activity detail = AsUser.next(tabs);
        HttpWait.until(() -> detail.findViewById(R.id.rvStages).isShown());
        // The link card lllinkcarddetail is searched within the stages list and pressed there.
        AsUser.pressIn(AsUser.shown(detail, "rvStages"), "lllinkcarddetail");
        Activity submissions = AsUser.next(detail);
        AsUser.idle(300);
        // the user turns the phone: the screen is made again from its saved state
        ActivityController<ESP_LIB_SubmissionCardDetails> turned = Robolectric.buildActivity(ESP_LIB_SubmissionCardDetails.class, submissions.getIntent()).setup();
        // The first instance is finished so that only the rebuilt one is checked. recreate then
        // destroys the rebuilt one and makes a new one from its saved state.
        submissions.finish();
        turned.recreate();
        AsUser.idle(300);
        // After recreation the screen still names the stage and shows its OPEN status.
        assertNotNull(Screens.text(turned.get(), "Manager approval"));
        assertNotNull(Screens.text(turned.get(), "OPEN"));
    }

    /** The shown text field of a screen (the feedback form names none). */
    private static EditText field(View view) {
        if (view instanceof EditText && view.isShown()) return (EditText) view;
        if (view instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
            EditText found = field(((ViewGroup) view).getChildAt(i));
            if (found != null) return found;
        }
        return null;
    }

    /**
     * An approval with a comment sets the request's statusId to 3 and its first stage to Accepted,
     * and writes three history rows. It also takes the request off Actions and leaves no approve
     * button on the decided stage.
     */
    @Test public void theAssessorsApprovalMovesTheRequestOnAndItsHistoryKeepsIt() throws Exception {
        EspOrganization.tabs("esp", "espRecords", "profile");
        EspOrganization.catalogue();
        SignedIn manager = SignedIn.newUser("Rana", "501234567");
        // a colleague's leave waits in its stage for the manager's approval
        EspOrganization.sentBefore("50002", 12, "Conference", manager.userIdenedi);
        JsonObject request = StandInServer.start().store.first("esp/applications");

        Activity tabs = AsUser.start();
        HttpWait.until(() -> Screens.text(tabs, "Conference") != null);
        AsUser.pressText(tabs, "Leave");
        Activity detail = AsUser.next(tabs);
        HttpWait.until(() -> detail.findViewById(R.id.rvStages).isShown());
        AsUser.pressText(AsUser.shown(detail, "rvStages"), "Manager approval");
        Activity stage = AsUser.next(detail);
        // btapprove may not be in the layout yet, so the null check must come before isShown.
        HttpWait.until(() -> stage.findViewById(R.id.btapprove) != null && stage.findViewById(R.id.btapprove).isShown());
        AsUser.press(stage, "btapprove");
        Activity feedback = AsUser.next(stage);
        // The comment is typed into the first shown EditText of the feedback window, found by
        // walking its decor view.
        EditText comment = field(feedback.getWindow().getDecorView());
        comment.requestFocus();
        comment.setText("Enjoy the conference");
        AsUser.pressText(feedback, "Submit");
        // The feedback screen finishing after Submit is the signal to go on.
        HttpWait.until(feedback::isFinishing);

        // the stage's screen comes to the front again as Android brings it back, and closes itself on the decision
        InstrumentationRegistry.getInstrumentation().callActivityOnResume(stage);
        HttpWait.until(stage::isFinishing);
        // the request's detail reads the decision: its stage is decided and its history holds it
        HttpWait.until(() -> Screens.text(detail, "History (3)") != null);
        AsUser.shown(detail, "layoutHistory");
        View stages = AsUser.shown(detail, "rvStages");
        // The first status label in the stages list must no longer read OPEN.
        assertNotEquals("OPEN", ((TextView) AsUser.shownIn(stages, "txtstatus")).getText().toString());
        // opened again, the decided stage offers no second decision
        AsUser.pressText(stages, "Manager approval");
        Activity again = AsUser.next(detail);
        // Days available marks the reopened stage as loaded. The extra idle lets its buttons
        // settle before the check that btapprove is absent or hidden.
        HttpWait.until(() -> Screens.text(again, "Days available") != null);
        AsUser.idle(500);
        assertTrue(again.findViewById(R.id.btapprove) == null || !again.findViewById(R.id.btapprove).isShown());
        AsUser.press(again, "ibToolbarBack");
        // back on the tabs, Actions no longer lists it
        AsUser.press(detail, "ibToolbarBack");
        // Once decided, the request leaves the Actions list, so Conference disappears from the
        // tabs.
        HttpWait.until(() -> Screens.text(tabs, "Conference") == null);

        JsonObject decided = StandInServer.start().store.first("esp/applications");
        // The store confirms what the screens showed: statusId is 3, the first stage's status is
        // Accepted, and the typed comment is stored somewhere within the stages.
        assertEquals("3", Store.str(decided, "statusId"));
        assertEquals("Accepted", Store.str(decided.getAsJsonArray("stages").get(0).getAsJsonObject(), "status"));
        assertTrue(Store.mentions(decided.getAsJsonArray("stages"), "Enjoy the conference"));

        // the server keeps each step in the request's history
        List<JsonObject> history = StandInServer.start().store.where("esp/history", "applicationId", Store.str(request, "applicationId"));
        assertEquals(3, history.size());
        // The first row is attributed to the signed-in user's display name.
        assertEquals("Rana Tester", Store.str(history.get(0), "by"));
    }

    /**
     * Calling getFormValues and then getSectionValues on a criterion whose form holds one field of
     * type 11 valued 250 must leave that field's value at 250.
     */
    @Test public void aPlainCurrencyAmountStaysInItsFieldWhenTheStagesValuesAreBuilt() {
        ESP_LIB_DynamicFormSectionFieldDAO amount = new ESP_LIB_DynamicFormSectionFieldDAO();
        amount.setType(11);
        amount.setValue("250");
        ESP_LIB_DynamicFormSectionFieldsCardsDAO card = new ESP_LIB_DynamicFormSectionFieldsCardsDAO();
        card.setFields(List.of(amount));
        ESP_LIB_DynamicFormSectionDAO section = new ESP_LIB_DynamicFormSectionDAO();
        section.setFieldsCardsList(List.of(card));
        ESP_LIB_DynamicFormDAO form = new ESP_LIB_DynamicFormDAO();
        form.setSections(List.of(section));
        ESP_LIB_DynamicStagesCriteriaListDAO criterion = new ESP_LIB_DynamicStagesCriteriaListDAO();
        criterion.setForm(form);
        // get() without setup returns the instance without running its lifecycle, so only the two
        // value-building calls act on the criterion.
        ESP_LIB_ActivityStageDetails stage = Robolectric.buildActivity(ESP_LIB_ActivityStageDetails.class).get();
        stage.getFormValues(criterion);
        stage.getSectionValues(criterion);
        // The field object itself is checked, so a rewrite of its value by either call would show
        // here.
        assertEquals("250", amount.getValue());
    }
}
