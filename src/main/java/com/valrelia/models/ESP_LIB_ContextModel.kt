/*
 * Immutable, serializable search context: a context string, its definition ids, and indexed
 * key-value pairs.
 */
package com.valrelia.models

import java.io.Serializable

class ESP_LIB_ContextModel(
   val context: String,
   val definitionIds: List<Int>,
   val values: List<EspSearchableValue>
): Serializable {
    class EspSearchableValue(
        val key: String,
        val value: String,
        val index: Int
    ):Serializable
}
