/*
 * Serializable holder for a dynamic form's id, sections and submit label; sections stay null until
 * assigned.
 */
package utilities.data.applicants.dynamics

import com.valrelia.models.form.ESP_LIB_DynamicFormSectionDAO
import java.io.Serializable

class ESP_LIB_DynamicFormDAO : Serializable {

    var id: Int = 0
    var sections: List<ESP_LIB_DynamicFormSectionDAO>? = null
    var submitLabel: String? = null

    companion object {
        var BUNDLE_KEY = "DynamicFormDAO"
    }
}
