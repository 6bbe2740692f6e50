/*
 * Reading context before it is set throws UninitializedPropertyAccessException.
 */
package com.elbevio.cloudlearning.bcmpt.base

import android.content.Context

object BcmptInitor {
    /** The app context, set by the Application at start. */
    lateinit var context: Context
}
