package com.belralor.lormetra.core.ion.responsebeans.calendar;

import com.belralor.lormetra.core.ion.BaseNetworkResponseBean;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * A person's calendar schedule: the availability view (one digit a time slot, 0 free) and the working hours.
 */
public class CalendarDataResponseBean extends BaseNetworkResponseBean {
    @SerializedName("availabilityView")
    @Expose
    private String availaiblityView;
    @SerializedName("workingHours")
    @Expose
    private WorkingHours workingHours;

    public String getAvailaiblityView() {
        return availaiblityView;
    }

    public WorkingHours getWorkingHours() {
        return workingHours;
    }
}
