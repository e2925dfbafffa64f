/*
 * Lets a lifecycle owner observe LiveData with a lambda; LiveData drops the observer when the
 * owner is destroyed.
 */
package com.belralor.lormetra.core.extension

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer

fun <T : Any, L : LiveData<T>> LifecycleOwner.observe(liveData: L, body: (T?) -> Unit) =
    liveData.observe(this, Observer(body))
