package com.valrelia.models.form

import java.io.Serializable

/**
 * A field of a form section as the definition's form gives it.
 */
data class Field(
    val id: Int = 0,
    val label: String? = null,
    val type: Int = 0,
    val order: Int = 0,
    val isRequired: Boolean = false,
    val isReadOnly: Boolean = false,
    val isVisible: Boolean = true,
    val lookupId: Int? = null,
    val lookupType: String? = null
) : Serializable
