/*
 * Specialises the classroom break for the AI lesson by declaring noAnswerSkip abstract again, so
 * every concrete break must supply its own.
 */
package com.garrora.vod_play.interact.restclass.view

import androidx.viewbinding.ViewBinding

/**
 * The AI lesson's break: the classroom's break (its bound layout with a line to drink some water and the countdown
 * of its seconds left), whose layout is its binding's alone.
 */
abstract class AbstractRestClassFragment<VB : ViewBinding> :
    com.garrora.xol.newclass.interact.restclass.view.AbstractRestClassFragment<VB>() {

    abstract override fun noAnswerSkip()

    /** No layout id: [getViewBinding] inflates the layout. */
    override fun setLayout(): Int = 0
}
