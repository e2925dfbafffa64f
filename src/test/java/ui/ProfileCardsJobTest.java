/*
 * Robolectric UI tests seed the StandInServer store with teams, recruiters, vacancies,
 * applications and jobseekers, open the recruitment module as a freshly signed-up user, go to its
 * profile tab and check the counts on the profile's cards and the screens those cards open. Each
 * test signs up under its own number and reaches the store through StandInServer.start() before
 * driving the screens with AsUser and polling with HttpWait. The server is stopped once, after the
 * whole class, so records one test inserts stay in the store for the tests that run after it.
 */
package ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import org.junit.AfterClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import standin.server.StandInServer;
import standin.server.Store;
import ui.Fragments.Profiles.HigherBasicDetailsFragment;
import ui.Fragments.Profiles.RecruiterBasicDetailsFragment;
import ui.Fragments.client.ClientBasicDetailFragment;
import utils.AsUser;
import utils.HttpWait;
import utils.Screens;
import utils.SignedIn;

/**
 * Job 55 from the start: a client's profile shows its Members, Projects and Vacancies cards with their counts; Members lists the team's users, Projects its projects, each opening its details.
 * A recruiter's profile counts the applications to the recruiter's vacancies on its Applications card, which lists them;
 * the organisation's own profile names the signed-in user and lists on its Applications card the applications to the vacancies its members posted.
 */
@RunWith(RobolectricTestRunner.class)
public class ProfileCardsJobTest {
    /**
     * Unlike OrgAdminJobsTest, which stops the server after each test, this runs once per class,
     * so any assertion that could see another test's records takes its expected value from the
     * store instead of a fixed number.
     */
    @AfterClass public static void stopServer() {
        StandInServer.stop();
    }

    /**
     * Two organisation users exist but the team's userIds names only one, so the Members card must
     * count 1; one project and no vacancy give counts of 1 and 0.
     */
    @Test public void aClientsProfile_countsItsParts_andListsItsMembersAndProjects() throws Exception {
        SignedIn user = SignedIn.newUser("Nour", "501110060");
        JsonObject samir = OrgAdminJobsTest.orgUser("Samir", "Khoury");
        // This user is never added to the team and serves only to prove the members list is
        // filtered by the team.
        OrgAdminJobsTest.orgUser("Lina", "Haddad");
        JsonArray members = new JsonArray();
        members.add(samir.get("id"));
        Store store = StandInServer.start().store;
        // The team is keyed to the signed-in user through idenediKey, which is how it shows up as
        // this user's client profile.
        JsonObject team = store.insert("higher/teams", "id", Store.obj("name", "Care Partners", "idenediKey", user.userIdenedi, "status", "Active",
                "userIds", members, "locations", new JsonArray(), "areasOfSpecialties", new JsonArray(), "candidateAppliedCount", 0), true);
        // The project points at the team through teamId; its DirectHire service type is what the
        // projects list shows as "Direct Hire".
        store.insert("higher/projects", "id", Store.obj("title", "Night shifts", "description", "Ward cover", "teamId", team.get("id"),
                "serviceType", "DirectHire", "startDate", "2026-12-01T00:00:00", "endDate", "2027-03-01T00:00:00"), true);

        Activity tabs = VacanciesJobsTest.recruitment(user, false);
        VacanciesJobsTest.profileTab(tabs);
        // The counts are read only once the team's title is visible, so they come from the loaded
        // profile and not from the empty layout.
        HttpWait.until(() -> Screens.text(tabs, "Care Partners") != null && Screens.text(tabs, "Care Partners").isShown());
        // Ids are looked up inside the client details page, because the tab host holds other pages
        // whose layouts can reuse the same ids.
        View details = VacanciesJobsTest.page(tabs, ClientBasicDetailFragment.class);
        assertEquals("1", ((TextView) AsUser.shownIn(details, "tvMembersCount")).getText().toString());
        assertEquals("1", ((TextView) AsUser.shownIn(details, "tvProjectsCount")).getText().toString());
        // Nothing in the store links a vacancy to this team, so the Vacancies card reads 0 while
        // still being shown.
        assertEquals("0", ((TextView) AsUser.shownIn(details, "tvVacancyCount")).getText().toString());
        AsUser.shownIn(details, "linearProjects");
        AsUser.shownIn(details, "linearVacancies");

        AsUser.pressIn(details, "linearMembers");
        Activity screen = AsUser.next(tabs);
        HttpWait.until(() -> Screens.text(screen, "Samir Khoury") != null && Screens.text(screen, "Samir Khoury").isShown());
        // the team's member alone, not every user of the organisation
        assertEquals("1", ((TextView) AsUser.shown(screen, "tv_user_count")).getText().toString());
        // Opening the members screen must not change the team: the first entry of its userIds is
        // still the one member's id.
        assertEquals(samir.get("id"), store.find("higher/teams", "id", team.get("id").getAsString()).getAsJsonArray("userIds").get(0));
        // Going back returns to the tab host, so the same details view can be pressed again for
        // the Projects card.
        screen.onBackPressed();

        AsUser.pressIn(details, "linearProjects");
        Activity projects = AsUser.next(tabs);
        HttpWait.until(() -> Screens.text(projects, "Night shifts") != null && Screens.text(projects, "Night shifts").isShown());
        assertEquals("Direct Hire", ((TextView) AsUser.shown(projects, "tv_status")).getText().toString());
        // The expected row count is taken from the store's projects with this team's id, one here,
        // so a project added elsewhere for the team would still be matched.
        assertEquals(store.where("higher/projects", "teamId", team.get("id").getAsString()).size(),
                ((RecyclerView) AsUser.shown(projects, "rcTasks")).getAdapter().getItemCount());
        AsUser.pressText(projects, "Night shifts");
        Activity project = AsUser.next(projects);
        assertEquals("Ward cover", ((TextView) AsUser.shown(project, "tv_desc")).getText().toString());
        // The stored ISO start timestamp is shown on the details screen as abbreviated month, day
        // and year.
        assertEquals("Dec 1, 2026", ((TextView) AsUser.shown(project, "startDate")).getText().toString());
    }

