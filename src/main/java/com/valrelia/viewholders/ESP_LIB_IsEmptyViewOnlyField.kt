/*
 * True only for view-only fields whose value is null, empty or "-"; editable fields always give
 * false.
 */
package com.valrelia.viewholders

import com.valrelia.models.form.ESP_LIB_DynamicFormSectionFieldDAO

internal object ESP_LIB_IsEmptyViewOnlyField :
    ((ESP_LIB_DynamicFormSectionFieldDAO) -> Boolean) {
    override fun invoke(it: ESP_LIB_DynamicFormSectionFieldDAO): Boolean {
        if (!it.isViewOnly) return false
        if (it.value.isNullOrEmpty() || it.value == "-") return true
        return false
    }
}
