/*
 * Holds seven serializable boolean flags, each false by default, named for the details-card
 * sections to hide.
 */
package com.valrelia.models.form

import java.io.Serializable

class ESP_LIB_DetailsCardDAO : Serializable {
    var hideMainCard = false
    var hideHistory = false
    var hideLinkedProcesses = false
    var hideComments = false
    var hideStages = false
    var hideDocuments = false
    var hideActivities = false
}
