/*
 * Holds one timed step of a profiling log: an id, name and type, start and end timestamps kept as
 * strings, the elapsed seconds, a record count and free-text details. ProfilerSingleton fills
 * these fields as a step begins and ends. Two accessor pairs reach the same timestamp fields, so
 * either naming can be used.
 */
package com.lormetra.exceedersprojectslib.projectutility.projectdata.profiler;

import com.lormetra.exceedersprojectslib.projectutility.projectdata.BaseDAO;

import java.io.Serializable;

public class ActionDAO extends BaseDAO implements Serializable {
    public static String BUNDLE_KEY = "ActionDAO";


    /**
     * A generated identifier, separate from the list position the profiler uses to find this
     * action later.
     */
    private String ActionId;
    private String ActionName;
    private String ActionType;
    private String StartDate;
    private String EndDate;
    private double DifferenceInSeconds;
    private int NoOfRecords;
    private String Details;

    /**
     * Reads and writes the same EndDate field as getEndDate and setEndDate, so a value set through
     * one pair is returned by the other.
     */
    public String getActionEndDateTime() {
        return EndDate;
    }

    public void setActionEndDateTime(String endDateTime) {
        this.EndDate = endDateTime;
    }
    public String getActionStartDateTime() {
        return StartDate;
    }

    public void setActionStartDateTime(String startDateTime) {
        this.StartDate = startDateTime;
    }
    public String getActionId() {
        return ActionId;
    }

    public void setActionId(String actionId) {
        this.ActionId = actionId;
    }
    public String getActionName() {
        return ActionName;
    }

    public void setActionName(String actionName) {
        this.ActionName = actionName;
    }
    public String getActionType() {
        return ActionType;
    }

    public void setActionType(String actionType) {
        this.ActionType = actionType;
    }
    /**
     * Same StartDate field that getActionStartDateTime and setActionStartDateTime use.
     */
    public String getStartDate() {
        return StartDate;
    }

    public void setStartDate(String startDate) {
        this.StartDate = startDate;
    }
    public String getEndDate() {
        return EndDate;
    }

    public void setEndDate(String endDate) {
        this.EndDate = endDate;
    }
    public double getDifferenceInSeconds() {
        return DifferenceInSeconds;
    }

    public void setDifferenceInSeconds(double differenceInSeconds) {
        this.DifferenceInSeconds = differenceInSeconds;
    }

    public int getNoOfRecords() {
        return NoOfRecords;
    }

    public void setNoOfRecords(int noOfRecords) {
        this.NoOfRecords = noOfRecords;
    }
    public String getDetails() {
        return Details;
    }

    public void setDetails(String details) {
        this.Details = details;
    }
}
