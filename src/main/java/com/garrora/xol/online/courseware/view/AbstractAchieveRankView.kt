/*
 * @JvmOverloads gives the (Context) and (Context, AttributeSet) constructors that layouts need;
 * showAchieveRankView only makes the view visible and is open for subclasses to extend.
 */
package com.garrora.xol.online.courseware.view

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

/**
 * The class's achievement rank over the classroom; the courseware supplies its content.
 */
abstract class AbstractAchieveRankView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    FrameLayout(context, attrs) {

    open fun showAchieveRankView() {
        visibility = VISIBLE
    }
}
