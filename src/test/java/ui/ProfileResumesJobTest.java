/*
 * Robolectric tests that sign in a new user and seed StandInServer's store with an agency,
 * recruiter or team profile owned by that user's idenediKey. They then open the profile tab and
 * drive the resume wizard reached from that profile's Resumes entry. addResume walks the wizard
 * from the empty list through general info, the location picker, one skill and the remaining
 * steps, and returns the list once it shows the new name. The two profile-based tests use it and
 * then check the stored resume's owner field. Every test reaches the store through
 * StandInServer.start(), and stopServer stops the server once after the whole class. Two further
 * tests cover a search typed just before the Resumes screen is destroyed, and a cancelled language
 * edit.
 */
package ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import org.junit.AfterClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import standin.server.StandInServer;
import standin.server.Store;
import ui.Fragments.Agency.AgencyBasicDetailsFragment;
import ui.Fragments.Profiles.RecruiterBasicDetailsFragment;
import ui.Fragments.client.ClientBasicDetailFragment;
import ui.Fragments.client.ClientResumeFragment;
import ui.Fragments.resume.ui.AddResumeSkillFragment;
import ui.Fragments.resume.ui.EmploymentHistoryFragment;
import ui.Fragments.resume.ui.ResumeAttachementsFragment;
import ui.Fragments.resume.ui.ResumeEducationHistoryFragment;
import ui.Fragments.resume.ui.ResumeGeneralInfoFragment;
import ui.Fragments.resume.ui.ResumeReferenceFragment;
import ui.Fragments.Vacancies.HigherVacancyLanguageFragment;
import utils.AsUser;
import utils.HttpWait;
import utils.Screens;
import utils.SignedIn;

/** Job 53 from the start: an agency, a recruiter or a client adds a new resume from its profile's Resumes list. */
@RunWith(RobolectricTestRunner.class)
public class ProfileResumesJobTest {
    /**
     * Runs once after every test in the class, so the server and its store stay up between tests;
     * each test signs in a different new user and seeds its own profile row.
     */
    @AfterClass public static void stopServer() {
        StandInServer.stop();
    }

    @Test public void anAgency_addsAResumeFromItsResumesList_andTheListShowsIt() throws Exception {
        SignedIn user = SignedIn.newUser("Huda", "501110056");
        // the user's agency, as registering it left it
        JsonObject agency = StandInServer.start().store.insert("higher/agencies", "id", Store.obj("title", "Gulf Care Staffing", "idenediKey", user.userIdenedi,
                "status", "Active", "locations", new JsonArray(), "areasOfSpecialties", new JsonArray(), "memberCount", 1, "candidateAppliedCount", 0), true);
        // Puts an agencyId equal to the generated id on the inserted row; the final assertions
        // compare the saved resume's agencyId with this id.
        agency.add("agencyId", agency.get("id"));
        Activity tabs = VacanciesJobsTest.recruitment(user, false);
        VacanciesJobsTest.profileTab(tabs);
        // Screens.text returns null when no view shows the text, hence the null check before
        // isShown; the title appearing means the profile page has loaded the seeded row.
        HttpWait.until(() -> Screens.text(tabs, "Gulf Care Staffing") != null && Screens.text(tabs, "Gulf Care Staffing").isShown());
        // Pressing the Resumes entry starts a new activity, which AsUser.next returns.
        AsUser.pressIn(VacanciesJobsTest.page(tabs, AgencyBasicDetailsFragment.class), "linearResumes");
        Activity resumes = AsUser.next(tabs);
        // The view returned is the same list view addResume found at the start, after it shows the
        // new resume's full name.
        View list = addResume(resumes, "Omar", "omar@example.com");

        // back on the agency's list, which now shows the new resume
        assertTrue(Screens.text(list, "omar@example.com").isShown());
        JsonObject saved = StandInServer.start().store.find("higher/resumes", "email", "omar@example.com");
        assertEquals(agency.get("id").getAsString(), saved.get("agencyId").getAsString());
        // Both values come from addResume: Dubai is picked in the location screen, and the skill
        // is the one typed into etSkillName.
        assertEquals("Dubai", saved.get("location").getAsString());
        assertEquals("Phlebotomy", saved.getAsJsonArray("skills").get(0).getAsJsonObject().get("name").getAsString());
    }

