/*
 * Holds one measure as Gson maps it from JSON through the @SerializedName keys, and Serializable
 * lets it pass through Java serialization. Nearly every property is nullable and starts as null,
 * so a key missing from the payload leaves null rather than a default. Two members add logic on
 * top of the raw data: parentName reparses its stored text on each read, and getLabelName picks
 * the label for the current locale.
 */
package com.lormetra.indicators.data.models

import com.lormetra.indicators.data.models.responses.FormulaValue
import com.lormetra.indicators.utils.IndicatorConfig
import com.google.gson.Gson
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable
import java.math.BigDecimal

class MeasureViewModel : Serializable {

    @SerializedName("AttachmentCount")
    @Expose
    var attachmentCount: Int? = null

    @SerializedName("Comments")
    @Expose
    var comments: ArrayList<Comment>? = null

    @SerializedName("CreatedBy_UserId")
    @Expose
    var createdBy_UserId: Int? = null

    @SerializedName("createdBy")
    @Expose
    var createdBy: CreatedBy? = null

    @SerializedName("CreationDate")
    @Expose
    var creationDate: String? = null

    @SerializedName("CommentCount")
    @Expose
    var commentCount: Int? = null

    @SerializedName("EndDate")
    @Expose
    var endDate: String? = null

    @SerializedName("LabelGroupId") @Expose
    var labelGroupId: Int? = null

    /**
     * BigDecimal keeps the target and actual amounts exact, so decimal values from the payload are
     * not rounded as a Double would round them.
     */
    @SerializedName("DueTargetValue")
    @Expose
    var dueTargetValue: BigDecimal? = null

    @SerializedName("Assigned_ById")
    @Expose
    var assigned_ById: Int? = null

    @SerializedName("MeasuresLabelText")
    @Expose
    var measuresLabelText: String? = null

    @SerializedName("KeyResultsLabelText")
    @Expose
    var keyResultsLabelText: String? = null

    @SerializedName("FieldCount")
    @Expose
    var fieldCount: Int? = null

    @SerializedName("Owner_UserId")
    @Expose
    var owner_UserId: Int? = null

    @SerializedName("MeasuresLabelArText")
    @Expose
    var measuresLabelArText: String? = null

    @SerializedName("Score")
    @Expose
    var score: Int? = null

    @SerializedName("StartDate")
    @Expose
    var startDate: String? = null

    @SerializedName("ScoreCached")
    @Expose
    var scoreCached: Int? = null

    @SerializedName("TargetValue")
    @Expose
    var targetValue: BigDecimal? = null

    @SerializedName("TotalTargetValue")
    @Expose
    var totalTargetValue: BigDecimal? = null

    @SerializedName("userOwner")
    @Expose
    var userOwner: User? = null

    @SerializedName("IsBoardOwner")
    @Expose
    var isBoardOwner: Boolean? = null

    @SerializedName("keyResult")
    @Expose
    var keyResult: KeyResultViewModel? = null

    @SerializedName("ActualValue")
    @Expose
    var actualValue: BigDecimal? = null

    @SerializedName("IsFollowed")
    @Expose
    var followed: Boolean? = null

    // The parent name may arrive as a JSON multilingual name; falls back to the raw value.
    @SerializedName("ParentName")
    @Expose
    var parentName: String? = null
        get() {
            try {
                // Runs on every read with a new Gson instance, and a null field makes fromJson
                // return null, so the getter returns null. Gson reads the backing field by
                // reflection, so serializing this object writes the stored raw text, not the
                // English part.
                val multiLingualName = Gson().fromJson(field, MultiLingualName::class.java)
                return if (multiLingualName != null) multiLingualName.en else field
            } catch (e: Exception) {
                // Text that does not parse as a multilingual name object lands here and is
                // returned unchanged.
                return field
            }
        }

    @SerializedName("KeyPoint_KeyPointId")
    @Expose
    var keyPoint_KeyPointId: Int? = null

    @SerializedName("tags")
    @Expose
    var tags: ArrayList<Tag>? = null

    @SerializedName("IsSigned")
    @Expose
    var signed: Boolean? = null

    @SerializedName("CanLoggedInUserRevise")
    @Expose
    var canLoggedInUserRevise: Boolean? = null

    @SerializedName("assignedBy")
    @Expose
    var assignedBy: User? = null

    @SerializedName("keyPoint")
    @Expose
    var keyPoint: KeyPointViewModel? = null

    @SerializedName("KeyResult_KeyResultId")
    @Expose
    var keyResult_KeyResultId: Int? = null

    @SerializedName("History")
    @Expose
    var history: ArrayList<History>? = null

    @SerializedName("Attachments")
    @Expose
    var attachments: ArrayList<AttachmentViewModel>? = null

    /**
     * Declared val, so Kotlin code cannot reassign it; only Gson's reflective field writes fill
     * it.
     */
    @SerializedName("allowedActions")
    @Expose
    val allowedActionList: List<AllowedAction>? = null

    @SerializedName("RelationCount")
    @Expose
    var relationCount: Int? = null

    @SerializedName("FormulaValues")
    @Expose
    var formulaValueList: List<FormulaValue>? = null

    @SerializedName("IsLocked")
    @Expose
    var locked: Boolean? = null

    @SerializedName("status")

    @Expose
    var measureStatus: Int? = null

    @SerializedName("HasLoggedInUserSign")
    @Expose
    var hasLoggedInUserSign: Boolean? = null

    /**
     * Non-null with 0 as the default, so a payload without "Id" leaves 0, which reads the same as
     * a real zero id.
     */
    @SerializedName("Id")
    @Expose
    var id: Int = 0

    @SerializedName("IsResubmitted")
    @Expose
    var isResubmitted: Boolean? = null

    var selected: Boolean = false

    fun getLabelName(): String? {
        // Under an Arabic locale with measuresLabelArText null, the result falls back to
        // measuresLabelText; for example, Arabic text null and English "Measures" gives
        // "Measures". Outside Arabic the Arabic text is never read, so the result is null only
        // when measuresLabelText is null.
        var labelName =
            if (IndicatorConfig.isArabicLocale()) measuresLabelArText else measuresLabelText
        if (labelName == null) {
            labelName = measuresLabelText
        }

        return labelName
    }

}
