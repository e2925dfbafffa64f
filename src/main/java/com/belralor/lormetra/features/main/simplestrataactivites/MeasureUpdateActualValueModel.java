/*
 * Carries the values for updating a measure's actual value, target, status or effort, built
 * through one of several constructors that each fill a different subset of fields and leave the
 * rest null. Gson maps indicatorId, measureId, actualValue and OwnerId to explicitly named keys.
 * All other fields are keyed by their Java names, such as Status, EffortInHour, EffortInMinute and
 * CommentText. Dates and times stay as strings and are passed through without parsing.
 */
package com.belralor.lormetra.features.main.simplestrataactivites;

import com.google.gson.annotations.SerializedName;

import java.math.BigDecimal;

public class MeasureUpdateActualValueModel {
    @SerializedName(value = "IndicatorId")
    Integer indicatorId;
    private Integer action;

    @SerializedName("Owner_UserId")
    private Integer OwnerId;

    public Integer getOwnerId() {
        return OwnerId;
    }

    public void setOwnerId(Integer ownerId) {
        OwnerId = ownerId;
    }

    public BigDecimal getTargetValue() {
        return TargetValue;
    }

    public void setTargetValue(BigDecimal targetValue) {
        TargetValue = targetValue;
    }

    public String getCommentText() {
        return CommentText;
    }

    public void setCommentText(String commentText) {
        CommentText = commentText;
    }

    public Integer getStatus() {
        return Status;
    }

    public void setStatus(Integer status) {
        Status = status;
    }

    public String getStartTime() {
        return StartTime;
    }

    public void setStartTime(String startTime) {
        StartTime = startTime;
    }

    public String getEndTime() {
        return EndTime;
    }

    public void setEndTime(String endTime) {
        EndTime = endTime;
    }

    public Integer getEffortInHour() {
        return EffortInHour;
    }

    public void setEffortInHour(Integer effortInHour) {
        EffortInHour = effortInHour;
    }

    /**
     * Backed by the EffortInMinute field, so the JSON key is EffortInMinute (singular), whatever
     * the accessor is called.
     */
    public Integer getEffortInMinutes() {
        return EffortInMinute;
    }

    public void setEffortInMinutes(Integer effortInMinutes) {
        EffortInMinute = effortInMinutes;
    }

    public String getDueDate() {
        return DueDate;
    }

    public void setDueDate(String dueDate) {
        DueDate = dueDate;
    }

    public String getNote() {
        return Note;
    }

    public void setNote(String note) {
        Note = note;
    }

    /**
     * Sets only the indicator, the action code and the owner; measureId, actualValue and Status
     * stay null.
     */
    public MeasureUpdateActualValueModel(Integer indicatorId, Integer action, Integer ownerId) {
        this.indicatorId = indicatorId;
        this.action = action;
        this.OwnerId = ownerId;
    }

    /**
     * Target-value form: owner, new target value and a note for the indicator; measureId,
     * actualValue and Status stay null.
     */
    public MeasureUpdateActualValueModel(Integer ownerId, BigDecimal targetValue, Integer indicatorId, String Note) {
        this.indicatorId = indicatorId;
        this.Note = Note;
        this.TargetValue = targetValue;
        this.OwnerId = ownerId;
    }

    /**
     * Actual value with effort. Status is fixed at 2 here, unlike the similar overloads, which
     * leave it null or take it as an argument.
     */
    public MeasureUpdateActualValueModel(Integer MeasureID, BigDecimal ActualValue, Integer indicatorId, Integer EffortInHour, Integer EffortInMinute) {
        this.measureId = MeasureID;
        this.actualValue = ActualValue;
        this.indicatorId = indicatorId;
        this.EffortInHour = EffortInHour;
        this.EffortInMinute = EffortInMinute;
        this.Status = 2;
    }

