/*
 * Mutable holder for one chat message: its ID, sender, text, time, type, and whether it is the
 * user's own, plus an optional form-field attachment, feedback body and image path.
 */
package com.valrelia.models.chat

import com.valrelia.models.feedback.ESP_LIB_ApplicationsFeedbackDAO
import com.valrelia.models.form.ESP_LIB_DyanmicFormSectionFieldDetailsDAO

class ESP_LIB_ChatMessageDAO {
    var id = 0
    var username: String? = null
    var message: String? = null
    var commentTime: String? = null
    var messagetype = 0
    /**
     * Starts false, so a message counts as someone else's until this is set.
     */
    var isMine = false
    var details: ESP_LIB_DyanmicFormSectionFieldDetailsDAO? = null
    var body: ESP_LIB_ApplicationsFeedbackDAO? = null
    var imagePath: String? = null
    var commentUserId = 0
}
