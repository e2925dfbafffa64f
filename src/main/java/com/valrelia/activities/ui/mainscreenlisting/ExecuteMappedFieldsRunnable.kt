/*
 * Runnable whose run asks the host of the given ExecuteDetailCallback to execute its mapped and
 * calculated fields.
 */
package com.valrelia.activities.ui.mainscreenlisting

import com.valrelia.models.form.ESP_LIB_RequestDetailDAO

class ExecuteMappedFieldsRunnable(
    private val callback: ExecuteDetailCallback,
    private val res: ESP_LIB_RequestDetailDAO) : Runnable {

    override fun run() {
        callback.host.executeMappedAndCalculatedFields()
    }
}
