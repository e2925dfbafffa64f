/*
 * Robolectric tests that drive the resume screens against the store of StandInServer, then check
 * both the screens and the records the server kept. The first test walks a job seeker through each
 * step of the resume form in order: general info, skills, employment, education, attachments,
 * languages and references. Each step is added over the one before it and found with step(). After
 * the form finishes, the test reads the saved job-seeker record and applies to a vacancy with the
 * registered CV. The other tests either insert a resume record directly and open it as a
 * recruiter, or save a seeded education unchanged and check it still has no end date.
 */
package ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.nio.file.Files;

import standin.server.StandInServer;
import standin.server.Store;
import ui.Fragments.jobseeker.JobSeekerBasicDetailsFragment;
import ui.Fragments.resume.ui.AddEducationFragment;
import ui.Fragments.resume.ui.AddEmploymentFragment;
import ui.Fragments.resume.ui.AddResumeReferanceFragment;
import ui.Fragments.resume.ui.AddResumeSkillFragment;
import ui.Fragments.resume.ui.EmploymentHistoryFragment;
import ui.Fragments.resume.ui.HigherResumeDetails;
import ui.Fragments.resume.ui.ResumeAttachementsFragment;
import ui.Fragments.resume.ui.ResumeEducationHistoryFragment;
import ui.Fragments.resume.ui.ResumeGeneralInfoFragment;
import ui.Fragments.resume.ui.ResumeReferenceFragment;
import ui.Fragments.Vacancies.HigherVacancyLanguageFragment;
import utils.AsUser;
import utils.HttpWait;
import utils.Screens;
import utils.SignedIn;

/** Job 53 from the start: a job seeker builds their resume step by step, and a recruiter reads a candidate's resume. */
@RunWith(RobolectricTestRunner.class)
public class ResumeJobsTest {
    /**
     * Runs after every test, so the server is stopped between the tests of this class rather than
     * once for the class.
     */
    @After public void stopServer() {
        StandInServer.stop();
    }

    /** The step of the resume form that is on top (each step is added over the one before it). */
    static View step(Activity form, Class<?> kind) throws InterruptedException {
        // page() throws AssertionError while no visible fragment of this kind exists yet; the
        // catch turns that into false, so the wait keeps polling instead of failing on the first
        // try.
        HttpWait.until(() -> {
            try {
                return VacanciesJobsTest.page(form, kind) != null;
            } catch (AssertionError notYet) {
                return false;
            }
        });
        // Looks the fragment up again to return its view; page() walks fragments breadth-first, so
        // the first visible match in that order is returned.
        return VacanciesJobsTest.page(form, kind);
    }

