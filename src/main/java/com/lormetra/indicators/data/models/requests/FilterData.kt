/*
 * Keeps one mutable set of filter selections, reachable only through defaultInstance because the
 * constructor is private, plus a map of localized status labels. By default, statusIds holds the
 * six codes the map pairs with labels.
 */
package com.lormetra.indicators.data.models.requests

import android.content.Context
import com.lormetra.indicators.R

/**
 * Holds the user-selected filter values.
 *
 * Instances are obtained through [defaultInstance], which always
 * returns a fresh object with the default selections.
 */
class FilterData private constructor() {
    var isImportant: Boolean? = null
    var isFollowed: Boolean? = null
    var isOverdue: Boolean? = null
    var teamIds: ArrayList<Int> = ArrayList()
    var tacticIds: ArrayList<Int> = ArrayList()
    var tagList: ArrayList<String> = ArrayList()
    var userIds: ArrayList<Int> = ArrayList()
    var dueDate: String? = null
    /**
     * These are the same six codes, in the same order, as the constants below, so every status
     * offered by getStatusMap starts out selected.
     */
    var statusIds: ArrayList<Int> = arrayListOf(6, 5, 2, 4, 10, 11)
    var typeIds: ArrayList<Int> = arrayListOf(0, 1)
    var opportunityIds: ArrayList<Int> = ArrayList()
    var customerIds: ArrayList<Int> = ArrayList()
    var salesJobIds: ArrayList<Int> = ArrayList()
    var filterApplied: Boolean = false

    companion object {
        /**
         * This is a getter, not a stored value: each read builds a new FilterData, so edits to one
         * never appear in the next.
         */
        val defaultInstance: FilterData
            get() = FilterData()


        /**
         * linkedMapOf keeps insertion order, so callers iterating the map see labels in the order
         * written here.
         */
        fun getStatusMap(context: Context): LinkedHashMap<String, Int> {
            return linkedMapOf(
                context.getString(R.string.planned) to PLANNED,
                context.getString(R.string.in_progress) to IN_PROGRESS,
                context.getString(R.string.completed_) to COMPLETED,
                context.getString(R.string.cancelled) to CANCELLED,
                context.getString(R.string.approved) to APPROVED,
                context.getString(R.string.rejected) to REJECTED
            )
        }

        private const val PLANNED = 6
        private const val IN_PROGRESS = 5
        private const val COMPLETED = 2
        private const val CANCELLED = 4
        private const val APPROVED = 10
        private const val REJECTED = 11

    }
}
