/*
 * Holds one phase section as a ResponseDAO subclass, with its ids, a phaseSectionTitle and
 * phaseSectionTitleAr title pair, a section type, extra info, an item count, a list of committed
 * item ids and an isLoading flag. Every member is a plain getter or setter over one field, so
 * counts and lists are stored as given and are not derived from each other.
 */
package com.lormetra.exceedersprojectslib.projectutility.projectdata.projects.phases;

import com.lormetra.exceedersprojectslib.projectutility.projectdata.ResponseDAO;

import java.util.List;

public class PhasesSectionsDAO extends ResponseDAO {
    /**
     * Public, static and non-final, so one shared value can be reassigned by any code.
     */
    public static String BUNDLE_KEY = "PhasesSectionsDAO";

    /**
     * projectPhaseSectionId, projectPhaseId and phaseSectionId are separate ints with separate
     * setters, and each stays 0 until set.
     */
    private int projectPhaseSectionId;

    public boolean isLoading() {
        return isLoading;
    }

    public void setLoading(boolean loading) {
        isLoading = loading;
    }

    private boolean isLoading;

    public String getSectionType() {
        return sectionType;
    }

    public void setSectionType(String sectionType) {
        this.sectionType = sectionType;
    }


    private String sectionType;

    public String getExtraInfo() {
        return extraInfo;
    }

    public void setExtraInfo(String extraInfo) {
        this.extraInfo = extraInfo;
    }

    private String extraInfo;

    public String getPhaseSectionTitleAr() {
        return phaseSectionTitleAr;
    }

    public void setPhaseSectionTitleAr(String phaseSectionTitleAr) {
        this.phaseSectionTitleAr = phaseSectionTitleAr;
    }

    private String phaseSectionTitleAr;

    public int getProjectPhaseSectionId() {
        return projectPhaseSectionId;
    }

    public void setProjectPhaseSectionId(int projectPhaseSectionId) {
        this.projectPhaseSectionId = projectPhaseSectionId;
    }

    public int getProjectPhaseId() {
        return projectPhaseId;
    }

    public void setProjectPhaseId(int projectPhaseId) {
        this.projectPhaseId = projectPhaseId;
    }

    private int projectPhaseId;

    public int getPhaseSectionId() {
        return phaseSectionId;
    }

    public void setPhaseSectionId(int phaseSectionId) {
        this.phaseSectionId = phaseSectionId;
    }

    private int phaseSectionId;

    public String getPhaseSectionTitle() {
        return phaseSectionTitle;
    }

    public void setPhaseSectionTitle(String phaseSectionTitle) {
        this.phaseSectionTitle = phaseSectionTitle;
    }

    private String phaseSectionTitle;
    /**
     * Stored independently of committedItemsInThisSection; no code here ties this count to that
     * list's size.
     */
    private int countOfItems;

    public int getCountOfItems() {
        return countOfItems;
    }

    public void setCountOfItems(int countOfItems) {
        this.countOfItems = countOfItems;
    }

    public List<Integer> getCommittedItemsInThisSection() {
        return committedItemsInThisSection;
    }

    public void setCommittedItemsInThisSection(List<Integer> committedItemsInThisSection) {
        this.committedItemsInThisSection = committedItemsInThisSection;
    }

    /**
     * Null until set; the getter returns the same list object, so changes made through it show in
     * this instance.
     */
    private List<Integer> committedItemsInThisSection;
}
