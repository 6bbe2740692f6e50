/*
 * Walks the cart end to end under Robolectric against StubServerRule: opening it from a goods
 * page, listing four classes in their staging styles, ticking stages, keeping ticks across a
 * restart and deleting classes. Extension properties read each card's binding and its stage rows
 * out of the view tree. shows() waits until the card count, the laid-out rows and the amount and
 * discount texts all match. Every tap changes what the server prices, so each tap is followed by
 * shows() with the new totals before the next one. Ticks are read back through a fresh
 * CartCourseLocalTickManager and through a second CartActivity built from the same intent.
 */
package com.garrora.xes.business.purchase.mvvm.cart

import android.content.Intent
import android.view.View
import android.view.ViewGroup
import com.garrora.xes.business.course.mvvm.detail.GoodsDetailActivity
import com.garrora.xes.business.purchase.databinding.CourseViewCartCourseDetailItemBinding
import com.garrora.xes.business.purchase.mvvm.cart.cache.CartCourseLocalTickManager
import com.garrora.xes.business.purchase.mvvm.cart.listener.CartClassCheckChangeListener.ItemFunctionType
import com.garrora.xes.business.purchase.mvvm.cart.view.CartStageItemView
import com.garrora.xes.business.purchase.mvvm.cart.view.CartStageMultiListItemView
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

@RunWith(RobolectricTestRunner::class)
class CartActivityTest {
    @get:Rule
    val stub = StubServerRule()

    /**
     * Children in layout order; the card and row order asserted below depends on it.
     */
    private fun ViewGroup.kids() = (0 until childCount).map(::getChildAt)

    /**
     * Binds each child of llCart to the card item binding, so cards are read straight from the
     * views on screen.
     */
    private val CartActivity.cards
        get() = mBinding.llCart.kids().map(CourseViewCartCourseDetailItemBinding::bind)

    /**
     * Each child of a card's stage list is one row, holding one stage or several stages shown
     * together.
     */
    private val CourseViewCartCourseDetailItemBinding.rows
        get() = rvStage.kids().map { it as CartStageMultiListItemView }

    /** The stage names of each row of the card. */
    private fun CourseViewCartCourseDetailItemBinding.names() = rows.map { row ->
        row.binding.rvStages.kids().map { (it as CartStageItemView).binding.tvStageName.text.toString() }
    }

    /** Waits until the cart shows [cards] cards, every stage row laid out, and [amount] to pay. */
    private fun CartActivity.shows(cards: Int, amount: String, discount: String) = waitUntil {
        // Requiring as many row views as adapter items keeps the wait going until every row is
        // laid out, so rows[i] exists before it is tapped or read.
        this.cards.size == cards && this.cards.all { it.rvStage.childCount == it.rvStage.stageAdapter.itemCount } &&
            mBinding.tvAmount.text.toString() == "合计：¥$amount" && mBinding.tvDiscount.text.toString() == "已优惠 ¥$discount"
    }

