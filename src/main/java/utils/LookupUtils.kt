package utils

import models.Lookup

/**
 * Helpers over lookup lists.
 */
object LookupUtils {

    /**
     * The index of the lookup whose value is the given one, or 0 (the first entry) when none is.
     */
    fun getItemIndex(list: List<Lookup>, value: Int): Int {
        val index = list.indexOfFirst { it.value == value }
        return if (index < 0) 0 else index
    }
}
