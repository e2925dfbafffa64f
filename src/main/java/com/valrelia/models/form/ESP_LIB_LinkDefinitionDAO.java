/*
 * Stores the counts and submit settings as plain fields. The three counts are Integers, so each
 * can be null, and none is derived from the others or from any list.
 */
package com.valrelia.models.form;

import java.io.Serializable;

/**
 * A link stage's child definition: how many of its linked requests are pending, accepted and
 * rejected, and whether new ones may be submitted.
 */
public class ESP_LIB_LinkDefinitionDAO implements Serializable {
    /**
     * The label is text only; nothing here ties it to either submit flag.
     */
    private String submitLabel;
    public String getSubmitLabel() { return submitLabel; }
    public void setSubmitLabel(String submitLabel) { this.submitLabel = submitLabel; }
    /**
     * canISubmit is a boxed Boolean that can be null, while submissionAllowed below is a primitive
     * that starts false. The two are separate and never compared here.
     */
    private Boolean canISubmit;
    public Boolean getCanISubmit() { return canISubmit; }
    public void setCanISubmit(Boolean canISubmit) { this.canISubmit = canISubmit; }

    private Integer id;
    private String name;
    /**
     * A count such as 3 pending is simply stored. No total is computed and no bound is checked, so
     * a null or negative count is passed through as given.
     */
    private Integer pendingLinkApplications;
    private Integer acceptedLinkApplications;
    private Integer rejectedLinkApplications;
    private boolean submissionAllowed;

    public Integer getId() { return id; }
    public void setId(Integer id) { this.id = id; }
    public String getName() { return name; }
    public void setName(String name) { this.name = name; }
    public Integer getPendingLinkApplications() { return pendingLinkApplications; }
    public void setPendingLinkApplications(Integer count) { this.pendingLinkApplications = count; }
    public Integer getAcceptedLinkApplications() { return acceptedLinkApplications; }
    public void setAcceptedLinkApplications(Integer count) { this.acceptedLinkApplications = count; }
    public Integer getRejectedLinkApplications() { return rejectedLinkApplications; }
    public void setRejectedLinkApplications(Integer count) { this.rejectedLinkApplications = count; }
    public boolean isSubmissionAllowed() { return submissionAllowed; }
    public void setSubmissionAllowed(boolean submissionAllowed) { this.submissionAllowed = submissionAllowed; }
}
