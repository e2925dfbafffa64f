/*
 * Holds one board as parsed from JSON by Gson: its identity, parent, score, weight, result,
 * measure and job counts, tags, owner, rollup type and date range. Fields marked with @Expose and
 * @SerializedName map to fixed JSON keys. The eight label text fields and isExpanded have neither
 * annotation, so a Gson instance set to require @Expose leaves them untouched. The label getters
 * pick the Arabic or the default text according to the current locale, and getName passes the
 * stored name through a helper before returning it.
 */
package com.belralor.lormetra.features.main.simplestrataactivites;

import com.lormetra.indicators.data.models.Tag;
import com.lormetra.indicators.utils.IndicatorKTXKt;
import com.belralor.lormetra.core.helper.LocaleManager;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class Board implements Serializable {

    @Expose
    @SerializedName("LabelGroupId")
    private Integer LabelGroupId;

    /**
     * The JSON key ParentTeamId fills parentBoardId, so changing either the key or the field
     * breaks the mapping.
     */
    @Expose
    @SerializedName("ParentTeamId")
    private Integer parentBoardId;

    /**
     * Boxed Integer fields stay null when their key is absent, so callers that unbox them must
     * check for null first.
     */
    @Expose
    @SerializedName("Score")
    private Integer score;

    @Expose
    @SerializedName("Id")
    private Integer id;

    @Expose
    @SerializedName("Name")
    private String name;

    @Expose
    @SerializedName("Weight")
    private Integer weight;

    @Expose
    @SerializedName("ResultCount")
    private Integer resultCount;

    @Expose
    @SerializedName("MeasureCount")
    private Integer measureCount;

    @Expose
    @SerializedName("JobCount")
    private Integer jobCount;

    @Expose
    @SerializedName("Tags")
    private List<Tag> tags = null;

    @Expose
    @SerializedName("IsScoreEffectivePeriodLocal")
    private Boolean isScoreEffectivePeriodLocal;

    @Expose
    @SerializedName("UserOwner")
    private UserOwner UserOwner;

    @Expose
    @SerializedName("UngroupGoobId")
    private Integer UngroupGoobId;

    /**
     * This is a primitive int, so a missing RollupType reads as 0 rather than null.
     */
    @Expose
    @SerializedName("RollupType")
    private int rollupType;

    /**
     * Dates are kept as raw strings; no parsing or format check happens here.
     */
    @Expose
    @SerializedName("StartDate")
    private String startDate;


    @Expose
    @SerializedName("EndDate")
    private String endDate;

    /**
     * Default-language label texts; the label getters return these only when the locale is not
     * Arabic.
     */
    private String KeyResultsLabelText;
    private String KeyPointsLabelText;
    private String TacticsLabelText;
    private String MeasuresLabelText;

    /**
     * Arabic label texts, returned by the label getters when LocaleManager reports an Arabic
     * locale. If the needed one is null, the getter returns null with no fallback.
     */
    private String KeyResultsLabelArText;
    private String KeyPointsLabelArText;
    private String TacticsLabelArText;
    private String MeasuresLabelArText;


    public String getKeyResultsLabelArText() {
        return KeyResultsLabelArText;
    }

    public void setKeyResultsLabelArText(String keyResultsLabelArText) {
        KeyResultsLabelArText = keyResultsLabelArText;
    }

    public String getKeyPointsLabelArText() {
        return KeyPointsLabelArText;
    }

    public void setKeyPointsLabelArText(String keyPointsLabelArText) {
        KeyPointsLabelArText = keyPointsLabelArText;
    }

    public String getMeasuresLabelArText() {
        return MeasuresLabelArText;
    }

    public void setMeasuresLabelArText(String measuresLabelArText) {
        MeasuresLabelArText = measuresLabelArText;
    }

    public void setKeyResultsLabelText(String keyResultsLabelText) {
        KeyResultsLabelText = keyResultsLabelText;
    }

    /**
     * Example: with an Arabic locale and KeyResultsLabelArText null, this returns null even when
     * KeyResultsLabelText is set.
     */
    public String getKeyResultsLabelText() {
        return LocaleManager.isArabic() ? KeyResultsLabelArText : KeyResultsLabelText;
        }

    public void setMeasuresLabelText(String measuresLabelText) {
        MeasuresLabelText = measuresLabelText;
    }


    public String getMeasuresLabelText() {
        return LocaleManager.isArabic() ? MeasuresLabelArText : MeasuresLabelText;
        }

    public void setTacticsLabelText(String tacticsLabelText) {
        TacticsLabelText = tacticsLabelText;
    }

    public String getTacticsLabelText() {
        return LocaleManager.isArabic() ? TacticsLabelArText : TacticsLabelText;
        }

    /**
     * UI expansion state with no JSON annotation; it starts as false.
     */
    private boolean isExpanded;

    public int getRollupType() {
        return rollupType;
    }

    public Integer getId() {
        return id;
    }
    public void setId(Integer id) {
        this.id = id;
    }


    public Integer getWeight() {
        return weight;
    }

    /**
     * The setter stores the raw value, but this getter returns it through getRelevantString, so
     * the value read back can differ from the value set.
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

    /**
     * Returns the boxed flag, which is null when the key was absent.
     */
    public Boolean getScoreEffectivePeriodLocal() {
        return isScoreEffectivePeriodLocal;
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

    public void setJobCount(Integer jobCount) {
        this.jobCount = jobCount;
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

    public String getKeyPointsLabelText() {
        return LocaleManager.isArabic() ? KeyPointsLabelArText : KeyPointsLabelText;
        }

    public void setKeyPointsLabelText(String keyPointsLabelText) {
        KeyPointsLabelText = keyPointsLabelText;
    }

    public String getTacticsLabelArText() {
        return TacticsLabelArText;
    }

    public void setTacticsLabelArText(String tacticsLabelArText) {
        TacticsLabelArText = tacticsLabelArText;
    }

    public Integer getLabelGroupId() {
        return LabelGroupId;
    }

    public void setLabelGroupId(Integer labelGroupId) {
        LabelGroupId = labelGroupId;
    }

    /**
     * Returns the value read from the ParentTeamId key.
     */
    public Integer getParentBoardId() {
        return parentBoardId;
    }

    public String getStartDate() {
        return startDate;
    }

    public String getEndDate() {
        return endDate;
    }
}
