/*
 * Describes one form section with its fields, order, type, version and flags for visibility,
 * activity, deletion and completeness. Nested sections and child accessibility are typed Any, so
 * they carry no compile-time type.
 */
package com.valrelia.models.form

import java.io.Serializable

data class Section(
    val canDelete: Boolean,
    val childAccessibility: Any,
    val defaultName: String,
    val fields: List<Field>,
    val id: Int,
    val isActive: Boolean,
    val isDefault: Boolean,
    val isDelete: Boolean,
    val isHidden: Boolean,
    val isInComplete: Boolean,
    val isMultipule: Boolean,
    val isTitleHidden: Boolean,
    val nestedSections: List<Any>,
    val order: Int,
    val type: Int,
    val version: Int
): Serializable
