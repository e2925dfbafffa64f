/*
 * Gson model of a board, with counts, owner, tags and allowed actions mapped from JSON keys, some
 * of which accept alternate names. Label getters choose the Arabic or the other stored variant
 * from IndicatorConfig's locale flag at each call, and the name getter passes the raw name through
 * getRelevantString. Several fields carry no @Expose, so whether Gson fills them depends on how
 * the Gson instance is configured.
 */
package com.lormetra.indicators.data.extras;

import com.lormetra.indicators.data.models.AllowedAction;
import com.lormetra.indicators.data.models.Tag;
import com.lormetra.indicators.data.models.UserOwner;
import com.lormetra.indicators.utils.IndicatorConfig;
import com.lormetra.indicators.utils.IndicatorKTXKt;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * Java serialization also writes the tags, owner and allowed-action lists, so their element types
 * must be Serializable for that to succeed.
 */
public class Board implements Serializable {
    @Expose
    @SerializedName("Id")
    private Integer id;
    @Expose
    @SerializedName("Name")
    private String name;
    @Expose
    @SerializedName("Score")
    private Integer score;

    /**
     * Filled from either "ResultCount" or "KeyResultCount", so both payload shapes land in the
     * same field.
     */
    @Expose
    @SerializedName(value = "ResultCount", alternate = "KeyResultCount")
    private Integer resultCount;

    @Expose
    @SerializedName("MeasureCount")
    private Integer measureCount;

    @Expose
    @SerializedName(value = "JobCount", alternate = "TacticCount")
    private Integer jobCount;

    /**
     * The JSON key is "IndicatorCount", but the getter is getActivityCount.
     */
    @Expose
    @SerializedName(value = "IndicatorCount")
    private Integer activityCount;

    /**
     * None of the eight label fields is annotated, so Gson can fill them only by exact field name,
     * and only if unexposed fields are not excluded.
     */
    private String TacticsLabelText;
    private String TacticsLabelArText;

    private String KeyResultsLabelText;
    private String KeyResultsLabelArText;

    private String MeasuresLabelText;
    private String MeasuresLabelArText;

    private String KeyPointsLabelText;
    private String KeyPointsLabelArText;

    @Expose
    @SerializedName("Tags")
    private List<Tag> tags = null;

    private boolean isExpanded;

    /**
     * Accepts three key spellings for the owner object.
     */
    @Expose
    @SerializedName(value = "UserOwner", alternate = {"user", "Owner"})
    private UserOwner UserOwner;

    @SerializedName(value = "AllowedActions", alternate = "allowedActions")
    private List<AllowedAction> allowedActionList;
    @SerializedName(value = "NavigationType")
    private Boolean navigationType;
    @SerializedName(value = "BoardCount")
    private Integer boardCount;
    @SerializedName(value = "MemberCount")
    private Integer memberCount;
    @SerializedName(value = "TeamCount")
    private Integer teamCount;
    @SerializedName(value = "RollupCount")
    private Integer rollupCount;
    @SerializedName(value = "RollupType")
    private Integer rollupType;
    @Expose
    @SerializedName(value = "Count")
    private Integer count;
    @Expose
    @SerializedName(value = "IndicatorsLabelText")
    private String activityLabelText;

    @Expose
    @SerializedName(value = "IndicatorsLabelArText")
    private String activityLabelTextAr;

    @Expose
    @SerializedName(value = "LabelGroupId")
    private Integer LabelGroupId;

    /**
     * The JSON key is "ParentTeamId", but the field and its accessors use parentBoard.
     */
    @Expose
    @SerializedName(value = "ParentTeamId")
    private Integer parentBoardId;


    @Expose
    @SerializedName(value = "UngroupGoobId")
    private Integer UngroupGoobId;

    public Boolean getNavigationType() {
        return navigationType;
    }

    public Integer getRollupType() {
        return rollupType;
    }

    public Integer getRollupCount() {
        return rollupCount;
    }

    public Integer getTeamCount() {
        return teamCount;
    }

    public Integer getMemberCount() {
        return memberCount;
    }

    public Integer getBoardCount() {
        return boardCount;
    }

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }


    /**
     * The stored name goes through getRelevantString, so reading after setName may not return the
     * exact string that was set.
     */
    public String getName() {
        return IndicatorKTXKt.getRelevantString(name);
    }

    public void setName(String name) {
        this.name = name;
    }

    public Integer getScore() {
        return score;
    }

    public void setScore(Integer score) {
        this.score = score;
    }


    public Integer getResultCount() {
        return resultCount;
    }

    public void setResultCount(Integer resultCount) {
        this.resultCount = resultCount;
    }

    public Integer getMeasureCount() {
        return measureCount;
    }

    public void setMeasureCount(Integer measureCount) {
        this.measureCount = measureCount;
    }

    public Integer getJobCount() {
        return jobCount;
    }

    public void setJobCount(Integer tacticsCount) {
        this.jobCount = tacticsCount;
    }

    public Integer getActivityCount() {
        return activityCount;
    }

    public List<Tag> getTags() {
        return tags;
    }

    public void setTags(List<Tag> tags) {
        this.tags = tags;
    }

    public boolean isExpanded() {
        return isExpanded;
    }

    public void setExpanded(boolean expanded) {
        isExpanded = expanded;
    }

    public UserOwner getUserOwner() {
        return UserOwner;
    }

    public Integer getUngroupGoobId() {
        return UngroupGoobId;
    }

    public void setUngroupGoobId(Integer ungroupGoobId) {
        UngroupGoobId = ungroupGoobId;
    }

    public void setUserOwner(UserOwner userOwner) {
        this.UserOwner = userOwner;
    }

    /**
     * Only the Arabic variant is set, so getTacticsLabelText shows this value only while the
     * Arabic locale is active.
     */
    public void setTacticsLabelArText(String tacticsLabelText) {
        TacticsLabelArText = tacticsLabelText;
    }

    public Integer getLabelGroupId() {
        return LabelGroupId;
    }

    public void setLabelGroupId(Integer labelGroupId) {
        LabelGroupId = labelGroupId;
    }

    public Integer getParentBoardId() {
        return parentBoardId;
    }

    public void setParentBoardId(Integer parentBoardId) {
        this.parentBoardId = parentBoardId;
    }

    public String getKeyResultsLabelText() {
        // There is no fallback: if the variant for the current locale is null, null is returned
        // even when the other language has text.
        return IndicatorConfig.Companion.isArabicLocale() ? KeyResultsLabelArText : KeyResultsLabelText;
    }

    public String getMeasuresLabelText() {
        return IndicatorConfig.Companion.isArabicLocale() ? MeasuresLabelArText : MeasuresLabelText;
    }

    public String getTacticsLabelText() {
        return IndicatorConfig.Companion.isArabicLocale() ? TacticsLabelArText : TacticsLabelText;
    }

    public String getKeyPointsLabelText() {
        return IndicatorConfig.Companion.isArabicLocale() ? KeyPointsLabelArText : KeyPointsLabelText;
    }

    public String getActivityLabelText() {
        return IndicatorConfig.Companion.isArabicLocale() ? activityLabelTextAr : activityLabelText;
    }

    public List<AllowedAction> getAllowedActionList() {
        return allowedActionList;
    }

    public Integer getCount() {
        return count;
    }
}
