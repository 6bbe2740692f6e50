/*
 * Checks StudyListPresenter.loadYearSeason against the stub server through a recording View that
 * logs tab data, errors, no-network and hideLoading calls into calls. Success should pass the
 * terms to the tabs and then request classes. An empty answer or a stopped server should each give
 * a hide followed by an error or no-network entry, with no class request.
 */
package com.garrora.xes.business.ucenter.teacherinfo.presenter

import android.view.View
import com.garrora.xes.business.ucenter.teacherinfo.model.ClassList
import com.garrora.xes.business.ucenter.teacherinfo.model.YearSeasonInfo
import com.garrora.xes.stubserver.StubServerRule
import com.garrora.xes.stubserver.waitUntil
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class StudyListYearSeasonSubscriberTest {
    @get:Rule
    val stub = StubServerRule()

    /**
     * Class-list path; its hits show whether the presenter went on to ask for classes.
     */
    private val classes = "/backstage/xes/curriculum/v2/class/condition/list"
    private val calls = mutableListOf<String>()
    private val view = object : StudyListPresenter.View {
        override fun showTimeTabData(yearAndTerm: List<YearSeasonInfo>) {
            calls += "tabs " + yearAndTerm.map { it.name }
        }

        override fun showCourseData(classList: ClassList?, page: Int) {}
        override fun showError(message: String) {
            calls += "error $message"
        }

        override fun showNoNet() {
            calls += "no net"
        }

        override fun hideLoading() {
            calls += "hide"
        }

        override fun showLoading(message: String?) {}
        override fun showError(message: String?, imageRes: Int, button: String?, retry: View.OnClickListener?) {}
        override fun stateMain() {}
    }

    @Test
    fun theTermsGoToTheTabsAndTheFirstOnesClassesAreAskedFor() {
        StudyListPresenter(view).loadYearSeason(listOf("E1001"), 1)
        // Waits for both, because the tab call and the class request arrive asynchronously.
        waitUntil { calls.isNotEmpty() && stub.server.hits(classes) == 1 }
        assertEquals("tabs [2024年秋季, 2024年暑期, 2023年寒假]", calls.first())
    }

    @Test
    fun anEmptyAnswerShowsTheErrorAndNoNetworkShowsItsView() {
        StudyListPresenter(view).loadYearSeason(listOf("T9999"), 1)
        // Two entries are expected for T9999: a hide and an error with an empty message.
        waitUntil { calls.size == 2 }
        // With the server stopped, the next load is expected to report no network.
        stub.server.stop()
        StudyListPresenter(view).loadYearSeason(listOf("E1001"), 1)
        waitUntil { calls.size == 4 }
        // A hide comes before each outcome, and the classes path is never hit on either failure.
        assertEquals(listOf("hide", "error ", "hide", "no net"), calls)
        assertEquals(0, stub.server.hits(classes))
    }
}
