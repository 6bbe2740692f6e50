/*
 * Drives the launcher activity under Robolectric against StubServerRule and checks that the
 * subject tabs and the grade picker show the right pages. Each test builds HomeActivity and uses
 * waitUntil to wait for the loaded tabs and pages. It then taps a tab or a dialog row and waits
 * again for the resumed page's adapter to reach a set item count. The @Before step makes grade 3
 * the stored user grade, so both tests start from grade 3's tabs.
 */
package com.garrora.xes.business.course.mvvm.home.activity

import android.widget.TextView
import com.garrora.xes.app.common.utils.PreferenceUtil
import com.garrora.xes.business.course.mvvm.home.fragment.HomeFragment
import com.garrora.xes.business.course.mvvm.home.fragment.HomeSubjectsFragment
import com.garrora.xes.business.course.mvvm.home.utils.HomeUtils
import com.garrora.xes.stubserver.StubServerRule
import com.garrora.xes.stubserver.waitUntil
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** The launcher's subject tabs and grade picker (the floors are HomeActivityTest's). */
@RunWith(RobolectricTestRunner::class)
class HomeSubjectsAndGradeTest {
    @get:Rule
    val stub = StubServerRule()

    @Before
    fun grade() {
        // Both fields are reset before every test, so no grade set by an earlier test stays in
        // them.
        HomeUtils.PYSelectCourseGradeId = null
        HomeUtils.PYSelectCourseGradeName = null
        // Stores grade 3 as the user's grade; the tabs 推荐, 语文 and 数学 awaited below are grade 3's.
        PreferenceUtil.put(mapOf("user_grade_id" to "3", "user_grade_name" to "三年级"), true)
    }

    /**
     * Reads the tab strip's children in order as text, so index 0 is the 推荐 tab in every list
     * these tests expect.
     */
    private fun HomeActivity.tabNames() =
        (0 until subjectTabs.tabs.childCount).map { (subjectTabs.tabs.getChildAt(it) as TextView).text.toString() }

    /**
     * Returns the first fragment of type T that is resumed, which skips instances that exist but
     * are not showing; null until such a page has loaded.
     */
    private inline fun <reified T> HomeActivity.page() =
        supportFragmentManager.fragments.filterIsInstance<T>().firstOrNull { (it as androidx.fragment.app.Fragment).isResumed }

    @Test
    fun theGradesSubjectTabsShowTheirSubjectPages() {
        val home = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        waitUntil { home.tabNames() == listOf("推荐", "语文", "数学") && home.page<HomeFragment>() != null }

        // Child 2 is the 数学 tab, per the list awaited above.
        home.subjectTabs.tabs.getChildAt(2).performClick()
        waitUntil { home.page<HomeSubjectsFragment>()?.adapter?.itemCount == 3 }
        // grade 3 maths: the long-term group, the short one and the bottom area
        assertEquals(2, home.container.getViewPager2().currentItem)
        // Tab 1, 语文, has a single item on its page for grade 3.
        home.subjectTabs.tabs.getChildAt(1).performClick()
        waitUntil { home.page<HomeSubjectsFragment>()?.adapter?.itemCount == 1 }
    }

    @Test
    fun pickingAGradeShowsItsNameAndReloadsTheHomeForIt() {
        val home = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        // Three tabs means grade 3's home has loaded before the grade control is tapped.
        waitUntil { home.tabNames().size == 3 }
        home.container.getGradeLayout().performClick()
        // Waits for the dialog and also for its six rows, because getChildAt below needs them laid
        // out.
        waitUntil { home.gradeDialog?.isShowing == true && home.gradeDialog!!.recyclerView.childCount == 6 }

        // Row 3 is 四年级, as the label checked next shows; picking a row closes the dialog at once,
        // with no wait.
        home.gradeDialog!!.recyclerView.getChildAt(3).performClick()
        assertFalse(home.gradeDialog!!.isShowing)
        assertEquals("四年级", home.container.getGradeTv().text.toString())
        // grade 4 has maths only, and its home the grade-4 floor besides grade 3's ten
        waitUntil { home.tabNames() == listOf("推荐", "数学") && home.page<HomeFragment>()?.adapter?.itemCount == 11 }
        // With only one subject, 数学 is now tab 1, and its grade 4 page has two items.
        home.subjectTabs.tabs.getChildAt(1).performClick()
        waitUntil { home.page<HomeSubjectsFragment>()?.adapter?.itemCount == 2 }
    }
}
