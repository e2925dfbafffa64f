/*
 * Drives the recruiter's candidate screens as a user would, through rows, options menus, dialogs,
 * toolbar actions and the add menu's buttons. Each test seeds vacancies and applicants straight
 * into StandInServer's store, signs a new user in with its own mobile number, works the screens,
 * then checks both what they show and the rows the app wrote to the store. The helpers carry the
 * shared steps: applicant seeds a seeker and an application, myCandidates opens the My Candidate
 * tab, option and offered read the latest popup menu, and action, pressFab and openMenu find
 * toolbar and add-menu buttons.
 */
package ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.app.TimePickerDialog;
import android.view.View;
import android.view.ViewGroup;

import com.google.gson.JsonObject;

import org.junit.AfterClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

import standin.server.StandInServer;
import standin.server.Store;
import ui.Fragments.Profiles.HigherBasicDetailsFragment;
import ui.Fragments.Vacancies.HigherReferredbyCandidatesFragment;
import utils.AsUser;
import utils.HttpWait;
import utils.Screens;
import utils.SignedIn;

/** Jobs 50 to 52 from the start: a recruiter's candidates, moved through the stages, interviewed and commented on. */
@RunWith(RobolectricTestRunner.class)
public class CandidatesJobsTest {
    @AfterClass public static void stopServer() {
        StandInServer.stop();
    }

    /** A job seeker who applied to the vacancy, as the apply form leaves them (a profile and an application). */
    static JsonObject applicant(String first, String last, JsonObject vacancy) {
        // The store is reached through StandInServer.start(), which every helper and test here
        // calls before reading or seeding it.
        Store store = StandInServer.start().store;
        // The seeker's e-mail is the lowercased first name at the example domain, and its
        // idenediKey is a fresh number from store.nextId().
        JsonObject seeker = store.insert("higher/jobseekers", "id", Store.obj("firstName", first, "lastName", last, "name", first + " " + last,
                "emailAddress", first.toLowerCase() + "@example.com", "idenediKey", String.valueOf(store.nextId()), "status", "Active"), true);
        // Copies id into potentialCandidateId so the seeker row answers to both names of the
        // candidate's id.
        seeker.add("potentialCandidateId", seeker.get("id"));
        // The application points at the vacancy by its id and is named and created by the
        // applicant themselves.
        JsonObject application = store.insert("higher/applications", "jobApplicationId", Store.obj("vacancyId", vacancy.get("id"), "name", first + " " + last,
                "email", first.toLowerCase() + "@example.com", "createdBy", first + " " + last, "createdOn", "2026-12-02T08:00:00"), true);
        // Giving the application the seeker's id lets tests find it with
        // find("higher/applications", "id", seekerId).
        application.add("id", seeker.get("id"));
        return seeker;
    }

    /** The recruiter's own candidates (the home's My Candidate tab) with this candidate's row on top. */
    static Activity myCandidates(String mobile, String candidate) throws Exception {
        // Signs in a new user under the given mobile, which every caller here keeps distinct, and
        // opens the recruitment tabs.
        Activity tabs = VacanciesJobsTest.recruitment(SignedIn.newUser("Maha", mobile), true);
        AsUser.pressText(tabs, "My Candidate");
        // Both checks are needed: the text view can exist before its row is visible, and a hidden
        // view is not one a user could press.
        HttpWait.until(() -> Screens.text(tabs, candidate) != null && Screens.text(tabs, candidate).isShown());
        return tabs;
    }

    /** Presses an option of the menu the screen shows (a candidate's options), scrolled to it, as a user taps it. */
    static void option(String words) throws InterruptedException {
        // The latest popup window is the options menu the last press opened; its content is either
        // the ListView itself or holds one under android.R.id.list.
        View menu = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        android.widget.ListView list = menu instanceof android.widget.ListView ? (android.widget.ListView) menu : menu.findViewById(android.R.id.list);
        // Selecting the matching item scrolls it into view so pressText can find it; with no list
        // the loop is skipped and the press is tried on the content as it is.
        for (int i = 0; list != null && i < list.getCount(); i++) {
            if (String.valueOf(list.getItemAtPosition(i)).equals(words)) list.setSelection(i);
        }
        // Gives the list time to lay out the scrolled rows before the press.
        AsUser.idle(300);
        AsUser.pressText(menu, words);
    }

