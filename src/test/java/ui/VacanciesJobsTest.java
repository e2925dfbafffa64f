/*
 * Robolectric tests of the vacancies module. The class also holds static helpers that
 * ResumeJobsTest and other tests share: recruitment enters the module, profileTab opens the
 * profile tab, showing and page find views, field reads a form field, and vacancy seeds a vacancy.
 * The tests insert vacancies directly into the server's store, drive the list, filter, share,
 * apply and like screens, then check the store or the screen. The server is stopped only after the
 * whole class, so records from earlier tests stay in the store; each test uses its own titles and
 * phone numbers.
 */
package ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import com.google.gson.JsonObject;

import org.junit.AfterClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.nio.file.Files;

import standin.server.StandInServer;
import standin.server.Store;
import utils.AsUser;
import utils.HttpWait;
import utils.PublicData;
import utils.Screens;
import utils.SignedIn;

/** Jobs 46 to 49 from the start: entering the recruitment module, its vacancies, applying to one, and opening one. */
@RunWith(RobolectricTestRunner.class)
public class VacanciesJobsTest {
    /**
     * Runs once after all tests of the class, unlike ResumeJobsTest, which stops the server after
     * each test.
     */
    @AfterClass public static void stopServer() {
        StandInServer.stop();
    }

    /**
     * The way in: the app opens on its main tabs, the user presses More and Vacancies there, and the module signs in
     * and shows its home (the process is new, so the module has no profile chosen yet). The user is one of the
     * group's admins when recruiter is true (the organisation's recruiters); the main tabs screen.
     */
    static Activity recruitment(SignedIn user, boolean recruiter) throws Exception {
        // The user's membership records set whether the module sees an admin (recruiter) or a
        // member (job seeker), so they are changed before the app starts.
        Store store = StandInServer.start().store;
        for (JsonObject m : store.where("memberships", "UserIdenedi", user.userIdenedi)) m.addProperty("GroupMembershipStatus", recruiter ? "Admin" : "Member");
        // The selected profile and job seeker id held in PublicData.INSTANCE are cleared, so the
        // module starts with neither chosen.
        PublicData.INSTANCE.setSelectedProfile(null);
        PublicData.INSTANCE.setJobSeekerId(null);
        Activity tabs = AsUser.start();
        AsUser.more(tabs, "Vacancies");
        // The vacancy count is shown only after the jobs list's answer has landed, so it marks the
        // home as loaded.
        HttpWait.until(() -> showing(tabs, "tv_vacancy_total_count"));
        // Extra settle time after the count appears, before the caller presses anything.
        AsUser.idle(500);
        return tabs;
    }


    /** Presses the home's tab of the user's own profile, once the home shows it. */
    static void profileTab(Activity tabs) throws InterruptedException {
        // Waits both for the tab host and for a Profile tab inside it, because the tabs are built
        // after the host is shown.
        HttpWait.until(() -> showing(tabs, "mTabHost") && Screens.text(AsUser.shown(tabs, "mTabHost"), "Profile") != null);
        AsUser.pressText(AsUser.shown(tabs, "mTabHost"), "Profile");
    }

    /** Whether the screen shows the view of this id name (a list's count once its answer landed ...). */
    static boolean showing(Activity screen, String idName) {
        // Resolves the id name against the app's own package, so a caller can name an id without
        // the R class.
        android.view.View view = screen.findViewById(screen.getResources().getIdentifier(idName, "id", screen.getPackageName()));
        return view != null && view.isShown();
    }

    /** What the screen shows of the visible fragment of this kind (the module's pages share their field ids with other tabs). */
    static android.view.View page(Activity screen, Class<?> kind) {
        // Walks fragments breadth-first, starting from the activity's top-level fragments and
        // adding the children of every added fragment.
        java.util.ArrayDeque<androidx.fragment.app.Fragment> todo = new java.util.ArrayDeque<>(((androidx.fragment.app.FragmentActivity) screen).getSupportFragmentManager().getFragments());
        while (!todo.isEmpty()) {
            androidx.fragment.app.Fragment f = todo.poll();
            // A fragment of the right kind counts only when it is visible and its root view is
            // shown, since the same kind can sit in a hidden tab.
            if (kind.isInstance(f) && f.isVisible() && f.getView() != null && f.getView().isShown()) return f.getView();
            // Children are read only from added fragments.
            if (f.isAdded()) todo.addAll(f.getChildFragmentManager().getFragments());
        }
        // The message reads as the claim that failed; step() catches this error to keep waiting.
        throw new AssertionError(kind.getSimpleName() + " is on the screen");
    }

