/*
 * Badge lists chainable setters that each return the badge. QBadgeView implements them on a text
 * view drawn over one GradientDrawable, so a color change repaints that same background.
 */
package com.garrora.xes.app.resource.widget.badgeview

import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.util.TypedValue
import androidx.appcompat.widget.AppCompatTextView

/** A badge's look, set in a chain. */
interface Badge {
    fun setBadgeGravity(gravity: Int): Badge
    fun setBadgeTextSize(size: Float, isDpValue: Boolean): Badge
    fun setBadgeBackgroundColor(color: Int): Badge
    fun setBadgePadding(padding: Float, isDpValue: Boolean): Badge
    fun setShowShadow(showShadow: Boolean): Badge
}

/** A round count badge (e.g. on the cart icon). */
class QBadgeView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    AppCompatTextView(context, attrs), Badge {
    /**
     * GradientDrawable clamps the radius to half the shorter side, so the ends are fully round: a
     * circle for one digit, a pill for more.
     */
    private val shape = GradientDrawable().apply { cornerRadius = 999f; setColor(0xFFF03426.toInt()) }

    init {
        background = shape
        setTextColor(0xFFFFFFFF.toInt())
    }

    /** Shows [number]; above 99 as "99+". */
    fun setBadgeNumber(number: Int): Badge = apply { text = if (number > 99) "99+" else number.toString() }

    override fun setBadgeGravity(gravity: Int): Badge = apply { setGravity(gravity) }

    override fun setBadgeTextSize(size: Float, isDpValue: Boolean): Badge =
        apply { setTextSize(if (isDpValue) TypedValue.COMPLEX_UNIT_DIP else TypedValue.COMPLEX_UNIT_PX, size) }

    override fun setBadgeBackgroundColor(color: Int): Badge = apply { shape.setColor(color) }

    override fun setBadgePadding(padding: Float, isDpValue: Boolean): Badge = apply {
        // Padding in dp is scaled by density and then truncated; for example, 2dp at density 1.5
        // gives 3px.
        val px = if (isDpValue) (padding * resources.displayMetrics.density).toInt() else padding.toInt()
        // The sides get twice the top and bottom padding, for example 3px above and below and 6px
        // left and right, which widens the badge around its text.
        setPadding(px * 2, px, px * 2, px)
    }

    /**
     * Elevation is in pixels, so the shadow is 2px at any density.
     */
    override fun setShowShadow(showShadow: Boolean): Badge = apply { elevation = if (showShadow) 2f else 0f }
}
