/*
 * Starts HomeActivity against the rule's server with grade 3 stored, then checks the
 * HomeFragment's floors and the header around them. start() waits until the fragment has an
 * adapter and the cart badge shows, then returns the floor list. floor() scrolls a position to the
 * top and waits for its holder, and the texts and withText helpers search view trees. The tests
 * cover every floor type in order, a grade change posted through EventBus that reloads the floors,
 * the banner's timed turning and its stop on pause, and paging in the course-package floor. They
 * also cover taps routed through SchemeManagerActivity, the mini-program confirmation dialog, card
 * routing by flags, and a failed pull that keeps what was already loaded.
 */
package com.garrora.xes.business.course.mvvm.home.activity

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.garrora.xes.app.common.utils.PreferenceUtil
import com.garrora.xes.app.scheme.SchemeManagerActivity
import com.garrora.xes.business.course.R
import com.garrora.xes.business.course.mvvm.detail.GoodsListActivity
import com.garrora.xes.business.course.mvvm.home.adapter.HomeAdapter
import com.garrora.xes.business.course.mvvm.home.fragment.HomeFragment
import com.garrora.xes.business.course.mvvm.home.view.HomeBannerView
import com.garrora.xes.business.course.mvvm.home.view.HomeCourseFloorView
import com.garrora.xes.stubserver.StubServerRule
import com.garrora.xes.stubserver.waitUntil
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.greenrobot.eventbus.EventBus
import com.garrora.xes.app.common.ktx.event.HomeChangeGradeCityEvent
import com.garrora.xes.business.course.mvvm.home.utils.HomeUtils
import com.garrora.xes.business.purchase.mvvm.cart.CartActivity
import android.os.Looper
import java.time.Duration
import android.text.Editable
import android.text.TextWatcher

@RunWith(RobolectricTestRunner::class)
class HomeActivityTest {
    @get:Rule
    val stub = StubServerRule()

    /**
     * As a getter, each use reads the current application's queue of started intents.
     */
    private val app get() = shadowOf(RuntimeEnvironment.getApplication())
    /**
     * The controller is kept so a test can drive the lifecycle, as the banner test does with
     * pause.
     */
    private lateinit var screen: ActivityController<HomeActivity>
    private val home get() = screen.get()

    @Before
    fun grade() {
        // Grade 3 is stored before start, and the header and floors follow it.
        PreferenceUtil.put(mapOf("user_grade_id" to "3", "user_grade_name" to "三年级"), true)
    }

    @After
    fun noGradeChosen() {
        // HomeUtils fields are static, so a grade set by one test would otherwise leak into the
        // next.
        HomeUtils.PYSelectCourseGradeId = null
        HomeUtils.PYSelectCourseGradeName = null
    }

    /** Starts the launcher and waits for the server's floors and cart count. */
    private fun start(): RecyclerView {
        // setup() returns before any request answers.
        screen = Robolectric.buildActivity(HomeActivity::class.java).setup()
        // Waits for both the floor adapter and the visible cart badge, so a late answer to either
        // request cannot break the checks.
        waitUntil { fragment()?.adapter != null && home.container.getShopCartNumView().visibility == View.VISIBLE }
        return fragment()!!.recyclerView
    }

    /**
     * Null until the fragment is attached, which the polling in start tolerates.
     */
    private fun fragment() = home.supportFragmentManager.fragments.filterIsInstance<HomeFragment>().firstOrNull()

    /** The floor at [position], scrolled into view and laid out. */
    private fun RecyclerView.floor(position: Int): View {
        (layoutManager as LinearLayoutManager).scrollToPositionWithOffset(position, 0)
        // The scroll takes effect on the next layout, so at first the holder may be missing.
        waitUntil { findViewHolderForAdapterPosition(position) != null }
        return findViewHolderForAdapterPosition(position)!!.itemView
    }

    /**
     * Depth-first list of every TextView's text under this view; leaves of other kinds add
     * nothing.
     */
    private fun View.texts(): List<String> = when (this) {
        is TextView -> listOf(text.toString())
        is ViewGroup -> (0 until childCount).flatMap { getChildAt(it).texts() }
        else -> emptyList()
    }

    /**
     * Depth first, returns the first TextView whose text equals the argument. A non-group leaf
     * throws on the cast and runCatching turns that into null, while firstNotNullOf throws when no
     * child matches.
     */
    private fun View.withText(text: String): View =
        if (this is TextView && this.text.toString() == text) this
        else (this as ViewGroup).let { group -> (0 until group.childCount).firstNotNullOf { runCatching { group.getChildAt(it).withText(text) }.getOrNull() } }