    /** What the form's field of this id name holds. */
    static String field(Activity screen, String idName) {
        // Casting to TextView lets this read EditText fields as well as plain labels.
        return ((android.widget.TextView) AsUser.shown(screen, idName)).getText().toString();
    }

    /** A vacancy the organisation opened in its home team, as its recruiters' add screens leave it. */
    static JsonObject vacancy(String title, String workTime, String presence) {
        // The vacancy goes into the first team in higher/teams, Active with statusCode 1 and a
        // description, so job lists show it without recruiter screens.
        Store store = StandInServer.start().store;
        JsonObject vacancy = store.insert("higher/vacancies", "id", Store.obj("title", title, "name", title, "workTime", workTime, "presence", presence,
                "teamId", store.first("higher/teams").get("id"), "status", "Active", "statusCode", 1, "description", "Care for patients",
                "createdOn", "2026-12-01T08:00:00.000"), true);
        // The record carries its id under both id and vacancyId; callers edit the returned record,
        // for example its status or description, before the screens load it.
        vacancy.add("vacancyId", vacancy.get("id"));
        return vacancy;
    }

    /**
     * Entering the module as a member shows the jobs home without a candidates tab and signs the
     * user in to the module.
     */
    @Test public void enteringTheModule_signsTheUserInToItAndShowsItsJobs() throws Exception {
        SignedIn user = SignedIn.newUser("Rana", "501110046");
        Activity tabs = recruitment(user, false);
        AsUser.shown(tabs, "mTabHost");
        AsUser.shown(tabs, "searchBar");
        assertNotNull(Screens.text(tabs, "Jobs"));
        assertNull("a job seeker has no candidates tab", Screens.text(tabs, "My Candidate"));
        JsonObject signedIn = StandInServer.start().store.find("users", "UserIdenedi", user.userIdenedi);
        assertEquals("Rana", signedIn.get("FirstName").getAsString());
        // At least two tokens for the user: the test expects the module's sign-in to add one
        // beyond those it already had.
        assertTrue("the module's sign-in gave the user a token", StandInServer.start().store.where("tokens", "UserIdenedi", user.userIdenedi).size() >= 2);
    }

    /**
     * Narrows the list by a search, then by the Part Time filter, then follows a vacancy's shared
     * link.
     */
    @Test public void theJobsList_narrowsToASearchAndToTheWorkTimeFilter() throws Exception {
        vacancy("Night Nurse", "FullTime", "Office");
        vacancy("Pharmacist", "PartTime", "Online");
        Activity tabs = recruitment(SignedIn.newUser("Omar", "501110047"), false);
        assertTrue("the newest vacancy comes first", Screens.text(tabs, "Pharmacist").isShown());
        android.view.View jobs = page(tabs, ui.Fragments.Vacancies.HigherVacanciesFragment.class);
        AsUser.type(jobs, "et_search", "Nurse");
        // The wait gives the typed search time to run and redraw the list.
        AsUser.idle(1500);
        assertTrue(Screens.text(tabs, "Night Nurse").isShown());
        assertNull(Screens.text(tabs, "Pharmacist"));

        // The search is cleared first so only the filter narrows the list.
        AsUser.type(jobs, "et_search", "");
        AsUser.idle(1500);
        AsUser.pressIn(jobs, "iv_filter");
        Activity filter = AsUser.next(tabs);
        AsUser.pressText(filter, "Part Time");
        AsUser.press(filter, "bt_applay");
        AsUser.back(filter, tabs);
        android.widget.TextView count = (android.widget.TextView) AsUser.shownIn(jobs, "tv_vacancy_total_count");
        // The count reads "(1)" once the filtered answer has been drawn.
        HttpWait.until(() -> "(1)".contentEquals(count.getText()));
        assertEquals("only the part-time vacancy", "(1)", count.getText().toString());
        assertTrue(Screens.text(tabs, "Pharmacist").isShown());

        // the vacancy's invitation link, copied from its Share, opens the vacancy
        AsUser.pressIn(Screens.row(Screens.text(tabs, "Pharmacist")), "tv_show_more");
        AsUser.pressIn(Screens.row(Screens.text(tabs, "Pharmacist")), "tv_share");
        Activity share = AsUser.next(tabs);
        HttpWait.until(() -> Screens.text(share, "Pharmacist") != null);
        CandidatesJobsTest.action(share, "Copy");
        android.content.ClipboardManager clipboard = (android.content.ClipboardManager) RuntimeEnvironment.getApplication().getSystemService(android.content.Context.CLIPBOARD_SERVICE);
        String link = clipboard.getPrimaryClip().getItemAt(0).getText().toString();
        // The copied link is fetched with OkHttp, and its JSON answer must name the same vacancy.
        try (okhttp3.Response invited = new okhttp3.OkHttpClient().newCall(new okhttp3.Request.Builder().url(link).build()).execute()) {
            assertEquals("Pharmacist", com.google.gson.JsonParser.parseString(invited.body().string()).getAsJsonObject().get("name").getAsString());
        }
    }