    /**
     * Timed entry: start and end times, due date and comment text alongside value and effort.
     * measureId and Status are not set.
     */
    public MeasureUpdateActualValueModel(String StartTime, String EndTime, Integer IndicatorId, BigDecimal ActualValue, Integer EffortInHour, Integer EffortInMinute, String DueDate, String comment) {

        this.actualValue = ActualValue;
        this.indicatorId = IndicatorId;
        this.EffortInHour = EffortInHour;
        this.EffortInMinute = EffortInMinute;
        this.DueDate = DueDate;
        this.CommentText = comment;
        this.StartTime = StartTime;
        this.EndTime = EndTime;
    }

    /**
     * Same as the previous constructor but with an explicit status; the int is boxed into the
     * Status field.
     */
    public MeasureUpdateActualValueModel(String StartTime, String EndTime, Integer IndicatorId, BigDecimal ActualValue, Integer EffortInHour, Integer EffortInMinute, String DueDate, int Status, String comment) {

        this.actualValue = ActualValue;
        this.indicatorId = IndicatorId;
        this.EffortInHour = EffortInHour;
        this.EffortInMinute = EffortInMinute;
        this.DueDate = DueDate;
        this.Status = Status;
        this.CommentText = comment;
        this.StartTime = StartTime;
        this.EndTime = EndTime;
    }

    /**
     * Like the five-argument actual-value constructor with a due date added, but Status stays null
     * instead of 2.
     */
    public MeasureUpdateActualValueModel(Integer MeasureID, BigDecimal ActualValue, Integer IndicatorId, Integer EffortInHour, Integer EffortInMinute, String DueDate) {
        this.measureId = MeasureID;
        this.actualValue = ActualValue;
        this.indicatorId = IndicatorId;
        this.EffortInHour = EffortInHour;
        this.EffortInMinute = EffortInMinute;
        this.DueDate = DueDate;

    }

    @SerializedName(value = "MeasureId")
    Integer measureId;
    @SerializedName(value = "ActualValue")
    BigDecimal actualValue;

    /**
     * Same fields as the five-argument constructor but Status stays null; the leading boolean
     * tells the two signatures apart.
     */
    public MeasureUpdateActualValueModel(boolean x, Integer MeasureID, BigDecimal ActualValue, Integer IndicatorId, Integer EffortInHour, Integer EffortInMinute) {
        this.measureId = MeasureID;
        this.actualValue = ActualValue;
        this.indicatorId = IndicatorId;
        this.EffortInHour = EffortInHour;
        this.EffortInMinute = EffortInMinute;

    }

    /**
     * Smallest actual-value form: measure, value and indicator only; Status and effort stay null.
     */
    public MeasureUpdateActualValueModel(Integer MeasureID, BigDecimal ActualValue, Integer IndicatorId) {
        this.measureId = MeasureID;
        this.actualValue = ActualValue;
        this.indicatorId = IndicatorId;
    }

    /**
     * Smallest form plus a status chosen by the caller instead of the fixed 2.
     */
    public MeasureUpdateActualValueModel(Integer MeasureID, BigDecimal ActualValue, Integer IndicatorId, Integer Status) {
        this.measureId = MeasureID;
        this.actualValue = ActualValue;
        this.indicatorId = IndicatorId;
        this.Status = Status;
    }

    public Integer getIndicatorId() {
        return indicatorId;
    }

    public void setIndicatorId(Integer indicatorId) {
        this.indicatorId = indicatorId;
    }

    public Integer getMeasureId() {
        return measureId;
    }

    public void setMeasureId(Integer measureId) {
        this.measureId = measureId;
    }

    public BigDecimal getActualValue() {
        return actualValue;
    }

    public void setActualValue(BigDecimal actualValue) {
        this.actualValue = actualValue;
    }

    public Integer getAction() {
        return action;
    }

    public void setAction(Integer action) {
        this.action = action;
    }

    private String DueDate;
    Integer Status;
    public Integer EffortInHour;
    public Integer EffortInMinute;
    private String Note;
    private BigDecimal TargetValue;
    public String CommentText;
    private String StartTime;
    private String EndTime;


}
