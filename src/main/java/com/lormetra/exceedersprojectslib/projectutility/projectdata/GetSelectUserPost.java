/*
 * Carries an organization id, a search string and a group id on top of whatever ResponseDAO holds.
 * The int id defaults to 0 and the strings to null until their setters are called. BUNDLE_KEY is
 * one static string shared by every instance, not a value stored per object.
 */
package com.lormetra.exceedersprojectslib.projectutility.projectdata;

public class GetSelectUserPost extends ResponseDAO {

    public static String BUNDLE_KEY = "GetSelectUserPost";
    private int OrganizationId;
    private String searchCriteria;
    private String IdenediGroupId;


    public int getOrganizationId() {
        return OrganizationId;
    }

    public void setOrganizationId(int organizationId) {
        OrganizationId = organizationId;
    }

    public String getIdenediGroupId() {
        return IdenediGroupId;
    }

    public void setIdenediGroupId(String idenediGroupId) {
        IdenediGroupId = idenediGroupId;
    }

    public String getSearchCriteria() {
        return searchCriteria;
    }

    public void setSearchCriteria(String searchCriteria) {
        this.searchCriteria = searchCriteria;
    }
}
