/*
 * Declares one callback that receives an item view, a stages-criteria item and a form section
 * field.
 */
package com.valrelia.interfaces

import android.view.View

import com.valrelia.models.form.ESP_LIB_DynamicFormSectionFieldDAO
import com.valrelia.models.form.ESP_LIB_DynamicStagesCriteriaListDAO

interface ESP_LIB_CriteriaViewHolderListener {
    fun verifiedCriteriaFormFields(itemView: View, item: ESP_LIB_DynamicStagesCriteriaListDAO, fieldDAO: ESP_LIB_DynamicFormSectionFieldDAO)

}
