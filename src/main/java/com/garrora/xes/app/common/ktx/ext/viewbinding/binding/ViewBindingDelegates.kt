/*
 * Subclasses only choose which view to bind: a view holder's itemView or the custom view itself.
 * The shared getValue does the reflection and the caching.
 */
package com.garrora.xes.app.common.ktx.ext.viewbinding.binding

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty

/** Binds [type] (its static `bind(View)`) to a view the first time the property is read, and keeps it. */
abstract class ViewBindingDelegate<T, VB : ViewBinding>(private val type: Class<VB>) : ReadOnlyProperty<T, VB> {
    /**
     * The binding is cached per delegate instance, so a delegate read from two owners returns the
     * first owner's binding.
     */
    private var binding: VB? = null

    abstract fun viewOf(thisRef: T): View

    @Suppress("UNCHECKED_CAST")
    override fun getValue(thisRef: T, property: KProperty<*>): VB = binding
        ?: (type.getMethod("bind", View::class.java).invoke(null, viewOf(thisRef)) as VB).also { binding = it }
}

/** A view holder's binding, over its itemView. */
class ViewHolderViewBinding<VB : ViewBinding>(type: Class<VB>) :
    ViewBindingDelegate<RecyclerView.ViewHolder, VB>(type) {
    override fun viewOf(thisRef: RecyclerView.ViewHolder): View = thisRef.itemView
}

/** A custom view's binding, over the view itself (its layout inflated into it). */
class ViewCustomizeBinding<VB : ViewBinding>(type: Class<VB>) : ViewBindingDelegate<ViewGroup, VB>(type) {
    override fun viewOf(thisRef: ViewGroup): View = thisRef
}
