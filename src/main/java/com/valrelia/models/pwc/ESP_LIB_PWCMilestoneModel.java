/*
 * Holds three strings per milestone and nothing else. The colour and the end date are kept as
 * text, so any parsing or colour lookup happens wherever they are read.
 */
package com.valrelia.models.pwc;

import java.io.Serializable;

/**
 * A milestone of a special project: its name, status colour and due date.
 */
public class ESP_LIB_PWCMilestoneModel implements Serializable {
    private String milestoneName;
    private String milestoneColor;
    private String endDate;

    public String getMilestoneName() { return milestoneName; }
    public void setMilestoneName(String milestoneName) { this.milestoneName = milestoneName; }
    public String getMilestoneColor() { return milestoneColor; }
    public void setMilestoneColor(String milestoneColor) { this.milestoneColor = milestoneColor; }
    public String getEndDate() { return endDate; }
    public void setEndDate(String endDate) { this.endDate = endDate; }
}
