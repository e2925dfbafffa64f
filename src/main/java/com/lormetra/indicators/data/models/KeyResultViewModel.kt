/*
 * Gson model of a key result as the server sends it, with nearly every field nullable so absent
 * JSON keys stay null. Every field carries @Expose, so a Gson that requires that annotation still
 * maps all of them. Title, description and unit are transformed in their getters while the backing
 * fields keep the raw server values. Fields with private setters can only be filled by Gson
 * reflection or from inside this class.
 */
package com.lormetra.indicators.data.models

import com.lormetra.indicators.utils.getRelevantString
import com.google.gson.Gson
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable
import java.math.BigDecimal

class KeyResultViewModel : Serializable {

    @SerializedName("Id")
    @Expose
    var id: Int = 0
    @SerializedName("GOOB_GOOBId")
    @Expose
    var gOOB_GOOBId: Int? = null
    // Stored value may be a JSON object of localized names; the English one is returned when it parses
    @SerializedName("Title")
    @Expose
    var title: String? = null
        get() {
            try{
                // A fresh Gson parses on every read; a null field makes fromJson return null, so
                // null comes back, while plain text such as Revenue is not a JSON object, throws,
                // and is returned unchanged.
                val title = Gson().fromJson(field, MultiLingualName::class.java)
                return if (title != null) title.en else field
            }catch (e: java.lang.Exception){
                return field
            }
        }
    @SerializedName("Description")
    @Expose
    var description: String? = null
        get() {
            try{
                // Same parse as title; serializing this object with Gson writes the backing field,
                // so the raw JSON goes out rather than the English text.
                val title = Gson().fromJson(field, MultiLingualName::class.java)
                return if (title != null) title.en else field
            }catch (e: java.lang.Exception){
                return field
            }
        }
    /**
     * BigDecimal keeps the exact decimal digits from the JSON number instead of rounding through
     * double.
     */
    @SerializedName("StartValue")
    @Expose
    var startValue: BigDecimal? = null
    @SerializedName("Value")
    @Expose
    var value: BigDecimal? = null
    @SerializedName("Unit")
    @Expose
    var unit: String? = null
        get() {
            // Null skips the call; otherwise getRelevantString runs on every read while the field
            // keeps the raw text.
            return field?.let { getRelevantString(it) }
        }
    @SerializedName("Type")
    @Expose
    var type: Int? = null
    @SerializedName("LabelGroupId")
    @Expose
    var labelGroupId: Int? = null
    @SerializedName("Weight")
    @Expose
    var weight: Int? = null
    @SerializedName("CreationDate")
    @Expose
    var creationDate: String? = null
    @SerializedName("DueDate")
    @Expose
    var dueDate: String? = null
    @SerializedName("StartDate")
    @Expose
    var startDate: String? = null
    @SerializedName("CreatedBy_UserId")
    @Expose
    var createdBy_UserId: Int? = null
    @SerializedName("Owner_UserId")
    @Expose
    var owner_UserId: Int? = null
    @SerializedName("AssignedBy_UserId")
    @Expose
    var assignedBy_UserId: Int? = null
    @SerializedName("Score")
    @Expose
    var score: Int? = null
    @SerializedName("tags")
    @Expose
    var tags: ArrayList<Tag>? = null
        /**
         * Private setter: callers can read the list but not replace it; Gson fills it by
         * reflection.
         */
        private set
    @SerializedName("ScoreCached")
    @Expose
    var scoreCached: Int? = null
    @SerializedName("DueTargetValue")
    @Expose
    private var dueTargetValue:BigDecimal? = null
    @SerializedName("TotalTargetValue")
    @Expose
    var totalTargetValue:BigDecimal? = null
        private set
    @SerializedName("ActualValue")
    @Expose
    var actualValue:BigDecimal? = null
    @SerializedName("HasLoggedInUserSign")
    @Expose
    var hasLoggedInUserSign: Boolean? = null
    @SerializedName("SignatureCount")
    @Expose
    var signatureCount: Int? = null
    @SerializedName("CommentCount")
    @Expose
    var commentCount: Int? = null
    @SerializedName("AttachmentCount")
    @Expose
    var attachmentCount: Int? = null
    @SerializedName("MeasureCount")
    @Expose
    var measureCount: Int? = null
    @SerializedName("FieldCount")
    @Expose
    var fieldCount: Int? = null
    @SerializedName("MeasuresLabelText")
    @Expose
    var measuresLabelText:String? = null
        private set
    @SerializedName("RelationCount")
    @Expose
    var relationCount: Int? = null
    /**
     * Gson key matching is case-sensitive, so lowercase names here and in tags, status,
     * definition, condition, createdBy and userOwner must match the JSON exactly.
     */
    @SerializedName("allowedActions")
    @Expose
    var allowedActions: AllowedAction? = null
    @SerializedName("Comments")
    @Expose
    var comments: ArrayList<Comment>? = null
    @SerializedName("History")
    @Expose
    var history: ArrayList<History>? = null
    @SerializedName("status")
    @Expose
    var status: Int? = null
    @SerializedName("definition")
    @Expose
    var definition: Int? = null
    @SerializedName("condition")
    @Expose
    var condition: Int? = null
    @SerializedName("PlannexeProjectId")
    @Expose
    var plannexeProjectId: Int? = null
    @SerializedName("createdBy")
    @Expose
    var createdBy: User? = null
    @SerializedName("userOwner")
    @Expose
    var userOwner: User? = null
    @SerializedName("ParentName")
    @Expose
    var parentName: String? = null
    @SerializedName("IsSigned")
    @Expose
    var signed: Boolean? = null
    @SerializedName("Note")
    @Expose
    var note: String? = null
        private set
    @SerializedName("ActualValueType")
    @Expose
    var actualTypeValue: Int? = null
}
