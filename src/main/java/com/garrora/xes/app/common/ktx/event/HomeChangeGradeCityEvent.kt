/*
 * Carries only which setting changed, in type, which starts at 0.
 */
package com.garrora.xes.app.common.ktx.event

/** Posted on the EventBus when the home page's grade (type 1) or city changes. */
class HomeChangeGradeCityEvent {
    var type: Int = 0
}
