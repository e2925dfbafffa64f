/*
 * Posted 100 ms after the add-application callback builds the form; computes mapped and calculated
 * fields, then applies validation rules and form data from formFields, then validates.
 */
package com.valrelia.activities.ui.mainscreenlisting

internal class ESP_LIB_Main_DetailAddApplicationRunnable(
    private val callback: ESP_LIB_Main_DetailExecuteAddApplicationCallback
) :
    Runnable {
    override fun run() {
        callback.detail.executeMappedAndCalculatedFields()
        callback.detail.setValidationRules(callback.detail.formFields)
        callback.detail.setMainFormData(callback.detail.formFields)
        callback.detail.validateFields()
    }

}