    /**
     * A recruiter's jobs tab shows the active vacancy but not the one whose status was set to
     * Closed after insertion.
     */
    @Test public void aRecruitersJobsTab_listsOnlyTheOpenVacancies() throws Exception {
        vacancy("Dietitian", "FullTime", "Office");
        vacancy("Phlebotomist", "FullTime", "Office").addProperty("status", "Closed");
        Activity tabs = recruitment(SignedIn.newUser("Huda", "501110073"), true);
        android.view.View jobs = page(tabs, ui.Fragments.Vacancies.HigherVacanciesFragment.class);
        HttpWait.until(() -> Screens.text(jobs, "Dietitian") != null && Screens.text(jobs, "Dietitian").isShown());
        assertNull("a closed vacancy is not among the jobs", Screens.text(jobs, "Phlebotomist"));
    }

    /**
     * A vacancy without a description shows the placeholder "No description", and tapping it
     * leaves that text in place.
     */
    @Test public void aJobWithoutADescription_keepsItsPlaceholderWhenTapped() throws Exception {
        vacancy("Chief Radiographer", "FullTime", "Office");
        vacancy("Hospital Porter", "FullTime", "Office").remove("description");
        Activity tabs = recruitment(SignedIn.newUser("Samir", "501116310"), false);
        android.view.View jobs = page(tabs, ui.Fragments.Vacancies.HigherVacanciesFragment.class);
        // the row that showed the radiographer, with a description, shows the porter next
        AsUser.type(jobs, "et_search", "Radiographer");
        AsUser.idle(1500);
        AsUser.type(jobs, "et_search", "Porter");
        AsUser.idle(1500);
        AsUser.pressIn(Screens.row(Screens.text(jobs, "Hospital Porter")), "tv_show_more");
        android.widget.TextView description = Screens.row(Screens.text(jobs, "Hospital Porter")).findViewById(com.landalin.vacancies.R.id.tvDescription);
        assertEquals("No description", description.getText().toString());
        description.performClick();
        assertEquals("No description", description.getText().toString());
    }

    @Test public void applyingToAVacancy_makesTheUserItsCandidate_andListsTheApplication() throws Exception {
        // Storage permissions are granted up front so that attaching a file goes straight to the
        // file picker.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        JsonObject midwife = vacancy("Midwife", "FullTime", "Office");
        SignedIn user = SignedIn.newUser("Lina", "501110048");
        Activity tabs = recruitment(user, false);
        AsUser.pressText(tabs, "Midwife");
        Activity details = AsUser.next(tabs);
        AsUser.press(details, "btnApplyVacancy");
        // the form fills the name and mobile of the user's account; Lina types the rest
        HttpWait.until(() -> "Lina".equals(field(details, "et_first_name")));
        assertEquals("Tester", field(details, "et_last_name"));
        assertEquals("+971501110048", field(details, "et_mobile"));
        AsUser.type(details, "et_email", "lina@example.com");
        AsUser.type(details, "et_linkedIn", "https://www.linkedin.com/in/lina");
        AsUser.type(details, "et_expected_salary", "$5000");
        // Location is chosen on its own screen, then saved and closed back to the form.
        AsUser.press(details, "et_location");
        Activity places = AsUser.next(details);
        AsUser.pressText(places, "Dubai");
        AsUser.press(places, "btn_save");
        AsUser.back(places, details);
        AsUser.press(details, "add_attachment");
        File cv = new File(RuntimeEnvironment.getApplication().getCacheDir(), "lina-cv.pdf");
        Files.write(cv.toPath(), "Lina Haddad, midwife".getBytes());
        // Answers the picker's pending activity request with the Uri of a file written into the
        // cache directory.
        shadowOf(details).receiveResult(shadowOf(details).getNextStartedActivityForResult().intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(cv)));
        HttpWait.until(() -> Screens.text(details, "lina-cv.pdf") != null);
        AsUser.press(details, "btn_submit");
        HttpWait.until(() -> ShadowDialog.getLatestDialog() != null && Screens.dialogSays(RuntimeEnvironment.getApplication().getString(com.landalin.vacancies.R.string.apply_vacancy_success_message)));

