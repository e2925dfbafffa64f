/*
 * Carries an update to a set's description: the project and set ids, the description text, who
 * modified it and when, and two free-form extra strings. Values pass through unchanged, and
 * lastModifiedOn is a plain string whose format is never checked.
 */
package com.lormetra.exceedersprojectslib.projectutility.projectdata.sets;

import com.lormetra.exceedersprojectslib.projectutility.projectdata.BaseDAO;

import java.io.Serializable;

public class SetDescriptionPostDAO extends BaseDAO implements Serializable {
    /**
     * Default bundle key for passing this object in a bundle
     */
    public static String BUNDLE_KEY = "SetDescriptionPostDAO";

    private int projectId;
    private int setId;
    private String setDescription;

    /**
     * An int id that reads as 0 when never set.
     */
    private int modifiedBy;

    private String lastModifiedOn;
    /**
     * These two fields start with a capital letter, unlike the parameters of their setters.
     */
    private String ExtraInfo1;
    private String ExtraInfo2;

    // GETTER
    public String getExtraInfo1() {
        return ExtraInfo1;
    }

    public String getExtraInfo2() {
        return ExtraInfo2;
    }

    public String getLastModifiedOn() {
        return lastModifiedOn;
    }

    public int getModifiedBy() {
        return modifiedBy;
    }

    public int getSetId() {
        return setId;
    }

    public int getProjectId() {
        return projectId;
    }

    public String getSetDescription() {
        return setDescription;
    }

    // SETTER
    public void setExtraInfo1(String extraInfo1) {
        // Works without this. because Java is case-sensitive: ExtraInfo1 is the field and
        // extraInfo1 is the parameter. If the field were renamed to match the parameter, this line
        // would assign the parameter to itself and the field would stay null.
        ExtraInfo1 = extraInfo1;
    }

    public void setExtraInfo2(String extraInfo2) {
        ExtraInfo2 = extraInfo2;
    }

    public void setLastModifiedOn(String lastModifiedOn) {
        this.lastModifiedOn = lastModifiedOn;
    }

    public void setModifiedBy(int modifiedBy) {
        this.modifiedBy = modifiedBy;
    }

    public void setSetId(int setId) {
        this.setId = setId;
    }

    public void setProjectId(int projectId) {
        this.projectId = projectId;
    }

    public void setSetDescription(String setDescription) {
        this.setDescription = setDescription;
    }
}
