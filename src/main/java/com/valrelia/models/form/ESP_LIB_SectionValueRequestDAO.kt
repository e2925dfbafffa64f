/*
 * Serializable request carrying selected lookup values for one section field of an application;
 * nested items expose index and sectionIndexId read-only outside the class.
 */
package com.valrelia.models.form

import java.io.Serializable

class ESP_LIB_SectionValueRequestDAO : Serializable {
    var values: List<ESP_LIB_LookupValueRequestDAO>? = null
    var SCFId: Int = 0
    var applicationId: Int = 0


    class ESP_LIB_LookupValueRequestDAO : Serializable {
        var value: Int = 0
        var index: Int = 0
            private set
        var sectionIndexId: Int = 0
            private set

    }
}
