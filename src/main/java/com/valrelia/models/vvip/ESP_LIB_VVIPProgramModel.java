/*
 * One programme day: its day and date strings, a selection flag, and that day's activities.
 */
package com.valrelia.models.vvip;

import java.io.Serializable;
import java.util.List;
import java.util.ArrayList;
import java.util.HashMap;

public class ESP_LIB_VVIPProgramModel  implements Serializable {
    /**
     * Null until set, and the activities stay in the order given.
     */
    private List<ESP_LIB_VVIPProgramActivityModel> activities;
    public List<ESP_LIB_VVIPProgramActivityModel> getActivities() { return activities; }
    public void setActivities(List<ESP_LIB_VVIPProgramActivityModel> activities) { this.activities = activities; }

    /**
     * Day and date are separate strings, and neither is parsed here.
     */
    private String day;
    public String getDay() { return day; }
    public void setDay(String day) { this.day = day; }
    private String date;
    public String getDate() { return date; }
    public void setDate(String date) { this.date = date; }
    /**
     * Starts false until set.
     */
    private boolean selected;
    public boolean isSelected() { return selected; }
    public void setSelected(boolean selected) { this.selected = selected; }


}
