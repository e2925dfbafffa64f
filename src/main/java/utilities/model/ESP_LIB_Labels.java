package utilities.model;

import java.io.Serializable;
import java.util.List;
import java.util.ArrayList;
import java.util.HashMap;

/**
 * Serializable set of display labels for the application, applicant, definition and
 * submission-request terms. Each field starts with an English default, so a fresh instance gives
 * usable text before any setter runs.
 */
public class ESP_LIB_Labels  implements Serializable {
    /**
     * A setter replaces a default outright; setting null makes the getter return null, not the
     * default.
     */
    private String application = "Application";
    private String applications = "Applications";
    private String applicant = "Applicant";
    private String applicants = "Applicants";
    private String definition = "Definition";
    private String definitions = "Definitions";
    private String submissionRequests = "Submission requests";

    /**
     * Singular and plural are separate fields, so overriding one leaves the other unchanged.
     */
    public String getApplication() { return application; }
    public void setApplication(String application) { this.application = application; }
    public String getApplications() { return applications; }
    public void setApplications(String applications) { this.applications = applications; }
    public String getApplicant() { return applicant; }
    public void setApplicant(String applicant) { this.applicant = applicant; }
    public String getApplicants() { return applicants; }
    public void setApplicants(String applicants) { this.applicants = applicants; }
    public String getDefinition() { return definition; }
    public void setDefinition(String definition) { this.definition = definition; }
    public String getDefinitions() { return definitions; }
    public void setDefinitions(String definitions) { this.definitions = definitions; }
    public String getSubmissionRequests() { return submissionRequests; }
    public void setSubmissionRequests(String submissionRequests) { this.submissionRequests = submissionRequests; }
}
