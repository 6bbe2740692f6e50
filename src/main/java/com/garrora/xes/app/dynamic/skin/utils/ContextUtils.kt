/*
 * Returns the context's own resources unchanged, so every text and image resolves without any
 * substitution.
 */
package com.garrora.xes.app.dynamic.skin.utils

import android.content.Context
import android.content.res.Resources

/** The resources a context shows its texts and images from (this build has one skin: the app's own). */
object ContextUtils {
    @JvmStatic
    fun getResources(context: Context): Resources = context.resources
}