    @Test
    fun showsTheHeaderAndEveryFloorTypeOfTheServersHome() {
        val floors = start()
        assertEquals("三年级", home.container.getGradeTv().text.toString())
        assertEquals("4", home.container.getShopCartNumView().text.toString())
        // grade 3's floors: the data file's grade-4 floor is left out
        assertEquals(10, floors.adapter!!.itemCount)
        val types = (0 until 10).map { floors.adapter!!.getItemViewType(it) }
        // The ten floors come in the same order as HomeFloorType's entries, one of each type.
        assertEquals(HomeAdapter.HomeFloorType.values().map { it.floorType }, types)

        assertTrue(floors.floor(0).texts().containsAll(listOf("暑期课", "购物车", "小程序", "客服", "学习报告")))
        val banner = floors.floor(1)
        assertTrue(banner.texts().containsAll(listOf("新课上线", "免费试听", "学霸笔记", "每日更新")))
        // the live lesson first, then the two banners
        val pages = banner.findViewById<HomeBannerView>(R.id.bannerHomeNew).adapter!!
        // Page view type 1 is the live lesson and 0 is a banner.
        assertEquals(listOf(1, 0, 0), (0 until pages.itemCount).map { pages.getItemViewType(it) })
        val experience = floors.floor(2)
        assertTrue(experience.texts().containsAll(listOf("9元体验课", "数学思维体验课 3讲", "立即抢", "¥ 9", "查看更多")))
        assertEquals(3, experience.findViewById<RecyclerView>(R.id.rvItemHomeLongGroup).adapter!!.itemCount)
        experience.findViewById<View>(R.id.tvHomeLongMore).performClick()
        // The more link on the experience floor grows its list from three cards to four.
        assertEquals(4, experience.findViewById<RecyclerView>(R.id.rvItemHomeLongGroup).adapter!!.itemCount)
        assertTrue(floors.floor(3).texts().containsAll(listOf("秋季长期班", "系统学，步步进阶", "三年级数学秋季培优", "¥2400")))
        assertTrue(floors.floor(4).texts().containsAll(listOf("暑期短期班", "数学计算特训营", "阅读写作特训营")))
        assertEquals(2, floors.floor(5).findViewById<HomeBannerView>(R.id.bannerHomeCarousel).adapter!!.itemCount)
        assertTrue(floors.floor(6).texts().containsAll(listOf("学习好物", "口算练习册", "¥29.9", "数学思维卡")))
        assertTrue(floors.floor(7).texts().containsAll(listOf("精选课程包", "三年级数学暑期班", "7月1日开课", "¥1200-1500")))
        assertTrue(floors.floor(8).texts().containsAll(listOf("名师短视频", "一分钟学巧算", "古诗里的春天")))
        assertTrue(floors.floor(9).texts().containsAll(listOf("家长课堂", "如何培养专注力", "暑假怎么安排")))

        home.container.getShopCartView().performClick()
        assertEquals(CartActivity::class.java.name, app.nextStartedActivity.component!!.className)
    }

    @Test
    fun aGradeChangeShowsTheGradeAndReloadsItsFloors() {
        start()
        HomeUtils.PYSelectCourseGradeId = "4"
        HomeUtils.PYSelectCourseGradeName = "四年级"
        // Type 1 matches what the grade picker posts. The header text changes at once, before the
        // reload answers.
        EventBus.getDefault().post(HomeChangeGradeCityEvent().apply { type = 1 })
        assertEquals("四年级", home.container.getGradeTv().text.toString())
        // grade 4 has the data file's grade-4 floor too
        waitUntil { fragment()?.adapter?.itemCount == 11 }
    }

    @Test
    fun theBannerTurnsWhileTheHomeShowsAndStopsWhenItPauses() {
        val banner = start().floor(1).findViewById<HomeBannerView>(R.id.bannerHomeNew)
        // One turn's worth of main-looper time moves the banner from page 0 to page 1.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(HomeBannerView.TURN_MS))
        assertEquals(1, banner.viewPager2!!.currentItem)
        screen.pause()
        // After pause, two more turns' time leaves the banner on page 1, so the turning stopped.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(HomeBannerView.TURN_MS * 2))
        assertEquals(1, banner.viewPager2!!.currentItem)
    }

    @Test
    fun theCoursePackageFloorLoadsItsNextPagesUntilNoMore() {
        val packages = start().floor(7).findViewById<HomeCourseFloorView>(R.id.course_floor_view)
        val cards = packages.findViewById<RecyclerView>(R.id.rv_course)
        val more = packages.findViewById<View>(R.id.tv_more)
        assertEquals(2, cards.adapter!!.itemCount)
        more.performClick()
        // Each tap on more fetches one page: 2, then 4, then 5 cards.
        waitUntil { cards.adapter!!.itemCount == 4 }
        assertEquals(View.VISIBLE, more.visibility)
        more.performClick()
        waitUntil { cards.adapter!!.itemCount == 5 }
        // The short last page hides the link, and the hit count shows exactly two page requests.
        assertEquals(View.GONE, more.visibility)
        assertEquals(2, stub.server.hits("/backstage/xes/home/v1/floor/more"))
    }

