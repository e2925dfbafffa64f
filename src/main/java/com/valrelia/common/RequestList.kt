/*
 * Defines the kinds of request list screens and, for each kind, its title resource, the status and
 * sort choices offered to the user, and its default filter. getFilterModel builds a fresh default
 * filter on each call, and isAppliedFilter compares a caller's filter with that default to decide
 * whether filtering is in effect. The _isRecord and _allowImage flags live on the enum constants
 * themselves, so every user of a constant sees the same value. from maps a stored name string back
 * to a constant.
 */
package com.valrelia.common

import com.valrelia.R
import com.valrelia.models.ESP_LIB_FilterDAO

import java.io.Serializable

enum class RequestList: Serializable{
    action,
    mine,
    all,
    recordMine,
    recordAll,
    feedlist,
    minelist,
    linked,
    singleTabParent,
    singleTabChild,
    singleTabChildFeed,
    singleTabChildAssigned,
    openSub,
    allSub,
    referenceOpen,
    referenceAll,
    catalog;

    /**
     * Returns a string resource id for the tab title. linked has no branch and falls to null, so
     * callers must handle a missing title.
     */
    fun getTitle(): Int? {
        return when (this) {
            action -> R.string.esp_lib_text_actions
            mine -> R.string.esp_lib_text_mine
            recordMine -> R.string.esp_lib_text_mine
            all -> R.string.esp_lib_text_all
            recordAll -> R.string.esp_lib_text_all
            feedlist -> R.string.esp_lib_text_feed
            minelist -> R.string.esp_lib_text_assigned_request
            openSub ->  R.string.esp_lib_text_opencaps
            referenceOpen ->  R.string.esp_lib_text_opencaps
            referenceAll ->  R.string.esp_lib_text_all
            allSub -> R.string.esp_lib_text_all
            singleTabParent ->  R.string.esp_lib_text_requests
            singleTabChild ->  R.string.esp_lib_text_submissions
            singleTabChildFeed ->  R.string.esp_lib_text_published
            singleTabChildAssigned ->  R.string.esp_lib_text_assigned
            catalog ->  R.string.esp_lib_text_catalog
            else -> null
        }
    }

    /**
     * True for the two record constants, or for any constant whose _isRecord flag has been set.
     */
    fun isRecord(): Boolean{
        return this == recordMine || this == recordAll || _isRecord
    }

    /**
     * This mutable flag sits on a shared enum constant, so setting it affects every place that
     * uses that constant until it is reset.
     */
    var _isRecord: Boolean = false

    fun isSubmission(): Boolean{
        return this == openSub || this == allSub
    }

    fun isSingleTab(): Boolean{
        return this == singleTabParent || this == singleTabChild
                || this == singleTabChildFeed
                || this == singleTabChildAssigned
    }

    fun isReferenceTab(): Boolean{
        return this == referenceOpen || this == referenceAll
    }

    /**
     * Has an effect only for singleTabChildFeed and singleTabParent, because getShowImage ignores
     * it for other constants.
     */
    var _allowImage: Boolean = false
    fun getShowImage(): Boolean{
        return (this == singleTabChildFeed || this == singleTabParent) && _allowImage
    }

    fun getHideStatus(): Boolean{
        return this == singleTabChildFeed || this == singleTabChildAssigned
    }


    /**
     * Returns the status choices in display order, not id order, or null for types with no status
     * filter. The same id can name different statuses per type: for example, id 4 is rejected for
     * mine but inactive for recordMine.
     */
    fun getStatusFilter() : Array<FiltersModel>?{
        return if (this == mine) {
            arrayOf(
                FiltersModel(0, R.string.esp_lib_text_all),
                FiltersModel(1, R.string.esp_lib_text_draftcaps),
                FiltersModel(2, R.string.esp_lib_text_opencaps),
                FiltersModel(4, R.string.esp_lib_text_rejected),
                FiltersModel(3, R.string.esp_lib_text_accepted),
                FiltersModel(5, R.string.esp_lib_text_inactive),
                FiltersModel(1000, R.string.esp_lib_text_returned)
            )
        } else if (this == all) {
            arrayOf(
                FiltersModel(0, R.string.esp_lib_text_all),
                FiltersModel(2, R.string.esp_lib_text_opencaps),
                FiltersModel(4, R.string.esp_lib_text_rejected),
                FiltersModel(3, R.string.esp_lib_text_accepted),
                FiltersModel(5, R.string.esp_lib_text_inactive),
                FiltersModel(1000, R.string.esp_lib_text_returned)
            )
        } else if (this == recordMine) {
            arrayOf(
                FiltersModel(0, R.string.esp_lib_text_all),
                FiltersModel(1, R.string.esp_lib_text_draftcaps),
                FiltersModel(2, R.string.esp_lib_text_opencaps),
                FiltersModel(3, R.string.esp_lib_text_activecaps),
                FiltersModel(4, R.string.esp_lib_text_inactive),
                FiltersModel(5, R.string.esp_lib_text_cancelled),
            )
        } else if (this == recordAll) {
            arrayOf(
                FiltersModel(0, R.string.esp_lib_text_all),
                FiltersModel(2, R.string.esp_lib_text_opencaps),
                FiltersModel(3, R.string.esp_lib_text_activecaps),
                FiltersModel(4, R.string.esp_lib_text_inactive),
                FiltersModel(5, R.string.esp_lib_text_cancelled),
                FiltersModel(7, R.string.esp_lib_text_archived),
                FiltersModel(6, R.string.esp_lib_text_deleted)
            )
        } else if (this == singleTabParent) {
            arrayOf(
                FiltersModel(0, R.string.esp_lib_text_all),
                FiltersModel(1, R.string.esp_lib_text_draftcaps),
                FiltersModel(2, R.string.esp_lib_text_opencaps),
                FiltersModel(3, R.string.esp_lib_text_accepted),
                FiltersModel(4, R.string.esp_lib_text_rejected),
                FiltersModel(5, R.string.esp_lib_text_cancelled)
            )
        } else if (this == singleTabChild) {
            arrayOf(
                FiltersModel(0, R.string.esp_lib_text_all),
                FiltersModel(2, R.string.esp_lib_text_opencaps),
                FiltersModel(3, R.string.esp_lib_text_accepted),
                FiltersModel(4, R.string.esp_lib_text_rejected),
                FiltersModel(5, R.string.esp_lib_text_cancelled),
            )
        } else {
            null
        }
    }

