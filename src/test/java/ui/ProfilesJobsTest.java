package ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.app.Activity;

import com.google.gson.JsonObject;

import org.junit.AfterClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import standin.server.StandInServer;
import utils.AsUser;
import utils.HttpWait;
import utils.Screens;
import utils.SignedIn;

/** Jobs 54 and 55 from the start: a user adds a recruiter profile, and registers an agency, from the module's home. */
@RunWith(RobolectricTestRunner.class)
public class ProfilesJobsTest {
    @AfterClass public static void stopServer() {
        StandInServer.stop();
    }

    /** The profiles screen the home's add button opens, and the profile card pressed there; its form. */
    static Activity profileForm(Activity tabs, String card) throws Exception {
        AsUser.press(tabs, "ivAddProfile");
        Activity profiles = AsUser.next(tabs);
        AsUser.pressText(profiles, card);
        return AsUser.next(profiles);
    }

    /** The confirmation the app shows once a profile is saved, saying so, closed with Done; the form then finishes. */
    static void done(androidx.fragment.app.FragmentActivity form, int message) throws InterruptedException {
        HttpWait.until(() -> shown(form) != null && Screens.text(shown(form), form.getString(message)) != null);
        AsUser.pressText(shown(form), "Done");
        HttpWait.until(form::isFinishing);
    }

    /** What the form's confirmation dialog shows, once it shows. */
    static android.view.View shown(androidx.fragment.app.FragmentActivity form) {
        androidx.fragment.app.DialogFragment confirmation = (androidx.fragment.app.DialogFragment) form.getSupportFragmentManager().findFragmentByTag("show");
        return confirmation == null || confirmation.getDialog() == null || !confirmation.getDialog().isShowing() ? null : confirmation.getDialog().getWindow().getDecorView();
    }

    @Test public void becomingARecruiter_addsTheProfile_andTheHomeShowsIt() throws Exception {
        SignedIn user = SignedIn.newUser("Noor", "501110054");
        Activity tabs = VacanciesJobsTest.recruitment(user, false);
        androidx.fragment.app.FragmentActivity form = (androidx.fragment.app.FragmentActivity) profileForm(tabs, tabs.getString(com.landalin.vacancies.R.string.become_recruiter));
        AsUser.type(form, "et_title", "Talent Partner");
        AsUser.type(form, "et_url", "https://noor.me");
        AsUser.type(form, "et_notify_me", "noor@example.com");
        AsUser.type(form, "et_phone_number", "501110054");
        AsUser.press(form, "et_location");
        Activity places = AsUser.next(form);
        AsUser.pressText(places, "Sharjah");
        AsUser.press(places, "btn_save");
        AsUser.back(places, form);
        AsUser.press(form, "btn_submit");
        done(form, com.landalin.vacancies.R.string.recruiter_profile_created_message);

        JsonObject recruiter = StandInServer.start().store.find("higher/recruiters", "idenediKey", user.userIdenedi);
        assertEquals("Talent Partner", recruiter.get("title").getAsString());
        HttpWait.until(() -> Screens.text(tabs, "Activities") != null);
        assertNotNull("the home shows the recruiter's tabs", Screens.text(tabs, "Jobs"));
    }

    @Test public void registeringAnAgency_addsIt_andTheHomeShowsIt() throws Exception {
        SignedIn user = SignedIn.newUser("Zaid", "501110055");
        Activity tabs = VacanciesJobsTest.recruitment(user, false);
        androidx.fragment.app.FragmentActivity form = (androidx.fragment.app.FragmentActivity) profileForm(tabs, "Register as agency");
        AsUser.type(form, "etAgencyName", "Gulf Care Staffing");
        AsUser.type(form, "etAgencyUrl", "https://gulfcare.ae");
        AsUser.type(form, "etNotifyMeOn", "jobs@gulfcare.example.com");
        AsUser.type(form, "etPhoneNumber", "501110055");
        AsUser.press(form, "et_location");
        HttpWait.until(() -> Screens.text(form, "Abu Dhabi") != null);
        AsUser.pressText(form, "Abu Dhabi");
        AsUser.press(form, "btSave");
        AsUser.press(form, "btAddAgency");
        done(form, com.landalin.vacancies.R.string.agency_profile_created_message);

        JsonObject agency = StandInServer.start().store.find("higher/agencies", "idenediKey", user.userIdenedi);
        assertEquals("Gulf Care Staffing", agency.get("title").getAsString());
        HttpWait.until(() -> Screens.text(tabs, "Gulf Care Staffing") != null);
    }
}
