/*
 * Collects a user's profile data at creation: first and last name, email, country code, profile
 * image URL, organization, instance id and the idenedi fields. Every field is write-only, so
 * values are readable only by serialization or reflection. Any int left unset is sent as 0 and any
 * String as null.
 */
package com.lormetra.exceedersprojectslib.projectutility.projectdata;

import java.io.Serializable;

public class WhileCreatingPostDAO implements Serializable {

    /**
     * Values are stored exactly as given; the country code, email and URL are not validated here.
     */
    private String countryISOCode;
    private String email;
    private String firstName;
    private String idenedi;
    private int idenediGroupId;
    private String instanceId;
    private String lastName;
    /**
     * Java serialization uses field names as keys, so renaming organizationid, even just its
     * casing, changes the serialized form.
     */
    private int organizationid;
    private String profileImageUrl;

    public void setCountryISOCode(String countryISOCode) {
        this.countryISOCode = countryISOCode;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setFirstName(String firstName) {
        this.firstName = firstName;
    }

    public void setIdenedi(String idenedi) {
        this.idenedi = idenedi;
    }

    public void setIdenediGroupId(int idenediGroupId) {
        this.idenediGroupId = idenediGroupId;
    }

    public void setInstanceId(String instanceId) {
        this.instanceId = instanceId;
    }

    public void setLastName(String lastName) {
        this.lastName = lastName;
    }

    public void setOrganizationid(int organizationid) {
        this.organizationid = organizationid;
    }

    public void setProfileImageUrl(String profileImageUrl) {
        this.profileImageUrl = profileImageUrl;
    }
}
