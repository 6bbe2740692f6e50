package com.elbevio.cloudlearning.bcmpt.net

import com.elbevio.cloudlearning.bcmpt.base.BcmptInitor

/** Values of the headers every request carries. */
object HttpCommonHeader {
    /** The client app's id: its package name. */
    @JvmStatic
    fun getClientId(): String? = BcmptInitor.context.packageName
}
