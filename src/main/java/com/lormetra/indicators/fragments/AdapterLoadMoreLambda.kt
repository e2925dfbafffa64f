/*
 * Load-more callback that forwards to the fragment's actionPerformOnLoadMore.
 */
package com.lormetra.indicators.fragments

internal class AdapterLoadMoreLambda(private val fragment: KanbanViewListFragment) : () -> Unit {
    override fun invoke() {
        fragment.actionPerformOnLoadMore()
    }
}