    /** Picks a day and time in the date and time dialogs the field opens, as a user sets them and presses OK. */
    static void pickDateTime(Activity screen, String field, Calendar when) throws InterruptedException {
        // Pressing the field opens the date dialog first; after its OK the latest dialog is the
        // time dialog, so the two steps cannot swap.
        AsUser.press(screen, field);
        DatePickerDialog date = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // Calendar months count from zero, as updateDate expects, so the month passes through
        // unchanged.
        date.updateDate(when.get(Calendar.YEAR), when.get(Calendar.MONTH), when.get(Calendar.DAY_OF_MONTH));
        AsUser.pressText(date.getWindow().getDecorView(), "OK");
        TimePickerDialog time = (TimePickerDialog) ShadowDialog.getLatestDialog();
        time.updateTime(when.get(Calendar.HOUR_OF_DAY), when.get(Calendar.MINUTE));
        AsUser.pressText(time.getWindow().getDecorView(), "OK");
    }

    /**
     * A candidate a recruiter referred (their interest still to be confirmed, the handshake) is moved to a stage, which
     * the stage history shows; the recruiter confirms the handshake, which the candidate's options then offer to revoke,
     * and e-mails the candidate the organisation's message, which goes to the candidate's address.
     */
    @Test public void movingACandidate_toAStage_isInTheCandidatesStageHistory() throws Exception {
        JsonObject vacancy = VacanciesJobsTest.vacancy("Radiographer", "FullTime", "Office");
        JsonObject seeker = applicant("Sara", "Odeh", vacancy);
        Store store = StandInServer.start().store;
        // The test keeps this live row: its edits reach the app, and the asserts below read the
        // app's own writes back from it.
        JsonObject application = store.find("higher/applications", "id", seeker.get("id").getAsString());
        application.addProperty("handshakeStatus", "Required");
        // she asked 5600 in the vacancy's currency, as the apply form sends it
        Store.merge(vacancy, Store.obj("salaryCurrency", 3, "salaryCurrencySymbol", "AED"));
        Store.merge(application, Store.obj("expectedSalary", 5600, "expectedSalaryCurrencyId", 3));
        // the organisation's e-mail to candidates, as its admins wrote it
        store.insert("higher/templates", "id", Store.obj("type", "Email", "subject", "Your application", "body", "We would like to talk", "isVacancyLink", true), true);
        Activity tabs = myCandidates("501110050", "Sara Odeh");
        View mine = VacanciesJobsTest.page(tabs, HigherReferredbyCandidatesFragment.class);
        // The row's salary is the vacancy's currency symbol before the asked amount, read from the
        // row's text holding 5600.
        assertEquals("AED 5600", Screens.text(Screens.row(Screens.text(mine, "Sara Odeh")), "5600").getText().toString());
        // Each options press opens a fresh popup, which option then reads.
        AsUser.pressIn(Screens.row(Screens.text(mine, "Sara Odeh")), "iv_options");
        option("Move");
        // AsUser.next returns the screen the tabs screen started, here the stage picker.
        Activity move = AsUser.next(tabs);
        HttpWait.until(() -> Screens.text(move, "Interview") != null);
        AsUser.pressText(move, "Interview");
        // Next leads from the chosen stage to the Actions form with its reason field.
        AsUser.pressText(move, "Next");
        // the Actions screen is laid over the stage list and hides it
        View actions = AsUser.shown(move, "tie_reason");
        while (!(actions instanceof androidx.core.widget.NestedScrollView)) actions = (View) actions.getParent();
        // The walk climbs from the reason field to its scrolling container, whose background must
        // exist and be fully opaque (alpha 255) so the stage list beneath cannot show.
        assertTrue("the stages do not show through Actions", actions.getBackground() != null && actions.getBackground().getAlpha() == 255);
        AsUser.type(move, "tie_reason", "Strong portfolio");
        AsUser.pressText(move, "Save");
        // Saving closes the screen; waiting for that makes sure the move was sent before the store
        // is read.
        HttpWait.until(move::isFinishing);

        // The move leaves a stage history row keyed by the candidate's id as pcId.
        JsonObject moved = StandInServer.start().store.find("higher/stagehistory", "pcId", seeker.get("id").getAsString());
        assertEquals("Interview", moved.get("stageName").getAsString());
        // the candidate's card names who moved them
        assertEquals("Maha Tester", Store.str(application, "movedBy"));
        // The list reloads after the move; the wait lasts until the refreshed row names the mover.
        HttpWait.until(() -> Screens.text(mine, "Sara Odeh") != null && Screens.text(Screens.row(Screens.text(mine, "Sara Odeh")), "Maha Tester") != null);
        assertNotNull(Screens.text(Screens.row(Screens.text(mine, "Sara Odeh")), "Moved by"));
        AsUser.pressIn(Screens.row(Screens.text(mine, "Sara Odeh")), "iv_options");
        option("Stage history");
        Activity history = AsUser.next(tabs);
        HttpWait.until(() -> Screens.text(history, "Interview") != null);
        assertNotNull(Screens.text(history, "Maha Tester"));

        // The handshake icon opens a dialog whose Yes, interested answer confirms it; the wait
        // ends when the store shows Done.
        AsUser.pressIn(Screens.row(Screens.text(mine, "Sara Odeh")), "iv_handshake");
        android.app.Dialog handshake = ShadowDialog.getLatestDialog();
        AsUser.pressText(handshake.getWindow().getDecorView(), "Yes, interested");
        HttpWait.until(() -> "Done".equals(Store.str(application, "handshakeStatus")));
        AsUser.pressIn(Screens.row(Screens.text(mine, "Sara Odeh")), "iv_options");
        // offered reads the popup just opened without pressing anything, so option can press Email
        // on that same menu.
        assertTrue("the handshake is done, and can be revoked", offered("Revoke handshake"));
        option("Email");
        Activity email = AsUser.next(tabs);
        // The e-mail screen is ready once both the template's subject and the candidate's address
        // have loaded.
        HttpWait.until(() -> Screens.text(email, "Your application") != null && Screens.text(email, "sara@example.com") != null);
        action(email, "Send");
        HttpWait.until(email::isFinishing);
        // The sent mail is found by subject in the outbox; startsWith leaves room for anything the
        // app appends after the template's body.
        JsonObject sent = store.find("outbox", "Subject", "Your application");
        assertEquals("sara@example.com", sent.get("To").getAsString());
        assertTrue(sent.get("Text").getAsString().startsWith("We would like to talk"));

        // closed as not a fit, the candidate is offered Reopen where Close was; reopened, they are open again at Interview
        AsUser.pressIn(Screens.row(Screens.text(mine, "Sara Odeh")), "iv_options");
        option("Close");
        Activity close = AsUser.next(tabs);
        HttpWait.until(() -> Screens.text(close, "Not a fit") != null);
        // Not a fit is the closing reason, which the row then shows.
        AsUser.pressText(close, "Not a fit");
        AsUser.pressText(close, "Next");
        AsUser.type(close, "tie_reason", "Took another offer");
        AsUser.pressText(close, "Save");
        HttpWait.until(close::isFinishing);
        HttpWait.until(() -> Screens.text(mine, "Sara Odeh") != null && Screens.text(Screens.row(Screens.text(mine, "Sara Odeh")), "Not a fit") != null);
        // Closing sets the row's status to Closed and the store's jobApplicationStatusId to 10;
        // reopening below expects 12 and hiring 5.
        assertEquals("Closed", ((android.widget.TextView) AsUser.shownIn(Screens.row(Screens.text(mine, "Sara Odeh")), "tv_user_status")).getText().toString());
        assertEquals("10", Store.str(application, "jobApplicationStatusId"));
        AsUser.pressIn(Screens.row(Screens.text(mine, "Sara Odeh")), "iv_options");
        // Both checks read the one popup opened just above.
        assertTrue("a closed candidate is offered Reopen, not Close", offered("Reopen") && !offered("Close"));
        option("Reopen");
        HttpWait.until(() -> Screens.text(mine, "Sara Odeh") != null && Screens.text(Screens.row(Screens.text(mine, "Sara Odeh")), "Interview") != null);
        assertEquals("Interview", Store.str(application, "currentStage"));
        // The stage the application points at by stageId must itself be open again, not only the
        // application.
        assertEquals("Open", Store.str(store.find("higher/stages", "stageId", Store.str(application, "stageId")), "status"));
        assertEquals("12", Store.str(application, "jobApplicationStatusId"));
        AsUser.pressIn(Screens.row(Screens.text(mine, "Sara Odeh")), "iv_options");
        assertTrue("an open candidate is offered Close again, not Reopen", offered("Close") && !offered("Reopen"));
        // hired, the candidate stands at the closed Hired stage, their card reads Hired, and they are offered Reopen, not Close
        option("Hire");
        // contentEquals compares the TextView's CharSequence directly; the row reads Hired once
        // the list has reloaded.
        HttpWait.until(() -> Screens.text(mine, "Sara Odeh") != null && "Hired".contentEquals(((android.widget.TextView) AsUser.shownIn(Screens.row(Screens.text(mine, "Sara Odeh")), "tv_user_status")).getText()));
        assertEquals("Hired", Store.str(application, "currentStage"));
        assertEquals("5", Store.str(application, "jobApplicationStatusId"));
        AsUser.pressIn(Screens.row(Screens.text(mine, "Sara Odeh")), "iv_options");
        assertTrue("a hired candidate is offered Reopen, not Close", offered("Reopen") && !offered("Close"));
        // on the organisation's Applications (the vacancy is Maha's), reopened she is at Interview again, and hired there reads Hired
        vacancy.addProperty("creator", Store.str(store.find("users", "AuthorizationPhoneNumber", "+971501110050"), "UserIdenedi"));
        // The organisation profile is chosen on the add-profile screen, then the test returns to
        // the tabs and opens the profile tab.
        AsUser.press(tabs, "ivAddProfile");
        Activity profiles = AsUser.next(tabs);
        AsUser.pressText(profiles, "Organisation profile");
        AsUser.back(profiles, tabs);
        VacanciesJobsTest.profileTab(tabs);
        // linearApplications on the basic details page opens the organisation's Applications list.
        AsUser.pressIn(VacanciesJobsTest.page(tabs, HigherBasicDetailsFragment.class), "linearApplications");
        Activity applications = AsUser.next(tabs);
        HttpWait.until(() -> Screens.text(applications, "Sara Odeh") != null && Screens.text(applications, "Sara Odeh").isShown());
        // This list shows the same salary text as My Candidate.
        assertEquals("AED 5600", Screens.text(Screens.row(Screens.text(applications, "Sara Odeh")), "5600").getText().toString());
        AsUser.pressIn(Screens.row(Screens.text(applications, "Sara Odeh")), "iv_options");
        option("Reopen");
        HttpWait.until(() -> Screens.text(applications, "Sara Odeh") != null && Screens.text(Screens.row(Screens.text(applications, "Sara Odeh")), "Interview") != null);
        AsUser.pressIn(Screens.row(Screens.text(applications, "Sara Odeh")), "iv_options");
        option("Hire");
        HttpWait.until(() -> Screens.text(applications, "Sara Odeh") != null && "Hired".contentEquals(((android.widget.TextView) AsUser.shownIn(Screens.row(Screens.text(applications, "Sara Odeh")), "tv_user_status")).getText()));
        // Hiring from this list gives the application the same status id as hiring from My
        // Candidate.
        assertEquals("5", Store.str(application, "jobApplicationStatusId"));
    }