    /**
     * One long run of the job seeker's path: she registers, edits every resume step, checks the
     * saved record and profile, then applies with the CV from registration.
     */
    @Test public void aJobSeeker_editsTheirResumeStepByStep_andTheirProfileShowsIt() throws Exception {
        // The vacancy is inserted before entering the module so the Jobs tab can list it for the
        // application at the end.
        JsonObject ward = VacanciesJobsTest.vacancy("Ward Sister", "FullTime", "Office");
        SignedIn user = SignedIn.newUser("Nadia", "501110053");
        // Passing false leaves the user a plain member rather than an admin, so she enters as a
        // job seeker, not a recruiter.
        Activity tabs = VacanciesJobsTest.recruitment(user, false);
        // The later checks expect this registration to have left the etLinkedin value, the Dubai
        // location and a CV named nadia-cv.pdf on the profile.
        ProfilesJobsTest.registerAsJobSeeker(tabs, user, "Nadia", "Khalil", "501110053");
        // The Applications tab only appears once the home has switched to the job seeker's tabs.
        HttpWait.until(() -> Screens.text(tabs, "Applications") != null);
        VacanciesJobsTest.profileTab(tabs);
        // isShown is checked as well as presence, because the name can also sit in a view that is
        // not on screen.
        HttpWait.until(() -> Screens.text(tabs, "Nadia Khalil") != null && Screens.text(tabs, "Nadia Khalil").isShown());
        View profile = VacanciesJobsTest.page(tabs, JobSeekerBasicDetailsFragment.class);
        // The more button opens an options list; choosing Edit starts the resume form as a new
        // activity, which next() returns.
        AsUser.pressIn(profile, "iv_more");
        CandidatesJobsTest.option("Edit");
        Activity form = AsUser.next(tabs);

        // the general step shows the profile as registered, ready to go on; Nadia gives another e-mail
        View general = step(form, ResumeGeneralInfoFragment.class);
        // The general step fills its fields from the profile after loading it, so the test waits
        // for the first name before reading the other fields.
        HttpWait.until(() -> "Nadia".equals(((EditText) AsUser.shownIn(general, "etFirstName")).getText().toString()));
        assertEquals("https://www.linkedin.com/in/nadia", ((EditText) AsUser.shownIn(general, "etLinkedin")).getText().toString());
        assertEquals("501110053", ((EditText) AsUser.shownIn(general, "etPhoneNumber")).getText().toString());
        assertTrue(Screens.text(general, "Dubai").isShown());
        // Only the e-mail is changed here; the later record check proves this edit reached the
        // server.
        AsUser.type(general, "etEmail", "nadia.k@example.com");
        AsUser.pressIn(general, "btSave");

        // Each save adds the next step over the previous one, so the skills step is found by its
        // fragment kind once it is on top.
        View skills = step(form, AddResumeSkillFragment.class);
        AsUser.type(skills, "etSkillName", "Triage");
        ((EditText) AsUser.shownIn(skills, "etSkillName")).onEditorAction(EditorInfo.IME_ACTION_DONE);
        // The skill is added by the keyboard's done action, not by a button; the idle lets the
        // list show the new chip before it is checked.
        AsUser.idle(300);
        assertTrue(Screens.text(skills, "Triage").isShown());
        AsUser.pressIn(skills, "btSave");

        // The employment list is kept in a variable because the add form is laid over it and the
        // list is checked again after that form saves.
        View employment = step(form, EmploymentHistoryFragment.class);
        AsUser.pressIn(employment, "btAddEmployment");
        View job = step(form, AddEmploymentFragment.class);
        // the form checks itself as the names are typed, so the dates come first
        AsUser.pressIn(job, "tvStartDate");
        // Pressing OK accepts the date picker's preset date; ticking the current-job box next
        // means no end date is needed.
        AsUser.pressText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "OK");
        AsUser.pressIn(job, "chbCurrentlyWorkHere");
        AsUser.type(job, "etOrganization", "City Clinic");
        AsUser.type(job, "etPosition", "Staff Nurse");
        AsUser.pressIn(job, "btSave");
        // Saving the new job returns to the list, which must show the employer before the list's
        // own save moves on.
        HttpWait.until(() -> Screens.text(employment, "City Clinic") != null && Screens.text(employment, "City Clinic").isShown());
        AsUser.pressIn(employment, "btSave");

        View education = step(form, ResumeEducationHistoryFragment.class);
        // The education list's add button uses the id btAddEmployment as well.
        AsUser.pressIn(education, "btAddEmployment");
        View school = step(form, AddEducationFragment.class);
        AsUser.type(school, "etUniversity", "Hilltop University");
        AsUser.type(school, "etDegree", "BSc");
        AsUser.type(school, "etMajor", "Nursing");
        AsUser.type(school, "etLocation", "Amman");
        AsUser.pressIn(school, "btSave");
        // As with employment, the list must show the new school before its save is pressed.
        HttpWait.until(() -> Screens.text(education, "Hilltop University") != null && Screens.text(education, "Hilltop University").isShown());
        AsUser.pressIn(education, "btSave");

