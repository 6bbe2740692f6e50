/*
 * Observes liveData while this owner's lifecycle allows it, handing each value to block.
 */
package com.garrora.xes.app.common.ktx.ext.lifecycle

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer

fun <T> LifecycleOwner.observe(liveData: LiveData<T>, block: (T) -> Unit) {
    liveData.observe(this, Observer { block(it) })
}
