package com.valrelia.interfaces

import com.valrelia.models.add_application.ESP_LIB_DefinationsDAO

/**
 * Told when the ticks of a category list change, with the whole list.
 */
interface ESP_LIB_CheckFilterSelection {
    fun checkFilterSelection(mApplications: List<ESP_LIB_DefinationsDAO>)
}
