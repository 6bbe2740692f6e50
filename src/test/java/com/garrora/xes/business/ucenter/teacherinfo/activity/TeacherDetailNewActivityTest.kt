/*
 * Tests TeacherDetailNewActivity against the stub server. open() calls startItsSelf from a plain
 * activity and builds the page from the intent it queued, so the extras are exactly what the
 * starter writes. Two public top-level helpers, texts() and layOut(), collect visible text depth
 * first and lay the decor view out so lists bind their rows. Each test waits for views to become
 * visible or lists to fill, since data arrives asynchronously. It then checks names, labels,
 * score, the info card, evaluations, stories, gallery intents, and the error and retry path.
 */
package com.garrora.xes.business.ucenter.teacherinfo.activity

import android.app.Activity
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.garrora.xes.app.common.ktx.mvvm.courseselect.model.TeacherInfo.TeacherElegant
import com.garrora.xes.business.ucenter.R
import com.garrora.xes.stubserver.StubServerRule
import com.garrora.xes.stubserver.waitUntil
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/** The visible texts under [view], depth first. */
fun texts(view: View): List<String> = when {
    // A hidden view prunes its whole subtree, so text inside a GONE parent never counts.
    view.visibility != View.VISIBLE -> emptyList()
    view is TextView -> listOf(view.text.toString())
    // Children are visited in index order, which keeps the result depth first.
    view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
    else -> emptyList()
}

/** Lays [view] out on a 1080 x 4000 screen, so its lists bind their rows. */
fun layOut(view: View) {
    // Width is exactly 1080 and height at most 4000, so content up to 4000 px tall is measured.
    // layout() then uses the measured height.
    view.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.AT_MOST))
    view.layout(0, 0, 1080, view.measuredHeight)
}

@RunWith(RobolectricTestRunner::class)
class TeacherDetailNewActivityTest {
    @get:Rule
    val stub = StubServerRule()

    private val app get() = RuntimeEnvironment.getApplication()

    /** The page as TeachersListAdapter starts it, for the server's teacher [id]. */
    private fun open(id: String, main: Boolean): TeacherDetailNewActivity {
        val list = Robolectric.buildActivity(Activity::class.java).setup().get()
        TeacherDetailNewActivity.startItsSelf(list, id, main, false, "xes", "服务中心")
        // nextStartedActivity returns the intent startItsSelf queued on the plain activity, and
        // that intent builds the page.
        return Robolectric.buildActivity(TeacherDetailNewActivity::class.java, shadowOf(list).nextStartedActivity).setup().get()
    }

    /**
     * Returns -1 when the list has no adapter yet, unlike 0 for an empty adapter.
     */
    private fun TeacherDetailNewActivity.count(list: Int) = findViewById<RecyclerView>(list).adapter?.itemCount ?: -1

    @Test
    fun showsTheServersTeacher() {
        val page = open("t1001", true)
        waitUntil { page.findViewById<View>(R.id.view_story).visibility == View.VISIBLE && page.count(R.id.rv_course) == 2 }
        // Laid out before texts() is called so the RecyclerView rows exist.
        layOut(page.window.decorView)
        val shown = texts(page.window.decorView)
        assertEquals("王丽华", page.findViewById<TextView>(R.id.text_teacher_title).text.toString())
        assertEquals("王丽华", page.findViewById<TextView>(R.id.tv_teacher_name).text.toString())
        // school, degree, profession, age, then labelsNew less the school it repeats
        assertEquals(listOf("北京师范大学", "硕士", "数学", "8年教龄", "思维拓展"), texts(page.findViewById(R.id.fl_teacher_label)))
        // scores 10, 9, 8, 9: 9.0 of 10
        assertEquals("评分 4.5", page.findViewById<TextView>(R.id.tv_teacher_score).text.toString())
        assertEquals(View.VISIBLE, page.findViewById<View>(R.id.btn_video_play).visibility)
        assertTrue(shown.containsAll(listOf("数学教育硕士", "市级骨干教师", "2016年起任教小学数学", "2020年起带竞赛班", "善于启发")))
        assertEquals(View.VISIBLE, page.findViewById<View>(R.id.view_teacher_info).visibility)
        assertTrue(shown.contains("培优 三年级数学秋季培优班"))
        // The title counts 4 evaluations, while the evaluation list holds 3 rows.
        assertEquals("学员评价(4)", page.findViewById<TextView>(R.id.tv_story_title).text.toString())
        assertEquals(3, page.count(R.id.rv_evaluation_list))
        assertTrue(shown.containsAll(listOf("耐心 2", "思路清晰 1", "幽默 1", "老师讲题很有耐心，孩子进步很大")))
        assertEquals(3, page.count(R.id.rv_story))
        // Only one request to the info endpoint serves the whole page.
        assertEquals(1, stub.server.hits("/backstage/xes/teacher/info"))

        page.findViewById<View>(R.id.btn_learn_with_me).performClick()
        // The test expects a toast naming the target route after each button click.
        waitUntil { ShadowToast.getTextOfLatestToast()?.contains("/center/StudyListActivity") == true }
        page.findViewById<View>(R.id.btn_evaluation_list).performClick()
        waitUntil { ShadowToast.getTextOfLatestToast()?.contains("/center/TeacherEvaluationActivity") == true }
    }

