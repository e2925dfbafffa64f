/*
 * Holds the settings of a recurrence, such as its start and end, interval, type, day choices, a
 * repeat count, a distribution code, a target value and a description. Most fields carry
 * SerializedName and Expose, so Gson writes them under the capitalised keys given there.
 * TargetValue has neither, so it keeps its field name as its key and is dropped by a Gson instance
 * built to require Expose. The accessors store and return values unchanged, with no checks between
 * fields.
 */
package com.belralor.lormetra.features.main.simplestrataactivites;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.math.BigDecimal;
import java.util.List;

public class GetRecurrenceResultsRequestModel {

    public String getRecurrenceStartsOnDate() {
        return recurrenceStartsOnDate;
    }

    public void setRecurrenceStartsOnDate(String recurrenceStartsOnDate) {
        this.recurrenceStartsOnDate = recurrenceStartsOnDate;
    }

    /**
     * Serialized as RecurrenceStartDate rather than under a name matching the field, so the Java
     * name and the JSON key differ; the date is plain text with no format enforced here.
     */
    @SerializedName("RecurrenceStartDate")
    @Expose
    private String recurrenceStartsOnDate;

    /**
     * BigDecimal keeps the target exact, so a value such as 0.1 is not rounded the way a double
     * would be.
     */
    private BigDecimal TargetValue;

    public BigDecimal getTargetValue() {
        return TargetValue;
    }

    public void setTargetValue(BigDecimal targetValue) {
        TargetValue = targetValue;
    }

    /**
     *
     * @return
     * The recurrenceInterval
     */
    public Integer getRecurrenceInterval() {
        return recurrenceInterval;
    }

    /**
     *
     * @param recurrenceInterval
     * The RecurrenceInterval
     */
    public void setRecurrenceInterval(Integer recurrenceInterval) {
        this.recurrenceInterval = recurrenceInterval;
    }
    /**
     * The interval, the type and the other Integer codes are boxed, so each can stay null when not
     * set; Gson omits null fields from its output unless serializeNulls is enabled.
     */
    @SerializedName("RecurrenceInterval")
    @Expose
    private Integer recurrenceInterval;
    @SerializedName("RecurrenceType")
    @Expose
    private Integer recurrenceType;
    /**
     *
     * @return
     * The RecurrenceType
     */
    public Integer getRecurrenceType() {
        return recurrenceType;
    }

    /**
     *
     * @param recurrenceType
     * The RecurrenceType
     */
    public void setRecurrenceType(Integer recurrenceType) {
        this.recurrenceType = recurrenceType;
    }

    /**
     * The month-date and month-day options are separate objects, and nothing here stops both, or
     * neither, from being set.
     */
    @SerializedName("RecurrenceOnMonthDate")
    @Expose
    private RecurrenceOnMonthDate recurrenceOnMonthDate;

    /**
     *
     * @return
     * The RecurrenceOnMonthDate
     */
    public RecurrenceOnMonthDate getRecurrenceOnMonthDate() {
        return recurrenceOnMonthDate;
    }

    /**
     *
     * @param recurrenceOnMonthDate
     * The RecurrenceOnMonthDate
     */
    public void setRecurrenceOnMonthDate(RecurrenceOnMonthDate recurrenceOnMonthDate) {
        this.recurrenceOnMonthDate = recurrenceOnMonthDate;
    }

    /**
     * Starts as null rather than an empty list, so callers must set it before adding days; the
     * setter keeps a reference to the caller's own list.
     */
    @SerializedName("RecurrenceOnWeekDays")
    @Expose
    private List<Integer> recurrenceOnWeekDays = null;

    /**
     *
     * @return
     * The RecurrenceOnWeekDays
     */
    public List<Integer> getRecurrenceOnWeekDays() {
        return recurrenceOnWeekDays;
    }

    /**
     *
     * @param recurrenceOnWeekDays
     * The RecurrenceOnWeekDays
     */
    public void setRecurrenceOnWeekDays(List<Integer> recurrenceOnWeekDays) {
        this.recurrenceOnWeekDays = recurrenceOnWeekDays;
    }


    @SerializedName("RecurrenceOnMonthDay")
    @Expose
    private RecurrenceOnMonthDay recurrenceOnMonthDay;

    /**
     *
     * @return
     * The RecurrenceOnMonthDay
     */
    public RecurrenceOnMonthDay getRecurrenceOnMonthDay() {
        return recurrenceOnMonthDay;
    }

    /**
     *
     * @param recurrenceOnMonthDay
     * The RecurrenceOnMonthDay
     */
    public void setRecurrenceOnMonthDay(RecurrenceOnMonthDay recurrenceOnMonthDay) {
        this.recurrenceOnMonthDay = recurrenceOnMonthDay;
    }

    /**
     * An end date and an end-after count are both kept, and the class itself does not enforce that
     * only one of them is used.
     */
    @SerializedName("RecurrenceEndsOnDate")
    @Expose
    private String recurrenceEndsOnDate;

    /**
     *
     * @return
     * The RecurrenceEndsOnDate
     */
    public String getRecurrenceEndsOnDate() {
        return recurrenceEndsOnDate;
    }

    /**
     *
     * @param recurrenceEndsOnDate
     * The RecurrenceEndsOnDate
     */
    public void setRecurrenceEndsOnDate(String recurrenceEndsOnDate) {
        this.recurrenceEndsOnDate = recurrenceEndsOnDate;
    }

    @SerializedName("RecurrenceEndsAfterTimes")
    @Expose
    private Integer recurrenceEndsAfterTimes;

    /**
     *
     * @return
     * The RecurrenceEndsAfterTimes
     */
    public Integer getRecurrenceEndsAfterTimes() {
        return recurrenceEndsAfterTimes;
    }

    /**
     *
     * @param recurrenceEndsAfterTimes
     * The RecurrenceEndsAfterTimes
     */
    public void setRecurrenceEndsAfterTimes(Integer recurrenceEndsAfterTimes) {
        this.recurrenceEndsAfterTimes = recurrenceEndsAfterTimes;
    }

    /**
     * The distribution code is passed through as is; its meaning is not defined in this class.
     */
    @SerializedName("RecurrenceDistribution")
    @Expose
    private Integer recurrenceDistribution;

    /**
     *
     * @return
     * The RecurrenceDistribution
     */
    public Integer getRecurrenceDistribution() {
        return recurrenceDistribution;
    }

    /**
     *
     * @param recurrenceDistribution
     * The RecurrenceDistribution
     */
    public void setRecurrenceDistribution(Integer recurrenceDistribution) {
        this.recurrenceDistribution = recurrenceDistribution;
    }

    @SerializedName("Description")
    @Expose
    private String description;

    /**
     *
     * @return
     * The description
     */
    public String getDescription() {
        return description;
    }

    /**
     *
     * @param description
     * The Description
     */
    public void setDescription(String description) {
        this.description = description;
    }

}
