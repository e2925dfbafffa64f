// Stand-in for the context extension property of com.decathlon.manager.internal.extensions (generic
// adapters library): a view holder's context is its item view's.
package com.decathlon.manager.internal.extensions

import android.content.Context
import androidx.recyclerview.widget.RecyclerView

val RecyclerView.ViewHolder.context: Context
    get() = itemView.context
