/*
 * The caller fills it through the setters before it is written out. Only the two attendee lists
 * can be read back through getters; the customer, creator and e-mail fields are only ever set
 * here. Setters keep the lists they are given by reference, so later changes to those lists show
 * in this object.
 */
package com.lormetra.indicators.data.models;

import com.lormetra.indicators.data.models.engagementpro.CustomerAttendeesList;

import java.util.List;

/**
 * Who attends an OpportunityPro meeting: the customer's attendees and the partners, with their
 * e-mail lists and who created the meeting. Stored as JSON in the meeting's call-to name.
 */
public class AttendeesInformation {

    /**
     * Stays 0 until setCustomerId is called.
     */
    private int customerId;
    private String customerName;
    private String emailCreatedBy;
    private List<String> emailListOfCustomerAttendees;
    private List<String> emailListOfPartners;
    private List<CustomerAttendeesList> customerAttendeesList;
    /**
     * Partners use the same CustomerAttendeesList type as the customer's attendees.
     */
    private List<CustomerAttendeesList> partnerAttendeesList;

    public void setCustomerId(int customerId) {
        this.customerId = customerId;
    }

    public void setCustomerName(String customerName) {
        this.customerName = customerName;
    }

    public void setEmailCreatedBy(String emailCreatedBy) {
        this.emailCreatedBy = emailCreatedBy;
    }

    public void setEmailListOfCustomerAttendees(List<String> emailListOfCustomerAttendees) {
        this.emailListOfCustomerAttendees = emailListOfCustomerAttendees;
    }

    public void setEmailListOfPartners(List<String> emailListOfPartners) {
        this.emailListOfPartners = emailListOfPartners;
    }

    public List<CustomerAttendeesList> getCustomerAttendeesList() {
        return customerAttendeesList;
    }

    public void setCustomerAttendeesList(List<CustomerAttendeesList> customerAttendeesList) {
        this.customerAttendeesList = customerAttendeesList;
    }

    public List<CustomerAttendeesList> getPartnerAttendeesList() {
        return partnerAttendeesList;
    }

    public void setPartnerAttendeesList(List<CustomerAttendeesList> partnerAttendeesList) {
        this.partnerAttendeesList = partnerAttendeesList;
    }
}
