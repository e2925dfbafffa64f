package com.lormetra.indicators.data.models

import java.io.Serializable

/**
 * What a picker screen is asked to look up: its title (label), the kind of list (type), the value chosen so
 * far, and the ids the list depends on (objectId, lookUpId, id of the board).
 */
class DynamicFormSectionFieldDAO : Serializable {
    var id: Int? = null
    var label: String? = null
    var type: Int = 0
    var value: String? = null
    var objectId: Int = 0
    var lookUpId: Int = 0
    var isForParentTeam: Boolean = false
}
