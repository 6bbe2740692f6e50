/*
 * Opens GoodsDetailActivity with a goods id and display extras, lets it load from the rule's
 * server, and checks its binding. The page counts as ready once its three detail images all have
 * drawables and the cart badge shows. The tests cover the labels, the banner and the cart count,
 * and a reservation the server accepts once and refuses on a second tap. They also cover the
 * customer-service and cart buttons, and the title label that appears only after scrolling the
 * full banner height. For an unknown id, the server's error shows, and a retry sends a second
 * detail request.
 */
package com.garrora.xes.business.course.mvvm.detail

import android.content.Intent
import android.os.Looper
import android.view.View
import android.webkit.WebView
import android.widget.ImageView
import com.garrora.xes.app.R
import com.garrora.xes.app.web.AppWebViewActivity
import com.garrora.xes.business.purchase.mvvm.cart.CartActivity
import com.garrora.xes.app.common.utils.PreferenceUtil
import com.garrora.xes.business.course.databinding.CourseActivityGoodsDetailBinding
import com.garrora.xes.stubserver.StubServerRule
import com.garrora.xes.stubserver.waitUntil
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class GoodsDetailActivityTest {
    @get:Rule
    val stub = StubServerRule()

    @Before
    fun user() {
        // A signed-in uid and user name are stored before every test, and the customer-service URL
        // later carries both.
        PreferenceUtil.put(mapOf("uid" to "1024", "user_name" to "lin"), true)
    }

    /**
     * As a getter, each use reads the current application's shadow with its queue of started
     * intents.
     */
    private val app get() = shadowOf(RuntimeEnvironment.getApplication())

    /** Opens the page of goods [goodsId] (g3201 is in the server's data). */
    private fun open(goodsId: String): CourseActivityGoodsDetailBinding {
        val intent = Intent(RuntimeEnvironment.getApplication(), GoodsDetailActivity::class.java)
            .putExtra("goodsId", goodsId).putExtra("goodsName", "三年级数学暑期培优班（第1期）")
            .putExtra("gradeId", "3").putExtra("subjectId", "2").putExtra("termId", "1")
        // The binding is taken right after setup, before any request has answered, so every test
        // waits on it.
        return Robolectric.buildActivity(GoodsDetailActivity::class.java, intent).setup().get().mBinding
    }

    /**
     * True when every child of detailView is an ImageView with a drawable, and also true when
     * there are no children, so callers check the count as well.
     */
    private fun CourseActivityGoodsDetailBinding.loaded() =
        (0 until detailView.childCount).all { (detailView.getChildAt(it) as ImageView).drawable != null }

    @Test
    fun showsTheGoodsAndItsCartAndReservesItOnce() {
        val page = open("g3201")
        // Waits for three detail images, all drawn, and for the visible cart badge, because these
        // loads can finish in any order.
        waitUntil { page.detailView.childCount == 3 && page.loaded() && page.bvCartNum.visibility == View.VISIBLE }
        // The goods view and the title bar show the same label text.
        assertEquals("暑期 三年级数学暑期培优班（第1期）", page.goodsView.courseLabelView.text.toString())
        assertEquals("暑期 三年级数学暑期培优班（第1期）", page.titleCourseLabel.text.toString())
        assertEquals(2, page.bannerView.pager.adapter!!.itemCount)
        assertEquals("立即预约", page.btnOpe.text.toString())
        // The full-screen frame stays hidden on a normal load.
        assertEquals(View.GONE, page.vFullFrame.visibility)
        // the data file's cart holds four classes
        assertEquals("4", page.bvCartNum.text.toString())

        page.btnOpe.performClick()
        waitUntil { ShadowToast.getTextOfLatestToast() == "预约成功" }
        // One second of main-looper time passes before the second tap.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        // This second tap gets the server's already-reserved message instead of success.
        page.btnOpe.performClick()
        waitUntil { ShadowToast.getTextOfLatestToast() == "您已预约过该课程，请勿重复预约" }

        page.layoutCustomerService.performClick()
        // The started intent is built into a real AppWebViewActivity so that the URL it loads can
        // be read from its WebView shadow.
        val service = Robolectric.buildActivity(AppWebViewActivity::class.java, app.nextStartedActivity).setup().get()
        // The expected URL is the server's base with the self-service path, the stored uid and
        // user name, the goods id as courseId, and ingress 1.
        assertEquals("${stub.server.url()}selfService/?uid=1024&user_name=lin&courseId=g3201&ingress=1",
            shadowOf(service.findViewById<WebView>(R.id.base_web_view)).lastLoadedUrl)
        page.layoutCart.performClick()
        assertEquals(CartActivity::class.java.name, app.nextStartedActivity.component!!.className)
    }

    @Test
    fun theTitleLabelShowsOnceScrolledPastTheBanner() {
        val page = open("g3201")
        waitUntil { page.detailView.childCount == 3 && page.loaded() }
        assertEquals(View.INVISIBLE, page.titleCourseLabel.visibility)
        // Scrolling exactly the banner height shows the title label, and one pixel less hides it
        // again, so the switch happens at the banner height itself.
        page.scrollMain.scrollTo(0, page.bannerView.height)
        assertEquals(View.VISIBLE, page.titleCourseLabel.visibility)
        page.scrollMain.scrollTo(0, page.bannerView.height - 1)
        assertEquals(View.INVISIBLE, page.titleCourseLabel.visibility)
    }

    @Test
    fun unknownGoodsShowTheServersErrorAndRetryAsksAgain() {
        // g0000 is not in the server's data, so the detail request answers with the server's error
        // message.
        val page = open("g0000")
        waitUntil { page.errorView.visibility == View.VISIBLE }
        assertEquals("课程不存在或已下架", page.errorView.messageView.text.toString())
        // with no detail loaded, the bottom bar still works
        page.layoutCustomerService.performClick()
        assertEquals(AppWebViewActivity::class.java.name, app.nextStartedActivity.component!!.className)

        page.errorView.retryView.performClick()
        // The retry is proven only by the hit count on the detail path reaching two: the first
        // load plus the retry.
        waitUntil { stub.server.hits("/backstage/xes/goods/v1/detail") == 2 }
    }
}
