/*
 * Treats a null collection and an empty one alike as empty.
 */
package com.garrora.xes.app.common.utils

object ListUtils {
    @JvmStatic
    fun isEmpty(list: Collection<*>?): Boolean = list == null || list.isEmpty()
}
