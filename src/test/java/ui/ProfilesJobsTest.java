/*
 * Helpers and tests for creating profiles from the module home's add button. profileForm opens the
 * profile chooser and then the pressed card's form. done waits for the confirmation dialog, found
 * by shown under the fragment tag "show", presses Done and waits for the form to finish.
 * becomeRecruiter and registerAsJobSeeker fill and submit their forms. The tests check the stored
 * rows and what the home shows afterwards, along with availability and notification settings,
 * agency deactivation, and the salary field's currency symbol.
 */
package ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.widget.CheckBox;

import com.google.gson.JsonObject;

import org.junit.AfterClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.nio.file.Files;

import standin.server.StandInServer;
import utils.AsUser;
import utils.HttpWait;
import utils.Screens;
import utils.SignedIn;

/** Jobs 54 and 55 from the start: a user adds a recruiter profile, and registers an agency (and deactivates it), from the module's home. */
@RunWith(RobolectricTestRunner.class)
public class ProfilesJobsTest {
    /**
     * Stops the shared server once after all tests in the class; until then each test uses its own
     * new user.
     */
    @AfterClass public static void stopServer() {
        StandInServer.stop();
    }

    /** The profiles screen the home's add button opens, and the profile card pressed there; its form. */
    static Activity profileForm(Activity tabs, String card) throws Exception {
        // The chooser screen is a new activity that AsUser.next picks up; pressing a card there
        // starts the form activity, which is returned.
        AsUser.press(tabs, "ivAddProfile");
        Activity profiles = AsUser.next(tabs);
        AsUser.pressText(profiles, card);
        return AsUser.next(profiles);
    }

    /** The confirmation the app shows once a profile is saved, saying so, closed with Done; the form then finishes. */
    static void done(androidx.fragment.app.FragmentActivity form, int message) throws InterruptedException {
        // The message is resolved from its resource id through form.getString, and shown is called
        // again for each check because the dialog may not exist yet.
        HttpWait.until(() -> shown(form) != null && Screens.text(shown(form), form.getString(message)) != null);
        AsUser.pressText(shown(form), "Done");
        // The test waits until Done has finished the form before returning.
        HttpWait.until(form::isFinishing);
    }

    /** What the form's confirmation dialog shows, once it shows. */
    static android.view.View shown(androidx.fragment.app.FragmentActivity form) {
        // The cast assumes that whatever fragment sits under the "show" tag is a DialogFragment.
        androidx.fragment.app.DialogFragment confirmation = (androidx.fragment.app.DialogFragment) form.getSupportFragmentManager().findFragmentByTag("show");
        // Returns null while there is no fragment, no dialog, or a dialog that is not showing, so
        // callers poll it until it returns a view.
        return confirmation == null || confirmation.getDialog() == null || !confirmation.getDialog().isShowing() ? null : confirmation.getDialog().getWindow().getDecorView();
    }

    /** The recruiter profile's form, from the home's add button, filled in and sent. */
    static void becomeRecruiter(Activity tabs, String name, String phone) throws Exception {
        // This card's text comes from the become_recruiter string resource, while the other
        // callers pass literal card text.
        androidx.fragment.app.FragmentActivity form = (androidx.fragment.app.FragmentActivity) profileForm(tabs, tabs.getString(com.landalin.vacancies.R.string.become_recruiter));
        AsUser.type(form, "et_title", "Talent Partner");
        AsUser.type(form, "et_url", "https://" + name + ".me");
        AsUser.type(form, "et_notify_me", name + "@example.com");
        AsUser.type(form, "et_phone_number", phone);
        AsUser.press(form, "et_location");
        // The location picker is its own activity; saving Sharjah and going back returns to the
        // form before submitting.
        Activity places = AsUser.next(form);
        AsUser.pressText(places, "Sharjah");
        AsUser.press(places, "btn_save");
        AsUser.back(places, form);
        AsUser.press(form, "btn_submit");
        done(form, com.landalin.vacancies.R.string.recruiter_profile_created_message);
    }

