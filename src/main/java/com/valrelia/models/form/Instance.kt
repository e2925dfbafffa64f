/*
 * Immutable, serializable wrapper around one list of Value entries; equality compares that list.
 */
package com.valrelia.models.form

import java.io.Serializable

data class Instance(
    val values: List<Value>
): Serializable
