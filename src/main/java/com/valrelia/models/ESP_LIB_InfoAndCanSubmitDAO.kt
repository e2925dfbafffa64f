/*
 * Holds list settings for a single tab: flags, sort and view mode, an empty-state title in several
 * languages, and card designs for the list and its child list. Every nested type is also
 * Serializable, which Java serialization needs for this object's fields to be written.
 */
package com.valrelia.models

import java.io.Serializable

class ESP_LIB_InfoAndCanSubmitDAO : Serializable {
    var name: String = ""
    var isRecord: Boolean = false
    /**
     * Computed on each read, not stored: true only when a card design exists and it names an image
     * field, so a null singleTabListCardDesign gives false.
     */
    val isImageEnable: Boolean
        get() = singleTabListCardDesign?.imageField != null
    var showDetailsView: Boolean = false
    var showCreateButton: Boolean = false
    var assignedToUser: Int? = null
    var singleTabEmptyModel: ESP_LIB_InfoAndCanSubmitDAO.EmptyModel? = null
    var singleTabListSortBy: String? = null
    var viewMode:String? = null
    var childIsRecord: Boolean? = null
    var childId: Int? = null
    var childName: String? = null
    var cansubmit: Boolean = false
    var singleTabListCardDesign: CardDesign? = null
    var childSingleTabListCardDesign : CardDesign? = null
    class EmptyModel:Serializable
    {
    var title:String?=null
    var titleModel:ESP_LIB_InfoAndCanSubmitDAO.EmptyModelTitle?=null
    }
    class EmptyModelTitle:Serializable
    {
        var ar:String?=null
        var en:String?=null
        var fr:String?=null
    }
    class Filter:Serializable{
        var default: String? = null
        var isVisible: Boolean? = null
    }
    class CardDesign : Serializable {
        var status: Filter? = null
        var listType: Filter? = null
        var imageField: CardDesign.Field? = null
        var hideLabelWhenNoValue: Boolean = false

        class Field : Serializable {
            var field: String? = null
        }
    }
}
