/*
 * Serializable set of applications and assigned feeds, exposing its record total only through a
 * clamped getter.
 */
package com.valrelia.models.form

import java.io.Serializable

class ESP_LIB_ResponseApplicationsDAO : Serializable {
    var applications: List<ESP_LIB_ApplicationsDAO>? = null
    var assingedFeeds: List<ESP_LIB_ApplicationsDAO>? = null
    var feedsCount: Int = 0
    private var totalRecords: Int = 0

    /**
     * Negative totals read as zero, so a stored -1 gives 0.
     */
    val _totalRecords: Int
        get() = if (totalRecords < 0) 0 else totalRecords

    companion object {
        var BUNDLE_KEY = "ResponseApplicationsDAO"
    }
}