    @Test public void aRecruitersProfile_countsTheApplicationsToItsVacancies_andListsThem() throws Exception {
        SignedIn user = SignedIn.newUser("Rami", "501110061");
        Store store = StandInServer.start().store;
        // The recruiter profile is keyed to the user through idenediKey, so the profile tab opens
        // RecruiterBasicDetailsFragment for it.
        store.insert("higher/recruiters", "id", Store.obj("title", "Rami Recruits", "idenediKey", user.userIdenedi, "status", "Active",
                "locations", new JsonArray(), "areasOfSpecialties", new JsonArray()), true);
        // a vacancy the recruiter posted, and another user's application to it with their profile
        JsonObject vacancy = store.insert("higher/vacancies", "id", Store.obj("name", "Night nurse", "status", "Active", "creator", user.userIdenedi), true);
        // The application's id 41 equals the jobseeker's potentialCandidateId below, which ties
        // the listed application to the applicant profile the rating is later stored under.
        store.insert("higher/applications", "jobApplicationId", Store.obj("id", 41, "vacancyId", vacancy.get("id"), "name", "Omar Haddad",
                "email", "omar@example.com", "createdBy", "Omar Haddad"), true);
        store.insert("higher/jobseekers", "id", Store.obj("potentialCandidateId", 41, "name", "Omar Haddad", "emailAddress", "omar@example.com", "status", "Active"), true);

        Activity tabs = VacanciesJobsTest.recruitment(user, false);
        VacanciesJobsTest.profileTab(tabs);
        HttpWait.until(() -> Screens.text(tabs, "Rami Recruits") != null && Screens.text(tabs, "Rami Recruits").isShown());
        View details = VacanciesJobsTest.page(tabs, RecruiterBasicDetailsFragment.class);
        // One application to one vacancy whose creator is this user gives a count of 1.
        assertEquals("1", ((TextView) AsUser.shownIn(details, "tv_applications_count")).getText().toString());

        AsUser.pressIn(details, "cv_applications");
        Activity screen = AsUser.next(tabs);
        HttpWait.until(() -> Screens.text(screen, "Omar Haddad") != null && Screens.text(screen, "Omar Haddad").isShown());
        assertTrue(Screens.text(screen, "Night nurse").isShown());
        // The "All" filter carries its count in brackets, here one application.
        assertTrue(Screens.text(screen, "All(1)").isShown());

        // the recruiter rates the applicant's skill: the ratings page lists it with its mean rate and count
        AsUser.pressIn(Screens.row(Screens.text(screen, "Omar Haddad")), "iv_options");
        // The Rate option leads to the applicant's ratings page, where the add button opens the
        // rating form.
        CandidatesJobsTest.option("Rate");
        AsUser.press(screen, "fab_rating_add_rate");
        AsUser.type(screen, "et_rate_skill", "Triage");
        ((android.widget.RatingBar) AsUser.shown(screen, "ratingBar")).setRating(4);
        CandidatesJobsTest.action(screen, "Save");
        // With a single rating of 4 the mean is 4 and the count 1, hence "4 (1)" next to the
        // skill.
        HttpWait.until(() -> Screens.text(screen, "Triage") != null && Screens.text(screen, "Triage").isShown() && Screens.text(screen, "4 (1)") != null);
        // The saved rating is found by the applicant's candidate id, the same 41 given to the
        // application and the jobseeker.
        JsonObject rating = store.find("higher/ratings", "potentialCandidateId", "41");
        assertEquals("Triage", rating.get("tagName").getAsString());
        assertEquals(4, rating.get("rate").getAsInt());
    }

