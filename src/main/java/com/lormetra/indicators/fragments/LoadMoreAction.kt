/*
 * Forwards a load-more trigger to the fragment's own load-more handler.
 */
package com.lormetra.indicators.fragments

internal class LoadMoreAction(
    private val fragment: CollaborationBoardListFragment
) : (() -> Unit) {
    override fun invoke() {
        fragment.actionPerformOnLoadMore()
    }
}
