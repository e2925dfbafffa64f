/*
 * Carries the inputs for a recurrence request: a start date, interval and type, weekday or
 * month-based rules, an end date or end count, a distribution code, a target value and a
 * description. Gson maps each annotated field to the JSON key named in its @SerializedName, while
 * TargetValue has no annotation. The getters and setters only read and write the fields, with no
 * checks between them.
 */
package com.lormetra.indicators.data.models.requests;

import com.lormetra.indicators.data.models.RecurrenceOnMonthDate;
import com.lormetra.indicators.data.models.RecurrenceOnMonthDay;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.math.BigDecimal;
import java.util.List;

public class GetRecurrenceResultsRequestModel {
    /**
     * The JSON key is RecurrenceStartDate even though the field and its accessors say
     * StartsOnDate, so renaming the Java field leaves the wire format unchanged.
     */
    @SerializedName("RecurrenceStartDate")
    @Expose
    private String recurrenceStartsOnDate;
    private BigDecimal TargetValue;
    /**
     * The codes are boxed, so an unset value stays null and, with Gson's default settings, is left
     * out of the JSON rather than sent as 0.
     */
    @SerializedName("RecurrenceInterval")
    @Expose
    private Integer recurrenceInterval;
    @SerializedName("RecurrenceType")
    @Expose
    private Integer recurrenceType;
    /**
     * The explicit null matches the field default. With default settings Gson skips a null list
     * but writes an empty list as [], so the two reach the receiver differently.
     */
    @SerializedName("RecurrenceOnWeekDays")
    @Expose
    private List<Integer> recurrenceOnWeekDays = null;
    @SerializedName("RecurrenceOnMonthDate")
    @Expose
    private RecurrenceOnMonthDate recurrenceOnMonthDate;
    @SerializedName("RecurrenceOnMonthDay")
    @Expose
    private RecurrenceOnMonthDay recurrenceOnMonthDay;
    /**
     * The end date and the end count are independent fields; nothing here stops both or neither
     * from being set.
     */
    @SerializedName("RecurrenceEndsOnDate")
    @Expose
    private String recurrenceEndsOnDate;
    @SerializedName("RecurrenceEndsAfterTimes")
    @Expose
    private Integer recurrenceEndsAfterTimes;
    @SerializedName("RecurrenceDistribution")
    @Expose
    private Integer recurrenceDistribution;
    @SerializedName("Description")
    @Expose
    private String description;

    public String getRecurrenceStartsOnDate() {
        return recurrenceStartsOnDate;
    }

    public void setRecurrenceStartsOnDate(String recurrenceStartsOnDate) {
        this.recurrenceStartsOnDate = recurrenceStartsOnDate;
    }

    public BigDecimal getTargetValue() {
        return TargetValue;
    }

    public void setTargetValue(BigDecimal targetValue) {
        this.TargetValue = targetValue;
    }

    public Integer getRecurrenceInterval() {
        return recurrenceInterval;
    }

    public void setRecurrenceInterval(Integer recurrenceInterval) {
        this.recurrenceInterval = recurrenceInterval;
    }

    public Integer getRecurrenceType() {
        return recurrenceType;
    }

    public void setRecurrenceType(Integer recurrenceType) {
        this.recurrenceType = recurrenceType;
    }

    public RecurrenceOnMonthDate getRecurrenceOnMonthDate() {
        return recurrenceOnMonthDate;
    }

    public void setRecurrenceOnMonthDate(RecurrenceOnMonthDate recurrenceOnMonthDate) {

        this.recurrenceOnMonthDate = recurrenceOnMonthDate;
    }

    public List<Integer> getRecurrenceOnWeekDays() {
        return recurrenceOnWeekDays;
    }

    public void setRecurrenceOnWeekDays(List<Integer> recurrenceOnWeekDays) {
        this.recurrenceOnWeekDays = recurrenceOnWeekDays;
    }

    public RecurrenceOnMonthDay getRecurrenceOnMonthDay() {
        return recurrenceOnMonthDay;
    }

    public void setRecurrenceOnMonthDay(RecurrenceOnMonthDay recurrenceOnMonthDay) {

        this.recurrenceOnMonthDay = recurrenceOnMonthDay;
    }

    public String getRecurrenceEndsOnDate() {
        return recurrenceEndsOnDate;
    }

    public void setRecurrenceEndsOnDate(String recurrenceEndsOnDate) {
        this.recurrenceEndsOnDate = recurrenceEndsOnDate;
    }

    public Integer getRecurrenceEndsAfterTimes() {
        return recurrenceEndsAfterTimes;
    }

    public void setRecurrenceEndsAfterTimes(Integer recurrenceEndsAfterTimes) {
        this.recurrenceEndsAfterTimes = recurrenceEndsAfterTimes;
    }

    public Integer getRecurrenceDistribution() {
        return recurrenceDistribution;
    }

    public void setRecurrenceDistribution(Integer recurrenceDistribution) {
        this.recurrenceDistribution = recurrenceDistribution;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }
}