    /**
     * Only action offers sort choices. Newest submission first is id 4, which matches the sortBy
     * default in getFilterModel.
     */
    fun getSortFilter(): Array<FiltersModel>?{
        return if (this == action) {
            arrayOf(
                FiltersModel(1, R.string.esp_lib_text_suboldestfirst),
                FiltersModel(4, R.string.esp_lib_text_subnewestfirst),
                FiltersModel(2, R.string.esp_lib_text_assignoldestfirst),
                FiltersModel(5, R.string.esp_lib_text_assignnewestfirst),
                FiltersModel(6, R.string.esp_lib_text_duefirst),
                FiltersModel(7, R.string.esp_lib_text_duelast)
            )
        }
        else {
            null
        }
    }

    // Default filter for this list type
    fun getFilterModel(): ESP_LIB_FilterDAO{
        // Base values apply to every type, and the branches below override only type and statuses.
        // Types without a branch, such as feedlist or catalog, keep type 2 and statuses 2, 3, 4, 5
        // and 1000.
        val filter = ESP_LIB_FilterDAO()
        filter.mySpace = false
        filter.myApplications = true
        filter.sortBy = 4
        filter.definationId = ""
        filter.applicantId = ""
        filter.type = 2
        filter.statuses =     listOf("2", "3", "4", "5", "1000")
        filter.definitionIds = arrayListOf()
        filter.categoreis = arrayListOf()

        if (this == action) {
            filter.type = 3
        }
        else if (this == mine) {
            filter.type = 1
            // Adds status 1 to the base list, so the mine default includes drafts.
            filter.statuses = listOf("1", "2", "3", "4", "5", "1000")
        }
        else if (this == all) {
            filter.type = 2
        }
        else if (this == recordAll) {
            filter.type = 2
        }
        else if (this == recordMine) {
            filter.type = 1
        }
        else if (this == openSub || this == referenceOpen) {
            // Submission and reference tabs keep type 2 but narrow statuses to a single value.
            filter.statuses = listOf("2")
        }
        else if (this == allSub || this == referenceAll) {
            filter.statuses = listOf("0")
        }

        return filter
    }

    // True when the given filter differs from this list's default filter
    fun isAppliedFilter(dao: ESP_LIB_FilterDAO): Boolean{

        val default = getFilterModel()

        // Null status lists become empty sets so the checks below never dereference null.
        val defaultStatus = default.statuses?.toSet() ?: setOf()
        val filterStatus = dao.statuses?.toSet() ?: setOf()

        var isNoStatus = true;

        // A filter counts as unchanged in status when its statuses are empty or include every
        // default status. For mine, a filter with only status 2 lacks 1, 3, 4, 5 and 1000, so
        // isNoStatus becomes false and the method returns true.
        if(!filterStatus.isNullOrEmpty() && !filterStatus.containsAll(defaultStatus))
            isNoStatus = false

        // Single-tab filters skip the definitionIds check. Otherwise, any selected definition id
        // alone makes the filter count as applied.
        if(dao.isSingleTab() == true){
            // The elvis operator binds tighter than the comparison, so this reads as the search
            // value count, or zero when null, being at most zero.
            if(dao.type == default.type && dao.sortBy == default.sortBy && isNoStatus && dao.searchValues?.size ?: 0 <= 0)
                return false
        }
        else{
            if(dao.type == default.type && dao.sortBy == default.sortBy && (dao.definitionIds ?: listOf()).isEmpty() && isNoStatus && dao.searchValues?.size ?: 0 <= 0)
                return false
        }

        return true
    }

    /**
     * id is the value placed into the filter, and title is the string resource id shown for it.
     */
    class FiltersModel(val id: Int, val title: Int)

    companion object {
        fun from(type: String?): RequestList? {
            // Exact, case-sensitive match on the constant name. A null or unknown string returns
            // null rather than throwing as valueOf would.
            return values().find { it.name == type }
        }
    }

}
