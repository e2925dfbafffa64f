/*
 * A news or update item: a title, a details text, a date-time kept as a string, and the id of the
 * application it concerns.
 */
package com.valrelia.models.pwc;

import java.io.Serializable;
import java.util.List;
import java.util.ArrayList;
import java.util.HashMap;

public class ESP_LIB_PWCNewsUpdatesItemModel  implements Serializable {
    private String title;
    public String getTitle() { return title; }
    public void setTitle(String title) { this.title = title; }
    private String details;
    public String getDetails() { return details; }
    public void setDetails(String details) { this.details = details; }
    private String dateTime;
    public String getDateTime() { return dateTime; }
    public void setDateTime(String dateTime) { this.dateTime = dateTime; }
    /**
     * Boxed, so a missing application id reads as null, and unboxing it to int would throw.
     */
    private Integer applicationId;
    public Integer getApplicationId() { return applicationId; }
    public void setApplicationId(Integer applicationId) { this.applicationId = applicationId; }


}