        // the CV given on registering is there; Nadia adds a cover letter
        View files = step(form, ResumeAttachementsFragment.class);
        // The CV row comes from the server's file record, so the test waits for it to load.
        HttpWait.until(() -> Screens.text(files, "nadia-cv.pdf") != null && Screens.text(files, "nadia-cv.pdf").isShown());
        // its row says what kind of file it is and how big ("Nadia Khalil, nurse" is 19 bytes), as the server keeps it
        String cv = Screens.texts(Screens.row(Screens.text(files, "nadia-cv.pdf")));
        // Screens.texts joins the row's texts; the row must hold the file's extension followed by
        // its size text.
        assertTrue(cv, cv.contains(".pdf,19.00 B"));
        // The server's higher/files record carries the same size text, so the screen shows the
        // size as stored rather than working it out itself.
        assertEquals("19.00 B", StandInServer.start().store.find("higher/files", "fileOriginalName", "nadia-cv.pdf").get("fileSizeText").getAsString());
        // The attach press starts an activity for a result; the test answers it below with a Uri
        // to a file it writes into the app's cache directory.
        AsUser.pressIn(files, "linearAttachFile");
        File letter = new File(RuntimeEnvironment.getApplication().getCacheDir(), "nadia-letter.pdf");
        Files.write(letter.toPath(), "Nadia Khalil, midwife".getBytes());
        shadowOf(form).receiveResult(shadowOf(form).getNextStartedActivityForResult().intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(letter)));
        // Two rows in higher/files means both the registered CV and the new letter were uploaded;
        // the letter's name must also show in the list.
        HttpWait.until(() -> StandInServer.start().store.table("higher/files").size() == 2 && Screens.text(files, "nadia-letter.pdf") != null);
        // Gives the attachments list time to settle after the upload before its save is pressed.
        AsUser.idle(500);
        AsUser.pressIn(files, "btSave");

        View languages = step(form, HigherVacancyLanguageFragment.class);
        // Language and level are each picked from an options list; the add press then puts the
        // pair into the step's list.
        AsUser.pressIn(languages, "language_name");
        CandidatesJobsTest.option("English");
        AsUser.pressIn(languages, "language_level_spinner");
        CandidatesJobsTest.option("Fluent");
        AsUser.pressIn(languages, "tv_add_language");
        HttpWait.until(() -> Screens.text(languages, "English") != null && Screens.text(languages, "English").isShown());
        AsUser.pressIn(languages, "btSave");

        View references = step(form, ResumeReferenceFragment.class);
        // References follow the same pattern as employment: the list's add button opens a form
        // laid over it.
        AsUser.pressIn(references, "btAddReferance");
        View reference = step(form, AddResumeReferanceFragment.class);
        AsUser.type(reference, "etFirstName", "Mona Saleh");
        AsUser.type(reference, "etPosition", "Head Nurse");
        AsUser.type(reference, "etCompany", "City Clinic");
        AsUser.type(reference, "etRelation", "Manager");
        AsUser.type(reference, "etEmail", "mona@example.com");
        AsUser.type(reference, "etPhoneNumber", "501110099");
        AsUser.pressIn(reference, "btSave");
        HttpWait.until(() -> Screens.text(references, "Mona Saleh") != null && Screens.text(references, "Mona Saleh").isShown());
        AsUser.pressIn(references, "btSave");
        // Saving the last step finishes the form activity, so isFinishing marks the whole resume
        // as submitted.
        HttpWait.until(form::isFinishing);

        // The saved record is found by its idenediKey, which holds the signed-in user's id; its
        // field names differ from the form's ids, for instance employer, school and fullName.
        JsonObject saved = StandInServer.start().store.find("higher/jobseekers", "idenediKey", user.userIdenedi);
        assertEquals("nadia.k@example.com", saved.get("email").getAsString());
        assertEquals("Triage", saved.getAsJsonArray("skills").get(0).getAsJsonObject().get("name").getAsString());
        assertEquals("City Clinic", saved.getAsJsonArray("employmentHistory").get(0).getAsJsonObject().get("employer").getAsString());
        assertEquals("Hilltop University", saved.getAsJsonArray("education").get(0).getAsJsonObject().get("school").getAsString());
        assertEquals("Mona Saleh", saved.getAsJsonArray("references").get(0).getAsJsonObject().get("fullName").getAsString());
        // Two attachments: the CV from registration and the letter added in the attachments step.
        assertEquals(2, saved.getAsJsonArray("attachments").size());
        assertEquals("English", saved.getAsJsonArray("languages").get(0).getAsJsonObject().get("languageName").getAsString());
        // the profile tab reloads with what was saved
        HttpWait.until(() -> Screens.text(profile, "Triage") != null && Screens.text(profile, "Hilltop University") != null && Screens.text(profile, "Mona Saleh") != null
                && Screens.text(profile, "English") != null && Screens.text(profile, "Fluent") != null);

        // her next application offers the CV she registered with, not the cover letter, and sends it
        AsUser.pressText(AsUser.shown(tabs, "mTabHost"), "Jobs");
        // The Jobs tab lists the vacancy inserted at the start of the test.
        HttpWait.until(() -> Screens.text(tabs, "Ward Sister") != null && Screens.text(tabs, "Ward Sister").isShown());
        AsUser.pressText(tabs, "Ward Sister");
        Activity details = AsUser.next(tabs);
        AsUser.press(details, "btnApplyVacancy");
        // The application form is ready once it offers the CV and has filled the first name from
        // the profile.
        HttpWait.until(() -> Screens.text(details, "nadia-cv.pdf") != null && "Nadia".equals(VacanciesJobsTest.field(details, "et_first_name")));
        // The letter is an attachment of the resume, but the form offers only the registered CV.
        assertNull(Screens.text(details, "nadia-letter.pdf"));
        AsUser.type(details, "et_expected_salary", "$4500");
        AsUser.press(details, "btn_submit");
        // Success is judged by the dialog showing the app's own success string rather than a typed
        // copy of it.
        HttpWait.until(() -> Screens.dialogSays(RuntimeEnvironment.getApplication().getString(com.landalin.vacancies.R.string.apply_vacancy_success_message)));
        Store store = StandInServer.start().store;
        // The application is found by the vacancy's id.
        JsonArray sent = store.find("higher/applications", "vacancyId", ward.get("id").getAsString()).getAsJsonArray("attachments");
        assertEquals(1, sent.size());
        // The only file sent is the registered CV, matched by its fileId in higher/files.
        assertEquals(store.find("higher/files", "fileOriginalName", "nadia-cv.pdf").get("fileId").getAsString(), sent.get(0).getAsString());
    }

    /**
     * Reads a resume as a recruiter sees it, using a resume record inserted straight into the
     * store instead of one built on the screens.
     */
    @Test public void aRecruiter_readsACandidatesResume() throws Exception {
        // applicant() makes a job seeker who applied to a new vacancy; its id links the resume
        // below through potentialCandidateId.
        JsonObject seeker = CandidatesJobsTest.applicant("Rami", "Nasser", VacanciesJobsTest.vacancy("Staff Nurse", "FullTime", "Office"));
        // the candidate's resume, as the resume screens keep it
        StandInServer.start().store.insert("higher/resumes", "id", Store.obj("potentialCandidateId", seeker.get("id"), "firstName", "Rami", "lastName", "Nasser",
                "name", "Rami Nasser", "email", "rami@example.com", "phone", "501110253", "location", "Dubai", "linkedInURL", "https://www.linkedin.com/in/rami",
                "skills", Store.array(java.util.List.of(Store.obj("name", "Wound care"))),
                "employmentHistory", Store.array(java.util.List.of(Store.obj("title", "Charge Nurse", "employer", "Bay Hospital", "dateFrom", "2020-01-01T00:00:00", "current", true))),
                "education", Store.array(java.util.List.of(Store.obj("school", "Gulf College", "degree", "BSc Nursing", "dateFrom", "2014-09-01T00:00:00"))),
                "references", Store.array(java.util.List.of(Store.obj("fullName", "Lina Odeh", "jobTitle", "Matron", "organizationName", "Bay Hospital"))),
                "languages", new JsonArray(), "contactDetails", new JsonArray(), "files", new JsonArray()), true);
        // myCandidates gives the screen that lists the candidate, whose name is pressed next.
        Activity tabs = CandidatesJobsTest.myCandidates("501110153", "Rami Nasser");
        AsUser.pressText(tabs, "Rami Nasser");
        Activity candidate = AsUser.next(tabs);
        // A skill comes only from the resume record, so its text shows that the resume has loaded.
        HttpWait.until(() -> Screens.text(candidate, "Wound care") != null);
        View resume = VacanciesJobsTest.page(candidate, HigherResumeDetails.class);
        // Each value must be both present and shown, which covers the name, contact, skills,
        // employment, education and references sections.
        for (String shown : new String[]{"Rami Nasser", "rami@example.com", "Wound care", "Bay Hospital", "Gulf College", "Lina Odeh"}) {
            assertTrue(shown + " is on the resume", Screens.text(resume, shown) != null && Screens.text(resume, shown).isShown());
        }
        // The icon is only looked up as shown and the result is unused, so the lookup itself
        // serves as the check.
        AsUser.shownIn(resume, "iv_linked_in");
    }

    /** A current job, which has no end date, shows when it began on the resume a recruiter reads. */
    @Test public void aCurrentJob_showsWhenItBegan() throws Exception {
        // The only job in the resume is marked current and has a dateFrom and no dateTo.
        JsonObject seeker = CandidatesJobsTest.applicant("Huda", "Karam", VacanciesJobsTest.vacancy("Midwife", "FullTime", "Office"));
        StandInServer.start().store.insert("higher/resumes", "id", Store.obj("potentialCandidateId", seeker.get("id"), "firstName", "Huda", "lastName", "Karam",
                "name", "Huda Karam", "skills", new JsonArray(), "education", new JsonArray(), "references", new JsonArray(), "languages", new JsonArray(),
                "employmentHistory", Store.array(java.util.List.of(Store.obj("title", "Midwife", "employer", "Bay Hospital", "dateFrom", "2020-01-01T00:00:00", "current", true))),
                "contactDetails", new JsonArray(), "files", new JsonArray()), true);
        // Opens the candidate from the recruiter's list, as in the previous test.
        Activity tabs = CandidatesJobsTest.myCandidates("501110154", "Huda Karam");
        AsUser.pressText(tabs, "Huda Karam");
        Activity candidate = AsUser.next(tabs);
        // The employer's name shows that the employment section has loaded.
        HttpWait.until(() -> Screens.text(candidate, "Bay Hospital") != null);
        View resume = VacanciesJobsTest.page(candidate, HigherResumeDetails.class);
        // The start is shown as a short month name and year taken from dateFrom, even though the
        // job has no end.
        assertTrue(Screens.text(resume, "Jan 2020") != null && Screens.text(resume, "Jan 2020").isShown());
    }

    /** A school a job seeker still attends, saved with no end date, keeps none when she opens it and updates it unchanged. */
    @Test public void anEducationWithNoEndDate_keepsNone_whenUpdatedUnchanged() throws Exception {
        // Registers a job seeker, then walks every resume step without changes except opening and
        // saving the seeded education.
        SignedIn user = SignedIn.newUser("Dana", "501118081");
        Activity tabs = VacanciesJobsTest.recruitment(user, false);
        // An education with a dateFrom and no dateTo is added to the returned job-seeker record
        // before the profile and form load it.
        JsonObject seeker = ProfilesJobsTest.registerAsJobSeeker(tabs, user, "Dana", "Haddad", "501118081");
        seeker.add("education", Store.array(java.util.List.of(Store.obj("school", "Gulf College", "degree", "BSc", "major", "Nursing", "location", "Amman",
                "dateFrom", "2024-09-01T00:00:00"))));
        // Waits for the job seeker's tabs, then opens the profile and its Edit option as in the
        // first test.
        HttpWait.until(() -> Screens.text(tabs, "Applications") != null);
        VacanciesJobsTest.profileTab(tabs);
        HttpWait.until(() -> Screens.text(tabs, "Dana Haddad") != null && Screens.text(tabs, "Dana Haddad").isShown());
        AsUser.pressIn(VacanciesJobsTest.page(tabs, JobSeekerBasicDetailsFragment.class), "iv_more");
        CandidatesJobsTest.option("Edit");
        Activity form = AsUser.next(tabs);
        View general = step(form, ResumeGeneralInfoFragment.class);
        HttpWait.until(() -> "Dana".equals(((EditText) AsUser.shownIn(general, "etFirstName")).getText().toString()));
        // Every step before education is saved unchanged, apart from the skill added below, just
        // to reach the education step.
        AsUser.pressIn(general, "btSave");
        View skills = step(form, AddResumeSkillFragment.class);
        AsUser.type(skills, "etSkillName", "Triage");
        ((EditText) AsUser.shownIn(skills, "etSkillName")).onEditorAction(EditorInfo.IME_ACTION_DONE);
        AsUser.idle(300);
        // A skill is added before saving this step.
        AsUser.pressIn(skills, "btSave");
        // The employment step is saved as it is.
        AsUser.pressIn(step(form, EmploymentHistoryFragment.class), "btSave");

        View education = step(form, ResumeEducationHistoryFragment.class);
        // The row's more button and Edit open the seeded education in the add form, which is saved
        // untouched.
        AsUser.pressIn(education, "ivMore");
        CandidatesJobsTest.option("Edit");
        AsUser.pressIn(step(form, AddEducationFragment.class), "btSave");
        // The remaining steps are saved unchanged until the last one finishes the form.
        AsUser.pressIn(education, "btSave");
        AsUser.pressIn(step(form, ResumeAttachementsFragment.class), "btSave");
        AsUser.pressIn(step(form, HigherVacancyLanguageFragment.class), "btSave");
        AsUser.pressIn(step(form, ResumeReferenceFragment.class), "btSave");
        HttpWait.until(form::isFinishing);

        JsonObject school = StandInServer.start().store.find("higher/jobseekers", "idenediKey", user.userIdenedi).getAsJsonArray("education").get(0).getAsJsonObject();
        assertEquals("Gulf College", school.get("school").getAsString());
        // A missing dateTo and a JSON null both count as no end date; the message shows what was
        // stored if the check fails.
        assertTrue("no end date: " + school.get("dateTo"), school.get("dateTo") == null || school.get("dateTo").isJsonNull());
    }
}
