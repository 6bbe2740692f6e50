/*
 * Drives CourseRedemptionView with class cards fetched from the rule's server through the teacher
 * network API, then checks what a card shows and what taps on its teacher list open. card() puts
 * the view into a plain activity, binds one bean and lays it out so that the RecyclerView children
 * exist. shown() reads the texts of a dialog fragment found by its tag. The first card shows its
 * labels and a three-cell teacher list, where a teacher tap fills a detail dialog and the last
 * cell opens the full list. The second card hides its labels, and a teacher tap opens nothing.
 */
package com.garrora.xes.business.course.mvvm.courseredemption

import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView
import com.garrora.xes.app.common.ktx.mvvm.teacher.dialog.TeacherDetailDialog
import com.garrora.xes.app.common.ktx.mvvm.teacher.dialog.TeacherListMoreDialog
import com.garrora.xes.business.course.R
import com.garrora.xes.business.course.entity.CoursePkgCardBean
import com.garrora.xes.business.course.mvvm.courseredemption.view.CourseRedemptionView
import com.garrora.xes.business.ucenter.teacherinfo.activity.layOut
import com.garrora.xes.business.ucenter.teacherinfo.activity.texts
import com.garrora.xes.business.ucenter.teacherinfo.net.TeacherNetManager
import com.garrora.xes.stubserver.StubServerRule
import com.garrora.xes.stubserver.waitUntil
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class CourseRedemptionViewTest {
    /**
     * The rule runs the server that cards() and the detail dialog both request from, once per
     * test.
     */
    @get:Rule
    val stub = StubServerRule()

    /**
     * Each test instance gets its own activity, and setup() takes it to resumed so that fragments
     * can be committed and dialogs shown.
     */
    private val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()

    /** The server's class cards of teacher E1001, as the teacher page asks for them. */
    private fun cards(): List<CoursePkgCardBean> = TeacherNetManager.getInstance().api
        .getPkgCourseList(hashMapOf("filterItem" to hashMapOf("teachers" to listOf("E1001"))))
        .blockingFirst().data.classList!!

    private fun card(bean: CoursePkgCardBean) = CourseRedemptionView(activity).also {
        // -1 is MATCH_PARENT and -2 is WRAP_CONTENT, so the card takes the full width and measures
        // its own height.
        activity.setContentView(it, FrameLayout.LayoutParams(-1, -2))
        it.setData(bean, null)
        // Without this layout pass the teacher RecyclerView has no child views to read or click.
        layOut(it)
    }

    /**
     * Returns null while no fragment has the tag or its view is not created yet, so waitUntil
     * keeps polling instead of failing.
     */
    private fun shown(tag: String) = activity.supportFragmentManager.findFragmentByTag(tag)?.view?.let { texts(it) }

    @Test
    fun showsTheCardAndATeacherTapOpensTheirDetail() {
        val card = card(cards()[0])
        assertEquals(listOf("热招", "培优 三年级数学秋季培优班", "校区好评率98%"), texts(card).take(3))
        assertEquals(View.VISIBLE, card.findViewById<View>(R.id.rbSchoolExcellent).visibility)
        assertTrue(texts(card).containsAll(listOf("9月7日-12月28日 每周六 09:00-11:00", "中关村校区(1.5km)", "小班", "直播辅导")))
        // three teachers: two, then the more cell
        val teachers = card.findViewById<RecyclerView>(R.id.rvTeacherList)
        // Two teacher cells plus the more cell give three adapter items.
        assertEquals(3, teachers.adapter!!.itemCount)
        assertEquals(listOf("王丽华", "主讲", "李明", "辅导", "更多"), texts(teachers))

        // Child 0 is the first teacher cell.
        teachers.getChildAt(0).performClick()
        // the name and the score come from two requests
        waitUntil { shown(TeacherDetailDialog.TAG)?.containsAll(listOf("王丽华", "评分 4.5")) == true }
        assertTrue(shown(TeacherDetailDialog.TAG)!!.containsAll(listOf("评分 4.5", "北京师范大学", "善于启发")))

        teachers.getChildAt(2).performClick()
        // Runs the pending fragment commit so the more dialog can be found straight after the
        // click.
        activity.supportFragmentManager.executePendingTransactions()
        // The full list puts each role before its name and includes a third teacher that the
        // card's two cells left out.
        assertEquals(listOf("主讲", "王丽华", "辅导", "李明", "赵敏"), shown(TeacherListMoreDialog.TAG))
    }

    @Test
    fun aCardWithoutAssessmentHidesItsLabelsAndATeacherWhoseTapIsOffOpensNothing() {
        val card = card(cards()[1])
        // A card without an assessment hides its whole label row.
        assertEquals(View.GONE, card.findViewById<View>(R.id.llLaber).visibility)
        assertEquals("海淀黄庄校区(800m)", card.findViewById<TextView>(R.id.tvCourseAddress).text.toString())
        assertEquals(View.GONE, card.findViewById<View>(R.id.rvCourseTeacherLabel).visibility)
        val teachers = card.findViewById<RecyclerView>(R.id.rvTeacherList)
        // Two cells, each giving a name then a role, so index 1 below is the second teacher.
        assertEquals(listOf("王丽华", "主讲", "孙悦", "辅导"), texts(teachers))
        teachers.getChildAt(1).performClick()
        // Any commit the tap queued runs first, so a missing detail fragment means the tap really
        // opened nothing.
        activity.supportFragmentManager.executePendingTransactions()
        assertNull(activity.supportFragmentManager.findFragmentByTag(TeacherDetailDialog.TAG))
    }
}