    /**
     * Saves a rating and leaves at once: the ratings page must still show the saved skill once the
     * server answers.
     */
    @Test public void leavingTheRatingForm_beforeItsSaveIsAnswered_keepsTheRatingsPage() throws Exception {
        SignedIn user = SignedIn.newUser("Rami", "501110063");
        Store store = StandInServer.start().store;
        store.insert("higher/recruiters", "id", Store.obj("title", "Rami Hires", "idenediKey", user.userIdenedi, "status", "Active",
                "locations", new JsonArray(), "areasOfSpecialties", new JsonArray()), true);
        JsonObject vacancy = store.insert("higher/vacancies", "id", Store.obj("name", "Day nurse", "status", "Active", "creator", user.userIdenedi), true);
        store.insert("higher/applications", "jobApplicationId", Store.obj("id", 43, "vacancyId", vacancy.get("id"), "name", "Nadia Saleh",
                "email", "nadia@example.com", "createdBy", "Nadia Saleh"), true);
        store.insert("higher/jobseekers", "id", Store.obj("potentialCandidateId", 43, "name", "Nadia Saleh", "emailAddress", "nadia@example.com", "status", "Active"), true);

        Activity tabs = VacanciesJobsTest.recruitment(user, false);
        VacanciesJobsTest.profileTab(tabs);
        HttpWait.until(() -> Screens.text(tabs, "Rami Hires") != null && Screens.text(tabs, "Rami Hires").isShown());
        AsUser.pressIn(VacanciesJobsTest.page(tabs, RecruiterBasicDetailsFragment.class), "cv_applications");
        Activity screen = AsUser.next(tabs);
        HttpWait.until(() -> Screens.text(screen, "Nadia Saleh") != null && Screens.text(screen, "Nadia Saleh").isShown());
        AsUser.pressIn(Screens.row(Screens.text(screen, "Nadia Saleh")), "iv_options");
        CandidatesJobsTest.option("Rate");
        AsUser.press(screen, "fab_rating_add_rate");
        AsUser.type(screen, "et_rate_skill", "Triage");
        ((android.widget.RatingBar) AsUser.shown(screen, "ratingBar")).setRating(4);

        // Save (the form's menu item), then back at once: the first back closes the wait dialog, the second leaves the form
        shadowOf(screen).clickMenuItem(1);
        ShadowDialog.getLatestDialog().onBackPressed();
        // This back leaves the form while the save request may still be unanswered.
        screen.onBackPressed();
        HttpWait.until(() -> Screens.text(screen, "Triage") != null && Screens.text(screen, "Triage").isShown());
        // The rating reached the store even though the form was left before the reply.
        assertEquals(4, store.find("higher/ratings", "potentialCandidateId", "43").get("rate").getAsInt());
    }