        Store store = StandInServer.start().store;
        JsonObject application = store.find("higher/applications", "vacancyId", midwife.get("id").getAsString());
        assertEquals("Lina Tester", application.get("name").getAsString());
        // The application also saved the mobile on the job-seeker record.
        assertEquals("+971501110048", store.find("higher/jobseekers", "idenediKey", user.userIdenedi).get("phone").getAsString());
        // A second vacancy is inserted after the first application so the Jobs tab shows it when
        // reopened.
        JsonObject visitor = vacancy("Health visitor", "FullTime", "Office");
        // The first success dialog is kept so the later wait can tell a new dialog from this one.
        android.app.Dialog done = ShadowDialog.getLatestDialog();
        AsUser.pressText(done.getWindow().getDecorView(), "Done");
        HttpWait.until(() -> Screens.text(tabs, "Applications") != null);
        // a second application offers the CV of the profile, and sends it without a new file
        AsUser.pressText(AsUser.shown(tabs, "mTabHost"), "Jobs");
        HttpWait.until(() -> Screens.text(tabs, "Health visitor") != null && Screens.text(tabs, "Health visitor").isShown());
        AsUser.pressText(tabs, "Health visitor");
        Activity second = AsUser.next(tabs);
        AsUser.press(second, "btnApplyVacancy");
        HttpWait.until(() -> Screens.text(second, "lina-cv.pdf") != null && "Lina".equals(field(second, "et_first_name")));
        assertEquals("Tester", field(second, "et_last_name"));
        assertEquals("+971501110048", field(second, "et_mobile"));
        AsUser.type(second, "et_expected_salary", "$5500");
        AsUser.press(second, "btn_submit");
        HttpWait.until(() -> ShadowDialog.getLatestDialog() != done && Screens.dialogSays(RuntimeEnvironment.getApplication().getString(com.landalin.vacancies.R.string.apply_vacancy_success_message)));
        // The second application sends the same attachments as the first, so no new file was
        // uploaded.
        assertEquals(application.get("attachments"), store.find("higher/applications", "vacancyId", visitor.get("id").getAsString()).get("attachments"));
        AsUser.pressText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "Done");
        HttpWait.until(second::isFinishing);
        // Gives the applications list time to reload after the detail screen closes.
        AsUser.idle(1500);
        AsUser.pressText(tabs, "Applications");
        // the user's own applications, counted, list the vacancies, the newest first; it opens on what was submitted
        // (the profile's CV), with no interviews yet
        android.view.View applications = ResumeJobsTest.step(tabs, ui.Fragments.jobseeker.JobSeekerApplicationsFragment.class);
        HttpWait.until(() -> Screens.text(applications, "Health visitor") != null && Screens.text(applications, "Health visitor").isShown());
        // The All tab counts both applications.
        assertTrue(Screens.text(applications, "All (2)").isShown());
        // its row names the organisation that posted it, after "Hiring for"
        android.view.View row = Screens.row(Screens.text(applications, "Health visitor"));
        assertEquals("Hiring for", ((android.widget.TextView) AsUser.shownIn(row, "tv_company_label")).getText().toString());
        // The company name comes from the organisation that posted the vacancy.
        assertEquals("Lormetra", ((android.widget.TextView) AsUser.shownIn(row, "tv_company_name")).getText().toString());
        AsUser.pressText(applications, "Health visitor");
        Activity submitted = AsUser.next(tabs);
        // The Submission tab shows the salary as formatted and the attached CV.
        AsUser.pressText(submitted, "Submission");
        HttpWait.until(() -> Screens.text(submitted, "$ 5500") != null && Screens.text(submitted, "lina-cv.pdf") != null);
        // the file opens from its row, which then tells its size as the server keeps it
        AsUser.pressText(submitted, "lina-cv.pdf");
        // The expected size is read from the server's files record and given a " B" suffix; here
        // the row puts a space before it, not a comma.
        String size = store.find("files", "FileName", "lina-cv.pdf").get("FileSize").getAsString() + " B";
        HttpWait.until(() -> Screens.texts(Screens.row(Screens.text(submitted, "lina-cv.pdf"))).contains(".pdf " + size));
        AsUser.pressText(submitted, "Interviews");
        // With no interviews, the Interviews tab shows its empty-records view.
        HttpWait.until(() -> showing(submitted, "tv_no_records"));
    }

    /**
     * Two clicks on the same row, with nothing run between them, must still leave the place
     * picked.
     */
    @Test public void aPlaceTappedTwiceQuickly_isPickedForTheApplication() throws Exception {
        vacancy("Dental Nurse", "FullTime", "Office");
        Activity tabs = recruitment(SignedIn.newUser("Reem", "501110085"), false);
        AsUser.pressText(tabs, "Dental Nurse");
        Activity details = AsUser.next(tabs);
        AsUser.press(details, "btnApplyVacancy");
        HttpWait.until(() -> "Reem".equals(field(details, "et_first_name")));
        AsUser.press(details, "et_location");
        Activity places = AsUser.next(details);
        HttpWait.until(() -> Screens.text(places, "Dubai") != null);
        // a double tap: the second lands before the list is laid out again after the first
        android.view.View dubai = Screens.row(Screens.text(places, "Dubai"));
        dubai.performClick();
        dubai.performClick();
        AsUser.press(places, "btn_save");
        AsUser.back(places, details);
        // The saved place is written back into the form's location field.
        assertEquals("Dubai", field(details, "et_location"));
    }

    /**
     * A recruiter picks the team, types the position, adds skills and a description, and the new
     * vacancy's details open.
     */
    @Test public void addingAVacancy_toATeam_opensItsDetails() throws Exception {
        Activity tabs = recruitment(SignedIn.newUser("Huda", "501110049"), true);
        AsUser.press(tabs, "fab_vacancies_add_vacancy");
        Activity form = AsUser.next(tabs);
        HttpWait.until(() -> Screens.text(form, "Lormetra") != null);
        AsUser.pressText(form, "Lormetra");
        AsUser.press(form, "bt_next");
        AsUser.type(form, "et_position_keyWord", "Welder");
        // Waits after the position is typed before Next is pressed.
        AsUser.idle(1500);
        AsUser.pressText(form, "Next");
        HttpWait.until(() -> Screens.text(form, "Add skills") != null);
        AsUser.pressText(form, "Add skills");
        AsUser.press(form, "bt_save_opening");
        AsUser.type(form, "et_position_desc", "Welds the clinic's beds");
        AsUser.press(form, "bt_next");
        // The description text shows on the details that open after the last Next.
        HttpWait.until(() -> Screens.text(form, "Welds the clinic") != null);

        JsonObject welder = StandInServer.start().store.find("higher/vacancies", "name", "Welder");
        assertEquals("Welds the clinic's beds", welder.get("description").getAsString());
        // The new record is linked to the first team, the one picked on the form.
        assertEquals(StandInServer.start().store.first("higher/teams").get("id").getAsString(), welder.get("teamId").getAsString());
    }

    /**
     * Removing the vacancy while its Share screen is open makes Copy fail with a toast, and the
     * screen stays open.
     */
    @Test public void copyingTheLinkOfAVacancyRemovedMeanwhile_saysTheLinkCouldNotBeMade() throws Exception {
        JsonObject courier = vacancy("Courier", "FullTime", "Office");
        Activity tabs = recruitment(SignedIn.newUser("Sami", "501116216"), false);
        HttpWait.until(() -> Screens.text(tabs, "Courier") != null && Screens.text(tabs, "Courier").isShown());
        AsUser.pressIn(Screens.row(Screens.text(tabs, "Courier")), "tv_show_more");
        AsUser.pressIn(Screens.row(Screens.text(tabs, "Courier")), "tv_share");
        Activity share = AsUser.next(tabs);
        HttpWait.until(() -> Screens.text(share, "Courier") != null);
        // the organisation removes the vacancy while its Share screen is open
        StandInServer.start().store.remove("higher/vacancies", "id", courier.get("id").getAsString());
        CandidatesJobsTest.action(share, "Copy");
        HttpWait.until(() -> "Could not generate invitation link".equals(org.robolectric.shadows.ShadowToast.getTextOfLatestToast()));
        assertTrue(Screens.text(share, "Courier").isShown());
    }

    /**
     * A filter set on the organisation's vacancy list is kept when the list is closed and opened
     * again.
     */
    @Test public void theOrganisationsVacancies_openedAgain_keepTheFilterSetOnThem() throws Exception {
        vacancy("Podiatrist", "FullTime", "Office");
        Activity tabs = recruitment(SignedIn.newUser("Huda", "501116301"), true);
        AsUser.press(tabs, "ivAddProfile");
        Activity profiles = AsUser.next(tabs);
        // Switching to the organisation profile lets the profile tab show the organisation's
        // vacancies.
        AsUser.pressText(profiles, "Organisation profile");
        AsUser.back(profiles, tabs);
        profileTab(tabs);
        AsUser.pressIn(page(tabs, ui.Fragments.Profiles.HigherBasicDetailsFragment.class), "linearVacancies");
        Activity vacancies = AsUser.next(tabs);
        HttpWait.until(() -> Screens.text(vacancies, "Podiatrist") != null && Screens.text(vacancies, "Podiatrist").isShown());
        AsUser.press(vacancies, "iv_filter");
        Activity filter = AsUser.next(vacancies);
        AsUser.press(filter, "ch_active");
        AsUser.press(filter, "bt_applay");
        AsUser.back(filter, vacancies);
        // Finishing the activity closes the list, so the second press opens a new instance that
        // must get the filter from somewhere other than itself.
        vacancies.finish();
        AsUser.pressIn(page(tabs, ui.Fragments.Profiles.HigherBasicDetailsFragment.class), "linearVacancies");
        Activity again = AsUser.next(tabs);
        HttpWait.until(() -> Screens.text(again, "Podiatrist") != null && Screens.text(again, "Podiatrist").isShown());
        assertTrue("the list says it is filtered", Screens.text(again, "Filtered results").isShown());
    }
    /**
     * A like on the vacancy's details adds a favourite record, and a second press removes it.
     */
    @Test public void aVacancyLikedOnItsDetails_isUnlikedByASecondTap() throws Exception {
        JsonObject vacancy = vacancy("Orthoptist", "FullTime", "Office");
        Activity tabs = recruitment(SignedIn.newUser("Huda", "501116302"), true);
        AsUser.press(tabs, "ivAddProfile");
        Activity profiles = AsUser.next(tabs);
        AsUser.pressText(profiles, "Organisation profile");
        AsUser.back(profiles, tabs);
        HttpWait.until(() -> Screens.text(tabs, "Orthoptist") != null && Screens.text(tabs, "Orthoptist").isShown());
        AsUser.pressText(tabs, "Orthoptist");
        Activity details = AsUser.next(tabs);
        HttpWait.until(() -> showing(details, "ivLike"));
        Store store = StandInServer.start().store;
        // A favourite belongs to this vacancy when its key ends with a slash and the vacancy id.
        java.util.function.BooleanSupplier liked = () -> store.table("higher/favorites").stream().anyMatch(f -> Store.str(f, "key").endsWith("/" + Store.str(vacancy, "id")));
        AsUser.press(details, "ivLike");
        // Each wait also requires the latest dialog to be closed, so the second press does not
        // land while the first request is still shown as running.
        HttpWait.until(() -> liked.getAsBoolean() && !ShadowDialog.getLatestDialog().isShowing());
        AsUser.press(details, "ivLike");
        HttpWait.until(() -> !liked.getAsBoolean() && !ShadowDialog.getLatestDialog().isShowing());
    }
}