    /** The job seeker's form, from the home's add button, filled in with a CV and sent; the profile as kept. */
    static JsonObject registerAsJobSeeker(Activity tabs, SignedIn user, String first, String last, String phone) throws Exception {
        // Storage read and write permissions are granted on the application before the form opens,
        // so no permission prompt is answered during the attachment step.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        androidx.fragment.app.FragmentActivity form = (androidx.fragment.app.FragmentActivity) profileForm(tabs, "Register as job seeker");
        AsUser.type(form, "et_first_name", first);
        AsUser.type(form, "et_last_name", last);
        AsUser.type(form, "et_email", first.toLowerCase() + "@example.com");
        AsUser.type(form, "et_mobile", phone);
        AsUser.type(form, "et_linkedIn", "https://www.linkedin.com/in/" + first.toLowerCase());
        AsUser.type(form, "et_expected_salary", "$4000");
        AsUser.press(form, "et_location");
        Activity places = AsUser.next(form);
        AsUser.pressText(places, "Dubai");
        AsUser.press(places, "btn_save");
        AsUser.back(places, form);
        AsUser.press(form, "add_attachment");
        // Writes a small text file named after the first name, lowercased: "Ab" gives "ab-cv.pdf"
        // in the cache directory.
        File cv = new File(RuntimeEnvironment.getApplication().getCacheDir(), first.toLowerCase() + "-cv.pdf");
        Files.write(cv.toPath(), (first + " " + last + ", nurse").getBytes());
        // Answers the activity the attachment button started for a result with RESULT_OK and the
        // file's Uri, as a file chooser would.
        shadowOf(form).receiveResult(shadowOf(form).getNextStartedActivityForResult().intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(cv)));
        // The file's name appears on the form once it has taken the attachment.
        HttpWait.until(() -> Screens.text(form, cv.getName()) != null);
        AsUser.press(form, "btn_submit");
        done(form, com.landalin.vacancies.R.string.job_seeker_profile_created_message);
        // The stored job seeker is looked up by the user's idenediKey.
        return StandInServer.start().store.find("higher/jobseekers", "idenediKey", user.userIdenedi);
    }

    @Test public void becomingARecruiter_addsTheProfile_andTheHomeShowsIt() throws Exception {
        SignedIn user = SignedIn.newUser("Noor", "501110054");
        Activity tabs = VacanciesJobsTest.recruitment(user, false);
        becomeRecruiter(tabs, "noor", "501110054");

        // The recruiter row is found by the user's idenediKey, and its title is the one typed into
        // et_title.
        JsonObject recruiter = StandInServer.start().store.find("higher/recruiters", "idenediKey", user.userIdenedi);
        assertEquals("Talent Partner", recruiter.get("title").getAsString());
        // Once the recruiter profile exists, the home shows tabs such as Activities and Jobs.
        HttpWait.until(() -> Screens.text(tabs, "Activities") != null);
        assertNotNull("the home shows the recruiter's tabs", Screens.text(tabs, "Jobs"));
    }

    /**
     * A user registers as a job seeker with a CV; the profile's menu then sets when they can start and which vacancies
     * they hear of (a new job seeker's settings start from the defaults).
     */
    @Test public void registeringAsAJobSeeker_withACv_andSettingTheirAvailabilityAndNotifications() throws Exception {
        SignedIn user = SignedIn.newUser("Hiba", "501110064");
        Activity tabs = VacanciesJobsTest.recruitment(user, false);
        JsonObject seeker = registerAsJobSeeker(tabs, user, "Hiba", "Saad", "501110064");

        // The stored name is the first and last names joined by a space.
        assertEquals("Hiba Saad", seeker.get("name").getAsString());
        assertEquals(1, seeker.getAsJsonArray("attachments").size());
        HttpWait.until(() -> Screens.text(tabs, "Applications") != null);
        VacanciesJobsTest.profileTab(tabs);
        android.view.View profile = ResumeJobsTest.step(tabs, ui.Fragments.jobseeker.JobSeekerBasicDetailsFragment.class);
        HttpWait.until(() -> Screens.text(profile, "Hiba Saad") != null);

        AsUser.pressIn(profile, "iv_more");
        CandidatesJobsTest.option("Set availability");
        Activity availability = AsUser.next(tabs);
        AsUser.choose(availability, "spinner_from", "On or After");
        AsUser.press(availability, "et_from_date");
        // Pressing the date field opened a date picker; it is taken as the latest dialog, its date
        // is set, and OK confirms it.
        android.app.DatePickerDialog date = (android.app.DatePickerDialog) org.robolectric.shadows.ShadowDialog.getLatestDialog();
        date.updateDate(2027, java.util.Calendar.JANUARY, 15);
        AsUser.pressText(date.getWindow().getDecorView(), "OK");
        AsUser.press(availability, "btSave");
        HttpWait.until(availability::isFinishing);
        // The row read earlier is checked again after saving, and the assertion expects it to
        // reflect the change: availabilityType 2 for "On or After", with no days after an offer.
        assertEquals(2, seeker.get("availabilityType").getAsInt());
        assertTrue("no days after an offer", seeker.get("availabilityDaysAfterOffer").isJsonNull());
        // opened again, the form shows what was kept
        AsUser.pressIn(profile, "iv_more");
        CandidatesJobsTest.option("Set availability");
        Activity again = AsUser.next(tabs);
        // The kept date comes back as an abbreviated month, the day and the year.
        HttpWait.until(() -> Screens.text(again, "Jan 15, 2027") != null && Screens.text(again, "Jan 15, 2027").isShown());
        // the date sits under its raised label, not over it: the field leaves a line's room above its value
        android.widget.EditText from = (android.widget.EditText) AsUser.shown(again, "et_from_date");
        // The top padding must be at least one text size, leaving room for the raised label above
        // the value.
        assertTrue("room above the date for its label", from.getPaddingTop() >= from.getTextSize());
        assertTrue(Screens.text(AsUser.shown(again, "spinner_from"), "On or After") != null);
        again.onBackPressed();
        // The short idle lets the closed form go before the menu is opened again.
        AsUser.idle(300);

        AsUser.pressIn(profile, "iv_more");
        CandidatesJobsTest.option("Notification settings");
        Activity notifications = AsUser.next(tabs);
        CheckBox email = (CheckBox) AsUser.shown(notifications, "cb_email_notifications");
        // A new job seeker's e-mail option starts unchecked.
        assertFalse("a new job seeker hears of no vacancies by e-mail", email.isChecked());
        AsUser.press(notifications, "cb_email_notifications");
        AsUser.choose(notifications, "spinner_work_time", "Part Time");
        AsUser.press(notifications, "btSave");
        HttpWait.until(notifications::isFinishing);
        JsonObject settings = StandInServer.start().store.find("higher/notificationsettings", "potentialCandidateId", seeker.get("id").getAsString());
        // Pressing the checkbox turns it on, which is kept as notifyVacancyMatchStatus 1; "Part
        // Time" is kept as workTimeId 2. The settings row is found by the seeker's id.
        assertEquals(1, settings.get("notifyVacancyMatchStatus").getAsInt());
        assertEquals(2, settings.get("workTimeId").getAsInt());
    }

    @Test public void registeringAnAgency_addsIt_andTheHomeShowsIt() throws Exception {
        SignedIn user = SignedIn.newUser("Zaid", "501110055");
        Activity tabs = VacanciesJobsTest.recruitment(user, false);
        // The agency card is pressed by its literal text.
        androidx.fragment.app.FragmentActivity form = (androidx.fragment.app.FragmentActivity) profileForm(tabs, "Register as agency");
        AsUser.type(form, "etAgencyName", "Gulf Care Staffing");
        // the name sits under its raised label, not over it: the field leaves a line's room above its value
        android.widget.EditText name = (android.widget.EditText) AsUser.shown(form, "etAgencyName");
        assertTrue("room above the name for its label", name.getPaddingTop() >= name.getTextSize());
        AsUser.type(form, "etAgencyUrl", "https://gulfcare.ae");
        AsUser.type(form, "etNotifyMeOn", "jobs@gulfcare.example.com");
        AsUser.type(form, "etPhoneNumber", "501110055");
        // Here the location list shows on the form itself rather than in a new activity, so the
        // test waits for Abu Dhabi there and saves it with btSave.
        AsUser.press(form, "et_location");
        HttpWait.until(() -> Screens.text(form, "Abu Dhabi") != null);
        AsUser.pressText(form, "Abu Dhabi");
        AsUser.press(form, "btSave");
        // btAddAgency submits the agency form; done then waits for the agency-created message.
        AsUser.press(form, "btAddAgency");
        done(form, com.landalin.vacancies.R.string.agency_profile_created_message);

        JsonObject agency = StandInServer.start().store.find("higher/agencies", "idenediKey", user.userIdenedi);
        assertEquals("Gulf Care Staffing", agency.get("title").getAsString());
        HttpWait.until(() -> Screens.text(tabs, "Gulf Care Staffing") != null);

        // its owner deactivates it from its profile's options, once they confirm; the profile then says so
        VacanciesJobsTest.profileTab(tabs);
        android.view.View profile = ResumeJobsTest.step(tabs, ui.Fragments.Agency.AgencyBasicDetailsFragment.class);
        HttpWait.until(() -> Screens.text(profile, "Gulf Care Staffing") != null && Screens.text(profile, "Gulf Care Staffing").isShown());
        AsUser.pressIn(profile, "ivMore");
        CandidatesJobsTest.option("Deactivate profile");
        // The deactivation needs confirming in a dialog whose button reads "Yes, Deactivate".
        AsUser.pressText(org.robolectric.shadows.ShadowDialog.getLatestDialog().getWindow().getDecorView(), "Yes, Deactivate");
        HttpWait.until(() -> Screens.text(profile, "Deactivated") != null && Screens.text(profile, "Deactivated").isShown());
        // The agency row found earlier is read again after the profile shows Deactivated, and its
        // status must now match.
        assertEquals("Deactivated", agency.get("status").getAsString());
    }

    @Test public void deletingTheSalarysCurrencySymbol_keepsEveryDigit() throws Exception {
        Activity tabs = VacanciesJobsTest.recruitment(SignedIn.newUser("Dana", "501117072"), false);
        Activity form = profileForm(tabs, "Register as job seeker");
        AsUser.type(form, "et_expected_salary", "$4000");
        android.widget.EditText salary = (android.widget.EditText) AsUser.shown(form, "et_expected_salary");
        // Deletes the first character, the "$"; after a short idle the field must read "$4000"
        // again, with every digit kept.
        salary.getText().delete(0, 1);
        AsUser.idle(100);
        assertEquals("$4000", salary.getText().toString());
    }
}
