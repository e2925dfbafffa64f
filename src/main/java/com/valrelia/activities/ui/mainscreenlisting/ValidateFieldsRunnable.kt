/*
 * Runnable whose run calls validateFields on the host of the given ExecuteDetailCallback.
 */
package com.valrelia.activities.ui.mainscreenlisting

import com.valrelia.models.form.ESP_LIB_RequestDetailDAO

class ValidateFieldsRunnable(
    private val callback: ExecuteDetailCallback,
    private val res: ESP_LIB_RequestDetailDAO) : Runnable {

    override fun run() {
        callback.host.validateFields()
    }
}
