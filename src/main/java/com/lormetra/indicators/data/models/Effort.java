/*
 * Holds one time entry as Gson reads it from JSON keys such as "Hours" and "CompletedDate", plus a
 * per-day estimate that only code sets. getCompletionDate and getDate turn the CompletedDate and
 * CreationDate strings into Date values by trying four timestamp patterns in turn. Each call
 * parses the string again and overwrites a field that keeps the last result. The two-argument
 * constructor builds an entry from a date string and an hours string, keeping only the digits of
 * the hours.
 */
package com.lormetra.indicators.data.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class Effort implements Serializable {

    @SerializedName("Id")
    @Expose
    private Integer id;
    @SerializedName("Hours")
    @Expose
    private Integer hours;
    @SerializedName("Minutes")
    @Expose
    private Integer minutes;
    @SerializedName("StartTime")
    @Expose
    private String startTime;
    @SerializedName("EndTime")
    @Expose
    private String endTime;
    @SerializedName("Note")
    @Expose
    private String note;


    /**
     * The field name is capitalized like its JSON key; the getter and setter pass the raw string
     * through, and only getCompletionDate parses it.
     */
    @SerializedName("CompletedDate")
    @Expose
    private String CompletedDate;

    public String getCompletedDate() {
        return CompletedDate;
    }

    public void setCompletedDate(String completedDate) {
        CompletedDate = completedDate;
    }

    /**
     * Parsed by getDate, not by getCompletionDate.
     */
    @SerializedName("CreationDate")
    @Expose
    private String creationDate;

    /** A day's estimate that the efforts list pairs with the time logged that day; 0 for logged entries. */
    private int estHours;
    /**
     * The minutes part of the same estimate, 0 until set.
     */
    private int estMinutes;

    /** An effort not logged yet (a planned day of a distribution), filled through its setters. */
    public Effort() {
    }

    /**
     * Drops every non-digit before parsing, so "8 hrs" becomes 8 and a minus sign is lost, so the
     * result is never negative. Text with no digit leaves an empty string, and parseInt then
     * throws NumberFormatException. Id and minutes stay null.
     */
    public Effort(String creationDate, String hours) {
        this.creationDate = creationDate;
        this.hours = Integer.parseInt(hours.replaceAll("[^0-9]", ""));
    }

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public Integer getHours() {
        return hours;
    }

    public void setHours(Integer hours) {
        this.hours = hours;
    }

    public int getEstHours() {
        return estHours;
    }

    public void setEstHours(int estHours) {
        this.estHours = estHours;
    }

    public int getEstMinutes() {
        return estMinutes;
    }

    public void setEstMinutes(int estMinutes) {
        this.estMinutes = estMinutes;
    }

    public Integer getMinutes() {
        return minutes;
    }

    public void setMinutes(Integer minutes) {
        this.minutes = minutes;
    }

    public String getStartTime() {
        return startTime;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public String getEndTime() {
        return endTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public String getNote() {
        return note;
    }

    public void setNote(String note) {
        this.note = note;
    }

    public String getCreationDate() {
        return creationDate;
    }

    public void setCreationDate(String creationDate) {
        this.creationDate = creationDate;
    }

    /**
     * These hold the last results of getCompletionDate and getDate; obtainedDueDate holds the
     * parsed creationDate. Each call resets its field to null before parsing, so a failed parse
     * never returns an older date.
     */
    Date obtainedCompletionDate,obtainedDueDate;

    public Date getCompletionDate() {

        // The patterns are tried in this order and the first that parses wins. Locale.US fixes how
        // fields are read whatever the device locale. No pattern names a zone, so the text is read
        // in the device's default time zone. The formatters are built on every call because
        // SimpleDateFormat is not thread-safe.
        SimpleDateFormat  simpleDateFormat=new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss",Locale.US);
        SimpleDateFormat  simpleDateFormat2=new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS",Locale.US);
        SimpleDateFormat  simpleDateFormat3=new SimpleDateFormat("yyyy-MM-dd HH:mm:ss",Locale.US);
        SimpleDateFormat  simpleDateFormat4=new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS",Locale.US);
        obtainedCompletionDate=null;
        try {
            obtainedCompletionDate=simpleDateFormat.parse(CompletedDate);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        // Reached only when the pattern before threw. For example, "2021-03-04 10:00:00" fails
        // both 'T' patterns at the space and is parsed by the third.
        if(obtainedCompletionDate==null){
            try {
                obtainedCompletionDate=simpleDateFormat2.parse(CompletedDate);
            } catch (ParseException e) {
                e.printStackTrace();
            }
        }
        if(obtainedCompletionDate==null){
            try {
                obtainedCompletionDate=simpleDateFormat3.parse(CompletedDate);
            } catch (ParseException e) {
                e.printStackTrace();
            }
        }
        if(obtainedCompletionDate==null){
            try {
                obtainedCompletionDate=simpleDateFormat4.parse(CompletedDate);
            } catch (ParseException e) {
                e.printStackTrace();
            }
        }

        // Null when none of the four patterns parses.
        return obtainedCompletionDate;
    }


    /**
     * Uses the same four-pattern fallback as getCompletionDate, applied to creationDate.
     */
    public Date getDate() {
        SimpleDateFormat  simpleDateFormat=new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss",Locale.US);
        SimpleDateFormat  simpleDateFormat2=new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS",Locale.US);
        SimpleDateFormat  simpleDateFormat3=new SimpleDateFormat("yyyy-MM-dd HH:mm:ss",Locale.US);
        SimpleDateFormat  simpleDateFormat4=new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS",Locale.US);

        obtainedDueDate=null;
        try {
            obtainedDueDate=simpleDateFormat.parse(creationDate);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        if(obtainedDueDate==null){
            try {
                obtainedDueDate=simpleDateFormat2.parse(creationDate);
            } catch (ParseException e) {
                e.printStackTrace();
            }
        }
        if(obtainedDueDate==null){
            try {
                obtainedDueDate=simpleDateFormat3.parse(creationDate);
            } catch (ParseException e) {
                e.printStackTrace();
            }
        }
        if(obtainedDueDate==null){
            try {
                obtainedDueDate=simpleDateFormat4.parse(creationDate);
            } catch (ParseException e) {
                e.printStackTrace();
            }
        }
        // Null if all four fail; failures only print their stack traces.
        return obtainedDueDate;
    }
}