    @Test public void theOrganisationsProfile_namesItsUser_andListsTheApplicationsToItsVacancies() throws Exception {
        SignedIn user = SignedIn.newUser("Hala", "501110062");
        Store store = StandInServer.start().store;
        // The account's AuthorizationEmail is what the organisation page shows as its e-mail, so
        // it is set before the module opens.
        JsonObject account = store.find("users", "UserIdenedi", user.userIdenedi);
        account.addProperty("AuthorizationEmail", "hala@example.com");
        // a vacancy the organisation's admin posted, and another user's application to it
        JsonObject vacancy = store.insert("higher/vacancies", "id", Store.obj("name", "Ward clerk", "status", "Active", "creator", user.userIdenedi), true);
        store.insert("higher/applications", "jobApplicationId", Store.obj("id", 42, "vacancyId", vacancy.get("id"), "name", "Dina Saleh",
                "email", "dina@example.com", "createdBy", "Dina Saleh"), true);

        Activity tabs = VacanciesJobsTest.recruitment(user, true);
        // The organisation profile is added through the profiles screen and the user returns to
        // the tab host before the profile tab is opened.
        AsUser.press(tabs, "ivAddProfile");
        Activity profiles = AsUser.next(tabs);
        AsUser.pressText(profiles, "Organisation profile");
        AsUser.back(profiles, tabs);
        VacanciesJobsTest.profileTab(tabs);
        // the organisation's page names the signed-in user as the module's sign-in gave it
        View page = VacanciesJobsTest.page(tabs, HigherBasicDetailsFragment.class);
        assertEquals("Hala Tester", ((TextView) AsUser.shownIn(page, "tvName")).getText().toString());
        assertEquals(Store.str(account, "AuthorizationEmail"), ((TextView) AsUser.shownIn(page, "tvEmail")).getText().toString());
        AsUser.pressIn(page, "linearApplications");
        Activity screen = AsUser.next(tabs);
        HttpWait.until(() -> Screens.text(screen, "Dina Saleh") != null && Screens.text(screen, "Dina Saleh").isShown());
        assertTrue(Screens.text(screen, "Ward clerk").isShown());
        // every application to a vacancy one of the organisation's members posted (this class's users are all its members)
        long posted = store.table("higher/applications").stream().filter(a -> store.find("higher/vacancies", "id", Store.str(a, "vacancyId")).has("creator")).count();
        assertEquals(String.valueOf(posted), ((TextView) AsUser.shown(screen, "tv_vacancy_result_count")).getText().toString());
    }