    /** Whether the menu the screen shows (a candidate's options) offers an option of these words. */
    static boolean offered(String words) {
        View menu = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        android.widget.ListView options = menu instanceof android.widget.ListView ? (android.widget.ListView) menu : menu.findViewById(android.R.id.list);
        boolean offered = false;
        // ORs a match over every item, so the answer is false when no item matches or no list is
        // found.
        for (int i = 0; options != null && i < options.getCount(); i++) offered |= words.equals(String.valueOf(options.getItemAtPosition(i)));
        return offered;
    }

    /**
     * Schedules an interview from a candidate's Activities and follows it to the recruiter
     * profile's Activities and on to the interview's details.
     */
    @Test public void schedulingAnInterview_isInTheCandidatesActivity() throws Exception {
        // another recruiter's interview with another candidate, the day after Yusuf's
        JsonObject other = applicant("Omar", "Saleh", VacanciesJobsTest.vacancy("Porter", "FullTime", "Office"));
        Calendar theirs = Calendar.getInstance();
        theirs.add(Calendar.DAY_OF_MONTH, 3);
        // Formatted with an English locale so the seeded timestamp's text does not follow the
        // device's default locale.
        String theirDay = new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH).format(theirs.getTime());
        // The seeded interview belongs to a creator other than the signed-in user, so it must stay
        // off that user's Activities list.
        StandInServer.start().store.insert("higher/interviews", "id", Store.obj("potentialCandidateId", other.get("id"),
                "jobApplicationId", StandInServer.start().store.find("higher/applications", "id", other.get("id").getAsString()).get("jobApplicationId"),
                "startDate", theirDay + "T10:00:00", "endDate", theirDay + "T11:00:00", "interviewStatus", 1, "description", "Lifting", "creator", "another recruiter"), true);
        JsonObject seeker = applicant("Yusuf", "Amin", VacanciesJobsTest.vacancy("Paramedic", "FullTime", "Office"));
        SignedIn maha = SignedIn.newUser("Maha", "501110051");
        Activity tabs = VacanciesJobsTest.recruitment(maha, true);
        AsUser.pressText(tabs, "My Candidate");
        HttpWait.until(() -> Screens.text(tabs, "Yusuf Amin") != null && Screens.text(tabs, "Yusuf Amin").isShown());
        // Opening the row shows the candidate's screen, whose Activities tab carries the add menu.
        AsUser.pressText(tabs, "Yusuf Amin");
        Activity candidate = AsUser.next(tabs);
        AsUser.pressText(candidate, "Activities");
        openMenu(candidate);
        pressFab(candidate, "fab_add_interview");
        // The form is ready once it shows the applicant's vacancy.
        HttpWait.until(() -> Screens.text(candidate, "Paramedic") != null);
        // One Calendar serves both picks: two days ahead at 10 for the start, then the same day at
        // 11 for the end, keeping the current minute in both, so the interview lasts one hour.
        Calendar start = Calendar.getInstance();
        start.add(Calendar.DAY_OF_MONTH, 2);
        start.set(Calendar.HOUR_OF_DAY, 10);
        pickDateTime(candidate, "group_time", start);
        start.set(Calendar.HOUR_OF_DAY, 11);
        pickDateTime(candidate, "group_end_time", start);
        AsUser.type(candidate, "et_description", "Night shift experience");
        AsUser.press(candidate, "update_btn");
        // The new interview appears in the candidate's activities once the save has gone through.
        HttpWait.until(() -> Screens.text(candidate, "Night shift experience") != null && Screens.text(candidate, "Night shift experience").isShown());