    @Test
    fun aTutorWithoutExperienceResultOrFeaturesHasNoInfoCard() {
        val page = open("t2001", false)
        // its one praise letter has no pictures: an empty strip
        waitUntil { page.findViewById<View>(R.id.view_story).visibility == View.VISIBLE && page.findViewById<View>(R.id.view_teacher_evaluation).visibility == View.VISIBLE }
        assertEquals("李明", page.findViewById<TextView>(R.id.tv_teacher_name).text.toString())
        // With no experience, result or features, the info card is GONE.
        assertEquals(View.GONE, page.findViewById<View>(R.id.view_teacher_info).visibility)
        assertEquals(View.GONE, page.findViewById<View>(R.id.btn_video_play).visibility)
        // one evaluation of 6: 3 stars, under the 4 the score needs
        assertEquals(View.GONE, page.findViewById<View>(R.id.tv_teacher_score).visibility)
    }

    @Test
    fun aTeacherTheServerDoesNotKnowShowsTheErrorAndRetryAsksAgain() {
        val page = open("t9999", true)
        waitUntil { texts(page.window.decorView).contains("网络异常，请检查网络后重试") }
        val root = page.findViewById<ViewGroup>(R.id.teacher_MultipleStatusLayout)
        // The status layout's last child acts as the retry view; clicking it sends a second
        // request.
        root.getChildAt(root.childCount - 1).performClick()
        waitUntil { stub.server.hits("/backstage/xes/teacher/info") == 2 }
    }

    @Test
    fun anEmptyTeacherIdToastsAndFinishes() {
        val page = open("", true)
        // An empty id is handled at once, with no wait: a toast and finish().
        assertEquals("老师信息有误", ShadowToast.getTextOfLatestToast())
        assertTrue(page.isFinishing)
    }

    @Suppress("UNCHECKED_CAST", "DEPRECATION")
    @Test
    fun theIntroVideoAndAPraisePictureOpenTheGalleryAtTheirPlace() {
        val page = open("t1001", true)
        waitUntil { page.findViewById<View>(R.id.view_story).visibility == View.VISIBLE }
        layOut(page.window.decorView)

        // Each call takes the next started intent and asserts that it targets PicAndVideoActivity,
        // so successive calls see successive launches.
        fun gallery(): Intent = shadowOf(page).nextStartedActivity.also {
            assertEquals(PicAndVideoActivity::class.java.name, it.component!!.className)
        }
        page.findViewById<View>(R.id.btn_video_play).performClick()
        gallery().let {
            assertEquals(0, it.getIntExtra("position", -1))
            // The intro video opens the gallery at 0 with autoPlay and landscape, and its list
            // holds only the one video entry.
            assertTrue(it.getBooleanExtra("autoPlay", false) && it.getBooleanExtra("landscape", false))
            val list = it.getSerializableExtra("elegantList") as ArrayList<TeacherElegant>
            assertEquals(listOf(0), list.map { e -> e.type })
            assertEquals("${stub.server.url()}videos/t1001-intro.wav", list[0].videoUrl)
        }
        // The story row at index 1 opens the gallery at position 1, with the praise pictures of
        // all letters in order: 1a, 1b, 2a.
        page.findViewById<RecyclerView>(R.id.rv_story).getChildAt(1).performClick()
        gallery().let {
            assertEquals(1, it.getIntExtra("position", -1))
            val list = it.getSerializableExtra("elegantList") as ArrayList<TeacherElegant>
            assertEquals(listOf("praise-1a", "praise-1b", "praise-2a").map { n -> "${stub.server.url()}images/$n.png" }, list.map { e -> e.pictureUrl })
        }
        page.findViewById<View>(R.id.item_teacher_pic_2).performClick()
        assertEquals(1, gallery().getIntExtra("position", -1))
        // The head picture has also loaded from the stub server.
        assertTrue(page.findViewById<ImageView>(R.id.img_teacher_head).drawable != null)
    }
}