    /**
     * A client profile whose reload fails must leave the Vacancies card pressable without opening
     * any screen.
     */
    @Test public void theVacanciesCard_ofAClientWhoseDetailsFailToLoad_leavesTheProfileOpen() throws Exception {
        SignedIn user = SignedIn.newUser("Nour", "501115064");
        Store store = StandInServer.start().store;
        // The team is kept in a local so the same object can be removed from the store's table
        // below.
        JsonObject team = store.insert("higher/teams", "id", Store.obj("name", "Ward Partners", "idenediKey", user.userIdenedi, "status", "Active",
                "userIds", new JsonArray(), "locations", new JsonArray(), "areasOfSpecialties", new JsonArray(), "candidateAppliedCount", 0), true);

        Activity tabs = VacanciesJobsTest.recruitment(user, false);
        VacanciesJobsTest.profileTab(tabs);
        HttpWait.until(() -> Screens.text(tabs, "Ward Partners") != null && Screens.text(tabs, "Ward Partners").isShown());
        View details = VacanciesJobsTest.page(tabs, ClientBasicDetailFragment.class);
        // the profile is gone meanwhile: the reload after a change (as an edit asks) is answered 404
        store.table("higher/teams").remove(team);
        // Posting AgencyEvent asks the page to reload its details, which now fail because the team
        // is gone.
        org.greenrobot.eventbus.EventBus.getDefault().post(new eventbus.AgencyEvent());
        // The hidden ivMore button marks that the failed reload has been handled; the id is
        // resolved by name because the test has no R class for it.
        HttpWait.until(() -> !details.findViewById(details.getResources().getIdentifier("ivMore", "id", details.getContext().getPackageName())).isShown());
        AsUser.pressIn(details, "linearVacancies");
        // No activity was started, so pressing the card on a profile without details keeps the
        // user on the profile.
        assertEquals(null, shadowOf(tabs).getNextStartedActivity());
    }

    /**
     * Closing the members screen while its delayed search is pending must not crash once the
     * search fires.
     */
    @Test public void leavingAClientsMembers_rightAfterTypingASearch_closesThemWithoutACrash() throws Exception {
        SignedIn user = SignedIn.newUser("Dana", "501116602");
        StandInServer.start().store.insert("higher/teams", "id", Store.obj("name", "Ward Crew", "idenediKey", user.userIdenedi, "status", "Active",
                "userIds", new JsonArray(), "locations", new JsonArray(), "areasOfSpecialties", new JsonArray(), "candidateAppliedCount", 0), true);
        Activity tabs = VacanciesJobsTest.recruitment(user, false);
        VacanciesJobsTest.profileTab(tabs);
        HttpWait.until(() -> Screens.text(tabs, "Ward Crew") != null && Screens.text(tabs, "Ward Crew").isShown());
        AsUser.pressIn(VacanciesJobsTest.page(tabs, ClientBasicDetailFragment.class), "linearMembers");
        // the Members screen, opened as Android opens it and closed the same way
        org.robolectric.android.controller.ActivityController<ui.activities.VacancyMainActivity> screen = org.robolectric.Robolectric.buildActivity(
                ui.activities.VacancyMainActivity.class, shadowOf(tabs).getNextStartedActivity()).setup();
        // The team has no members, so the empty-list text shows once the first load is answered.
        HttpWait.until(() -> VacanciesJobsTest.showing(screen.get(), "tv_no_records"));
        AsUser.type(screen.get(), "et_search", "Samir");
        // Pause, stop and destroy run in Android's order so the screen is fully torn down before
        // the delayed search.
        screen.pause().stop().destroy();
        // the search the typing asks for comes half a second later, after the screen is gone
        AsUser.idle(700);
    }

    @Test public void aClientWithNoProjects_saysSoOnItsProjectsPage() throws Exception {
        SignedIn user = SignedIn.newUser("Maya", "501117071");
        // A team with no project in the store, so its Projects page has nothing to list.
        StandInServer.start().store.insert("higher/teams", "id", Store.obj("name", "Quiet Partners", "idenediKey", user.userIdenedi, "status", "Active",
                "userIds", new JsonArray(), "locations", new JsonArray(), "areasOfSpecialties", new JsonArray(), "candidateAppliedCount", 0), true);

        Activity tabs = VacanciesJobsTest.recruitment(user, false);
        VacanciesJobsTest.profileTab(tabs);
        HttpWait.until(() -> Screens.text(tabs, "Quiet Partners") != null && Screens.text(tabs, "Quiet Partners").isShown());
        AsUser.pressIn(VacanciesJobsTest.page(tabs, ClientBasicDetailFragment.class), "linearProjects");
        Activity projects = AsUser.next(tabs);
        // The empty state is checked by its text being shown, not by the list being empty.
        HttpWait.until(() -> Screens.text(projects, "No projects") != null && Screens.text(projects, "No projects").isShown());
    }
}
