/*
 * One field value as a string, with indexes, a type code, a section field id and untyped lookup
 * text.
 */
package com.valrelia.models.form

import java.io.Serializable

data class Value(
    val details: DetailsX,
    val id: Int,
    val index: Int,
    val sectionCustomFieldId: Int,
    val sectionIndex: Int,
    val selectedLookupText: Any,
    val type: Int,
    val value: String
): Serializable
