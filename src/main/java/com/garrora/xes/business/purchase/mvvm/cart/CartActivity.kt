/*
 * Runs the cart screen. It asks the repository for the order list, redraws one card per class
 * whenever that list arrives, and shows the pay and discount amounts whenever an amount result
 * arrives. Ticks on a card go to the tick manager, which keeps them, and to the view model, which
 * works out the amount. Deleting a class calls the cancel request, and a successful cancel fetches
 * the list again. Every result comes back through LiveData observed in initView.
 */
package com.garrora.xes.business.purchase.mvvm.cart

import android.widget.FrameLayout
import com.alibaba.android.arouter.facade.annotation.Route
import com.garrora.xes.app.common.ktx.base.BaseMvvmActivity
import com.garrora.xes.app.common.ktx.base.BaseMvvmUiState
import com.garrora.xes.app.common.ktx.ext.lifecycle.observe
import com.garrora.xes.app.common.ktx.ext.view.gone
import com.garrora.xes.app.common.ktx.ext.view.visibleOrGone
import com.garrora.xes.app.common.ktx.widget.EmptyView
import com.garrora.xes.app.resource.utils.CenterToastUtil
import com.garrora.xes.business.purchase.R
import com.garrora.xes.business.purchase.databinding.CourseActivityCartBinding
import com.garrora.xes.business.purchase.databinding.CourseViewCartCourseDetailItemBinding
import com.garrora.xes.business.purchase.mvvm.cart.adapter.CartCourseStageListAdapter.ShowStatus
import com.garrora.xes.business.purchase.mvvm.cart.entity.CartAmountResultBean
import com.garrora.xes.business.purchase.mvvm.cart.entity.CartOrderListItemBean
import com.garrora.xes.business.purchase.mvvm.cart.entity.CartOrderListItemBean.StagingStyle
import com.garrora.xes.business.purchase.mvvm.cart.listener.CartClassCheckChangeListener.ItemFunctionType
import com.garrora.xes.business.purchase.mvvm.cart.viewmodel.CourseCartViewModel

/** The cart: each class of the server's order list as a card with its stages, the amount of what is ticked. */
@Route(path = "/xes/course/CartActivity")
class CartActivity : BaseMvvmActivity<CourseActivityCartBinding, CourseCartViewModel>() {

    override fun initView() {
        setHasToolBar(false)
        observe(mViewModel.repository.orderList, ::showOrders)
        observe(mViewModel.repository.amountResult, ::showAmount)
        // Only DELETE is acted on here; other function types have no effect in this observer.
        observe(mViewModel.itemFunctionLiveData) { (type, classItem) ->
            if (type == ItemFunctionType.DELETE) mViewModel.repository.cancelClass(classItem?.classId)
        }
        observe(mViewModel.repository.cancelResult) {
            // A success fetches the list again without the loading dialog that load shows.
            if (it.isSuccess) mViewModel.repository.requestOrderList() else CenterToastUtil.showFail(this, it.errorMsg)
        }
        mBinding.emptyView.setClickListener(object : EmptyView.ErrorClickListener {
            // The error view's retry runs the same load as the first open.
            override fun onErrorClick(option: Int) = load()
        })
        load()
    }

    private fun load() {
        showLoading()
        mViewModel.repository.requestOrderList()
    }

    private fun showOrders(state: BaseMvvmUiState<MutableList<CartOrderListItemBean>>) {
        dismissLoading()
        mBinding.llCart.removeAllViews()
        mBinding.emptyView.gone()
        // Flattens entries, then groups, then classes; two entries, each with one group of three
        // classes, give six cards.
        val classes = state.data.orEmpty().flatMap { it.orderGroupData.orEmpty() }.flatMap { it.items.orEmpty() }
        // On failure the error view is shown and the amount is not refreshed.
        if (!state.isSuccess) return mBinding.emptyView.setSystemErrorView(state.errorMsg)
        if (classes.isEmpty()) mBinding.emptyView.noDataView else classes.forEach(::addCard)
        // The amount is refreshed from the saved ticks against the list just drawn.
        mViewModel.refreshAmountInfoByCache(state.data)
    }

    private fun addCard(item: CartOrderListItemBean.OrderClassItem) {
        // Each card gets its own FrameLayout, added to llCart first, so the cards keep the list's
        // order.
        val card = CourseViewCartCourseDetailItemBinding.inflate(layoutInflater, FrameLayout(this).also { mBinding.llCart.addView(it) })
        card.courseLabel.setLableInfo(item.classLabel, item.className)
        card.tvTime.text = item.classTime
        card.tvTeachers.text = item.teacherNames
        // A null, STYLE_NONE or unknown style maps to STATE_NONE.
        val status = when (item.stagingStyle) {
            StagingStyle.STYLE_SPLIT_SINGLE -> ShowStatus.STATE_SPLIT
            StagingStyle.STYLE_NO_SPLIT -> ShowStatus.STATE_NO_SPLIT
            StagingStyle.STYLE_STAGES_MERGE -> ShowStatus.STATE_STAGE_MERGE
            else -> ShowStatus.STATE_NONE
        }
        card.rvStage.stageAdapter.setData(mViewModel.tickManager, mViewModel, item, status)
        // Rows of a class without stages to choose carry no tick: the card's tick takes the whole class.
        card.ivCheckStatus.visibleOrGone(status == ShowStatus.STATE_NONE)
        // Restores the whole-class tick saved earlier; a class that was never ticked starts
        // unticked.
        card.ivCheckStatus.isSelected = mViewModel.tickManager.getCacheInfo(item.classId)?.noSplitSelectState ?: false
        card.ivCheckStatus.setOnClickListener {
            it.isSelected = !it.isSelected
            mViewModel.tickManager.saveNoSplitChange(item.classId, it.isSelected)
            // A whole-class tick passes no stage number, marks the change as not initial, and
            // hands over all the class's stages with a replay count of 0.
            mViewModel.onClassCheckChanged(item, it.isSelected, null, false, item.stages, 0)
        }
        // A null coupon or null count counts as 0, which hides the collect-coupons group.
        val coupons = item.coupon?.unclaimedCount ?: 0
        card.groupCollectCoupons.visibleOrGone(coupons > 0)
        card.tvCollectCoupons.text = getString(R.string.purchase_cart_coupons, coupons)
        card.vCollectCouponsClick.setOnClickListener { mViewModel.onItemFunctionClick(ItemFunctionType.COLLECT_COUPONS, item) }
        card.vDelete.setOnClickListener { mViewModel.onItemFunctionClick(ItemFunctionType.DELETE, item) }
    }

    private fun showAmount(state: BaseMvvmUiState<CartAmountResultBean>) {
        // On failure a toast is shown and the previous amounts stay on screen.
        if (!state.isSuccess) return CenterToastUtil.showFail(this, state.errorMsg)
        mBinding.tvAmount.text = getString(R.string.purchase_cart_amount, state.data?.payAmount)
        mBinding.tvDiscount.text = getString(R.string.purchase_cart_discount, state.data?.discountAmount)
    }
}
