/*
 * @JvmField makes both plain mutable statics that Java reads and writes directly.
 */
package com.elbevio.cloudlearning.bcmpt.constant

/** The client's settings: this build is the phone app (portrait screens). */
object ClConfig {
    @JvmField
    var isXesPhone = true

    @JvmField
    var clientType: String? = "android"
}
