/*
 * Checks TeachersListAdapter inside a RecyclerView on a plain Activity, using a main teacher with
 * a reputation score and a tutor without one. It covers each row's texts, the parts each row
 * hides, and the detail pages its taps open. teacher() derives the evaluation, video flag and
 * reputation switch from its arguments, so one call per kind covers the differences. The list is
 * measured and laid out by hand so both rows exist as children. opened() takes each started
 * activity off the queue and checks the extras every tap shares.
 */
package com.garrora.xes.business.ucenter.adapter

import android.app.Activity
import android.content.Intent
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.garrora.xes.app.common.ktx.widget.ReputationDrawable
import com.garrora.xes.business.ucenter.R
import com.garrora.xes.business.ucenter.model.TeacherItemBean
import com.garrora.xes.business.ucenter.teacherinfo.activity.TeacherDetailNewActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class TeachersListAdapterTest {

    /**
     * Main teachers get an evaluation and a video, and a null reputation turns the score display
     * off.
     */
    private fun teacher(id: String, main: Boolean, account: String?, reputation: String?) = TeacherItemBean().apply {
        this.id = id
        name = "老师$id"
        gradeNames = "三年级"
        evaluate = if (main) "讲得清楚" else ""
        teaFeatures = "启发式"
        isMainTeacher = main
        accountType = account
        businessBelongs = "xes"
        haveVideo = main
        teacherReputationShowSwitch = reputation != null
        teacherReputationScore = reputation
    }

    @Test
    fun rowsShowTheirTeacherAndEveryRowOpensTheDetailPage() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val list = RecyclerView(activity).apply {
            layoutManager = LinearLayoutManager(activity)
            adapter = TeachersListAdapter(activity, listOf(teacher("t1001", true, null, "9.8"), teacher("t2001", false, "0", null)), true)
        }
        activity.setContentView(list, FrameLayout.LayoutParams(-1, -1))
        // Measuring and laying out at a fixed size makes the list create its rows now, so children
        // 0 and 1 are the two teachers in order.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 2000)
        val main = list.getChildAt(0)
        val tutor = list.getChildAt(1)
        val title = main.findViewById<TextView>(R.id.title)
        assertEquals("老师t1001", title.text.toString())
        // Index 2 of compoundDrawables is the end drawable: the score badge, present only when
        // there is a score.
        assertTrue(title.compoundDrawables[2] is ReputationDrawable)
        assertNull(tutor.findViewById<TextView>(R.id.title).compoundDrawables[2])
        assertEquals("年级: 三年级", main.findViewById<TextView>(R.id.grade).text.toString())
        assertEquals("教学特点: 启发式", main.findViewById<TextView>(R.id.tv_teach_feature).text.toString())
        // The main teacher's evaluation shows in at most two lines; the tutor's empty one is
        // hidden.
        assertEquals(2, main.findViewById<TextView>(R.id.tv_hint_text).maxLines)
        assertEquals(View.GONE, tutor.findViewById<View>(R.id.tv_hint_text).visibility)
        // haveVideo false hides the video button.
        assertEquals(View.GONE, tutor.findViewById<View>(R.id.has_video).visibility)

        // Takes the next started activity off the queue, so each tap is checked against its own
        // start.
        fun opened(): Intent = shadowOf(activity).nextStartedActivity.also {
            assertEquals(TeacherDetailNewActivity::class.java.name, it.component!!.className)
            assertEquals("xes", it.getStringExtra("belongBusiness"))
            assertEquals("服务中心", it.getStringExtra("from"))
        }
        // Tapping the row opens the detail page without autoplay.
        main.findViewById<View>(R.id.layoutall).performClick()
        opened().let {
            assertEquals("t1001", it.getStringExtra("teacher_id"))
            assertTrue(it.getBooleanExtra("is_main_teacher", false))
            assertEquals(false, it.getBooleanExtra("autoPlayVideo", true))
        }
        // The tutor's main-teacher flag goes through as false.
        tutor.findViewById<View>(R.id.layoutall).performClick()
        opened().let {
            assertEquals("t2001", it.getStringExtra("teacher_id"))
            assertEquals(false, it.getBooleanExtra("is_main_teacher", true))
        }
        // The video button opens the same page with autoplay on.
        main.findViewById<View>(R.id.has_video).performClick()
        assertTrue(opened().getBooleanExtra("autoPlayVideo", false))
    }
}
