// Stand-in for the getContext()/getString() functions of com.decathlon.manager.internal.extensions
// (generic adapters library): a view holder's context and strings come from its item view.
@file:JvmName("ViewHolderResources")

package com.decathlon.manager.internal.extensions

import android.content.Context
import androidx.annotation.StringRes
import androidx.recyclerview.widget.RecyclerView

fun RecyclerView.ViewHolder.getContext(): Context = itemView.context

@JvmName("contextOf")
fun getContext(holder: RecyclerView.ViewHolder): Context = holder.itemView.context

fun RecyclerView.ViewHolder.getString(@StringRes resId: Int): String = itemView.context.getString(resId)