        // The app's saved interview row is found by the seeker's id.
        JsonObject interview = StandInServer.start().store.find("higher/interviews", "potentialCandidateId", seeker.get("id").getAsString());
        assertEquals("Night shift experience", interview.get("description").getAsString());
        // once Maha adds her recruiter profile from the home, its Activities list the upcoming interview; its row
        // opens the interview's details: its day and time, description, status, candidate and vacancy on the Meeting tab
        candidate.onBackPressed();
        // The back press has left the candidate screen; AsUser.back then returns to the tabs.
        AsUser.back(candidate, tabs);
        ProfilesJobsTest.becomeRecruiter(tabs, "maha", "501110051");
        // The Activities tab is looked for inside mTabHost once the recruiter profile exists.
        HttpWait.until(() -> Screens.text(AsUser.shown(tabs, "mTabHost"), "Activities") != null);
        AsUser.pressText(AsUser.shown(tabs, "mTabHost"), "Activities");
        // The list shows days as dd MMM yyyy while the details screen uses MMM dd yyyy, so each
        // check formats the day its own way.
        String day = new SimpleDateFormat("dd MMM yyyy", Locale.ENGLISH).format(start.getTime());
        HttpWait.until(() -> Screens.text(tabs, day) != null && Screens.text(tabs, day).isShown());
        // The other creator's day, formatted the same way, must not appear at all.
        assertNull("only Maha's interviews", Screens.text(tabs, new SimpleDateFormat("dd MMM yyyy", Locale.ENGLISH).format(theirs.getTime())));
        AsUser.pressText(tabs, day);
        Activity details = AsUser.next(tabs);
        HttpWait.until(() -> Screens.text(details, "Night shift experience") != null && Screens.text(details, "Night shift experience").isShown());
        assertTrue("titled as the interview's details", Screens.text(details, "Interview details") != null && Screens.text(details, "Interview details").isShown());
        assertTrue(Screens.text(details, new SimpleDateFormat("MMM dd yyyy", Locale.ENGLISH).format(start.getTime())).isShown());
        assertTrue(Screens.text(details, "Scheduled").isShown());
        assertTrue(Screens.text(details, "Yusuf Amin").isShown());
        assertTrue(Screens.text(details, "Paramedic").isShown());
    }

    /** An interview nobody has commented on says so on its Comments tab. */
    @Test public void anInterviewWithoutComments_showsThatItHasNone() throws Exception {
        JsonObject seeker = applicant("Nour", "Haddad", VacanciesJobsTest.vacancy("Pharmacist", "FullTime", "Office"));
        Activity tabs = VacanciesJobsTest.recruitment(SignedIn.newUser("Maha", "501110084"), true);
        Store store = StandInServer.start().store;
        Calendar start = Calendar.getInstance();
        start.add(Calendar.DAY_OF_MONTH, 2);
        String on = new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH).format(start.getTime());
        // Seeded with the signed-in user's UserIdenedi as creator, so the interview is theirs, and
        // with an empty interviewers array.
        store.insert("higher/interviews", "id", Store.obj("potentialCandidateId", seeker.get("id"),
                "jobApplicationId", store.find("higher/applications", "id", seeker.get("id").getAsString()).get("jobApplicationId"),
                "startDate", on + "T10:00:00", "endDate", on + "T11:00:00", "interviewStatus", 1, "description", "Dispensing", "interviewers", new com.google.gson.JsonArray(),
                "creator", Store.str(store.find("users", "AuthorizationPhoneNumber", "+971501110084"), "UserIdenedi")), true);
        ProfilesJobsTest.becomeRecruiter(tabs, "maha", "501110084");
        HttpWait.until(() -> Screens.text(AsUser.shown(tabs, "mTabHost"), "Activities") != null);
        AsUser.pressText(AsUser.shown(tabs, "mTabHost"), "Activities");
        String day = new SimpleDateFormat("dd MMM yyyy", Locale.ENGLISH).format(start.getTime());
        HttpWait.until(() -> Screens.text(tabs, day) != null && Screens.text(tabs, day).isShown());
        AsUser.pressText(tabs, day);
        Activity details = AsUser.next(tabs);
        HttpWait.until(() -> Screens.text(details, "Dispensing") != null && Screens.text(details, "Dispensing").isShown());
        // Comments is pressed inside tab_layout, the details screen's tab strip.
        AsUser.pressText(AsUser.shown(details, "tab_layout"), "Comments");
        // Passes once tvNoComments shows; no assert follows the wait.
        HttpWait.until(() -> VacanciesJobsTest.showing(details, "tvNoComments"));
    }

    /**
     * Adds a comment from the candidate's Activities and checks it shows there and is stored under
     * the seeker.
     */
    @Test public void commentingOnACandidate_isInTheCandidatesActivity() throws Exception {
        JsonObject seeker = applicant("Dana", "Saleh", VacanciesJobsTest.vacancy("Lab Technician", "FullTime", "Office"));
        Activity tabs = myCandidates("501110052", "Dana Saleh");
        AsUser.pressText(tabs, "Dana Saleh");
        Activity candidate = AsUser.next(tabs);
        AsUser.pressText(candidate, "Activities");
        openMenu(candidate);
        pressFab(candidate, "fab_submit_feedback");
        AsUser.type(candidate, "et_comment", "Calm under pressure");
        AsUser.pressText(candidate, "Submit");
        HttpWait.until(() -> Screens.text(candidate, "Calm under pressure") != null && Screens.text(candidate, "Calm under pressure").isShown());

        // Only the comment row's existence under the seeker's id is checked.
        JsonObject comment = StandInServer.start().store.find("higher/comments", "potentialCandidateId", seeker.get("id").getAsString());
        assertNotNull(comment);
    }

    /**
     * A fresh applicant with nothing recorded shows the no-activity view.
     */
    @Test public void aCandidateWithNoActivityYet_theirActivitiesSaySo() throws Exception {
        applicant("Nour", "Haddad", VacanciesJobsTest.vacancy("Midwife", "FullTime", "Office"));
        Activity tabs = myCandidates("501110071", "Nour Haddad");
        AsUser.pressText(tabs, "Nour Haddad");
        Activity candidate = AsUser.next(tabs);
        AsUser.pressText(candidate, "Activities");
        HttpWait.until(() -> VacanciesJobsTest.showing(candidate, "no_activity_placeholder"));
        // The text is read from the app's no_activity string resource, so the check follows
        // whatever that string says.
        assertTrue(Screens.text(candidate, candidate.getString(com.landalin.vacancies.R.string.no_activity)).isShown());
    }

    /**
     * Adds a task with a picked owner and checks the stored description and owner id.
     */
    @Test public void addingATask_forACandidate_isInTheCandidatesActivity() throws Exception {
        JsonObject seeker = applicant("Rami", "Aziz", VacanciesJobsTest.vacancy("Sonographer", "FullTime", "Office"));
        // Seeds the organisation user the task is later given to.
        OrgAdminJobsTest.orgUser("Hana", "Karim");
        Activity tabs = myCandidates("501110065", "Rami Aziz");
        AsUser.pressText(tabs, "Rami Aziz");
        Activity candidate = AsUser.next(tabs);
        AsUser.pressText(candidate, "Activities");
        openMenu(candidate);
        pressFab(candidate, "fab_add_task");
        HttpWait.until(() -> Screens.text(candidate, "Sonographer") != null);
        AsUser.type(candidate, "et_description", "Call the references");
        // The owner field opens a user picker; its search box inside sb_users filters by the typed
        // name.
        AsUser.press(candidate, "group_owner");
        HttpWait.until(() -> Screens.text(candidate, "Vacancy Owner") != null);
        AsUser.type(AsUser.shown(candidate, "sb_users"), "et_search", "Hana");
        HttpWait.until(() -> Screens.text(candidate, "Hana Karim") != null);
        AsUser.pressText(candidate, "Hana Karim");
        // Select is the picker's toolbar action, pressed through action so a title with the same
        // words is not pressed instead.
        action(candidate, "Select");
        AsUser.press(candidate, "update_btn");
        // The form is done once its save button is gone and the task's description shows in the
        // activities.
        HttpWait.until(() -> Screens.text(candidate, "Call the references") != null && Screens.text(candidate, "Call the references").isShown()
                && !VacanciesJobsTest.showing(candidate, "update_btn"));

        JsonObject task = StandInServer.start().store.find("higher/tasks", "potentialCandidateId", seeker.get("id").getAsString());
        assertEquals("Call the references", task.get("description").getAsString());
        // The task's owner must be the picked user's id from the users table.
        assertEquals(StandInServer.start().store.find("higher/users", "firstName", "Hana").get("id").getAsString(), task.get("ownerId").getAsString());
    }

    /**
     * Creates a tag from the candidate's Tags screen, ticks it, and checks both the tag and its
     * link to the candidate.
     */
    @Test public void taggingACandidate_givesThemTheVacancysNewTag() throws Exception {
        JsonObject vacancy = VacanciesJobsTest.vacancy("Optometrist", "FullTime", "Office");
        JsonObject seeker = applicant("Laila", "Mansour", vacancy);
        Activity tabs = myCandidates("501110067", "Laila Mansour");
        View mine = VacanciesJobsTest.page(tabs, HigherReferredbyCandidatesFragment.class);
        AsUser.pressIn(Screens.row(Screens.text(mine, "Laila Mansour")), "iv_options");
        option("Tags");
        Activity tags = AsUser.next(tabs);
        // A vacancy with no tags shows linear_no_tags before any is added.
        HttpWait.until(() -> VacanciesJobsTest.showing(tags, "linear_no_tags"));
        AsUser.press(tags, "fab_addTag");
        AsUser.type(tags, "et_tag_name", "Night shifts");
        // Done is the toolbar action that saves the typed tag.
        action(tags, "Done");
        HttpWait.until(() -> Screens.text(tags, "Night shifts") != null && Screens.text(tags, "Night shifts").isShown());
        // a finger on the tag's box
        View box = AsUser.shownIn(Screens.row(Screens.text(tags, "Night shifts")), "ch_select");
        box.setPressed(true);
        box.performClick();
        box.setPressed(false);
        // Ticking the box gives the tag to the candidate; the wait ends when that row exists.
        HttpWait.until(() -> !StandInServer.start().store.table("higher/candidatetags").isEmpty());

        // The new tag is stored against the candidate's vacancy with the typed name.
        JsonObject tag = StandInServer.start().store.find("higher/tags", "vacancyId", vacancy.get("id").getAsString());
        assertEquals("Night shifts", tag.get("tagName").getAsString());
        JsonObject given = StandInServer.start().store.find("higher/candidatetags", "vacancyTagId", tag.get("id").getAsString());
        // The given tag's row links the tag's id with the seeker's id.
        assertEquals(seeker.get("id").getAsString(), given.get("potentialCandidateId").getAsString());
    }

    @Test public void aCandidateAddedBySomeoneOfOneName_showsThatWholeName() throws Exception {
        applicant("Yara", "Haddad", VacanciesJobsTest.vacancy("Pharmacist", "FullTime", "Office"));
        // the application was made by someone known by one name alone
        StandInServer.start().store.find("higher/applications", "name", "Yara Haddad").addProperty("createdBy", "Ziad");
        Activity tabs = myCandidates("501110168", "Yara Haddad");
        View row = Screens.row(Screens.text(VacanciesJobsTest.page(tabs, HigherReferredbyCandidatesFragment.class), "Yara Haddad"));
        // The creator column shows the stored name unchanged, with nothing added for a missing
        // last name.
        assertEquals("Ziad", ((android.widget.TextView) AsUser.shownIn(row, "tv_value_two")).getText().toString());
    }

    /** Presses the toolbar's action of exactly these words (the title or subtitle may hold them too). */
    static void action(Activity screen, String words) throws InterruptedException {
        // Breadth-first walk over every view under the window's decor view.
        java.util.ArrayDeque<View> todo = new java.util.ArrayDeque<>(java.util.List.of(screen.getWindow().getDecorView()));
        while (!todo.isEmpty()) {
            View view = todo.poll();
            // Only ActionMenuItemView items count, so a title or subtitle with the same words is
            // passed over; the item must also be shown.
            if (view instanceof androidx.appcompat.view.menu.ActionMenuItemView && view.isShown() && words.contentEquals(((android.widget.TextView) view).getText())) {
                // An item that matches but has no size or is disabled fails rather than being
                // clicked.
                org.junit.Assert.assertTrue(words + " has a size", view.getWidth() > 0 && view.getHeight() > 0 && view.isEnabled());
                view.performClick();
                AsUser.idle(300);
                return;
            }
            if (view instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) todo.add(((ViewGroup) view).getChildAt(i));
        }
        // Reached only when no shown toolbar item matched.
        throw new AssertionError("The toolbar offers " + words);
    }

    /** Presses one of the add menu's buttons: shown, with a size and its label (the library draws its icon itself). */
    static void pressFab(Activity screen, String idName) throws InterruptedException {
        com.github.clans.fab.FloatingActionButton fab = (com.github.clans.fab.FloatingActionButton) AsUser.shown(screen, idName);
        org.junit.Assert.assertTrue(idName + " carries a label", fab.getLabelText() != null && fab.getLabelText().length() > 0);
        fab.performClick();
        AsUser.idle(300);
    }

    /** Opens the activity screen's add menu: its button carries the menu's icon. */
    static void openMenu(Activity screen) throws InterruptedException {
        ViewGroup menu = (ViewGroup) AsUser.shown(screen, "fab_menu");
        for (int i = 0; i < menu.getChildCount(); i++) {
            View child = menu.getChildAt(i);
            // Clicks every floating button child that has no id; the item buttons are reached by
            // their ids, so the one without an id is taken as the menu's own button.
            if (child instanceof com.github.clans.fab.FloatingActionButton && child.getId() == View.NO_ID) child.performClick();
        }
        // Waits a second before the caller presses an item in the opened menu.
        AsUser.idle(1000);
    }

    /**
     * A task saved without an owner is refused with a toast and never stored.
     */
    @Test public void savingATask_withNoOwnerPicked_asksForOneAndKeepsTheForm() throws Exception {
        JsonObject seeker = applicant("Nadia", "Saleh", VacanciesJobsTest.vacancy("Audiologist", "FullTime", "Office"));
        Activity tabs = myCandidates("501116101", "Nadia Saleh");
        AsUser.pressText(tabs, "Nadia Saleh");
        Activity candidate = AsUser.next(tabs);
        AsUser.pressText(candidate, "Activities");
        openMenu(candidate);
        pressFab(candidate, "fab_add_task");
        HttpWait.until(() -> Screens.text(candidate, "Audiologist") != null);
        AsUser.type(candidate, "et_description", "Book the hearing test");
        // No owner was picked, so the save is refused.
        AsUser.press(candidate, "update_btn");
        AsUser.idle(500);

        // Three checks follow: the form is still shown, the latest toast asks for an owner, and no
        // task row exists for the seeker.
        assertTrue("the form stays open", VacanciesJobsTest.showing(candidate, "update_btn"));
        assertEquals("Please select owner", org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
        assertNull(StandInServer.start().store.find("higher/tasks", "potentialCandidateId", seeker.get("id").getAsString()));
    }
}
