/*
 * A single callback fired when a selection is confirmed.
 */
package com.garrora.xes.business.ucenter.dialog

interface OnSelectClickListener {
    fun onSelectOk()
}
