package com.valrelia.interfaces

import com.valrelia.models.add_application.ESP_LIB_DefinationsDAO

/**
 * Told when the user removes a definition tag from the filter row.
 */
interface ESP_LIB_DeleteFilterListener {
    fun deleteFilters(filtersList: ESP_LIB_DefinationsDAO)
}