    @Test
    fun entranceAndBannerTapsReachTheLinkRouterWhichOpensTheirPages() {
        val floors = start()
        // The click listener sits on the entrance text's parent, so the parent is clicked.
        floors.floor(0).withText("购物车").let { (it.parent as View).performClick() }
        val router = app.nextStartedActivity
        assertEquals(SchemeManagerActivity::class.java.name, router.component!!.className)
        assertEquals("xes://app/xes/course/CartActivity?from=home", router.getStringExtra("xes_url"))
        // Running the router on its intent turns the link into a start of the cart page, with the
        // link's from parameter as an extra.
        Robolectric.buildActivity(SchemeManagerActivity::class.java, router).setup()
        val cart = app.nextStartedActivity
        assertEquals(CartActivity::class.java.name, cart.component!!.className)
        assertEquals("home", cart.getStringExtra("from"))

        val banner = floors.floor(1).findViewById<HomeBannerView>(R.id.bannerHomeNew)
        // Jumps to page 1 without animation. The ViewPager2's first child is its inner
        // RecyclerView, whose holder is clicked once laid out.
        banner.viewPager2!!.setCurrentItem(1, false)
        waitUntil { (banner.viewPager2!!.getChildAt(0) as RecyclerView).findViewHolderForAdapterPosition(1) != null }
        (banner.viewPager2!!.getChildAt(0) as RecyclerView).findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        assertEquals("https://h5.example/banner/1", app.nextStartedActivity.getStringExtra("xes_url"))
    }

    @Test
    fun aMiniProgramEntranceAsksBeforeLeaving() {
        start().floor(0).withText("小程序").let { (it.parent as View).performClick() }
        // A mini-program entrance starts nothing until the dialog's positive button is tapped.
        assertEquals(null, app.nextStartedActivity)
        val dialog = org.robolectric.shadows.ShadowDialog.getLatestDialog() as com.garrora.xes.app.resource.dialog.CommonDialog
        assertEquals("即将离开本应用，打开另一个应用", dialog.messageView.text.toString())
        dialog.positiveButton.performClick()
        val router = app.nextStartedActivity
        assertEquals("xeswx://current/openMiniProgram?appId=wx01", router.getStringExtra("xes_url"))
        // the router leaves the app for the one that owns the link's scheme
        Robolectric.buildActivity(SchemeManagerActivity::class.java, router).setup()
        val view = app.nextStartedActivity
        assertEquals(android.content.Intent.ACTION_VIEW, view.action)
        // The router's answer is an ACTION_VIEW intent that carries the same link as its data.
        assertEquals("xeswx://current/openMiniProgram?appId=wx01", view.dataString)
    }

    @Test
    fun coursePackageCardsOpenTheGoodsListOrTheSubjectPageByTheirFlags() {
        val cards = start().floor(7).findViewById<RecyclerView>(R.id.rv_course)
        // Card 0 opens the goods list, carrying the card's grade, subject, term, year, group type
        // and classification.
        cards.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        val list = app.nextStartedActivity
        assertEquals(GoodsListActivity::class.java.name, list.component!!.className)
        assertEquals("3", list.getStringExtra("grade_id"))
        assertEquals(arrayListOf("2"), list.getStringArrayListExtra("subject_id"))
        assertEquals(arrayListOf("1"), list.getStringArrayListExtra("terms"))
        assertEquals(arrayListOf("2024"), list.getStringArrayListExtra("year"))
        assertEquals("2", list.getStringExtra("group_type"))
        assertEquals("1", list.getStringExtra("content_classify_lv_first"))
        // goodsFlag 0 with two of its class modes on offer: the subject's page
        cards.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        val subject = app.nextStartedActivity
        // Card 1 opens NewSingleSubjectActivity instead.
        assertEquals(NewSingleSubjectActivity::class.java.name, subject.component!!.className)
        assertEquals("2", subject.getStringExtra("group_type"))
    }

    @Test
    fun aFailedPullKeepsTheFloorsAndTabsAndALaterPullReloads() {
        start()
        // The tab count is taken before the failure so it can be compared afterwards.
        val tabs = home.subjectTabs.tabs.childCount
        stub.unreachable()
        val titles = mutableListOf<String>()
        // Every text the refresh header's title takes is recorded, so a short-lived failure title
        // is still caught.
        home.findViewById<TextView>(R.id.srl_classics_title).addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(text: Editable) { titles += text.toString() }
            override fun beforeTextChanged(text: CharSequence, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(text: CharSequence, start: Int, before: Int, count: Int) {}
        })
        home.container.getRefreshLayout().autoRefresh()
        waitUntil { home.getString(R.string.srl_header_failed) in titles }
        // The failed refresh leaves all ten floors in place.
        assertEquals(10, fragment()!!.adapter!!.itemCount)
        assertEquals(tabs, home.subjectTabs.tabs.childCount)
        stub.reachable()
        home.container.getRefreshLayout().autoRefresh()
        // The second pull reaches the server, giving the floors path its second hit after the one
        // from start.
        waitUntil { stub.server.hits("/backstage/xes/home/v1/floors") == 2 }
        // Then waits for the refresh layout to leave its header states, which means the refresh
        // has finished.
        waitUntil { home.container.getRefreshLayout().state.isHeader.not() }
    }
}
