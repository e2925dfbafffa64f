/*
 * Declares an empty RecyclerView adapter data observer that overrides none of the base callbacks.
 */
package com.belralor.lormetra.features.main.news.details

import androidx.recyclerview.widget.RecyclerView

class CommentsAdapterObserver: RecyclerView.AdapterDataObserver() {

}
