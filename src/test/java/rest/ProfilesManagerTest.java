/*
 * Adds recruiter and job seeker profiles through ProfilesManager with the fields their forms send,
 * then reads them back by id or by the user's key. The recruiter test also calls
 * VacanciesManager's checkUserAgency on the same key. It expects no recruiter there before the add
 * and the new one after. The job seeker test changes availability and reads the profile again by
 * its potential candidate id.
 */
package rest;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static rest.RecruitmentServer.await;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import models.Profiles.JobSeekerDetailsResponse;
import models.Profiles.RecruiterDetailsResponse;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import standin.server.StandInServer;
import ui.Fragments.Agency.models.CheckAgency;

/** Job 54, profiles: recruiter and job seeker profiles the forms add are what their details show. */
@RunWith(RobolectricTestRunner.class)
public class ProfilesManagerTest {
    private static String token;

    @BeforeClass public static void signIn() throws Exception {
        token = RecruitmentServer.signIn();
    }

    @AfterClass public static void stopServer() {
        StandInServer.stop();
    }

    /** A recruiter profile the form adds is what its details show, and the user's profiles name it. */
    @Test public void anAddedRecruiterProfile_isShownAndIsTheUsersProfile() throws Exception {
        ProfilesManager profiles = new ProfilesManager(RecruitmentServer.retrofit(), RecruitmentServer.preferences(token));
        VacanciesManager vacancies = new VacanciesManager(RecruitmentServer.retrofit(), RecruitmentServer.preferences(token));
        // No recruiter is linked to key-54 yet.
        assertNull(RecruitmentServer.<CheckAgency>await(callback -> vacancies.checkUserAgency("key-54", callback)).body().getRecruiter());

        // what the add recruiter form sends
        HashMap<String, Object> recruiter = new HashMap<>();
        recruiter.put("title", "Talent Partner");
        recruiter.put("Email", "talent@example.com");
        recruiter.put("contactNumber", "+97150000000");
        recruiter.put("URL", "https://talent.example");
        recruiter.put("LocationIds", List.of(3));
        recruiter.put("AreasOfSpecialtyIds", List.of(4, 9));
        // The key ties this profile to the checkUserAgency calls at the start and end of the test.
        recruiter.put("idenediKey", "key-54");
        recruiter.put("OrganizationId", "5");
        // Without a type argument the body is untyped, so the id is pulled from it as a map entry.
        Object added = RecruitmentServer.await(callback -> profiles.addRecruiterProfile(recruiter, callback)).body();
        // Cast through Number so the id reads whether it was parsed as an integer or a floating
        // value.
        int id = ((Number) ((Map<?, ?>) added).get("id")).intValue();

        RecruiterDetailsResponse shown = RecruitmentServer.<RecruiterDetailsResponse>await(callback -> profiles.getRecruiterDetails(id, callback)).body();
        assertEquals("Talent Partner", shown.getTitle());
        assertEquals("https://talent.example", shown.getUrl());
        // The form sends no first name; Guest is expected from the signed-in account.
        assertEquals("Guest", shown.getFirstName());
        // Two specialty ids were sent, so two areas are expected.
        assertEquals(2, shown.getAreasOfSpecialties().size());
        assertEquals(id, RecruitmentServer.<CheckAgency>await(callback -> vacancies.checkUserAgency("key-54", callback)).body().getRecruiter().getId());
    }

    /** A job seeker profile the form adds is found by the user's key, and a change of availability is what it shows next. */
    @Test public void aJobSeekerProfile_isFoundByItsKey_andItsAvailabilityChanges() throws Exception {
        ProfilesManager profiles = new ProfilesManager(RecruitmentServer.retrofit(), RecruitmentServer.preferences(token));
        HashMap<String, Object> seeker = new HashMap<>();
        seeker.put("firstName", "Lina");
        seeker.put("lastName", "Saleh");
        seeker.put("phone", "+97155000000");
        seeker.put("locationId", 3);
        seeker.put("areasOfSpecialtyIds", List.of(4));
        seeker.put("emailAddress", "lina@example.com");
        seeker.put("linkedin", "https://linkedin.example/lina");
        seeker.put("idenediKey", "key-seeker");
        seeker.put("organizationId", "5");
        // An empty salary unit is sent, as the form sends it.
        seeker.put("salaryUnit", "");
        RecruitmentServer.await(callback -> profiles.addJobSeekerProfile(seeker, callback));

        // Looked up by the key given at the add, not by an id.
        JobSeekerDetailsResponse shown = RecruitmentServer.<JobSeekerDetailsResponse>await(callback -> profiles.getJobSeekerDetailsByIdenediKey("key-seeker", callback)).body();
        // The shown name joins first and last name with a space.
        assertEquals("Lina Saleh", shown.getName());
        assertEquals("lina@example.com", shown.getEmail());
        HashMap<String, Object> availability = new HashMap<>();
        availability.put("potentialCandidateId", shown.getPotentialCandidateId());
        // Sent as the string 30 and expected back as the Integer 30.
        availability.put("availabilityDaysAfterOffer", "30");
        RecruitmentServer.await(callback -> profiles.changeJobSeekerAvailability(availability, callback));
        assertEquals(Integer.valueOf(30), RecruitmentServer.<JobSeekerDetailsResponse>await(callback -> profiles.getJobSeekerDetails(shown.getPotentialCandidateId(), callback)).body().getAvailabilityDaysAfterOffer());
    }
}