    @Test
    fun theCartFromTheGoodsPageListsTicksRemembersAndDeletesItsClasses() {
        val app = RuntimeEnvironment.getApplication()
        // The cart is opened as a user would open it: from goods g3201's detail page, through its
        // cart button.
        val detail = Robolectric.buildActivity(GoodsDetailActivity::class.java,
            Intent(app, GoodsDetailActivity::class.java).putExtra("goodsId", "g3201")).setup().get()
        detail.mBinding.layoutCart.performClick()
        // The start is awaited first, then taken off the queue by nextStartedActivity.
        waitUntil { shadowOf(app).peekNextStartedActivity() != null }
        val intent = shadowOf(app).nextStartedActivity
        assertEquals(CartActivity::class.java.name, intent.component!!.className)

        // Built from the intent the goods page sent; the same intent is reused for the restart
        // below.
        var screen = Robolectric.buildActivity(CartActivity::class.java, intent).setup()
        var cart = screen.get()
        // Nothing is ticked yet, so both totals are zero.
        cart.shows(4, "0.00", "0.00")
        // Cards in the order the server lists them: split, merged, no-split and no staging.
        val (split, merged, noSplit, none) = cart.cards
        // payable stages first; merged style by binding group; no-split: the payable stages in one row
        assertEquals(listOf(listOf("第2期"), listOf("第3期"), listOf("第1期")), split.names())
        assertEquals(listOf(listOf("第1期"), listOf("第2期", "第3期"), listOf("第4期")), merged.names())
        assertEquals(listOf(listOf("第2期", "第3期"), listOf("第1期")), noSplit.names())
        assertEquals(listOf(listOf("全程")), none.names())
        assertEquals("培优 三年级数学暑期培优班", split.courseLabel.text.toString())
        // A class with no staging shows no row tick; it is ticked by the card's own tick below.
        assertEquals(View.GONE, none.rows[0].binding.ivCheckStatus.visibility)

        // stage 2 (one of four lessons replayed) less the class's coupon: 300 - 50
        split.rows[0].binding.ivCheckStatus.performClick()
        cart.shows(4, "250.00", "50.00")
        // Merged row 1 covers stages 2 and 3 and adds 900 (1150 - 250), with no further discount.
        merged.rows[1].binding.ivCheckStatus.performClick()
        cart.shows(4, "1150.00", "50.00")
        // The no-split row adds 1500 (2650 - 1150).
        noSplit.rows[0].binding.ivCheckStatus.performClick()
        cart.shows(4, "2650.00", "50.00")
        // The whole class, c3101, adds 1100 less its 100 coupon, so the amount to pay rises by
        // 1000 and the discount by 100.
        none.ivCheckStatus.performClick()
        cart.shows(4, "3650.00", "150.00")
        // Unticking split stage 2 takes back both its 250 and its 50 coupon: 3650 - 250 = 3400 and
        // 150 - 50 = 100.
        split.rows[0].binding.ivCheckStatus.performClick()
        cart.shows(4, "3400.00", "100.00")
        // A fresh manager reads back what the cart saved: c3201 stage 2 is off, c3202 stages 2 and
        // 3 are on, and c4201 and c3101 are ticked as whole classes.
        val ticks = CartCourseLocalTickManager()
        assertEquals(listOf(false, true, true),
            listOf("c3201" to 2, "c3202" to 2, "c3202" to 3).map { (id, stage) -> ticks.getCacheInfo(id)!!.getSplitState(stage) })
        assertTrue(ticks.getCacheInfo("c4201")!!.noSplitSelectState && ticks.getCacheInfo("c3101")!!.noSplitSelectState)

        // Destroying and rebuilding the activity shows that the ticks come back from saved state
        // and give the same totals.
        screen.pause().stop().destroy()
        screen = Robolectric.buildActivity(CartActivity::class.java, intent).setup()
        cart = screen.get()
        cart.shows(4, "3400.00", "100.00")
        // Selection per row: split stage 2 off; merged stage 1 off, stages 2-3 on and stage 4 off;
        // the no-split row on; the whole-class card on.
        assertEquals(listOf(false, false, true, false, true, true), cart.cards.let { (a, b, c, d) ->
            listOf(a.rows[0], b.rows[0], b.rows[1], b.rows[2], c.rows[0]).map { it.binding.ivCheckStatus.isSelected } + d.ivCheckStatus.isSelected
        })

        cart.cards[0].vCollectCouponsClick.performClick()
        // The coupon area reports COLLECT_COUPONS and the card's class through
        // itemFunctionLiveData.
        assertEquals(ItemFunctionType.COLLECT_COUPONS to "c3201", cart.mViewModel.itemFunctionLiveData.value!!.let { it.first to it.second!!.classId })
        cart.cards[3].vDelete.performClick()
        // Deleting c3101 removes its 1000 and its 100 discount: 3400 - 1000 = 2400, with 0.00 left
        // off.
        cart.shows(3, "2400.00", "0.00")
        assertEquals(listOf("培优 三年级数学暑期培优班", "提高 三年级数学暑期提高班", "秋季 四年级数学秋季培优班"),
            cart.cards.map { it.courseLabel.text.toString() })
        // Deletes the first card three times: c3201 has nothing ticked, so 2400 stays; c3202 takes
        // its 900, leaving 1500; c4201 takes the rest, leaving 0.00.
        listOf("2400.00", "1500.00", "0.00").forEachIndexed { i, amount ->
            cart.cards[0].vDelete.performClick()
            cart.shows(2 - i, amount, "0.00")
        }
        // Once the last card is gone, the cart shows its empty view.
        assertEquals(View.VISIBLE, cart.mBinding.emptyView.visibility)
        assertEquals("暂无数据", cart.mBinding.emptyView.messageView.text.toString())
    }
}