    /**
     * Recruiter variant: its rows live in higher/recruiters, its details page has the cv_resumes
     * card and tv_resumes_count, and a resume added from it is kept under becomeRecruiterId.
     */
    @Test public void aRecruiter_addsAResumeFromItsProfile_whichCountsIt() throws Exception {
        fromProfile(SignedIn.newUser("Rami", "501110058"), "higher/recruiters", RecruiterBasicDetailsFragment.class, "cv_resumes", "tv_resumes_count", "becomeRecruiterId", "Lina");
    }

    @Test public void aClient_addsAResumeFromItsProfile_whichCountsIt() throws Exception {
        // Client variant: the profile is a row in higher/teams, and a resume added from it is kept
        // under teamId.
        fromProfile(SignedIn.newUser("Sara", "501110059"), "higher/teams", ClientBasicDetailFragment.class, "linearResumes", "tvResumesCount", "teamId", "Maya");
    }

    /** The user's recruiter or client profile (its table), its Resumes card and count; a resume added there is listed, kept under the profile's id (owner) and counted. */
    static void fromProfile(SignedIn user, String table, Class<?> page, String card, String count, String owner, String first) throws Exception {
        // Title and name are both set to the text the wait below looks for.
        JsonObject profile = StandInServer.start().store.insert(table, "id", Store.obj("title", "Care Partners", "name", "Care Partners", "idenediKey", user.userIdenedi,
                "status", "Active", "locations", new JsonArray(), "areasOfSpecialties", new JsonArray(), "candidateAppliedCount", 0), true);
        Activity tabs = VacanciesJobsTest.recruitment(user, false);
        VacanciesJobsTest.profileTab(tabs);
        HttpWait.until(() -> Screens.text(tabs, "Care Partners") != null && Screens.text(tabs, "Care Partners").isShown());
        View details = VacanciesJobsTest.page(tabs, page);
        // A fresh profile shows a count of "0" before any resume is added.
        assertEquals("0", ((TextView) AsUser.shownIn(details, count)).getText().toString());
        AsUser.pressIn(details, card);
        Activity resumes = AsUser.next(tabs);
        String email = first.toLowerCase() + "@example.com";
        View list = addResume(resumes, first, email);

        assertTrue(Screens.text(list, email).isShown());
        // The owner argument is the field name on the saved resume, which must hold the profile's
        // generated id.
        assertEquals(profile.get("id").getAsString(), StandInServer.start().store.find("higher/resumes", "email", email).get(owner).getAsString());
        // Back returns to the details page; the count there is polled until it reads "1" rather
        // than checked at once.
        resumes.onBackPressed();
        HttpWait.until(() -> "1".equals(((TextView) AsUser.shownIn(details, count)).getText().toString()));
    }

