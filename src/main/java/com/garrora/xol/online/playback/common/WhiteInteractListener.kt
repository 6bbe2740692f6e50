/*
 * Callback with a single method, run when the lesson reaches a white-list interaction.
 */
package com.garrora.xol.online.playback.common

/** Told when the lesson reaches an interaction of the white list, which this device does not run. */
abstract class WhiteInteractListener {
    abstract fun onWhiteResult()
}
