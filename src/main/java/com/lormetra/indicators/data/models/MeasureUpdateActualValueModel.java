/*
 * Carries the fields of one update request for a measure or indicator, using keys from
 * SerializedName or, where none is given, from the field name as Gson sees it. Each constructor
 * fills a different subset of fields and leaves the rest null. With Gson's default settings, null
 * fields are left out of the JSON, so the constructor chosen decides which keys are sent. Setters
 * can add fields after construction.
 */
package com.lormetra.indicators.data.models;

import com.google.gson.annotations.SerializedName;

import java.math.BigDecimal;

public class MeasureUpdateActualValueModel {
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

    private BigDecimal TargetValue;
    /**
     * Sent under the Owner_UserId key, not OwnerId.
     */
    @SerializedName("Owner_UserId")
    private Integer OwnerId;

    public String getCommentText() {
        return CommentText;
    }

    public void setCommentText(String commentText) {
        CommentText = commentText;
    }

    /**
     * Public and unannotated, so its JSON key is CommentText.
     */
    public String CommentText;

    public Integer getStatus() {
        return Status;
    }

    public void setStatus(Integer status) {
        Status = status;
    }

    /**
     * Null unless a constructor or setStatus gives it a value.
     */
    Integer Status;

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

    private String StartTime;
    private String EndTime;

    public Integer getEffortInHour() {
        return EffortInHour;
    }

    public void setEffortInHour(Integer effortInHour) {
        EffortInHour = effortInHour;
    }

    /**
     * Reads and writes the EffortInMinute field, so the JSON key is EffortInMinute, singular, even
     * though the accessor names say minutes.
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

    public Integer EffortInHour;

    public Integer EffortInMinute;

    private String DueDate;

    private String Note;

    /**
     * Sets only indicator, action and owner; every other field stays null.
     */
    public MeasureUpdateActualValueModel(Integer indicatorId, Integer action, Integer ownerId) {
        this.indicatorId = indicatorId;
        this.action = action;
        OwnerId = ownerId;
    }

    /**
     * Sets owner, target value, indicator and note, leaving measureId, actualValue and Status
     * null.
     */
    public MeasureUpdateActualValueModel(Integer ownerId, BigDecimal targetValue, Integer indicatorId,String note) {
        this.indicatorId = indicatorId;
        Note = note;
        TargetValue = targetValue;
        OwnerId = ownerId;
    }

    /**
     * Sets the same fields as the boolean-flag constructor below and also fixes Status at 2.
     */
    public MeasureUpdateActualValueModel(Integer measureId, BigDecimal actualValue, Integer indicatorId, Integer effortInHour, Integer effortInMinute) {
        this.measureId = measureId;
        this.actualValue = actualValue;
        this.indicatorId = indicatorId;
        EffortInHour = effortInHour;
        EffortInMinute = effortInMinute;
        Status=2;
    }
    /**
     * Sets times, actual value, effort, due date and comment, but leaves Status and measureId
     * null. The next constructor is identical except that it adds a status.
     */
    public MeasureUpdateActualValueModel(String startTime,String endTime, Integer indicatorId, BigDecimal actualValue,
                                         Integer effortInHour, Integer effortInMinute,
                                         String dueDate,String commentText) {
        this.actualValue = actualValue;
        this.indicatorId = indicatorId;
        EffortInHour = effortInHour;
        EffortInMinute = effortInMinute;
        DueDate = dueDate;
        CommentText=commentText;
        StartTime=startTime;
        EndTime=endTime;

    }

    /**
     * The int status is boxed into Status, so this overload always includes a status, unlike the
     * one above.
     */
    public MeasureUpdateActualValueModel(String startTime, String endTime, Integer indicatorId, BigDecimal actualValue,
                                         Integer effortInHour, Integer effortInMinute,
                                         String dueDate, int status, String commentText) {
        this.actualValue = actualValue;
        this.indicatorId = indicatorId;
        EffortInHour = effortInHour;
        EffortInMinute = effortInMinute;
        DueDate = dueDate;
        Status = status;
        CommentText = commentText;
        StartTime=startTime;
        EndTime=endTime;
    }

    /**
     * Same as the measure-and-effort form, but with a due date added and Status left null.
     */
    public MeasureUpdateActualValueModel(Integer measureId, BigDecimal actualValue, Integer indicatorId, Integer effortInHour, Integer effortInMinute,String dueDate) {
        this.measureId = measureId;
        this.actualValue = actualValue;
        this.indicatorId = indicatorId;
        EffortInHour = effortInHour;
        EffortInMinute = effortInMinute;
        DueDate=dueDate;

    }

    /**
     * The ignore flag is never read. It only gives this overload a signature distinct from the
     * five-argument constructor above, which sets Status to 2 where this one leaves it null.
     */
    public MeasureUpdateActualValueModel(boolean ignore,Integer measureId, BigDecimal actualValue, Integer indicatorId, Integer effortInHour, Integer effortInMinute) {
        this.measureId = measureId;
        this.actualValue = actualValue;
        this.indicatorId = indicatorId;
        EffortInHour = effortInHour;
        EffortInMinute = effortInMinute;
    }



    public MeasureUpdateActualValueModel(Integer measureId, BigDecimal actualValue, Integer indicatorId) {
        this.measureId = measureId;
        this.actualValue = actualValue;
        this.indicatorId = indicatorId;
    }
    /**
     * Same as the three-argument form, with Status supplied by the caller; it may be null.
     */
    public MeasureUpdateActualValueModel(Integer measureId, BigDecimal actualValue, Integer indicatorId,Integer status) {
        this.measureId = measureId;
        this.actualValue = actualValue;
        this.indicatorId = indicatorId;
        Status = status;
    }

    /**
     * indicatorId, measureId and actualValue go out under the capitalized keys IndicatorId,
     * MeasureId and ActualValue.
     */
    @SerializedName("IndicatorId")
    Integer indicatorId;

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

    @SerializedName("MeasureId")
    Integer measureId;

    @SerializedName("ActualValue")
    BigDecimal actualValue;

    public Integer getAction() {
        return action;
    }

    public void setAction(Integer action) {
        this.action = action;
    }

    /**
     * Has no annotation, so its JSON key is lowercase action.
     */
    private Integer action;
}
