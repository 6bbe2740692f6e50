/*
 * Inflates two course layouts through their generated bindings under Robolectric and checks that
 * the binding fields are the inflated views: the video card's player sits directly inside its item
 * view, and the remind strip, inflated into a parent, adds exactly four children in order.
 */
package com.garrora.xes.business.course.databinding

import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.appcompat.view.ContextThemeWrapper
import com.garrora.xes.business.course.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The course bindings whose screens are not in this code still find every view of their layouts. */
@RunWith(RobolectricTestRunner::class)
class CourseBindingsTest {
    @Test
    fun videoCardAndRemindStripBindTheirLayouts() {
        // Wrapping the application in the app theme lets theme attributes in the layouts resolve
        // during inflation.
        val context = ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme)
        val inflater = LayoutInflater.from(context)
        val video = CourseItemVideoVerticalBinding.inflate(inflater)
        assertEquals(video.videoVerticalItem, video.videoVerticalItemPlayer.parent)
        val parent = FrameLayout(context)
        // The two-argument inflate attaches the strip's views to the given parent.
        val remind = CourseViewRemindBottomBinding.inflate(inflater, parent)
        // Comparing the parent's children in order with the binding fields proves the four views
        // went straight into the parent, with no wrapper between them.
        assertEquals(listOf(remind.vLine, remind.tvIntroduce, remind.tvEnter, remind.tvClose),
            (0 until parent.childCount).map { parent.getChildAt(it) })
    }
}
