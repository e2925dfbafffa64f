/*
 * A plain holder for an attendee's id, name and email list, with no logic of its own.
 */
package com.lormetra.indicators.data.models.engagementpro;

import java.util.List;

/**
 * One attendee of a meeting, a customer's contact or a partner.
 */
public class CustomerAttendeesList {

    private Integer id;
    private String name;
    private List<String> emails;

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    /**
     * Stores the caller's list itself rather than a copy, so later changes to that list show
     * through here.
     */
    public void setEmails(List<String> emails) {
        this.emails = emails;
    }
}
