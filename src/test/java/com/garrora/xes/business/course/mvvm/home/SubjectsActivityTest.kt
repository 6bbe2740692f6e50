/*
 * Starts SubjectsActivity for grade 3 and one subject, then checks the HomeSubjectsFragment it
 * holds against the rule's server. The page lists a long-term group, a short-term group and, when
 * there are enough cards, a bottom area. Tapping a card starts the goods list, the course-pattern
 * page or the link router, depending on the card. The short group's more link also goes to the
 * router. The tests also cover the empty view for a subject without courses, the error view and
 * its retry, and the fallback title with scene-stack cleanup when the activity finishes.
 */
package com.garrora.xes.business.course.mvvm.home

import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.garrora.xes.app.scheme.SchemeManagerActivity
import com.garrora.xes.business.course.R
import com.garrora.xes.business.course.mvvm.coursepattern.activity.SelectCoursePatternActivity
import com.garrora.xes.business.course.mvvm.detail.GoodsListActivity
import com.garrora.xes.business.course.mvvm.home.activity.SubjectsActivity
import com.garrora.xes.business.course.mvvm.home.fragment.HomeSubjectsFragment
import com.garrora.xes.stubserver.StubServerRule
import com.garrora.xes.stubserver.waitUntil
import com.elbevio.business.util.SceneStackManager
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * The qualifiers give a 400 by 2000 dp screen, tall enough for every row and card to be laid out
 * without scrolling.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w400dp-h2000dp")
class SubjectsActivityTest {
    @get:Rule
    val stub = StubServerRule()

    /**
     * When title is null the icon_title extra holds null, which the last test uses to reach the
     * fallback title.
     */
    private fun start(subject: String, title: String? = null): SubjectsActivity {
        val intent = Intent(RuntimeEnvironment.getApplication(), SubjectsActivity::class.java)
            .putExtra("grade_id", "3").putExtra("icon_title", title)
            .putStringArrayListExtra("subject_id", arrayListOf(subject)).putStringArrayListExtra("terms", arrayListOf("1"))
        // The grade, subject and terms given here reappear in the goods list intent below.
        return Robolectric.buildActivity(SubjectsActivity::class.java, intent).setup().get()
    }

    /**
     * The cast fails the test if the container holds some other fragment.
     */
    private val SubjectsActivity.page
        get() = supportFragmentManager.findFragmentById(R.id.layoutSubjectsContainer) as HomeSubjectsFragment

    /**
     * findViewHolderForAdapterPosition gives non-null only for laid-out positions, hence the tall
     * screen.
     */
    private fun RecyclerView.row(position: Int): View = findViewHolderForAdapterPosition(position)!!.itemView

    private fun View.text(id: Int) = findViewById<TextView>(id).text.toString()

    /**
     * Looks up the nested card list inside a group row.
     */
    private fun View.cards(id: Int) = findViewById<RecyclerView>(id)

    @Test
    fun showsTheGradesSubjectGroupsAndTheirCardsOpenTheirPages() {
        val activity = start("2", "数学")
        val page = activity.page
        // Three rows: the long-term group, the short-term group and the bottom area.
        waitUntil { page.adapter.itemCount == 3 }
        // grade 3 maths of the summer: 3 long-term cards, 3 short ones (more than 5: the bottom area follows)
        val list = page.recyclerView
        val long = list.row(0)
        assertEquals("长期班", long.text(R.id.tvModeLongTitle))
        assertEquals("系统学习，阶梯提升", long.text(R.id.tvModeLongDesc))
        val longCards = long.cards(R.id.rvModeLong)
        assertEquals(3, longCards.adapter!!.itemCount)
        assertEquals("三年级数学暑期培优", longCards.row(0).text(R.id.tvSubjectCardTitle))
        val short = list.row(1)
        assertEquals("短期课", short.text(R.id.tvSubjectShortTitle))
        // The short group's more link is visible for this subject.
        assertEquals(View.VISIBLE, short.findViewById<View>(R.id.tvSubjectShortMore).visibility)
        assertEquals("数学思维体验课", short.cards(R.id.rvSubjectShort).row(0).text(R.id.tvSubjectCardTitle))
        // The third row's view type is -1, the bottom area.
        assertEquals(-1, page.adapter.getItemViewType(2))
        assertEquals(View.GONE, page.emptyView.visibility)

        val app = shadowOf(RuntimeEnvironment.getApplication())
        longCards.row(0).performClick()
        // The first long card opens the goods list with the page's grade, subject and terms plus
        // the card's own group type and first-level classification.
        val goods = app.nextStartedActivity
        assertEquals(GoodsListActivity::class.java.name, goods.component!!.className)
        assertEquals("3", goods.getStringExtra("grade_id"))
        assertEquals(arrayListOf("2"), goods.getStringArrayListExtra("subject_id"))
        assertEquals(arrayListOf("1"), goods.getStringArrayListExtra("terms"))
        assertEquals("2", goods.getStringExtra("group_type"))
        assertEquals("c1", goods.getStringExtra("content_classify_lv_first"))
        longCards.row(1).performClick()
        // The second long card opens the course-pattern picker instead.
        assertEquals(SelectCoursePatternActivity::class.java.name, app.nextStartedActivity.component!!.className)
        longCards.row(2).performClick()
        // The third hands its topic link to the router as the xes_url extra.
        assertEquals("xes://course/topic?id=t301", app.nextStartedActivity.getStringExtra("xes_url"))
        short.findViewById<View>(R.id.tvSubjectShortMore).performClick()
        val more = app.nextStartedActivity
        assertEquals(SchemeManagerActivity::class.java.name, more.component!!.className)
        // The more link builds a router link from the page's grade and subject.
        assertEquals("xes://course/short?grade=3&subject=2", more.getStringExtra("xes_url"))
    }

    @Test
    fun aSubjectWithNoCoursesShowsTheEmptyView() {
        // Subject 9 has no courses on the server.
        val page = start("9").page
        waitUntil { page.emptyView.visibility == View.VISIBLE }
        assertEquals("暂无数据", page.emptyView.messageView.text.toString())
        // An empty result hides the retry button.
        assertEquals(View.GONE, page.emptyView.retryView.visibility)
    }

    @Test
    fun aFailedLoadShowsTheErrorAndRetryLoadsAgain() {
        // The server is made unreachable before start, so the first load fails.
        stub.unreachable()
        val page = start("1").page
        waitUntil { page.emptyView.visibility == View.VISIBLE }
        assertEquals("网络异常，请稍后再试", page.emptyView.messageView.text.toString())

        stub.reachable()
        // Once the server is reachable, retry loads again with the same grade and subject.
        page.emptyView.retryView.performClick()
        // grade 3 Chinese: one long-term card, no bottom area
        waitUntil { page.adapter.itemCount == 1 && page.emptyView.visibility == View.GONE }
    }

    @Test
    fun theTitleFallsBackAndFinishingPopsTheScenesItPushed() {
        // A scene pushed before start must still be on top after finish, so the activity popped
        // whatever scenes it pushed itself.
        SceneStackManager.push("001")
        val activity = start("2")
        val texts = mutableListOf<String>()
        // Walks the window's views depth first, collecting every TextView's text.
        fun collect(view: View) {
            if (view is TextView) texts += view.text.toString()
            if (view is android.view.ViewGroup) (0 until view.childCount).forEach { collect(view.getChildAt(it)) }
        }
        collect(activity.window.decorView)
        // Without icon_title the fallback title shows in two TextViews.
        assertEquals(2, texts.count { it == "选课" })
        activity.finish()
        assertEquals("001", SceneStackManager.pop())
    }
}
