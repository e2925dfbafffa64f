package com.lormetra.indicators.data.models

import java.io.Serializable

/**
 * Every field is nullable and defaults to null, so any subset may be set. Implements Serializable,
 * so any added field must also be serializable.
 */
data class SourceSystem (
    var SourceSystemId: Int? = null,
    var SourceTenantId: Int? = null,
    var SourceObjectTypeId: Int? = null,
    var SourceObjectTypeLabel: String? = null,
    var SourceObjectLabel: String? = null,
    var SourceObjectId: Int? = null,
    var SourceObjectTypeLabelLevel2: String? = null,
    var SourceObjectLabelLevel2: String? = null,
    var SourceObjectIdLevel2: Int? = null,
    var SourceObjectTypeLabelLevel3: String? = null,
    var SourceObjectLabelLevel3: String? = null,
    var SourceObjectIdLevel3: Int? = null) : Serializable
