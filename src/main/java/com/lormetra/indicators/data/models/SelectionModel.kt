package com.lormetra.indicators.data.models

import java.io.Serializable

/**
 * One choice in the selection screen (ActivitySelectionActivity): its id, its title, whether it is picked, and for
 * jobs/tactics the unit, weight and condition that come with it.
 */
data class SelectionModel(
    var itemId: Int,
    var itemTitle: String,
    var isChecked: Boolean = false,
    var tacticJobUnit: String? = null,
    var tacticJobWeight: String? = null,
    var tacticJobCondition: String? = null
) : Serializable
