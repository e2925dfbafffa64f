/*
 * Keeps blog items in an ordered, mutable ArrayList. Each override passes straight to ArrayList,
 * so lookups match items by BlogsDAOItem value equality.
 */
package com.belralor.lormetra.features.main.blog

class BlogsDAO : ArrayList<BlogsDAOItem>(){
    override fun contains(element: BlogsDAOItem): Boolean {
        return super.contains(element)
    }

    override fun indexOf(element: BlogsDAOItem): Int {
        return super.indexOf(element)
    }

    override fun lastIndexOf(element: BlogsDAOItem): Int {
        return super.lastIndexOf(element)
    }

    /**
     * Removes only the first equal item and leaves later duplicates in place.
     */
    override fun remove(element: BlogsDAOItem): Boolean {
        return super.remove(element)
    }

    override fun removeAt(index: Int): BlogsDAOItem {
        return super.removeAt(index)
    }

    override val size: Int
        get() = super.size
}