    /** On a profile's Resumes list: adds a resume (first name, Haddad, email, Dubai, one skill) through its steps; the list, once it shows it again. */
    static View addResume(Activity resumes, String first, String email) throws Exception {
        // The wizard's steps are fragments inside the one resumes activity, and step returns the
        // view of the one named.
        View list = ResumeJobsTest.step(resumes, ClientResumeFragment.class);
        // The empty-state text appears once the list has loaded with no resumes, which a freshly
        // seeded profile has.
        HttpWait.until(() -> AsUser.shownIn(list, "tv_resume_no_records") != null);
        AsUser.shownIn(list, "fabAddResume");
        // The empty state's add button opens the general info step.
        AsUser.pressIn(list, "btAddResume");

        View general = ResumeJobsTest.step(resumes, ResumeGeneralInfoFragment.class);
        AsUser.type(general, "etFirstName", first);
        AsUser.type(general, "etLastName", "Haddad");
        // Unlike the email, the LinkedIn path keeps the first name's case.
        AsUser.type(general, "etLinkedin", "https://www.linkedin.com/in/" + first);
        AsUser.type(general, "etEmail", email);
        AsUser.type(general, "etPhoneNumber", "501110057");
        AsUser.pressIn(general, "linearSelectLocation");
        // The location picker is its own activity; after saving Dubai there, back returns to the
        // resumes activity before the general step is saved.
        Activity places = AsUser.next(resumes);
        AsUser.pressText(places, "Dubai");
        AsUser.press(places, "btn_save");
        AsUser.back(places, resumes);
        AsUser.pressIn(general, "btSave");

        View skills = ResumeJobsTest.step(resumes, AddResumeSkillFragment.class);
        AsUser.type(skills, "etSkillName", "Phlebotomy");
        ((EditText) AsUser.shownIn(skills, "etSkillName")).onEditorAction(EditorInfo.IME_ACTION_DONE);
        AsUser.idle(300);
        AsUser.pressIn(skills, "btSave");
        // The remaining steps, in wizard order (employment, education, attachments, languages,
        // references), are each saved without input.
        AsUser.pressIn(ResumeJobsTest.step(resumes, EmploymentHistoryFragment.class), "btSave");
        AsUser.pressIn(ResumeJobsTest.step(resumes, ResumeEducationHistoryFragment.class), "btSave");
        AsUser.pressIn(ResumeJobsTest.step(resumes, ResumeAttachementsFragment.class), "btSave");
        AsUser.pressIn(ResumeJobsTest.step(resumes, HigherVacancyLanguageFragment.class), "btSave");
        AsUser.pressIn(ResumeJobsTest.step(resumes, ResumeReferenceFragment.class), "btSave");
        // The list shows the full name, first plus "Haddad", only after the last step is saved, so
        // the wait ends the wizard.
        HttpWait.until(() -> Screens.text(list, first + " Haddad") != null && Screens.text(list, first + " Haddad").isShown());
        return list;
    }

    /**
     * This test makes no assertion; it passes if nothing throws while the screen is torn down and
     * afterwards.
     */
    @Test public void leavingAClientsResumes_rightAfterTypingASearch_closesThemWithoutACrash() throws Exception {
        SignedIn user = SignedIn.newUser("Dana", "501116601");
        StandInServer.start().store.insert("higher/teams", "id", Store.obj("title", "Care Crew", "name", "Care Crew", "idenediKey", user.userIdenedi,
                "status", "Active", "locations", new JsonArray(), "areasOfSpecialties", new JsonArray(), "candidateAppliedCount", 0), true);
        Activity tabs = VacanciesJobsTest.recruitment(user, false);
        VacanciesJobsTest.profileTab(tabs);
        HttpWait.until(() -> Screens.text(tabs, "Care Crew") != null && Screens.text(tabs, "Care Crew").isShown());
        AsUser.pressIn(VacanciesJobsTest.page(tabs, ClientBasicDetailFragment.class), "linearResumes");
        // the Resumes screen, opened as Android opens it and closed the same way
        org.robolectric.android.controller.ActivityController<ui.activities.VacancyMainActivity> screen = org.robolectric.Robolectric.buildActivity(
                ui.activities.VacancyMainActivity.class, org.robolectric.Shadows.shadowOf(tabs).getNextStartedActivity()).setup();
        // The Resumes activity is built by Robolectric from the intent the press started, and
        // setup() takes it to resumed, so its lifecycle can be driven by hand below.
        ResumeJobsTest.step(screen.get(), ClientResumeFragment.class);
        HttpWait.until(() -> VacanciesJobsTest.showing(screen.get(), "tv_resume_no_records"));
        // Typing into the search field is what schedules the delayed search the final idle waits
        // past.
        AsUser.type(screen.get(), "et_search", "Maya");
        // Pause, stop and destroy, in that order, close the activity the way Android does.
        screen.pause().stop().destroy();
        // the search the typing asks for comes half a second later, after the screen is gone
        AsUser.idle(700);
    }

