/*
 * Checks HomeGradeDialog, the grade picker, with grades loaded by HomeSubjectsViewModel from the
 * rule's server. The test class registers itself on the default EventBus and records the type of
 * each HomeChangeGradeCityEvent, so each test can assert one announcement per pick. HomeUtils
 * keeps the chosen grade id and name in static fields, which are cleared before each test. A
 * guest's pick is also written to preferences. Once a uid is stored, the pick stays only in
 * HomeUtils.
 */
package com.garrora.xes.business.course.mvvm.home

import android.os.Looper
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import com.garrora.xes.app.common.ktx.event.HomeChangeGradeCityEvent
import com.garrora.xes.app.common.utils.PreferenceUtil
import com.garrora.xes.business.course.mvvm.home.dialog.HomeGradeDialog
import com.garrora.xes.business.course.mvvm.home.utils.HomeUtils
import com.garrora.xes.stubserver.StubServerRule
import com.garrora.xes.stubserver.waitUntil
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class HomeGradeDialogTest {
    @get:Rule
    val stub = StubServerRule()

    /**
     * Event types in arrival order; each test instance starts with an empty list.
     */
    private val events = mutableListOf<Int>()

    @Subscribe
    fun onEvent(event: HomeChangeGradeCityEvent) {
        // Posting on the default bus calls this method because the instance is registered in
        // subscribe.
        events += event.type
    }

    @Before
    fun subscribe() {
        // These static fields outlive a test, so they are cleared before anything reads them.
        HomeUtils.PYSelectCourseGradeId = null
        HomeUtils.PYSelectCourseGradeName = null
        EventBus.getDefault().register(this)
    }

    @After
    fun unsubscribe() = EventBus.getDefault().unregister(this)

    /** The server's grades in the picker, [gradeId] chosen. */
    private fun dialog(gradeId: String?): HomeGradeDialog {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val viewModel = ViewModelProvider(activity).get(HomeSubjectsViewModel::class.java)
        // loadGrades answers asynchronously, and the dialog needs the full grade list first.
        viewModel.loadGrades()
        waitUntil { viewModel.grades.value != null }
        return HomeGradeDialog(activity, viewModel.grades.value!!.data, gradeId).also {
            it.show()
            // Idling the main looper lets the shown dialog lay out its list so that its view
            // holders exist.
            shadowOf(Looper.getMainLooper()).idle()
        }
    }

    /**
     * The !! fails the test when the cell at that position has not been laid out.
     */
    private fun HomeGradeDialog.cell(position: Int) =
        recyclerView.findViewHolderForAdapterPosition(position)!!.itemView as TextView

    @Test
    fun aGuestsPickIsKeptAndAnnounced() {
        val dialog = dialog("3")
        assertEquals(6, dialog.recyclerView.adapter!!.itemCount)
        // With id 3 chosen, position 2 takes BRAND and position 3 takes MAJOR, so each grade id is
        // its position plus one.
        assertEquals(BRAND, dialog.cell(2).currentTextColor)
        assertEquals(MAJOR, dialog.cell(3).currentTextColor)

        // Position 3 is grade 4, as the asserts below show.
        dialog.cell(3).performClick()
        assertEquals("4", HomeUtils.PYSelectCourseGradeId)
        assertEquals("四年级", HomeUtils.PYSelectCourseGradeName)
        assertEquals("4", PreferenceUtil.getStr("user_grade_id"))
        assertEquals("四年级", PreferenceUtil.getStr("user_grade_name"))
        // One pick announces exactly one event, of type 1.
        assertEquals(listOf(1), events)
    }

    @Test
    fun aSignedInUsersPickStaysInMemoryAndTheKeptGradeIsHighlighted() {
        PreferenceUtil.put(mapOf("uid" to "1024"), true)
        HomeUtils.PYSelectCourseGradeId = "5"
        // With null passed, the highlight comes from HomeUtils instead: grade 5, at position 4.
        val dialog = dialog(null)
        assertEquals(BRAND, dialog.cell(4).currentTextColor)

        dialog.cell(0).performClick()
        assertEquals("一年级", HomeUtils.PYSelectCourseGradeName)
        // With a uid stored, the pick is not written to preferences.
        assertNull(PreferenceUtil.getStr("user_grade_id"))
        assertEquals(listOf(1), events)
    }

    private companion object {
        /**
         * Text colours that the cells are compared against; the chosen grade uses BRAND and the
         * others MAJOR.
         */
        const val BRAND = 0xFFF09000.toInt()
        const val MAJOR = 0xFF212831.toInt()
    }
}
