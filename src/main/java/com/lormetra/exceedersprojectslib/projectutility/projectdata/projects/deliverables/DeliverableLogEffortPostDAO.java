/*
 * Carries one effort entry for a deliverable: its id, stage and platform names, an effort value, a
 * percentage and two error flags. The class only stores what callers set; the flags are not
 * computed from the other fields here, so whatever fills in the values must also set them.
 */
package com.lormetra.exceedersprojectslib.projectutility.projectdata.projects.deliverables;

import com.lormetra.exceedersprojectslib.projectutility.projectdata.BaseDAO;

public class DeliverableLogEffortPostDAO extends BaseDAO {
    public static String BUNDLE_KEY = "DeliverableLogEffortPostDAO";

    /**
     * A boxed Integer, unlike the other numeric fields, so it can be null when no effort is set;
     * getActualEffort then returns null, and unboxing that result into an int throws
     * NullPointerException.
     */
    private Integer actualEffort;
    private int deliverableId;
    private String stageName;
    private String platformName;
    private double percentage;
    /**
     * Both flags start false and change only through their setters.
     */
    private boolean isInputError;
    private boolean isPercentaageError;

    public double getPercentage() {
        return percentage;
    }

    public void setPercentage(double percentage) {
        this.percentage = percentage;
    }

    public boolean isInputError() {
        return isInputError;
    }

    public void setInputError(boolean inputError) {
        isInputError = inputError;
    }

    public boolean isPercentaageError() {
        return isPercentaageError;
    }

    public void setPercentaageError(boolean percentaageError) {
        isPercentaageError = percentaageError;
    }

    public String getStageName() {
        return stageName;
    }

    public void setStageName(String stageName) {
        this.stageName = stageName;
    }

    public String getPlatformName() {
        return platformName;
    }

    public void setPlatformName(String platformName) {
        this.platformName = platformName;
    }

    public int getDeliverableId() {
        return deliverableId;
    }

    public void setDeliverableId(int deliverableId) {
        this.deliverableId = deliverableId;
    }

    public Integer getActualEffort() {
        return actualEffort;
    }

    public void setActualEffort(Integer actualEffort) {
        this.actualEffort = actualEffort;
    }
}
