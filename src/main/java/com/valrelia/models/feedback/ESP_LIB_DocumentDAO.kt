/*
 * Serializable holder for a holder ID and search text, both set at construction.
 */
package com.valrelia.models.feedback

import java.io.Serializable

class ESP_LIB_DocumentDAO(var holderId: Int, var search: String) : Serializable