    /**
     * Checks that cancelling the edit of one added language leaves it listed once another is
     * added.
     */
    @Test public void aLanguageWhoseEditWasCancelled_staysBesideTheOneAddedNext() throws Exception {
        SignedIn user = SignedIn.newUser("Huda", "501116303");
        JsonObject agency = StandInServer.start().store.insert("higher/agencies", "id", Store.obj("title", "Coast Care Staffing", "idenediKey", user.userIdenedi,
                "status", "Active", "locations", new JsonArray(), "areasOfSpecialties", new JsonArray(), "memberCount", 1, "candidateAppliedCount", 0), true);
        // The same agencyId copy as in the first agency test.
        agency.add("agencyId", agency.get("id"));
        Activity tabs = VacanciesJobsTest.recruitment(user, false);
        VacanciesJobsTest.profileTab(tabs);
        HttpWait.until(() -> Screens.text(tabs, "Coast Care Staffing") != null && Screens.text(tabs, "Coast Care Staffing").isShown());
        AsUser.pressIn(VacanciesJobsTest.page(tabs, AgencyBasicDetailsFragment.class), "linearResumes");
        Activity resumes = AsUser.next(tabs);
        // Repeats addResume's steps up to the languages step, because this test acts inside that
        // step instead of pressing its Save.
        View list = ResumeJobsTest.step(resumes, ClientResumeFragment.class);
        HttpWait.until(() -> AsUser.shownIn(list, "tv_resume_no_records") != null);
        AsUser.pressIn(list, "btAddResume");
        View general = ResumeJobsTest.step(resumes, ResumeGeneralInfoFragment.class);
        AsUser.type(general, "etFirstName", "Dalia");
        AsUser.type(general, "etLastName", "Haddad");
        AsUser.type(general, "etLinkedin", "https://www.linkedin.com/in/dalia");
        AsUser.type(general, "etEmail", "dalia@example.com");
        AsUser.type(general, "etPhoneNumber", "501116304");
        AsUser.pressIn(general, "linearSelectLocation");
        Activity places = AsUser.next(resumes);
        AsUser.pressText(places, "Dubai");
        AsUser.press(places, "btn_save");
        AsUser.back(places, resumes);
        AsUser.pressIn(general, "btSave");
        View skills = ResumeJobsTest.step(resumes, AddResumeSkillFragment.class);
        AsUser.type(skills, "etSkillName", "Phlebotomy");
        ((EditText) AsUser.shownIn(skills, "etSkillName")).onEditorAction(EditorInfo.IME_ACTION_DONE);
        AsUser.idle(300);
        AsUser.pressIn(skills, "btSave");
        AsUser.pressIn(ResumeJobsTest.step(resumes, EmploymentHistoryFragment.class), "btSave");
        AsUser.pressIn(ResumeJobsTest.step(resumes, ResumeEducationHistoryFragment.class), "btSave");
        AsUser.pressIn(ResumeJobsTest.step(resumes, ResumeAttachementsFragment.class), "btSave");

        View languages = ResumeJobsTest.step(resumes, HigherVacancyLanguageFragment.class);
        // The recycler that lists the languages added so far; the checks below read rows from it.
        View listed = AsUser.shownIn(languages, "rc_vacancy_languages");
        // Each pass picks a language and the Fluent level from their choosers, adds it, and waits
        // for its row.
        for (String language : new String[]{"English", "Arabic"}) {
            AsUser.pressIn(languages, "language_name");
            CandidatesJobsTest.option(language);
            AsUser.pressIn(languages, "language_level_spinner");
            CandidatesJobsTest.option("Fluent");
            AsUser.pressIn(languages, "tv_add_language");
            HttpWait.until(() -> Screens.text(listed, language) != null && Screens.text(listed, language).isShown());
            if (language.equals("English")) {
                // she starts editing English, thinks better of it and cancels
                AsUser.pressIn(Screens.row(Screens.text(listed, "English")), "iv_delete");
                CandidatesJobsTest.option("Edit");
                AsUser.pressIn(languages, "tvCancel");
            }
        }
        // English must still be shown after Arabic is added following the cancelled edit.
        assertTrue("English is still listed", Screens.text(listed, "English") != null && Screens.text(listed, "English").isShown());
    }
}
