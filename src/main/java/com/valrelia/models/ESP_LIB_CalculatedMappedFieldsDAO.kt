/*
 * Serializable container for three optional lists: values to place into form fields, section
 * visibility flags and field visibility flags. Section entries are keyed by section index and id,
 * and field entries also by assessment and custom field id.
 */
package com.valrelia.models

import com.valrelia.models.form.ESP_LIB_DyanmicFormSectionFieldDetailsDAO
import com.valrelia.models.form.ESP_LIB_LookUpDAO
import java.io.Serializable

class ESP_LIB_CalculatedMappedFieldsDAO:Serializable {

    /**
     * All three lists start null rather than empty, so each must be null-checked before iterating.
     */
    var values: List<ESP_LIB_CalculatedMappedValues>? = null
    var conditionalSections: List<ESP_LIB_CalculatedMappedconditionalSection>? = null
    var conditionalFields: List<ESP_LIB_CalculatedMappedconditionalFields>? = null
    /**
     * One computed result for a field: value holds a single result, values holds several, and
     * details and lookupItems are optional extras.
     */
    class ESP_LIB_CalculatedMappedValues:Serializable{
        var sectionId: Int = 0
        var sectionIndex: Int = 0
        var sectionCustomFieldId: Int = 0
        var assessmentId: Int = 0
        var targetFieldType: Int = 0
        var value: String = ""
        var values: List<String> = emptyList()
        var details:ESP_LIB_DyanmicFormSectionFieldDetailsDAO?=null
        var lookupItems: List<ESP_LIB_LookUpDAO>? = null
        var index: Int = 0
    }

    /**
     * Visibility for a whole section; it defaults to hidden.
     */
    class ESP_LIB_CalculatedMappedconditionalSection:Serializable {
        var sectionIndex: Int = 0
        var sectionId: Int = 0
        var isVisible: Boolean = false
    }

    /**
     * Visibility for one field inside a section; it defaults to hidden.
     */
    class ESP_LIB_CalculatedMappedconditionalFields:Serializable {
        var sectionIndex: Int = 0
        var assessmentId: Int = 0
        var sectionCustomFieldId: Int = 0
        var isVisible: Boolean = false
    }
}
