/*
 * Wraps a RequestList kind with the per-screen data a list needs, such as search values, status
 * and definition id lists, lookup info and button flags. It also answers which search and filter
 * behaviours apply to that kind.
 */
package com.valrelia.common

import com.valrelia.models.ESP_LIB_FilterDAO
import com.valrelia.models.ESP_LIB_InfoAndCanSubmitDAO
import com.valrelia.models.form.ESP_LIB_RefLookupDAO

import java.io.Serializable
import java.util.ArrayList

/**
 * Only type is a constructor property, so equals, hashCode, copy and toString consider type alone
 * and ignore every var below.
 */
data class RequestListTypes(var type: RequestList) : Serializable {
    var searchValues: ArrayList<ESP_LIB_FilterDAO.SearchValues>? = null
    var _type: Int? = null
    var statuses: List<String>? = null
    var listDefIds: ArrayList<Int>? = null
    var submitDefIds: ArrayList<Int>? = null
    var manageRequestTab: RequestListTypes? = null
    var info: ESP_LIB_InfoAndCanSubmitDAO? = null
    var referenceLookup: ESP_LIB_RefLookupDAO? = null
    var canISubmit: Boolean = true
    var showCreateButton: Boolean = true
    var hideLabelWhenNoValue: Boolean = false

    /**
     * True for the feed, assigned and linked lists and the two single-tab child types.
     */
    fun isLocalSearch(): Boolean {
        return type == RequestList.feedlist || type == RequestList.minelist || isLinkedApplication() ||
                type == RequestList.singleTabChildFeed || type == RequestList.singleTabChildAssigned
    }

    fun isMine(): Boolean {
        return type == RequestList.mine || type == RequestList.recordMine
    }

    fun isRecordTab(): Boolean {
        return type.isRecord()
    }

    fun isLinkedApplication(): Boolean {
        return type == RequestList.linked
    }

    fun isFilterBarAllowed(): Boolean  {
        return !type.isSubmission() || !isReferenceTabs()
    }

    fun isReferenceTabs(): Boolean {
        return type == RequestList.referenceOpen || type == RequestList.referenceAll
    }

    fun isFilterAllowed(): Boolean {
        return type != RequestList.singleTabChildFeed && type != RequestList.singleTabChildAssigned && !isLinkedApplication() && !isReferenceTabs()
    }
}
