/*
 * Gson-mapped, Java-serializable description of a source object up to three levels deep, where
 * each level has its own type label, label and id.
 */
package com.lormetra.indicators.data.models

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Every property is nullable and defaults to null, so JSON keys that are absent leave their fields
 * null; var properties can be changed after parsing, and Serializable lets instances go through
 * Java serialization.
 */
data class SourceSystem (
    @SerializedName("SourceSystemId") var sourceSystemId: Int? = null,
    @SerializedName("SourceTenantId") var sourceTenantId: Int? = null,
    @SerializedName("SourceObjectTypeId") var sourceObjectTypeId: Int? = null,
    @SerializedName("SourceObjectTypeLabel") var sourceObjectTypeLabel: String? = null,
    @SerializedName("SourceObjectLabel") var sourceObjectLabel: String? = null,
    @SerializedName("SourceObjectId") var sourceObjectId: Int? = null,
    @SerializedName("SourceObjectTypeLabelLevel2") var sourceObjectTypeLabelLevel2: String? = null,
    @SerializedName("SourceObjectLabelLevel2") var sourceObjectLabelLevel2: String? = null,
    @SerializedName("SourceObjectIdLevel2") var sourceObjectIdLevel2: Int? = null,
    @SerializedName("SourceObjectTypeLabelLevel3") var sourceObjectTypeLabelLevel3: String? = null,
    @SerializedName("SourceObjectLabelLevel3") var sourceObjectLabelLevel3: String? = null,
    @SerializedName("SourceObjectIdLevel3") var sourceObjectIdLevel3: Int? = null) : Serializable
