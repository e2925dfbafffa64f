/*
 * Serializable display settings for a stage's child definition: which tabs appear and whether
 * notifications are on, all off by default.
 */
package com.valrelia.models.form

import java.io.Serializable

class ESP_LIB_StageChildDefinitionPropertiesDAO : Serializable {
    var childDefinitionId: Int = 0
    var showOpenTab: Boolean = false
    var showAcceptedTab: Boolean = false
    var showRejectedTab: Boolean = false
    var showAllTab: Boolean = false
    var showInvitationTab: Boolean = false
    var notificationEnabled: Boolean = false
}
